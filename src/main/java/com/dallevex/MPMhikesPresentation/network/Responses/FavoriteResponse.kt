/*
 * Maps the add-favorite reply, parsing its favorite object into the inner Response class.
 */
package com.dallevex.MPMhikesPresentation.network.Responses

import com.google.gson.annotations.SerializedName

class FavoriteResponse(@SerializedName("favorite") var favorite: Response){

    inner class Response{
        @SerializedName("id")
        var user: Int? = null

        @SerializedName("objectType")
        var access_token: String? = null

        @SerializedName("objectId")
        var token_type: String? = null

        @SerializedName("userId")
        var refresh_token: Int? = null

    }
}
