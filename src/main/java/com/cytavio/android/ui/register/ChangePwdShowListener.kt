package com.cytavio.android.ui.register

import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.cytavio.android.R

/**
 * Once the change-password dialog shows, its positive button checks the fields: the current
 * password must be the one kept for the profile and the new one must not be empty. Then the new
 * password becomes the one the profile update sends, with the current one, and the dialog closes;
 * otherwise the error shows under the field and the dialog stays.
 */
class ChangePwdShowListener(
    private val activity: RegisterActivity,
    private val dialog: AlertDialog,
    private val errorOldPassword: TextView,
    private val errorNewPassword: TextView
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // Set in onShow because getButton returns null before the dialog is shown. Replacing the
        // handler also stops AlertDialog's automatic dismiss, so a failed check leaves the dialog
        // open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val oldPassword = activity.oldPasswordText.text.toString()
            val newPassword = activity.newPasswordText.text.toString()
            // Both errors are hidden first, so only the current failure is visible.
            errorOldPassword.visibility = View.GONE
            errorNewPassword.visibility = View.GONE
            // An empty current password fails even when the kept one is empty too.
            if (oldPassword.isEmpty() || oldPassword != RegisterActivity.oldPassword) {
                errorOldPassword.text = activity.getString(R.string.alert_error_password)
                errorOldPassword.visibility = View.VISIBLE
            } else if (newPassword.isEmpty()) {
                errorNewPassword.text = activity.getString(R.string.alert_error_password)
                errorNewPassword.visibility = View.VISIBLE
            } else {
                activity.oldPasswordDialog = oldPassword
                activity.newPasswordDialog = newPassword
                RegisterActivity.oldPassword = oldPassword
                activity.viewModel.passwordWatcher = newPassword
                activity.binding.passwordEditText.setText(newPassword)
                dialog.dismiss()
            }
        }
    }
}
