package com.dallevex.MPMhikesPresentation.detailsHike.weather.Retrofit;

import com.dallevex.MPMhikesPresentation.network.BackendHosts;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The weather web service's Retrofit (Gson, RxJava 2 calls). Its host goes through
 * {@link BackendHosts}, which the details screen loads before the first call.
 */
public class RetrofitClient {

    /**
     * Retrofit requires a base URL that ends in "/". Relative paths in the service interface
     * resolve against it.
     */
    private static final String BASE_URL = "https://api.openweathermap.org/data/2.5/";
    private static Retrofit instance;

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized Retrofit getInstance() {
        if (instance == null) {
            // The single client routes every weather request through the BackendHosts interceptor.
            instance = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient.Builder().addInterceptor(new BackendHosts()).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return instance;
    }
}
