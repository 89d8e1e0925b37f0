/*
 * Shows hikes as clustered markers on a map, with a teaser panel for the selected hike and a popup
 * menu anchored to a floating button. onCreateView reads the arguments and builds the views and
 * both presenters. onViewCreated asks the map presenter to load the map, then wires the button,
 * the teaser and the popup. onResume requests either search results or the full local list through
 * hikeAction. Each successful answer lands in onHikeSuccess, which stores it in one of two lists
 * and asks for the map again, so onMapReady clears the map and redraws the chosen list. Marker
 * clicks swap pin icons and fill the teaser, and a tap on the teaser hands the selected hike to
 * the host activity.
 */
package com.dallevex.MPMhikesPresentation.listHike.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.androidmapsextensions.ClusteringSettings
import com.androidmapsextensions.DefaultClusterOptionsProvider
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.Marker
import com.androidmapsextensions.OnMapReadyCallback
import com.androidmapsextensions.SupportMapFragment
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dallevex.MPMhikesPresentation.R
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike
import com.dallevex.MPMhikesPresentation.listHike.presenter.MpHikeMapPresenter
import com.dallevex.MPMhikesPresentation.listHike.presenter.MpHikePresenter
import com.dallevex.MPMhikesPresentation.listHike.view.MpHikeMapView
import com.dallevex.MPMhikesPresentation.listHike.view.MpHikeView
import com.dallevex.MPMhikesPresentation.requests.sendSearch.model.SearchCriteriaParams

import jahirfiquitiva.libs.fabsmenu.TitleFAB

