/*
 * Maps the delete-favorite reply: a success flag and an integer id.
 */
package com.dallevex.MPMhikesPresentation.network.Responses

import com.google.gson.annotations.SerializedName

class DeleteHikeFromFavoriteResponse( @SerializedName("success") var success: Boolean, @SerializedName("id") var id: Int)
