/*
 * Builds, as soon as it is created, a LiveData of paged provisional items from
 * WspProvisionalDataSourceFactory, in pages of 50 and without placeholders.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspProvisional;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.WspProvisionalData;

public class WspProvisionalViewModel extends ViewModel {

    /**
     * Placeholders are off, so the list holds only loaded items, and the adapter's getItem does
     * not get null for unloaded rows.
     */
    PagedList.Config config = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(50)
            .build();

    EmptyHandler emptyHandler;

    LiveData<PagedList<WspProvisionalData.Datum>> pagedList;

    WspProvisionalViewModel(EmptyHandler emptyHandler){
        this.emptyHandler = emptyHandler;
        pagedList = new LivePagedListBuilder<>(new WspProvisionalDataSourceFactory(emptyHandler), config).build();
    }

}
