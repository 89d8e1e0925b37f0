package com.cytavio.android.ui.login.model

import com.google.gson.annotations.SerializedName

/**
 * JSON body of the e-mail login call.
 */
data class AuthRequestBody(
    @SerializedName("email")
    var email: String = "",
    @SerializedName("password")
    var password: String = ""
)
