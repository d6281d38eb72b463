package com.taldavel.partner.network;

import com.taldavel.partner.VendorApplication;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.AuthTokenData;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.ValidationUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * On a 401 reply, trades the stored refresh token for new tokens and sends the request once more
 * with the new access token.
 */
public class AuthInterceptor implements Interceptor {
    private static final String TAG = "AuthInterceptorTag";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The request always goes out first, and a refresh starts only after the server answers
        // 401.
        Response response = chain.proceed(originalRequest);
        boolean retried = false;
        try {
            if (response.code() == 401) {
                // refresh the tokens with a separate call
                HashMap<String, String> params = new HashMap<>();

                final String oldRefreshToken;

                // Tokens sit in secure preferences when they hold data and in plain shared
                // preferences otherwise. Reads and writes must choose the same store.
                if (SecurePreferencesUtils.hasData()) {
                    oldRefreshToken = SecurePreferencesUtils.getRefreshToken(VendorApplication.getAppContext());
                } else {
                    oldRefreshToken = SharedPrefUtils.getRefreshToken(VendorApplication.getAppContext());
                }

                Log.e(TAG, "Requesting new tokens with the current refresh token");

                params.put("refresh_token", oldRefreshToken);
                // Synchronous call that blocks this interceptor's thread until the refresh
                // answers.
                retrofit2.Response responseForRefresh = RestClient.webAuthServices().refreshToken(params).execute();

                if (responseForRefresh.isSuccessful()) {
                    Log.e(TAG, "Refresh Token called and is successful");
                    AuthTokenData authTokenData = ((ApiResponse<AuthTokenData>) responseForRefresh.body()).getData();
                    String newAccessToken = authTokenData.getAuthorization().getAccess_token();
                    String newRefreshToken = authTokenData.getAuthorization().getRefresh_token();

                    Log.e(TAG, "New access and refresh tokens received");

                    // Both tokens are stored before the retry, so later requests pick up the new
                    // access token from the same store.
                    if (SecurePreferencesUtils.hasData()) {
                        SecurePreferencesUtils.setAuthToken(VendorApplication.getAppContext(), newAccessToken);
                        SecurePreferencesUtils.setRefreshToken(VendorApplication.getAppContext(), newRefreshToken);
                    } else {
                        SharedPrefUtils.setAuthToken(VendorApplication.getAppContext(), newAccessToken);
                        SharedPrefUtils.setRefreshToken(VendorApplication.getAppContext(), newRefreshToken);
                    }

                    //Add new jwt token to your original request and proceed
                    Request newRequest = chain.request().newBuilder()
                            .removeHeader("Authorization") //replace the old Authorization header
                            .addHeader("Authorization", "Bearer " + newAccessToken)
                            .build();
                    Log.e(TAG, "Retrying request with refreshed token");
                    // The retry runs only once. If it also gets a 401, that response is returned
                    // as it is. The 401 is closed first: OkHttp refuses a second proceed while it
                    // is open.
                    response.close();
                    retried = true;
                    response = chain.proceed(newRequest);
                } else if (responseForRefresh.code() == 401) {
                    ValidationUtils.clearAllDataAndLogOut(true);

                }

            }
        } catch (Exception ex) {

            // Any exception during the refresh is logged and swallowed. The response returned is
            // whichever one was last assigned. An exception from the retry is passed on to the caller.
            if (ex.getMessage() != null) {
                Log.e(TAG, "REFRESH TOKEN EXCEPTION: " + ex.getMessage());
            }
            Log.e(TAG, "Exception in authInterceptor: " + ex.toString());
            if (retried) {
                throw ex;
            }
        }
        return response;
    }
}
