/*
 * One error message read from the JSON text key, held in the list in ErrorResponseAuth.
 */
package com.cytavio.android.ui.login.model

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("text")
    var text: String = ""
)
