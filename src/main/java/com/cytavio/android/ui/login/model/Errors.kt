/*
 * Serializable error entry read from the same text key as Error, held in AuthResponse.errors.
 */
package com.cytavio.android.ui.login.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Errors(
    @SerializedName("text")
    var errorDescription: String? = ""
) : Serializable
