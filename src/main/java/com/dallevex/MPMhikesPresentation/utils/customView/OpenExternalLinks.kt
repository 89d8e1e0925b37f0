/*
 * Static helpers that hand a phone number, web address, map destination or email address to
 * another app through implicit intents, plus a helper that strips an http or https scheme from a
 * link.
 */
package com.dallevex.MPMhikesPresentation.utils.customView

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class OpenExternalLinks {

    companion object {

        fun onCall(activity: Context, numberPhone: String) {

            //ask for the call permission if it is missing, otherwise call
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The call is not placed on this pass; only the permission is requested, with
                // request code 123. The cast means callers must pass an Activity, not any Context.
                ActivityCompat.requestPermissions(activity as Activity, arrayOf(Manifest.permission.CALL_PHONE), 123)
            } else {

                // ACTION_CALL dials at once without the dialer's confirmation, which is why
                // CALL_PHONE is checked first.
                val intent = Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$numberPhone"))
                activity.startActivity(intent)
            }
        }

        fun openWebPage(activity: Context, url: String) {

            var web = Uri.parse(url)

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                web = Uri.parse("http://$url")
            }

            val webIntent = Intent(Intent.ACTION_VIEW, web)
            // When no installed app handles the intent, nothing starts and nothing is shown.
            if (webIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(webIntent)
            }


        }

        fun openGoogleMaps(activity: Context, lat: Double, lng: Double) {

            // The coordinates go into the destination parameter as lat,lng, e.g. daddr=46.2,6.1.
            val gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=$lat,$lng")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

            activity.startActivity(mapIntent)

        }

        fun openGmailApp(activity: Context, email: String) {
            // SENDTO with a mailto URI lets only email apps answer the intent.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            activity.startActivity(emailIntent)
        }

        fun subString(url: String): String {
            var temp=url
             if (url.startsWith("http://")) {
                 temp =url.removePrefix("http://")
            } else if (url.startsWith("https://")) {
                 temp=url.removePrefix("https://")
            }
            return temp
        }
    }

}
