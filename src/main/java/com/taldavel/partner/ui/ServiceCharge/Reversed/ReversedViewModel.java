/*
 * Exposes a paged list of invoices to the screen, built with the Paging library from a
 * ReversedDataSourceFactory that receives a type, sort order, search text and the EmptyHandler.
 * performFilter swaps in a new factory and a new list.
 */
package com.taldavel.partner.ui.ServiceCharge.Reversed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.taldavel.partner.model.ServiceChargeData;
import com.taldavel.partner.interfaces.EmptyHandler;

public class ReversedViewModel extends ViewModel {

    public LiveData<PagedList<ServiceChargeData.Invoice>> billPagedList;
    LiveData<PageKeyedDataSource<Integer, ServiceChargeData.Invoice>> liveDataSource;
    /**
     * Loads pages of 50 items without placeholders, so the list's size grows only as pages arrive.
     */
    PagedList.Config config = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(50)
            .build();

    public LiveData<PagedList<ServiceChargeData.Invoice>> getBillPagedList() {
        return billPagedList;
    }

    EmptyHandler emptyHandler;

    public ReversedViewModel(EmptyHandler emptyHandler) {
        this.emptyHandler = emptyHandler;
        ReversedDataSourceFactory itemDataSourceFactory =
                new ReversedDataSourceFactory("reversed", "", "", emptyHandler);
        liveDataSource = itemDataSourceFactory.getBillLiveDataSource();
        billPagedList = (new LivePagedListBuilder<>(itemDataSourceFactory, config)).build();
    }

    /**
     * Replaces both LiveData fields with new objects; observers of the earlier billPagedList keep
     * seeing old data and must observe getBillPagedList() again.
     */
    void performFilter(String type, String sortOrder, String searchParam) {
        ReversedDataSourceFactory itemDataSourceFactory = new ReversedDataSourceFactory(type, sortOrder, searchParam, emptyHandler);
        liveDataSource = itemDataSourceFactory.getBillLiveDataSource();
        billPagedList = (new LivePagedListBuilder<>(itemDataSourceFactory,
                config)).build();
    }
}
