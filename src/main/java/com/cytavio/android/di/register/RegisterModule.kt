/*
 * Builds the registration network layer from two Retrofit instances over the same injected
 * OkHttpClient. The unqualified one, on BASE_URL_V3, serves RegisterApi and EditProfileApi, and
 * the "new_base_url" one, on BASE_URL, serves UserRanksApi. Every binding carries RegisterScope.
 */
package com.cytavio.android.di.register

import com.cytavio.android.ui.repository.network.EditProfileApi
import com.cytavio.android.ui.repository.network.RegisterApi
import com.cytavio.android.ui.repository.network.UserRanksApi
import com.cytavio.android.utils.AppConstants
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class RegisterModule {

    @RegisterScope
    @Provides
    fun provideRegisterApi(retrofit: Retrofit): RegisterApi = retrofit.create(
       RegisterApi::class.java
    )

    @RegisterScope
    @Provides
    fun provideEditProfileApi(retrofit: Retrofit): EditProfileApi = retrofit.create(
        EditProfileApi::class.java
    )

    @RegisterScope
    @Provides
    fun provideUserRanksApi(@Named("new_base_url") retrofit: Retrofit): UserRanksApi = retrofit.create(
        UserRanksApi::class.java
    )

    /**
     * The unqualified Retrofit, which RegisterApi and EditProfileApi receive, on BASE_URL_V3. Their
     * String parts (the credentials) go out as plain text.
     */
    @RegisterScope
    @Provides
    fun provideRetrofitInstance(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit tries converters in the order they are added, so Scalars must come before Gson.
        // Gson accepts any type and would otherwise JSON-encode Strings with quotes.
        return Retrofit.Builder()
            .baseUrl(AppConstants().BASE_URL_V3)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * The qualifier keeps this second Retrofit distinct within the component. It has no Scalars
     * converter, so Gson handles every body.
     */
    @RegisterScope
    @Provides
    @Named("new_base_url")
    fun provideRetrofitInstanceGrade(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(AppConstants().BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }
}
