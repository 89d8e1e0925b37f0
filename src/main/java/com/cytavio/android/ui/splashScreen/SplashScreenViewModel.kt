/*
 * View model that schedules a single navigation state after a delay. It also implements the data
 * binding Observable interface through a PropertyChangeRegistry, so bound layouts can be notified
 * by hand.
 */
package com.cytavio.android.ui.splashScreen

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cytavio.android.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenViewModel  @Inject constructor() : BaseViewModel(), Observable {

    private val registry : PropertyChangeRegistry = PropertyChangeRegistry()

    private val mutableLiveData = MutableLiveData<SplashState>()

    var versionCode : String = ""

    val liveData : LiveData<SplashState>
        get() = mutableLiveData

    init {
        // Leave the splash screen after five seconds
        GlobalScope.launch {
            delay(5000)
            // postValue is needed because the coroutine runs off the main thread; LiveData keeps
            // the value, so an observer that subscribes later still receives it.
            mutableLiveData.postValue(SplashState.MainActivity())
        }
    }

    override fun removeOnPropertyChangedCallback(callBack: Observable.OnPropertyChangedCallback){
        registry.remove(callBack)
    }

    override fun addOnPropertyChangedCallback(callBack: Observable.OnPropertyChangedCallback) {
        registry.add(callBack)
    }

    fun notifyChange() {
        // Field ID 0 is data binding's BR._all, so every bound property refreshes.
        registry.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        registry.notifyCallbacks(this, fieldId, null)
    }



}
