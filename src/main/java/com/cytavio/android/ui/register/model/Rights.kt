/*
 * Gson binds each flag to the JSON key named in its @SerializedName, and every flag defaults to
 * false.
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.SerializedName

data class Rights(

    @field:SerializedName("canDownloadHikes")
    var canDownloadHikes: Boolean = false,

    @field:SerializedName("canTestHikes")
    var canTestHikes: Boolean = false,

    @field:SerializedName("canUseMobileEditor")
    var canUseMobileEditor: Boolean = false
)
