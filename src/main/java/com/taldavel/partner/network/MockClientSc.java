/*
 * Builds and caches two Retrofit clients for WebServices behind one lazily created static
 * instance. webServices() uses a chain that checks connectivity, adds headers, refreshes tokens
 * and retries once on a 401, then logs. webAuthServices() targets a different host and leaves out
 * the refresh step. Each Retrofit is created on first use and reused until destroyRestClient()
 * drops the instance.
 */
package com.taldavel.partner.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MockClientSc {

    private static MockClientSc mockClientSc;
    public static String baseUrl;
    private Retrofit retrofit;
    private Retrofit retrofitAuth;

    /**
     * Retrofit.create returns a new proxy on each call, but every proxy shares the cached Retrofit
     * and its OkHttpClient.
     */
    public static WebServices webServices() {
        return getRestClient().getRetrofitInstance().create(WebServices.class);
    }
    public static WebServices webAuthServices() {
        return getRestClient().getAuthRetrofitInstance().create(WebServices.class);
    }

    /**
     * Creates the instance on first call; later calls return that same object until
     * destroyRestClient() sets it back to null.
     */
    private static MockClientSc getRestClient() {
        if (mockClientSc == null) {
            mockClientSc= new MockClientSc();
        }
        return mockClientSc;
    }

    private Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://mock-server.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit;
    }


    private Retrofit getAuthRetrofitInstance() {
        if (retrofitAuth == null) {
            retrofitAuth = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://vendor.example/api/"))
                    .client(getAuthOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitAuth;
    }


    /**
     * OkHttp runs application interceptors in the order added. So AuthInterceptor sees the request
     * after HeaderAdder has set Authorization, and its retry swaps that header for the new token.
     * Logging comes last, so it records the final request.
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
     * AuthInterceptor is not in this chain, so a 401 here comes back to the caller unchanged.
     * HeaderAdder runs before ConnectivityInterceptor in this client.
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
     * Proxies already handed out keep the old clients. The next webServices() or webAuthServices()
     * call builds new Retrofit and OkHttp objects.
     */
    public static void destroyRestClient() {
        mockClientSc = null;
    }

}
