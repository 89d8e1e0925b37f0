/*
 * Holds one application's experience value and rank, mapped from the JSON keys applicationId,
 * experience and rank.
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.SerializedName

data class ApplicationExperience(
    @SerializedName("applicationId")
    var applicationId: Int = 0,
    @SerializedName("experience")
    var experience: Int = 0,
    @SerializedName("rank")
    var rank: Rank = Rank()
)
