/*
 * Builds a new DeletedBillsDataSource each time the paging library asks for one, using the sort
 * order, search text and EmptyHandler given to the constructor. Each new source is also posted to
 * billLiveDataSource, so observers can reach the source that is currently in use.
 */
package com.taldavel.partner.ui.Transactions.Deleted;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class DeletedBillsDataSourceFactory extends DataSource.Factory {

    /**
     * Holds the source made by the latest create call, once the posted value has been delivered.
     */
    private MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> billLiveDataSource = new MutableLiveData<>();
    String searchParam;
    String sortOrder;
    EmptyHandler emptyHandler;

    DeletedBillsDataSourceFactory(String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @NonNull
    @Override
    public DataSource create() {
        DeletedBillsDataSource deletedBillsDataSource = new DeletedBillsDataSource(sortOrder, searchParam, emptyHandler);
        // postValue delivers on the main thread later, so observers may see the new source only
        // after create has returned it.
        billLiveDataSource.postValue(deletedBillsDataSource);
        return deletedBillsDataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> getBillLiveDataSource() {
        return billLiveDataSource;
    }
}
