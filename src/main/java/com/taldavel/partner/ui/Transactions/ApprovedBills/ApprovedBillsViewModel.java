/*
 * Holds the LiveData of paged approved bills and replaces it with a freshly built one whenever the
 * sort order or search term changes. Each rebuild creates a new data-source factory and a new
 * LivePagedListBuilder sharing one config. Observers of the old LiveData are not carried over, so
 * callers must observe billPagedList again after performFilter or search.
 */
package com.taldavel.partner.ui.Transactions.ApprovedBills;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class ApprovedBillsViewModel extends ViewModel {
    /**
     * Reassigned by performFilter and search rather than updated, so any reference held to an
     * earlier value stops reflecting the current filter.
     */
    LiveData<PagedList<BillsModel.Bills>> billPagedList;
    PagedList.Config config;
    EmptyHandler emptyHandler;
    public ApprovedBillsViewModel(EmptyHandler emptyHandler) {
        this.emptyHandler=emptyHandler;
        // Pages of 50 without placeholders, so the list grows only as each page actually loads.
        config = (new PagedList.Config.Builder()).setEnablePlaceholders(false).setPageSize(50).build();
        ApprovedBillsDataSourceFactory approvedBillsDataSourceFactory=new ApprovedBillsDataSourceFactory("","",emptyHandler);
        liveDataSource = approvedBillsDataSourceFactory.getBillLiveDataSource();
        billPagedList = (new LivePagedListBuilder<Integer, BillsModel.Bills>(approvedBillsDataSourceFactory, config)).build();
    }

    /**
     * Assigned only in the constructor, from the first factory; performFilter and search leave it
     * unchanged.
     */
    LiveData<PageKeyedDataSource<Integer, BillsModel.Bills>> liveDataSource;

    void performFilter( String sortingOrder,String searchParam) {
        ApprovedBillsDataSourceFactory approvedBillsDataSourceFactory = new ApprovedBillsDataSourceFactory( sortingOrder, searchParam, emptyHandler);
        billPagedList = (new LivePagedListBuilder<Integer, BillsModel.Bills>(approvedBillsDataSourceFactory, config)).build();

    }
    /**
     * Builds the list from DataSourceSearchFactory, which takes no sort order, using the handler
     * passed in here rather than the stored one.
     */
    void search( String searchParam,EmptyHandler emptyHandler) {
        DataSourceSearchFactory dataSourceSearchFactory = new DataSourceSearchFactory( searchParam,emptyHandler);
        billPagedList = (new LivePagedListBuilder<Integer, BillsModel.Bills>(dataSourceSearchFactory, config)).build();

    }
}
