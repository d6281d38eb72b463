/*
 * Holds the paged bill list that the pending-bills screen shows. The list starts with no sort or
 * search, and performFilter or search can replace it. Each replacement builds a new factory and
 * LiveData, so observers must subscribe to billPagedList again after these calls.
 */
package com.taldavel.partner.ui.Transactions.PendingBills;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class NewPendingBillsViewModel extends ViewModel {

    LiveData<PagedList<BillsModel.Bills>> billPagedList;
    LiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> liveDataSource;
    EmptyHandler emptyHandler;
    /**
     * Placeholders are off, so the list holds only loaded bills. Page size 50 is the load size the
     * paging library asks for, while the sources request pages by number.
     */
    PagedList.Config config = (new PagedList.Config.Builder())
            .setEnablePlaceholders(false)
            .setPageSize(50)
            .build();

    public NewPendingBillsViewModel(EmptyHandler emptyHandler) {
        this.emptyHandler = emptyHandler;
        NewPendingBillsDataSourceFactory factory = new NewPendingBillsDataSourceFactory("", "", emptyHandler);
        // Assigned only here, so it keeps tracking the sources of the factory built in this
        // constructor.
        liveDataSource = factory.getBillLiveDataSource();
        billPagedList = (new LivePagedListBuilder(factory, config)).build();
    }

    /**
     * Builds a new pending-bills list with the given sort order and search term, using the handler
     * stored at construction.
     */
    void performFilter(String sortOrder, String searchParam) {
        NewPendingBillsDataSourceFactory factory = new NewPendingBillsDataSourceFactory(sortOrder, searchParam, emptyHandler);
        billPagedList = (new LivePagedListBuilder(factory, config)).build();
    }

    /**
     * Uses the search source, which sends no sort order, and reports emptiness to the handler
     * given here rather than to the stored one.
     */
    void search(String searchParam, EmptyHandler emptyHandler) {
        DataSourceSearchFactory factory = new DataSourceSearchFactory(searchParam, emptyHandler);
        billPagedList = (new LivePagedListBuilder(factory, config))
                .build();
    }
}
