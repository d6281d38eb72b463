/*
 * Each time paging needs a new source, for example after the current one is invalidated, this
 * builds a fresh DataSourceSearch with the same stored search term and handler.
 */
package com.taldavel.partner.ui.Transactions.RejectedBills;

import androidx.paging.DataSource;

import com.taldavel.partner.interfaces.EmptyHandler;

public class DataSourceSearchFactory extends DataSource.Factory {

    EmptyHandler emptyHandler;
    String searchParam;

    DataSourceSearchFactory(String searchParam, EmptyHandler emptyHandler) {
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public DataSource create() {
        return new DataSourceSearch(searchParam, emptyHandler);
    }
}
