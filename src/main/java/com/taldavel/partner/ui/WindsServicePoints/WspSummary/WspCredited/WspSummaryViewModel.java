/*
 * Builds, at construction, a LiveData of paged summary items drawn from
 * WspSummaryDataSourceFactory in pages of 50, with no placeholders.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspCredited;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.WspSummaryData;

public class WspSummaryViewModel extends ViewModel {

    /**
     * Without placeholders the list holds only loaded items, so its size grows as pages arrive and
     * no empty rows are shown.
     */
    PagedList.Config config = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(50)
            .build();

    EmptyHandler emptyHandler;

    LiveData<PagedList<WspSummaryData.Datum>> pagedList;

    WspSummaryViewModel(EmptyHandler emptyHandler){
        this.emptyHandler = emptyHandler;
        pagedList = new LivePagedListBuilder<>(new WspSummaryDataSourceFactory(emptyHandler), config).build();
    }

}
