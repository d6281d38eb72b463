/*
 * Holds the LiveData of paged bills that the fragment observes, built from a data source factory
 * with pages of 50 and no placeholders. performFilter and search each replace billPagedList with a
 * new LiveData, so callers must observe billPagedList again afterwards. Observers registered on
 * the old LiveData stay attached to it.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class OnlinesBillsViewModel extends ViewModel {
    LiveData<PagedList<BillsModel.Bills>> billPagedList;
    LiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> liveDataSource;
    PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(50).build();
    EmptyHandler emptyHandler;

    public OnlinesBillsViewModel(EmptyHandler emptyHandler) {
        this.emptyHandler = emptyHandler;
        OnlinesBillsDataSourceFactory billsDataSourceFactory = new OnlinesBillsDataSourceFactory("", "", emptyHandler);
        // Taken from the constructor's factory only; later filters and searches do not update it.
        liveDataSource = billsDataSourceFactory.getBillLiveDataSource();
        billPagedList = (new LivePagedListBuilder(billsDataSourceFactory, config)).build();
    }

    void performFilter(String sortOrder, String searchParam) {
        OnlinesBillsDataSourceFactory billsDataSourceFactory = new OnlinesBillsDataSourceFactory(sortOrder, searchParam, emptyHandler);
        billPagedList = (new LivePagedListBuilder(billsDataSourceFactory, config)).build();
    }

    void search(String searchParam, EmptyHandler emptyHandler) {
        // Uses the emptyHandler passed in as an argument rather than the stored field.
        DataSourceSearchOnlineBillsFactory billsDataSourceFactory = new DataSourceSearchOnlineBillsFactory(searchParam, emptyHandler);
        billPagedList = (new LivePagedListBuilder(billsDataSourceFactory, config)).build();
    }
}
