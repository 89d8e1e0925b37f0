/*
 * Holds the parsed profile-edit reply: a success flag, a new access token and its expiry, the
 * user, rights, and error text.
 */
package com.cytavio.android.ui.register.model

import com.cytavio.android.ui.login.model.Rights
import com.google.gson.annotations.SerializedName

data class EditProfileResponse(
    @SerializedName("success") var success: Int = 0,
    @SerializedName("access_token") var accessToken: String = "",
    @SerializedName("expires_in") var expiresIn: Int = 0,
    @SerializedName("user") var user: Users = Users(),
    @SerializedName("rights") var rights: Rights = Rights(),
    var error: String = "",
    var error_description: String = ""
)
