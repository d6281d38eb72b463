/*
 * Serves WebServices proxies through two lazily built Retrofit clients that share one base URL and
 * one cached static instance. Neither client has AuthInterceptor or a logging interceptor, so a
 * 401 reaches the caller unchanged and no traffic is logged. Both still pass through HeaderAdder,
 * which adds a bearer header built from whatever token is stored. The two clients differ only in
 * the order of HeaderAdder and ConnectivityInterceptor.
 */
package com.taldavel.partner.network;

import com.taldavel.partner.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NoLoggedInclient {
    private static NoLoggedInclient restClient;
    private Retrofit retrofit;
    private Retrofit retrofitAuth;

    /**
     * Each call builds a fresh proxy over the cached Retrofit; webAuthServices() does the same
     * over the second client.
     */
    public static WebServices webServices() {
        return getNoLoggedInClient().getRetrofitInstance().create(WebServices.class);
    }

    public static WebServices webAuthServices() {
        return getNoLoggedInClient().getAuthRetrofitInstance().create(WebServices.class);
    }

    /**
     * The instance is created on first use and reused until destroyRestClient() clears it.
     */
    private static NoLoggedInclient getNoLoggedInClient() {
        if (restClient == null) {
            restClient = new NoLoggedInclient();
        }
        return restClient;
    }

    /**
     * Built once and then reused. Both Retrofit instances belong to the object that built them, so
     * they are rebuilt only after destroyRestClient().
     */
    private Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://generic-api.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit;
    }


    private Retrofit getAuthRetrofitInstance() {
        if (retrofitAuth== null) {
            retrofitAuth = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://generic-api.example/"))
                    .client(getAuthOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitAuth;
    }


    private OkHttpClient getOkHttpClient() {

        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(new HeaderAdder())
                .build();
    }

    private OkHttpClient getAuthOkHttpClient() {

        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HeaderAdder())
                .addInterceptor(new ConnectivityInterceptor())
                .build();
    }

    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("okhttp", message);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * Proxies already handed out keep the old clients; the next webServices() or webAuthServices()
     * call builds everything anew.
     */
    public static void destroyRestClient() {
        restClient = null;
    }

}
