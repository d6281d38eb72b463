/*
 * Builds a fresh ApprovedBillsDataSource each time Paging asks for one, using the sort order,
 * search text and empty handler given at construction. It publishes the newest source through
 * billLiveDataSource so callers can reach the one in use.
 */
package com.taldavel.partner.ui.Transactions.ApprovedBills;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class ApprovedBillsDataSourceFactory extends DataSource.Factory {

    private MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> billLiveDataSource = new MutableLiveData<>();
    String sortOrder, searchParam;
    EmptyHandler emptyHandler;

    ApprovedBillsDataSourceFactory(String sortOrder, String searchParam, EmptyHandler emptyHandler) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @NonNull
    @Override
    public DataSource create() {
        ApprovedBillsDataSource approvedBillsDataSource = new ApprovedBillsDataSource(sortOrder, searchParam, emptyHandler);
        // postValue is used rather than setValue, since create may run off the main thread.
        billLiveDataSource.postValue(approvedBillsDataSource);
        return approvedBillsDataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> getBillLiveDataSource() {
        return billLiveDataSource;
    }
}
