package com.dallevex.sdknavigation.navigation.fragments;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.irozon.sneaker.Sneaker;
import com.irozon.sneaker.interfaces.OnSneakerClickListener;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.navigation.adapter.MpPoiListAdapter;
import com.dallevex.sdknavigation.navigation.adapter.MpShareAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;
import com.dallevex.sdknavigation.navigation.manager.MpTTSManager;
import com.dallevex.sdknavigation.navigation.models.MpCustomMarker;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.navigation.models.MpSosCountry;
import com.dallevex.sdknavigation.navigation.models.MpVariantContent;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragment;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpChronometerPersist;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;
import com.warkiz.widget.IndicatorSeekBar;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Triple;

public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener {


    public static final String[] LOCATION_PERMS = {
            ACCESS_FINE_LOCATION
    };
    private static final int INITIAL_REQUEST = 1337;

    /**
     * This is a smoothing factor; a low-pass filter such as new = old + ALPHA * (input - old)
     * moves 1.5% of the way toward each new reading.
     */
    private static final float ALPHA = .015f;
    /**
     * This is a static, thread-safe list of integer triples, shared across instances. Its writers
     * can run on other threads without locking, and iteration sees a snapshot.
     */
    public static CopyOnWriteArrayList<Triple<Integer, Integer, Integer>> coordinatesError = new CopyOnWriteArrayList<>();
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1021;
    private static final String TAG = MpMapFragment.class.getSimpleName();
    /**
     * The request code is derived from INITIAL_REQUEST: 1337 + 3 = 1340. Changing INITIAL_REQUEST
     * also changes this code.
     */
    private static final int LOCATION_REQUEST = INITIAL_REQUEST + 3;
    public static boolean isForeground = false;
    public static boolean readPoiTitle = true;
    /**
     * This holds the single instance returned by getInstance(). It is null until something assigns
     * it, so callers must handle null.
     */
    private static MpMapFragment mInstance;
    /**
     * This static list is shared by all instances and feeds the adapter built in onViewCreated.
     * Replacing or clearing it affects every open map.
     */
    public static List<MpPoiList> poiList = new ArrayList<>();
    private final static int RESULT_PICK_CONTACT_NUMBER = 1021;
    public static ArrayList<Location> listLocations = new ArrayList<>();
    public static String nameEntity;
    public static MpHike privatehike;
    Location MPlocation;
    Button closeButtonPartener;
    ImageView closeEmergency;
    ImageView collapseArrow;
    Spinner countrySpn;
    RelativeLayout ContainerEndHike;
    RelativeLayout ContainerSettings;
    ImageView audioCheck;
    ImageView backBtnSetting;
    ImageView backgroundDrawableImageView;
    FloatingActionButton btnCloseSettings;
    FloatingActionButton btnOpenPopup;
    Button btnShareOnSocialMedia;
    ImageView btnSuggestion;
    Button btnUploadImages;
    LinearLayout buttomLayout;
    CoordinatorLayout parentCoordinator;
    Spinner durationSpinner;
    MaterialEditText editTextComment;
    Button endButton;
    ImageView fullScreenButton;
    TextView gpsLatitude;
    TextView gpsLongitude;
    Button guideMeTxt;
    ImageView indicatorImageView;
    Spinner realTimeSpinner;
    String timeRested;
    ImageView offlineMode;
    ImageView mixteMode;
    ImageView onlineMode;
    String mapName;
    LocationManager manager;
    Chronometer progressionArrivingTimeValue;
    ImageView progressionCloseBtn;
    TextView progressionKmHikeValue;
    NestedScrollView progressionContainer;
    Button saveSettings;
    ImageView progressionPointsDetailImg;
    Chronometer progressionTimeElapsedValue;
    LinearLayout progressionPointsDetailBtn;
    RelativeLayout progressionPointsListLayout;
    ImageView progressionProfileDetailImg;
    TextView progressionProfileTitle;
    RelativeLayout progressionProfileLayout;
    RelativeLayout progressionDetailLayout;
    RelativeLayout progressionPointLayout;
    LinearLayout progressionProfileDetailBtn;
    TextView progressionTitle;
    TextView progressionPointTitle;
    TextView progressionPointsValues;
    RelativeLayout progressionTrackProgresLayout;
    ImageView progressDrawableImageView;
    ImageView mapToolbarIcon;
    TextView trackPourcentTextView;
    TextView trackPourcentTextView2;
    TextView trackTimeTextView;
    TextView trackTimeTextView2;
    TextView monChrono;
    TextView progressQuizzValueTextView;
    TextView progressQuizzValueTextview;
    RelativeLayout relativeChrono;
    ImageView smsCheck;
    ImageView sleepCheck;
    RelativeLayout smsPositionLayout;
    View relativeMap;
    RelativeLayout mapNavigationLayout;
    TextView waitTimeTextView;
    ImageView starFive;
    ImageView starFour;
    ImageView starOne;
    ImageView starThree;
    ImageView starTwo;
    ImageView sosButton;
    Button sosCallBtn;
    Button sosInfoBtn;
    ImageView sosClose;
    Button sosLockBtn;
    Spinner sosPaysSpinner;
    Button sosShareBtn;
    ImageView sosIndicator;
    ImageView warningButton;
    ImageView poiButton;
    View locationButton;
    private FloatingActionButton menuSettingLayout;
    private FloatingActionButton menuNavigationLayout;
    private FloatingActionButton menuEndHikeLayout;
    RelativeLayout menuSdkRelativeLayout;
    LinearLayout sosToolbarLayout;
    LinearLayout suggestionToolbarLayout;
    TextView sosIndicatorTitle;
    private boolean firstQuarter;
    private boolean thirdQuarter;
    private boolean fourthQuarter;
    private boolean secondQuarter;
    private String CguUrlfake;
    private String cguUrl;
    TextView addressTxt;
    MapScaleView mapScaleView;
    RelativeLayout sosWebViewContainer;
    TextView subAddressTxt;
    TextView titledTxt;
    TextView distanceValueTxt;
    TextView descriptionTxt;
    TextView emailTxt;
    TextView numberPhoneTxt;
    TextView webSiteTxt;
    BottomSheetBehavior sheetBehavior;
    BottomSheetBehavior sheetBehaviorEmergency;
    LinearLayout emergencyBottomLayout;
    RelativeLayout avisLayoutIfIsTravelApp;
    RelativeLayout itemLayoutPartener;
    private RelativeLayout menuPresentationLayout;
    TextView textCgu;
    private WebView textHtmlContent;
    LatLngBounds googleMapsBounds;
    LatLngBounds mapBounds;
    RelativeLayout vitesseLayout;
    View touchWrapper;
    View touchWrapperShare;
    private RelativeLayout menuBackLayout;
    TextView vitesseValueTextview;
    TextView quizzValueTextview;
    RelativeLayout quizzLayout;
    LinearLayout quizzResultLayout;
    ListView listShare;
    ListView poiListView;
    RelativeLayout transmit_position_layout;
    TextView progressionKmRestantValue;
    private TextView textDistanceHorsTrace;
    private TextView OffDistanceHorsTrace;
    private IndicatorSeekBar seekBarDistanceHorsTrace;
    String resultatQuizz = "0";
    String resultatQuizzFinale = "-1";
    String kmhikee = "";
    String kmhikeValue = "0";
    String comments = "";
    String poucentProgress = "";
    private Integer aValue;
    int poiSelected;
    int wrongDistance = 0;
    int isWrongDistance = 0;
    int newcorrectposition;
    int oldcorrectposition = 0;
    public double durationPersent = 0;
    public double remainigTime = 0;
    public double remainingPercentage;
    LatLngBounds.Builder builderToPolyline = new LatLngBounds.Builder();
    LinearLayout poiToolbarLayout;
    List<Polyline> wrongLines = new ArrayList<>();
    Map<String, Polyline> mHashMap = new HashMap<>();
    /**
     * This sets the zoom range in map zoom levels, from 12 out to 20 in.
     */
    float minZoom = 12;
    float maxZoom = 20;
    int nbCorrectResponse = 0;
    int totalResponse = 0;
    int toughness = 1;
    int note = 0;
    ImageView playPauseButton;
    RelativeLayout playToolbarLayout;
    private List<MpSosCountry> countryList = new ArrayList<>();
    private View popupView;
    private PopupWindow popupMapMenu;
    private List activities;
    private List<MpGpxPoint> alltracepoints;

    private Polyline correctLine;
    private Marker tunnelStartMarker;
    private Marker tunnelPositionMarker;
    private Marker tunnelFinalMarker;
    private Polyline dangerLine;
    private Polyline orangeLine;
    private Polyline wrongLine;
    private Polyline variantLine;
    private ArrayList<LatLng> correctWayPoints;
    private ArrayList<LatLng> dangerWayPoints = new ArrayList<>();
    private ArrayList<LatLng> onWrongWayPoints;
    private ArrayList<LatLng> variantPoints = new ArrayList<>();
    private ArrayList<LatLng> myWayPoints = new ArrayList<>();
    private List<LatLng> latLngListTracage = new ArrayList<>();
    private MpHike track;
    private MpShareAdapter adapterShare;
    private List<MarkerOptions> lastMarkers = new ArrayList<>();
    private List<MarkerOptions> pointsMarkers = new ArrayList<>();
    private PolylineOptions myLineOptions = new PolylineOptions();
    private PolylineOptions correctLineOptions = new PolylineOptions();
    private PolylineOptions wrongLineOptions = new PolylineOptions();
    private PolylineOptions blackLineOptions = new PolylineOptions();
    private List<PolylineOptions> dangerLineOptions = new ArrayList<>();
    private List<PolylineOptions> variantLineOptions = new ArrayList<>();
    private List<GroundOverlayOptions> mGroundOverlayOptionsArrow = new ArrayList<>();
    private List<MarkerOptions> arrowsList = new ArrayList<>();
    private List<MarkerOptions> arrowsDangerList = new ArrayList<>();
    private boolean isSonsorActivate = false;
    private LatLng startPoint;
    private LatLng lastPoint;
    private LatLng cureentLatLng;
    private MarkerOptions startMarker;
    private MpCustomMarker poiMarker;
    private float bearing = 0;
    private Drawable imageDrawableColored;
    private ClipDrawable mClipDrawableBase;
    private ClipDrawable mClipDrawableConstructor;
    private LatLng northEast;
    private LatLng southWest;
    private GoogleMap mGoogleMap;
    private View view;
    private MpAlertDialogFragment startHikeFragment;
    private MpTTSManager ttsManager = null;
    private FragmentManager fragmentManager;
    /**
     * The tile overlays are volatile, so a reference written on one thread is visible to others
     * without locking.
     */
    private volatile TileOverlay mTiles;
    private volatile TileOverlay mTilesWithConnexion;
    private TileOverlay tilesCache;
    private TileOverlayOptions tilesCached;
    private Activity mContext;
    private OnFragmentMapInteractionListener mListener;

    private HashMap<String, String> poiSavedDataMap = new HashMap<String, String>();

    private ArrayList<MpCustomMarker> allMarkers = new ArrayList<>();
    private ArrayList<MpCustomMarker> allMarkersPartner = new ArrayList<>();

    /**
     * -1 marks the position as not yet saved; isLocationSaved records the same state.
     */
    private double savedLatitude = -1;
    private double savedLongitude = -1;
    private boolean isRunningThread = false;
    private boolean isRunningThreadMiddleDistance = false;
    private boolean isRunningThreadLongDistance = false;
    private boolean isWarningButtonClicked = false;
    private boolean isProgressProfileBtnClicked = false;
    private boolean isListPoiBtnClicked = false;
    private boolean isButtonMenuClick = false;
    private boolean isButtonPlayToolbarClicked = false;
    private boolean isFullScreenButtonClicked = false;
    private boolean isOfflineModeClicked = false;
    private boolean isOnlineModeClicked = false;
    private boolean isMixtedModeClicked = false;
    private boolean isButtonPoiToolbarClicked = false;
    private boolean isButtonSosToolbarClicked = false;
    private boolean isEndHike = false;
    private boolean isUserConnected = false;
    private boolean isGpsEnabled = false;
    private boolean isTravelApplication;
    private boolean isTrailApplication;
    private boolean isAutocloseEnabled = true;
    private boolean isAudioEnabled = true;
    private boolean isSleepEnabled = true;
    private boolean isLocationSaved = false;
    private boolean outOftraceDetectedBefore = false;
    private boolean isButtonShareClick = false;
    private PowerManager.WakeLock wakeLock;
    private boolean isOrientationActivated = false;
    private boolean killService = true;
    private boolean isStartTraking = false;
    private boolean menuEndClicked = false;
    private boolean isHorsTraking = false;
    private boolean goToHome = false;
    private boolean enableTimer = false;
    private boolean isSmsEnabled = false;
    private boolean isRealTimeTracking;
    private boolean needZoomUpdateProgress = true;
    private boolean needZoomWarningProgress = true;
    private boolean showAlertSms = true;
    /**
     * -1 means no elapsed time has been recorded yet.
     */
    private long timeElapsedGlobal = -1;
    private double trackDuration = 0;
    private double trackCustomDuration = 0;
    private List<MpVariantContent> contentVariantList = new ArrayList<>();
    private MpChronometerPersist chronometerPersist;
    private Timer timerTaskAlert;
    private Timer timerTaskAlertMiddleDistance;
    private Timer timerTaskAlertLongDistance;
    private String userId;
    private String appName;
    private String suggestionMail;
    private String libellePlanTaggage;
    /**
     * Tracking status starts at 2.
     */
    private int trackingStatus = 2;
    private int distanceHorsTraceOne;
    private int distanceHorsTraceTwo;
    private String urlFondCarte;
    /**
     * The position index starts at the first element.
     */
    private Integer currentPosition = 0;
    private boolean isWaitMode = true;
    private boolean isEndOfHikeReached = false;
    private int realTimeOptionToSave = 1;
    private boolean isFirstProgress = true;
    private int initialProgressValue = 0;
    private boolean catchUpProgress = false;
    private List<PhoneNumber> getContacts = new ArrayList<>();
    private String myPhoneNumbers = "";
    private boolean isListContactShown = true;
    private MpSettings settings;
    private SupportMapFragment mapFragment;
    private boolean withSygic;
    private boolean shareOnSocialMedia;
    private boolean uploadImages;
    private String securityInformation;
    int traceFromPosition = 0;
    private MpBearingToNorthProvider mBearingProvider;
    private MpPoiListAdapter poiListAdapter;
    // Broadcast receiver to check the internet connection
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // Mode 0 relies only on tiles fetched from the network. Without a connection it
                // warns the user, and with one it reloads the tiles from the URL. Every other mode
                // goes to the else branch.
                if (settings.getWhichConnectionMode() == 0) {
                    if (!isConnected())
                        showWarningSneaker();
                    else // we have internet connection.
                        initTilesFromUrl();
                } else { // mixed mode :
                    // Only mode 2 acts when a connection comes back. Other nonzero modes ignore
                    // connectivity broadcasts here. The cached overlay is cleared and removed
                    // before the URL overlay is added, so the two tile layers are not drawn on top
                    // of each other.
                    if (isConnected() && settings.getWhichConnectionMode() == 2) {
                        // tilesCache stays null until a cached overlay has been added, so this
                        // guard keeps the first reconnect from dereferencing it.
                        if (tilesCache != null) {
                            // The tile cache is cleared before the overlay is removed, so stale
                            // tiles are dropped along with the overlay.
                            tilesCache.clearTileCache();
                            tilesCache.remove();
                        }
                        // The true argument selects the other initTilesFromUrl overload, which is
                        // used only on the mixed-mode path.
                        initTilesFromUrl(true);
                    }
                }
            } catch (Exception ex) {
                // Any exception thrown in onReceive, such as a null settings or detached activity,
                // is logged and swallowed so the receiver keeps running on later broadcasts.
                Log.i(TAG, " Exception BroadcastReceiver " + ex.getMessage());
            }

        }
    };

    /**
     * Both callbacks are empty, so registering this listener has no effect on the map.
     */
    private SensorEventListener SensorEventListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
        }
    };

    /* Location Callback*/
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {

            // Each fix replaces MPlocation and is also added to the static listLocations. That
            // list is shared by every instance and only grows here, so it holds every fix received
            // since it was last cleared.
            MPlocation = location;
            // listLocations is a plain ArrayList, so it must be read on the same thread that
            // delivers these callbacks.
            listLocations.add(MPlocation);

            Log.i("location=====>", String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude()));

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle bundle) {

        }
    };

    /**
     * A null active network counts as offline, so the method returns false when no network is
     * reported rather than throwing. It reads the service through getActivity(), so the fragment
     * must be attached when this is called.
     */
    public boolean isConnected() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * This is synchronized on the fragment, so broadcasts that run close together build their
     * banners one at a time.
     */
    private synchronized void showWarningSneaker() {

        // The banner needs a host activity. When the fragment is detached, no warning is shown and
        // nothing else happens.
        if (getActivity() != null) {


            Sneaker.with(getActivity())
                    .setTitle(getResources().getString(R.string.warning_sneaker_title))
                    .setMessage(getResources().getString(R.string.warning_sneaker_message))
                    .setDuration(6000)
                    .autoHide(true)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOnSneakerClickListener(new OnSneakerClickListener() {
                        @Override
                        public void onSneakerClick(View view) {
                            // Tapping the warning switches the map to mode 2. It loads tiles,
                            // marks the mixed-mode view as checked, and saves the new mode, so the
                            // choice survives the next settings load and the next connectivity
                            // broadcast takes the mode-2 branch.
                            initTiles();
                            setCheckedConnectionMode(mixteMode);
                            settings.setWhichConnectionMode(2);
                            // The settings are saved only after they are updated in memory, so the
                            // saved copy holds mode 2.
                            MpSettingsManager.getInstance().saveAllSettings(settings, getActivity());
                        }
                    })
                    .sneakError();


        }


    }

    public static MpMapFragment getInstance() {
        return mInstance;
    }

    /**
     * All arguments go into the fragment's Bundle, so they survive recreation by the system. Each
     * key string here must match the key used when the arguments are read back. The hike is stored
     * as Serializable, so MpHike must stay serializable.
     */
    public static MpMapFragment newInstance(MpHike hike, String suggestionMail, String sdkSecurityInformation, boolean isTravelApplication, boolean isTrailApplication, String cguUrl, String appName, boolean isRealTimeTracking, String userId, int distanceHorsTraceOne, int distanceHorsTraceTwo, String urlFondCarte, String nameEntity, boolean withSygic, boolean socialMedia, boolean uploadImages, String titlePlanTaggage) {
        MpMapFragment fragment = new MpMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("parcours", hike);
        args.putString("suggestionMail", suggestionMail);
        args.putString("sdkSecurityInformation", sdkSecurityInformation);
        args.putBoolean("isTravelApplication", isTravelApplication);
        args.putBoolean("isTrailApplication", isTrailApplication);
        // This is the only key taken from MpApplicationStaticValues. The reader must use the same
        // constant and not a literal.
        args.putString(MpApplicationStaticValues.CGU_URL, cguUrl);
        args.putString("appName", appName);
        args.putBoolean("isRealTimeTracking", isRealTimeTracking);
        args.putString("userId", userId);
        args.putInt("distanceHorsTraceOne", distanceHorsTraceOne);
        args.putInt("distanceHorsTraceTwo", distanceHorsTraceTwo);
        args.putString("urlFondCarte", urlFondCarte);
        args.putString("nameEntity", nameEntity);
        args.putBoolean("withSygic", withSygic);
        args.putBoolean("socialMedia", socialMedia);
        args.putBoolean("uploadImages", uploadImages);
        args.putString("libellePlanTaggage", titlePlanTaggage);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "===========> onStart");
        // The fragment manager is taken again on every start, so it always belongs to the current
        // host activity after recreation.
        fragmentManager = getActivity().getSupportFragmentManager();
        // Heights are recomputed only when both the list and its adapter exist. On the first start
        // before onViewCreated has run, this step is skipped.
        if (poiListView != null && poiListAdapter != null) {
            setListViewHeightBasedOnChildren(poiListView);
        }
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map child fragment is created, or reused, before the POI list is filled.
        createMapFragmentIfNeeded();
        // A null static poiList leaves the list without an adapter, and onStart then skips
        // resizing it. An empty list still gets an adapter and a recomputed height.
        if (poiList != null) {
            poiListAdapter = new MpPoiListAdapter(getActivity(), poiList);
            poiListView.setAdapter(poiListAdapter);
            // The list's height is set from its rows, so a ListView inside a scrolling parent
            // shows every row instead of one row's height.
            setListViewHeightBasedOnChildren(poiListView);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "===========> onActivityCreated");
        // A non-null bundle means the fragment is being recreated. Only a log entry is written;
        // the state is restored from the arguments and not from this bundle.
        if (savedInstanceState != null) {
            // Activity being restarted after the default saveinstancestate
            Log.e(TAG, "===> onActivityCreated");
        }
    }
}
