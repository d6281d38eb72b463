/*
 * Supplies the Paging library with a new KeywordsDataSource each time one is needed. Every source
 * shares the same EmptyHandler, so empty or failed first pages are reported to the same screen.
 */
package com.taldavel.partner.ui.MyKeywords;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.MyKeywordsData;

public class KeywordsDataSourceFactory extends DataSource.Factory {
    EmptyHandler emptyHandler;
    private MutableLiveData<PageKeyedDataSource<Integer, MyKeywordsData.Keyword>> billLiveDataSource = new MutableLiveData<PageKeyedDataSource<Integer, MyKeywordsData.Keyword>>();

    KeywordsDataSourceFactory(EmptyHandler emptyHandler) {
        this.emptyHandler = emptyHandler;
    }

    @Override
    public DataSource create() {
        // A new source is built on each call, since a Paging data source cannot be reused once
        // invalidated.
        KeywordsDataSource dataSource = new KeywordsDataSource(emptyHandler);
        return dataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, MyKeywordsData.Keyword>> getBillLiveDataSource() {
        return billLiveDataSource;
    }
}
