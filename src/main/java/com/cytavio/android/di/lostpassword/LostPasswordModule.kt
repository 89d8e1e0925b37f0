/*
 * Builds the lost-password network layer as a Retrofit on BASE_URL, with Gson and RxJava2 adapters
 * over the injected OkHttpClient, and creates ResetPasswordApi from it. Both bindings carry
 * LostPasswordScope, giving one instance each per scoped component.
 */
package com.cytavio.android.di.lostpassword

import com.cytavio.android.ui.repository.network.ResetPasswordApi
import com.cytavio.android.utils.AppConstants
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class LostPasswordModule {

    @LostPasswordScope
    @Provides
    fun provideResetPasswordApi(retrofit: Retrofit): ResetPasswordApi = retrofit.create(
        ResetPasswordApi::class.java
    )

    /**
     * Configured the same way as LoginModule's Retrofit, but a distinct instance for each
     * LostPasswordScope component.
     */
    @LostPasswordScope
    @Provides
    fun provideRetrofitInstance(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(AppConstants().BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }
}
