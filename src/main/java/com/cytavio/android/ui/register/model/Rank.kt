/*
 * Describes one rank: its application id, minimum experience, icon and translations. The nested
 * Icon and Translations default to empty instances.
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName("applicationId") var applicationId: Int = 0,
    @SerializedName("experienceMin") var experienceMin: Int = 0,
    @SerializedName("icon") var icon: Icon = Icon(),
    @SerializedName("id") var id: Int = 0,
    @SerializedName("translations") var translations: Translations = Translations()
)
