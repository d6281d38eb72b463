/*
 * Holds two streams for the reviews screen: a LiveData of paged reviews built from
 * ReviewsDataSourceFactory, and detailssLiveData, which carries the rating summary wrapped in a
 * Resource. The paged list is set up in the constructor, while the summary is fetched only when
 * getDetails is called. Each summary outcome (success, server error, no connectivity or other
 * failure) ends as one setValue on detailssLiveData from the Retrofit callback. Error responses
 * are read as JSON for a "message" field, with a fixed fallback text when that fails.
 */
package com.taldavel.partner.ui.ReviewsAndRatings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.ReviewsDetailsResponseData;
import com.taldavel.partner.model.ReviewsResponseData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewsViewModel extends ViewModel {


    /**
     * Built once in the constructor; the factory supplies a fresh data source whenever the paging
     * library needs one.
     */
    LiveData<PagedList<ReviewsResponseData.Reviews>> billPagedList;
    EmptyHandler emptyHandler;


    static final String TAG="ReviewVmTag";

    public LiveData<PagedList<ReviewsResponseData.Reviews>> getBillPagedList() {
        return billPagedList;
    }

    MutableLiveData<Resource<ReviewsDetailsResponseData>> detailssLiveData=new MutableLiveData<>();

    public MutableLiveData<Resource<ReviewsDetailsResponseData>> getDetailssLiveData() {
        return detailssLiveData;
    }

    /**
     * Pages of 50 items without placeholders. ReviewsDataSource does not read the requested load
     * sizes, so each page holds whatever list the response carries.
     */
    PagedList.Config config = (new PagedList.Config.Builder())
            .setEnablePlaceholders(false).setPageSize(50)
            .build();





    public ReviewsViewModel(EmptyHandler emptyHandler)
    {
        this.emptyHandler=emptyHandler;

        // The same EmptyHandler goes to every data source the factory builds.
        ReviewsDataSourceFactory reviewsDataSourceFactory = new ReviewsDataSourceFactory(emptyHandler);
        billPagedList = (new LivePagedListBuilder<Integer, ReviewsResponseData.Reviews>(
                reviewsDataSourceFactory, config)).build();


    }
    void getDetails()
    {
        Call<ApiResponse<ReviewsDetailsResponseData>> call=RestClient.webServices().getReviewsDetials();
        call.enqueue(new Callback<ApiResponse<ReviewsDetailsResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<ReviewsDetailsResponseData>> call, Response<ApiResponse<ReviewsDetailsResponseData>> response) {

                if (response.isSuccessful()) {
                    // Success carries an empty message string.
                    detailssLiveData.setValue(Resource.success(response.body().getData(), ""));

                } else
                    try {
                        // The error body is expected to be JSON with a "message" field. If it is
                        // missing or not JSON, the exception is logged and observers get the
                        // generic error.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errormsg = jObjError.getString("message");
                        // Every code sends the same message; the cases differ only in what is
                        // logged.
                        switch (response.code()) {
                            case 400:
                                sendError(errormsg);
                                Log.e(TAG, "Login Error code 400");
                                break;
                            case 401:
                                sendError(errormsg);
                                Log.e(TAG, "Login Error code 401");
                                break;
                            case 500:
                                sendError(errormsg);
                                Log.e(TAG, "Login Error code 500");
                                break;
                            default:
                                sendError(errormsg);
                                break;
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "Login exception: " + ex.toString());
                        sendError(null);
                    }

            }

            @Override
            public void onFailure(Call<ApiResponse<ReviewsDetailsResponseData>> call, Throwable t) {
                // NoConnectivityException gets its own Resource so observers can tell it apart
                // from other failures; both carry an empty ReviewsDetailsResponseData rather than
                // null.
                if (t instanceof NoConnectivityException) {
                    detailssLiveData.setValue(Resource.noInternetConnection(new ReviewsDetailsResponseData()));
                } else {
                    detailssLiveData.setValue(Resource.failure(new ReviewsDetailsResponseData()));
                }

            }
        });
    }

    /**
     * A null message, as from the catch above, is replaced by "Something went wrong"; the data is
     * always an empty ReviewsDetailsResponseData.
     */
    void sendError(String message) {

        if (message != null) {

            detailssLiveData.setValue(Resource.error(message, new ReviewsDetailsResponseData()));

        } else {
            detailssLiveData.setValue(Resource.error("Something went wrong", new ReviewsDetailsResponseData()));
        }

    }








}
