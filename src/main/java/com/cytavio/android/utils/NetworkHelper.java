/*
 * Static helpers for connectivity and support mail: one asks the system ConnectivityManager
 * whether a network is active, and the other opens an email chooser prefilled with a subject and
 * body.
 */
package com.cytavio.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class NetworkHelper {

    public static boolean checkActiveNetwork(Context context){

        // Starts false, so a null context, a missing ConnectivityManager or no active network all
        // give false; a network that is still connecting counts as active.
        boolean active = false;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                NetworkInfo ni = cm.getActiveNetworkInfo();

                if (ni != null) {
                    active = ni.isConnectedOrConnecting();
                }
            }

        }

        return active;
    }

    /**
     * send an email to report the facebook error.
     */
    public static void sendFacebookErrorEmail(Context context, String message, String subject) {

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@mail.example", null));

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);

        // The chooser lets the user pick a mail app each time; unlike checkActiveNetwork, a null
        // context is not checked here.
        context.startActivity(Intent.createChooser(emailIntent, "Email"));
    }
}
