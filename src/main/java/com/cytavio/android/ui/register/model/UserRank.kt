/*
 * Binds the JSON key "86" to x86, an ApplicationExperience.
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.SerializedName

data class UserRank(

    @field:SerializedName("86")
    var x86: ApplicationExperience = ApplicationExperience()
)
