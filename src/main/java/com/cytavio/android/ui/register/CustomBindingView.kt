/*
 * Data-binding adapter for app:visibility: true shows the view, false hides it but keeps its
 * layout space.
 */
package com.cytavio.android.ui.register

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("app:visibility")
fun bindVisibility(mView: View, visible: Boolean) {
    if (visible) {
        mView.visibility = View.VISIBLE
    } else {
        mView.visibility = View.INVISIBLE
    }
}
