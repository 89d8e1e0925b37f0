/*
 * Holds a user profile as Gson reads it, with each property bound to its JSON key by
 * @SerializedName and nesting the Rights flags and a UserRank object.
 */
package com.cytavio.android.ui.register.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a missing key leaves 0, an empty string or a new nested object;
 * coverPicture is typed Any, so its JSON shape is not fixed here.
 */
data class User(

    @field:SerializedName("birthDate")
    var birthDate: Int = 0,

    @field:SerializedName("coverPicture")
    var coverPicture: Any = Any(),

    @field:SerializedName("defaultEntity")
    var defaultEntity: String = "",

    @field:SerializedName("description")
    var description: String = "",

    @field:SerializedName("firstName")
    var firstName: String = "",

    @field:SerializedName("id")
    var id: Int = 0,

    @field:SerializedName("langId")
    var langId: Int = 0,

    @field:SerializedName("lastName")
    var lastName: String = "",

    @field:SerializedName("nickname")
    var nickname: String = "",

    @field:SerializedName("postCode")
    var postCode: String = "",

    @field:SerializedName("profilePicture")
    var profilePicture: String = "",

    @field:SerializedName("rights")
    var rights: Rights = Rights(),

    @field:SerializedName("sex")
    var sex: String = "",

    @field:SerializedName("userRanks")
    var userRanks: UserRank = UserRank()
)
