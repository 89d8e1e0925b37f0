package com.cytavio.android.fenreroTools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytavio.android.R;
import com.google.android.gms.common.internal.Preconditions;
import com.fenrero.android.broadcast.ClientUpdateIntent;
import com.fenrero.android.log.Logger;

/**
 * Manage the AlertDialog to force user to update the application
 */
public class UpdateRequiredManager {

    /**
     * Lazily created shared instance; getInstance recreates it after destroy().
     */
    private static UpdateRequiredManager INSTANCE;


    /**
     * Supplies the activity on which the update dialog is shown
     */
    public interface UpdateRequiredListener {

        /**
         * Call the activity to get it
         */
        Activity updateRequired(ClientUpdateIntent intent);
    }

    //Update intent
    private ClientUpdateIntent updateIntent = null;

    //activity currently active
    private UpdateRequiredListener updateRequiredListener;

    /**
     * Guards against stacking a second dialog while one is still up; cleared by the dialog
     * buttons, cancel, or releasing the listener.
     */
    private boolean isAlertShown = false;

    /**
     * Update Receiver that handles the client update broadcast.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i("updateRequired", "onReceive updateRequired from Manager");
            // Only ClientUpdateIntent is accepted; any other broadcast on the action throws
            // IllegalArgumentException.
            Preconditions.checkArgument(intent instanceof ClientUpdateIntent, "Unexpected intent type %s", intent);
            doAnUpdate((ClientUpdateIntent) intent);
        }
    };

    /**
     * Destroy the Singleton
     */
    public void destroy() {
        // Only drops the static reference; a receiver still registered keeps pointing at this
        // object.
        INSTANCE = null;
    }

    public static UpdateRequiredManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UpdateRequiredManager();
        }

        return INSTANCE;
    }

    /**
     * Listener to update Activity when receiving broadcast for update
     */
    public void setListener(UpdateRequiredListener listener) {
        this.updateRequiredListener = listener;
        Logger.i("updateRequired", "setListener " + this.updateRequiredListener);

        /** means there is a pending update to show now that a listener is set */
        if (this.updateIntent != null && this.updateRequiredListener != null) {
            // A pending update is shown at once when a listener arrives; the intent is then
            // cleared even if handleUpdateApplication stored it again.
            Activity activity = this.updateRequiredListener.updateRequired(this.updateIntent);
            handleUpdateApplication(this.updateIntent, activity);
            this.updateIntent = null;
        }

        /** when the listener is released, reset the alert state */
        if (this.updateRequiredListener == null) {
            // Setting a null listener resets the flag so a later activity can show the dialog
            // again.
            isAlertShown = false;
        }

    }


    /**
     * Handle the broadcast for update
     */
    private void doAnUpdate(ClientUpdateIntent intent) {
        Logger.i("updateRequired", "doAnUpdate ");
        // With no listener the intent is stored and replayed by the next setListener call.
        if (updateRequiredListener != null) {
            /** the listener supplies the activity on which the
             * application update alertDialog is built */
            handleUpdateApplication(intent, updateRequiredListener.updateRequired(intent));
        } else {
            this.updateIntent = intent;
        }
    }


    /**
     * Registers the receiver to listen for client update broadcasts
     *
     * @param mActivity activity whose application context is used
     */
    public void saveBroadcastReceiver(final Activity mActivity) {
        Logger.i("updateRequired", "saveBroadcastReceiver  " + mActivity);
        // Registered on the application context, so it must be unregistered with the same
        // LocalBroadcastManager to stop delivery.
        // Registered once: the main screen calls this for every view it inflates, and each extra
        // registration delivered the update again, shown anew after the dialog was dismissed.
        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).unregisterReceiver(updateReceiver);
        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).registerReceiver(updateReceiver, new IntentFilter("com.fenrero.android.network.clientchannel.ActionClientUpdate"));
    }

    /**
     * Unregisters the update receiver
     *
     * @param mActivity activity whose application context is used
     */
    public void unregisterBroadcast(final Activity mActivity) {
        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).unregisterReceiver(updateReceiver);
    }


    /**
     * Shows the update alert on the given activity,
     * or keeps the intent for later when it cannot be shown
     *
     */
    private void handleUpdateApplication(ClientUpdateIntent intent, final Activity mActivity) {
        Logger.i("updateRequired", "handleUpdateApplication  " + mActivity);
        Preconditions.checkNotNull(intent, "aIntent cannot be null");

        // With no activity, or a dialog already shown, the intent is kept; only the latest one is
        // retained.
        if (mActivity != null && !isAlertShown) {
            String title = intent.getTitle();
            String message = intent.getMessage();
            final String url = intent.getUrl();
            boolean isMandatory = intent.isMandatory();


            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(title)
                    .setCancelable(true)
                    .setMessage(message)
                    .setPositiveButton(R.string.button_update, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mActivity.startActivity(intent);
                            dialog.cancel();
                            // The activity is closed after opening the store link, and updates
                            // stop being received until the receiver is registered again.
                            mActivity.finish();
                            isAlertShown = false;
                            unregisterBroadcast(mActivity);
                        }
                    });

            // A mandatory update has no ignore button; cancelling the dialog, for example with
            // back, finishes the activity.
            if (isMandatory) {
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mActivity.finish();
                        isAlertShown = false;
                    }
                });
            } else {
                builder.setNegativeButton(R.string.button_ignore, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        isAlertShown = false;
                    }
                });
            }


            AlertDialog alert = builder.create();
            alert.show();
            // Set after show() so the callbacks above can clear it when the dialog is dismissed.
            isAlertShown = true;
            // The pending intent is consumed once the dialog is displayed.
            this.updateIntent = null;
        } else {
            //no activity or an alert is already shown: keep the intent for later
            this.updateIntent = intent;
        }
    }
}
