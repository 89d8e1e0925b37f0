/*
 * In onCreate the activity sets the binding's lifecycle owner and then observes three LiveData
 * values of its view model, all with the activity as owner, so they stop with it.
 * finishLostActivity hides the keyboard and may close the screen. isValideEmail shows the
 * invalid-address alert, gated by the process-wide showAlert flag. AllInputsisValid starts
 * observing the reset-password call, whose LOADING, SUCCESS and ERROR states drive the log, the
 * success dialog or the error alert.
 */
package com.cytavio.android.ui.lostpassword

import android.app.Application
import android.content.ContentValues
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.cytavio.android.R
import com.cytavio.android.base.BaseActivity
import com.cytavio.android.databinding.LostPasswordBinding
import com.cytavio.android.utils.CommonFunctions
import com.cytavio.android.utils.Resource.Status

import javax.inject.Inject

/**
 * Asks the back end to send a new password to the e-mail address typed: a valid address sends
 * the request, the answer shows in an alert, and the screen closes once the e-mail is sent.
 */
class LostPasswordActivity : BaseActivity<LostPasswordBinding, LostPasswordViewModel>() {

    @Inject
    lateinit var mContext: Application

    /**
     * Shared by every instance: set on each tap of the button, cleared by the first alert shown.
     */
    companion object {
        /**
         * Kept in the companion object, so its value outlives each activity instance; once
         * cleared, a new instance of this screen shows no invalid-address alert until something
         * sets it to true again.
         */
        var showAlert = true
    }

    override fun layoutId() = R.layout.activity_lost_password

    override fun getViewModelClass(): Class<LostPasswordViewModel> = LostPasswordViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before observing so bindings in the layout that read LiveData update with this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        observeData()
    }

    private fun observeData() {
        viewModel.finishLostActivity.observe(this, Observer { t ->
            CommonFunctions.HideKeyboard(this)
            if (t) {
                finish()
            }
        })
        viewModel.isValideEmail.observe(this, Observer { t ->
            if (!t && showAlert) {
                CommonFunctions.showAlert(this, getString(R.string.attention), getString(R.string.alert_error_email))
                // Writing true inside the observer triggers it again at once, and that second call
                // does nothing because t is true.
                viewModel.isValideEmail.value = true
                showAlert = false
            }
        })
        viewModel.AllInputsisValid.observe(this, Observer { t ->
            if (t) {
                CommonFunctions.HideKeyboard(this)
                // Runs on each true emission, and the subscribe method first removes any observers
                // this activity holds on viewModel.data.
                subscribeObserversApiResetPassword()
            }
        })
    }

    private fun subscribeObserversApiResetPassword() {
        viewModel.data.removeObservers(this)
        viewModel.observeResetPasswordData().observe(this, Observer { resource ->
            if (resource != null) {
                when (resource.status) {
                    // LOADING only logs; this screen shows no progress indicator.
                    Status.LOADING -> Log.d(ContentValues.TAG, "onChanged: LOADING...")
                    Status.SUCCESS -> {
                        // Not cancelable, so back or a tap outside cannot close it; only OK
                        // dismisses it and finishes the activity.
                        AlertDialog.Builder(this)
                            .setTitle(R.string.app_name)
                            .setMessage(R.string.reset_password_sent)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }
                            .show()
                    }
                    Status.ERROR -> {
                        Log.e(ContentValues.TAG, "onChanged: ERROR..." + resource.message)
                        // An error without a message is only logged, and no alert appears.
                        resource.message?.let {
                            // The screen stays open after an error, so the address can be
                            // corrected and sent again.
                            showAlertDialogMsg(getString(R.string.app_name), it, this)
                        }
                    }
                }
            }
        })
    }
}
