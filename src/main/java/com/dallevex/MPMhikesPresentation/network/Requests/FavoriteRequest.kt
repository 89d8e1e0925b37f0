/*
 * Wraps a FavoriteModel under the JSON key favorite; addHikeToFavorite sends it as its body.
 */
package com.dallevex.MPMhikesPresentation.network.Requests

import com.google.gson.annotations.SerializedName
import com.dallevex.MPMhikesPresentation.network.Models.FavoriteModel

class FavoriteRequest( @SerializedName("favorite") var favorite: FavoriteModel)
