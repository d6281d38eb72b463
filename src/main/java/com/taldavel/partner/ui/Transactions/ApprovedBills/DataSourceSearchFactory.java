/*
 * Hands the Paging library a new DataSourceSearch, built from the stored search term and handler,
 * each time it asks for a data source, such as when the LiveData from
 * ApprovedBillsViewModel.search starts loading.
 */
package com.taldavel.partner.ui.Transactions.ApprovedBills;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.taldavel.partner.interfaces.EmptyHandler;

public class DataSourceSearchFactory extends DataSource.Factory {
    String searchParam;
    EmptyHandler emptyHandler;
    DataSourceSearchFactory(String searchParam,EmptyHandler emptyHandler){
        this.searchParam=searchParam;
        this.emptyHandler=emptyHandler;
    }

        @NonNull
        @Override
        public DataSource create() {
            DataSource dataSource = new DataSourceSearch(searchParam,emptyHandler);

            return dataSource;
        }
}
