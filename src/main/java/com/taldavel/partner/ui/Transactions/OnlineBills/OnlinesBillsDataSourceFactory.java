/*
 * Gives the Paging library a new OnlinesBillsDataSource on every create call. Each source shares
 * the sort order, search text and EmptyHandler fixed when the factory was built.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class OnlinesBillsDataSourceFactory extends DataSource.Factory {
    String sortOrder;
    String searchParam;
    /**
     * Holds the most recent source made by create, for callers that want to watch the current
     * source.
     */
    private MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> billLiveDataSource = new MutableLiveData<>();
    EmptyHandler emptyHandler;

    OnlinesBillsDataSourceFactory(String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @NonNull
    @Override
    public DataSource create() {

        OnlinesBillsDataSource billsDataSourceFactory = new OnlinesBillsDataSource(sortOrder, searchParam, emptyHandler);
        // Uses postValue rather than setValue because LivePagedListBuilder calls create off the
        // main thread. A new source is created each time the previous one is invalidated.
        billLiveDataSource.postValue(billsDataSourceFactory);
        return billsDataSourceFactory;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> getBillLiveDataSource() {
        return billLiveDataSource;
    }
}
