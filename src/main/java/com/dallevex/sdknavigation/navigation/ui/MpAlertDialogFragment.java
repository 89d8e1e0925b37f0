/*
 * Builds a configurable AlertDialog hosted in a DialogFragment and reports user actions to one
 * registered MpAlertDialogFragmentCallback. newInstance packs the title, message, button labels,
 * icon and flags into the arguments Bundle. onCreateDialog reads them back and adds only the parts
 * whose text is not null. showDialog commits the fragment through the activity's support
 * FragmentManager. The click handlers and onDismiss read the callback field at the moment of each
 * event and skip it when it is null, so addListener should be called before the dialog can be
 * used.
 */
package com.dallevex.sdknavigation.navigation.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.sdknavigation.R;

public class MpAlertDialogFragment extends DialogFragment {
    /**
     * Argument keys that newInstance writes and onCreateDialog reads; if only one side is renamed,
     * the reader gets the Bundle default (null, 0 or false).
     */
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String POSITIVE_BUTTON_TEXT = "positiveButtonText";
    private static final String NEGATIVE_BUTTON_TEXT = "negativeButtonText";
    private static final String NEUTRAL_BUTTON_TEXT = "neutralButtonText";
    private static final String ICON = "icon";
    private static final String IS_VIEW_CUSTOMIZED = "isViewCustomized";
    private static final String IS_CANCELABLE = "isCancelable";
    private static final String IS_CANCELED_ON_TOUCH_OUTSIDE = "isCanceledOnTouchOutside";
    private static final String IS_AUTO_DISMISSED = "isAutoDismissed";

    /**
     * Single listener slot: addListener overwrites it and removeListener clears it. It is a plain
     * field, not an argument, so it outlives a configuration change only because onCreateDialog
     * retains the instance.
     */
    private MpAlertDialogFragmentCallback alertDialogFragmentCallback;

    public MpAlertDialogFragment() {
    }

    /**
     * Create a new instance of MpAlertDialogFragment. If title =null, alert dialog's title will not be showed.
     * If message =null, alert dialog's message will not be showed. isViewCustomized must be set to whether to false
     * or true depending on whether you need customize or not alert dialog's title and content. Also, isAutoDismissed
     * must be set to false or true depending if you want to dismiss the alert dialog for clicks on positve, negative
     * and neutral buttons automatic or not.
     */
    public static MpAlertDialogFragment newInstance(String title, String message, String positiveButtonText,
                                                    String negativeButtonText, String neutralButtonText, int icon,
                                                    boolean isViewCustomized, boolean isCancelable,
                                                    boolean isCanceledOnTouchOutside, boolean isAutoDismissed) {
        // Values go into the arguments Bundle rather than fields, so they come back when the
        // framework recreates the fragment. Pass null for any text to omit that title, message or
        // button, and -1 for icon to show none.
        MpAlertDialogFragment frg = new MpAlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putString(POSITIVE_BUTTON_TEXT, positiveButtonText);
        args.putString(NEGATIVE_BUTTON_TEXT, negativeButtonText);
        args.putString(NEUTRAL_BUTTON_TEXT, neutralButtonText);
        args.putInt(ICON, icon);
        args.putBoolean(IS_VIEW_CUSTOMIZED, isViewCustomized);
        args.putBoolean(IS_CANCELABLE, isCancelable);
        args.putBoolean(IS_CANCELED_ON_TOUCH_OUTSIDE, isCanceledOnTouchOutside);
        args.putBoolean(IS_AUTO_DISMISSED, isAutoDismissed);
        frg.setArguments(args);
        return frg;
    }

