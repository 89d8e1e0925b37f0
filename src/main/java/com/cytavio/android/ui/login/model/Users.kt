/*
 * Holds a user record read from JSON by Gson, with each property taken from the key named in its
 * SerializedName. Every parameter has a default, so Kotlin emits a no-argument constructor and
 * Gson keeps these defaults for keys missing from the JSON.
 */
package com.cytavio.android.ui.login.model

import com.google.gson.annotations.SerializedName

data class Users(
    @SerializedName("birthday")
    var birthday : Int = 0,
    @SerializedName("description")
    var description : String = "",
    @SerializedName("email")
    var email : String  = "",
    @SerializedName("firstname")
    var firstname : String  = "",
    @SerializedName("id")
    var id : Int  = 0,
    @SerializedName("lastname")
    var lastname : String  = "",
    @SerializedName("post_code")
    var postCode : String = ""  ,
    @SerializedName("profile_picture")
    var profilePicture : String? = null,
    @SerializedName("sex")
    var sex : String  = ""
)
