/*
 * Two static Android helpers: one reports whether the device has an active network that is
 * connected or still connecting, and the other opens an email chooser for the app's contact
 * address with a caller-given subject and body.
 */
package com.dallevex.MPMhikesPresentation.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class NetworkHelper {


    public static boolean checkActiveNetwork(Context mContext) {
        // The result starts false and becomes true only if a context, a ConnectivityManager and an
        // active network all exist. A network that is still connecting counts as available.
        boolean isNetworkAvailable = false;
        if (mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // test for connection
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    isNetworkAvailable = activeNetworkInfo.isConnectedOrConnecting();
                }
            }
        }

        return isNetworkAvailable;
    }

    public static void sendFacebookErrorEmail(Context mCtx, String body_error, String subject_error) {

        String APPLICATION_EMAIL = "contact@hikes.example";

        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", APPLICATION_EMAIL, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject_error );
        intent.putExtra(Intent.EXTRA_TEXT, body_error);
        mCtx.startActivity(Intent.createChooser(intent, "Email"));
    }

}
