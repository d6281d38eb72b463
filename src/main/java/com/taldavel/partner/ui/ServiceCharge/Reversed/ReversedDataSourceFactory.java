/*
 * Each time the paging library asks for a data source, builds a new reversed-invoice data source
 * from the filter values given at construction. Publishes the latest one through a LiveData, so
 * observers can reach the current source.
 */
package com.taldavel.partner.ui.ServiceCharge.Reversed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.model.ServiceChargeData;
import com.taldavel.partner.interfaces.EmptyHandler;

public class ReversedDataSourceFactory extends DataSource.Factory  {

    private MutableLiveData<PageKeyedDataSource<Integer, ServiceChargeData.Invoice>> billLiveDataSource = new MutableLiveData<>();

    String type, sortOrder, searchParam;
    EmptyHandler emptyHandler;

    public ReversedDataSourceFactory(String type, String sortOrder, String searchParam, EmptyHandler emptyHandler){

        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.type = type;
        this.emptyHandler = emptyHandler;

    }


    @NonNull
    @Override
    public DataSource create() {

        ReversedDataSource ReversedDataSource = new ReversedDataSource(type, sortOrder, searchParam, emptyHandler);

        // postValue delivers the new source to observers later, on the main thread, so it also
        // works when create runs on a background thread.
        billLiveDataSource.postValue(ReversedDataSource);

        return ReversedDataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, ServiceChargeData.Invoice>> getBillLiveDataSource() {
        return billLiveDataSource;
    }
}
