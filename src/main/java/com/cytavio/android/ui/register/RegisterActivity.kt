/*
 * Drives both account registration and profile editing. onCreate reads an optional serialized
 * credentials extra, and a non-empty userToken makes intLayout switch the screen into edit mode,
 * prefill the fields and fetch the user's rank icon. observeData connects the view model's
 * LiveData flags to alerts, the password-change dialog, photo picking and submission. Once
 * AllInputsisValid turns true, either the register or the edit request is observed, depending on
 * whether a token is present. Companion flags such as showAlert and changepwdShow are static, so
 * they are shared across instances and keep their values when the activity is recreated.
 */
package com.cytavio.android.ui.register

import android.content.ContentValues
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.RequestManager
import com.cytavio.android.R
import com.cytavio.android.base.BaseActivity
import com.cytavio.android.base.MhikesApplication
import com.cytavio.android.databinding.RegisterBinding
import com.cytavio.android.ui.authentification.LoginActivity
import com.cytavio.android.ui.authentification.model.AuthentificationCredentials
import com.cytavio.android.utils.AppConstants
import com.cytavio.android.utils.CommonFunctions
import com.cytavio.android.utils.NetworkAvailable
import com.cytavio.android.utils.Resource.Status
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallevex.MPMhikesPresentation.base.EventAction
import com.dallevex.MPMhikesPresentation.base.Events
import com.dallevex.MPMhikesPresentation.base.GlobalBus
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapApplication
import com.dallevex.MPMhikesPresentation.models.ConnectedUser
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils
import com.dallevex.eventtpm.ui.editProfile.utils.SelectPhoto
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RegisterActivity : BaseActivity<RegisterBinding, RegisterViewModel>(),
    SelectPhoto.OnPhotoSelectedListener {

    /**
     * Holds the credentials passed in the intent, or a blank instance; its userToken decides
     * between editing and registering.
     */
    lateinit var profile: AuthentificationCredentials
    /**
     * Both flags come from intent extras and default to false; a successful registration uses them
     * to choose whether to open the main activity.
     */
    private var isFromFavorite: Boolean = false
    private var isFromDownloadButton: Boolean = false

    /**
     * Injected image loader that setAvatar uses for every avatar and rank icon.
     */
    @Inject
    lateinit var requestManager: RequestManager

    /**
     * After onCreate this is the same object as profile, because intLayout receives profile
     * itself.
     */
    lateinit var mAuthentificationResponse: AuthentificationCredentials
    /**
     * One-shot submit latch: the AllInputsisValid observer sends a request only while this is true
     * and then clears it; each ERROR branch sets it back to true so the user can retry.
     */
    var allValid = true
    /**
     * These four views exist only after changePwd has inflated the dialog; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var oldPasswordText: TextInputEditText
    lateinit var newPasswordText: TextInputEditText
    lateinit var newPasswordTextLayout: TextInputLayout
    lateinit var oldPasswordTextLayout: TextInputLayout
    var oldPasswordDialog = ""
    var newPasswordDialog = ""

    override fun layoutId() = R.layout.activity_register

    override fun getViewModelClass(): Class<RegisterViewModel> =
        RegisterViewModel::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()
        binding.lifecycleOwner = this
        val intent = intent
        profile = AuthentificationCredentials()
        // The extra may be absent, in which case the nullable cast falls back to empty
        // credentials, so profile is never null.
        val serializableExtra = intent.getSerializableExtra(AppConstants().EDITPROFILE)
        profile = serializableExtra as AuthentificationCredentials?
            ?: AuthentificationCredentials()
        intLayout(profile)
        binding.userPhoto.setOnClickListener {
            pickPicture()
        }
        isFromFavorite = intent.getBooleanExtra("mpIsFromFavoriteList", false)
        isFromDownloadButton = intent.getBooleanExtra("mpIsFromDownloadButton", false)
        // The cached rank icon is shown only when it is non-empty and a credentials extra was
        // supplied; null passes the outer check but fails isNullOrEmpty.
        val userRanksFromCache = viewModel.getUserRanksFromCache()
        if (userRanksFromCache != "") {
            if (!userRanksFromCache.isNullOrEmpty() && serializableExtra != null
            ) {
                setAvatar(userRanksFromCache!!, binding.userRanks)
            }
        }
    }

    /**
     * Edit mode depends on profile.userToken; with an empty token nothing changes and the screen
     * stays in registration mode.
     */
    fun intLayout(mAuth: AuthentificationCredentials) {
        mAuthentificationResponse = mAuth
        if (profile.userToken.isNotEmpty()) {
            // Seeds the view model's watcher fields with the stored values and records the current
            // password in the companion oldPassword.
            viewModel.profileInformation = mAuthentificationResponse
            viewModel.emailWatcher = mAuthentificationResponse.userEmail
            viewModel.pseudoWatcher = mAuthentificationResponse.fullName
            viewModel.passwordWatcher = mAuthentificationResponse.currentpassword
            oldPassword = mAuthentificationResponse.currentpassword
            isEditProfile = true
            binding.emailEditText.setText(Editable.Factory.getInstance()
                .newEditable("${mAuthentificationResponse.userEmail}"))

            binding.pseudoEditText.setText(Editable.Factory.getInstance()
                .newEditable("${mAuthentificationResponse.fullName}"))

            if (mAuthentificationResponse.withFacebookAndGoogle) {
                // Social accounts have no local password: show a placeholder and lock the credentials
                binding.passwordEditText.setText(Editable.Factory.getInstance()
                    .newEditable("fakepassword"))
                // Gives the view model the same placeholder text as the field, so both hold a
                // non-empty password.
                viewModel.passwordWatcher = "fakepassword"
                binding.passwordEditText.isEnabled = false
                binding.emailEditText.isEnabled = false
                binding.userPhoto.isEnabled = false

            } else {
                // The field still receives taps but cannot take keyboard focus, so the password
                // cannot be typed inline.
                binding.passwordEditText.isClickable = true
                binding.passwordEditText.isFocusable = false
                binding.passwordEditText.setText(Editable.Factory.getInstance()
                    .newEditable("${mAuthentificationResponse.currentpassword}"))

            }
            binding.titleLayout.text = getString(R.string.profil)
            // The terms view is hidden in edit mode, so isCGUChecked is preset to true.
            viewModel.visibleCGUView = false
            viewModel.isCGUChecked.value = true
            setAvatar(mAuthentificationResponse.urlImage, binding.userPhoto)
            // The rank request is made only when a network connection is available; otherwise the
            // icon cached in onCreate stays.
            if (NetworkAvailable(this).isNetworkAvailable) {
                subscribeObserversApiUserRanks()
            }
        }

    }

    /**
     * Each validation observer alerts only when its value is false and showAlert is true. It then
     * writes true back, which is ignored on the next callback, and clears showAlert, so later
     * invalid values stay silent until showAlert is true again.
     */
    fun observeData() {
        viewModel.finishActivity.observe(this, androidx.lifecycle.Observer { t ->
            CommonFunctions.HideKeyboard(this)
            if (t) {
                this.finish()
            }

        })
        viewModel.isValideEmail.observe(this, androidx.lifecycle.Observer { t ->
            CommonFunctions.HideKeyboard(this)
            if (!t && showAlert) {
                CommonFunctions.showAlert(
                    this, getString(R.string.attention),
                    getString(R.string.alert_error_email)
                )
                viewModel.isValideEmail.value = true
                showAlert = false
            }
        })
        viewModel.isValideEmailEmpty.observe(this, androidx.lifecycle.Observer { t ->
            CommonFunctions.HideKeyboard(this)
            if (!t && showAlert) {
                CommonFunctions.showAlert(
                    this, getString(R.string.attention),
                    getString(R.string.alert_error_email_empty)
                )
                viewModel.isValideEmailEmpty.value = true
                showAlert = false
            }
        })
        viewModel.isValidePassword.observe(this, androidx.lifecycle.Observer { t ->
            CommonFunctions.HideKeyboard(this)
            if (!t && showAlert) {
                CommonFunctions.showAlert(
                    this, getString(R.string.attention),
                    getString(R.string.alert_error_password)
                )
                viewModel.isValidePassword.value = true
                showAlert = false
            }
        })
        viewModel.isValidePseudo.observe(this, androidx.lifecycle.Observer { t ->
            CommonFunctions.HideKeyboard(this)
            if (!t && showAlert) {
                CommonFunctions.showAlert(
                    this, getString(R.string.attention),
                    getString(R.string.alert_error_pseudo)
                )
                viewModel.isValidePseudo.value = true
                showAlert = false
            }
        })
        viewModel.isChecked.observe(this, androidx.lifecycle.Observer { t ->
            CommonFunctions.HideKeyboard(this)
            if (!t && showAlert) {
                CommonFunctions.showAlert(
                    this, getString(R.string.attention),
                    getString(R.string.alert_error_cgu)
                )
                viewModel.isChecked.value = true
                showAlert = false
            }
        })
        // Opens the password dialog once: the LiveData is reset to false and changepwdShow is
        // cleared, so repeated true values do nothing.
        viewModel.changePwd.observe(this, androidx.lifecycle.Observer { t ->
            CommonFunctions.HideKeyboard(this)

            if (t && changepwdShow) {
                changePwd()
                viewModel.changePwd.value = false
                changepwdShow = false
            }
        })

        // The picker opens only while showDialogToPick is true; it starts false and is cleared
        // after one opening.
        viewModel.isUserPhotoClicked.observe(this, androidx.lifecycle.Observer { t ->

            if (showDialogToPick) {
                if (t) {
                    pickPicture()
                    showDialogToPick = false
                }
            }
        })

        // With allValid true and all inputs valid, a non-empty token sends the edit request and an
        // empty one sends the registration.
        viewModel.AllInputsisValid.observe(this, androidx.lifecycle.Observer { t ->
            if (allValid) {
                if (t) {
                    if (profile.userToken != "") {
                        subscribeObserversApiEdit()
                    } else {

                        subscribeObserversApiRegister()
                    }
                    CommonFunctions.HideKeyboard(this)
                    allValid = false
                }
            }
        })
    }

    /**
     * Static state outlives any single activity instance; for example, after one alert sets
     * showAlert to false, a new RegisterActivity also starts with it false.
     */
    companion object {
        var isEditProfile = false
        var showDialogToPick = false
        var showAlert = true
        var changepwdShow = true
        var oldPassword = ""
    }

    /**
     * A URL containing "profil_default.png" loads the bundled drawable instead of a remote image;
     * any load failure falls back to that same drawable.
     */
    private fun setAvatar(urlImage: String, imageView: ImageView) {

        if (urlImage.contains("profil_default.png")) {
            requestManager.load(R.drawable.profile1).error(R.drawable.profile1).into(imageView)

        } else {
            requestManager.load(urlImage).error(R.drawable.profile1).into(imageView)

        }

    }

    /**
     * The activity implements SelectPhoto.OnPhotoSelectedListener, and its getImageBase64 override
     * receives the chosen image.
     */
    fun pickPicture() {

        SelectPhoto().show(supportFragmentManager, "Dialog")
        Log.d("pickPicture", "OnClick Opening Dialog to choose new image")
    }

    private fun subscribeObserversApiRegister() {
        // Removes this activity's observers from viewModel.data, so repeated submissions do not
        // stack handlers.
        viewModel.data.removeObservers(this)
        viewModel.observeRegisterData().observe(this,
            { recourse ->
                if (recourse != null) {
                    when (recourse.status) {
                        Status.LOADING -> {
                            Log.d(ContentValues.TAG, "onChanged: LOADING...")
                        }
                        Status.SUCCESS -> {
                            Log.d(ContentValues.TAG, "onChanged: got posts...")
                            // A SUCCESS without data throws here. Otherwise the returned user id
                            // and access token are saved as the connected user, and the login
                            // activity is closed.
                            recourse.data!!.let {
                                MhikesApplication.getInstance()
                                    .trackEvent(getString(R.string.category), "inscription", " ")
                                SharedPrefUtils(this).setUser(ConnectedUser(
                                    it.user.id,
                                    it.accessToken
                                ))
                                // When the activity was opened from the favorites list or the
                                // download button, it only closes, returning to the earlier
                                // screen; otherwise the main activity is opened.
                                if (!isFromFavorite && !isFromDownloadButton) {
                                    LoginActivity.LoginActivityClass.activityLogin?.finish()
                                    finish()
                                    viewModel.goToMainActivity(this)
                                } else {
                                    LoginActivity.LoginActivityClass.activityLogin?.finish()
                                    finish()

                                }

                            }
                        }
                        Status.ERROR -> {
                            Log.e(
                                ContentValues.TAG,
                                "onChanged: ERROR..." + recourse.message
                            )
                            // Re-arms the submit latch so the form can be sent again after the
                            // error message.
                            allValid = true
                            recourse.message?.let {
                                showAlertDialogMsg(
                                    getString(R.string.app_name), it, this
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
            })

    }

    private fun subscribeObserversApiUserRanks() {
        // Observers are cleared first, so each call to this method leaves only one active handler.
        viewModel.mDataUserRanks.removeObservers(this)
        viewModel.observeUserRanksData().observe(this
        ) { recourse ->
            if (recourse != null) {
                when (recourse.status) {
                    Status.LOADING -> {
                        Log.d(ContentValues.TAG, "onChanged: LOADING...")
                    }
                    Status.SUCCESS -> {
                        Log.d(ContentValues.TAG, "onChanged: got posts...")
                        recourse.data!!.let {
                            // An empty icon URL keeps whatever rank image is already shown.
                            if (it.user.userRanks.x86.rank.icon.url != "") {
                                val avatar = it.user.userRanks.x86.rank.icon.url
                                setAvatar(avatar, binding.userRanks)
                            }

                        }
                    }
                    Status.ERROR -> {
                        Log.e(
                            ContentValues.TAG,
                            "onChanged: ERROR..." + recourse.message
                        )
                        // Errors are only logged here, and the submit latch is re-armed.
                        allValid = true

                    }
                    else -> {
                    }
                }
            }
        }

    }

    private fun subscribeObserversApiEdit() {
        viewModel.data.removeObservers(this)
        // Editing follows the same status flow as registration, but on success it always returns
        // to the main activity.
        viewModel.observeEditProfileData().observe(this,
            { recourse ->
                if (recourse != null) {
                    when (recourse.status) {
                        Status.LOADING -> {
                            Log.d(ContentValues.TAG, "onChanged: LOADING...")
                        }
                        Status.SUCCESS -> {
                            Log.d(ContentValues.TAG, "onChanged: got posts...")
                            recourse.data!!.let {
                                MhikesApplication.getInstance()
                                    .trackEvent(getString(R.string.category), "inscription", " ")
                                // finish() only schedules destruction, so the activity is still
                                // valid as a context for goToMainActivity.
                                finish()
                                this.viewModel.goToMainActivity(this)
                            }
                        }
                        Status.ERROR -> {
                            Log.e(
                                ContentValues.TAG,
                                "onChanged: ERROR..." + recourse.message
                            )
                            allValid = true
                            recourse.message?.let {
                                // The error dialog appears at most once while showAlert stays
                                // false.
                                if (showAlert) {
                                    showAlertDialogMsg(
                                        getString(R.string.app_name),
                                        it,
                                        this
                                    )
                                    showAlert = false
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // When the device language differs from the stored one, the stored value is updated and a
        // ResumeActivity event with an empty payload is posted on the bus.
        if (MpSdkListMapApplication.getCurrentLang() != Locale.getDefault().language) {
            MpSdkListMapApplication.setCurrentLang(Locale.getDefault().language)
            val sentEvent = Events.SentEvent(
                EventAction.ResumeActivity.toString()
                , ""
            )
            GlobalBus.getBus().post(sentEvent)
        }
    }

    override fun getImageBase64(encodeImage: String, imagePath: String) {
        Log.d("getImageBase64", "imagePath")
        // The avatar update runs on the main dispatcher, where view changes must happen. The path
        // is also kept statically in RegisterViewModel.pathImage.
        GlobalScope.launch(Dispatchers.Main) {
            setAvatar("${imagePath}", binding.userPhoto)
            RegisterViewModel.pathImage = imagePath

        }

    }

    /**
     * Builds a non-cancelable dialog, so only its buttons close it; the negative button has no
     * listener and simply dismisses it.
     */
    fun changePwd() {
        val builder: AlertDialog.Builder
        val view = LayoutInflater.from(this).inflate(R.layout.change_password, null)
        oldPasswordText = view.findViewById(R.id.old_password_text)
        newPasswordText = view.findViewById(R.id.new_password_text)
        newPasswordTextLayout = view.findViewById(R.id.textInputLayout_new_pwd)
        oldPasswordTextLayout = view.findViewById(R.id.textInputLayout_old_pwd)
        var error_txt_old_pwd: TextView = view.findViewById(R.id.error_txt_old_pwd)
        var error_txt_new_pwd: TextView = view.findViewById(R.id.error_txt_new_pwd)
        builder = AlertDialog.Builder(this, R.style.AlertDialog)
        builder.setView(view)
            .setTitle(R.string.title_password_text)
            .setCancelable(false)
        builder.setPositiveButton(R.string.alert_settings_oui, ChangePwdPositiveListener())

        builder.setNegativeButton(R.string.alert_settings_non, null)
        val dialog = builder.create()
        // The show listener receives the dialog and both error text views, together with the
        // fields stored in the properties above.
        dialog.setOnShowListener(
            ChangePwdShowListener(
                this,
                dialog,
                error_txt_old_pwd,
                error_txt_new_pwd
            )
        )
        dialog.show()

    }

}
