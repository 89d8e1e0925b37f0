package com.dallevex.sdknavigation.navigation.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dallevex.sdknavigation.R;

/**
 * Sends the SOS text (the walker's position) by SMS, the way MpMainActivity.sendSosMessage does
 * for the plain map.
 */
public class MpSosUtils {

    /**
     * Opens the SMS app with the message as its body; a toast tells when no SMS app takes it.
     */
    public static void sendSosMessage(Activity activity, String message) {
        // Without an activity nothing is sent and no toast is shown.
        if (activity == null) {
            return;
        }
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", message);
            // "sms:" names no recipient, so the SMS app opens with the body filled in and lets the
            // user choose.
            sendIntent.setData(Uri.parse("sms:"));
            activity.startActivity(sendIntent);
        } catch (Exception ex) {
            Toast.makeText(activity, activity.getString(R.string.error_sms), Toast.LENGTH_LONG).show();
        }
    }
}
