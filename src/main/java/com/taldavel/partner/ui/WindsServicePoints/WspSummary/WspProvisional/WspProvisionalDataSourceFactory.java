/*
 * Creates a new WspProvisionalDataSource each time paging needs one, passing along the
 * EmptyHandler given to this factory.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspProvisional;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.taldavel.partner.interfaces.EmptyHandler;

public class WspProvisionalDataSourceFactory extends DataSource.Factory {

    EmptyHandler emptyHandler;
    WspProvisionalDataSourceFactory(EmptyHandler emptyHandler){
        this.emptyHandler = emptyHandler;
    }

    @NonNull
    @Override
    public DataSource create() {
        return new WspProvisionalDataSource(emptyHandler);
    }
}
