/*
 * Supplies the paging library with a new NewPendingBillsDataSource whenever it needs one, built
 * with the sort order, search term and empty handler given to the factory. Each new source is also
 * posted to a LiveData that callers can observe, for example to invalidate the current source.
 */
package com.taldavel.partner.ui.Transactions.PendingBills;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class NewPendingBillsDataSourceFactory extends DataSource.Factory {

    private MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> billLiveDataSource = new MutableLiveData<>();

    String sortOrder;
    String searchParam;
    EmptyHandler emptyHandler;

    NewPendingBillsDataSourceFactory(String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> getBillLiveDataSource() {
        return billLiveDataSource;
    }

    @Override
    public DataSource create() {

        NewPendingBillsDataSource billsDataSource = new NewPendingBillsDataSource(sortOrder, searchParam, emptyHandler);
        // postValue hands the source to observers on the main thread later, so it is safe to call
        // from the paging library's background thread.
        billLiveDataSource.postValue(billsDataSource);
        return billsDataSource;
    }
}
