/*
 * Builds the home screen: it starts a hike-list request through a presenter, settles on a latitude
 * and longitude, asks the view model for the hike-group carousel, and turns the first non-empty
 * carousel result into a slider menu. The lifecycle sets the order. onAttach stores the context,
 * onCreate uses it for preferences and the default Realm setup, onViewCreated picks the location
 * path that ends in loadHikesGroup, and onResume observes the carousel data. Coordinates pass
 * through the mLatitude and mLongitude fields and are kept between runs in the "MyPref"
 * preferences.
 */
package com.cytavio.android.ui.home

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.cytavio.android.R
import com.cytavio.android.base.BaseFragment
import com.cytavio.android.base.MhikesApplication
import com.cytavio.android.databinding.HomeBinding
import com.cytavio.android.ui.home.utils.LocationUtils
import com.cytavio.android.ui.main.MainActivity
import com.cytavio.android.ui.main.uiManager.ToolBarManager
import com.cytavio.android.utils.AppConstants
import com.cytavio.android.utils.CommonFunctions
import com.cytavio.android.utils.NetworkAvailable
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues
import com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike
import com.dallevex.MPMhikesPresentation.listHike.presenter.MpHikePresenter
import com.dallevex.MPMhikesPresentation.listHike.view.MpHikeView
import com.dallevex.MPMhikesPresentation.requests.carousel.model.HikeGroup
import com.dallevex.MPMhikesPresentation.utils.RealmMigrations

import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.Locale

class HomeFragment : BaseFragment<HomeBinding, HomeViewModel>(), MpHikeView.HikeRemoteView {

    /**
     * Set in onAttach, which runs before onCreate, so onCreate and later callbacks can read it.
     */
    lateinit var mContext: Context
    lateinit var secondSection: ImageView
    private lateinit var hikeAction: MpHikePresenter
    var mhikesApplication = MhikesApplication()
    lateinit var networkAvailable: NetworkAvailable


    val hikeGroup: ArrayList<HikeGroup> = ArrayList()
    var mSharedPreferences: SharedPreferences? = null
    /**
     * Editor for "MyPref"; getMyLocation writes the last fix through it, and getLngLatFromLocal
     * reads the values back.
     */
    var mEditor: SharedPreferences.Editor? = null
    var mLocation: Location? = null
    /**
     * Stays 0.0 when there is no current fix and nothing stored, so the carousel request then
     * sends 0.0, 0.0.
     */
    var mLatitude = 0.0
    var mLongitude = 0.0
    var mLocationManager: LocationManager? = null

    override fun layoutId(): Int = R.layout.home_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkAvailable = NetworkAvailable(mContext)
        mSharedPreferences =
            activity!!.applicationContext.getSharedPreferences("MyPref", 0)
        mEditor = mSharedPreferences!!.edit()
        // Sets the default Realm configuration when the fragment is created, before its view
        // exists.
        initRealm()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hikeAction = MpHikePresenter(this, activity as Context)
        // Asks for the hike list with a fixed "fr" language and 0.0, 0.0 coordinates; the result
        // comes back through onHikeSuccess or onHikeFailure.
        hikeAction.getMyHikeList("fr", getString(R.string.TARGET_ENTITY_ID), 0.0, 0.0)

        // With location permission, getMyLocation loads the carousel itself once it has
        // coordinates; without it, the carousel loads straight away with the current field values.
        if (LocationUtils.permissionLocation(mContext)) getMyLocation()
        else loadHikesGroup()

