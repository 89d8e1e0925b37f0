/*
 * Gson model of a login reply with a token, the user and any error texts. Since every field has a
 * default, keys missing from the JSON keep these values.
 */
package com.cytavio.android.ui.login.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AuthResponse(
    @SerializedName("token")
    var token: String = "",
    @SerializedName("user")
    var user: User = User(),
    @SerializedName("errors")
    var errors: ArrayList<Errors> = arrayListOf()
) : Serializable
