/*
 * Builds the LiveData of paged outlets in pages of 50 without placeholders, so the list grows only
 * as pages arrive; each data source comes from OutletsDataSourceFactory with the given empty
 * handler.
 */
package com.taldavel.partner.ui.MyOutlets;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.OutletsResponseData;

public class MyOutletsViewModel extends ViewModel {
    PagedList.Config config;
    LiveData<PagedList<OutletsResponseData.Outlet>> pagedList;
    EmptyHandler emptyHandler;

    MyOutletsViewModel(EmptyHandler emptyHandler) {
       config=new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(50)
                .build();
       this.emptyHandler=emptyHandler;

       pagedList= new LivePagedListBuilder<>(new OutletsDataSourceFactory(emptyHandler), config).build();
    }
}
