/*
 * Exposes a LiveData paged list of cash-transaction bills, loaded in pages of 50 with placeholders
 * off. The constructor builds the first list from a factory with empty sort and search text and
 * the default order status. Each filter or search method then replaces billPagedList with a list
 * built from a new factory, so an observer must attach to the new LiveData to see the new results.
 * liveDataSource is assigned only in the constructor and keeps pointing at the first factory's
 * sources.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.CashTransactionModel;
import com.taldavel.partner.util.Constants;

public class CashTransactionsViewModel extends ViewModel {
    EmptyHandler emptyHandler;
    LiveData<PageKeyedDataSource<Integer, CashTransactionModel.Bill>> liveDataSource;
    LiveData<PagedList<CashTransactionModel.Bill>> billPagedList;

    public CashTransactionsViewModel(EmptyHandler emptyHandler) {
        this.emptyHandler = emptyHandler;
        CashTransactionsDataSourceFactory cashTransactionsDataSourceFactory =
                new CashTransactionsDataSourceFactory("", "",
                        emptyHandler, Constants.ORDER_STATUS);
        liveDataSource = cashTransactionsDataSourceFactory.getBillLiveDataSource();
        // config is declared further down but is already built here, because Java runs field
        // initializers before the constructor body.
        billPagedList = (new LivePagedListBuilder(cashTransactionsDataSourceFactory,
                config)).build();
    }

    PagedList.Config config = (new PagedList.Config.Builder())
            .setEnablePlaceholders(false)
            .setPageSize(50)
            .build();

    /**
     * Any stored status filter is dropped: the default order status is used together with the
     * given sort and search.
     */
    void performFilter(String sortOrder, String searchParam) {
        CashTransactionsDataSourceFactory cashTransactionsDataSourceFactory =
                new CashTransactionsDataSourceFactory(sortOrder, searchParam,
                        emptyHandler, Constants.ORDER_STATUS);
        billPagedList = (new LivePagedListBuilder(cashTransactionsDataSourceFactory,
                config)).build();
    }

    /**
     * Clears sort and search back to empty strings and filters by the given status alone.
     */
    void performFilters(String status) {
        CashTransactionsDataSourceFactory cashTransactionsDataSourceFactory =
                new CashTransactionsDataSourceFactory("", "",
                        emptyHandler, status);
        billPagedList = (new LivePagedListBuilder(cashTransactionsDataSourceFactory,
                config)).build();
    }

    /**
     * Uses a separate search factory and the handler passed in here, not the one stored by the
     * constructor.
     */
    void search(String searchParam, EmptyHandler emptyHandler) {
        DataSourceSearchCashTransactionsFactory cashTransactionsDataSourceFactory = new DataSourceSearchCashTransactionsFactory(
                searchParam, emptyHandler);
        billPagedList =
                (new LivePagedListBuilder(cashTransactionsDataSourceFactory, config)).build();
    }

}
