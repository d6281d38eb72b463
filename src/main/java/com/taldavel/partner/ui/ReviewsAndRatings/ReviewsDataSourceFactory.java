/*
 * Builds a new ReviewsDataSource with the shared EmptyHandler each time the paging library asks
 * for one, and publishes the latest source through reviewsLiveDataSource.
 */
package com.taldavel.partner.ui.ReviewsAndRatings;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ReviewsResponseData;

public class ReviewsDataSourceFactory extends DataSource.Factory{

    /**
     * Holds the most recently created source; each create replaces it.
     */
    private MutableLiveData<PageKeyedDataSource<Integer, ReviewsResponseData.Reviews>> reviewsLiveDataSource = new MutableLiveData<>();
    String searchParam;
    String sortOrder;
    EmptyHandler emptyHandler;


    ReviewsDataSourceFactory(EmptyHandler emptyHandler)
    {
        this.sortOrder=sortOrder;
        this.searchParam=searchParam;
        this.emptyHandler=emptyHandler;
    }

    @Override
    public DataSource create() {
        ReviewsDataSource reviewsDataSource = new ReviewsDataSource(emptyHandler);
        // Uses postValue rather than setValue because create may be called off the main thread.
        reviewsLiveDataSource.postValue(reviewsDataSource);
        return reviewsDataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, ReviewsResponseData.Reviews>> getReviewsLiveData() {
        return reviewsLiveDataSource;
    }
}
