/*
 * Pairs a Language with a name, read from matching JSON keys.
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.SerializedName

data class LanguageName(
    @SerializedName("language")
    var language: Language = Language(),
    @SerializedName("name")
    var name: String = ""
)
