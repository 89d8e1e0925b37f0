/*
 * Drives a lost-password screen. Text-change callbacks store the typed email, and the connect
 * click checks it against Android's email pattern and updates the waiting and validity flags.
 * observeResetPasswordData sends the stored email to the reset API and publishes the outcome as a
 * Resource through a shared MediatorLiveData. The class implements data binding's Observable
 * itself, keeping callbacks in a PropertyChangeRegistry. State changes call notifyChange so bound
 * views re-read every property. observeResetPasswordData reads emailWatcher when it is called, so
 * it must run after the email is entered.
 */
package com.cytavio.android.ui.lostpassword

import android.app.Application
import android.content.ContentValues
import android.util.Log
import android.util.Patterns

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.cytavio.android.R
import com.cytavio.android.base.BaseViewModel
import com.cytavio.android.ui.lostpassword.model.ResetPasswordResponse
import com.cytavio.android.ui.repository.network.ResetPasswordApi
import com.cytavio.android.utils.Resource

import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

class LostPasswordViewModel @Inject constructor(
    var mResetPasswordApi: ResetPasswordApi
) : BaseViewModel(), Observable {

    @Inject
    lateinit var mContext: Application

    var visibleView = false
    var visibleWaitingView = false

    /**
     * Holds the latest reset Resource: observeResetPasswordData sets it to loading, then to
     * success or error.
     */
    var data: MediatorLiveData<Resource<com.cytavio.android.ui.lostpassword.model.ResetPasswordResponse>> = MediatorLiveData()
    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()

    /**
     * The full email text, replaced on each keystroke; it is validated on click and sent to the
     * API.
     */
    var emailWatcher = ""
    var finishLostActivity = MutableLiveData<Boolean>(false)
    var AllInputsisValid = MutableLiveData<Boolean>(false)
    var isValideEmail = MutableLiveData<Boolean>(true)


    /**
     * Only s is used; start, before and count are ignored.
     */
    fun onEmailTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        emailWatcher = s.toString()
        notifyChange()
    }

    fun onCLickClose() {
        // Observers of finishLostActivity receive true; closing the screen is up to them.
        finishLostActivity.value = true
    }

    fun onClickBtnConnect() {
        LostPasswordActivity.showAlert = true
        if (emailWatcher.isNotEmpty() && checkPartternEmail(emailWatcher)) {
            visibleWaitingView = true
            AllInputsisValid.value = true
        } else if (emailWatcher.isEmpty() || !checkPartternEmail(emailWatcher)) {
            // Empty or malformed input sets isValideEmail false; nothing in this class sets it
            // back to true.
            isValideEmail.value = false
        }
        AllInputsisValid.value = false
        notifyChange()
    }

    fun checkPartternEmail(email :String ):Boolean{
        return  Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun observeResetPasswordData(): MediatorLiveData<Resource<com.cytavio.android.ui.lostpassword.model.ResetPasswordResponse>> {
        // Loading is set synchronously, before the request is subscribed.
        data.value = Resource.loading(null)
        val loginResults = LiveDataReactiveStreams.fromPublisher(
            mResetPasswordApi.resetPassword(emailWatcher,
                "mhikes", "${Locale.getDefault().language}",mContext.getString(R.string.TARGET_ENTITY_ID))
                .onErrorReturn { error ->
                    Log.e(ContentValues.TAG, "apply: ",error )
                    // Errors become a response whose error holds the throwable text and whose
                    // description holds the localized server-problem string, so the map below
                    // reports Resource.error instead of ending the stream.
                    ResetPasswordResponse("$error", mContext.getString(R.string.login_server_problm)) }
                .map { mResetPasswordResponse ->
                    when {
                        // A null or empty error means success; for example, error "400" yields
                        // Resource.error with errorDescription as its message.
                        mResetPasswordResponse.error == null ||
                                mResetPasswordResponse.error == ""->{
                            visibleWaitingView = false
                            notifyChange()
                            Resource.success(mResetPasswordResponse) }

                        else ->{
                            visibleWaitingView = false
                            notifyChange()
                            Resource.error("${mResetPasswordResponse.errorDescription}", null)}
                    }
                }.subscribeOn(Schedulers.io())
        )
        // The source is subscribed only while data has active observers; the first value is copied
        // into data and the source removed, so each call delivers one result.
        data.addSource(loginResults) {
            data.value = it
            data.removeSource(loginResults)
        }
        return data
    }

    override fun removeOnPropertyChangedCallback(
        callback: Observable.OnPropertyChangedCallback
    ) {
        registry.remove(callback)
    }

    override fun addOnPropertyChangedCallback(
        callback: Observable.OnPropertyChangedCallback
    ) {
        registry.add(callback)
    }

    /**
     * Notifies listeners that all properties of this instance have changed.
     */
    fun notifyChange() {
        // Field id 0 tells data binding that all properties changed.
        registry.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies listeners that a specific property has changed. The getter for the property
     * that changes should be marked with the @Bindable annotation to generate a field in
     * the BR class to be used as the fieldId parameter.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        registry.notifyCallbacks(this, fieldId, null)
    }
}
