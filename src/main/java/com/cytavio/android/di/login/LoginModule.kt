/*
 * Builds the login network layer as one Retrofit on BASE_URL, with Gson bodies and RxJava2 call
 * adapters over the injected OkHttpClient, and creates both LoginApi and LoginApiFacebook from it.
 * Every binding carries LoginScope, so each component with that scope holds one instance of each.
 */
package com.cytavio.android.di.login

import com.cytavio.android.ui.repository.network.LoginApi
import com.cytavio.android.ui.repository.network.LoginApiFacebook
import com.cytavio.android.utils.AppConstants
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class LoginModule {

    @LoginScope
    @Provides
    fun provideLoginApi(retrofit: Retrofit): LoginApi = retrofit.create(
        LoginApi::class.java
    )

    @LoginScope
    @Provides
    fun provideLoginApiWithFB(retrofit: Retrofit): LoginApiFacebook = retrofit.create(
        LoginApiFacebook::class.java
    )

    /**
     * Gson is the only converter, so every request body and response type goes through JSON.
     */
    @LoginScope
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
