/*
 * Backs a registration and profile-edit screen. Text-change handlers store the typed email, pseudo
 * and password, and click handlers validate them and flip LiveData flags the screen observes.
 * Three observe methods turn Reactive Streams API calls into MediatorLiveData of Resource values.
 * A successful register or edit reply is copied into AuthentificationCredentials and persisted by
 * an AsyncTask, and a ranks reply stores an icon URL in default SharedPreferences. Plain flags
 * such as visibleWaitingView reach the binding through notifyChange, and the picture to upload
 * comes from the shared companion pathImage, which must be set before an observe method runs.
 */
package com.cytavio.android.ui.register

import android.app.Activity
import android.app.Application
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.RequestManager
import com.cytavio.android.R
import com.cytavio.android.base.BaseViewModel
import com.cytavio.android.base.MhikesApplication
import com.cytavio.android.ui.authentification.model.AuthentificationCredentials
import com.cytavio.android.ui.login.helper.AuthentificationPersisterHelper
import com.cytavio.android.ui.main.MainActivity
import com.cytavio.android.ui.register.model.EditProfileResponse
import com.cytavio.android.ui.register.model.RegisterResponse
import com.cytavio.android.ui.register.model.UserGradeRankResponse
import com.cytavio.android.ui.repository.network.EditProfileApi
import com.cytavio.android.ui.repository.network.RegisterApi
import com.cytavio.android.ui.repository.network.UserRanksApi
import com.cytavio.android.utils.AppConstants
import com.cytavio.android.utils.NetworkAvailable
import com.cytavio.android.utils.OpenExternalLinks
import com.cytavio.android.utils.Resource
import com.dallevex.sdknavigation.base.MpApplicationStaticValues

import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Locale

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The three APIs come through constructor injection, while mContext and requestManager are
 * field-injected afterwards. Observable is implemented by hand over a PropertyChangeRegistry so
 * plain var flags can be announced to data binding.
 */
