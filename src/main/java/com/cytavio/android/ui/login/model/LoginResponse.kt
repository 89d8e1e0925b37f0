/*
 * Gson maps the login reply's JSON keys onto these fields, covering both the token, rights and
 * user data and the error fields.
 */
package com.cytavio.android.ui.login.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor for Gson to use, and any
 * key missing from the reply keeps its default instead of becoming null.
 */
data class LoginResponse(
    @SerializedName("access_token")
    var accessToken: String = "",
    @SerializedName("expires_in")
    var expiresIn: Int = 0,
    @SerializedName("rights")
    var rights: Rightss = Rightss(),
    @SerializedName("success")
    var success: Int = 0,
    @SerializedName("user")
    var user: Users = Users(),
    @SerializedName("errors")
    var errors: ArrayList<Errors> = ArrayList(),
    @SerializedName("error")
    var error: String = "",
    @SerializedName("error_description")
    var errorDescription: String = ""
)
