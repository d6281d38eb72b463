package com.taldavel.partner.ui.MyOffers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.MyOffersResponseData;

/**
 * Holds the paged offer list for the offers screen.
 */
public class MyOffersViewModel extends ViewModel {
    PagedList.Config config;
    LiveData<PagedList<MyOffersResponseData.Offer>> pagedList;
    EmptyHandler emptyHandler;

    MyOffersViewModel(EmptyHandler emptyHandler) {
        config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(50)
                .build();
        this.emptyHandler = emptyHandler;

        pagedList = new LivePagedListBuilder<>(new OffersDataSourceFactory(emptyHandler), config).build();
    }

    /**
     * Swaps in a new list built from a new factory, reloading from page 1. Callers must observe
     * pagedList again.
     */
    void refreshDataSource() {
        pagedList = new LivePagedListBuilder<>(new OffersDataSourceFactory(emptyHandler), config).build();
    }
}
