package com.dallevex.sdknavigation.navigation.ui;

/**
 * Interface definition for a callback to be invoked when an action in MpAlertDialogFragment occurs.
 */
public interface MpAlertDialogFragmentCallback {

    /**
     * Callback for when the positive alert dialog's button has been clicked.
     */
    void onDialogFragmentPositiveClick();

    /**
     * Callback for when the negative alert dialog's button has been clicked.
     */
    void onDialogFragmentNegativeClick();

    /**
     * Callback for when the neutral alert dialog's button has been clicked.
     */
    void onDialogFragmentNeutralClick();

    /**
     * Callback for when the alert dialog has been dismissed.
     */
    void onDialogFragmentCancelled();
}
