/*
 * Holds the LiveData of paged bills that the rejected-bills screen observes, and rebuilds it for
 * every filter or search. Each rebuild creates a new factory and a new LivePagedListBuilder, so
 * billPagedList becomes a new LiveData object, and observers of the old one get nothing from the
 * new query. All lists share one config of 50-item pages without placeholders.
 */
package com.taldavel.partner.ui.Transactions.RejectedBills;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class RejectedBillsViewModel extends ViewModel {
    PagedList.Config config;
    LiveData<PagedList<BillsModel.Bills>> billPagedList;
    LiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> liveDataSource;
    EmptyHandler emptyHandler;

    public RejectedBillsViewModel(EmptyHandler emptyHandler) {
        // The handler is kept and handed to every factory that performFilter builds later, so
        // empty results from any filter reach the same fragment.
        this.emptyHandler = emptyHandler;
        // With placeholders disabled, the list size grows only as pages actually load.
        config = (new PagedList.Config.Builder()).setEnablePlaceholders(false).setPageSize(50).build();
        RejectedBillsDataSourceFactory pendingBillsDataSourceFactory = new RejectedBillsDataSourceFactory("", "", emptyHandler);

        //getting the live data source from data source factory
        liveDataSource = pendingBillsDataSourceFactory.getBillLiveDataSource();

        //Building the paged list
        billPagedList = (new LivePagedListBuilder(pendingBillsDataSourceFactory, config)).build();
    }

    /**
     * filter and search go straight to the factory; an empty filter means unsorted in the
     * fragment's toggle.
     */
    void performFilter(String filter, String search) {
        RejectedBillsDataSourceFactory pendingBillsDataSourceFactory = new RejectedBillsDataSourceFactory(filter, search, emptyHandler);

        //getting the live data source from data source factory
        liveDataSource = pendingBillsDataSourceFactory.getBillLiveDataSource();

        //Building the paged list
        billPagedList = (new LivePagedListBuilder(pendingBillsDataSourceFactory, config)).build();
    }

    /**
     * The search factory receives the handler passed in, not the stored one, and liveDataSource
     * keeps pointing at the last filter's source.
     */
    void search(String query, EmptyHandler emptyHandler) {
        //Getting our custom data source factory
        DataSourceSearchFactory pendingBillsDataSourceFactory = new DataSourceSearchFactory(query, emptyHandler);

        //Building the paged list
        billPagedList = (new LivePagedListBuilder(pendingBillsDataSourceFactory, config)).build();
    }
}
