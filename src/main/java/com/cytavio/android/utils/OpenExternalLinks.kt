/*
 * Launches external apps through implicit intents: a phone call, a web page, map directions and a
 * mail compose screen. A helper also strips an http or https prefix from a URL. Only openWebPage
 * checks that some app can handle its intent before starting it, and only onCall checks a runtime
 * permission first.
 */
package com.cytavio.android.utils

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
                        // Checks the call permission.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                // Without CALL_PHONE, no call is placed; the permission is
                                // requested with request code 123. The context must be an Activity
                                // here or the cast throws, and calling onCall again after the
                                // grant is what places the call.
                                ActivityCompat.requestPermissions(activity as Activity,
                                                arrayOf(Manifest.permission.CALL_PHONE),
                                                123)
                        } else {
                                // ACTION_CALL dials immediately without showing the dialer first.
                                val callIntent = Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$numberPhone"))
                                activity.startActivity(callIntent)
                        }
                }

                fun openWebPage(activity: Context, url: String) {
                        var webUrl = Uri.parse(url)
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                webUrl = Uri.parse("http://$url")
                        }
                        val openHomePageIntent = Intent(Intent.ACTION_VIEW, webUrl).apply {
                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // resolveActivity returns null when no installed app handles the URL, and
                        // in that case nothing happens.
                        if (openHomePageIntent.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(openHomePageIntent)
                        }
                }


                fun openGoogleMaps(activity: Context, lat: Double, lng: Double) {
                        // No handler check is made here, so startActivity throws if nothing can
                        // open the URL; the same holds for openGmailApp.
                        val gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=$lat,$lng")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        activity.startActivity(mapIntent)
                }


                fun openGmailApp(activity: Context, email: String) {
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                        activity.startActivity(intent)

                }

                fun subString(url: String): String {
                        return if (url.startsWith("http://")) {
                                url.removePrefix("http://")
                        } else {
                                if (url.startsWith("https://")) {
                                        url.removePrefix("https://")
                                } else url
                        }

                }
        }
}
