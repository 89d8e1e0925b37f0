/*
 * Checks whether the app holds coarse or fine location permission and, when neither is held, shows
 * the system request for both, but at most once per process. Because the user answers later in the
 * activity's permission callback under LOCATION_PERMISSION_CODE, callers should read false as "not
 * granted yet" and call again afterwards.
 */
package com.cytavio.android.ui.home.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class LocationUtils {
    companion object {
        val LOCATION_PERMISSION_CODE = 1001
        // Permissions are only requested once per process
        private var askPermission = true


        fun permissionLocation(context: Context): Boolean {
            // Either permission counts as granted, so the request branch runs only when both
            // coarse and fine are denied.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if(askPermission){
                    ActivityCompat.requestPermissions(
                        context as Activity,
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                        LOCATION_PERMISSION_CODE
                    )
                    askPermission = false
                }
                return false
            } else {
                Log.d("PERMISSION", " GRANTED ACCESS_COARSE_FINE_LOCATION")
                return true
            }
        }
    }
}
