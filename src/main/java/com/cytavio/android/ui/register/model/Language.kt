/*
 * Describes one language entry: its code, description, flag code and numeric id, each mapped from
 * a JSON key of the same name.
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("code") var code: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("flagCode") var flagCode: String = "",
    @SerializedName("id") var id: Int = 0
)
