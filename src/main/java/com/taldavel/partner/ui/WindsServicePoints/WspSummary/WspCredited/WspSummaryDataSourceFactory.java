/*
 * Gives the paging library a new WspSummaryDataSource on each create call, and every one gets the
 * same EmptyHandler this factory was built with.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspCredited;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.taldavel.partner.interfaces.EmptyHandler;

public class WspSummaryDataSourceFactory extends DataSource.Factory {

    EmptyHandler emptyHandler;
    WspSummaryDataSourceFactory(EmptyHandler emptyHandler){
        this.emptyHandler = emptyHandler;
    }

    @NonNull
    @Override
    public DataSource create() {
        return new WspSummaryDataSource(emptyHandler);
    }
}
