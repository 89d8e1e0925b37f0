package com.dallevex.sdknavigation.navigation.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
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
import android.widget.VideoView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.irozon.sneaker.Sneaker;
import com.irozon.sneaker.interfaces.OnSneakerClickListener;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.navigation.adapter.MpContentPoiAdapter;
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
import com.dallevex.sdknavigation.poiGamingQuizz.fragments.MpGamingPoiFragment;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpContentPoi;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.warkiz.widget.IndicatorSeekBar;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class MpGamingMapFragment extends Fragment implements
        MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback,
        MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener,
        MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener,
        VideoPlayerInteraction {
    private static final String TAG = MpGamingMapFragment.class.getSimpleName();
    /**
     * Low-pass filter weight: each new reading contributes 1.5 % and the previous value 98.5 %,
     * for example 0 → 100 moves the filtered value to 1.5 after one step.
     */
    private static final float ALPHA = 0.015f;

    private List<List<MpGpxPoint>> mTracePathPointsLists;
    private Activity mContext;
    private MpBearingToNorthProvider mBearingProvider;
    private GoogleMap mGoogleMap;
    private SupportMapFragment mapFragment;
    public double remainingPercentage;

    public interface OnFragmentMapGamingInteractionListener {
        void onFragmentMapClearViewInteraction(boolean showTrackingHasRun);
        void onFragmentMapClearResultQuizInteraction();
        void onFragmentMapSendTrackInteraction(List<MpPoiList> poiList);
        void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> details, String DemarrerTitle, String DemarrerContent, String NativePoi, String message, boolean canInfoClick, boolean isTracking, boolean showBannierTop, boolean showBanniereBottom);
        void hideProgress();
        void showProgress();
        void onFragmentLineProgress(List<MpGpxPoint> allTrackPoints, MpHike currentTrack, boolean realtimeTracking);
        void callPhone(String numberPhoneTxt);

        void displayEndOfTrack();

        void setStatusBarColor(int color);

        void addSpeakingTrackingListener();

        void displayMpGamingPoiFragment(MpPoiGaming currentMpPoiSelected, String poiAppName, String title, int originActivity, boolean resetAnswer, boolean isStartPoi, boolean isInvoked);

        void clearPoiFragment(Fragment key);
    }

    private MpPoiGaming poiGamingStart;

    private OnFragmentMapGamingInteractionListener mListener;
    private List<MpPoiGaming> mPoiGamingList;
    private RelativeLayout menuPresentationLayout;
    RelativeLayout vitesseLayout;
    TextView  distanceValueTxt, elapsedTimeText, progressionKmRestantValue,
            vitesseValueTextview, quizzValueTextview, progressQuizzValueTextview,gamingPoints,progressionKmHikeValue;
    Chronometer progressionArrivingTimeValue, progressionTimeElapsedValue;
    ImageView exitToGamingMap,backBtnSetting,backgroundDrawableImageView,progressDrawableImageView;
    ImageView winOrLostMark;
    TextView  winOrLost, winOrLostText,winOrLostMessage,pointsNumberText,progressionTitle,progressQuizzValueTextView;
    TextView gamingQuizzBeginningTitle, gamingQuizzBeginning;
    NestedScrollView gamingQuizzBeginningView;
    private MpGamingPoiFragment poiFragment;
    private MpGamingPoiFragment mpGamingPoiFragment;
    Button startButton, endButton,sosCallBtn,sosInfoBtn,closeButtonPartener,saveSettings;
    Button guideMeTxt;
    Button sosLockBtn,sosShareBtn;
    RelativeLayout progressionTrackProgresLayout;
    RelativeLayout progressionProfileLayout;
    LinearLayout progressionProfileDetailBtn;
    ImageView progressionProfileDetailImg;
    TextView progressionProfileTitle;
    RelativeLayout progressionPointLayout;
    LinearLayout progressionPointsDetailBtn;
    ImageView progressionPointsDetailImg;
    TextView progressionPointsValues;
    TextView progressionPointTitle;
    RelativeLayout progressionPointsListLayout;
    ListView poiListView;
    private MpPoiListAdapter poiListAdapter;
    NestedScrollView progressionContainer;
    RelativeLayout progressionDetailLayout;
    ImageView progressionCloseBtn;
    TextView monChrono;
    Button endHikeButton;
    TextView hikeEndTitle;

    private TextView textDistanceHorsTrace;
    private TextView OffDistanceHorsTrace;
    TextView negative_value;
    Spinner countrySpn;
    Spinner sosPaysSpinner;
    RelativeLayout relativeChrono, ContainerEndHike, ContainerSettings;
    private MpSettings settings;
    private IndicatorSeekBar seekBarDistanceHorsTrace;
    /**
     * Static reference to a fragment; it holds the fragment (and through it the views and
     * activity) for as long as the reference is set.
     */
    private static MpGamingMapFragment mInstance;
    private String userId;

    CountDownTimer countDownTrackTimer;

    private boolean isTrailApplication;
    private boolean isTravelApplication;
    private boolean killService = true;
    private boolean isStartTraking = false;
    private boolean isHorsTraking = false;
    private boolean goToHome = false;
    private int distanceHorsTraceOne, distanceHorsTraceTwo;
    private boolean isSonsorActivate = false;

    RelativeLayout startButtonContainer;
    CoordinatorLayout parentCoordinator;
    ImageView indicatorImageView, warningButton;

    private boolean enableTimer = false;

    private MediaPlayer mMediaPlayer;

    private View view;
    LinearLayout toolbarGaminMap;
    ImageView sdkGamingToolbarIconBack,mapToolbarIcon;

    BottomSheetBehavior sheetBehavior;
    private List activities;
    private MpContentPoiAdapter mpContentStartPoiAdapter;
    private List<MpContentPoi> startPoiContentList = new ArrayList<>();

    private MpAlertDialogFragment startHikeFragment;

    private String suggestionMail;
    private String securityInformation;
    private String cguUrl;
    private String appName;
    private boolean isRealTimeTracking;
    private String urlFondCarte;

    /**
     * Représente l'action de partage de l'application
     */
    private MpShareAdapter adapterShare;
    ListView listShare;
    View touchWrapper;
    View touchWrapperShare;
    private boolean isButtonShareClick = false;

    private MpHike track;
    private long timeElapsedGlobal;

    RelativeLayout avisLayoutIfIsTravelApp;
    RecyclerView beginningRecycle;

    ImageView sosIndicator,collapseArrow;
    TextView sosIndicatorTitle;
    LinearLayout sosToolbarLayout, buttomLayout, suggestionToolbarLayout;
    RelativeLayout sosWebViewContainer;
    ImageView sosClose;
    ImageView closeEmergency;
    BottomSheetBehavior sheetBehaviorEmergency;
    ImageView playPauseButton,fullScreenButton,poiButton,sosButton;
    ImageView btnSuggestion;
    RelativeLayout playToolbarLayout;
    FloatingActionButton btnOpenPopup;
    private View popupView;
    RelativeLayout mapNavigationLayout;
    View relativeMap;
    View locationButton;
    RelativeLayout compassContainer;
    RelativeLayout mapButtonsSdkRelativeLayout;
    RelativeLayout menuSdkRelativeLayout;
    RelativeLayout itemLayoutPartener;
    RelativeLayout transmit_position_layout;
    private FloatingActionButton menuNavigationLayout, menuEndHikeLayout,menuSettingLayout;
    private PopupWindow popupMapMenu;
    private boolean isButtonMenuClick=false;
    private RelativeLayout menuBackLayout;
    private boolean isButtonPlayToolbarClicked=false;
    private boolean isFullScreenButtonClicked=false;

    private boolean isButtonPoiToolbarClicked=false;
    private boolean isButtonSosToolbarClicked=false;

    LinearLayout poiToolbarLayout;

    ImageView onlineMode,offlineMode,mixteMode;
    private boolean isOfflineModeClicked=false;
    private boolean isOnlineModeClicked=false;
    private boolean isMixtedModeClicked=false;

    private boolean isEndHike=false;
    private boolean isUserConnected =false;
    private boolean isGpsEnabled =false;

    LocationManager manager;

    private FragmentManager fragmentManager;

    private List<MpSosCountry> countryList = new ArrayList<>();
    String timeRested;

    private boolean isAutocloseEnabled =true;
    private boolean isAudioEnabled =true;
    private boolean isSleepEnabled =true;

    ImageView audioCheck,sleepCheck;

    TextView addressTxt,subAddressTxt,emailTxt,numberPhoneTxt,webSiteTxt,descriptionTxt,titledTxt;
    TextView gpsLatitude, gpsLongitude;
    TextView textCgu;
    private WebView textHtmlContent;
    MaterialEditText editTextComment;

    ImageView starOne, starTwo, starThree, starFour, starFive;

    int newcorrectposition;
    int oldcorrectposition = 0;
    int traceFromPosition = 0;
    private LatLng startPoint;
    private ArrayList<LatLng> correctWayPoints,onWrongWayPoints;
    private ArrayList<LatLng> dangerWayPoints = new ArrayList<>();
    private ArrayList<LatLng> variantPoints = new ArrayList<>();
    private ArrayList<LatLng> myWayPoints = new ArrayList<>();
    private Polyline correctLine,wrongLine, orangeLine;

    List<Polyline> wrongLines = new ArrayList<Polyline>();
    Map<String,Polyline> mHashMap = new HashMap<>();

    private Polyline dangerLine;

	/**
	 * Percentages and remaining time are public doubles starting at zero; other classes may read
	 * them directly.
	 */
	public double durationPersent=0;
	public double remainigTime=0;

    private boolean isEndOfHikeReached = false;
    private boolean outOftraceDetectedBefore = false;

    private VideoView mVideoView;

    private View mVideoButton;
    private View mAudioButton;

    private int realTimeOptionToSave=1;
    private boolean isWaitMode=true;

    private long countDownElapsedTime=0;

    MapScaleView mapScaleView;
    /**
     * Camera zoom is kept between 12 and 20; wider zooms are outside the range the map is set up
     * for.
     */
    float minZoom = 12.0f;
    float maxZoom = 20.0f;
    LatLngBounds googleMapsBounds;
    LatLngBounds mapBounds;
    private LatLng northEast;
    private LatLng southWest;
    LatLngBounds.Builder builderToPolyline = new LatLngBounds.Builder();

    /**
     * Quiz results are kept as strings; "-1" for the final result marks that no final score exists
     * yet, distinct from a real score of "0".
     */
    String resultatQuizz="0";
    String resultatQuizzFinale="-1";
    String poucentProgress="";
    String kmhikeValue="0";
	String kmhikee = "";

    String comments="";

    private Timer timerTaskAlert;

    int wrongDistance=0;
    int isWrongDistance=0;
    int  nbCorrectResponse=0;
    int totalResponse=0;
    int poiSelected,toughness=1;
    int note=0;
    private int totalPoints = 0;

    RelativeLayout startLayout, endHikeLayout;
    private ClipDrawable mClipDrawableBase;
    private ClipDrawable mClipDrawableConstructor;
    private String gamingHikeDifficulty;

    TextView trackTimeTextView,waitTimeTextView,trackTimeTextView2,trackPourcentTextView,trackPourcentTextView2;

    private MpChronometerPersist chronometerPersist;
    String mapName;
    private PowerManager.WakeLock wakeLock;

    private boolean isOrientationActivated = false;
    private Timer timerTaskAlertMiddleDistance;
    private Timer timerTaskAlertLongDistance;

    private PolylineOptions myLineOptions = new PolylineOptions();
    private PolylineOptions correctLineOptions = new PolylineOptions();
    private PolylineOptions wrongLineOptions  = new PolylineOptions();
    private PolylineOptions blackLineOptions  = new PolylineOptions();
    private List<PolylineOptions> dangerLineOptions = new ArrayList<PolylineOptions>();
    private List<PolylineOptions> variantLineOptions = new ArrayList<>();
    private List<GroundOverlayOptions> mGroundOverlayOptionsArrow = new ArrayList<>();
    private List<MarkerOptions> arrowsList = new ArrayList<>();
    private List<MarkerOptions> arrowsDangerList = new ArrayList<>();
    private List<MarkerOptions> lastMarkers = new ArrayList<>();
    private List<LatLng> latLngListTracage = new ArrayList<>();
    private List<MarkerOptions> pointsMarkers = new ArrayList<MarkerOptions>();

    private boolean isRunningThread=false;
    private boolean isRunningThreadMiddleDistance=false;
    private boolean isRunningThreadLongDistance=false;

    private Marker tunnelPositionMarker,tunnelFinalMarker;

    private MpCustomMarker poiMarker;
    private LatLng lastPoint;

    private float bearing = 0;
    private LatLng cureentLatLng;
    private MarkerOptions startMarker;

    private MpTTSManager ttsManager = null;

    private HashMap<String,String> poiSavedDataMap = new HashMap<>();

    private List<MpGpxPoint> alltracepoints = new ArrayList<>();
    private Marker tunnelStartMarker;

    private ArrayList<MpCustomMarker> allMarkers = new ArrayList<>();
    private ArrayList<MpCustomMarker> allMarkersPartner = new ArrayList<>();

    /**
     * -1 marks "no saved location yet"; real coordinates are checked against this sentinel, so a
     * saved position must never be stored as -1.
     */
    private double savedLatitude=-1;
    private double savedLongitude=-1;

    private Polyline variantLine;

    private boolean isWarningButtonClicked =false;
    private boolean isProgressProfileBtnClicked =false;
    private boolean isListPoiBtnClicked =false;

    private boolean isLocationSaved = false;

    Spinner durationSpinner;
    Spinner realTimeSpinner;

    private Drawable imageDrawableColored;

    private TextView alertGamingText;

    /**
     * Tile overlays are volatile because they may be replaced off the main thread while the map
     * code reads them.
     */
    private volatile TileOverlay mTiles;
    private volatile TileOverlay mTilesWithConnexion;

    private boolean needZoomUpdateProgress=true;
    private boolean needZoomWarningProgress=true;

    private double trackDuration=0;
    private double trackCustomDuration=0;

    private ArrayList<MpPoiList> poiList=new ArrayList<>();
    private ArrayList<MpPoiList> currentPoiList=new ArrayList<>();
    private List<MpPoiGaming> poiGamingList=new ArrayList<>();
    private List<MpVariantContent> contentVariantList=new ArrayList<>();

    RelativeLayout quizzLayout;
    LinearLayout quizzResultLayout;

    /**
     * Tracking status starts at 2.
     */
    private int trackingStatus = 2;
    private Integer currentPosition=0 ;

    private boolean istimeExceeded=false;

    /**
     * Receives connectivity broadcasts; it must be unregistered in the matching lifecycle callback
     * of whatever registers it, or the fragment leaks.
     */
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * The sensor listener must be unregistered when the fragment stops, otherwise sensor callbacks
     * keep arriving and drain the battery.
     */
    private SensorEventListener SensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
        }
    };

    public boolean isConnected() {
        // Calls getActivity() directly, so this must only run while the fragment is attached;
        // before attach or after detach getActivity() is null and this line throws.
        ConnectivityManager cm = (ConnectivityManager)getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo infos = cm.getActiveNetworkInfo();
        // Reports connectivity only when an active network exists and is connected; a null
        // NetworkInfo (airplane mode, no network) yields false rather than throwing.
        return ((infos != null) && infos.isConnected());
    }

    /**
     * Synchronized on the fragment instance so two threads cannot build and show the warning
     * banner at the same moment.
     */
    private synchronized void showWarningSneaker() {
        // The banner needs a host activity; when the fragment is detached the warning is dropped
        // silently instead of failing.
        if (getActivity() != null) {
            Sneaker.with(getActivity())
                    .setTitle(getResources().getString(R.string.warning_sneaker_title))
                    .setMessage(getResources().getString(R.string.warning_sneaker_message))
                    .setDuration(6000)
                    .autoHide(true)
                    .setHeight(-2)
                    .setOnSneakerClickListener(new OnSneakerClickListener() {
                        @Override
                        public void onSneakerClick(View view) {
                            // Switch to the mixed connection mode and persist it
                            initTiles();
                            // Updates the radio-style mode icons so the mixed mode shows as
                            // selected, keeping the UI in step with the setting saved below.
                            setCheckedConnectionMode(mixteMode);
                            // Mode value 2 is the one this handler pairs with the mixed mode icon;
                            // the setting must be changed before saveAllSettings so the new mode
                            // is what gets persisted.
                            settings.setWhichConnectionMode(2);
                            // Uses getActivity() inside the click callback, which can run later
                            // than the banner was created; the save relies on the fragment still
                            // being attached when the user taps.
                            MpSettingsManager.getInstance().saveAllSettings(settings, getActivity());
                        }
                    })
                    .sneakError();
        }
    }

    /**
     * Returns the shared static reference, which can be null if no instance has been stored in it
     * yet; callers must check before use.
     */
    public static MpGamingMapFragment getInstance() {
        return mInstance;
    }

    /**
     * Factory that packs every constructor-time value into the arguments bundle, so the values
     * survive the fragment being destroyed and re-created by the system; fragments must keep a
     * no-argument constructor for that re-creation.
     */
    public static MpGamingMapFragment newInstance(MpHike track, String suggestionMail, String sdkSecurityInformation, boolean IsTravelApplication, boolean IsTrailApplication, String cguInformation, String appName, boolean IsRealTimeApplication, String mpUserId,  int distanceHorsTraceOne, int distanceHorsTraceTwo, String difficulty, String urlFondCarte) {
        MpGamingMapFragment mapFragment = new MpGamingMapFragment();
        Bundle bundle = new Bundle();
        // The hike goes in as a Serializable, so MpHike and everything it references must stay
        // serializable or putting it into the saved state fails.
        bundle.putSerializable("parcours", track);
        bundle.putString("suggestionMail", suggestionMail);
        bundle.putString("sdkSecurityInformation", sdkSecurityInformation);
        bundle.putBoolean("isTravelApplication", IsTravelApplication);
        bundle.putBoolean("isTrailApplication", IsTrailApplication);
        // Stored under the shared CGU_URL key, while every other argument uses a literal key; any
        // code reading the arguments back must use the same keys exactly.
        bundle.putString(MpApplicationStaticValues.CGU_URL, cguInformation);
        bundle.putString("appName", appName);
        bundle.putBoolean("isRealTimeTracking", IsRealTimeApplication);
        bundle.putString("userId", mpUserId);
        // The two off-trace distances are stored as plain ints; the bundle keeps them as given
        // without checking their range or order.
        bundle.putInt("distanceHorsTraceOne", distanceHorsTraceOne);
        bundle.putInt("distanceHorsTraceTwo", distanceHorsTraceTwo);
        bundle.putString("difficulty", difficulty);
        bundle.putString("urlFondCarte", urlFondCarte);
        mapFragment.setArguments(bundle);

        return mapFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "===========> onStart");
        // The fragment manager is fetched on every start, so it always refers to the current host
        // activity after a re-creation; like isConnected this assumes the fragment is attached.
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called from onViewCreated so the map fragment is set up only once the view hierarchy
        // exists; the name implies it avoids adding a second map fragment when the view is
        // re-created.
        createMapFragmentIfNeeded();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "===========> onActivityCreated");

        // A non-null saved state means the fragment is being restored after re-creation rather
        // than started fresh.
        if (savedInstanceState != null) {
                Log.e(TAG, "===> onActivityCreated");
        }
    }
}
