/*
 * Maps the favorites-list reply into a pagination block and a list of results, one entry for each
 * favorite. Every nested field is nullable and starts as null, so a key missing from the JSON
 * leaves its field null.
 */
package com.dallevex.MPMhikesPresentation.network.Responses

import com.google.gson.annotations.SerializedName

class GetFavoritesListResponse(
    @SerializedName("pagination") var pagination: PaginationModel,
    @SerializedName("results") var results: List<ResultsModel>)
{
    /**
     * Paging data: nextPage and previousPage hold page numbers, and the two Url fields hold the
     * matching links.
     */
    inner class PaginationModel{
        @SerializedName("count")
        var count: Int? = null

        @SerializedName("currentPage")
        var currentPage: String? = null

        @SerializedName("filters")
        var filters: List<String>? = null

        @SerializedName("limit")
        var limit: Int?= null

        @SerializedName("nextPage")
        var nextPage: Int?= null

        @SerializedName("nextPageUrl")
        var nextPageUrl: String?= null

        @SerializedName("order")
        var order: Int? = null

        @SerializedName("pages")
        var pages: Int? = null

        @SerializedName("previousPage")
        var previousPage: Int? = null

        @SerializedName("previousPageUrl")
        var previousPageUrl: String? = null
    }

    /**
     * One favorite: its own numeric id, the object it points to (objectId and objectType) and the
     * owning user's id.
     */
    inner class ResultsModel{

        @SerializedName("id")
        var id: Int? = null

        @SerializedName("objectId")
        var objectId: String? = null

        @SerializedName("objectType")
        var objectType: String? = null

        @SerializedName("userId")
        var userId: Int? = null

    }

}
