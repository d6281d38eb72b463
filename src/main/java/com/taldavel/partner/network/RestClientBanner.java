/*
 * Serves WebServices proxies for the banner endpoints from one lazily created shared instance.
 * Each static factory fetches that instance, which builds its Retrofit on first use and caches it;
 * create then makes a new proxy on each call. The two OkHttp chains differ only in
 * AuthInterceptor. In both chains the logging interceptor is added last, so it sees each request
 * after the earlier interceptors have run.
 */
package com.taldavel.partner.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same lazy-singleton layout as RestClient, with both instances on the banner host. Unlike
 * RestClient, both clients here log at BASIC level.
 */
public class RestClientBanner {
    private Retrofit retrofit;
    private Retrofit retrofitAuth;
    /**
     * Null until the first factory call and again after destroyRestClient, which forces both
     * Retrofits to be rebuilt.
     */
    private static RestClientBanner restClient;

    public static WebServices webServices() {
        return getRestClient().getRetrofitInstance().create(WebServices.class);
    }

    /**
     * Requests through this proxy pass through HeaderAdder and ConnectivityInterceptor, but not
     * AuthInterceptor.
     */
    public static WebServices webAuthServices() {
        return getRestClient().getAuthRetrofitInstance().create(WebServices.class);
    }

    private static RestClientBanner getRestClient() {
        if (restClient == null)
            restClient = new RestClientBanner();
        return restClient;
    }

    private Retrofit getRetrofitInstance() {
        if(retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://banner-api.partnerhub.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit;
    }


    private Retrofit getAuthRetrofitInstance() {
        if(retrofitAuth == null) {
            retrofitAuth = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://banner-api.partnerhub.example/"))
                    .client(getAuthOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitAuth;
    }

    /**
     * Builds a new client on each call, so the two Retrofits never share an OkHttpClient. Both
     * timeouts are 60 seconds.
     */
    private OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(new HeaderAdder())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(getHttpLoggingInterceptor())
                .build();
    }

    private OkHttpClient getAuthOkHttpClient() {
        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HeaderAdder())
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(getHttpLoggingInterceptor())
                .build();
    }

    /**
     * Uses the library's default logger rather than the app's Log wrapper. BASIC logs only the
     * request and response lines, without headers or bodies.
     */
    private HttpLoggingInterceptor getHttpLoggingInterceptor(){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logging;
    }

    /**
     * Proxies already returned keep their old Retrofit; only later factory calls see a new one.
     */
    public static void destroyRestClient() {
        restClient = null;
    }
}