class RegisterViewModel @Inject constructor(var mRegisterApi: RegisterApi,
                                            var mEditProfileApi: EditProfileApi,
                                            var mUserRanksApi: UserRanksApi) : BaseViewModel(), Observable {
    /**
     * True whenever the password field is empty; refreshed on every password change.
     */
    var lengthZero = false
    /**
     * Set true after a successful register or edit, and false when a ranks fetch fails.
     */
    var loadingDone = false

    /**
     * lateinit, so injection must finish before any click or observe method runs, since they all
     * read strings or preferences through it.
     */
    @Inject
    lateinit var mContext: Application

    @Inject
    lateinit var requestManager: RequestManager
    /**
     * The latest field texts; these watchers are the only form values sent by the register and
     * edit calls.
     */
    var emailWatcher: String = ""
    var passwordWatcher: String = ""
    var pseudoWatcher: String = ""
    /**
     * True only from the start of observeUserRanksData until its reply is mapped.
     */
    var visibleProgress = false
    /**
     * Set when validation passes and cleared when a register or edit reply carries an error.
     */
    var visibleWaitingView = false

    /**
     * Holds the callbacks added through addOnPropertyChangedCallback; notifyChange and
     * notifyPropertyChanged fire them.
     */
    private val registry = PropertyChangeRegistry()
    var finishActivity = MutableLiveData(false)
    /**
     * These validation flags start true and are only ever set to false, by onClickBtnRegister.
     */
    var isValidePseudo = MutableLiveData(true)
    var isValideEmail = MutableLiveData(true)
    var isValideEmailEmpty = MutableLiveData(true)
    var isValidePassword = MutableLiveData(true)
    var isCGUChecked = MutableLiveData(false)
    var changePwd = MutableLiveData(false)
    /**
     * Goes false when every other check passes but the checkbox is unticked.
     */
    var isChecked = MutableLiveData(true)
    var isUserPhotoClicked = MutableLiveData(true)
    /**
     * Each result holder is reused across calls; each call posts a loading value, then forwards
     * one result.
     */
    var data = MediatorLiveData<Resource<RegisterResponse>>()
    var mDataUserRanks = MediatorLiveData<Resource<UserGradeRankResponse>>()
    var dataEditProfile = MediatorLiveData<Resource<EditProfileResponse>>()
    var loadingView = true
    var visibleCGUView = true
    /**
     * Set true only when every check in onClickBtnRegister passes.
     */
    var AllInputsisValid = MutableLiveData(false)
    /**
     * Supplies userToken to the edit call and userId plus userToken to the ranks call, so it must
     * be filled first.
     */
    var profileInformation = AuthentificationCredentials()

    companion object {
        // Lives in the companion, so one path is shared by every instance; prepareImageToUpload
        // reads it.
        var pathImage = ""
    }

    fun onEmailTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        emailWatcher = s.toString()
        notifyChange()
    }
    ///////////////////////////
    ///clicks
    //////////////////////////
    fun onCLickClose() {
        finishActivity.value = true
    }

    /**
     * Only the first failing check raises a flag. For example, a valid email with both password
     * and pseudo empty sets only isValidePassword to false. Offline, only a toast is shown and no
     * flag changes.
     */
    fun onClickBtnRegister() {
        if (NetworkAvailable(mContext).isNetworkAvailable()) {
            // Set on every press while online, before any validation runs.
            RegisterActivity.showAlert = true
            if (emailWatcher.isNotEmpty() && checkPartternEmail(emailWatcher) && passwordWatcher.isNotEmpty() && isCGUChecked.value == true &&  pseudoWatcher.isNotEmpty())
            {
                visibleWaitingView = true
                AllInputsisValid.value = true
            } else if (emailWatcher.isEmpty()) {
                isValideEmailEmpty.value = false
            } else if (!checkPartternEmail(emailWatcher)) {
                isValideEmail.value = false
            } else if (passwordWatcher.isEmpty()) {
                isValidePassword.value = false
            } else if (pseudoWatcher.isEmpty()) {
                isValidePseudo.value = false
            } else if (!isCGUChecked.value!!) {
                isChecked.value = false
            }
            notifyChange()
        }else{
            Toast.makeText(mContext, mContext.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
        }
    }
    fun onPasswordTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        passwordWatcher = s.toString()
        lengthZero = passwordWatcher.isEmpty()
        notifyChange()
    }

    fun onPseudoTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        pseudoWatcher = s.toString()
        notifyChange()
    }

    /**
     * Requires a full match of the platform email pattern, so an empty string fails.
     */
    fun checkPartternEmail(email: String): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Sets result code 4 on the given activity, then starts MainActivity for a result with the
     * same code.
     */
    fun goToMainActivity(mContext: Activity) {
        val intent = Intent(mContext, MainActivity::class.java)
        mContext.setResult(4)
        mContext.startActivityForResult(intent, 4)
    }

    fun onCheckedCGU() {
        // Flips the checkbox state; the value is never null since it starts false.
        isCGUChecked.value = !isCGUChecked.value!!
    }
    /**
     * Has an effect only in edit mode; otherwise the click is ignored.
     */
    fun onClickPwd() {
        if(RegisterActivity.isEditProfile) {
            changePwd.value = true
            RegisterActivity.changepwdShow = true
        }
    }
    //////////////////////////////////////////
    ///observers
    //////////////////////////////////////////
    fun observeRegisterData(): MediatorLiveData<Resource<RegisterResponse>> {
        // Posted first so observers see a loading state before the network reply.
        data.value = Resource.loading(null)

        val image = prepareImageToUpload(pathImage)
        val source = LiveDataReactiveStreams.fromPublisher(
                mRegisterApi.registerUser(
                        emailWatcher,
                        pseudoWatcher,
                        "",
                        passwordWatcher,
                        passwordWatcher,
                        Locale.getDefault().language,
                        "",
                        "",
                        0,
                        mContext.getString(R.string.TARGET_ENTITY_ID),
                        image
                ).onErrorReturn {
                    Log.e(TAG, "apply: ", it)
                    RegisterResponse(error = "$it", error_description = mContext.getString(R.string.login_server_problm))
                }
                        .map { mRegisterResponse: RegisterResponse ->
                            // check response
                            if (mRegisterResponse.error != null && !mRegisterResponse.error.equals("")) {
                                visibleWaitingView = false
                                notifyChange()
                                return@map Resource.error(
                                        mRegisterResponse.error_description.toString(),
                                        null
                                )
                            }
                            // Passing false marks the stored credentials as mkikesAuthentificated.
                            saveUserAuthentification(mContext, mRegisterResponse, false)
                            loadingView = false
                            loadingDone = true
                            notifyChange()
                            // subscribeOn(io) runs this map on a background thread, so the
                            // one-second sleep delays the success value without blocking the main
                            // thread.
                            SystemClock.sleep(1000)
                            Resource.success(mRegisterResponse)
                        }
                        .subscribeOn(Schedulers.io())
        )
        // The source is removed after its first value, so each call forwards exactly one result;
        // every later call adds a fresh source to the same holder.
        data.addSource(source) {
            data.value = it
            data.removeSource(source)
        }
        return data
    }

    fun observeEditProfileData(): MediatorLiveData<Resource<EditProfileResponse>> {
        dataEditProfile.value = Resource.loading(null)
        val image = prepareImageToUpload(pathImage)
        // A "fakepassword" value is cleared before the request, so an empty new password is sent.
        // The success path then stores credentials with withFacebookAndGoogle set instead of
        // mkikesAuthentificated.
        if(passwordWatcher == "fakepassword")
            passwordWatcher = ""

        // Sends the old password kept on RegisterActivity alongside the current field values and
        // the chosen picture part.
        val source = LiveDataReactiveStreams.fromPublisher(
                mEditProfileApi.editProfileUser(
                        profileInformation.userToken,
                        RegisterActivity.oldPassword,
                        passwordWatcher,
                        emailWatcher,
                        pseudoWatcher,
                        "",
                        true,
                        mContext.getString(R.string.TARGET_ENTITY_ID),
                        "",
                        "",
                        "",
                        "",
                        image,
                        Locale.getDefault().language,
                        ""
                ).onErrorReturn {
                    Log.e(TAG, "apply: ", it)
                    EditProfileResponse(error = "$it", error_description = mContext.getString(R.string.login_server_problm))

                }
                        .map { mEditProfileResponse: EditProfileResponse ->
                            // check response
                            if (mEditProfileResponse.error != null && !mEditProfileResponse.error.equals(
                                            ""
                                    )
                            ) {
                                visibleWaitingView = false
                                notifyChange()
                                return@map Resource.error(
                                        mEditProfileResponse.error_description.toString(),
                                        null
                                )
                            }
                            // Converted to a RegisterResponse so the same credential-saving code
                            // serves both flows.
                            val mRegisterResponse = prepareObject(mEditProfileResponse)
                            if (passwordWatcher == ""){
                                saveUserAuthentification(mContext, mRegisterResponse, true)
                            } else{
                                saveUserAuthentification(mContext, mRegisterResponse, false)
                            }
                            loadingView = false
                            loadingDone = true
                            notifyChange()
                            SystemClock.sleep(1000)
                            Resource.success(mEditProfileResponse)
                        }
                        .subscribeOn(Schedulers.io())
        )
        dataEditProfile.addSource(source) {
            dataEditProfile.value = it
            dataEditProfile.removeSource(source)
        }
        return dataEditProfile
    }

    fun observeUserRanksData(): MediatorLiveData<Resource<UserGradeRankResponse>> {
        // AppConstants is built anew here and again for the bearer prefix below.
        val param = AppConstants().PARAM_USER_RANKS
        visibleProgress = true
        notifyChange()
        mDataUserRanks.value = Resource.loading(null)
        val source = LiveDataReactiveStreams.fromPublisher(
                mUserRanksApi.getUserRanks(
                        mContext.getString(R.string.TARGET_ENTITY_ID) + "/user/" + profileInformation.userId,
                        AppConstants().BEARER_tOKEN + profileInformation.userToken,
                        "application/json",
                        "fr",
                        "mobile",
                        param
                )
                        .onErrorReturn {
                            // On error this posts loading flags and returns a default response,
                            // which then goes through the same id check below.
                            Log.e(TAG, "apply: ", it)
                            loadingView = true
                            loadingDone = false
                            notifyChange()
                            UserGradeRankResponse()

                        }
                        .map { mUserGradeRank: UserGradeRankResponse ->
                            // check response
                            if (mUserGradeRank.user.id == 0) {
                                loadingView = false
                                loadingDone = false
                                visibleProgress = false
                                notifyChange()
                                return@map Resource.error(
                                        "Erreur de récupération des données",
                                        null
                                )
                            } else {
                                // The rank icon URL is cached under "UserRanks" before success is
                                // reported.
                                saveInCacheUserRanks(mUserGradeRank.user.userRanks.x86.rank.icon.url)
                                visibleProgress = false
                                notifyChange()
                                Resource.success(mUserGradeRank)
                            }
                        }
                        .subscribeOn(Schedulers.io())
        )
        mDataUserRanks.addSource(source) {
            mDataUserRanks.value = it
            mDataUserRanks.removeSource(source)
        }

        return mDataUserRanks
    }

    /**
     * Opens the link from MpApplicationStaticValues and logs an event with the category string and
     * action "CGU".
     */
    fun openCGU() {
        val mUrl = MpApplicationStaticValues.CGU_URL
        OpenExternalLinks.openWebPage(mContext, mUrl)
        val mhikesApplication: MhikesApplication = MhikesApplication.getInstance()
        mhikesApplication.trackEvent(mContext.getString(R.string.category), "CGU", " ")
    }

    /**
     * Builds the part from the companion pathImage, which callers also pass as the argument. A
     * non-empty path without "null" becomes a "picture" part holding the file under its own name.
     * "" or a path like "null" becomes an empty text/plain "profile_picture" part.
     */
    fun prepareImageToUpload(imgPath: String): MultipartBody.Part {
        if (pathImage != "" && !pathImage.contains("null")) {
            val file = File(pathImage)
            val requestFile: RequestBody? = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    file
            )
            return MultipartBody.Part.createFormData("picture", file.name, requestFile!!)
        } else {
            val requestFile: RequestBody? = RequestBody.create(MediaType.parse("text/plain"), "")
            return MultipartBody.Part.createFormData("profile_picture", "", requestFile!!)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    /**
     * Field id 0 is data binding's id for all properties, so every bound expression re-reads this
     * object.
     */
    fun notifyChange() {
        registry.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        registry.notifyCallbacks(this, fieldId, null)
    }

    /**
     * apply() writes asynchronously; a null URL stores as a removed key, and getUserRanksFromCache
     * then returns "".
     */
    private fun saveInCacheUserRanks(UserRanks: String?) {

        val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)

        val editor = preferences.edit()


        editor.putString(
                "UserRanks", UserRanks
        )

        editor.apply()
    }

    /**
     * Returns "" when no icon URL has been cached yet.
     */
    fun getUserRanksFromCache(): String? {

        val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        return preferences.getString("UserRanks", "")
    }

    /**
     * If accessToken is "", an empty AuthentificationCredentials is still persisted. Otherwise id
     * and userId both take the user id, fullName and firstName both take firstname, and the
     * current password watcher is kept as currentpassword.
     */
    private fun saveUserAuthentification(
            mContext: Context,
            mRegisterResponse: RegisterResponse,
            fromFB: Boolean
    ) {
        val mAuthentificationCredentials = AuthentificationCredentials()
        if (mRegisterResponse.accessToken != "") {
            if (fromFB)
                mAuthentificationCredentials.withFacebookAndGoogle = true
            else
                mAuthentificationCredentials.mkikesAuthentificated = true
            mAuthentificationCredentials.expiresIn = mRegisterResponse.expiresIn
            mAuthentificationCredentials.userEmail = mRegisterResponse.user.email
            mAuthentificationCredentials.userToken = mRegisterResponse.accessToken
            mAuthentificationCredentials.id = mRegisterResponse.user.id.toString()
            mAuthentificationCredentials.userId = mRegisterResponse.user.id.toString()
            mAuthentificationCredentials.fullName = mRegisterResponse.user.firstname
            mAuthentificationCredentials.firstName = mRegisterResponse.user.firstname
            mAuthentificationCredentials.urlImage =
                    if (mRegisterResponse.user.profilePicture != null)
                        mRegisterResponse.user.profilePicture!!
                    else
                        ""
            mAuthentificationCredentials.currentpassword = passwordWatcher

        }
        saveMemorizedAuthentificationCredentials(mAuthentificationCredentials, mContext)
    }

    /**
     * Hands one credentials object to a new AsyncTask; each task instance can execute only once.
     */
    fun saveMemorizedAuthentificationCredentials(
            anAuthentificationCredentials: AuthentificationCredentials,
            aContext: Context?
    ) {
        AsyncTaskAuthentificationCredentialsPersister(aContext).execute(
                anAuthentificationCredentials
        )
    }

    /**
     * Copies the six shared fields so an edit reply can go through saveUserAuthentification.
     */
    fun prepareObject(mEditProfileResponse: EditProfileResponse):RegisterResponse{
        val mRegisterResponse = RegisterResponse()
        mRegisterResponse.accessToken = mEditProfileResponse.accessToken
        mRegisterResponse.error_description = mEditProfileResponse.error_description
        mRegisterResponse.error = mEditProfileResponse.error
        mRegisterResponse.expiresIn = mEditProfileResponse.expiresIn
        mRegisterResponse.rights = mEditProfileResponse.rights
        mRegisterResponse.user = mEditProfileResponse.user
        return mRegisterResponse
    }

    /**
     * Inner class, so each task keeps a reference to this view model for its lifetime.
     */
    inner class AsyncTaskAuthentificationCredentialsPersister(context: Context?) :
            AsyncTask<AuthentificationCredentials, Void, Void>() {
        private var context: Context? = context

        override fun doInBackground(vararg params: AuthentificationCredentials): Void? {
            try {

                // Only the first argument is persisted. Any exception, including the one from a
                // null context, is logged, and finally drops the context reference.
                AuthentificationPersisterHelper.saveAuthentificationCredentials(params[0], context!!)
            } catch (e: Exception) {
                Log.e("test", "exeption$e")
            } finally {
                context = null
            }
            return null
        }
    }

}
