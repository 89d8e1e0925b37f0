/*
 * Photos go up one at a time, because each request's success callback starts the next one, and the
 * caller hands in the first photo already encoded. The title shows which photo is being sent
 * (1-based), and the counter shows how many are done. With 3 photos, the first request shows
 * "Photo 1/3" and "0/3". After the third photo succeeds, the counter reads "3/3" and the screen
 * closes. Any error stops the chain.
 */
package com.zhihu.matisse.presenter

import android.content.Context
import android.util.Base64
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.dallevex.MPMhikesPresentation.network.BackendHosts
import com.google.gson.JsonObject
import com.koushikdutta.ion.Ion
import com.zhihu.matisse.ApplicationStatic
import com.zhihu.matisse.R
import com.zhihu.matisse.view.UploadView

import java.io.File
import java.util.ArrayList

/**
 * Sends the picked photos of a hike, one after the other, to the user's photo upload:
 * POST {"accessToken", "reference", "image" (base64), "entityId"} as JSON to
 * SERVER_PROD + entityId + USER_UPLOAD. The counter, the title and the progress bar follow the
 * upload; the screen closes when the last photo is sent, and an error is shown in an alert.
 */
class UploadImagesPresenter(private val mView: UploadView.UploadViewConnect) : UploadView.UploadAction {

    private val TAG = "UploadImagesPresenter"

    companion object {
        /** The file's bytes in base64. */
        @JvmStatic
        fun getFileToByte(filePath: String): String {
            // Reads the whole file into memory. NO_WRAP leaves line breaks out of the string that
            // goes into the JSON body.
            return Base64.encodeToString(File(filePath).readBytes(), Base64.NO_WRAP)
        }
    }

    override fun initJsonObject(activity: Context, base64: String, mUploadCount: TextView, mTitle: TextView, mProgressBar: ProgressBar, selectedPaths: ArrayList<String>, accessToken: String, entityId: String, reference: String) {
        upload(activity, base64, 0, mUploadCount, mTitle, mProgressBar, selectedPaths, accessToken, entityId, reference)
    }

    private fun upload(activity: Context, base64: String, index: Int, mUploadCount: TextView, mTitle: TextView, mProgressBar: ProgressBar, selectedPaths: ArrayList<String>, accessToken: String, entityId: String, reference: String) {
        // The title is 1-based and the counter counts finished photos. For index 1 of 4, they show
        // "Photo 2/4 " and "1/4".
        mTitle.text = "Photo ${index + 1}/${selectedPaths.size} "
        mUploadCount.text = "$index/${selectedPaths.size}"
        val body = JsonObject()
        body.addProperty("accessToken", accessToken)
        body.addProperty("reference", reference)
        body.addProperty("image", base64)
        body.addProperty("entityId", entityId)
        // entityId goes both into the path and into the body, and the joined address passes
        // through BackendHosts.rewrite.
        val url = BackendHosts.rewrite(ApplicationStatic.SERVER_PROD + entityId + ApplicationStatic.USER_UPLOAD)
        Ion.with(activity)
            .load("POST", url)
            .uploadProgressBar(mProgressBar)
            .setJsonObjectBody(body)
            .asJsonObject()
            .setCallback { e, result ->
                when {
                    // the screen was left: Ion cancelled the upload
                    e != null && e.javaClass.name == ApplicationStatic.CANCELLATION -> Log.i(TAG, "upload cancelled")
                    // Other failures pick their message from the exception's class name: the
                    // TIMEOUT class gives no_connection, and anything else gives unknown_error.
                    // Closing the alert leaves the screen.
                    e != null -> {
                        Log.e(TAG, "upload failed", e)
                        showAlert(activity, "Attention!", activity.getString(
                            if (e.javaClass.name == ApplicationStatic.TIMEOUT) R.string.no_connection else R.string.unknown_error), true)
                    }
                    // The reply must carry "success" equal to 1. For example,
                    // {"success":0,"error_description":"Bad token"} shows "Bad token". A reply
                    // with no description shows unknown_error.
                    result == null || !result.has("success") || result.get("success").asInt != 1 -> {
                        val message = result?.get("error_description")?.asString
                        showAlert(activity, "Attention!", message ?: activity.getString(R.string.unknown_error), true)
                    }
                    // The next photo is encoded only when its turn comes. For index 1 of 3, this
                    // sends index 2.
                    index + 1 < selectedPaths.size -> {
                        upload(activity, getFileToByte(selectedPaths[index + 1]), index + 1, mUploadCount, mTitle, mProgressBar, selectedPaths, accessToken, entityId, reference)
                    }
                    else -> {
                        // Sets the counter to the full count before closing, because the last
                        // success never reaches the counter update at the top of upload.
                        mUploadCount.text = "${selectedPaths.size}/${selectedPaths.size}"
                        mView.onBackPressed(true)
                    }
                }
            }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. With pressBack, that press also
     * closes the screen.
     */
    override fun showAlert(mcontext: Context, title: String, message: String, pressBack: Boolean) {
        AlertDialog.Builder(mcontext)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                if (pressBack) {
                    mView.onBackPressed(true)
                }
            }
            .show()
    }
}
