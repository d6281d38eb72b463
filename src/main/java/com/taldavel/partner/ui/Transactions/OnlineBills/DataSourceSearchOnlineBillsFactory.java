/*
 * Supplies the Paging library with search data sources: each create() call, made for the first
 * load and after every invalidation, returns a new DataSourceOnlineBillsSearch bound to the same
 * search string and EmptyHandler.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

import androidx.paging.DataSource;

import com.taldavel.partner.interfaces.EmptyHandler;

public class DataSourceSearchOnlineBillsFactory extends DataSource.Factory {
    String searchParam;
    EmptyHandler emptyHandler;
    DataSourceSearchOnlineBillsFactory(String searchParam,EmptyHandler emptyHandler){
        this.searchParam=searchParam;
        this.emptyHandler=emptyHandler;
    }
    @Override
    public DataSource create() {
        return new DataSourceOnlineBillsSearch(searchParam,emptyHandler);
    }
}
