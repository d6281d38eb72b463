/*
 * Builds the live paged list of report settlements for one date range. The constructor hands the
 * empty handler, limit and dates to a ReportDataSourceFactory and keeps that factory's live data
 * source. It then wraps the factory in a LivePagedListBuilder that uses config.
 */
package com.taldavel.partner.ui.Transactions.Report;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.report.ReportModel;

public class ReportViewModel extends ViewModel {
    static final String TAG = "ReportFragentTag";

    LiveData<PagedList<ReportModel.Settlement>> billPagedList;
    LiveData<PageKeyedDataSource<Integer, ReportModel.Settlement>> liveDataSource;

    int limit = 20;
    /**
     * Field initialisers run before the constructor body, so the page size here is always 20. The
     * limit passed to the constructor reaches only the factory.
     */
    PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(limit)
            .build();
    EmptyHandler emptyHandler;


      public ReportViewModel(EmptyHandler emptyHandler,int limit,String fromdate,String todate) {
        this.emptyHandler = emptyHandler;
        ReportDataSourceFactory mappedpartnerDataSourceFactory = new ReportDataSourceFactory(emptyHandler,limit,fromdate,todate);
        liveDataSource = mappedpartnerDataSourceFactory.getBillLiveDataSource();
      billPagedList = (new LivePagedListBuilder<>(mappedpartnerDataSourceFactory, config)).build();
    }



}
