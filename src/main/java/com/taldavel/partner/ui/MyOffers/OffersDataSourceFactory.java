package com.taldavel.partner.ui.MyOffers;

import androidx.paging.DataSource;

import com.taldavel.partner.interfaces.EmptyHandler;

/**
 * Hands each list the paging builder creates a fresh OffersDataSource that reports to the host's
 * empty handler.
 */
public class OffersDataSourceFactory extends DataSource.Factory {
    EmptyHandler emptyHandler;

    OffersDataSourceFactory(EmptyHandler emptyHandler) {
        this.emptyHandler = emptyHandler;
    }

    @Override
    public DataSource create() {
        return new OffersDataSource(emptyHandler);
    }
}
