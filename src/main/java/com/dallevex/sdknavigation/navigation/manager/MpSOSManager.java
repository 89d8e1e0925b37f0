/*
 * Supplies emergency-number data: a list of countries parsed from a bundled JSON asset, and a
 * stored integer index for each key the caller chooses. getINSTANCE must run first, because it
 * sets the static context and preferences that every other method uses. Each call to it replaces
 * them with those of the latest caller.
 */
package com.dallevex.sdknavigation.navigation.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dallevex.sdknavigation.navigation.models.MpSosCountry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MpSOSManager {

    private static MpSOSManager INSTANCE;
    private static Context context;
    private static SharedPreferences prefs;

    public static MpSOSManager getINSTANCE(Context mContext) {
        context = mContext;
        prefs = mContext.getApplicationContext().getSharedPreferences("sosSharedPreferences", Context.MODE_PRIVATE);
        if (INSTANCE != null) {
            return INSTANCE;
        }
        return INSTANCE = new MpSOSManager();
    }


    public void saveIndexSosCountryInShared(int index, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, index);
        // commit writes synchronously, so the index is on disk when this method returns.
        editor.commit();
    }


    /**
     * Returns -1 when nothing has been saved under the key.
     */
    public int retrieveSosCountryFromShared(String key) {
        return prefs.getInt(key, -1);
    }


    /**
     * Expects an object whose "Country" array holds entries with "Name" and "EmergencyNumber"
     * strings. On a JSONException, the countries parsed up to that point are returned.
     */
    public ArrayList<MpSosCountry> getSOSCountryList() {
        ArrayList<MpSosCountry> formParKeysList = new ArrayList<MpSosCountry>();
        ArrayList<MpSosCountry> formList = new ArrayList<MpSosCountry>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray contactArray = obj.getJSONArray("Country");
            for (int i = 0; i < contactArray.length(); i++) {
                JSONObject jsonObject = contactArray.getJSONObject(i);
                Log.d("Name-->", jsonObject.getString("Name"));
                String name = jsonObject.getString("Name");
                String code = jsonObject.getString("EmergencyNumber");
                MpSosCountry country = new MpSosCountry(name, code);
                formParKeysList.add(country);
            }
            Log.i("formList", "==>" + formList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return formParKeysList;
    }


    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. Returns
     * null if the asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = context.getResources().getAssets().open("Emergency_Number.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            Log.i("Emergency_Number", "==>" + json);

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
