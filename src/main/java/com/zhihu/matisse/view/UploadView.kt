/*
 * Groups two contracts for an upload screen: one for the screen's presenter setup and back-press
 * hooks, one for the presenter's upload and alert actions.
 */
package com.zhihu.matisse.view

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView

import java.util.ArrayList

interface UploadView {

    interface UploadViewConnect{
        fun initPresenter();
        fun onBackPressed(isBackPressed : Boolean)
    }

    // presenter Action
    interface UploadAction {
        /**
         * Receives the base64 payload, the selected paths and the access token, entity ID and
         * reference in one call, along with the views to update.
         */
        fun initJsonObject(activity: Context, base64: String, mUploadCount: TextView, mTitle: TextView, mProgressBar: ProgressBar, selectedPaths: ArrayList<String>, accessToken : String, entityId : String,  reference : String)
        fun showAlert(mcontext: Context, title: String, message: String ,pressBack: Boolean)

    }

}
