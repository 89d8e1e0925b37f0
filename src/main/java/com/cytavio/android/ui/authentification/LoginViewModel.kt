/*
 * Backs the login screen. It collects the typed email and password, validates them, and signs in
 * either by account credentials or through Facebook. Each login call turns an Rx stream into
 * LiveData through a MediatorLiveData that delivers one result, then detaches. A successful
 * response is stored twice: as a connected user in SharedPrefUtils, and as credentials written by
 * a background task. Visibility flags are plain fields pushed to data binding through
 * notifyChange(), while one-shot UI events such as closing the screen, Facebook clicks and input
 * errors go out as MutableLiveData.
 */
package com.cytavio.android.ui.authentification

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.cytavio.android.R
import com.cytavio.android.base.BaseViewModel
import com.cytavio.android.ui.authentification.model.AuthentificationCredentials
import com.cytavio.android.ui.login.helper.AuthentificationPersisterHelper
import com.cytavio.android.ui.login.model.AuthRequestBody
import com.cytavio.android.ui.login.model.AuthResponse
import com.cytavio.android.ui.login.model.ErrorResponseAuth
import com.cytavio.android.ui.login.model.Errors
import com.cytavio.android.ui.login.model.LoginResponse
import com.cytavio.android.ui.login.model.User
import com.cytavio.android.ui.main.MainActivity
import com.cytavio.android.ui.repository.network.LoginApi
import com.cytavio.android.ui.repository.network.LoginApiFacebook
import com.cytavio.android.utils.CommonFunctions
import com.cytavio.android.utils.NetworkHelper
import com.cytavio.android.utils.Resource
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.dallevex.MPMhikesPresentation.models.ConnectedUser
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import javax.inject.Inject

/**
 * The Observable implementation routes data-binding listeners through registry, so the plain
 * Boolean fields below reach the layout only when notifyChange() is called after they change.
 */
class LoginViewModel @Inject constructor(var mLoginApi: LoginApi, var mLoginApiWithFB: LoginApiFacebook) : BaseViewModel(), Observable {


    /**
     * Result holder for credential login. observeLoginData() returns this same instance on every
     * call, so observers attached once keep receiving each new attempt.
     */
    var data = MediatorLiveData<Resource<AuthResponse>>()
    /**
     * Result holder for Facebook login, reused by observeLoginDataWithFacebook() in the same way.
     */
    var mDataFB = MediatorLiveData<Resource<LoginResponse>>()
    /**
     * True whenever the last password text was empty; refreshed on every keystroke.
     */
    var lengthZero = false
    /**
     * Latest email text, kept in sync by onEmailTextChanged() and sent as-is in the login request.
     */
    var emailWatcher = ""
    var passwordWatcher = ""
    var visible = true
    var visibleView = false
    var loadingView = true
    var isUserConnected = MutableLiveData(false)
    var userId = MutableLiveData("")
    var errorConnected = MutableLiveData(true)
    var isValideEmail = MutableLiveData(true)
    var isValidePassword = MutableLiveData(true)
    var isCGUChecked = MutableLiveData(false)
    var isChecked = MutableLiveData(true)
    var finishActivity = MutableLiveData(false)
    var btnFBCliked = MutableLiveData(false)
    var visibleWaitingView = false
    private val registry = PropertyChangeRegistry()
    var AllInputsisValid = MutableLiveData(false)
    var isUserConnectedUsingFB = MutableLiveData(false)
    var UserIdFromFB = MutableLiveData("")
    /**
     * Set only inside the Graph request callback; reading either lateinit before a successful
     * Facebook profile fetch throws UninitializedPropertyAccessException.
     */
    lateinit var userSelected : JSONObject
    lateinit var tokenSelected : String

    /**
     * Field-injected after construction, so it is not available inside the constructor.
     */
    @Inject
    lateinit var mContext: Application


