/*
 * Wraps one image URL, read from the JSON key "url"; it is empty by default.
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.SerializedName

data class Icon(
    @SerializedName("url") var url: String = ""
)
