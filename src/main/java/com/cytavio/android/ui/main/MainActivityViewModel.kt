package com.cytavio.android.ui.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager

import com.cytavio.android.R
import com.cytavio.android.base.BaseViewModel
import com.cytavio.android.base.MhikesApplication
import com.cytavio.android.ui.authentification.LoginActivity
import com.cytavio.android.ui.authentification.model.AuthentificationCredentials
import com.cytavio.android.ui.login.helper.AuthentificationPersisterHelper
import com.cytavio.android.utils.CommonFunctions
import com.cytavio.android.utils.slider.ShareDialogFrag
import com.google.android.gms.maps.model.LatLng
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm
import com.dallevex.MPMhikesPresentation.download.fragment.MpDownloadFragment
import com.dallevex.MPMhikesPresentation.models.ConnectedUser
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils

import javax.inject.Inject

/**
 * View model for the main screen; it registers itself as the single listener of the
 * MpSdkListMapCallBack singleton, so presentation button clicks from that SDK are routed here.
 */
class MainActivityViewModel @Inject constructor() : BaseViewModel(), MpSdkListMapCallBack.MpSdkListMapCallBackInteraction {

    @Inject
    lateinit var mContext: Application

    lateinit var version: String

    /**
     * Registration happens at construction, before field injection, so it must not touch mContext.
     */
    init {
        configSdkListMapInteraction()
    }

    private fun configSdkListMapInteraction() {
        MpSdkListMapCallBack.getInstance().setMpSdkListMapCallBackInteractionListener(this)
    }

    /**
     * Returns whether a non-empty user token is stored, paired with the stored credentials or an
     * empty AuthentificationCredentials when none are memorized.
     */
    fun isUserConnected(aContext: Context): Pair<Boolean, AuthentificationCredentials> {
        var isUserConnected = false

        var mCredentials = AuthentificationCredentials()

        val isThereConnexionToDB = AuthentificationPersisterHelper.getMemorizedAuthentificationCredentials(aContext)
        if (isThereConnexionToDB != null) {
            mCredentials = AuthentificationPersisterHelper.getMemorizedAuthentificationCredentials(aContext)
            // An empty token counts as logged out even when credentials exist.
            isUserConnected = !mCredentials.getUserToken().equals("")

            // Only a non-empty user id is saved to shared preferences; a non-numeric id makes
            // parseInt throw NumberFormatException.
            if (!mCredentials.getUserId().equals("") && mCredentials.getUserId() != null) {
                SharedPrefUtils(mContext).setUser(ConnectedUser(Integer.parseInt(mCredentials.getUserId()!!), mCredentials.getUserToken()))
            }
        }

        return Pair(isUserConnected, mCredentials)
    }

    /**
     * Both flags must be non-null; a null value throws here rather than being passed on as false.
     */
    override fun goToLoginActivity(b: Boolean?, b1: Boolean?) {
        goToLoginActivityFrom(b!!, b1!!)
    }

    override fun trackScreenView(screenName: String) {

    }

    override fun onHikePresentationDownloadButtonClicked(hikeContent: MPHikeDetails?, fragmentManager: FragmentManager?) {
        addFragmentSdkPres(hikeContent!!, fragmentManager!!)
    }

    override fun onHikeGamingPresentationNavigationButtonClicked(mGamingContent: MPHikeDetails, poisGamingList: MutableList<PoiGaming>, gps: MutableList<MutableList<GpxPoint>>?, packagePath: String, packageName: String, context: Context) {
    }

    override fun onHikePresentationNavigationButtonClicked(hikeContent: MPHikeDetails?, poiList: MutableList<PoiRealm>, mTracePathPoints: ArrayList<GpxPoint>?, downloadPath: String, packageName: String, context: Context) {
    }

    /**
     * Request code 4 is what the caller's onActivityResult must match to recognise the login
     * result.
     */
    fun goToLoginActivity(mContext: Activity) {
        mContext.startActivityForResult(Intent(mContext, LoginActivity::class.java), 4)
    }

    /**
     * Replaces the SDK frame with a download fragment and adds it to the back stack, so Back
     * returns to the previous screen.
     */
    private fun addFragmentSdkPres(hikeContent: MPHikeDetails, fragmentManager: FragmentManager) {

        val transaction = fragmentManager.beginTransaction()
        // Each newInstance call builds a new fragment; only the first one is added, the other two
        // only supply the class name used as tag and back stack name.
        transaction.replace(R.id.mp_sdk_frame_layout, MpDownloadFragment.newInstance(hikeContent),
                MpDownloadFragment.newInstance(hikeContent).javaClass.simpleName)
        transaction.addToBackStack(MpDownloadFragment.newInstance(hikeContent).javaClass.simpleName)
        transaction.commit()
    }

    override fun onHikePresentationMapButtonClicked(latLng: LatLng?) {
        Log.e("", " onHikePresentationMapButtonClicked ")
        // The map is opened only when Google Maps is installed and a location is given; otherwise
        // the click does nothing.
        if (CommonFunctions.isGoogleMapsInstalled(mContext!!) && latLng != null)
            CommonFunctions.goToGoogleMap(latLng, mContext)
    }

    /**
     * The flags are stored statically on LoginActivity before launching it, so they must be set
     * first for the login screen to read them.
     */
    fun goToLoginActivityFrom(z: Boolean, z1: Boolean) {
        LoginActivity.setFromFavorite(z)
        LoginActivity.setFromDownload(z1)
        CommonFunctions.goToLoginActivity(mContext)
    }

    override fun onHikePresentationShareButtonClicked(mContent: MPHikeDetails?, fragmentManager: FragmentManager?) {
        if (mContent != null) {
            Log.e("", " onHikePresentationShareButtonClicked " + mContent.reference)
            val dialogFragment = ShareDialogFrag()
            val bundle = Bundle()
            // The same hike details are put under both keys that ShareDialogFrag reads.
            bundle.putParcelable("SharedParcours", (mContent as Parcelable?))
            bundle.putParcelable("SharedDeatilsHike", mContent as Parcelable?)
            dialogFragment.arguments = bundle
            dialogFragment.show(fragmentManager!!, "dialog")
        }
    }

    override fun onHikePresentationCreateHikeButtonClicked(activity: Activity) {
    }

    override fun trackEventScreen(category: String, action: String) {
        // The label is a single space rather than empty, keeping screen events in the same
        // three-part format as trackEvent.
        MhikesApplication.getInstance().trackEvent(category, action, " ")
    }

    override fun trackEvent(category: String, action: String, label: String) {
        MhikesApplication.getInstance().trackEvent(category, action, label)
    }

    override fun onLocationTRacker(latitude: Double?, longitude: Double?) {
    }

}
