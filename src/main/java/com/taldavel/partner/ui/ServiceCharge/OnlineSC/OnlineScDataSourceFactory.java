/*
 * Creates an OnlineScDataSource with the stored type, sort order, search text and EmptyHandler
 * whenever the paging library asks for one. Each new instance is published through a LiveData, so
 * callers can reach the source currently in use.
 */
package com.taldavel.partner.ui.ServiceCharge.OnlineSC;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.model.ServiceChargeData;
import com.taldavel.partner.interfaces.EmptyHandler;

public  class OnlineScDataSourceFactory extends  DataSource.Factory{
    String type;
    String sortOrder;
    String searchParam;
    EmptyHandler emptyHandler;

    private MutableLiveData<PageKeyedDataSource<Integer, ServiceChargeData.Invoice>> billLiveDataSource = new MutableLiveData<>();

    public OnlineScDataSourceFactory(String type, String sortOrder, String searchParam, EmptyHandler emptyHandler){
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.type = type;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public DataSource create() {
        OnlineScDataSource scDataSource = new OnlineScDataSource(type, sortOrder, searchParam, emptyHandler);
        // postValue is used instead of setValue because create() may be called off the main
        // thread; observers see the newest source once the main thread delivers the posted value.
        billLiveDataSource.postValue(scDataSource);
        return scDataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, ServiceChargeData.Invoice>> getBillLiveDataSource() {
        return billLiveDataSource;
    }
}
