/*
 * Ties Rx subscriptions to the view model's life: addDisposable collects them, and onCleared
 * disposes them and drops the collection.
 */
package com.cytavio.android.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel(), LifecycleObserver {
    private var compositeDisposable: CompositeDisposable? = null

    override fun onCleared() {
        super.onCleared()
        // dispose all disposables if ViewModel is destroyed
        compositeDisposable?.run {
            dispose()
            clear()
            compositeDisposable = null
        }
    }

    protected fun addDisposable(disposable: Disposable) {
        // Created on first use, and again if something is added after onCleared released it.
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable!!.add(disposable)
    }
}
