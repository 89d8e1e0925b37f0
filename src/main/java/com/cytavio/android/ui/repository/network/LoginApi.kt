/*
 * Retrofit login call: the caller supplies the full endpoint URL through @Url, content-type and
 * language headers, and a serialized request body; the auth response arrives as a Flowable.
 */
package com.cytavio.android.ui.repository.network

import com.cytavio.android.ui.login.model.AuthRequestBody
import com.cytavio.android.ui.login.model.AuthResponse

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginApi {

    @POST
    fun login(@Url url : String,
              @Header("Content-Type") content_type : String,
              @Header("Accept-Language") lang : String,
              @Body authRequestBody: AuthRequestBody):Flowable<AuthResponse>

}
