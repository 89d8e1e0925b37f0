/*
 * Declares, for Retrofit, the Facebook login request: a POST to a URL given on each call, answered
 * as an RxJava Flowable of LoginResponse.
 */
package com.cytavio.android.ui.repository.network

import com.cytavio.android.ui.login.model.LoginResponse

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LoginApiFacebook {

    /**
     * Retrofit rejects a form-encoded method that has no Field, and the access token is the only
     * one here, so it travels in the body while all the other values go in the query string.
     */
    @FormUrlEncoded
    @POST
    fun loginWithFacebook(@Url url : String,
                          @Query("email") email : String,
                          @Query("firstname") firstname : String,
                          @Query("lastname") lastname : String,
                          @Query("facebook-id") accountId : String,
                          @Field("facebook-token") accessToken : String,
                          @Query("entity-id") entityId : String,
                          @Query("lang") lang : String) : Flowable<LoginResponse>

}