    @Override
    public void onStart() {
        // The dialog's buttons only exist once the dialog has been created, which is why they are
        // coloured here and not in onCreateDialog. The positive and negative buttons get
        // primaryColor, and the neutral one keeps its default.
        super.onStart();
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primaryColor));
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primaryColor));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Keeps this fragment object across configuration changes, so the callback set through
        // addListener stays attached to the recreated dialog.
        this.setRetainInstance(true);

        String titleString = getArguments().getString(TITLE);
        String messageString = getArguments().getString(MESSAGE);
        String positiveButtonText = getArguments().getString(POSITIVE_BUTTON_TEXT);
        String negativeButtonText = getArguments().getString(NEGATIVE_BUTTON_TEXT);
        String neutralButtonText = getArguments().getString(NEUTRAL_BUTTON_TEXT);
        int icon = getArguments().getInt(ICON);
        boolean isViewCustomized = getArguments().getBoolean(IS_VIEW_CUSTOMIZED);
        boolean isCancelable = getArguments().getBoolean(IS_CANCELABLE);
        boolean isCanceledOnTouchOutside = getArguments().getBoolean(IS_CANCELED_ON_TOUCH_OUTSIDE);
        // Declared final because the anonymous click listeners below capture it.
        final boolean isAutoDismissed = getArguments().getBoolean(IS_AUTO_DISMISSED);

        // A null title adds no title at all. With isViewCustomized set, the inflated title layout
        // with its TextView replaces the builder's plain title.
        if (titleString != null) {
            if (isViewCustomized) {
                View alertDialogCustomTitleView = LayoutInflater.from(getActivity()).inflate(R.layout.mp_custom_title_alert_dialog, null);
                TextView txtDialogTitle = (TextView) alertDialogCustomTitleView.findViewById(R.id.txtDialogTitle);
                txtDialogTitle.setText(titleString);
                builder.setCustomTitle(alertDialogCustomTitleView);
            } else {
                builder.setTitle(titleString);
            }
        }
        // Same choice for the message: setView puts the inflated content layout in place of the
        // builder's plain message text.
        if (messageString != null) {
            if (isViewCustomized) {
                View alertDialogCustomContentLayout = LayoutInflater.from(getActivity()).inflate(R.layout.mp_custom_content_alert_dialog, null);
                TextView txtDialogMsg = (TextView) alertDialogCustomContentLayout.findViewById(R.id.txtDialogMsg);
                txtDialogMsg.setText(messageString);
                builder.setView(alertDialogCustomContentLayout);
            } else {
                builder.setMessage(messageString);
            }
        }
        // Each button handler logs, forwards to the callback, and calls dismiss itself only when
        // isAutoDismissed is false. All of this sits inside the null check, so with no callback
        // the handler does nothing.
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (alertDialogFragmentCallback != null) {
                                Log.i("DialogFragment", "ALERT_DIALOG_FRAGMENT POSITIVE CLICK");
                                alertDialogFragmentCallback.onDialogFragmentPositiveClick();
                                if (!isAutoDismissed) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
        }
        // Same pattern as the positive button, reporting onDialogFragmentNegativeClick.
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (alertDialogFragmentCallback != null) {
                                Log.i("DialogFragment", "ALERT_DIALOG_FRAGMENT NEGATIVE CLICK");
                                alertDialogFragmentCallback.onDialogFragmentNegativeClick();
                                if (!isAutoDismissed) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
        }
        // Same pattern again, reporting onDialogFragmentNeutralClick.
        if (neutralButtonText != null) {
            builder.setNeutralButton(neutralButtonText,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (alertDialogFragmentCallback != null) {
                                Log.i("DialogFragment", "ALERT_DIALOG_FRAGMENT NEUTRAL CLICK");
                                alertDialogFragmentCallback.onDialogFragmentNeutralClick();
                                if (!isAutoDismissed) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
        }
        // -1 means no icon; any other value is passed to the builder as a drawable resource id.
        if (icon != -1) {
            builder.setIcon(icon);
        }
        Dialog dialog = builder.create();
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from a button, back press, outside touch or a dismiss
        // call. So when a click closes the dialog, two callbacks fire: for example
        // onDialogFragmentPositiveClick, then onDialogFragmentCancelled.
        if (alertDialogFragmentCallback != null) {
            Log.i("DialogFragment", "ALERT_DIALOG_FRAGMENT onDismiss");
            alertDialogFragmentCallback.onDialogFragmentCancelled();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Only logs. Listeners learn of a cancel through onDismiss, which the framework calls
        // after a dialog is cancelled.
        Log.i("TEST", "AdvancedDialogFragment: onCancel");
    }

    /**
     * Uses the fixed tag "dialog"; use the overload below when several dialogs must be told apart
     * by tag. show adds the fragment in the transaction and commits it.
     */
    public void showDialog(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        this.show(fragmentTransaction, "dialog");
        Log.i("TEST", "ALERT_DIALOG_FRAGMENT: showDialog");
    }

    public void showDialog(FragmentActivity activity, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        this.show(fragmentTransaction, tag);
        Log.i("TEST", "ALERT_DIALOG_FRAGMENT: showDialog");
    }

    /**
     * Replaces any earlier callback, since only one is held.
     */
    public void addListener(MpAlertDialogFragmentCallback alertDialogFragmentCallback) {
        this.alertDialogFragmentCallback = alertDialogFragmentCallback;
    }

    /**
     * Once cleared, button clicks neither notify anyone nor dismiss explicitly, because both steps
     * sit inside the null check.
     */
    public void removeListener() {
        this.alertDialogFragmentCallback = null;
    }
}
