/*
 * Shows upload progress for the selected images and starts the upload as its view is created. The
 * secondary constructor, or the arguments bundle after the system recreates the fragment, supplies
 * the URIs, file paths, entity id, access token and reference. onCreateView restores these fields,
 * inflates the layout, and either shows a no-connection alert or passes the first file's bytes and
 * the progress views to UploadImagesPresenter. The presenter is dropped in onStop along with
 * pending Ion requests and rebuilt in onResume, and the close button goes back through the host
 * activity.
 */
package com.zhihu.matisse.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.koushikdutta.ion.Ion
import com.zhihu.matisse.R
import com.zhihu.matisse.presenter.UploadImagesPresenter
import com.zhihu.matisse.utils.NetworkAvailable
import com.zhihu.matisse.view.UploadView

class UploadImagesFragment() : Fragment(), UploadView.UploadViewConnect {

    //Tag
    private val TAG = "UploadImagesFragment"

    /**
     * These views are assigned in initViews; reading them before onCreateView throws.
     */
    lateinit var mTitle: TextView
    lateinit var mUploadCount: TextView
    lateinit var mProgressBar: ProgressBar
    lateinit var mBtnclose: ImageView
    private lateinit var mContext: Context
    /**
     * Null between onStop and onResume; the !! calls in onCreateView rely on initViews having just
     * set it.
     */
    private var mImagesPresenter: UploadImagesPresenter? = null

    /**
     * Only the title reads it, e.g. three paths give "Photo 1/3".
     */
    private var numberImages = 1
    private var accessToken = ""
    lateinit var networkAvailable: NetworkAvailable
    /**
     * Filled by the secondary constructor or restored from the arguments in onCreateView.
     */
    lateinit var selectedUris: ArrayList<Uri>
    lateinit var selectedPaths: ArrayList<String>
    private lateinit var entityId: String
    private lateinit var reference: String

    //============================================================================================//
    companion object {
        /**
         * The result has no arguments, so selectedPaths must still be set before onCreateView,
         * because initViews reads its size.
         */
        fun newInstance(): UploadImagesFragment {
            return UploadImagesFragment()
        }
    }

    /**
     * selectedPaths must be set before onCreateView reads it, and only this constructor sets these
     * fields; it also keeps them in the arguments, from which onCreateView reads them back in a
     * fragment the system recreated with the no-argument constructor.
     */
    constructor(selectedUris: ArrayList<Uri>, selectedPaths: ArrayList<String>, entityId: String, accessToken: String, reference: String) : this() {
        this.selectedUris = selectedUris
        this.selectedPaths = selectedPaths
        this.entityId = entityId
        this.accessToken = accessToken
        this.reference = reference
        arguments = Bundle().apply {
            putParcelableArrayList("selectedUris", selectedUris)
            putStringArrayList("selectedPaths", selectedPaths)
            putString("entityId", entityId)
            putString("accessToken", accessToken)
            putString("reference", reference)
        }

    }
    //============================================================================================//

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the fields are already set, the bundle is not read. Otherwise each !! throws when a
        // key is missing, and with no arguments at all the fields stay unset.
        if (!::selectedPaths.isInitialized) {
            arguments?.let {
                selectedUris = it.getParcelableArrayList("selectedUris")!!
                selectedPaths = it.getStringArrayList("selectedPaths")!!
                entityId = it.getString("entityId")!!
                accessToken = it.getString("accessToken")!!
                reference = it.getString("reference")!!
            }
        }
        val view = inflater.inflate(R.layout.fragment_upload, container, false)
        initViews(view)

        // mContext was assigned in onAttach, which runs before onCreateView.
        networkAvailable = NetworkAvailable(mContext)
        //check network connectivity
        if (!networkAvailable.isNetworkAvailable(mContext)) {
            // When offline, only the alert appears and no upload begins.
            mImagesPresenter!!.showAlert(mContext, "Attention!", mContext.resources.getString(R.string.no_connection),false)
        } else {
            if (mContext != null) {
                // Only the first path is read into bytes here; an empty list throws. The full path
                // list, token, entity id and reference go along with the views the presenter
                // updates.
                mImagesPresenter!!.initJsonObject(mContext, UploadImagesPresenter.getFileToByte(selectedPaths[0]),  mUploadCount, mTitle,  mProgressBar, selectedPaths, accessToken, entityId, reference)
            }

        }

        return view
    }

    //============================================================================================//
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on initViews having set mBtnclose during onCreateView.
        onClick()
    }

    private fun initViews(view: View) {

        mTitle = view.findViewById(R.id.download_info_title)
        mUploadCount = view.findViewById(R.id.download_info_item)
        mProgressBar = view.findViewById(R.id.download_progress_item)
        mBtnclose = view.findViewById(R.id.close_btn)

        // The presenter gets this fragment as its UploadViewConnect, so its callbacks land in the
        // overrides below.
        mImagesPresenter = UploadImagesPresenter(this)
        mTitle.text = "Photo $numberImages/${selectedPaths.size} "
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context?.let {
            mContext = it
        }
    }

    private fun onClick() {
        mBtnclose.setOnClickListener {
            onBackPressed(true)
        }
    }

    //============================================================================================//

    override fun initPresenter() {
        Log.d(TAG, "initUploadPresenter")
    }


    /**
     * true goes back through the activity, false finishes it; both do nothing once the fragment is
     * detached and activity is null.
     */
    override fun onBackPressed(isBackPressed: Boolean) {
        if (isBackPressed) {
            //close fragment
            activity?.onBackPressed()
        } else {
            activity?.finish()
        }
    }


    override fun onStop() {
        super.onStop()
        Log.e(TAG, "====> onStop ")
        // Cancels every request on Ion's default instance, not just this fragment's uploads.
        Ion.getDefault(activity).cancelAll()
        mImagesPresenter = null
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "====> onResume ")
        // Only builds a presenter; the upload itself is started only from onCreateView.
        mImagesPresenter = UploadImagesPresenter(this)
    }

    //============================================================================================//


}
