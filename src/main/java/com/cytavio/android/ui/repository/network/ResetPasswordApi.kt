/*
 * Retrofit password-reset request that sends every value as a query parameter with no body; the
 * leading slash resolves the path against the base URL's host root.
 */
package com.cytavio.android.ui.repository.network

import com.cytavio.android.ui.lostpassword.model.ResetPasswordResponse

import io.reactivex.Flowable

import retrofit2.http.POST
import retrofit2.http.Query

interface ResetPasswordApi {

    @POST("/api/lost_Password.php")
    fun resetPassword(
        @Query("email") email : String,
        @Query("appName") appName : String,
        @Query("lang") lang : String,
        @Query("entity-id") entity : String
    ) : Flowable<ResetPasswordResponse>
}
