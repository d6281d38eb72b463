/*
 * Supplies the paging library with a new ScBillsDataSource each time create() is called, handing
 * every instance the same id and EmptyHandler given at construction.
 */
package com.taldavel.partner.ui.ServiceCharge.Bills;

import androidx.paging.DataSource;

import com.taldavel.partner.interfaces.EmptyHandler;

public class ScBillsDataSourceFactory extends DataSource.Factory {
    long id;
    EmptyHandler emptyHandler;

    ScBillsDataSourceFactory(long id, EmptyHandler emptyHandler) {
        this.id = id;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public DataSource create() {
        return new ScBillsDataSource(id, emptyHandler);
    }
}
