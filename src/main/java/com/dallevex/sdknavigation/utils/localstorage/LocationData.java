/*
 * Persists a list of Location objects as one Gson JSON string in the app's default shared
 * preferences, under the key "location", and reads it back. setList serializes the list and hands
 * the string to set, which does the write. getList and getStringList read that same key.
 */
package com.dallevex.sdknavigation.utils.localstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Stores a list of locations as JSON in the default shared preferences.
 */

public class LocationData {
    public static final String LOCALDATA = "localData";

    static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static void setList(ArrayList<Location> arr, Context context) {
        Gson gson = new Gson();
        String json = gson.toJson(arr);
        set(json, context);
    }

    public static void set(String value, Context context) {
        // commit writes the change synchronously before returning.
        getEditor(context).putString("location", value).commit();
    }

    public static ArrayList<Location> getList(Context context) {
        ArrayList<Location> arr = new ArrayList<>();
        Gson gson = new Gson();
        String data = getPreferences(context).getString("location", null);
        if(data != null) {
            // The anonymous TypeToken keeps the generic element type, so Gson rebuilds Location
            // elements. When no value is stored, the empty list from above is returned.
            Type type = new TypeToken<ArrayList<Location>>() {
            }.getType();
            arr = gson.fromJson(data, type);
        }
        return arr;
    }
    public static String getStringList(Context context) {
        // Returns an empty string when nothing has been stored yet.
        String data = "";
        String lc = getPreferences(context).getString("location", null);
        if(lc != null) {
            data = lc;
        }
        return data;
    }

}
