/*
 * Holds the paged list of deleted bills and rebuilds it for filtering or searching. Each entry
 * point makes a new data source factory and builds a fresh LiveData PagedList from it with the
 * shared config, replacing billPagedList, so a screen must observe that field again after
 * performFilter or search to see the new results.
 */
package com.taldavel.partner.ui.Transactions.Deleted;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class DeletedBillsViewModel extends ViewModel {
    LiveData<PagedList<BillsModel.Bills>> billPagedList;
    LiveData<PageKeyedDataSource<Integer,BillsModel.Bills>> liveDataSource;
    EmptyHandler emptyHandler;
    /**
     * Pages of 50 bills with no null placeholders; the constructor, performFilter and search all
     * reuse this one config.
     */
    PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(false)
            .setPageSize(50)
            .build();

    public DeletedBillsViewModel(EmptyHandler emptyHandler) {
        this.emptyHandler=emptyHandler;
        DeletedBillsDataSourceFactory deletedBillsDataSourceFactory = new DeletedBillsDataSourceFactory("", "",emptyHandler);
        liveDataSource = deletedBillsDataSourceFactory.getBillLiveDataSource();
        billPagedList = new LivePagedListBuilder<>(deletedBillsDataSourceFactory, config).build();
    }

    void performFilter(String sorting,String searchParam)
    {
        DeletedBillsDataSourceFactory deletedBillsDataSourceFactory = new DeletedBillsDataSourceFactory(sorting, searchParam,emptyHandler);
        liveDataSource = deletedBillsDataSourceFactory.getBillLiveDataSource();
        billPagedList = new LivePagedListBuilder<>(deletedBillsDataSourceFactory, config).build();
    }
    void search(String searchParam,EmptyHandler emptyHandler)
    {
        // Only billPagedList is replaced here; liveDataSource still refers to the factory from the
        // last constructor or performFilter call.
        DeletedBillsDataSourceSearchFactory deletedBillsDataSourceFactory = new DeletedBillsDataSourceSearchFactory(searchParam, emptyHandler);
        billPagedList = new LivePagedListBuilder<>(deletedBillsDataSourceFactory, config).build();
    }
}
