/*
 * Gson model of a token reply. On success it carries the access token, its expires_in lifetime,
 * rights and user. On failure it carries the error and error_description pair, which are nullable
 * because the JSON may send null.
 */
package com.cytavio.android.ui.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AuthentificationResponse(
    @SerializedName("access_token")
    @Expose
    var accessToken: String = "",
    @SerializedName("expires_in")
    @Expose
    var expiresIn: Int = 0,
    @SerializedName("rights")
    @Expose var rights: Rights = Rights(),
    @SerializedName("user")
    @Expose
    var user: User = User(),
    @SerializedName("error")
    var error: String? = "",
    @SerializedName("error_description")
    var errorDescription: String? = ""
) : Serializable