        mhikesApplication.trackEvent(
            this.getString(R.string.category),
            this.getString(R.string.actionHome),
            " "
        )
        // The cast throws ClassCastException unless the host activity is MainActivity.
        val manager: ToolBarManager = mContext as MainActivity
        requireActivity().findViewById<ImageView>(R.id.open_drawer).setOnClickListener { manager.openDrawer() }
        viewModel.sendGetEntityDetails()
        initViews(view)
        onCLick()
    }

    override fun showProgress() {

    }

    override fun hideProgress() {
    }

    override fun onFragmentReload() {
    }

    override fun onHikeSuccess(hikes: ArrayList<MPHike>) {

    }

    override fun onHikeFailure(typeFailure: Int) {
    }

    private fun initRealm() {
        Realm.init(activity as Context)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().schemaVersion(MpApplicationStaticValues.RealmSchemaVersion)
                .migration(RealmMigrations()).name("SDKListMap.realm")
                .build()
        )
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    /**
     * Loads the hike group carousel, from local storage when offline.
     */
    private fun loadHikesGroup() {
        // Offline, groups come from local storage. Online, the request carries the coordinates,
        // the entity id, the French language code and the time in Unix seconds, for example
        // 1700000000123 ms / 1000 = 1700000000.
        if (!networkAvailable.isNetworkAvailable()) {
            viewModel.getHikeGroupsFromLocal()
        } else viewModel.getHikesGroup(
            mLatitude,
            mLongitude,
            getString(R.string.TARGET_ENTITY_ID),
            Locale.FRANCE.language,
            (System.currentTimeMillis() / 1000)
        )
    }


    private fun initViews(view: View) {
        secondSection = view.findViewById(R.id.second_section)
    }


    /**
     * Takes coordinates from the last network fix when the GPS provider is enabled, and otherwise
     * from preferences.
     */
    private fun getMyLocation() {
        val criteria = Criteria()
        val statusCheck: Boolean
        val manager = mContext
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        criteria.accuracy = Criteria.ACCURACY_COARSE
        manager.getBestProvider(criteria, true)
        mLocationManager =
            activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // When the GPS provider is disabled, the stored coordinates are used in place of a live
        // fix.
        statusCheck = mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!statusCheck) {
            Log.e("HOme", "GPS Not Provide")
            getLngLatFromLocal()
        } else {
            // Null when the network provider has no cached fix; that case also falls back to the
            // stored values.
            mLocation = mLocationManager!!
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (mLocation == null) {
                getLngLatFromLocal()
            } else {
                mLatitude = mLocation!!.latitude
                mLongitude = mLocation!!.longitude
                // Saved as strings, for example "48.85", so getLngLatFromLocal can parse them
                // later; commit writes synchronously.
                mEditor!!.putString("latitude", mLatitude.toString() + "")
                mEditor!!.putString("longitude", mLongitude.toString() + "")
                mEditor!!.commit()
            }
        }

        // Every branch reaches this call, so the carousel is always requested after a location
        // attempt.
        loadHikesGroup()
    }

    fun getLngLatFromLocal() {
        val preferences = mContext
            .getSharedPreferences("MyPref", 0)
        mLatitude = if (preferences
                .getString("latitude", "0.0") == null
        ) 0.0 else preferences
            .getString("latitude", "0.0")!!.toDouble()
        mLongitude = if (preferences
                .getString("longitude", "0.0") == null
        ) 0.0 else preferences
            .getString("longitude", "0.0")!!.toDouble()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Both requested permissions must come back granted, in a result of exactly two
            // entries, before location is read and the carousel loaded.
            LocationUtils.LOCATION_PERMISSION_CODE -> if (grantResults.size == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    activity as Context,
                    "Permission granted to read your Location",
                    Toast.LENGTH_SHORT
                ).show()
                getMyLocation()
            } else {
                Toast.makeText(
                    activity as Context,
                    "Permission granted to read your Location",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Keeps the slider menu from being built more than once per fragment instance, even though
     * onResume registers an observer each time it runs.
     */
    var setHikeGroup = true
    override fun onResume() {
        super.onResume()
        Log.e("hmfrg", "onResume")
        val mHikeGroupObservable = viewModel.mHikeGroupObservable
        mHikeGroupObservable.observe(viewLifecycleOwner,
            Observer<ArrayList<HikeGroupRealm>?> { groupRealms ->

                if (groupRealms != null && groupRealms.isNotEmpty() && setHikeGroup) {
                    viewModel.loadSliderMenu(groupRealms)
                    setHikeGroup = false
                }
            })
    }

    private fun onCLick() {
        secondSection.setOnClickListener {
            // Navigates and then logs the same category and action that onViewCreated logs.
            CommonFunctions.secondSectionNavigation(mContext)
            mhikesApplication.trackEvent(
                this.getString(R.string.category),
                this.getString(
                    R.string.actionHome
                ), " "
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result matching the authentication response code is only logged; no other result code
        // is handled.
        if (resultCode == AppConstants().mAuthentificationResponse)
            Log.e("Home", "mAuthentificationResponse " + AppConstants().mAuthentificationResponse)
    }
}
