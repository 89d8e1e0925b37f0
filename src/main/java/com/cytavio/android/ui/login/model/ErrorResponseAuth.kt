/*
 * Wraps the errors array of a failed reply, and an absent array leaves an empty list.
 */
package com.cytavio.android.ui.login.model

import com.google.gson.annotations.SerializedName

data class ErrorResponseAuth(
    @SerializedName("errors")
    var errors: List<Error> = listOf()
)
