/*
 * Declares the Retrofit call that registers a user through a multipart POST to subscribe.php and
 * emits the parsed RegisterResponse through an RxJava Flowable.
 */
package com.cytavio.android.ui.repository.network

import com.cytavio.android.ui.register.model.RegisterResponse

import io.reactivex.Flowable

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface RegisterApi {

    /**
     * Only the two password entries and the picture are body parts; the rest go in the query
     * string. Birthday is a Long here, and the unnamed picture part must carry its own form name.
     */
    @Multipart
    @POST("subscribe.php")
    fun registerUser(@Query("email") email : String,
                     @Query("firstname") firstname: String,
                     @Query("lastname") lastname: String,
                     @Part("plainPassword[first]") plainPassword_first : String,
                     @Part("plainPassword[second]") plainPassword_second : String,
                     @Query("lang") lang : String,
                     @Query("post-code") post_code : String,
                     @Query("sex") sex : String,
                     @Query("birthday") birthday : Long,
                     @Query("entity-id") entity_id : String,
                     @Part profile_picture : MultipartBody.Part) : Flowable<RegisterResponse>

}
