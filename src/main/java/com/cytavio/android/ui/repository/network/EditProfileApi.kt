/*
 * Declares the Retrofit call that posts a profile update to updateUserInfos.php and returns the
 * parsed EditProfileResponse as an RxJava Flowable.
 */
package com.cytavio.android.ui.repository.network

import com.cytavio.android.ui.register.model.EditProfileResponse

import io.reactivex.Flowable

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface EditProfileApi {

    /**
     * Token, passwords and picture go in the multipart body; every other field is sent in the URL
     * query string. The picture part is unnamed, so the MultipartBody.Part passed in must carry
     * its own form name.
     */
    @Multipart
    @POST("updateUserInfos.php")
    fun editProfileUser(@Part("access-token")  accessToken : String,
                  @Part("current-password") currentPassword : String,
                  @Part("new-password") newPassword : String,
                  @Query("email") email : String,
                  @Query("first-name") firstName : String,
                  @Query("last-name") lastName : String,
                  @Query("notification") notification : Boolean,
                  @Query("entity-id") entityId : String,
                  @Query("post-code") postCode : String,
                  @Query("birthday") birthday : String,
                  @Query("sex") sex : String,
                  @Query("description") description : String,
                  @Part profile_picture : MultipartBody.Part,
                  @Query("lang") lang : String,
                  @Query("country") country: String) : Flowable<EditProfileResponse>

}