import java.util.Locale

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [MpHikeMapFragment.OnHikeFragmentV2InteractionListener] interface
 * to handle interaction events.
 * Use the [MpHikeMapFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MpHikeMapFragment : Fragment(), MpHikeMapView.HikeMapRemoteView, OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, MpHikeView.HikeRemoteView, GoogleMap.OnCameraChangeListener {

    /**
     * Only read in openDetailsHike, where it is passed to the listener; nothing in this class sets
     * it to true.
     */
    private var isFromProfil: Boolean = false
    /**
     * Tracks whether the popup was opened from the button. The button sets it to true, and
     * hideMenu clears it only when the popup was actually showing.
     */
    var isButtonMenuClick =  false
    private var btnGoToSearchFromMap: FloatingActionButton ? = null
    private var popupMapMenu: PopupWindow? = null
    private var popupView: View ?= null
    /**
     * Overlay made visible while the popup is open; after the first button click, tapping it
     * closes the menu.
     */
    var touchWrapper : View  ?= null
    private var mPresenter: MpHikeMapView.HikeMapAction ? = null
    private var menuSearchLayout: View ?= null
    private var menuAllLayout: View ?= null
    private var menuPartenaire: View ?= null
    private var menuHikesLayout: View ?= null
    /**
     * Taken from the arguments. When it is non-null, search results are loaded instead of the full
     * list, and onHikeSuccess stores answers in listHikesFiltered.
     */
    private var searchCriteriaParams: SearchCriteriaParams ?= null
    /**
     * Assigned in initView. getExtendedMapAsync on it is the only way this class triggers
     * onMapReady.
     */
    private lateinit var mapFragment : SupportMapFragment
    private var mListener: OnHikeFragmentV2InteractionListener ?= null
    private var map: GoogleMap? = null
    private var lastHike: MPHike? = null
    private var hikeAction: MpHikeView.HikeAction ? = null
    private lateinit var hikeName : TextView
    private lateinit var hikeDifficulty : ImageView
    private lateinit var hikeDifficultyText : TextView
    private lateinit var hikePicture : ImageView
    private lateinit var hikeDate: TextView
    /**
     * Both stay 0.0 in this class and are sent as the position in the full-list request.
     */
    private var mLatitude : Double = 0.toDouble()
    private var mLongitude : Double =0.toDouble()
    private var isMapDisplay:Boolean = false
    private var isSearchDisplay:Boolean = false
    private lateinit var progressCircularMap : View
    /**
     * Hike currently shown in the teaser. It is set from MpHikeMapPresenter.hikeSelected after
     * markers are drawn and by marker clicks. While it is null, a tap on the teaser does nothing.
     */
    private var hikeSelected : MPHike? = null
    private lateinit var mpRelativeTeaser : RelativeLayout
    /**
     * Must be assigned by onMapReady before onMarkerClick runs, because onMarkerClick reads it
     * first to restore its icon.
     */
    private lateinit var lastMarker : Marker
    /**
     * Subtype of the highlighted marker's hike, kept so its unselected pin can be restored on the
     * next click. It starts at 0.
     */
    private var lastSubTypeId : Int = 0
    /**
     * True once onCameraChange has switched clustering off near maximum zoom, so clustering is
     * switched back on only once when zooming out.
     */
    private var zommedInMax : Boolean = false
    private lateinit var starsParcours : ImageView
    private lateinit var starsParcours1 : ImageView
    private lateinit var starsParcours2 : ImageView
    private lateinit var starsParcours3 : ImageView
    private lateinit var starsParcours4 : ImageView
    private lateinit var buttonStatus : Button
    private lateinit var starsContainer : LinearLayout
    /**
     * Full hike list. onMapReady draws it while allHikesClicked is true.
     */
    private var listHikes = ArrayList<MPHike>()
    /**
     * Search results. onMapReady draws them when allHikesClicked is false and the list is not
     * empty.
     */
    private var listHikesFiltered = ArrayList<MPHike>()
    /**
     * Chooses which list onMapReady draws. Arriving search results clear it, and the hikes menu
     * entry sets it again.
     */
    private var allHikesClicked :Boolean = true
    /**
     * Records which list the current markers came from, so onMarkerClick looks up hikes in the
     * same list.
     */
    private var hikeFilteredClicked :Boolean = false
    /**
     * Set when the hikes menu entry requests the full list while search parameters exist, so the
     * answer goes into listHikes instead of listHikesFiltered. Success and failure both clear it.
     */
    private var loadingAllHikes :Boolean = false
    private var entityId: String = ""
    private val CLUSTER_SIZES = doubleArrayOf(180.0, 160.0, 144.0, 120.0, 96.0)
    private var clusteringSettings: ClusteringSettings? = null
    /**
     * Stays true when there are no arguments. When arguments exist but the key is missing,
     * Bundle.getBoolean yields false.
     */
    private var isClustering = true
    /**
     * Taken from the arguments. getStringArrayList returns null when the key is absent.
     */
    private var listRef : ArrayList<String> ? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(searchCriteriaParams!=null) {
            loadHikeFromSearch(searchCriteriaParams!!)
        }else{
            loadAllHikes()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mp_hike_map, container, false)
        getArgument()
        initView(view,inflater,container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        goToSearchFromMap()
        loadMap()
        onClick()
        initMapPopupWindow()

    }

    /**
     * Runs on every resume, so returning to the fragment reloads the data. Either way the result
     * arrives in onHikeSuccess, and from there onMapReady redraws the map.
     */
    override fun onResume() {
        super.onResume()
        if(searchCriteriaParams!=null) {
            loadHikeFromSearch(searchCriteriaParams!!)
        }else {
            hikeAction?.getAllHikeFromLocal()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnHikeFragmentV2InteractionListener. Otherwise this cast throws
        // ClassCastException during attach.
        mListener = context as OnHikeFragmentV2InteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * INTERFACE METHOD IMPLEMENTATION
     */
    private fun loadMap(){
        // mPresenter is created in initView, which onCreateView runs before onViewCreated calls
        // this.
        mPresenter!!.loadMap()
    }

    /**
     * Called by hikeAction when a request succeeds.
     */
    override fun onHikeSuccess(hikes: java.util.ArrayList<MPHike>?) {
        Log.d("onHikeSuccess", hikes.toString())
        // A null list leaves both stored lists as they were, but the map is still refreshed below.
        // Which list is replaced depends on whether search parameters are set, unless the full
        // list was requested from the menu.
        hikes?.let {
            if(searchCriteriaParams ==null || loadingAllHikes){
                loadingAllHikes = false
                listHikes.clear()
                listHikes.addAll(hikes)
            }else{
                listHikesFiltered.clear()
                allHikesClicked = false
                listHikesFiltered.addAll(hikes)
            }
        }
        // Asks for the map again. onMapReady then clears it and redraws from the lists just
        // updated.
        mapFragment.getExtendedMapAsync(this)
    }

    override fun onHikeFailure(typeFailure : Int) {
        Log.d("onHikeFailure", "No data Loaded "+ typeFailure)
        loadingAllHikes = false
    }

    override fun hideProgress() {
        progressCircularMap.visibility = View.GONE
    }

    override fun showProgress() {
        progressCircularMap.visibility = View.VISIBLE
    }

    /**
     * Example: search results arrive, which clears allHikesClicked. If listHikesFiltered is not
     * empty, the first branch is skipped and the filtered hikes are drawn, with
     * hikeFilteredClicked set to true. If the chosen list is empty, no markers are drawn and
     * lastMarker and hikeSelected keep their earlier values. The teaser is made visible in every
     * case.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        // Clearing first keeps a redraw from stacking new markers on top of the old ones.
        googleMap?.clear()
        if(!listHikes.isEmpty() && allHikesClicked){
            // The full list goes in the first list slot and an empty list in the second. The
            // returned marker becomes lastMarker, and the presenter's shared hikeSelected is read
            // right after drawing.
            lastMarker = mPresenter!!.addMarkerHikeList(activity!!,googleMap!!, listHikes,ArrayList(),true,mpRelativeTeaser,hikePicture,hikeName,hikeDifficulty,hikeDate,hikeDifficultyText,starsParcours,starsParcours1,starsParcours2,starsParcours3,starsParcours4,starsContainer,buttonStatus)
            hikeSelected = MpHikeMapPresenter.hikeSelected
            hikeFilteredClicked =false
        }else {
            if(!listHikesFiltered.isEmpty() && !allHikesClicked) {
                    lastMarker = mPresenter!!.addMarkerHikeList(activity!!,googleMap!!, ArrayList(),listHikesFiltered,true,mpRelativeTeaser,hikePicture,hikeName,hikeDifficulty,hikeDate,hikeDifficultyText,starsParcours,starsParcours1,starsParcours2,starsParcours3,starsParcours4,starsContainer,buttonStatus)
                    hikeSelected = MpHikeMapPresenter.hikeSelected
                    hikeFilteredClicked = true
            }
        }
        map!!.setOnMarkerClickListener(this)
        map!!.setOnCameraChangeListener(this)
        MapsInitializer.initialize(context!!)
        // Applies the clustering flag from the arguments. The index argument is always 0 here.
        updateClustering(0, isClustering)
        mpRelativeTeaser.visibility = View.VISIBLE
    }

    /**
     * Example with a maximum zoom level of 21: any zoom of 20 or more removes clustering. Zooming
     * back to 19.5 calls updateClustering(0, true) once, whatever isClustering was set to by the
     * arguments. The !! operators throw if the position or the map is null.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        // Clustering is disabled at maximum zoom level
        if (cameraPosition?.zoom!! >= map!!.getMaxZoomLevel()-1) {
            map!!.setClustering(null)
            zommedInMax = true
        } else if (zommedInMax) {
            updateClustering(0, true)
            zommedInMax = false
        }
    }

    /**
     * First restores the previous marker's unselected pin using lastSubTypeId. It then scans the
     * list named by hikeFilteredClicked for hikes whose coordinates equal the marker's position.
     * The loop does not stop at a match, so when several hikes share a position, the last one
     * becomes hikeSelected. Returning false lets the map also run its default click behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if(!hikeFilteredClicked){
            lastMarker.setIcon(BitmapDescriptorFactory.fromResource(MpHikeMapPresenter.setIconPin(false,lastSubTypeId)))
            for (hike in listHikes) {

                val latitude = hike.latitude
                val longitude = hike.longitude


                val lng = LatLng(latitude, longitude)
                // LatLng equality compares the exact double values, so a hike matches only when
                // its coordinates are identical to the marker's.
                if (marker.position.equals(lng)) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(MpHikeMapPresenter.setIconPin(true,hike.subTypeId)))
                    MpHikeMapPresenter.showHikeDetails(activity!!,hike,mpRelativeTeaser,hikePicture,hikeName,hikeDifficulty,hikeDifficultyText,hikeDifficultyText, starsParcours, starsParcours1, starsParcours2, starsParcours3, starsParcours4,starsContainer,buttonStatus)
                    hikeSelected = hike
                    lastMarker =marker
                    lastSubTypeId = hike.subTypeId
                }
            }

        }else {
            if(hikeFilteredClicked) {
                lastMarker.setIcon(BitmapDescriptorFactory.fromResource(MpHikeMapPresenter.setIconPin(false, lastSubTypeId)))
                // Same lookup as above, applied to the search results drawn by onMapReady.
                for (hike in listHikesFiltered) {
                    val latitude = hike.latitude
                    val longitude = hike.longitude


                    val lng = LatLng(latitude, longitude)
                    if (marker.position.equals(lng)) {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(MpHikeMapPresenter.setIconPin(true, hike.subTypeId)))
                        MpHikeMapPresenter.showHikeDetails(activity!!, hike, mpRelativeTeaser, hikePicture, hikeName, hikeDifficulty, hikeDifficultyText, hikeDifficultyText, starsParcours, starsParcours1, starsParcours2, starsParcours3, starsParcours4, starsContainer, buttonStatus)
                        hikeSelected = hike
                        lastMarker = marker
                        lastSubTypeId = hike.subTypeId
                    }
                }
            }
        }
        // Returning false tells the map that the click was not consumed.
        return false
    }

    /**
     *LOCAL METHOD
     */
    private fun initView(view: View,inflater: LayoutInflater,container: ViewGroup?) {
        // The popup content is inflated without being attached to container, and the popup window
        // wraps it at its measured size.
        popupView = inflater.inflate(R.layout.popup_list_map_menu, container, false)
        popupMapMenu = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        touchWrapper = view.findViewById<View>(R.id.touch_wrapper)
        // The map is a child fragment found in the inflated layout. The cast throws if that id
        // does not hold a SupportMapFragment.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment
        btnGoToSearchFromMap = view.findViewById(R.id.go_to_search_from_map)
        hikePicture=view.findViewById(R.id.hike_picture)
        hikeName=view.findViewById(R.id.hike_name)
        hikeDifficulty=view.findViewById(R.id.hike_type_img)
        hikeDate=view.findViewById(R.id.hike_date)
        hikeDifficultyText=view.findViewById(R.id.hike_type_text)
        progressCircularMap = view.findViewById(R.id.progress_circular_map)
        mpRelativeTeaser = view.findViewById(R.id.mp_relative_teaser)
        // Both presenters take this fragment as their view. They must exist before onViewCreated
        // calls loadMap and before onResume starts loading.
        hikeAction=MpHikePresenter(this,context)
        mPresenter = MpHikeMapPresenter(this)
        starsParcours=view.findViewById(R.id.stars_parcours)
        starsParcours1=view.findViewById(R.id.stars_parcours1)
        starsParcours2=view.findViewById(R.id.stars_parcours2)
        starsParcours3=view.findViewById(R.id.stars_parcours3)
        starsParcours4=view.findViewById(R.id.stars_parcours4)
        starsContainer=view.findViewById(R.id.stars_container)
        buttonStatus=view.findViewById(R.id.button_status)
    }

    /**
     * When the fragment stops being visible to the user, the popup and its overlay are closed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(!isVisibleToUser){
            hideMenu()
        }
    }
    /**
     * Sends the request only while attached and once hikeAction exists; otherwise nothing happens
     * and no callback follows.
     */
    private fun loadHikeFromSearch(searchCriteriaParams: SearchCriteriaParams) {
            if (activity != null) {
                if (hikeAction != null) {
                    hikeAction?.getListHikesFromSearch(searchCriteriaParams)
                }
            }
    }

    /**
     * The request carries the device language code, such as "fr", and the stored coordinates.
     */
    private fun loadAllHikes() {
        val locale = Locale.getDefault()
        val lang = locale.language

            if (activity != null) {
                if (hikeAction != null) {
                    hikeAction?.let { hikeAction?.getMyHikeList(lang, "YOUR_ENTITY_ID",mLongitude,mLatitude) }
                }
            }


    }

    /**
     * Runs only when arguments exist, so a fragment built by the no-argument newInstance keeps its
     * defaults. With arguments, the entity id must be present, or the !! throws.
     */
    private fun getArgument() {
        if (arguments != null) {
            isMapDisplay = arguments!!.getBoolean(ARG_LIST_FILTER)
            isClustering = arguments!!.getBoolean(ARG_LIST_CLUSTER)
            isSearchDisplay = arguments!!.getBoolean(ARG_LIST_IS_DISPLAY_SEARCH)
            // Throws if ARG_LIST_ENTITY_ID is absent from the arguments.
            entityId = arguments!!.getString(ARG_LIST_ENTITY_ID)!!
            searchCriteriaParams = arguments?.getSerializable(ARG_LIST_SEARCH_PARAM) as SearchCriteriaParams?
            listRef = arguments?.getStringArrayList(ARG_FILTER_BY_GROUP_HIKE_REF)
        }
    }

    /**
     * Does nothing until onMapReady has stored the map, and builds fresh settings on every call.
     * When enabled, clusters get the default icons and the size CLUSTER_SIZES[1], 160.0. When
     * disabled, the settings are explicitly switched off before being applied.
     */
    private fun updateClustering(clusterSizeIndex: Int, enabled: Boolean) {
        if (map == null) return
        clusteringSettings =  ClusteringSettings()
        if (enabled) {
            clusteringSettings!!.clusterOptionsProvider(
                    DefaultClusterOptionsProvider(resources))
            var clusterSize = CLUSTER_SIZES[clusterSizeIndex]
            clusteringSettings!!.clusterSize(CLUSTER_SIZES[1])
        } else {
            clusteringSettings!!.enabled(false)
        }
        map!!.setClustering(clusteringSettings);
    }

    /**
     * The open-state reset runs only when the popup is showing. The overlay is hidden in both
     * cases, so calling this with the menu closed only hides the overlay.
     */
    fun hideMenu() {
        if(popupMapMenu!=null) {
            if (popupMapMenu!!.isShowing) {
                popupMapMenu!!.dismiss()
                touchWrapper?.visibility = View.GONE
                isButtonMenuClick = false
                btnGoToSearchFromMap?.rotation = 0F
            }
        }
        touchWrapper?.visibility = View.GONE
    }

    /**
     * Example: with the button at screen position (900, 1500) and a measured popup height of 400,
     * the popup opens at x 870, y 1100. That puts it directly above the button, 30 pixels further
     * left. The button is then rotated 90 degrees to mark the open state.
     */
    private fun showMenu(){
        if(popupMapMenu!=null) {
            popupMapMenu!!.width = WindowManager.LayoutParams.WRAP_CONTENT
            popupMapMenu!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            popupMapMenu!!.contentView = popupView

            val location = IntArray(2)
            btnGoToSearchFromMap?.getLocationOnScreen(location)

            popupView?.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val width = resources.displayMetrics.widthPixels

            val x_offset = location[0] - 30
            val y_top = location[1]
            val y_height = (popupView?.measuredHeight)?.let { y_top - it }

            // The anchor view only supplies the window. With NO_GRAVITY, the offsets are treated
            // as screen coordinates.
            popupMapMenu!!.showAtLocation(view!!.findViewById<TitleFAB>(R.id.go_to_search_from_map), Gravity.NO_GRAVITY, x_offset, y_height!!)
            popupMapMenu!!.animationStyle = R.anim.popupanim

            touchWrapper?.visibility = View.VISIBLE
            btnGoToSearchFromMap?.rotation = 90F
        }
    }

    /**
     * The button toggles between showMenu and hideMenu. Each click also sets a listener on the
     * overlay, replacing any earlier one, so tapping outside the popup closes it.
     */
    private fun goToSearchFromMap(){
        btnGoToSearchFromMap?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(!isButtonMenuClick) {
                    showMenu()
                    isButtonMenuClick = true
                }else {
                    hideMenu()
                }
                touchWrapper?.also {
                    touchWrapper!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            hideMenu()
                        }
                    })
                }
            }
        })
    }

    /**
     * Wires the four popup entries, and each one closes the menu. The search entry asks the host
     * to show its search screen, which throws if no listener is attached. The hikes entry switches
     * the map back to the full list. The other two entries only close the menu.
     */
    private fun initMapPopupWindow(){
        popupView?.also {
            menuSearchLayout =  popupView!!.findViewById<View>(R.id.button_search) as TitleFAB
            menuSearchLayout!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.d("MpHikeMapFragment", "MenuSearchLayout Clicked")
                    mListener!!.displayFragmentSearch()
                    hideMenu()
                }
            })

            menuAllLayout =  popupView!!.findViewById<View>(R.id.button_all) as TitleFAB
            menuAllLayout!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.d("MpHikeMapFragment", "menuAllLayout Clicked")
                    hideMenu()
                }
            })

            menuHikesLayout =  popupView!!.findViewById<View>(R.id.menu_parcours) as TitleFAB
            menuHikesLayout!!.setOnClickListener(object : View.OnClickListener {
                override
                fun onClick(v: View?) {
                    Log.d("MpHikeMapFragment", "menuHikesLayout Clicked")
                    // If the full list was never loaded it is requested first, and the map is
                    // redrawn once it arrives.
                    allHikesClicked = true
                    if (listHikes.isEmpty()) {
                        loadingAllHikes = true
                        loadAllHikes()
                    } else {
                        mapFragment.getExtendedMapAsync(this@MpHikeMapFragment)
                    }
                    hideMenu()
                }
            })

            menuPartenaire =  popupView!!.findViewById<View>(R.id.menu_partenaire) as TitleFAB
            menuPartenaire!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.d("MpHikeMapFragment", "menuPartenaire Clicked")
                    hideMenu()
                }
            })

        }

    }

    /**
     * Contract the host activity must fulfil. displayFragmentSearch is called from the popup's
     * search entry, and displayDetailsHikes is called from a tap on the teaser.
     */
    interface OnHikeFragmentV2InteractionListener {
        fun displayFragmentSearch()
        fun displayDetailsHikes(hike: MPHike?, isFromProfil: Boolean, updateFlag: Boolean)
    }

    /**
     * A tap on the teaser panel opens the details of hikeSelected.
     */
    private fun onClick() {
        mpRelativeTeaser.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openDetailsHike()
            }

        })
    }

    /**
     * Does nothing without an attached listener or a selected hike. Otherwise it passes
     * isFromProfil and the hike's own update flag to the host.
     */
    private fun openDetailsHike() {
        if (mListener != null ) {
                hikeSelected?.let {
                    mListener!!.displayDetailsHikes(hikeSelected!!, isFromProfil, hikeSelected!!.isUpdateFlag)
                }
        }
    }
    /**
     * These keys link what newInstance writes to what getArgument reads.
     */
    companion object {
        private val ARG_LIST_ENTITY_ID = "mpListEntityId"
        private val ARG_LIST_FILTER = "isMpMap"
        private val ARG_LIST_CLUSTER = "isMpClustering"
        private val ARG_LIST_SEARCH_PARAM = "mpListSearchParam"
        private val ARG_LIST_ICON_DISPLAY = "mpListIconIsShow"
        private val ARG_LIST_IS_DISPLAY_SEARCH = "isDisplaySearch"
        private val ARG_FILTER_BY_GROUP_HIKE_REF = "mpFilterByGroupHikeRef"

        /**
         * Creates the fragment without arguments: clustering stays on, there are no search
         * parameters and entityId stays empty.
         */
        fun newInstance(): MpHikeMapFragment {
            return MpHikeMapFragment()
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(entityId: String,isMapDisplay:Boolean, isClustering:Boolean,
                        isSearchDisplay: Boolean,searchCriteriaParams: SearchCriteriaParams?, isListIconDisplay: Boolean,listRef : ArrayList<String>?): MpHikeMapFragment {
            // A null searchCriteriaParams is stored as null, so getArgument leaves the fragment
            // loading the full list. A null listRef is also accepted.
            val fragment = MpHikeMapFragment()
            val args = Bundle()
            args.putBoolean(ARG_LIST_FILTER, isMapDisplay)
            args.putBoolean(ARG_LIST_CLUSTER, isClustering)
            args.putBoolean(ARG_LIST_IS_DISPLAY_SEARCH, isSearchDisplay)
            args.putString(ARG_LIST_ENTITY_ID, entityId)
            args.putSerializable(ARG_LIST_SEARCH_PARAM,searchCriteriaParams)
            args.putBoolean(ARG_LIST_ICON_DISPLAY,isListIconDisplay)
            args.putStringArrayList(ARG_FILTER_BY_GROUP_HIKE_REF,listRef)
            fragment.arguments = args
            return fragment
        }
    }
}
