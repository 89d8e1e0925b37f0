package com.cytavio.android.base;

import android.util.Log;

import androidx.annotation.Nullable;

import com.cytavio.android.di.DaggerAppComponent;
import com.dallevex.MPMhikesPresentation.network.BackendHosts;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The application: builds the Dagger graph that injects the activities and fragments, points the
 * REST calls at the back end named by the host mapping, and records the analytics events.
 */
public class MhikesApplication extends DaggerApplication {

    private static final String TAG = "Analytics";

    private static MhikesApplication instance;

    /** The device country at the last start of the splash screen. */
    public static String myStateLang = "";

    /** The running application; an instance without context before it has started. */
    public static MhikesApplication getInstance() {
        if (instance == null) {
            instance = new MhikesApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before the other steps, so getInstance called during them returns this rather than a
        // new, contextless instance.
        instance = this;
        // Runs before super.onCreate, where DaggerApplication injects, so the host mapping is set
        // up before anything is injected.
        BackendHosts.init(this);
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Builds a fresh component on every call, with this application bound into it.
        return DaggerAppComponent.builder().application(this).build();
    }

    /**
     * Records one analytics event. It uses no context, so an instance created with new (the
     * splash and home screens make their own) records as the running application does.
     */
    public void trackEvent(@Nullable String category, @Nullable String action, @Nullable String label) {
        Log.i(TAG, "event category=" + category + " action=" + action + " label=" + label);
    }
}
