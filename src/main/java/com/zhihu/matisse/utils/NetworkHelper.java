/*
 * Offers two static Android helpers: one reports whether any network is active, and the other
 * opens an email composer prefilled with a subject and body.
 */
package com.zhihu.matisse.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class NetworkHelper {

    public static boolean checkActiveNetwork(Context context) {

        // Starting false means a null context, a missing ConnectivityManager or no active network
        // all give false.
        boolean networkConnected = false;

        if (context != null) {

           final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // A network that is still connecting counts as connected.
                networkConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            }
        }
        return networkConnected;
    }
    public static void sendFacebookErrorEmail(Context context, String message, String subject){

        // SENDTO with a mailto URI limits handlers to email apps, and the chooser lets the user
        // pick one.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.fromParts("mailto", "contact@mail.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(intent, "Email"));

    }
}
