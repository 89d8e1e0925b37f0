/*
 * Wraps the User read from the JSON key "user".
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.SerializedName

data class UserGradeRankResponse(

    @field:SerializedName("user")
    var user: User = User()
)
