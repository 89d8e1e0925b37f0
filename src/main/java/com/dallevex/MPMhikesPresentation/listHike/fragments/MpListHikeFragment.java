/*
 * Shows a set of hikes either as a vertical list or as pins on a map, with a teaser panel that
 * carries the details of the selected hike. The arguments set by the newInstance variants choose
 * the mode: list or map, clustering, search, author profile, favorites, downloaded hikes, a
 * reference filter or a sub-entity filter. The presenter created in onCreate loads hikes and
 * reports back through onHikeSuccess or onHikeFailure, which filter the result into listHikes,
 * build the list adapter and, once the map is ready, the markers. markerList and
 * listHikesProjection are kept in lockstep, so marker i always belongs to hike i, and lastMarker
 * holds the pin that currently shows the selected icon. The map is only set up after both location
 * permissions are granted, and pin images are fetched with Ion, waiting on each download.
 */
package com.dallevex.MPMhikesPresentation.listHike.fragments;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zbra.androidlinq.Linq;

import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.androidmapsextensions.OnMapReadyCallback;
import com.androidmapsextensions.SupportMapFragment;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.koushikdutta.ion.Ion;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dallevex.MPMhikesPresentation.MpListMapActivity;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.BaseFragmentInteraction;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.detailsHike.adpater.CountriesFlagsAdapter;
import com.dallevex.MPMhikesPresentation.favoritesManager.FavoriteManager;
import com.dallevex.MPMhikesPresentation.listClubContinuesQuery.model.Club;
import com.dallevex.MPMhikesPresentation.listHike.adapter.MpHikesAdapter;
import com.dallevex.MPMhikesPresentation.listHike.cluster.DefaultClusterOptionsProvider;
import com.dallevex.MPMhikesPresentation.listHike.presenter.MpHikePresenter;
import com.dallevex.MPMhikesPresentation.listHike.view.MpHikeView;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.sendSearch.model.SearchCriteriaParams;
import com.dallevex.MPMhikesPresentation.utils.KeyboardHelper;
import com.dallevex.MPMhikesPresentation.utils.NetworkAvailable;
import com.dallevex.MPMhikesPresentation.utils.NetworkHelper;
import com.dallevex.MPMhikesPresentation.utils.Utils;
import com.dallevex.MPMhikesPresentation.utils.onHikeConsulted;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.SyncObjectServerFacade;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

/**
 * The host activity must implement OnHikeFragmentInteractionListener, or onAttach throws, and
 * onCreateView also casts it to MpListMapActivity. Most callbacks come from the map (ready, marker
 * click, camera change) and from the presenter (hike success or failure).
 */
