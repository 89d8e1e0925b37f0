/*
 * Holds the reply to a password reset request, which Gson fills from the JSON keys error,
 * error_description and response.
 */
package com.cytavio.android.ui.lostpassword.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ResetPasswordResponse(
    @SerializedName("error")
    var error: String? = "",
    @SerializedName("error_description")
    var errorDescription: String? = "",
    @SerializedName("response")
    var response: Int = 0
) : Serializable
