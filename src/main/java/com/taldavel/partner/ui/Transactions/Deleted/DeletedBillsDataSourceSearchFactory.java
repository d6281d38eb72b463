/*
 * Gives the paging library a new DeletedBillsDataSourceSearch on each create call, built from the
 * search text and EmptyHandler given here. Unlike DeletedBillsDataSourceFactory, it keeps no
 * LiveData of the current source.
 */
package com.taldavel.partner.ui.Transactions.Deleted;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.taldavel.partner.interfaces.EmptyHandler;

public class DeletedBillsDataSourceSearchFactory extends DataSource.Factory {


    String searchParam;
    EmptyHandler emptyHandler;

    DeletedBillsDataSourceSearchFactory(String searchParam, EmptyHandler emptyHandler) {
        this.searchParam = searchParam;
        this.emptyHandler = emptyHandler;
    }

    @NonNull
    @Override
    public DataSource create() {
        return new DeletedBillsDataSourceSearch(searchParam, emptyHandler);
    }


}
