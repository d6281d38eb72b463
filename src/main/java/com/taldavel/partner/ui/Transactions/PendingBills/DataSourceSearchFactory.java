/*
 * Builds a fresh DataSourceSearch for the same search term and empty handler each time the paging
 * library asks for a data source. It publishes each new source through LiveData and keeps the
 * latest one in a public field.
 */
package com.taldavel.partner.ui.Transactions.PendingBills;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;
import com.taldavel.partner.util.Log;

public class DataSourceSearchFactory extends DataSource.Factory{

    public DataSourceSearch billsDataSource;
    private MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> billLiveDataSource = new MutableLiveData<>();

    String searchParam;
    EmptyHandler emptyHandler;

    DataSourceSearchFactory(String searchParam, EmptyHandler emptyHandler) {
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> getBillLiveDataSource() {
        return billLiveDataSource;
    }

    @Override
    public DataSource create() {
        // Logged each time the paging library needs a new source, for example after the previous
        // one is invalidated.
        Log.e("oooo","create() called");
        billsDataSource = new DataSourceSearch(searchParam, emptyHandler);
        // postValue delivers the value to observers asynchronously on the main thread, so they may
        // see it after create has returned.
        billLiveDataSource.postValue(billsDataSource);
        return billsDataSource;
    }


}
