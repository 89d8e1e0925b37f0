/*
 * Carries a user's profile between JSON and Kotlin through Gson; every field has @Expose, so it
 * stays included when Gson skips fields without that annotation.
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so a no-argument constructor exists and keys missing from the JSON
 * keep these values.
 */
data class Users(
    @Expose
    @SerializedName("birthday")
    var birthday: Int = 0,
    @Expose
    @SerializedName("description")
    var description: String = "",
    @Expose
    @SerializedName("email")
    var email: String = "",
    @Expose
    @SerializedName("firstname")
    var firstname: String = "",
    @Expose
    @SerializedName("id")
    var id: Int = 0,
    @Expose
    @SerializedName("lastname")
    var lastname: String = "",
    @Expose
    @SerializedName("post_code")
    var postCode: String = "",
    @Expose
    @SerializedName("profile_picture")
    var profilePicture: String? = "",
    @Expose
    @SerializedName("sex")
    var sex: String = ""
)
