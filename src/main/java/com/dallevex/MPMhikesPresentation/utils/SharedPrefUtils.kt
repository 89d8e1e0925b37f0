/*
 * Saves the signed-in user as Gson JSON under one key of a private preferences file, reads it
 * back, and wipes the whole file on log out. One editor is made at construction and reused by
 * every write.
 */
package com.dallevex.MPMhikesPresentation.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.dallevex.MPMhikesPresentation.models.ConnectedUser

class SharedPrefUtils(myContext: Context) {

    private val namePreferences = "pref"
    private val preference: SharedPreferences = myContext.getSharedPreferences(namePreferences, Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = preference.edit()
    private val mConnectedUser = "CleUser"
    val gson: Gson = Gson()

    fun setUser(user: ConnectedUser?) {
        val json = gson.toJson(user)
        editor.putString(mConnectedUser, json)
        editor.apply()
    }

    fun getConnectedUser(): ConnectedUser? {
        val response = preference.getString(mConnectedUser, null)
        // With nothing stored, response is null and Gson returns null, so callers get no user
        // rather than an error.
        return gson.fromJson(response, ConnectedUser::class.java)
    }

    fun logOut() {
        editor.clear()
        // Unlike apply in setUser, commit writes the cleared file synchronously before returning.
        editor.commit()
    }
}
