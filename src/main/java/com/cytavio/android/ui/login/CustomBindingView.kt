/*
 * Data binding adapter for app:visibility: true shows the view, false hides it but it still takes
 * up layout space.
 */
package com.cytavio.android.ui.login

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("app:visibility")
fun bindVisibility(mView: View, visible: Boolean) {
    mView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
