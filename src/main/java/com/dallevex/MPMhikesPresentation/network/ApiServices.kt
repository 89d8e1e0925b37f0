/*
 * Retrofit description of a user's favorites under an entity: list them, delete one by id, or add
 * one with PUT. In each call, entity_id and user_id fill the path and the token goes out as the
 * Authorization header. Each method returns a Retrofit Call, which sends nothing until the caller
 * executes or enqueues it.
 */
package com.dallevex.MPMhikesPresentation.network

import com.dallevex.MPMhikesPresentation.network.Requests.FavoriteRequest
import com.dallevex.MPMhikesPresentation.network.Responses.DeleteHikeFromFavoriteResponse
import com.dallevex.MPMhikesPresentation.network.Responses.FavoriteResponse
import com.dallevex.MPMhikesPresentation.network.Responses.GetFavoritesListResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The token is sent exactly as given, so any scheme prefix must already be part of it. Only
 * addHikeToFavorite declares JSON Accept and Content-type headers, and its FavoriteRequest body is
 * nullable.
 */
interface ApiServices {

    //GET FAVORITE
    @GET("{entity_id}/user/{user_id}/favorite")
    fun getFavoritesList(@Header("Authorization") token: String, @Path("entity_id") entity_id:String, @Path("user_id") user_id:String):
            Call<GetFavoritesListResponse>

    //DELETE FAVORITE
    @DELETE("{entity_id}/user/{user_id}/favorite/{favorite_id}")
    fun deleteHikeFromFavorite(@Header("Authorization") token: String,  @Path("entity_id") entity_id:String, @Path("user_id") user_id:String, @Path("favorite_id") favorite_id:String):
            Call<DeleteHikeFromFavoriteResponse>

    //PUT FAVORITE
    @Headers("Accept: application/json", "Content-type:application/json")
    @PUT("{entity_id}/user/{user_id}/favorite")
    fun addHikeToFavorite(@Header("Authorization") token: String, @Path("entity_id") entity_id:String, @Path("user_id") user_id:String, @Body favoriteRequest: FavoriteRequest?):
            Call<FavoriteResponse>
}