    fun onClickBtnConnect() {
        LoginActivity.showAlert = true
        if (emailWatcher.isNotEmpty() && checkPartternEmail(emailWatcher) && passwordWatcher.isNotEmpty()) {
            visibleWaitingView = true
            loadingView = true
            visibleView = false
            AllInputsisValid.value = true
        } else if (emailWatcher.isEmpty() || !checkPartternEmail(emailWatcher)) {
            isValideEmail.value = false
        } else if (passwordWatcher.isEmpty()) {
            isValidePassword.value = false
        }
        AllInputsisValid.value = false
        notifyChange()
    }

    /**
     * Uses the platform's email regex, so an empty or whitespace-only string fails.
     */
    fun checkPartternEmail(email: String):Boolean{
        return  Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }


    /**
     * Starts MainActivity with no extra flags, so the calling activity stays on the back stack
     * unless the caller finishes it.
     */
    fun goToMainActivity(mContext: Activity) {
        val intent = Intent(mContext, MainActivity::class.java)
        mContext.startActivity(intent)
    }

    fun onCLickClose() {
        finishActivity.value = true
    }


    fun onEmailTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Stores the full current text, not the changed range, so start, before and count are not
        // needed.
        emailWatcher = s.toString()
        notifyChange()
    }

    /*=====================train for password======================*/
    fun onPasswordTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        passwordWatcher = s.toString()
        // Equivalent to passwordWatcher.isEmpty(), recomputed so bound views can react to clearing
        // the field.
        lengthZero = if (passwordWatcher.isEmpty()) {
            true
        } else {
            false
        }
        notifyChange()
    }


    fun onCheckedCGU() {
        // The !! relies on the field starting as false and never being set to null.
        isCGUChecked.value = !isCGUChecked.value!!
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        registry.remove(callback)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        registry.add(callback)
    }

    fun notifyChange() {
        // Field id 0 tells data binding that all properties changed, so every bound expression on
        // this object is re-read.
        registry.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        registry.notifyCallbacks(this, fieldId, null)
    }


    /**
     * Emits loading first, then exactly one success or error resource. Every failure is turned
     * into a value rather than an error signal, so the stream always completes normally and the
     * LiveData receives a result.
     */
    fun observeLoginData(): MediatorLiveData<Resource<AuthResponse>> {
        data.value = Resource.loading(null)
        val authRequestBody = AuthRequestBody(emailWatcher, passwordWatcher)
        // Because of subscribeOn(Schedulers.io()), onErrorReturn and map run off the main thread,
        // including the save and the one-second sleep.
        val source: LiveData<Resource<AuthResponse>> = LiveDataReactiveStreams.fromPublisher(
            mLoginApi.login(
                mContext.getString(R.string.TARGET_ENTITY_ID) + "/user/login",
                "application/json",
                "fr",
                authRequestBody
            )
                .onErrorReturn {
                    // Converts a network or HTTP failure into an AuthResponse with an empty token
                    // and one error entry, so map treats it like a server-reported failure.
                    Log.e(ContentValues.TAG, "apply: ", it)
                    visibleWaitingView = false
                    visibleView = false
                    notifyChange()
                    val gson = Gson()
                    val response = (it as? HttpException)?.response()?.errorBody()
                    val errorResponse: ErrorResponseAuth? = gson.fromJson(response?.string(), ErrorResponseAuth::class.java)
                    val lMessage = Errors(mContext.getString(R.string.login_error_message))
                    val lToReturn = ArrayList<Errors>()
                    lToReturn.add(lMessage)
                    val myUser = User()
                    AuthResponse("", myUser, lToReturn)
                }
                .map<Resource<AuthResponse>> { mAuthentificationResponse: AuthResponse ->
                        if (mAuthentificationResponse.errors != null && mAuthentificationResponse.errors.isNotEmpty() &&
                            mAuthentificationResponse.errors[0].errorDescription != ""
                        ) {
                            visibleWaitingView = false
                            visibleView = true
                            notifyChange()
                            var error: Resource<AuthResponse> =
                                Resource.error(mContext.getString(R.string.login_error_message), null)
                            return@map error
                        }
                        // An empty credentials object is passed as the fallback.
                        // saveUserAuthentification keeps it only when the token is empty.
                        val mAuthentificationCredentialsFB = AuthentificationCredentials()
                        saveUserAuthentification(
                            mContext,
                            mAuthentificationResponse,
                            mAuthentificationCredentialsFB,
                            false
                        )

                        loadingView = false
                        visibleView = true
                        notifyChange()
                        // Blocks the io worker for one second before success is emitted, so the
                        // loaded state set just above stays visible before observers get the
                        // result.
                        SystemClock.sleep(1000)
                        Resource.success(mAuthentificationResponse)
                }
                .subscribeOn(Schedulers.io())
        )
        // The source is removed after its first emission, so a later call attaches a fresh source
        // without duplicate deliveries from earlier ones.
        data.addSource(source) { authResource ->
            data.value = authResource
            data.removeSource(source)
        }
        return data
    }


    /**
     * Sends the Facebook profile and access token to the backend, then follows the same one-shot
     * LiveData pattern as observeLoginData(). The success resource wraps the original
     * LoginResponse, while a converted AuthResponse is what gets persisted.
     */
    fun observeLoginDataWithFacebook(
        email: String,
        firstname: String,
        lastname: String,
        accountId: String,
        accessToken: String
    ): MediatorLiveData<Resource<LoginResponse>> {
        mDataFB.value = Resource.loading(null)
        val authRequestBody = AuthRequestBody(emailWatcher, passwordWatcher)
        val source: LiveData<Resource<LoginResponse>> = LiveDataReactiveStreams.fromPublisher(
            mLoginApiWithFB.loginWithFacebook(
                "v3/login_facebook.php",
                email,
                firstname,
                lastname,
                accountId,
                accessToken,
                mContext.getString(R.string.TARGET_ENTITY_ID), ""
            )
                .onErrorReturn {
                    Log.e(ContentValues.TAG, "apply: ", it)
                    visibleWaitingView = false
                    visibleView = false
                    notifyChange()
                    // Every failure becomes a LoginResponse with a non-empty errorDescription,
                    // which guarantees that the map below takes its error branch.
                    LoginResponse(error = "$it", errorDescription = mContext.getString(R.string.login_server_problm))

                }
                .map<Resource<LoginResponse>> { mAuthentificationResponse: LoginResponse ->
                    if (mAuthentificationResponse.errorDescription != null && mAuthentificationResponse.errorDescription?.isNotEmpty() == true &&
                        mAuthentificationResponse.errorDescription != ""
                    ) {
                        visibleWaitingView = false
                        visibleView = true
                        notifyChange()
                        var error: Resource<LoginResponse> =
                            Resource.error(mAuthentificationResponse.errorDescription, null)
                        return@map error
                    }
                    // Converted to the AuthResponse shape so the shared save routine can be
                    // reused, with fromFB set to true.
                    val AuthResponse: AuthResponse =
                        prepareObjectAuthResp(mAuthentificationResponse)
                    val mAuthentificationCredentialsFB = AuthentificationCredentials()
                    saveUserAuthentification(
                        mContext,
                        AuthResponse,
                        mAuthentificationCredentialsFB,
                        true
                    )
                    loadingView = false
                    visibleView = true
                    notifyChange()
                    SystemClock.sleep(1000)
                    Resource.success(mAuthentificationResponse)
                }
                .subscribeOn(Schedulers.io())
        )
        mDataFB.addSource(source) { authResource ->
            mDataFB.value = authResource
            mDataFB.removeSource(source)
        }
        return mDataFB
    }

    /**
     * Maps the Facebook login payload onto the credential-login model. The nickname is filled from
     * the first name because the payload provides no separate nickname, and a null picture becomes
     * an empty string. It writes into lAuthResponse.user directly, so it depends on AuthResponse()
     * creating a non-null user.
     */
    fun prepareObjectAuthResp(Auth: LoginResponse) : AuthResponse{
        val lAuthResponse = AuthResponse()
        lAuthResponse.token = Auth.accessToken
        lAuthResponse.user.firstName = Auth.user.firstname
        lAuthResponse.user.lastName = Auth.user.lastname
        lAuthResponse.user.profilePicture =
            if (Auth.user.profilePicture != null) Auth.user.profilePicture!! else ""
        lAuthResponse.user.id = Auth.user.id
        lAuthResponse.user.nickname = Auth.user.firstname
        lAuthResponse.user.sex = Auth.user.sex
        lAuthResponse.user.mail = Auth.user.email
        return lAuthResponse
    }


    fun onClickBtnResetPwd() {
        CommonFunctions.goToResetPasswordActivity(mContext)
    }


    fun onClickBtnRegisterAccount() {
        // The static LoginActivity flags are read at click time and forwarded, so registration can
        // tell which screen led to login.
        val fromFavorite = LoginActivity.fromFavorite
        val fromDownload = LoginActivity.fromDownload
        CommonFunctions.goToRegisterActivity(mContext, fromFavorite, fromDownload)
    }

    /**
     * Always stores a ConnectedUser, even when the token is empty. Full credentials are built only
     * for a non-empty token. Otherwise the caller's object, empty in both login paths, is
     * persisted instead.
     */
    fun saveUserAuthentification(
        mContext: Context,
        mAuthentificationResponse: AuthResponse,
        mAuthentificationCredentials: AuthentificationCredentials,
        fromFB: Boolean

    ) {
        val lConnectedUser = ConnectedUser(mAuthentificationResponse.user.id, mAuthentificationResponse.token)
        val lSharedPrefUtils = SharedPrefUtils(mContext)
        lSharedPrefUtils.setUser(lConnectedUser)
        val lAuthentificationCredentials = AuthentificationCredentials()
        var lAuthentificationCredentials2save = mAuthentificationCredentials
        if (!mAuthentificationResponse.token.equals("")) {
            // The login source decides which flag is set, and exactly one of the two is set for a
            // non-empty token.
            if (fromFB) {
                lAuthentificationCredentials.isWithFacebookAndGoogle = true
            } else {
                lAuthentificationCredentials.isMkikesAuthentificated = true
            }

            lAuthentificationCredentials.userEmail = mAuthentificationResponse.user.mail
            lAuthentificationCredentials.userToken = mAuthentificationResponse.token
            lAuthentificationCredentials.id = mAuthentificationResponse.user.id.toString()
            lAuthentificationCredentials.userId = mAuthentificationResponse.user.id.toString()
            lAuthentificationCredentials.fullName = mAuthentificationResponse.user.firstName
            lAuthentificationCredentials.firstName = mAuthentificationResponse.user.firstName
            lAuthentificationCredentials.lastName = mAuthentificationResponse.user.lastName
            if (mAuthentificationResponse.user.profilePicture != null) {
                lAuthentificationCredentials.urlImage = mAuthentificationResponse.user.profilePicture
            } else {
                lAuthentificationCredentials.urlImage = ""
            }
            // For Facebook logins the picture URL is cleared even when one was present, overriding
            // the branch above.
            if (fromFB) lAuthentificationCredentials.urlImage = ""
            // Copies whatever is in the password field at save time. For a Facebook login this is
            // whatever the user had typed, possibly empty.
            lAuthentificationCredentials.currentpassword = passwordWatcher
            lAuthentificationCredentials2save = lAuthentificationCredentials
        }
        saveMemorizedAuthentificationCredentials(
            lAuthentificationCredentials2save,
            mContext
        )
    }

    /**
     * Writes one JSON entry under the same key in the "userObject" preferences. The first argument
     * is chosen when its token is non-empty, otherwise the second. apply() commits asynchronously,
     * so a read right after may not see the write yet.
     */
    fun createSharedPresAndSaveData(
        mAuthentificationResponse: AuthentificationCredentials,
        mAuthentificationCredentialsFB: AuthentificationCredentials
    ) {
        val shared_object = mContext.getBaseContext()
            .getSharedPreferences("userObject", Activity.MODE_PRIVATE)
        val editor = shared_object.edit()
        val gson = Gson()
        if (mAuthentificationResponse.userToken != "") {
            editor.putString(
                "authentificationResponse",
                gson.toJson(mAuthentificationResponse)
            )
        } else {
            editor.putString(
                "authentificationResponse",
                gson.toJson(mAuthentificationCredentialsFB)
            )
        }

        editor.apply()
    }

    /**
     * Runs the credential write on a background thread. As an inner class it keeps a reference to
     * this view model until it finishes.
     */
    inner class AsyncTaskAuthentificationCredentialsPersister(private var context: Context?) :
        AsyncTask<AuthentificationCredentials?, Void?, Void?>() {
        /**
         * Only params[0] is persisted. Any exception is logged and swallowed, and the context is
         * released in finally whether or not the write succeeded.
         */
        override fun doInBackground(vararg params: AuthentificationCredentials?): Void? {
            try {
                AuthentificationPersisterHelper.saveAuthentificationCredentials(
                    params[0],
                    context
                )
            } catch (p: Exception) {
                Log.e("test", "exeption$p")
            } finally {
                context = null
            }
            return null
        }

    }

    fun onBtnFBClicked() {
        // A toggle rather than a fixed true, so each click is a real change that observers
        // receive.
        btnFBCliked.value = !btnFBCliked.value!!
    }

    /**
     * Each call starts a new task, and execute() queues it on AsyncTask's default serial executor,
     * so saves run in call order.
     */
    fun saveMemorizedAuthentificationCredentials(
        anAuthentificationCredentials: AuthentificationCredentials,
        aContext: Context?
    ) {
        val lAsyncTaskAuthentificationCredentialsPersister =
            AsyncTaskAuthentificationCredentialsPersister(aContext)
        lAsyncTaskAuthentificationCredentialsPersister.execute(anAuthentificationCredentials)
    }


    /**
     * Starts the Facebook login flow and then registers the result callback. The callback fires
     * only when the login result reaches mCallbackManager.
     */
    fun loginFBConnection(mContext :Activity, mCallbackManager: CallbackManager){
        LoginManager.getInstance().logInWithReadPermissions(mContext, listOf("email", "public_profile"))
        LoginManager.getInstance().registerCallback(mCallbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(mLoginResult: LoginResult) {
                val accessToken = mLoginResult.accessToken
                // Fetches the user's own profile with the access token from the login result. The
                // requested fields are set on the request before it runs.
                val request = GraphRequest.newMeRequest( accessToken, GraphRequest.GraphJSONObjectCallback { user, response ->
                    try {
                        // A null profile makes !! throw here, which routes the failure into the
                        // catch block below.
                        userSelected = user!!
                        tokenSelected = accessToken.token
                        // Despite the field's name, it receives the access token, and its
                        // observers continue the login with the stored userSelected profile.
                        UserIdFromFB.value = tokenSelected
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Reports the failure with a toast and an email, then logs out of Facebook
                        // so the next attempt starts fresh. Errors while reporting are ignored.
                        try {
                            val errorTitle = mContext.getString(R.string.fb_connection_error)
                            val warning = mContext.getString(R.string.warningAuth)
                            Toast.makeText(mContext, errorTitle, Toast.LENGTH_LONG).show()
                            val error =
                                mContext.getString(R.string.fb_connection_error_email).toString() + e.toString()
                            val errorEmailSubject = mContext.getString(R.string.fb_connection_error_email_subject)
                            NetworkHelper.sendFacebookErrorEmail(
                                mContext,
                                error,
                                errorEmailSubject
                            )
                            LoginManager.getInstance().logOut()
                        } catch (e1: Exception) {
                        }
                    }
                })
                val parameters = Bundle()
                // Limits the Graph response to the four fields the backend login needs.
                parameters.putString("fields", "id, first_name, last_name, email")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                // A cancelled login only logs, so the screen state is left unchanged.
                Log.i("LoginAc", "Verif FB connect onCancel is called ")
            }

            // Uses the same reporting path as a failed profile fetch, appending the
            // FacebookException to the email text before logging out.
            override fun onError(error: FacebookException?) {
                try {
                    val errorTitle = mContext.getString(R.string.fb_connection_error)
                    Toast.makeText(mContext, errorTitle, Toast.LENGTH_LONG).show()
                    NetworkHelper.sendFacebookErrorEmail(
                        mContext,
                        mContext.getString(R.string.fb_connection_error_email).toString() + error,
                        mContext.getString(R.string.fb_connection_error_email_subject)
                    )
                    LoginManager.getInstance().logOut()
                } catch (e: Exception) {
                }
            }


        })
    }
}
