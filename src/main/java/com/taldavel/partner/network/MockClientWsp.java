/*
 * Supplies WebServices proxies from two Retrofit clients that point at the same host but differ in
 * their interceptor chains. Both clients live on one static instance created on first use. The
 * main client checks connectivity, adds headers, refreshes tokens and retries once on a 401, and
 * logs request lines. The auth client adds headers and checks connectivity but does no token
 * refresh. Each Retrofit is built lazily and kept until destroyRestClient() drops the instance.
 */
package com.taldavel.partner.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MockClientWsp {

    private static MockClientWsp mockClientWsp;
    public static String baseUrl;
    private Retrofit retrofit;
    private Retrofit retrofitAuth;

    /**
     * A new proxy is made per call over the cached Retrofit, so callers may hold or discard it
     * freely.
     */
    public static WebServices webServices() {
        return getRestClient().getRetrofitInstance().create(WebServices.class);
    }
    public static WebServices webAuthServices() {
        return getRestClient().getAuthRetrofitInstance().create(WebServices.class);
    }

    /**
     * The instance is created on first use and returned on every later call until
     * destroyRestClient() clears it.
     */
    private static MockClientWsp getRestClient() {
        if (mockClientWsp == null) {
            mockClientWsp= new MockClientWsp();
        }
        return mockClientWsp;
    }

    private Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://wsp-api.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit;
    }


    /**
     * Same base URL as the main client; only the OkHttp chain behind it differs.
     */
    private Retrofit getAuthRetrofitInstance() {
        if (retrofitAuth == null) {
            retrofitAuth = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://wsp-api.example/"))
                    .client(getAuthOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitAuth;
    }


    /**
     * Interceptors run in the order added. HeaderAdder sets Authorization before AuthInterceptor
     * can replace it with a refreshed token, and the logging interceptor last sees the request
     * actually sent.
     */
    private OkHttpClient getOkHttpClient() {

        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(new HeaderAdder())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(getHttpLoggingInterceptor()) //logging interceptor should always be the final one, after all interceptor logic
                .build();
    }

    /**
     * Without AuthInterceptor, a 401 from these calls reaches the caller as is, with no token
     * refresh attempted.
     */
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
     * BASIC level logs only the request and response lines, without headers or bodies.
     */
    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    /**
     * Only the static reference is cleared. Proxies made earlier still use the old clients, while
     * new calls rebuild everything.
     */
    public static void destroyRestClient() {
        mockClientWsp = null;
    }

}
