/*
 * Creates a ReportDataSource from the stored handler, limit and date range each time the paging
 * library asks for one. Each new source is posted to billLiveDataSource so observers can reach the
 * current one.
 */
package com.taldavel.partner.ui.Transactions.Report;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.report.ReportModel;

public class ReportDataSourceFactory extends DataSource.Factory {
    private MutableLiveData<PageKeyedDataSource<Integer, ReportModel.Settlement>> billLiveDataSource = new MutableLiveData<>();
    EmptyHandler emptyHandler;
    String fromdate, todate;
    int limit;

    ReportDataSourceFactory(EmptyHandler emptyHandler, int limit, String fromdate, String todate) {
        this.emptyHandler = emptyHandler;
        this.limit = limit;
        this.fromdate = fromdate;
        this.todate = todate;
    }

    @NonNull
    @Override
    public DataSource create() {
        ReportDataSource reportDataSource = new ReportDataSource(emptyHandler, limit, fromdate, todate);
        // postValue delivers the source on the main thread later, so create can run on a
        // background thread without touching LiveData directly.
        billLiveDataSource.postValue(reportDataSource);
        return reportDataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, ReportModel.Settlement>> getBillLiveDataSource() {
        return billLiveDataSource;
    }
}
