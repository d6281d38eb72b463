/*
 * Gives the paging library a new OutletsDataSource on each create call, for the first load and
 * after each invalidation; every source shares the one empty handler.
 */
package com.taldavel.partner.ui.MyOutlets;

import androidx.paging.DataSource;

import com.taldavel.partner.interfaces.EmptyHandler;

public class OutletsDataSourceFactory extends DataSource.Factory {
    EmptyHandler emptyHandler;

    OutletsDataSourceFactory(EmptyHandler emptyHandler){
        this.emptyHandler=emptyHandler;
    }

    @Override
    public DataSource create() {
        return new OutletsDataSource(emptyHandler);
    }
}
