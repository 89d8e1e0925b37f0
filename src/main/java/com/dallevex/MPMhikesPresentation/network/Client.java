package com.dallevex.MPMhikesPresentation.network;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The REST back end of the favourites: a Retrofit (Gson) on the trail service's API, its host
 * pointed by {@link BackendHosts} where the asset says so.
 */
public class Client {

    private static final String BASE_URL = "https://pro.trailservice.example/api/";
    private static Client instance;

    private final ApiServices service;

    public Client(Context context) {
        // Building the interceptor loads the asset mapping, so the rewrite is in place before the
        // first request.
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(new BackendHosts(context)).build();
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(http)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiServices.class);
    }

    /** The client kept for the app; the first call keeps the one it is called on. */
    public synchronized Client getInstance(Context context) {
        // The first Client this is called on is kept. Later calls get that one back, whichever
        // instance or context they pass.
        if (instance == null) {
            instance = this;
        }
        return instance;
    }

    public ApiServices getService() {
        return service;
    }
}
