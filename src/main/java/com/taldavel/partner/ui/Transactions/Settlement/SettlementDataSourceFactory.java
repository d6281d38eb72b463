/*
 * Builds a new settlement data source whenever the paging library asks for one, giving each the
 * same empty handler, status filter and total handler, and publishes each new source through a
 * LiveData.
 */
package com.taldavel.partner.ui.Transactions.Settlement;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.interfaces.SatelemtnValueHandler;
import com.taldavel.partner.model.settled_model.SettledModel;

public class SettlementDataSourceFactory extends DataSource.Factory {

    /**
     * Uses postValue because create may run off the main thread.
     */
    private MutableLiveData<PageKeyedDataSource<Integer, SettledModel.Settlement>> billLiveDataSource = new MutableLiveData<>();
    SatelemtnValueHandler valueHandler;
    EmptyHandler emptyHandler;
    /**
     * Fixed at construction, so every source this factory creates applies the same status filter.
     */
    String orderStatus;
    SettlementDataSourceFactory(EmptyHandler emptyHandler, String orderStatus, SatelemtnValueHandler valueHandler) {
        this.emptyHandler = emptyHandler;
        this.valueHandler = valueHandler;
        this.orderStatus = orderStatus;
    }

    @Override
    public DataSource create() {
        SettelmentDataSource todayBillDataSource = new SettelmentDataSource(emptyHandler,orderStatus,valueHandler);
        billLiveDataSource.postValue(todayBillDataSource);
        return todayBillDataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, SettledModel.Settlement>> getBillLiveDataSource() {
        return billLiveDataSource;
    }
}
