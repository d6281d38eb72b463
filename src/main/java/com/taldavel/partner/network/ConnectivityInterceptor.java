package com.taldavel.partner.network;

import com.taldavel.partner.VendorApplication;
import com.taldavel.partner.util.Constants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stops a request before it leaves the device when there is no network, with
 * NoConnectivityException.
 */
public class ConnectivityInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!Constants.isConnected(VendorApplication.getAppContext())) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }
}