public class MpListHikeFragment extends Fragment implements
        MpHikeView.HikeRemoteView, OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMyLocationChangeListener, View.OnClickListener, GoogleMap.OnCameraChangeListener, onHikeConsulted, DefaultClusterOptionsProvider.onClusterItemClickCallback, CountriesFlagsAdapter.CountriesFlagsAdapterListener {

    private static final String TAG = MpListHikeFragment.class.getName();

    /**
     * updateClustering reads an entry from this table by position, while the size it hands to the
     * clustering settings is the literal 144.
     */
    private static final double[] CLUSTER_SIZES = new double[]{
            180.0, 160.0, 144.0, 120.0, 96.0
    };

    /**
     * The list view and the map layout share one screen; configViewMapOrList shows one and hides
     * the other.
     */
    private RecyclerView myHikesRecycler;
    RecyclerView flaglist;
    private RoundedImageView hikePicture;
    private ImageView updateFlag,notficationBadge,hikeTypeImg,showIcondownloaded, iconBackToolBar, iconListMap;
    ImageView starsParcours, starsParcours1,starsParcours2,starsParcours3,starsParcours4;
    private TextView hikeTypeText, hikeName, hikeDate,txtNoDataList,hikeDuration;
    TextView hikeTypeDescription, heightText, heightDifferenceText, heightDifferenceNegativeText, lengthText, hikeDateDetails, hikeTypeTextImg;
    Button  buttonStatus,filterContainerMap;
    private FloatingActionButton btnCreateHike;
    ConstraintLayout starsContainer;

    private RelativeLayout mapLayout, relativeTeaser,relatibeBackBtn, relativeHike, displayLayoutToolBar;
    private OnHikeFragmentInteractionListener mListener;

    /**
     * The full set of hikes currently shown, filled by onHikeSuccess; both the list adapter and
     * the marker builders read from it.
     */
    private ArrayList<MPHike> listHikes = new ArrayList<>();
    private ArrayList<MPHike> sortHikes = new ArrayList<>();
    /**
     * Parallel to markerList: the hike at index i is the one drawn by marker i, and onMarkerClick
     * and getListHikesFiltredMap rely on that pairing.
     */
    private ArrayList<MPHike> listHikesProjection = new ArrayList<>();
    private MPHikeDetails mpHikeDetails;
    /**
     * The marker that currently shows the selected icon; when another marker is selected, this one
     * is given the normal icon back before being replaced.
     */
    private Marker lastMarker = null;
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Buffer that ListOfDownloadedHikes clears and refills; it returns this same list object, so
     * its callers work on this field.
     */
    ArrayList<MPHike> mpHikes= new ArrayList<>();

    private MpHikesAdapter mpHikesAdapter;
    private ClusteringSettings clusteringSettings;
    protected GoogleMap map;
    private SupportMapFragment mapFragment;
    private MPHike hikeSelected;

    /**
     * isMapDisplay is the current mode and is flipped by the toolbar toggle and by
     * backPressedOption; zommedInMax records that clustering was switched off near maximum zoom.
     */
    private boolean isMapDisplay, isClustering, zommedInMax, isSearchDisplay, isFromSearch, isFromProfil, isListIconShow;
    private String authorId, entityId, authorName, SousentityIdClub,clubName;
    private Context mContext;
    private Location mLocation;
    private View viewP;

    /**
     * Both stay at 0.0 until getMyLocation finds a last known or saved position, so loads started
     * before that send zero coordinates.
     */
    private double mLongitude = 0.0, mLatitude = 0.0;
    /**
     * Rebuilt by each marker pass and fed every marker position; configCameraProjectMarkerBounds
     * fits the camera to it.
     */
    LatLngBounds.Builder bounds= null;
    /**
     * Snapshot of the visible map region taken when the map filter button is pressed.
     */
    LatLngBounds boundsProjection= null;
    boolean firstHikes=true;
    boolean thereIs = false;
    boolean DownloadedFromRealm = false;
    /**
     * Grows with every marker added and is never reset here; configCameraProjectMarkerBounds only
     * checks whether it is above zero.
     */
    private int counterBoundsPoint = 0;
    private boolean isFiltred;
    private boolean isFromFavoriteList,isFromDrawerHikeList;
    private ImageView drawerToolbar;
    private TextView toolbarTitle;
    /**
     * Hike references to keep; null means no reference filter, and onHikeSuccess then takes the
     * unfiltered path.
     */
    private ArrayList<String> listRef ;
    private SearchCriteriaParams searchCriteriaParams = null;
    /**
     * Read once when the fragment object is built, so a later change of the device locale is not
     * seen by this field.
     */
    private String language = Locale.getDefault().getLanguage();
    private Boolean isFromMapFiltered = false;
    private MpHikeView.HikeAction hikeAction;
    private boolean isFirstTimeToCluseter = false;
    LocationManager locationManager = null;
    private  boolean isIconDownloadDisplay;

    private Runnable SCROLLING_RUNNABLE;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ImageView ivFavoriteStatus;
    private ImageView hikeDone;
    /**
     * Gate for the reference filter: onHikeSuccess builds the filtered list only while this is
     * true and then clears it, and onResume sets it back in the default mode.
     */
    private boolean setHikesFromRef = true;

    /**
     * Builds a list or map fragment for an entity, with an optional reference filter, sub-entity
     * id and club name; flags left out here read back as false in onCreate.
     */
    public static MpListHikeFragment newInstance(String entityId, boolean isListMap, boolean isClustering, boolean isDisplaySearch, boolean isFromSearch, boolean isListLinkIconIsShow, ArrayList<String>filterByGroupHikeRef, String sousEntityIdClubFiltre, String cubName) {
        MpListHikeFragment fragment = new MpListHikeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isMpMap", isListMap);
        args.putBoolean("isMpClustering", isClustering);
        args.putBoolean("isDisplaySearch", isDisplaySearch);
        args.putString("mpListEntityId", entityId);
        args.putBoolean("mpListISFromSearch",isFromSearch);
        args.putBoolean("mpListIconIsShow",isListLinkIconIsShow);
        args.putStringArrayList("mpFilterByGroupHikeRef",filterByGroupHikeRef);
        args.putString("mpSousEntityClubFiltre", sousEntityIdClubFiltre);
        args.putString("mpListCubName", cubName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the first variant, plus the download icon flag and the favorites and drawer entry
     * flags, which make the back action finish the activity.
     */
    public static MpListHikeFragment newInstance(String entityId, boolean isListMap, boolean isClustering, boolean isDisplaySearch, boolean isFromSearch, boolean isListLinkIconIsShow, ArrayList<String>filterByGroupHikeRef, String sousEntityIdClubFiltre, String cubName,boolean isIconDownloadDisplay,boolean isFromFavoriteList, boolean isFromDrawerHikeList) {
        MpListHikeFragment fragment = new MpListHikeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isMpMap", isListMap);
        args.putBoolean("isMpClustering", isClustering);
        args.putBoolean("isDisplaySearch", isDisplaySearch);
        args.putString("mpListEntityId", entityId);
        args.putBoolean("mpListISFromSearch",isFromSearch);
        args.putBoolean("mpListIconIsShow",isListLinkIconIsShow);
        args.putStringArrayList("mpFilterByGroupHikeRef",filterByGroupHikeRef);
        args.putString("mpSousEntityClubFiltre", sousEntityIdClubFiltre);
        args.putString("mpListCubName", cubName);
        args.putBoolean("mpShowIconDownload",isIconDownloadDisplay);
        args.putBoolean("mpIsFromFavoriteList",isFromFavoriteList);
        args.putBoolean("mpIsFromDrawerHikeList",isFromDrawerHikeList);


        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Search variant: the criteria travel as a Serializable and onResume runs the search with
     * them; onCreate then skips the default load because isFromSearch is set.
     */
    public static MpListHikeFragment newInstance(String entityId, boolean isListMap, boolean isClustering, boolean isDisplaySearch, boolean isFromSearch, SearchCriteriaParams searchCriteriaParams, boolean isListLinkIconIsShow, ArrayList<String>filterByGroupHikeRef) {
        MpListHikeFragment fragment = new MpListHikeFragment();

        Bundle args = new Bundle();
        args.putBoolean("isMpMap", isListMap);
        args.putBoolean("isMpClustering", isClustering);
        args.putBoolean("isDisplaySearch", isDisplaySearch);
        args.putString("mpListEntityId", entityId);
        args.putSerializable("mpListSearchParam",searchCriteriaParams);
        args.putBoolean("mpListISFromSearch",isFromSearch);
        args.putBoolean("mpListIconIsShow",isListLinkIconIsShow);
        args.putStringArrayList("mpFilterByGroupHikeRef",filterByGroupHikeRef);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Profile variant: onResume loads the hikes of the given author, and authorName is used
     * upper-cased in the toolbar title, so it must not be null.
     */
    public static MpListHikeFragment newInstanceProfil(String entityId, boolean isListMap, boolean isClustering, boolean isDisplaySearch, boolean isFromProfil, String authorId, String authorName, MPHikeDetails mpHikeDetails) {
        MpListHikeFragment fragment = new MpListHikeFragment();

        Bundle args = new Bundle();
        args.putBoolean("isMpMap", isListMap);
        args.putBoolean("isMpClustering", isClustering);
        args.putBoolean("isDisplaySearch", isDisplaySearch);
        args.putString("mpListEntityId", entityId);
        args.putBoolean("mpListISFromProfil",isFromProfil);
        args.putString("authorId",authorId);
        args.putString("mpAuthor",authorName);
        args.putSerializable("MpHikedetails",mpHikeDetails);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant whose last flag makes onHikeSuccess keep only the hikes that have a local
     * presentation stored.
     */
    public static MpListHikeFragment newInstance(String entityId, boolean isListMap, boolean isClustering, boolean isDisplaySearch, boolean isFromSearch, boolean isListLinkIconIsShow,boolean DownloadedFromRealm) {
        MpListHikeFragment fragment = new MpListHikeFragment();

        Bundle args = new Bundle();
        args.putBoolean("isMpMap", isListMap);
        args.putBoolean("isMpClustering", isClustering);
        args.putBoolean("isDisplaySearch", isDisplaySearch);
        args.putString("mpListEntityId", entityId);
        args.putBoolean("mpListISFromSearch",isFromSearch);
        args.putBoolean("mpListIconIsShow",isListLinkIconIsShow);
        args.putBoolean("mpDownloadedFromRealm",DownloadedFromRealm);

        fragment.setArguments(args);
        return fragment;
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys missing from the chosen newInstance variant come back as false or null, so each
        // mode is decided by the flags its factory set.
        if (getArguments() != null) {
            isMapDisplay = getArguments().getBoolean("isMpMap");
            isClustering = getArguments().getBoolean("isMpClustering");
            isSearchDisplay = getArguments().getBoolean("isDisplaySearch");
            entityId = getArguments().getString("mpListEntityId");
            searchCriteriaParams = (SearchCriteriaParams) getArguments().getSerializable("mpListSearchParam");
            isFromSearch = getArguments().getBoolean("mpListISFromSearch");
            isFromProfil = getArguments().getBoolean("mpListISFromProfil");
            authorId = getArguments().getString("authorId");
            authorName = getArguments().getString("mpAuthor");
            isListIconShow = getArguments().getBoolean("mpListIconIsShow");
            listRef=getArguments().getStringArrayList("mpFilterByGroupHikeRef");
            DownloadedFromRealm=getArguments().getBoolean("mpDownloadedFromRealm",false);
            isIconDownloadDisplay=getArguments().getBoolean("mpShowIconDownload",false);
            isFromFavoriteList = getArguments().getBoolean("mpIsFromFavoriteList",false);
            isFromDrawerHikeList = getArguments().getBoolean("mpIsFromDrawerHikeList",false);
            SousentityIdClub = getArguments().getString("mpSousEntityClubFiltre");
            clubName = getArguments().getString("mpListCubName");
            mpHikeDetails = (MPHikeDetails) getArguments().getSerializable("MpHikedetails");
        }
        // The presenter gets this fragment as its view, so its results arrive in onHikeSuccess or
        // onHikeFailure.
        hikeAction = new MpHikePresenter(this, getContext());
        hikeAction.getFavoriteListFromServer(getContext());
        // Search and profile loads wait for onResume, where they run on every resume; every other
        // mode starts loading here.
        if (!isFromSearch && !isFromProfil)
            loadAllHikes();

        FavoriteManager.getInstance();
    }
    /**
     * Stores the language under "LangKey" in the private "LanguageKey" preferences;
     * getCurrentLanguage reads it back, with "" when nothing has been stored yet. apply() writes
     * in the background.
     */
    public void setLanguageUserConnected(String language, Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("LanguageKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LangKey", language);
        editor.apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated on every call, but in list mode a view kept from an earlier call
        // is returned in its place, so list state survives a rebuilt view while map mode always
        // gets a fresh one.
        View view = inflater.inflate(R.layout.fragment_mp_list_hike, container, false);
        if (viewP != null && !isMapDisplay) {
            return viewP;
        }
        viewP = view;
        ((MpListMapActivity) getActivity()).setOnButtonListener(this);
        drawerToolbar = (ImageView) view.findViewById(R.id.toolbar_drawer);
        iconBackToolBar = (ImageView) view.findViewById(R.id.icon_back);
        relatibeBackBtn = (RelativeLayout) view.findViewById(R.id.realtive_back);
        relatibeBackBtn.setOnClickListener(this);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        // A TextView has to be selected for a marquee ellipsize to scroll, if the layout asks for
        // one.
        toolbarTitle.setSelected(true);
        displayLayoutToolBar = (RelativeLayout) view.findViewById(R.id.display_list);
        displayLayoutToolBar.setOnClickListener(this);
        iconListMap = (ImageView) view.findViewById(R.id.img_display_list);


        isFromMapFiltered =  false;

        myHikesRecycler = (RecyclerView) view.findViewById(R.id.mp_hikes_recycler);
        txtNoDataList = (TextView) view.findViewById(R.id.mp_txt_no_data_list);
        mapLayout = (RelativeLayout) view.findViewById(R.id.mp_map_layout);
        relativeTeaser = (RelativeLayout) view.findViewById(R.id.relative_teaser);
        relativeHike = (RelativeLayout) view.findViewById(R.id.relative_hike);

        relativeTeaser.setOnClickListener(this);
        hikePicture = (RoundedImageView) view.findViewById(R.id.hike_picture);
        starsParcours = (ImageView)view.findViewById(R.id.stars_parcours);
        starsParcours1 = (ImageView)view.findViewById(R.id.stars_parcours1);
        starsParcours2 = (ImageView)view.findViewById(R.id.stars_parcours2);
        starsParcours3 = (ImageView)view.findViewById(R.id.stars_parcours3);
        starsParcours4 = (ImageView)view.findViewById(R.id.stars_parcours4);
        starsContainer = (ConstraintLayout) view.findViewById(R.id.stars);
        buttonStatus = (Button) view.findViewById(R.id.button_status);
        updateFlag = (ImageView) view.findViewById(R.id.update_flag);
        notficationBadge = (ImageView) view.findViewById(R.id.notfication_badge);
        showIcondownloaded = (ImageView) view.findViewById(R.id.check_icon_downloaded);
        hikeTypeImg = (ImageView) view.findViewById(R.id.hike_type_img);
        hikeTypeText = (TextView) view.findViewById(R.id.hike_type_text);
        hikeDuration = (TextView) view.findViewById(R.id.hike_date);
        hikeName = (TextView) view.findViewById(R.id.hike_name);
        ivFavoriteStatus = (ImageView) view.findViewById(R.id.iv_favorite_status);
        flaglist = (RecyclerView) view.findViewById(R.id.mp_countries_flags_recycler_view);

        btnCreateHike = view.findViewById(R.id.mp_btn_create_hike_map);
        btnCreateHike.setOnClickListener(this);

        filterContainerMap = view.findViewById(R.id.filter_container_map);

        // The filter button redraws only the pins inside the visible map region; see
        // onFilterContainerMapClick.
        filterContainerMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterContainerMapClick(v);;
            }
        });

        if (isListIconShow){
            displayLayoutToolBar.setVisibility(View.VISIBLE);
        }else {
            displayLayoutToolBar.setVisibility(View.GONE);
        }
        // Favorites mode always hides the list or map toggle, even when the arguments asked to
        // show it.
        if(isFromFavoriteList){
            displayLayoutToolBar.setVisibility(View.GONE);
        }
        // The toolbar icon and title are set before the visibility switch, and both take the mode
        // read from the arguments.
        configVisibilitySearch(isSearchDisplay);
        setListMapIconToolBar(isMapDisplay);
        configViewMapOrList(isMapDisplay);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress indicator stays up until a load callback or onMapReady hides it.
        showProgress();



        // checkLocationPermissions returns true when a permission is missing, so this branch asks
        // for them and the map is only created later, in onRequestPermissionsResult.
        if (checkLocationPermissions()) {
            // Ask for permission
            getLocationPermissions();
        } else {
            // If permission has already been granted, continue as usual
            getMyLocation();
            createMapFragmentIfNeeded();
            setUpMapIfNeeded();
        }




    }
    /**
     * Replaces the map pins with those of the hikes inside the current visible region. It does
     * nothing when the map or its projection is not ready yet, and it only redraws when a network
     * is active.
     */
    public  void onFilterContainerMapClick(View v) {
        Log.e("filterContainerMap", "Onclick button");
        KeyboardHelper.hideSoftKeyboard(v);
        isFromMapFiltered= true;
        if (map == null || map.getProjection() == null)
            return;
        map.clear();
        // The visible region must be read before the redraw, since it becomes the filter used by
        // getListHikesFiltredMap.
        boundsProjection = map.getProjection().getVisibleRegion().latLngBounds;
        isFirstTimeToCluseter = false;

        if(NetworkHelper.checkActiveNetwork(getActivity().getApplicationContext())) {
            isMapDisplay = true;
            // Resets the marker bookkeeping so the pins drawn next start a new selection.
            firstHikes = true;
            markerList.clear();
            if (boundsProjection != null) {
                getListHikesFiltredMap(boundsProjection,false);
            }
            if (mpHikesAdapter != null) {
                mpHikesAdapter.notifyDataSetChanged();
            }
        }

    }
    private List<Club> filterAllListHikes(List<Club> clusters) {

        List<Club> cluses = new ArrayList<>();
        for (Club cluster : clusters) {
            String entityIdCluster = cluster.getEntityId();
            String entityIdMarker = cluster.getEntityId();

            if (entityIdCluster.contains(entityIdCluster) || entityIdMarker.contains(entityIdMarker))

            {
                cluses.add(cluster);

            }
        }
        return cluses;
    }


    /**
     * Redraws the pins for the hikes inside the given bounds, then rebuilds the list and gives the
     * first pin a downloaded icon. When no marker falls inside the bounds, the no-data feedback
     * for the current mode is shown instead. filterWithRef is not read.
     */
    public void getListHikesFiltredMap(LatLngBounds boundsProjection, Boolean filterWithRef){
        if (mListener != null){
            mListener.showProgress();
        }
        thereIs=false;

        // addMarkerListInProjection clears the map too; the markers it adds are the ones the loop
        // below checks against the bounds.
        map.clear();
        addMarkerListInProjection(boundsProjection);
        ArrayList<Marker> cluseters = new ArrayList<>();
        for (int i = 0; i < map.getMarkers().size(); i++){
            if (boundsProjection.contains(map.getMarkers().get(i).getPosition())){
                thereIs = true;
                cluseters.add(map.getMarkers().get(i));
            }
        }
        if(thereIs) {
            // The list is rebuilt from all of listHikes, not only from the hikes inside the
            // bounds.
            initHikesList(listHikes);
            setTracks();
            Bitmap bitmap2 = null;
            // addMarkerListInProjection adds markers and hikes in the same order, so the position
            // test matches at the first index that has a marker and the loop stops there.
            for (int i = 0; i < markerList.size(); i++) {
                if (markerList.get(i).getPosition().equals(new LatLng(listHikesProjection.get(i).getLatitude(),listHikesProjection.get(i).getLongitude()))) {
                    try {
                        // get() blocks until the pin image is downloaded or fails; on failure
                        // bitmap2 is left as it was and the icon step below decides the fallback.
                        bitmap2 = Ion.with(mContext).load(listHikesProjection.get(i).getBaseUrlHikePin() + entityId + "/" + listHikesProjection.get(i).getHikePin()).asBitmap().get();
                    } catch (ExecutionException | InterruptedException e) {
                        Log.e(TAG, "msg " + e);
                    }
                    try {
                        lastMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap2));
                        markerList.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(bitmap2));
                    }catch (Exception e){
                        Log.e(TAG, "msg " + e);
                        lastMarker.setIcon(BitmapDescriptorFactory.fromResource(setIconPin(false, 0)));
                        markerList.get(i).setIcon(BitmapDescriptorFactory.fromResource(setIconPin(false, 0)));
                    }
                    lastMarker = cluseters.get(i);
                    break;
                }
            }
        }else {
            configNoDataForHike(isMapDisplay);
        }
    }

    /**
     * Asks for location permission when it is missing and shows a snackbar when there is no
     * network; exceptions are only logged.
     */
    private void setTracks() {

        try {
            if (!isLocationPermissionChecked()) {
                getLocationPermissions();
            }

            if (!NetworkAvailable.getInstance().isNetworkAvailable(getActivity())) {
                if (getView() != null && getActivity() != null) {
                    Snackbar.make(getView(), (getActivity().getResources().getString(R.string.login_check_internet_connexion)), Snackbar.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "isNetworkAvailable Exception" + e.toString());
        }
    }

    /**
     * True only when both coarse and fine location are granted, the opposite sense of
     * checkLocationPermissions.
     */
    public boolean isLocationPermissionChecked() {
        return (ContextCompat.checkSelfPermission(MpListHikeFragment.this.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(MpListHikeFragment.this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Updates the row the user last tapped, using the static click state kept by MpHikesAdapter,
     * once the user comes back to this screen. Nothing happens unless there are hikes, a clicked
     * position other than -1 and a clicked hike with a non-empty reference.
     */
    void notifyItemChanged (){
        if(isFromFavoriteList){
            if(MpHikesAdapter.hikes!=null && MpHikesAdapter.hikes.size()>0) {
                if(MpHikesAdapter.positionClicked !=-1) {
                    if(MpHikesAdapter.mhikeCliked != null &&  !MpHikesAdapter.mhikeCliked.getReference().equals("")) {
                        if (mpHikesAdapter != null) {
                            // In favorites mode a hike that was removed from the favorites is
                            // taken out of the shown list, and its row is removed with an
                            // animation.
                            if (!FavoriteManager.isHikeInFavoriteList(MpHikesAdapter.mhikeCliked.getReference())){
                                MpHikesAdapter.hikes.remove(MpHikesAdapter.positionClicked);
                                mpHikesAdapter.notifyItemRemoved(MpHikesAdapter.positionClicked);
                            }
                        }
                    }
                }
            }
        }else{
            if(MpHikesAdapter.hikes!=null && MpHikesAdapter.hikes.size()>0) {
                if(MpHikesAdapter.positionClicked !=-1) {
                    if(MpHikesAdapter.mhikeCliked != null &&  !MpHikesAdapter.mhikeCliked.getReference().equals("")) {
                        if (mpHikesAdapter != null) {
                            // Otherwise the local Realm copy decides: a hike now stored as
                            // downloaded is marked so in the list, and the teaser is refreshed
                            // when it shows that hike.
                            MPHikeRealm mpHike =  DataUtils.findHikeByRefrence(MpHikesAdapter.mhikeCliked.getReference());
                            if(mpHike != null && mpHike.isDownloaded() ){
                                MPHike h =  MpHikesAdapter.hikes.get(MpHikesAdapter.positionClicked);
                                h.setDownloaded(true);
                                if(h.getReference().equals(hikeSelected.getReference())){
                               showHikeDetails(hikeSelected,false);

                                }
                            }

                            // The row is refreshed even when its download state did not change.
                            mpHikesAdapter.notifyItemChanged(MpHikesAdapter.positionClicked);
                        }
                    }
                }
            }return;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The clicked row is updated before any reload starts.
        notifyItemChanged();
        if (isFromProfil) {
            // Profile and search results are fetched again on every resume, so changes made on
            // other screens show up.
            loadHikeFromProfil(authorId, entityId, mLatitude, mLongitude);
        } else if (isFromSearch) {
            if (searchCriteriaParams != null) {
                loadHikeFromSearch(searchCriteriaParams);
            }
        }else if (isFromFavoriteList){
           // Favorites mode only shows the empty message here; the list itself is filtered in
           // initHikesList.
           if (listHikes != null && !listHikes.isEmpty())
            if ((FavoriteManager.showOnlyHikeInFavoriteList(listHikes)) != null && (FavoriteManager.showOnlyHikeInFavoriteList(listHikes)).isEmpty()){
                txtNoDataList.setVisibility(View.VISIBLE);
                txtNoDataList.setText("Vous n'avez pas encore de parcours favoris");
            }
        } else {
            // Lets the next onHikeSuccess build the reference-filtered list again.
            setHikesFromRef = true;
        }

        // The map screen event is sent only when the map is the current mode.
        if (isMapDisplay && mListener != null)
            mListener.sendTrackEventScreen("Screen","Map_of_routes");

        // Refreshes mLatitude and mLongitude for the next load or sort.
        getMyLocation();

    }



    /**
     * True when at least one ListHikeRealm row is stored in the default Realm.
     */
    public boolean checkRealm(){
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<ListHikeRealm> hikesReam =
                realm.where(ListHikeRealm.class);
        RealmResults<ListHikeRealm> result = hikesReam.findAll();
        if(result.isEmpty()){
            return false;
        }else{
            return true;
        }

    }

    /**
     * Asks the presenter for the local hikes first and then for the remote list, using the
     * language code of Locale.FRANCE ("fr") and the current coordinates. When called from
     * onCreate, getMyLocation has not run yet, so both coordinates are still 0.0.
     */
    private void loadAllHikes() {
        if (getActivity() != null && hikeAction != null) {
           hikeAction.getHikeListFromLocal();
            getCurrentLanguage(getActivity());
            hikeAction.getMyHikeList(Locale.FRANCE.getLanguage(), entityId, mLongitude, mLatitude);
        }
    // Stores the language read when the fragment was built; profile loads compare the stored value
    // with the current locale.
    setLanguageUserConnected(language, getActivity());
    }

    private void loadHikeFromSearch(SearchCriteriaParams searchCriteriaParams) {
        if (getActivity() != null && hikeAction != null)
            hikeAction.getListHikesFromSearch(searchCriteriaParams);
    }



    /**
     * Loads the hikes of one author. If the language stored from an earlier load is not empty and
     * differs from the current locale, the presenter clears all hikes before the new load. The
     * current language is then stored for the next comparison.
     */
    private void loadHikeFromProfil(String authorId, String entityId, double mLatitude, double mLongitude) {

        String currentLang =  Locale.getDefault().getLanguage();
        if (getActivity() != null && hikeAction != null) {
            if (mListener != null) {
                mListener.showProgress();
            }
        String language = getCurrentLanguage(getActivity());
            if (language != null && !language.equalsIgnoreCase("") && !language.equalsIgnoreCase(currentLang)) {
                    hikeAction.clearAllHikes();
                    // The arguments go in the order author, language, entity, longitude, latitude,
                    // the reverse of this method's own latitude and longitude order.
                    hikeAction.getHikesByAuthor(authorId,currentLang, entityId, mLongitude, mLatitude);
            } else {
                hikeAction.getHikesByAuthor(authorId, currentLang,entityId, mLongitude, mLatitude);
            }
        }
        setLanguageUserConnected(currentLang,getActivity());
    }



    /**
     * Static, so it can be read with any Context; returns "" when no language has been stored.
     */
    public static String getCurrentLanguage(Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("LanguageKey", Context.MODE_PRIVATE);
        String currentLanguage = preferences.getString("LangKey", "");
        return currentLanguage;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is kept for the Ion pin downloads, which need a Context after attach.
        mContext = context;
        if (context instanceof OnHikeFragmentInteractionListener) {
            mListener = (OnHikeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Tells the presenter the view is going away before the listener is cleared, so later
        // callbacks find mListener null and the progress calls do nothing.
        hikeAction.onHikeDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Makes sure the host does not keep a spinner up after this view is gone.
        hideProgress();
    }

    /**
     * MP Map
     ***/

    private void createMapFragmentIfNeeded() {
        // Reuses a map fragment already in map_container, as after a configuration change, and
        // only adds a new one when none is found.
        FragmentManager fragmentManager = getChildFragmentManager();
        mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map_container);
        // Check if we need to create a new map
        if (mapFragment == null) {
            mapFragment = createMapFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.map_container, mapFragment);
            transaction.commit();
        }
    }

    /**
     * Protected so that a subclass can supply its own map fragment.
     */
    protected SupportMapFragment createMapFragment() {
        return SupportMapFragment.newInstance();
    }


    /**
     * mapFragment must already be set by createMapFragmentIfNeeded; onMapReady is called once the
     * extended map is ready.
     */
    private void setUpMapIfNeeded() {
        mapFragment.getExtendedMapAsync(this);
    }


    /**
     * Selects the tapped pin: the teaser shows its hike, the previous pin gets its normal icon
     * back, and the tapped pin gets its selected icon. Cluster markers are ignored. It relies on
     * the tapped marker being in markerList, whose index finds the hike in listHikesProjection.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if(marker != null){
            if(!marker.isCluster()){
                Bitmap bitmap = null;
                Bitmap bitmap2;
                String urlIcon = "";
                int index = markerList.indexOf(marker);

                showHikeDetails(listHikesProjection.get(index), true);
                try {
                    // The previous pin's normal image is looked up through lastMarker's index in
                    // markerList, which points to the matching hike.
                    bitmap2 = Ion.with(mContext).load(listHikesProjection.get(markerList.indexOf(lastMarker)).getBaseUrlHikePin() + entityId + "/"+ listHikesProjection.get(markerList.indexOf(lastMarker)).getHikePin()).asBitmap().get();
                } catch (ExecutionException | InterruptedException e) {
                    Log.e(TAG, "onMarkerClick " + e);
                    bitmap2 = null;
                }
                try {
                    urlIcon = listHikesProjection.get(index).getBaseUrlHikePin() + entityId + "/" + listHikesProjection.get(index).getHikePinSelected();
                    bitmap = Ion.with(mContext).load(urlIcon).setBodyParameter("Content-Type", "application/json").asBitmap().get();
                } catch (ExecutionException | InterruptedException e) {
                    Log.e(TAG, "onMarkerClick " + e );
                }
                try {
                    lastMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap2));
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));

                } catch (Exception e){
                    Log.e(TAG, "onMarkerClick " + e);
                    marker.setIcon(BitmapDescriptorFactory.fromResource(setIconPin(true, 100)));
                    lastMarker.setIcon(BitmapDescriptorFactory.fromResource(setIconPin(false, 100)));
                }
                lastMarker = marker;
            /* MP Analytics */
                if (mListener != null){
                    String [] array = getActivity().getResources().getStringArray(R.array.Clic_sur_la_carte);
                    mListener.sendTrackEvent(array[0], array[1], array[2]);
                }
            }
        }
        // Returning false lets the map also run its default marker-click behaviour.
        return false;
    }

   /**
    * Stores the map, wires the marker, location and camera listeners, hides the built-in buttons
    * and applies clustering as set by the arguments. It is only reached once both location
    * permissions are granted, which setMyLocationEnabled needs. If the map has no markers yet, it
    * loads hikes from local storage when offline, or draws them from listHikes when online.
    */
   @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.e(TAG, " onMapReady ===> ");
        map = googleMap;
        map.setOnMapLoadedCallback(this);

        map.setOnMarkerClickListener(this);
        map.setOnMyLocationChangeListener(MpListHikeFragment.this);
		map.setOnCameraChangeListener(this);
        UiSettings uiSettings= map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        MapsInitializer.initialize(getContext());


        // updateClustering clears the map, so it must run before any marker is added.
        updateClustering(0, isClustering);
        map.setMyLocationEnabled(true);

        if (map != null && map.getMarkers().isEmpty()) {
            if(!NetworkAvailable.getInstance().isNetworkAvailable(getActivity())){
                hikeAction.getAllHikeFromLocal();

            }else {
                addMarkerList();
            }
        }
        // mListener must be attached here, since it is used without a null check.
        mListener.hideProgress();

    }

    @Override
    public void onMapLoaded() {
        Log.e(TAG, " onMapLoaded ===> ");

    }

    /**
     * Updates mLocation and the stored coordinates from the most accurate last known location, or
     * else from the last position saved with Utils. Both paths report the coordinates to the SDK
     * callback. Without any location permission it returns and keeps the old values, and every
     * exception, such as a missing SDK callback, is only logged.
     */
    private void getMyLocation() {
        try{
        LocationManager mLocManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        String provider = mLocManager.getBestProvider(criteria, true);
        // The return happens only when fine and coarse are both denied; one granted permission is
        // enough to go on.
        if ((ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
        return;
    }

        mLocation = getLastKnownLocation();
        if (mLocation != null) {
            mLatitude = mLocation.getLatitude();
            mLongitude = mLocation.getLongitude();
            Utils.saveLatLng(mLatitude, mLongitude, getActivity());
            MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().onLocationTRacker(mLatitude,mLongitude);
        } else {
            // No known location: fall back to the last saved position
            mLocation = new Location("dummyLocation");
            Pair<Double, Double> latLngPosition = Utils.getSavedLatLng(getActivity());
            mLatitude = latLngPosition.first;
            mLongitude = latLngPosition.second;
            mLocation.setLongitude(mLongitude);
            mLocation.setLatitude(mLatitude);
            MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().onLocationTRacker(mLatitude,mLongitude);

        }
    }
        catch (Exception e){
            Log.d("ExceptionGetMyLocation : ",e.getMessage());

        }
    }

    /**
     * Get the most accurate last known location among the enabled providers
     */
    private Location getLastKnownLocation() {
        // Looks at every enabled provider and keeps the fix with the smallest accuracy radius; for
        // a gps fix at 12 m and a network fix at 40 m, the gps fix wins. Returns null when no
        // provider has a last fix. The caller has checked permission first.
        LocationManager lm = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = lm.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = lm.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }


    private void getLocationPermissions() {
        // Request code 2 is the code onRequestPermissionsResult checks for.
        this.requestPermissions(
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                2);
    }



    /**
     * True when at least one of the two location permissions is missing.
     */
    public boolean checkLocationPermissions() {
        return !(ContextCompat.checkSelfPermission(MpListHikeFragment.this.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(MpListHikeFragment.this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // The map is built only when both permissions are granted; if only one is granted,
            // nothing is set up and the map stays empty.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                createMapFragmentIfNeeded();
                setUpMapIfNeeded();
                // map is usually still null here, since getExtendedMapAsync delivers it later
                // through onMapReady.
                if (map != null) {
                    getMyLocation();
                    map.setMyLocationEnabled(true);
                }
            }

        }
    }

    /**
     * Shows either the map layout or the list. In map mode it reloads hikes only when the map
     * exists and has no markers; while the map is still null, onMapReady does that work. In list
     * mode the adapter is built from listHikes the first time only.
     */
    private void configViewMapOrList(boolean isMapDisplay){
        if (isMapDisplay){
            if (map != null && map.getMarkers().isEmpty()) {
                mListener.showProgress();
                loadAllHikes();
            }
            myHikesRecycler.setVisibility(View.GONE);
            mapLayout.setVisibility(View.VISIBLE);



        }
        else {
            if (myHikesRecycler.getAdapter() == null) {
                initHikesList(listHikes);
                myHikesRecycler.setVisibility(View.VISIBLE);
            } else {
                myHikesRecycler.setVisibility(View.VISIBLE);
            }
            mapLayout.setVisibility(View.GONE);

          /* Analytics */
            if (mListener != null)
                mListener.sendTrackEvent("Screen", "List_of_routes"," ");
        }
    }

    /**
     * Rebuilds every pin from listHikes and resets markerList, listHikesProjection and bounds
     * together so their indexes stay paired. The first hike is shown in the teaser and gets the
     * selected pin; every other hike gets the normal pin. Both images are downloaded for each
     * hike, waiting on each download.
     */
    private void addMarkerList() {
        Log.e(TAG, " addMarkerList ===> ");
        markerList.clear();
        listHikesProjection.clear();
        firstHikes =true;
        map.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        bounds = new LatLngBounds.Builder();

        Log.i(TAG, "listHikes = " + listHikes.size());


        if (listHikes == null || listHikes.size() == 0) {
        } else {
            MPHike hike = listHikes.get(0);
            showHikeDetails(listHikes.get(0), false);
        }
        // mLocation must already be set by getMyLocation, or this throws.
        double LongitudeUser = mLocation.getLongitude();

        // Outside the first install and without internet, only a toast is shown and no pins are
        // drawn.
        if(!Utils.getFirstinstallStates(getActivity()) && !isInternetAvailable() && mContext != null){
            if (isAdded()) {
                Toast.makeText(SyncObjectServerFacade.getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_LONG).show();
            }
        return;}
            boolean isSelected = true;
            for (int i = 0; i < listHikes.size(); i++) {
                MPHike hike = listHikes.get(i);
                Bitmap bitmap = null;
                double latitude =  hike.getLatitude();
                double longitude = hike.getLongitude();

                LatLng location =  new LatLng(latitude, longitude);
                Bitmap bitmap1 = null;
                try {
                    bitmap1 = Ion.with(mContext).load(   hike.getBaseUrlHikePin() + entityId + "/"+ hike.getHikePinSelected()).asBitmap().get();

                } catch (ExecutionException | InterruptedException e) {
                    Log.e(TAG, "onMarkerClick " + e);
                }
                try {
                    bitmap = Ion.with(mContext).load(hike.getBaseUrlHikePin() + entityId + "/"+ hike.getHikePin()).asBitmap().get();
                } catch (ExecutionException | InterruptedException e) {
                    Log.e(TAG, "onMarkerClick " + e);
                }
                Marker positionMarker = null;
                if (isSelected){
                    try{
                        // markerOptions is one object reused for every pin, so position and icon
                        // are overwritten each time, and the zIndex of 1000 set for the first
                        // normal pin stays on all pins added after it.
                        positionMarker= map.addMarker(
                                markerOptions.position(location)
                                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap1)));
                    }catch (Exception e){
                        Log.e(TAG, "msg " + e);
                        positionMarker= map.addMarker(
                                markerOptions.position(location)
                                        .icon(BitmapDescriptorFactory.fromResource(setIconPin(true, 100))));
                    }
                }else{
                    try{
                        positionMarker =  map.addMarker(
                                markerOptions.position(location)
                                        .zIndex(1000)
                                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                    }catch (Exception e){
                        Log.e(TAG," msg" + e);
                        positionMarker= map.addMarker(
                                markerOptions.position(location)
                                        .icon(BitmapDescriptorFactory.fromResource(setIconPin(false, 100))));
                    }
                }
                markerList.add(positionMarker);
                listHikesProjection.add(hike);
                // Only the first hike drawn becomes lastMarker, so onMarkerClick can restore its
                // normal icon later.
                if (isSelected) {
                    lastMarker = positionMarker;
                    isSelected = false;
                }
                double latitudeA = hike.getLatitude();
                double longitudeA = hike.getLongitude();
                LatLng MarkerA = new LatLng(latitudeA, longitudeA);
                counterBoundsPoint++;
                bounds.include(MarkerA);
            }
        // Only search results move the camera here; onHikeSuccess fits the camera itself after
        // calling this method.
        if(isFromSearch)
            configCameraProjectMarkerBounds();


    }


    /**
     * Returns the index in markerList of the first marker at exactly this latitude and longitude,
     * or -1 when none matches. The doubles are compared with ==, so nearly equal coordinates do
     * not match.
     */
    private int mapAlreadyHasMarkerForLocation(double lat ,double lng ,String ref)
    {

        for(int i= 0 ; i<markerList.size();i++)
        {
            if(markerList.get(i).getPosition().latitude ==lat
            &&markerList.get(i).getPosition().longitude ==lng) {
                if(ref.equals(ref))
                    return i;
        }
        }


        return -1;
    }


    /**
     * Groups listHikes by exact coordinates, keeping the order in which each position first
     * appears. With three hikes where the first and third share a point, the result has two keys
     * and the first key's list holds two hikes.
     */
    private   Map<LatLng,ArrayList<MPHike>> numbrOfOccurences() {
        Map<LatLng, ArrayList<MPHike>> mapp = new LinkedHashMap<LatLng, ArrayList<MPHike>>();
        for (int i = 0; i < listHikes.size(); i++) {
            LatLng latlng= new LatLng(listHikes.get(i).getLatitude(),listHikes.get(i).getLongitude());
            if (mapp.containsKey(latlng)) {
                ArrayList<MPHike> anotherList = mapp.get(latlng);
                anotherList.add(listHikes.get(i));
                mapp.put(latlng, anotherList);

            } else {
                ArrayList<MPHike> anotherList = new ArrayList();
                anotherList.add(listHikes.get(i));
                mapp.put(latlng, anotherList);
            }
        }
        return mapp;
    }

    private void RenderPositions(MPHike hike)
    {
        Random random = new Random();
        int degrees = random.nextInt(360);
    }


/**
 * Same marker rebuild as addMarkerList, but only for hikes inside the given bounds, and with local
 * drawables, so no image is downloaded. The first hike inside the bounds gets pin_selected and
 * becomes lastMarker.
 */
private void addMarkerListInProjection(LatLngBounds boundsProjection) {
    Log.e(TAG, " addMarkerList ===> ");
    markerList.clear();
    firstHikes = true;
    map.clear();
    listHikesProjection.clear();
    MarkerOptions markerOptions = new MarkerOptions();
    bounds = new LatLngBounds.Builder();

    Log.i(TAG, "listHikes = " + listHikes.size());

    boolean isSelected = true;
    for (int i = 0; i < listHikes.size(); i++) {
        MPHike hike = listHikes.get(i);
        LatLng latLng = new LatLng(hike.getLatitude(), hike.getLongitude());
        if (boundsProjection.contains(latLng)) {
            Marker positionMarker = map.addMarker(markerOptions.position(new LatLng(hike.getLatitude(), hike.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(setIconMarker(isSelected))));
            markerList.add(positionMarker);
            listHikesProjection.add(hike);
            if (isSelected) {
                lastMarker = positionMarker;
                isSelected = false;
            }
            double latitude = hike.getLatitude();
            double longitude = hike.getLongitude();
            LatLng MarkerA = new LatLng(latitude, longitude);
            counterBoundsPoint++;
            bounds.include(MarkerA);
        }
    }
    if(isFromSearch)
        configCameraProjectMarkerBounds();
}

    /**
     * Applies new clustering settings to the map, or turns clustering off, and does nothing when
     * the map is not ready. position must be 0 to 4 to index CLUSTER_SIZES; every call here passes
     * 0.
     */
    private void updateClustering(int position, boolean checked) {

        if (map == null) {
            return;
        }
            // Clearing removes every marker, so callers must redraw pins after this call, as
            // onCameraChange does.
            map.clear();
            clusteringSettings = new ClusteringSettings();
            if (checked) {
                // The provider gets this fragment so that taps on cluster items reach
                // onClusterItemClickHandled.
                clusteringSettings.clusterOptionsProvider(new DefaultClusterOptionsProvider(getResources(), this));
                double clusterSize = CLUSTER_SIZES[position];
                clusteringSettings.clusterSize(144);
            } else {
                clusteringSettings.enabled(false);
            }
            map.setClustering(clusteringSettings);
    }


    /**
     * Display Hike Details
     */
    private void showHikeDetails(MPHike hike, boolean isMapMarkerType) {
        // Fills the teaser panel for one hike and makes it hikeSelected, which openDetailsHike
        // later opens. It returns at once for a null hike or a detached fragment. Analytics are
        // sent only when isMapMarkerType is true, which onMarkerClick passes.
        if (hike == null || getActivity() == null) {
            return;
        }

        Log.i(TAG, "showHikeDetails:  getReference ==>  " + hike.getReference() +"  getName===>  " + hike.getName());
        relativeTeaser.setVisibility(View.VISIBLE);
            // The favorite icon shows whether the hike's reference is in FavoriteManager's list.
            if(FavoriteManager.isHikeInFavoriteList(hike.getReference()))
                ivFavoriteStatus.setImageResource(R.drawable.ic_add_favorite);
            else
                ivFavoriteStatus.setImageResource(R.drawable.ic_favorite_empty);
            boolean isIconDownloadDisplay = hike.getDownloaded();
if(hike != null) {
    if (isIconDownloadDisplay == true) {
        showIcondownloaded.setVisibility(View.VISIBLE);
    } else {
        hikeName.setPadding(0, 0, 0, 0);
        showIcondownloaded.setVisibility(View.INVISIBLE);
    }
}else{
    hikeName.setPadding(0, 0, 0, 0);
    showIcondownloaded.setVisibility(View.INVISIBLE);
}

         hikeSelected = hike;

        if (mListener != null && isMapMarkerType){
            String [] array = getActivity().getResources().getStringArray(R.array.Liste_de_resultats);
            mListener.sendTrackEvent(array[0], array[1], array[2] + hikeSelected.getName());
        }
        hikeName.setText(hike.getName());
        hikeName.setSelected(true);


        if (hike.getPictureUrl() != null && !hike.getPictureUrl().equalsIgnoreCase("") && getActivity() != null){
            // Glide loads the picture at 500x500 with a placeholder; the tint filter is applied
            // both to it and to the fallback drawable below.
            Glide.with(getActivity()).load(hike.getPictureUrl())
                    .override(500, 500)
                    .placeholder(R.drawable.cellul)
                    .error(R.drawable.cellul)
                    .skipMemoryCache(false)
                    .centerCrop()
                    .dontAnimate()
                    .into(hikePicture);
            hikePicture.setColorFilter(getActivity().getResources().getColor(R.color.filtre_hikes));
        }else if(getActivity() != null){
            hikePicture.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cellul));
            hikePicture.setColorFilter(getActivity().getResources().getColor(R.color.filtre_hikes));
        }


        if (hike.getDurationInMinutes() !=0) {

            // Minutes are shown as hours and minutes: 135 gives " 2h15", 125 gives " 2h05" since
            // minutes under 10 get a leading zero, 120 gives " 2 h" and 45 gives "45 min". A
            // duration of 0 shows "0 min".
            int mpHikeDuration = hike.getDurationInMinutes();
            if (mpHikeDuration >= 60) {
                int min = mpHikeDuration % 60;
                if (min != 0) {
                    String minProgress = min < 10 ? "0" + String.valueOf(min) : String.valueOf(min);
                    hikeDuration.setText(" " + String.valueOf(mpHikeDuration / 60) + "h" + minProgress);
                } else {
                    hikeDuration.setText(" " + String.valueOf(mpHikeDuration / 60) + " h");
                }
            } else {
                hikeDuration.setText( mpHikeDuration + " min");
            }
        }else{
            if(getActivity() != null){
                Context context= getActivity();
                hikeDuration.setText("0"+" "+"min");

            }else if(getContext() != null){
                Context context= getContext();
                hikeDuration.setText("0"+" "+"min");
            }
        }
        // A note of 1 to 5 lights that many stars, 0 shows five light stars, and any other value
        // hides the row.
        int stars = hike.getNote();


        if(stars != 0) {
            switch (stars) {
                case 1:
                    starsContainer.setVisibility(View.VISIBLE);
                    starsParcours.setImageResource(R.drawable.etoile_jaune);
                    starsParcours1.setImageResource(R.drawable.etoile_clair);
                    starsParcours2.setImageResource(R.drawable.etoile_clair);
                    starsParcours3.setImageResource(R.drawable.etoile_clair);
                    starsParcours4.setImageResource(R.drawable.etoile_clair);
                    break;
                case 2:
                    starsContainer.setVisibility(View.VISIBLE);
                    starsParcours.setImageResource(R.drawable.etoile_jaune);
                    starsParcours1.setImageResource(R.drawable.etoile_jaune);
                    starsParcours2.setImageResource(R.drawable.etoile_clair);
                    starsParcours3.setImageResource(R.drawable.etoile_clair);
                    starsParcours4.setImageResource(R.drawable.etoile_clair);
                    break;
                case 3:
                    starsContainer.setVisibility(View.VISIBLE);
                    starsParcours.setImageResource(R.drawable.etoile_jaune);
                    starsParcours1.setImageResource(R.drawable.etoile_jaune);
                    starsParcours2.setImageResource(R.drawable.etoile_jaune);
                    starsParcours3.setImageResource(R.drawable.etoile_clair);
                    starsParcours4.setImageResource(R.drawable.etoile_clair);
                    break;
                case 4:
                    starsContainer.setVisibility(View.VISIBLE);
                    starsParcours.setImageResource(R.drawable.etoile_jaune);
                    starsParcours1.setImageResource(R.drawable.etoile_jaune);
                    starsParcours2.setImageResource(R.drawable.etoile_jaune);
                    starsParcours3.setImageResource(R.drawable.etoile_jaune);
                    starsParcours4.setImageResource(R.drawable.etoile_clair);
                    break;
                case 5:
                    starsContainer.setVisibility(View.VISIBLE);
                    starsParcours.setImageResource(R.drawable.etoile_jaune);
                    starsParcours1.setImageResource(R.drawable.etoile_jaune);
                    starsParcours2.setImageResource(R.drawable.etoile_jaune);
                    starsParcours3.setImageResource(R.drawable.etoile_jaune);
                    starsParcours4.setImageResource(R.drawable.etoile_jaune);
                    break;
                default:
                    starsContainer.setVisibility(View.INVISIBLE);
                    break;
            }
        }else{
            starsContainer.setVisibility(View.VISIBLE);
            starsParcours.setImageResource(R.drawable.etoile_clair);
            starsParcours1.setImageResource(R.drawable.etoile_clair);
            starsParcours2.setImageResource(R.drawable.etoile_clair);
            starsParcours3.setImageResource(R.drawable.etoile_clair);
            starsParcours4.setImageResource(R.drawable.etoile_clair);
        }

        // Difficulties 1 to 4 each tint the icon with their own color; any other id uses the same
        // color as 4.
        switch (hike.getDifficultyId()) {

            case 1:
                ColorStateList hikeTypeImgLogos = AppCompatResources.getColorStateList(getActivity(), R.color.difficulty_facile_color);
                hikeTypeImg.setImageTintList(hikeTypeImgLogos);
                hikeTypeImg.setBackground(getResources().getDrawable(R.drawable.circle_difficulty_border));
                break;
            case 2:
                ColorStateList hikeTypeImgLogo = AppCompatResources.getColorStateList(getActivity(), R.color.difficulty_moyen_color);
                hikeTypeImg.setImageTintList(hikeTypeImgLogo);
                hikeTypeImg.setBackground(getResources().getDrawable(R.drawable.circle_difficulty_border));
                break;
            case 3:
                ColorStateList hikeTypeImgLogos1 = AppCompatResources.getColorStateList(getActivity(), R.color.difficulty_difficile_color);
                hikeTypeImg.setImageTintList(hikeTypeImgLogos1);
                hikeTypeImg.setBackground(getResources().getDrawable(R.drawable.circle_difficulty_border));
                break;
            case 4:
                ColorStateList hikeTypeImgLogos2s = AppCompatResources.getColorStateList(getActivity(), R.color.difficulty_tres_difficile_color);
                hikeTypeImg.setImageTintList(hikeTypeImgLogos2s);
                hikeTypeImg.setBackground(getResources().getDrawable(R.drawable.circle_difficulty_border));
                break;
            default:
                ColorStateList hikeTypeImgLogos2 = AppCompatResources.getColorStateList(getActivity(), R.color.difficulty_tres_difficile_color);
                hikeTypeImg.setImageTintList(hikeTypeImgLogos2);
                hikeTypeImg.setBackground(getResources().getDrawable(R.drawable.circle_difficulty_border));
                break;
        }

        String typeTo = hike.getSubTypeDescription();

        // DOWN rounding is used on a value that was already rounded to one decimal just above.
        DecimalFormat decim = new DecimalFormat("#0.0");
        decim.setRoundingMode(RoundingMode.DOWN);

        if (hike.getLengthInMetres() != 0) {
            // Metres become kilometres with one decimal: 12345 m gives 123.45 tenths, rounded to
            // 123, so 12.3; 50 m gives 0.5 tenths, which Math.round makes 1, so 0.1.
            double kmFloat = Math.round(hike.getLengthInMetres() / 1000.0 * 10.0) / 10.0;
            // The replace turns a '.' separator into ','; DecimalFormat follows the default
            // locale, and where that locale already uses ',' the text is unchanged.
            String texttokm = decim.format(kmFloat).replace(".", ",");
            String [] tab = {texttokm};

            // Drop a trailing ",0" decimal part
            for (int i = 0; i < tab[0].length(); i++) {
                // "#0.0" always writes one digit after the separator, so there is a character to
                // read; "12,0" is cut to "12" while "12,3" stays.
                if (tab[0].charAt(i) == ',' && tab[0].substring(i + 1, i + 2).equals("0")) {
                    tab[0] = tab[0].substring(0, i);
                }
            }

            hikeTypeText.setText(typeTo + " - " + tab[0] + " " + "Km");
        }else{
            hikeTypeText.setText(typeTo + " - " + "0" + " " + "Km");
        }

        hikeTypeText.setSelected(true);


        if (hike.isUpdateFlag()) {
           hike.isSeen();
        }

    }

    /**
     * Scrolls the flag list one position further every second, starting from 0. When the position
     * reaches three less than the item count, the adapter is refreshed. The runnable reposts
     * itself after every run, so the scrolling goes on while the looper of the calling thread
     * runs.
     */
    public void autoScrollAnother(CountriesFlagsAdapter adapter)
    {        scrollCount =0;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                flaglist.smoothScrollToPosition(scrollCount++);
                if (scrollCount == adapter.getItemCount()-3) {
                    adapter.notifyDataSetChanged();
                }
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }
    /**
     * Scroll position shared with the runnable posted by autoScrollAnother.
     */
    int scrollCount=0;

    /**
     * Two generic pins used by addMarkerListInProjection, which does not download per-hike images.
     */
    private int setIconMarker(boolean isSelected) {
        return (isSelected) ? R.drawable.pin_selected : R.drawable.pin;
    }

    /**
     * Fallback pin used when a downloaded pin image cannot be set.
     */
    private int setIconPin(boolean isSelected, int typeId) {
        return  getDarwableByType(isSelected,typeId);
    }

    /**
     * Maps a type from 1 to 16 to its own selected or normal pin, type 15 using the bike
     * drawables. Any other value, such as the 0 and 100 passed by the fallbacks here, gives
     * pin_selected or pin.
     */
    private int getDarwableByType(boolean isSelected, int typeId) {
        int resId;
        if(isSelected)
        {
            switch (typeId) {
                case 1:
                    resId = R.drawable.selected_pin1;
                    break;
                case 2:
                    resId = R.drawable.selected_pin2;
                    break;
                case 3:
                    resId = R.drawable.selected_pin3;
                    break;
                case 4:
                    resId = R.drawable.selected_pin4;
                    break;
                case 5:
                    resId = R.drawable.selected_pin5;
                    break;
                case 6:
                    resId = R.drawable.selected_pin6;
                    break;
                case 7:
                    resId = R.drawable.selected_pin7;
                    break;
                case 8:
                    resId = R.drawable.selected_pin8;
                    break;
                case 9:
                    resId = R.drawable.selected_pin9;
                    break;
                case 10:
                    resId = R.drawable.selected_pin10;
                    break;
                case 11:
                    resId = R.drawable.selected_pin11;
                    break;
                case 12:
                    resId = R.drawable.selected_pin12;
                    break;
                case 13:
                    resId = R.drawable.selected_pin13;
                    break;
                case 14:
                    resId = R.drawable.selected_pin14;
                    break;
                case 15:
                    resId = R.drawable.bike_noir;
                    break;
                case 16:
                    resId = R.drawable.selected_pin16;
                    break;
                default:
                    resId = R.drawable.pin_selected;
            }


        }else
        {
            switch (typeId) {
                case 1:
                    resId = R.drawable.default_pin1;
                    break;
                case 2:
                    resId = R.drawable.default_pin2;
                    break;
                case 3:
                    resId = R.drawable.default_pin3;
                    break;
                case 4:
                    resId = R.drawable.default_pin4;
                    break;
                case 5:
                    resId = R.drawable.default_pin5;
                    break;
                case 6:
                    resId = R.drawable.default_pin6;
                    break;
                case 7:
                    resId = R.drawable.default_pin7;
                    break;
                case 8:
                    resId = R.drawable.default_pin8;
                    break;
                case 9:
                    resId = R.drawable.default_pin9;
                    break;
                case 10:
                    resId = R.drawable.default_pin10;
                    break;
                case 11:
                    resId = R.drawable.default_pin11;
                    break;
                case 12:
                    resId = R.drawable.default_pin12;
                    break;
                case 13:
                    resId = R.drawable.default_pin13;
                    break;
                case 14:
                    resId = R.drawable.default_pin14;
                    break;
                case 15:
                    resId = R.drawable.bike_gris;
                    break;
                case 16:
                    resId = R.drawable.default_pin16;
                    break;
                default:
                    resId = R.drawable.pin;
            }
        }

        return resId;

    }





    /**
     * Centers on the location at once and then animates the zoom to level 6; it does nothing
     * without a map or a location.
     */
    private void configCameraProjectUserLocation(Location location) {


        if (map == null || location == null) {
            return;
        }

        CameraUpdate updateUserCamera = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        CameraUpdate zoomUserCamera = CameraUpdateFactory.zoomTo(6);
        map.moveCamera(updateUserCamera);
        map.animateCamera(zoomUserCamera);

    }

    /**
     * Fits the camera to every pin drawn, with the bottom padding set to the teaser's height so
     * pins are not hidden under it. When nothing was counted, when the list is the current mode,
     * or when the fit throws, zoomToBound is used instead.
     */
    private void configCameraProjectMarkerBounds() {

        int paddingLeft= 50, paddingRight=50,paddingTop=50,paddingBottom=relativeTeaser.getHeight();

        // The padding is set on the map itself, so it also applies to later camera moves.
        map.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
        if (counterBoundsPoint > 0 && isMapDisplay) {
            try{

                if(map != null && bounds != null && bounds.build() != null) {
                    // bounds.build() throws when no point was included; the catch below then falls
                    // back to zoomToBound.
                    CameraUpdate updateUserCamera = CameraUpdateFactory.newLatLngBounds(bounds.build(), 100);
                    map.animateCamera(updateUserCamera);


                }

            }catch (Exception e){
                Log.e(TAG, "configCameraProjectMarkerBounds " + e);
                zoomToBound();

            }

        }else {
            zoomToBound();
        }
    }


    /**
     * Fits the camera around the current markerList positions with no padding. With no markers,
     * build() throws and the error is only printed.
     */
    private void zoomToBound(){
        try {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (Marker m1 : markerList ) {
                bounds.include(m1.getPosition());
            }
            CameraUpdate updateUserCamera = CameraUpdateFactory.newLatLngBounds(bounds.build(),0);
            map.animateCamera(updateUserCamera);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps the hikes whose reference is in listRef, in the order of listRef: with listRef [B, A]
     * and hikes [A, B, C] the result is [B, A]. A reference that appears twice in listRef adds its
     * hike twice.
     */
    private ArrayList<MPHike> findHikesByRef(ArrayList<MPHike> listAllHikes){
        ArrayList<MPHike> HikeByRef= new ArrayList<>();
        for (int refIndex = 0; refIndex < listRef.size(); refIndex++) {
            String ref = listRef.get(refIndex);
            for (MPHike hike : listAllHikes) {
                if (hike.getReference().equals(ref)) {
                    HikeByRef.add(hike);
                }
            }
        }
            return  HikeByRef;
    }

    @Override
    public void onHikeSuccess(ArrayList<MPHike> hikes) {
        Log.e(TAG, " onHikeSuccess ===> ");

        if (hikes == null || hikes.size() == 0) {
            configNoDataView(isMapDisplay);
            hideProgress();
            return;
        }
        if(SousentityIdClub != null && !SousentityIdClub.equalsIgnoreCase("")){
            List<MPHike> clusters = new ArrayList<>();
            // Keeps only the hikes whose entity id equals the sub-entity id; an empty result shows
            // the no-data text and hides the host's progress view, then continues with the empty
            // list.
            clusters.addAll(Linq.stream(hikes).where(c -> c.getEntityId().equals(SousentityIdClub)).toList());

            hikes = (ArrayList<MPHike>)clusters;
            if(clusters  == null || clusters.isEmpty()) {
                txtNoDataList.setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.sdk_progress).setVisibility(View.GONE);
            }

        }if (listRef == null) {
            if (DownloadedFromRealm) {
                listHikes.clear();
                // initHikesList sorts the list it gets in place, and ListOfDownloadedHikes returns
                // mpHikes itself, so mpHikes is already sorted when it is copied into listHikes.
                initHikesList(ListOfDownloadedHikes(hikes));
                listHikes.addAll(mpHikes); // fill hikes
            } else {

                // The list is built before listHikes is refilled; the sort inside initHikesList
                // reorders hikes in place, so listHikes receives the sorted order.
                initHikesList(hikes);
                listHikes.clear();
                listHikes.addAll(hikes); // fill hikes

                // Pins can only be drawn once onMapReady has stored the map; before that,
                // onMapReady draws them from listHikes.
                if (map != null) {
                    addMarkerList();
                    configCameraProjectMarkerBounds();
                }

            }
        }
        else{
            if ( setHikesFromRef ){
                listHikes.clear();
                listHikes.addAll( findHikesByRef(hikes));
                if (listHikes != null && !listHikes.isEmpty())
                    initHikesList(listHikes);
                else
                    configNoDataView(false);
                // Clearing the flag stops later results from rebuilding the filtered list until
                // onResume sets it again.
                setHikesFromRef = false;

            }
        }
        hideProgress();

    }
    /**
     * Sets each hike's update flag from the stored flag found by its reference.
     */
    private void checkForUpdateFlags(ArrayList<MPHike> hikes){
        for(MPHike item:hikes){
            boolean updateF=DataUtils.findHikeFlagByRef(item.getReference());
            item.setUpdateFlag(updateF);
        }
    }
    /**
     * Keeps the hikes whose reference has a local presentation, in their original order, and
     * returns the shared mpHikes list rather than a new one.
     */
    private ArrayList<MPHike> ListOfDownloadedHikes(ArrayList<MPHike>localHikes){
        mpHikes.clear();
        for(MPHike item:localHikes){
            if(getDownloadedHikesFromRealm(item)){

                mpHikes.add(item);
            }
        }
        return mpHikes;
    }
    private boolean getDownloadedHikesFromRealm( MPHike mpHike){
        boolean isDownloaded;
        // A hike counts as downloaded when DataUtils finds a local presentation for its reference.
        isDownloaded=(DataUtils.getHikePresentationFromLocal(mpHike.getReference())!=null)?true:false;
        return  isDownloaded;
    }

    @Override
    public void onHikeFailure(int error) {
        // Outside search mode a failed load falls back to the hikes stored locally; a failed
        // search shows the no-data view.
        if (hikeAction != null && !isFromSearch) {
            hikeAction.getAllHikeFromLocal();
        } else {
            configNoDataView(isMapDisplay);
            hideProgress();
        }
    }

    /**
     * Sets the toolbar for a mode: the toggle icon shows the mode the user would switch to, so map
     * mode shows the list icon. For one fixed entity id, map mode shows the create button and list
     * mode turns the toggle into a plus icon that onClick treats as a create action. The list
     * title is chosen in the order author, club, favorites, default.
     */
    public void setListMapIconToolBar(boolean isMapDisplay) {
        if (isMapDisplay){
            iconListMap.setImageDrawable(getResources().getDrawable(R.drawable.icon_list));
            changeTitleToolBar(getResources().getString(R.string.txt_title_screen_map_hikes));

            if(entityId.equals("5b4dd9c60e5a97.95259256")){
                btnCreateHike.setVisibility(View.VISIBLE);
            }else {
                btnCreateHike.setVisibility(View.GONE);


            }
        }
        else {
            if(entityId.equals("5b4dd9c60e5a97.95259256")) {
                iconListMap.setImageDrawable(getResources().getDrawable(R.drawable.icon_plus));
                iconListMap.setColorFilter(getResources().getColor(R.color.white));

            }else {
                iconListMap.setImageDrawable(getResources().getDrawable(R.drawable.icon_carte));
            }
            if (isFromProfil){
                changeTitleToolBar(getResources().getString(R.string.txt_title_screen_list_hikes_author) +" "+ authorName.toUpperCase());
            }else if (clubName != null){
                changeTitleToolBar(getResources().getString(R.string.txt_title_screen_list_hikes_club) +" "+ clubName.toUpperCase());
            }else {
                if(isFromFavoriteList){
                    changeTitleToolBar("MES PARCOURS FAVORIS");
                }else {
                    changeTitleToolBar(getResources().getString(R.string.txt_title_screen_list_hikes));
                }
            }

        }
    }

    /**
     * Selecting the title lets a long title scroll as a marquee, as in onCreateView.
     */
    public void changeTitleToolBar(String title) {
        toolbarTitle.setText(title);
        toolbarTitle.setSelected(true);

    }

    @Override
    public void hideProgress() {
        if (mListener != null)
            mListener.hideProgress();
    }

    @Override
    public void showProgress() {
        if (mListener != null) {
            mListener.showProgress();
        }
    }

    /**
     * Treats any exception from the network check as no network.
     */
    private boolean isInternetAvailable(){
        boolean isNetworkAvailable = false;
        try {
            isNetworkAvailable = NetworkAvailable.getInstance().isNetworkAvailable(getActivity());
        } catch (Exception e) {
            Log.e(TAG, "isNetworkAvailable Exception" + e.toString());
        }
        return  isNetworkAvailable;
    }

    @Override
    public void MarkHikeAsConsulted() {

    }

    /**
     * Init Hike List
     */
    private void initHikesList(ArrayList<MPHike> listHikes) {

        // Builds a new layout manager and adapter on each call and sorts the given list in place
        // by distance from mLocation, so the caller's list is reordered too. In favorites mode
        // only favorite hikes go to the adapter, and the empty message shows when none is left.
        // The teaser shows the nearest hike except in favorites mode. An empty input leaves the
        // current adapter in place.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myHikesRecycler.setHasFixedSize(true);
        myHikesRecycler.setLayoutManager(layoutManager);
        myHikesRecycler.setItemAnimator(null);

                // update locations
        getMyLocation();
            if( mLocation != null ) {
                // sort hikes by distance from the current location
                Collections.sort(listHikes, new Comparator<MPHike>() {
                    // Orders by straight-line distance from the user: a hike 2 km away comes
                    // before one 10 km away, and equal distances compare as 0.
                    public int compare(MPHike h1, MPHike h2) {
                        Location mhl1 = new Location("gps");
                        mhl1.setLatitude(h1.getLatitude());
                        mhl1.setLongitude(h1.getLongitude());
                        Location mhl2 = new Location("gps");
                        mhl2.setLatitude(h2.getLatitude());
                        mhl2.setLongitude(h2.getLongitude());

                        if (mhl1.distanceTo(mLocation) < mhl2.distanceTo(mLocation)) {
                            return -1;
                        } else if (mhl1.distanceTo(mLocation) > mhl2.distanceTo(mLocation)) {
                            return 1;
                        }
                        return 0;
                    }
                });

            }
        if(!listHikes.isEmpty()) {
            if(isFromFavoriteList)
                listHikes= (FavoriteManager.showOnlyHikeInFavoriteList(listHikes));
            if(listHikes.isEmpty()){
                txtNoDataList.setVisibility(View.VISIBLE);
                txtNoDataList.setText("Vous n'avez pas encore de parcours favoris");
            }
            if(!isFromFavoriteList)
                showHikeDetails(listHikes.get(0), false);
            mpHikesAdapter = new MpHikesAdapter(getActivity(), listHikes, mListener, isFromProfil, isIconDownloadDisplay);
            myHikesRecycler.setAdapter(mpHikesAdapter);
            mpHikesAdapter.notifyDataSetChanged();



        }
        hideProgress();

    }

    /**
     * config No Data View
     */
    private void configNoDataView(boolean isMapDisplay) {
        // Shows the no-data text in place of the list, adding a snackbar in map mode; it does
        // nothing once the fragment is detached.
        if (isAdded()) {
            if (isMapDisplay) {
                Snackbar.make(mapLayout, getResources().getString(R.string.txt_no_data_list), Snackbar.LENGTH_LONG).show();
                myHikesRecycler.setVisibility(View.GONE);
                txtNoDataList.setVisibility(View.VISIBLE);
            } else {
                myHikesRecycler.setVisibility(View.GONE);
                txtNoDataList.setVisibility(View.VISIBLE);
            }

            if (mListener != null) {
                mListener.hideProgress();
            }
        }
    }

    /**
     * true shows the empty text and hides the list; false does the reverse.
     */
    private void visibilityRecycle(boolean isVisible) {
        if (isVisible) {
            myHikesRecycler.setVisibility(View.GONE);
            txtNoDataList.setVisibility(View.VISIBLE);
        } else {
            myHikesRecycler.setVisibility(View.VISIBLE);
            txtNoDataList.setVisibility(View.GONE);
        }
    }

    /**
     * In map mode a toast is shown and the teaser hidden; in list mode the text says either that
     * there is no connection or that no hike is available, depending on the network check.
     */
    private void configNoDataForHike(boolean isMapDisplay) {
        if(isMapDisplay){
             Toast.makeText(getActivity().getApplicationContext(), getActivity().getString(R.string.txt_no_data_list), Toast.LENGTH_SHORT).show();
                relativeTeaser.setVisibility(View.GONE);

        }else {
            if (!NetworkHelper.checkActiveNetwork(getActivity().getApplicationContext())) {
                txtNoDataList
                        .setText(getActivity().getResources().getString(R.string.login_check_internet_connexion));
            } else {
                txtNoDataList
                        .setText(getActivity()
                                .getResources()
                                .getString(
                                        R.string.ALERT_DOWNLOAD_NO_HIKE_AVAILABLE_CONTENT));
            }
            myHikesRecycler.setVisibility(View.GONE);
        }
        if (mListener != null) {
            mListener.hideProgress();
        }
    }

    private void configVisibilitySearch(boolean isSearchDisplay) {
        if (isSearchDisplay) {

        } else {

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.relative_teaser) {
                openDetailsHike();
        } else if (id == R.id.display_list) {
                // For the fixed entity id in list mode the toggle is a create button, handed to
                // the SDK callback, with an alert when no callback is registered.
                if(entityId.equals("5b4dd9c60e5a97.95259256") && !isMapDisplay){
                    if(MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null) {
                        MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().onHikePresentationCreateHikeButtonClicked(getActivity());
                    }else
                        Utils.showInternetAlert(v, getResources().getString(R.string.txt_error_implement_sdk_listener));
                }else {

            /*analytics*/
                    setListMapIconToolBar(!isMapDisplay);
                    if (mListener != null)
                        mListener.sendTrackEventScreen("Screen", "Map_of_routes");

                    configViewMapOrList(!isMapDisplay);
                    isMapDisplay = !isMapDisplay;


                }
        } else if (id == R.id.realtive_back) {
                // Favorites and drawer entries close the whole activity instead of going back one
                // step.
                if(isFromFavoriteList||isFromDrawerHikeList){
                    getActivity().finish();
                }else{
                    if (getActivity() != null && isVisible()) {
                        getActivity().onBackPressed();

                        try {
                            // getCurrentFocus can be null after the back press; the catch swallows
                            // the resulting exception.
                            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


                        }catch (Exception e){
                            e.getMessage();
                        }
                    }
                    if(MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null) {
                        MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().onHikePresentationCreateHikeButtonClicked(getActivity());
                    }else
                        Utils.showInternetAlert(v, getResources().getString(R.string.txt_error_implement_sdk_listener));

                }
        }
    }

    /**
     * Opens the hike last shown in the teaser, with its update flag; it does nothing before any
     * hike is selected or without a listener.
     */
    private void openDetailsHike() {
        if (mListener != null){
            if (hikeSelected != null) {
                mListener.displayDetailsHikes(hikeSelected, isFromProfil, hikeSelected.isUpdateFlag());
            }
        }
    }





    @Override
    public void onCameraChange(CameraPosition position) {
        // Within one zoom level of the maximum, clustering is turned off so that every pin shows
        // alone: with a maximum of 21, zoom 20.3 counts.
        if (position.zoom >= map.getMaxZoomLevel() - 1.0f){
            map.setClustering(null);
            zommedInMax = true;
        } else if (zommedInMax){
            // Leaving that range turns clustering back on whatever the arguments said; since that
            // clears the map, every pin is drawn again. zommedInMax ensures this happens once per
            // return.
            updateClustering(0, true);
            zommedInMax = false;
                addMarkerList();

        }
    }

    @Override
    public void backPressedOption() {
        // From favorites or the drawer, back closes the activity; otherwise it toggles between
        // list and map.
        if(isFromFavoriteList||isFromDrawerHikeList){
            getActivity().finish();
        }
        else {

            configViewMapOrList(!isMapDisplay);
            // The assignment flips isMapDisplay before the call, so the toolbar gets the new mode,
            // the same one configViewMapOrList just received.
            setListMapIconToolBar(isMapDisplay = !isMapDisplay);
        }
    }

    @Override
    public boolean isMapDisplayed() {
        return isMapDisplay;
    }


    /**
     * Display List of Hike Interface
     */

    public interface OnHikeFragmentInteractionListener extends BaseFragmentInteraction {

        /**
         * Callbacks the host activity gives this fragment; it also carries the progress, tracking
         * and details calls used throughout the fragment.
         */
        void displaySearchHike(boolean isListMap, boolean isClustering, ArrayList<String>filterByGroupHikeRef);

        void displaySearchHikeV1(boolean isListMap, boolean isClustering, ArrayList<String>filterByGroupHikeRef);

        void displayDetailsHikes(MPHike MPHike, boolean isFromProfil, boolean hikeUpdated);

        void displayDetailsHikes(MPHikeDetails mpHikeDetails, boolean isFromProfil, boolean hikeUpdated);


    }

    @Override
    public void onClickFlagsList(int position) {

    }

    @Override
    public void onClusterItemClickHandled() {

    }

    @Override
    public void onMyLocationChange(Location location) {

    }

}
