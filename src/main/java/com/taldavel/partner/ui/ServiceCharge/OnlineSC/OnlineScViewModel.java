package com.taldavel.partner.ui.ServiceCharge.OnlineSC;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ServiceChargeData;

/**
 * Holds the paged list of paid online invoices. performFilter swaps in a new list for another
 * type, sort order or search text.
 */
public class OnlineScViewModel extends ViewModel {

    public LiveData<PagedList<ServiceChargeData.Invoice>> billPagedList;
    LiveData<PageKeyedDataSource<Integer, ServiceChargeData.Invoice>> liveDataSource;
    /**
     * Pages of 50 invoices without placeholders.
     */
    PagedList.Config config = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(50)
            .build();

    EmptyHandler emptyHandler;

    public LiveData<PagedList<ServiceChargeData.Invoice>> getBillPagedList() {
        return billPagedList;
    }

    public OnlineScViewModel(EmptyHandler emptyHandler) {
        this.emptyHandler = emptyHandler;
        // The first list asks for "paid" invoices with no sort order and no search text.
        OnlineScDataSourceFactory itemDataSourceFactory =
                new OnlineScDataSourceFactory("paid", "", "", emptyHandler);
        liveDataSource = itemDataSourceFactory.getBillLiveDataSource();
        billPagedList = (new LivePagedListBuilder<>(itemDataSourceFactory, config)).build();
    }

    /**
     * Replaces billPagedList with a new LiveData; callers observe the new one afterwards.
     */
    void performFilter(String type, String sortOrder, String searchParam) {
        OnlineScDataSourceFactory itemDataSourceFactory = new OnlineScDataSourceFactory(type, sortOrder, searchParam, emptyHandler);
        liveDataSource = itemDataSourceFactory.getBillLiveDataSource();
        billPagedList = (new LivePagedListBuilder<>(itemDataSourceFactory,
                config)).build();
    }
}
