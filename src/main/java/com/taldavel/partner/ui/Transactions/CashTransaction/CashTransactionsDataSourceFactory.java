/*
 * Builds paged data sources of cash-transaction bills for the Paging library, each carrying the
 * sort order, search text, order status and empty-list handler fixed when the factory is
 * constructed. Each create() makes a fresh source and also publishes it through a LiveData, so
 * callers can reach whichever source is current.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.CashTransactionModel;

public class CashTransactionsDataSourceFactory extends DataSource.Factory {

    EmptyHandler emptyHandler;
    private MutableLiveData<PageKeyedDataSource<Integer, CashTransactionModel.Bill>> billLiveDataSource =
            new MutableLiveData<>();

    String sortOrder, searchParam;
    String orderStatus;

    CashTransactionsDataSourceFactory(String sortOrder, String searchParam,
                                      EmptyHandler emptyHandler, String orderStatus) {
        this.sortOrder = sortOrder;
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
        this.orderStatus = orderStatus;
    }

    @Override
    public DataSource create() {
        CashTransactionsDataSource dataSource = new CashTransactionsDataSource(sortOrder, searchParam,
                emptyHandler, orderStatus);
        // postValue hands the source to observers later, on the main thread, so observers may see
        // it only after create() has already returned it to the pager.
        billLiveDataSource.postValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, CashTransactionModel.Bill>> getBillLiveDataSource() {
        return billLiveDataSource;
    }
}
