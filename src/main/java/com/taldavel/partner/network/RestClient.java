/*
 * Hands out WebServices proxies for several backend hosts from one lazily created shared
 * RestClient. Each public static factory goes through getRestClient, then through a getter that
 * builds the Retrofit for its host on first use and caches it in a field, and then calls create to
 * make a proxy. The general and auth Retrofits share a base URL and differ only in their OkHttp
 * chain: the auth one has no AuthInterceptor. destroyRestClient discards the shared instance, so
 * every Retrofit and OkHttpClient is rebuilt on the next factory call.
 */
package com.taldavel.partner.network;

import com.taldavel.partner.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    /**
     * One cached Retrofit per host or client type. Each stays null until its getter first runs and
     * is never reset on its own.
     */
    private Retrofit retrofit;
    private Retrofit retrofitAuth;
    private Retrofit retrofit_scratch_win;
    private Retrofit retrofit_wallet;
    private Retrofit retrofit_version;
    /**
     * Shared instance behind every static factory. It is null before the first call and again
     * after destroyRestClient.
     */
    private static RestClient restClient;

    /**
     * Returns a new proxy on every call; only the Retrofit beneath it is reused.
     */
    public static WebServices webServices() {
        return getRestClient().getRetrofitInstance().create(WebServices.class);
    }

    public static WebServices webServicesScratchwin() {
        return getRestClient().getScratchwinInstance().create(WebServices.class);
    }

    public static WebServices webServicesWallet() {
        return getRestClient().getWalletInstance().create(WebServices.class);
    }

    public static WebServices webServices_Version_check() {
        return getRestClient().getRetrofitInstance_Version_Check().create(WebServices.class);
    }

    /**
     * Uses the same base URL as webServices, but requests skip AuthInterceptor.
     */
    public static WebServices webAuthServices() {
        return getRestClient().getAuthRetrofitInstance().create(WebServices.class);
    }

    private static RestClient getRestClient() {
        if (restClient == null)
            restClient = new RestClient();
        return restClient;
    }

    /**
     * Builds the Retrofit on the first call and returns the cached one afterwards. The scratch,
     * wallet and version getters below follow the same pattern, each with its own base URL and
     * field.
     */
    private Retrofit getRetrofitInstance() {
        if(retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://vendor.partnerhub.example/api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit;
    }

    private Retrofit getScratchwinInstance() {
        if(retrofit_scratch_win == null) {
            retrofit_scratch_win = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://reward-api.partnerhub.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit_scratch_win;
    }

    private Retrofit getWalletInstance() {
        if(retrofit_wallet == null) {
            retrofit_wallet = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://partner-wallet-api.partnerhub.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit_wallet;
    }

    private Retrofit getRetrofitInstance_Version_Check() {
        if(retrofit_version == null) {
            retrofit_version = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://version-api.partnerhub.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit_version;
    }

    private Retrofit getAuthRetrofitInstance() {
        if(retrofitAuth == null) {
            retrofitAuth = new Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://vendor.partnerhub.example/api/"))
                    .client(getAuthOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitAuth;
    }

    /**
     * Runs once per Retrofit, so each host gets its own OkHttpClient. OkHttp runs application
     * interceptors in the order they are added: ConnectivityInterceptor first, then HeaderAdder,
     * then AuthInterceptor.
     */
    private OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(new HeaderAdder())
                .addInterceptor(new AuthInterceptor())
                .build();
    }

    /**
     * Here HeaderAdder runs before ConnectivityInterceptor, the reverse of getOkHttpClient, and
     * AuthInterceptor is left out.
     */
    private OkHttpClient getAuthOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HeaderAdder())
                .addInterceptor(new ConnectivityInterceptor())
                .build();
    }

    private HttpLoggingInterceptor getHttpLoggingInterceptor(){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("okhttp",message);
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    /**
     * Clears only the static reference. Proxies already handed out keep using the old Retrofit and
     * its client.
     */
    public static void destroyRestClient() {
        restClient = null;
    }
}
