/*
 * Gives the paging library a new search data source, with the same query and empty handler, each
 * time it asks for one.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import androidx.paging.DataSource;

import com.taldavel.partner.interfaces.EmptyHandler;

public class DataSourceSearchCashTransactionsFactory extends DataSource.Factory {
    String searchParam;
    EmptyHandler emptyHandler;

    DataSourceSearchCashTransactionsFactory(String searchParam, EmptyHandler emptyHandler) {
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;

    }

    @Override
    public DataSource create() {
        return new DataSourceCashTransactionSearch(searchParam, emptyHandler);
    }
}
