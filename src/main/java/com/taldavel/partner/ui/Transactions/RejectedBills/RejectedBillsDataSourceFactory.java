/*
 * Builds a new RejectedBillsDataSource each time paging asks for one, always with the same sort
 * order, search term and handler. Each new source is also published through billLiveDataSource, so
 * anyone holding getBillLiveDataSource can reach the latest source.
 */
package com.taldavel.partner.ui.Transactions.RejectedBills;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class RejectedBillsDataSourceFactory extends DataSource.Factory {

    private MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> billLiveDataSource = new MutableLiveData<>();
    String sortOrder, searchParam;
    EmptyHandler emptyHandler;

    RejectedBillsDataSourceFactory(String sortOrder, String searchParam, EmptyHandler emptyHandler){
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public DataSource create() {
        RejectedBillsDataSource rejectedBillsDataSource = new RejectedBillsDataSource(sortOrder, searchParam, emptyHandler);
        // postValue is used because create may run off the main thread. The value is delivered on
        // the main thread later, and if several sources are posted before delivery, observers get
        // only the last one.
        billLiveDataSource.postValue(rejectedBillsDataSource);
        return rejectedBillsDataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> getBillLiveDataSource() {
        return billLiveDataSource;
    }
}
