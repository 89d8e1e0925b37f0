package com.cytavio.android.ui.login.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable lets this class travel in a Bundle or Intent. It only works while coverPicture
 * holds a serializable value, because a bare Any() is not serializable and would make writing
 * fail.
 */
data class User(
    @SerializedName("coverPicture")
    var coverPicture: Any = Any(),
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
