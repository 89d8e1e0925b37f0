/*
 * Holds the parsed registration reply: the access token and its expiry, the user and rights, plus
 * two error fields.
 */
package com.cytavio.android.ui.register.model

import com.cytavio.android.ui.login.model.Rights
import com.google.gson.annotations.SerializedName

data class RegisterResponse (

    @SerializedName("access_token") var accessToken: String = "",
    @SerializedName("expires_in") var expiresIn: Int = 0,
    @SerializedName("user") var user: Users = Users(),
    @SerializedName("rights") var rights: Rights = Rights(),
    var error :String ="",
    var error_description:String = ""

)
