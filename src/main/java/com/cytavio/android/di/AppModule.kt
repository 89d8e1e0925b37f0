/*
 * Supplies app-wide singletons built from the Application: a Glide RequestManager, an OkHttpClient
 * carrying the BackendHosts interceptor, and the launcher background drawable. The feature
 * modules' Retrofit builders take an OkHttpClient as their client, which this module can provide.
 */
package com.cytavio.android.di

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.cytavio.android.R
import com.dallevex.MPMhikesPresentation.network.BackendHosts
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class AppModule {

    /**
     * Glide.with on the Application ties requests to the app lifecycle, and the !! makes a null
     * Application fail with a NullPointerException.
     */
    @Singleton
    @Provides
    fun provideGlideInstance(application: Application?): RequestManager = Glide.with(application!!)

    @Singleton
    @Provides
    internal fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(BackendHosts()).build()
    }

    @Singleton
    @Provides
    fun provideAppDrawable(application: Application?): Drawable? = ContextCompat.getDrawable(application!!, R.drawable.ic_launcher_background)
}
