package com.cytavio.android.ui.login.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable lets this class travel in a Bundle or Intent; coverPicture defaults to a
 * serializable empty string.
 */
data class User(
    @SerializedName("coverPicture")
    var coverPicture: Any = "",
    @SerializedName("defaultEntity")
    var defaultEntity: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("firstName")
    var firstName: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("langId")
    var langId: Int = 0,
    @SerializedName("lastName")
    var lastName: String = "",
    @SerializedName("mail")
    var mail: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("profilePicture")
    var profilePicture: String = "",
    @SerializedName("sex")
    var sex: String = ""
) : Serializable
