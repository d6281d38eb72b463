/*
 * Keeps a paged list of settlement records and runs three payment calls (initiate, process, mark
 * as failed), publishing each call's outcome as a Resource on its own LiveData. The constructor
 * builds the paged list through a SettlementDataSourceFactory that receives the two handlers, and
 * performFilters rebuilds it for a given status. Each payment method enqueues a Retrofit call. A
 * successful response posts Resource.success, an HTTP error posts Resource.error with the server's
 * "message" through sendError, and a transport failure posts noInternetConnection or failure.
 * Nothing in the class orders the three payment calls; callers decide the sequence.
 */
package com.taldavel.partner.ui.Transactions.Settlement;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.interfaces.SatelemtnValueHandler;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.InvoiceDetailData;
import com.taldavel.partner.model.settled_model.PaymentInitiateResponseForSettlement;
import com.taldavel.partner.model.settled_model.SettledModel;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettlementViewModel extends ViewModel {


    /**
     * Result of initiatePayment. It is exposed both directly and through getPaymentData, so
     * observers may use either.
     */
    public MutableLiveData<Resource<PaymentInitiateResponseForSettlement>> paymentLiveData = new MutableLiveData<>();

    /**
     * Result of processPayment. It uses the raw Resource type: success carries whatever the
     * response body's getData returns, while error and failure states carry a new
     * InvoiceDetailData.
     */
    MutableLiveData<Resource> processLiveData = new MutableLiveData<>();

    /**
     * Result of processPaymentFail, filled the same way as processLiveData.
     */
    MutableLiveData<Resource> processFailLiveData = new MutableLiveData<>();

    final static String TAG="SettlementPaymentTag";

    /**
     * Reassigned by performFilters, so a screen must read and observe billPagedList again after
     * filtering. An observer still attached to the earlier LiveData keeps seeing the earlier list.
     */
    LiveData<PagedList<SettledModel.Settlement>> billPagedList ;
    /**
     * Taken only from the factory built in the constructor; performFilters does not replace it.
     */
    LiveData<PageKeyedDataSource<Integer, SettledModel.Settlement>> liveDataSource;

    /**
     * Shared by every list built here: pages of 50 items with placeholders off, so the list's size
     * grows only as pages arrive.
     */
    PagedList.Config config = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(50).build();

    EmptyHandler emptyHandler;
    SatelemtnValueHandler valueHandler;



    /**
     * Because this constructor takes arguments, the default ViewModelProvider factory cannot
     * create the class; it must be built by a custom factory or directly. Both handlers are stored
     * so performFilters can hand them to each new data source factory.
     */
    public SettlementViewModel(EmptyHandler emptyHandler, SatelemtnValueHandler valueHandler){

        this.emptyHandler = emptyHandler;
        this.valueHandler = valueHandler;

        // Starts with an empty orderStatus, the same argument that performFilters fills with the
        // chosen status.
        SettlementDataSourceFactory  vendorInvoicesDataSourceFactory = new SettlementDataSourceFactory(emptyHandler, "", this.valueHandler);
        liveDataSource = vendorInvoicesDataSourceFactory.getBillLiveDataSource();
        // Once it is observed, the built LiveData asks the factory for a data source and loads the
        // first page.
        billPagedList = (new LivePagedListBuilder<>(vendorInvoicesDataSourceFactory, config)).build();

    }

    public MutableLiveData<Resource<PaymentInitiateResponseForSettlement>> getPaymentData() {
        return paymentLiveData;
    }

    public MutableLiveData<Resource> getProcessLiveData() {
        return processLiveData;
    }

    public MutableLiveData<Resource> getProcessFailLiveData() {
        return processFailLiveData;
    }

    /**
     * Builds a fresh factory and paged list for orderStatus with the same handlers and config. The
     * field is replaced rather than the old source being invalidated.
     */
    void performFilters(String orderStatus){
        SettlementDataSourceFactory  vendorInvoicesDataSourceFactory = new SettlementDataSourceFactory(emptyHandler, orderStatus, valueHandler);
        billPagedList =  (new LivePagedListBuilder<>(vendorInvoicesDataSourceFactory,config)).build();

    }

    /**
     * params is passed unchanged as the request to initiatePaymentSettelment. enqueue returns at
     * once, and the callback later sets paymentLiveData; with Retrofit on Android that runs on the
     * main thread, as setValue requires.
     */
    public void initiatePayment(HashMap<String, Object> params){


        RestClient.webServices().initiatePaymentSettelment(params)
                .enqueue(new Callback<ApiResponse<PaymentInitiateResponseForSettlement>>() {

                    @Override
                    public void onResponse(Call<ApiResponse<PaymentInitiateResponseForSettlement>> call, Response<ApiResponse<PaymentInitiateResponseForSettlement>> response) {

                        if (response.isSuccessful()) {
                            // Any 2xx code lands here, with an empty message and the body's
                            // getData value as data.
                            paymentLiveData.setValue(Resource.success(response.body().getData(), ""));

                        } else {
                            try {
                                // Any exception here is logged and posts a generic error to
                                // paymentLiveData. That includes an unreadable body or one without
                                // a "message" key.
                                String errorMessage = new JSONObject(response.errorBody().string()).getString("message");
                                // Every branch posts the same server message. The code only
                                // decides whether an extra log line is written, which happens for
                                // 400, 401 and 500 but not for other codes such as 403 or 404.
                                switch (response.code()) {

                                    case 400:
                                        sendError(paymentLiveData, errorMessage);
                                        Log.e(TAG, "Login Error code 400");
                                        break;

                                    case 401:
                                        sendError(paymentLiveData, errorMessage);
                                        Log.e(TAG, "Login Error code 401");

                                        break;

                                    case 500:
                                        sendError(paymentLiveData, errorMessage);
                                        Log.e(TAG, "Login Error code 500");

                                        break;

                                    default:
                                        sendError(paymentLiveData, errorMessage);

                                        break;
                                }

                            } catch (Exception catchException) {
                                Log.e(TAG, "Login exception: " + catchException.toString());
                                sendError(paymentLiveData, null);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<PaymentInitiateResponseForSettlement>> call, Throwable t) {

                        // Separates a NoConnectivityException from every other throwable so the
                        // observer can show a distinct state. Both branches carry an empty
                        // PaymentInitiateResponseForSettlement instead of null.
                        if (t instanceof NoConnectivityException){
                            paymentLiveData.setValue(Resource.noInternetConnection(new PaymentInitiateResponseForSettlement()));
                        }else {
                            paymentLiveData.setValue(Resource.failure(new PaymentInitiateResponseForSettlement()));

                        }
                    }
                });



    }

    /**
     * Same flow as initiatePayment, but it calls processPaymentforSettlement with
     * settlementPaymentId and hashMap and sends results to processLiveData.
     */
    public void processPayment(int settlementPaymentId, HashMap<String, Object> hashMap){


        RestClient.webServices().processPaymentforSettlement(settlementPaymentId, hashMap)
                .enqueue(new Callback<ApiResponse>() {

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {
                            processLiveData.setValue(Resource.success(response.body().getData(), ""));



                        } else {
                            try {
                                // As in initiatePayment, a parse error here is logged and
                                // processLiveData gets a generic error.
                                String errorMessage = new JSONObject(response.errorBody().string()).getString("message");
                                // As in initiatePayment, each code posts the same message, and
                                // only 400, 401 and 500 add a log line.
                                switch (response.code()) {

                                    case 400:
                                        sendError(processLiveData, errorMessage);
                                        Log.e(TAG, "Login Error code 400");
                                        break;

                                    case 401:
                                        sendError(processLiveData, errorMessage);
                                        Log.e(TAG, "Login Error code 401");

                                        break;

                                    case 500:
                                        sendError(processLiveData, errorMessage);
                                        Log.e(TAG, "Login Error code 500");

                                        break;

                                    default:
                                        sendError(processLiveData, errorMessage);

                                        break;
                                }

                            } catch (Exception catchException) {
                                Log.e(TAG, "Login exception: " + catchException.toString());
                                sendError(processLiveData, null);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {

                        if (t instanceof NoConnectivityException){
                            // Failure states carry an empty InvoiceDetailData, matching what
                            // sendError attaches to errors.
                            processLiveData.setValue(Resource.noInternetConnection(new InvoiceDetailData()));
                        }else {
                            processLiveData.setValue(Resource.failure(new InvoiceDetailData()));

                        }
                    }
                });



    }

    /**
     * Mirrors processPayment against paymentFailedSettlement. Its results go to
     * processFailLiveData, so a screen can tell this outcome apart from processPayment's.
     */
    public void processPaymentFail(int settlementPaymentId, HashMap<String, Object> hashMap){


        RestClient.webServices().paymentFailedSettlement(settlementPaymentId, hashMap)
                .enqueue(new Callback<ApiResponse>() {

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {
                            processFailLiveData.setValue(Resource.success(response.body().getData(), ""));

                        } else {
                            try {
                                // A missing error body, malformed JSON or a missing "message" key
                                // throws here and ends in the catch below with a generic error.
                                String errorMessage = new JSONObject(response.errorBody().string()).getString("message");
                                switch (response.code()) {

                                    case 400:
                                        sendError(processFailLiveData, errorMessage);
                                        Log.e(TAG, "Login Error code 400");
                                        break;

                                    case 401:
                                        sendError(processFailLiveData, errorMessage);
                                        Log.e(TAG, "Login Error code 401");

                                        break;

                                    case 500:
                                        sendError(processFailLiveData, errorMessage);
                                        Log.e(TAG, "Login Error code 500");

                                        break;

                                    default:
                                        sendError(processFailLiveData, errorMessage);

                                        break;
                                }

                            } catch (Exception catchException) {
                                Log.e(TAG, "Login exception: " + catchException.toString());
                                sendError(processFailLiveData, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {

                        if (t instanceof NoConnectivityException){
                            processFailLiveData.setValue(Resource.noInternetConnection(new InvoiceDetailData()));
                        }else {
                            processFailLiveData.setValue(Resource.failure(new InvoiceDetailData()));

                        }
                    }
                });



    }

    /**
     * Takes a raw MutableLiveData so one helper can serve all three result holders. A non-null
     * message is used as is. Null, which only the catch blocks pass, becomes "Something went
     * wrong". The payload is always a new InvoiceDetailData.
     */
    void sendError(MutableLiveData mutableLiveData,String errorMessage) {
        if (errorMessage != null) {

            mutableLiveData.setValue(Resource.error(errorMessage, new InvoiceDetailData()));

        } else {
            mutableLiveData.setValue(Resource.error("Something went wrong", new InvoiceDetailData()));

        }
    }

}
