/*
 * Holds the fields of a favorite to add, which Gson writes under the JSON keys objectId,
 * objectType and userid.
 */
package com.dallevex.MPMhikesPresentation.network.Models

import com.google.gson.annotations.SerializedName

class FavoriteModel( @SerializedName("objectId") var objectId: String,
                     @SerializedName("objectType") var objectType: String,
                     @SerializedName("userid") var userid: String
)
