/*
 * Retrofit GET that fetches user grade ranks from a full URL given by the caller, along with
 * authorization, content-type, language and format headers.
 */
package com.cytavio.android.ui.repository.network

import com.cytavio.android.ui.register.model.UserGradeRankResponse

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface UserRanksApi {

    /**
     * Because encoded is true, p is sent as given, so the caller must URL-encode it first.
     */
    @GET
    fun getUserRanks(
        @Url url : String,
        @Header("Authorization") authorization : String,
        @Header("Content-Type") content_type : String,
        @Header("Accept-Language") lang : String,
        @Header("X-Content-Format") mobile : String,
        @Query(value = "p", encoded = true) param : String
    ) : Flowable<UserGradeRankResponse>
}
