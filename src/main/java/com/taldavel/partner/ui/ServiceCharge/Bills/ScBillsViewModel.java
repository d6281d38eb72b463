/*
 * Holds a LiveData stream of bill pages. The constructor builds a ScBillsDataSourceFactory from id
 * and emptyHandler and passes it, with a 50-item config that has no placeholders, to
 * LivePagedListBuilder, so the stream exists as soon as the object does.
 */
package com.taldavel.partner.ui.ServiceCharge.Bills;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ScBillsResponse;

public class ScBillsViewModel extends ViewModel {
    PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(50).build();
    LiveData<PagedList<ScBillsResponse.Bill>> billPagedList;
    EmptyHandler emptyHandler;
    long id;

    public ScBillsViewModel(long id, EmptyHandler emptyHandler) {
        this.id = id;
        this.emptyHandler = emptyHandler;
        ScBillsDataSourceFactory scBillsDataSourceFactory = new ScBillsDataSourceFactory(id, emptyHandler);
        billPagedList = new LivePagedListBuilder<>(scBillsDataSourceFactory, config).build();
    }
}
