/*
 * Binds the JSON key "1" to x1, defaulting to LanguageName().
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.SerializedName

data class Translations(

    @field:SerializedName("1")
    var x1: LanguageName = LanguageName()
)
