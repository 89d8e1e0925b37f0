/*
 * Runs the map screen of a gaming hike. onAttach loads the current level from the SDK singleton
 * and GamingManger, and onMapReady configures the map and its tile overlays before calling
 * loadLevelData. loadLevelData chains four deferred RxJava sources that build route lines, danger
 * runs, variant lines, arrows and POI markers on an io thread; a main-thread observer then adds
 * them to the map and fits the camera. Once the start panel's button is pressed, trace recorder
 * callbacks move the position marker, extend the walked line, draw wrong-way lines, raise
 * out-of-trace alerts, open POI details and finally show the end-of-hike result. A countdown of
 * the track duration runs beside this, and overtime after it is counted by a chronometer. Many
 * fields are written from recorder callbacks, timer threads and the io-thread builders and read on
 * the main thread, so the order of these phases matters.
 */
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

import android.content.DialogInterface;
import android.view.WindowManager;
import androidx.appcompat.app.AlertDialog;
import com.dallevex.sdknavigation.navigation.manager.MpSOSManager;
import java.util.Objects;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import java.io.File;
import android.app.NotificationManager;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.dallevex.sdknavigation.base.MpSdkSingleton;
import com.dallevex.sdknavigation.navigation.utils.MpDownloadsVerificationHelper;
import com.dallevex.sdknavigation.navigation.utils.MpGpsLocationHelper;
import com.dallevex.sdknavigation.navigation.utils.MpUtils;
import com.dallevex.sdknavigation.poiGamingQuizz.util.GamingManger;
import com.dallevex.sdknavigation.poiGamingQuizz.util.PoiGamingType;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;
import java.util.Calendar;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import androidx.appcompat.app.AppCompatActivity;
import com.dallevex.sdknavigation.lineChart.LineFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpImageFullFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.SystemClock;
import android.util.Pair;
import androidx.core.app.ActivityCompat;
import br.com.zbra.androidlinq.Linq;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.dallevex.sdknavigation.navigation.utils.MpGeneralScreenHelper;
import com.dallevex.sdknavigation.navigation.utils.MpSosUtils;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.text.Html;
import android.widget.Toast;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.TimerTask;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.Iterator;
import java.util.concurrent.Callable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.concurrent.ExecutionException;
import android.os.Build;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.dallevex.sdknavigation.api.RestClient;
import com.dallevex.sdknavigation.api.model.EndOfHikeResponse;
import com.dallevex.sdknavigation.model.ChronoResponse;
import com.dallevex.sdknavigation.navigation.models.MpEndOfHike;
import com.dallevex.sdknavigation.navigation.tiles.MpMBTilesDroidSpitter;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import android.widget.ArrayAdapter;
import com.dallevex.sdknavigation.navigation.adapter.MpSpinnerRealTimeSettingsAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorder;

/**
 * Map screen for a gaming hike: it drives the floating menu popup, the share list, the progression
 * panels, a countdown alert and its own back-key handling. It reports to the host activity through
 * OnFragmentMapGamingInteractionListener, which stays null until set.
 */
// Map fragment for the gaming route. Builds the map polylines, arrows and markers
// for the route in background observables and handles the observer callbacks.
public class MpGamingMapFragment extends Fragment implements
        MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback,
        MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener,
        MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener,
        VideoPlayerInteraction {
    private static final String TAG = MpGamingMapFragment.class.getSimpleName();
    private static final float ALPHA = 0.015f;

    private List<List<MpGpxPoint>> mTracePathPointsLists;
    /**
     * Host activity captured in onCreate. drawArrow, makeBitmap, showMessageSendPositionGps,
     * saveSettings and stopAudioOrVideo read resources or settings through it, so it is null until
     * onCreate has run.
     */
    private Activity mContext;
    /**
     * Compass source created in onCreate with this fragment as its listener. onResume starts it
     * and onPause stops it, so onBearingChanged arrives only while the fragment is resumed.
     */
    private MpBearingToNorthProvider mBearingProvider;
    /**
     * Assigned once, in the first onMapReady, and null until then. That is why setUpMapIfNeeded
     * asks for the map only while this is null, and why several callers test it before drawing.
     */
    private GoogleMap mGoogleMap;
    /**
     * Map view
     */
    private SupportMapFragment mapFragment;
    /**
     * Percentage of the route still to walk, written by updateTimer as 100 minus the completed
     * percentage; 30 percent done gives 70.
     */
    public double remainingPercentage;

    /**
     * Callback interface for the activity hosting this fragment.
     */
    /**
     * Listener for interactions with the host activity
     */
    public interface OnFragmentMapGamingInteractionListener {
        /**
         * Receives true when a POI is reached or opened while a POI or full-image fragment is on
         * top. It receives false when the back key or the back icon leaves such a fragment.
         */
        void onFragmentMapClearViewInteraction(boolean showTrackingHasRun);
        void onFragmentMapClearResultQuizInteraction();
        /**
         * Called on the main thread with the accumulated POI list, once the path source has
         * emitted 0 and the list view has been bound.
         */
        void onFragmentMapSendTrackInteraction(List<MpPoiList> poiList);
        void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> details, String DemarrerTitle, String DemarrerContent, String NativePoi, String message, boolean canInfoClick, boolean isTracking, boolean showBannierTop, boolean showBanniereBottom);
        /**
         * hideProgress is called when the map build completes or fails, when the bounds animation
         * finishes, when tracking starts and when the end-of-hike request returns. showProgress is
         * called from onCreateView and just before that request.
         */
        void hideProgress();
        void showProgress();
        /**
         * Called only for the travel application, and only when the track's elevation image exists
         * on disk.
         */
        void onFragmentLineProgress(List<MpGpxPoint> allTrackPoints, MpHike currentTrack, boolean realtimeTracking);
        /**
         * callPartner routes every phone call through this method. If the host throws, an error
         * toast is shown instead.
         */
        void callPhone(String numberPhoneTxt);

        void displayEndOfTrack();

        /**
         * Set to the primary colour at the end of onCreateView.
         */
        void setStatusBarColor(int color);

        /**
         * Called from onAttach right after the listener is stored. onDetach removes the speaking
         * listener again through the recorder manager.
         */
        void addSpeakingTrackingListener();

        /**
         * showPoiDetails fills these positionally with the gaming POI found by id, the track
         * reference, the hike difficulty, the running point total, the auto-close flag and the two
         * direction flags it was given.
         */
        void displayMpGamingPoiFragment(MpPoiGaming currentMpPoiSelected, String poiAppName, String title, int originActivity, boolean resetAnswer, boolean isStartPoi, boolean isInvoked);

        // poi interaction
        void clearPoiFragment(Fragment key);
    }

    /**
     * First POI of type 9 in mPoiGamingList, found by getObservablePath. onStartTraking shows its
     * title and content list on the start panel, and startPoint, set at the same time, places the
     * start marker.
     */
    private MpPoiGaming poiGamingStart;

    /**
     * Listener interface
     */
    private OnFragmentMapGamingInteractionListener mListener;
    /**
     * Gaming POIs of the navigation model, read in onAttach. getObservablePath scans it for the
     * start POI of type 9, and initPoiMarkers converts it for its markers.
     */
    private List<MpPoiGaming> mPoiGamingList;
    private RelativeLayout menuPresentationLayout;
    RelativeLayout vitesseLayout;
    TextView  distanceValueTxt, elapsedTimeText, progressionKmRestantValue,
            vitesseValueTextview, quizzValueTextview, progressQuizzValueTextview,gamingPoints,progressionKmHikeValue;
    /**
     * progressionTimeElapsedValue shows the countdown while it runs, then becomes the base view of
     * chronometerPersist once time is exceeded. progressionArrivingTimeValue shows the estimated
     * clock time of arrival built by minToHoursAndMinutes.
     */
    Chronometer progressionArrivingTimeValue, progressionTimeElapsedValue;
    ImageView exitToGamingMap,backBtnSetting,backgroundDrawableImageView,progressDrawableImageView;
    ImageView winOrLostMark;
    TextView  winOrLost, winOrLostText,winOrLostMessage,pointsNumberText,progressionTitle,progressQuizzValueTextView;
    TextView gamingQuizzBeginningTitle, gamingQuizzBeginning;
    // gaming page beginning
    NestedScrollView gamingQuizzBeginningView;
    private MpGamingPoiFragment poiFragment;
    /**
     * Looked up in displayEndOfHike so that a direction POI fragment (type 1) still open can be
     * cleared before the end panel is shown.
     */
    private MpGamingPoiFragment mpGamingPoiFragment;
    Button startButton, endButton,sosCallBtn,sosInfoBtn,closeButtonPartener,saveSettings;
    Button guideMeTxt;
    Button sosLockBtn,sosShareBtn;
    //The progression container items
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
    /**
     * Bound on the main thread when the path source emits 0. poiListAdapter stays null before
     * that, so the callers that notify it test it first.
     */
    ListView poiListView;
    private MpPoiListAdapter poiListAdapter;
    // ----------- VIEWS ----------------
    //The progression container
    NestedScrollView progressionContainer;
    // progression
    RelativeLayout progressionDetailLayout;
    ImageView progressionCloseBtn;
    TextView monChrono;
    Button endHikeButton;
    TextView hikeEndTitle;

    private TextView textDistanceHorsTrace;
    private TextView OffDistanceHorsTrace;
    /**
     * Minus-sign label beside the elapsed time. Each countdown tick hides it, and it is shown when
     * the user confirms the time-exceeded alert and the chronometer starts counting overtime.
     */
    TextView negative_value;
    Spinner countrySpn;
    Spinner sosPaysSpinner;
    // end gaming page beginning
    RelativeLayout relativeChrono, ContainerEndHike, ContainerSettings;
    /**
     * Param app to check favm gpx and mbtils files
     */
    private MpSettings settings;
    /**
     * Out-of-trace threshold in metres. Its drag handler snaps the value, and onStopTrackingTouch
     * writes it into settings and recomputes both thresholds.
     */
    private IndicatorSeekBar seekBarDistanceHorsTrace;
    /**
     * Static handle returned by getInstance. Only onCreate assigns it, so it points at the most
     * recently created fragment.
     */
    private static MpGamingMapFragment mInstance;
    /**
     * Account id taken from the arguments. A null, empty or "0" value means no connected user:
     * sendApiEndOfHike then leaves without sending, and sendChronoToApi sends nothing. It is also
     * appended to the second real-time option label.
     */
    private String userId;

    /**
     * Countdown of the track duration, created in starTraking. onDestroy cancels it when present,
     * and displayEndOfHike cancels it before filling the end panel.
     */
    CountDownTimer countDownTrackTimer;

    private boolean isTrailApplication;
    private boolean isTravelApplication;
    /**
     * When true, onDestroyView stops the recording service and drops its listener. When false,
     * onDestroyView skips that once and sets the flag back to true.
     */
    private boolean killService = true;
    /*is start traking*/
    private boolean isStartTraking = false;
    /* is hors traking*/
    private boolean isHorsTraking = false;
    private boolean goToHome = false;
    /**
     * Out-of-trace thresholds in metres. Every assignment sets the second to the first times 1.75,
     * truncated, so 40 gives 70 and 30 gives 52.
     */
    private int distanceHorsTraceOne, distanceHorsTraceTwo;
    //Initial value for sonsor for the first click on the button geolocaliser
    private boolean isSonsorActivate = false;

    RelativeLayout startButtonContainer;
    CoordinatorLayout parentCoordinator;
    /**
     * indicatorImageView is the marker slid along the image progress bar by
     * setTrackProgressPourcent. warningButton shows the out-of-trace icon and opens the dialog
     * that mutes or re-enables voice alerts.
     */
    ImageView indicatorImageView, warningButton;

    private boolean enableTimer = false;

    /* video and audio change */
    private MediaPlayer mMediaPlayer;

    /**
     * Root view inflated in onCreateView. configSleepState and the back-key listener both use it,
     * and configSleepState tolerates it being null when called earlier.
     */
    private View view;
    LinearLayout toolbarGaminMap;
    ImageView sdkGamingToolbarIconBack,mapToolbarIcon;

    BottomSheetBehavior sheetBehavior;
    /**
     * Activities able to handle a plain-text ACTION_SEND. They are queried in initViews and handed
     * to the share adapter as an array.
     */
    private List activities;
    /**
     * Adapter for the start POI's content list. This fragment is its video player listener, so
     * stopAudioOrVideo can pause whatever it started.
     */
    private MpContentPoiAdapter mpContentStartPoiAdapter;
    private List<MpContentPoi> startPoiContentList = new ArrayList<>();

    /**
     * Start-of-hike alert built in onCreate with this fragment as its callback. onPause dismisses
     * it when it is visible.
     */
    private MpAlertDialogFragment startHikeFragment;

    private String suggestionMail;
    private String securityInformation;
    private String cguUrl;
    private String appName;
    private boolean isRealTimeTracking;
    /**
     * Tile URL template containing {x}, {y} and {z} placeholders. It is read from the arguments in
     * onCreate and filled per tile by initTilesFromUrl.
     */
    private String urlFondCarte;

    /**
     * Représente l'action de partage de l'application
     */
    private MpShareAdapter adapterShare;
    /**
     * Share target list, hidden in initViews. touchWrapperShare and the back handling hide it
     * again while isButtonShareClick is true.
     */
    ListView listShare;
    // Overlays closing the menu and the share list on touch
    View touchWrapper;
    View touchWrapperShare;
    //Is button clicked on share mode
    private boolean isButtonShareClick = false;

    /**
     * Current hike
     */
    private MpHike track;
    /**
     * Overtime and pause bookkeeping in milliseconds. Pausing adds the span since the chronometer
     * base, getTimeElapsedValueEndOfHike recomputes it from the countdown, and onDetach sets it to
     * -1 after stopping the chronometer.
     */
    private long timeElapsedGlobal;

    RelativeLayout avisLayoutIfIsTravelApp;
    /**
     * Start panel list of the start POI's contents. initRecycle configures it after onStartTraking
     * sets its adapter.
     */
    RecyclerView beginningRecycle;

    ImageView sosIndicator,collapseArrow;
    TextView sosIndicatorTitle;
    // The toolbar at bottom
    LinearLayout sosToolbarLayout, buttomLayout, suggestionToolbarLayout;
    // The sos container
    RelativeLayout sosWebViewContainer;
    ImageView sosClose;
    ImageView closeEmergency;
    BottomSheetBehavior sheetBehaviorEmergency;
    // Toolbar icons
    ImageView playPauseButton,fullScreenButton,poiButton,sosButton;
    ImageView btnSuggestion;
    RelativeLayout playToolbarLayout;
    /**
     * Floating button that opens the menu popup. Its tint switches between the menu colour and the
     * active colour together with isButtonMenuClick.
     */
    FloatingActionButton btnOpenPopup;
    /**
     * Menu layout inflated in iniMapPopupWindow. showPoiDetails disables it, and tapping it
     * toggles the popup the same way as the menu entries.
     */
    private View popupView;
    RelativeLayout mapNavigationLayout;
    View relativeMap;
    View locationButton;
    RelativeLayout compassContainer;
    RelativeLayout mapButtonsSdkRelativeLayout;
    RelativeLayout menuSdkRelativeLayout;
    //The partener details container
    RelativeLayout itemLayoutPartener;
    /**
     * Real-time position row in settings, hidden in onCreateView when real-time tracking is off.
     */
    RelativeLayout transmit_position_layout;
    private FloatingActionButton menuNavigationLayout, menuEndHikeLayout,menuSettingLayout;
    /**
     * Menu popup built in iniMapPopupWindow during onCreateView. Many click handlers and
     * onPoiReached call isShowing on it, so they rely on that build having run.
     */
    private PopupWindow popupMapMenu;
    //Is button clicked on menu mode
    private boolean isButtonMenuClick=false;
    private RelativeLayout menuBackLayout;
    //Is button clicked on play toolbar mode
    private boolean isButtonPlayToolbarClicked=false;
    //Is button clicked on full screen mode
    private boolean isFullScreenButtonClicked=false;

    //Is button clicked on poi toolbar mode
    private boolean isButtonPoiToolbarClicked=false;
    //Is button clicked on sos toolbar mode
    private boolean isButtonSosToolbarClicked=false;

    LinearLayout poiToolbarLayout;

    /* réglage mode connexion */
    ImageView onlineMode,offlineMode,mixteMode;
    private boolean isOfflineModeClicked=false;
    private boolean isOnlineModeClicked=false;
    private boolean isMixtedModeClicked=false;

    /**
     * onResume branches on it. While false, onResume registers the map-details and recorder
     * listeners and checks GPS; while true, it stops the recording service instead.
     */
    private boolean isEndHike=false;
    private boolean isUserConnected =false;
    //Is gps is enable gps
    private boolean isGpsEnabled =false;

    /**
     * Location manager assigned inside onResume's GPS check. onMapButtonClick and
     * findCurrentPosition read the last passive location through it, so they need onResume to have
     * run.
     */
    LocationManager manager;

    /**
     * Activity's support fragment manager, taken in onStart. Both direction dialogs are shown
     * through it.
     */
    private FragmentManager fragmentManager;

    //List of the countries
    private List<MpSosCountry> countryList = new ArrayList<>();
    /**
     * Arrival clock time from minToHoursAndMinutes, kept in a field so the UI-thread runnable in
     * updateMyprogress can read it.
     */
    String timeRested;

    private boolean isAutocloseEnabled =true;
    private boolean isAudioEnabled =true;
    /**
     * Auto-close, audio and sleep preferences read in onCreate. isSleepEnabled drives
     * configSleepState in onCreateView, and isAutocloseEnabled is passed to the POI fragment.
     */
    private boolean isSleepEnabled =true;

    // end progression
    /* réglage audio */
    ImageView audioCheck,sleepCheck;

    TextView addressTxt,subAddressTxt,emailTxt,numberPhoneTxt,webSiteTxt,descriptionTxt,titledTxt;
    TextView gpsLatitude, gpsLongitude;
    /**
     * Terms link, shown only when a non-empty terms URL came in the arguments.
     */
    TextView textCgu;
    private WebView textHtmlContent;
    MaterialEditText editTextComment;

    //The stars for notes
    ImageView starOne, starTwo, starThree, starFour, starFive;

    /**
     * onUpdateProgress copies the last matched trace index into newcorrectposition, replaces it
     * when a new match is found and then stores it back here.
     */
    int newcorrectposition;
    int oldcorrectposition = 0;
    /**
     * First trace index appended on the next on-trace update. After each update it equals the last
     * index drawn, so consecutive segments share that point and join without a gap.
     */
    int traceFromPosition = 0;
    /**
     * Location of the start POI found by getObservablePath. The start marker and the navigation
     * menu entry use it.
     */
    private LatLng startPoint;
    /**
     * correctWayPoints holds the trace points of the current on-trace segment and is cleared by
     * removeAllLineOutOfTrace at each update. onWrongWayPoints is refilled with the whole list of
     * each wrong-way callback.
     */
    private ArrayList<LatLng> correctWayPoints,onWrongWayPoints;
    /**
     * Current run of consecutive danger points on the route. getObservablePath splits it into
     * separate polylines at each gap, and loadLevelData clears it.
     */
    private ArrayList<LatLng> dangerWayPoints = new ArrayList<>();
    private ArrayList<LatLng> variantPoints = new ArrayList<>();
    private ArrayList<LatLng> myWayPoints = new ArrayList<>();
    /**
     * Handles to the most recently added polylines of each kind. Earlier polylines stay on the
     * map, because each update adds a new polyline.
     */
    private Polyline correctLine,wrongLine, orangeLine;

    /**
     * Every wrong-way polyline added in onWrongWayDetected. removeAllLineOutOfTrace looks each one
     * up by id in mHashMap and removes it from the map.
     */
    List<Polyline> wrongLines = new ArrayList<Polyline>();
    // Maintain a dictionary of polyline and their IDs.
    Map<String,Polyline> mHashMap = new HashMap<>();

    private Polyline dangerLine;

	/**
	 * Time model of the image progress bar, in minutes. durationPersent is the duration of one
	 * percent and remainigTime the time left, so a 120-minute track at 25 percent gives 1.2 and
	 * 90.
	 */
	public double durationPersent=0;
	public double remainigTime=0;

    /**
     * Set when the recorder reports the end of the track. It silences the five-minute and
     * time-exceeded alerts and makes sendApiEndOfHike also send the chrono.
     */
    private boolean isEndOfHikeReached = false;
    private boolean outOftraceDetectedBefore = false;

    /**
     * Media views and players handed over by the content adapter's callbacks. They are kept so
     * stopAudioOrVideo can pause them and reset their buttons.
     */
    private VideoView mVideoView;

    private View mVideoButton;
    private View mAudioButton;

    private int realTimeOptionToSave=1;
    /**
     * True shows the remaining duration in the text progress; false shows the clock time of
     * arrival instead.
     */
    private boolean isWaitMode=true;

    /**
     * Milliseconds of the countdown already used, updated on each tick. With a 60-minute track and
     * 59:30 left it is 30,000, and onFinish sets it to the full duration.
     */
    private long countDownElapsedTime=0;

    /**
     * Scale bar refreshed from the camera zoom and latitude on every camera move and when the
     * camera comes to rest.
     */
    MapScaleView mapScaleView;
    float minZoom = 12.0f;
    /**
     * Used both as the camera zoom when centring on the user and as the max zoom restored when
     * leaving orientation mode.
     */
    // Max zoom value on the map
    /**
     * Difined max zoom to prevent exception zoom
     */
    float maxZoom = 20.0f;
    LatLngBounds googleMapsBounds;
    /**
     * Bounds of every route and variant point. It is built from builderToPolyline when the service
     * source emits 3, and moveToBounds uses it.
     */
    LatLngBounds mapBounds;
    private LatLng northEast;
    private LatLng southWest;
    /**
     * Collects every trace and variant point drawn. loadLevelData does not reset it, so after a
     * level change the bounds still include the earlier levels' points.
     */
    LatLngBounds.Builder builderToPolyline = new LatLngBounds.Builder();

    /**
     * resultatQuizzFinale stays "-1" until updateQuizResult runs. poucentProgress stays empty
     * until updateMyprogress runs, and the end-hike menu uses that to tell that no progress was
     * recorded.
     */
    String resultatQuizz="0";
    String resultatQuizzFinale="-1";
    String poucentProgress="";
    String kmhikeValue="0";
	String kmhikee = "";

    /**
     * Comment typed on the end-of-hike panel, read when the end-of-hike request is built.
     */
    String comments="";

    private Timer timerTaskAlert;

    /**
     * wrongDistance is the last distance from the trace in whole metres. isWrongDistance is the
     * alert band: 0 on the trace, then 1, 2 or 3 as the distance grows past the thresholds.
     */
    int wrongDistance=0;
    int isWrongDistance=0;
    int  nbCorrectResponse=0;
    int totalResponse=0;
    //Number of passed points
    int poiSelected,toughness=1;
    //Initial note
    int note=0;
    /**
     * Sum of the points passed to updateTrace. It is shown in the toolbar and on the end panel,
     * and passed to the POI fragment.
     */
    private int totalPoints = 0;

    RelativeLayout startLayout, endHikeLayout;
    /**
     * mClipDrawableConstructor wraps the coloured progress image, clipped horizontally from the
     * left. mClipDrawableBase is the drawable read back from the image view, and its level, 0 to
     * 10,000, sets the visible width.
     */
    private ClipDrawable mClipDrawableBase;
    private ClipDrawable mClipDrawableConstructor;
    /**
     * Hike difficulty from the arguments. "easy" or "medium" enables wrong-way lines and distance
     * alerts, and any value other than "difficult" draws the black route line.
     */
    private String gamingHikeDifficulty;

    TextView trackTimeTextView,waitTimeTextView,trackTimeTextView2,trackPourcentTextView,trackPourcentTextView2;

    /**
     * Overtime chronometer, created only when the user confirms the time-exceeded alert; the
     * callers that use it test it for null first.
     */
    private MpChronometerPersist chronometerPersist;
    /**
     * MBTiles file name inside the track's map folder. Both zoom readers and the offline tile
     * provider build their path with it.
     */
    String mapName;
    private PowerManager.WakeLock wakeLock;

    //Is orientation is Activated
    /* icon click */
    private boolean isOrientationActivated = false;
    private Timer timerTaskAlertMiddleDistance;
    private Timer timerTaskAlertLongDistance;
    /**
     * Current pulsing background animator, kept so the next call can cancel it before starting
     * another one.
     */
    private ValueAnimator progressionAnimator;

    private PolylineOptions myLineOptions = new PolylineOptions();
    /**
     * Rebuilt by each on-trace update from correctWayPoints.
     */
    private PolylineOptions correctLineOptions = new PolylineOptions();
    private PolylineOptions wrongLineOptions  = new PolylineOptions();
    /**
     * Route line options. loadLevelData replaces it, getObservablePath fills it with
     * latLngListTracage on the io thread, and initMarkers adds it on the main thread.
     */
    private PolylineOptions blackLineOptions  = new PolylineOptions();
    /**
     * One options object per run of consecutive danger points, first from the route and then from
     * the variants. initMarkers draws each one.
     */
    private List<PolylineOptions> dangerLineOptions = new ArrayList<PolylineOptions>();
    private List<PolylineOptions> variantLineOptions = new ArrayList<>();
    private List<GroundOverlayOptions> mGroundOverlayOptionsArrow = new ArrayList<>();
    /**
     * Direction arrow markers built by drawArrow at regular steps along each variant and added by
     * initMarkers. Arrival markers for variants go into lastMarkers, which is also cleared per
     * level.
     */
    private List<MarkerOptions> arrowsList = new ArrayList<>();
    private List<MarkerOptions> arrowsDangerList = new ArrayList<>();
    /* affichage added marker */
    private List<MarkerOptions> lastMarkers = new ArrayList<>();
    /**
     * Route points for the black line. The difficult level leaves it empty, so no route is drawn
     * there.
     */
    private List<LatLng> latLngListTracage = new ArrayList<>();
    private List<MarkerOptions> pointsMarkers = new ArrayList<MarkerOptions>();

    /**
     * A true flag means the voice alert of that band counts as running or muted, so
     * onUpdateDistance does not start it again. updateAlertSound, updateAlertSoundMiddleDistance
     * and updateAlertSoundLongDistance each raise one flag and lower the other two.
     */
    private boolean isRunningThread=false;
    private boolean isRunningThreadMiddleDistance=false;
    private boolean isRunningThreadLongDistance=false;

    /**
     * User-position marker. It is removed and re-added at each update, so only one is ever on the
     * map.
     */
    private Marker tunnelPositionMarker,tunnelFinalMarker;

    private MpCustomMarker poiMarker;
    private LatLng lastPoint;

    // Compass bearing used to orient the map
    private float bearing = 0;
    /**
     * Last known user position. It is set by the start button, by each on-trace or variant update
     * and by each wrong-way callback; the compass and the map button centre on it.
     */
    private LatLng cureentLatLng;
    /**
     * Start marker options at startPoint, built by generatePoiMarkers and added by initMarkers
     * with the tag "startedMarker".
     */
    private MarkerOptions startMarker;

    // Tts for Voice
    private MpTTSManager ttsManager = null;

    private HashMap<String,String> poiSavedDataMap = new HashMap<>();

    /**
     * Trace points appended from MpMapDetailsManager each time the path source runs.
     * onUpdateProgress finds the reported position in it by exact coordinates.
     */
    private List<MpGpxPoint> alltracepoints = new ArrayList<>();
    private Marker tunnelStartMarker;

    /**
     * Gaming POI markers in currentPoiList order. onPoiReached takes the marker at the recorder's
     * POI position to read its direction flag.
     */
    private ArrayList<MpCustomMarker> allMarkers = new ArrayList<>();
    /**
     * Partner markers built from the track's partners that have cell type 2 and non-zero
     * coordinates.
     */
    private ArrayList<MpCustomMarker> allMarkersPartner = new ArrayList<>();

    //The position Saved
    private double savedLatitude=-1;
    /**
     * Coordinates captured by the lock button, -1 until the first lock. The SOS panel shows them
     * instead of a fresh fix while isLocationSaved is true.
     */
    private double savedLongitude=-1;

    private Polyline variantLine;

    /**
     * True after the user confirms muting in the warning dialog. stopAlertOutOfTrace sets it back
     * to false, so muting lasts only until the user is back on the trace.
     */
    private boolean isWarningButtonClicked =false;
    //Is button clicked on progress mode
    private boolean isProgressProfileBtnClicked =false;
    //Is button clicked on poi mode
    private boolean isListPoiBtnClicked =false;

    //Is position is saved
    private boolean isLocationSaved = false;

    /* réglage durée avant fermuture */
    Spinner durationSpinner;
    /**
     * Real-time option spinner; positions 0, 1 and 2 stand for tracking statuses 2, 3 and 1.
     */
    Spinner realTimeSpinner;

    /**
     * Coloured progress image decoded from disk. It stays at its earlier value, null at first,
     * when the file is missing or cannot be decoded.
     */
    private Drawable imageDrawableColored;

    private TextView alertGamingText;

    /* offline map */
    private volatile TileOverlay mTiles;
    /**
     * mTiles shows MBTiles tiles at z-index 0 and mTilesWithConnexion shows URL tiles at z-index
     * 1. Each init method hides and clears the other overlay and reuses its own when it already
     * exists.
     */
    private volatile TileOverlay mTilesWithConnexion;

    /**
     * needZoomUpdateProgress makes the next on-trace update jump to maxZoom once.
     * needZoomWarningProgress does the same for the next wrong-way callback, and each of those
     * paths re-arms the other's flag.
     */
    private boolean needZoomUpdateProgress=true;
    private boolean needZoomWarningProgress=true;

    /**
     * Track duration in minutes: the first feeds the image progress bar, the second the text
     * progress.
     */
    private double trackDuration=0;
    private double trackCustomDuration=0;

    /**
     * POIs of the current level converted to MpPoiList and appended on every path run. The
     * recorder's POI positions index into it.
     */
    private ArrayList<MpPoiList> poiList=new ArrayList<>();
    /**
     * POIs of the current level, replaced on every path run; generatePoiMarkers builds its markers
     * from it.
     */
    private ArrayList<MpPoiList> currentPoiList=new ArrayList<>();
    /**
     * All gaming POIs from MpMapDetailsManager; showPoiDetails searches it by id.
     */
    private List<MpPoiGaming> poiGamingList=new ArrayList<>();
    /**
     * Every variant point drawn so far; onUpdateProgressVariant filters it by variant reference.
     */
    private List<MpVariantContent> contentVariantList=new ArrayList<>();

    RelativeLayout quizzLayout;
    LinearLayout quizzResultLayout;

    /**
     * Stored choice for sending the GPS position: 1, 2 or 3, starting at 2. onCreate reads it, the
     * dialog and the spinner change it, and saveSettings persists it.
     */
    private int trackingStatus = 2;
    private Integer currentPosition=0 ;

    /**
     * Set when the countdown ends before the end of the track. displayEndOfHike then shows the
     * lost result with the overtime.
     */
    private boolean istimeExceeded=false;

    /**
     * Registered for connectivity changes in onResume and unregistered in onStop. Each of those
     * calls is wrapped so that a failure only logs.
     */
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private SensorEventListener SensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
        }
    };

    /**
     * Reads the active network of the application context; no active network gives false. It calls
     * getActivity, so it needs the fragment attached.
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager)getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo infos = cm.getActiveNetworkInfo();
        return ((infos != null) && infos.isConnected());
    }

    /**
     * Shows a six-second error banner when online tiles cannot load. Tapping the banner turns on
     * offline tiles, checks the mixed mode and saves it.
     */
    private synchronized void showWarningSneaker() {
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
                            setCheckedConnectionMode(mixteMode);
                            // Mode 2 is the mixed mode, in which initMap and saveSettings load
                            // both overlays.
                            settings.setWhichConnectionMode(2);
                            MpSettingsManager.getInstance().saveAllSettings(settings, getActivity());
                        }
                    })
                    .sneakError();
        }
    }

    public static MpGamingMapFragment getInstance() {
        return mInstance;
    }

    /**
     * Packs the hike and its options into the arguments. onCreate reads them back, except the two
     * distance values, which it derives from the stored setting instead.
     */
    public static MpGamingMapFragment newInstance(MpHike track, String suggestionMail, String sdkSecurityInformation, boolean IsTravelApplication, boolean IsTrailApplication, String cguInformation, String appName, boolean IsRealTimeApplication, String mpUserId,  int distanceHorsTraceOne, int distanceHorsTraceTwo, String difficulty, String urlFondCarte) {
        MpGamingMapFragment mapFragment = new MpGamingMapFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("parcours", track);
        bundle.putString("suggestionMail", suggestionMail);
        bundle.putString("sdkSecurityInformation", sdkSecurityInformation);
        bundle.putBoolean("isTravelApplication", IsTravelApplication);
        bundle.putBoolean("isTrailApplication", IsTrailApplication);
        bundle.putString(MpApplicationStaticValues.CGU_URL, cguInformation);
        bundle.putString("appName", appName);
        bundle.putBoolean("isRealTimeTracking", IsRealTimeApplication);
        bundle.putString("userId", mpUserId);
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
        // Stored each time the fragment starts; the navigation dialogs are shown through it.
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map fragment is added as a child once the view exists. onResume then asks it for the
        // map through setUpMapIfNeeded.
        createMapFragmentIfNeeded();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "===========> onActivityCreated");

        if (savedInstanceState != null) {
                Log.e(TAG, "===> onActivityCreated");
        }
    }

    /*
     * LIFECYCLE
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "===========> onCreate");

        // Taken first because the country list and showMessageSendPositionGps, called at the end
        // of this method, rely on it.
        mContext = getActivity();

        // Country list for emergency numbers, filled once. getEmergencyNumberByCountry searches it
        // by name and number.
        countryList.addAll(MpSOSManager
                .getINSTANCE(getContext()).getSOSCountryList());

        if (getArguments() != null) {
            urlFondCarte = "http://tile.thunderforest.com/cycle/{z}/{x}/{y}.png?apikey=YOUR_API_KEY";

            track = (MpHike) getArguments().getSerializable("parcours");
            suggestionMail = getArguments().getString("suggestionMail");
            cguUrl = getArguments().getString(MpApplicationStaticValues.CGU_URL);
            appName = getArguments().getString("appName");
            securityInformation = getArguments().getString("sdkSecurityInformation");
            isTravelApplication = getArguments().getBoolean("isTravelApplication");
            isTrailApplication = getArguments().getBoolean("isTrailApplication");
            isRealTimeTracking = getArguments().getBoolean("isRealTimeTracking");
            userId = getArguments().getString("userId");
            // The threshold comes from the stored settings; a stored 40 gives a second threshold
            // of 70.
            distanceHorsTraceOne = MpSettingsManager.getDistanceHorsTraceSettings(getContext());
            distanceHorsTraceTwo = (int) (distanceHorsTraceOne * 1.75);
            gamingHikeDifficulty = getArguments().getString("difficulty");
            urlFondCarte = getArguments().getString("urlFondCarte");

        }

        // Every MBTiles lookup in this class uses this file name.
        mapName = "Easy.mbtiles";

        //initialize compass bearing provider.

        mBearingProvider = new MpBearingToNorthProvider(getActivity());
        mBearingProvider.setChangeEventListener(this);

        // Récupération des préférences Fermeture auto, Audio, Mode veille.

        isAutocloseEnabled = MpSettingsManager.getAutoCloseState(getActivity());
        isAudioEnabled = MpSettingsManager.getAudioState(getActivity());
        isSleepEnabled = MpSettingsManager.getSleepState(getActivity());

        // alerts

        correctWayPoints = new ArrayList<>();
        onWrongWayPoints = new ArrayList<>();

        startHikeFragment = MpAlertDialogFragment
                .newInstance(
                        getResources().getString(
                                R.string.alert_starting_hike_title),
                        getResources().getString(
                                R.string.alert_starting_hike_content),
                        getResources().getString(R.string.ok), null, null, -1,
                        false, true, true, true);

        // Callbacks of the alert come back through the MpAlertDialogFragmentCallback methods at
        // the end of the class.
        startHikeFragment.addListener(this);


        // Set here, so getInstance returns this fragment as soon as it is created.
        mInstance = this;

        trackingStatus = MpSettingsManager.getInstance().getMemorizedSendGpsPosition(getContext());
        // Asks for a tracking choice when real-time tracking is on and status 1 has not been
        // stored. The dialog appears before onCreateView, but its buttons run only when tapped,
        // after realTimeSpinner has been found.
        if (isRealTimeTracking && trackingStatus != 1){
            showMessageSendPositionGps();
        }

    }

    /**
     * Non-cancellable three-button choice. Neutral stores status 1 and selects spinner position 2,
     * negative stores 3 and selects 1, positive stores 2 and selects 0, matching the mapping in
     * initSettingsRealTimeLayout.
     */
    private void showMessageSendPositionGps() {

        Log.i("SEND_POSITION_KEY","===>"+MpSettingsManager.getInstance().getMemorizedSendGpsPosition(mContext));

        if (mContext != null){

            final String idUser = mContext.getResources().getString(R.string.settings_real_time_3_popup) + " " + userId;

            Log.i("idUser","===>"+idUser);

            new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setTitle(appName)
                    .setMessage(getActivity().getString(R.string.parametres_real_time_alert))
                    .setNeutralButton(R.string.settings_real_time_1_popup, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 1);
                            realTimeSpinner.setSelection(2);
                            trackingStatus = 1;
                        }
                    })
                    .setNegativeButton(idUser, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 3);
                            realTimeSpinner.setSelection(1);
                            trackingStatus = 3;
                        }
                    })
                    .setPositiveButton(R.string.settings_real_time_2_popup, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 2);
                            realTimeSpinner.setSelection(0);
                            trackingStatus = 2;
                        }
                    })
                    .show();

        }

    }

    /**
     * Screen sleep mode.
     *
     * @param value true to keep the screen on, false to let it sleep
     */
    private void configSleepState(boolean value) {

        if (value) {

            // Both the window flag and the root view's keep-screen-on are set, so either one keeps
            // the display on while this screen is shown.
            Objects.requireNonNull(getActivity()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (view != null) {
                view.setKeepScreenOn(true);
            }

        } else {

            Objects.requireNonNull(getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (view != null) {
                view.setKeepScreenOn(false);
            }

        }

    }

    /*
     * Save Instance State
     */

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the hike is saved; the other state is rebuilt from the arguments and the settings.
        outState.putSerializable("parcours", track);
    }

    /**
     * Finds every view and wires click handlers to onClick, then builds the progress bars, the
     * share list, the menu popup and the back handling. The order matters, because initViews,
     * iniMapPopupWindow and onBackPressed use views found above.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.mp_fragment_gaming_map, container, false);
        // starting page for gaming points
        gamingQuizzBeginningView = view.findViewById(R.id.gaming_quizz_beginning_view);
        startLayout = view.findViewById(R.id.start_layout);
        startButton = view.findViewById(R.id.start_button);
        startButtonContainer = view.findViewById(R.id.start_button_container);
        beginningRecycle = view.findViewById(R.id.beginning_recycle);

        endHikeLayout = view.findViewById(R.id.end_hike_layout);
        hikeEndTitle = view.findViewById(R.id.hike_end_title);
        elapsedTimeText = view.findViewById(R.id.elapsed_time);
        winOrLostText = view.findViewById(R.id.win_or_lost_text);
        winOrLost = view.findViewById(R.id.win_or_lost);
        pointsNumberText = view.findViewById(R.id.marks_text);
        winOrLostMessage = view.findViewById(R.id.win_or_lost_message);
        winOrLostMark = view.findViewById(R.id.win_or_lost_mark);


        toolbarGaminMap = view.findViewById(R.id.toolbar_gaming_map);
        sdkGamingToolbarIconBack = view.findViewById(R.id.sdk_gaming_toolbar_icon_back);

        exitToGamingMap = view.findViewById(R.id.exit_to_gaming_map);
        exitToGamingMap.setOnClickListener(this);

        endHikeButton = view.findViewById(R.id.end_hike_button);
        endHikeButton.setOnClickListener(this);

        mapButtonsSdkRelativeLayout = view.findViewById(R.id.map_buttons_sdk_relative_layout);

        sdkGamingToolbarIconBack.setOnClickListener(this);

        gamingQuizzBeginningTitle = view.findViewById(R.id.gaming_quizz_beginning_title);


        negative_value = view.findViewById(R.id.negative_value);

        // Applied as soon as the root view exists, from the preference read in onCreate.
        configSleepState(isSleepEnabled);
        parentCoordinator = view.findViewById(R.id.parent_coordinator);


        buttomLayout = view.findViewById(R.id.buttom_layout);

        itemLayoutPartener = view.findViewById(R.id.item_layout_partener);

        monChrono = view.findViewById(R.id.mon_chrono_value_textview);
        progressionTrackProgresLayout = view.findViewById(R.id.progression_track_progres_layout);
        relativeChrono = view.findViewById(R.id.mon_chrono_layout);

        // Opens the elevation profile when the travel app has its image downloaded
        progressionTrackProgresLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Path of the elevation image under the SDK download folder, built from the travel
                // id and the reference.
                String pngfileName = MpApplicationStaticValues.SDK_DOWNLOAD_PATH
                        + "/"
                        + track.getTravelId()
                        + "/"
                        + track.getReference()
                        + "/data"
                        + "/"
                        + "deniv-B-HD.png";

                File imgFile = new File(pngfileName);
                if (isTravelApplication) {
                    if (imgFile.exists()) {
                        mListener.onFragmentLineProgress(alltracepoints, track, false);
                    }
                }
            }
        });
        mapNavigationLayout = view.findViewById(R.id.map_navigation_layout);
        poiButton = view.findViewById(R.id.poi_button);

        ContainerEndHike = view.findViewById(R.id.end_hike_view);
        sosWebViewContainer = view.findViewById(R.id.sos_webview_container);

        progressionDetailLayout = view.findViewById(R.id.progression_detail_layout);
        progressionPointsListLayout = view.findViewById(R.id.progression_points_list_layout);
        progressionPointLayout = view.findViewById(R.id.progression_point_layout);
        progressionPointLayout.setOnClickListener(this);
        progressionProfileLayout = view.findViewById(R.id.progression_profile_layout);
        progressionProfileLayout.setOnClickListener(this);
        progressionProfileDetailImg = view.findViewById(R.id.progression_profile_detail_img);
        progressionPointsDetailImg = view.findViewById(R.id.progression_points_detail_img);

        warningButton = view.findViewById(R.id.warning_button);

        playPauseButton = view.findViewById(R.id.play_pause_button);

        fullScreenButton = view.findViewById(R.id.fullscreen_button);
        fullScreenButton.setOnClickListener(this);

        // all gaming map buttons
        collapseArrow = view.findViewById(R.id.collapse_arrow);
        collapseArrow.setOnClickListener(this);
        sosButton = view.findViewById(R.id.sos_button);

        starOne = view.findViewById(R.id.star_one);
        starOne.setOnClickListener(this);
        starTwo = view.findViewById(R.id.star_two);
        starTwo.setOnClickListener(this);
        starThree = view.findViewById(R.id.star_three);
        starThree.setOnClickListener(this);
        starFour = view.findViewById(R.id.star_four);
        starFour.setOnClickListener(this);
        starFive = view.findViewById(R.id.star_five);
        starFive.setOnClickListener(this);

        btnOpenPopup = view.findViewById(R.id.menu_sdk);
        btnOpenPopup.setOnClickListener(this);

        mapToolbarIcon = view.findViewById(R.id.map_gaming_button);
        mapToolbarIcon.setOnClickListener(this);

        sosIndicator = view.findViewById(R.id.currency_indicator);
        titledTxt = view.findViewById(R.id.txt_title_address);
        descriptionTxt = view.findViewById(R.id.txt_specialty_address);

        addressTxt = view.findViewById(R.id.txt_address);
        subAddressTxt = view.findViewById(R.id.txt_sub_address);
        numberPhoneTxt =   view.findViewById(R.id.txt_number_phone_address);
        emailTxt = view.findViewById(R.id.txt_email_address);
        webSiteTxt = view.findViewById(R.id.txt_web_site_address);
        progressionKmHikeValue = view.findViewById(R.id.progression_km_hike_value);
        progressionKmRestantValue = view.findViewById(R.id.progression_km_restant_value);
        progressionPointsValues = view.findViewById(R.id.progression_points_values);
        gpsLatitude = view.findViewById(R.id.gps_location_txt_latitudet1);
        gpsLongitude = view.findViewById(R.id.gps_location_txt_longitudet1);

        sosInfoBtn = view.findViewById(R.id.info_button);
        sosInfoBtn.setOnClickListener(this);
        sosLockBtn = view.findViewById(R.id.btn_lock_position);
        sosLockBtn.setOnClickListener(this);
        sosShareBtn = view.findViewById(R.id.btn_share_position);
        sosShareBtn.setOnClickListener(this);
        sosIndicatorTitle = view.findViewById(R.id.sos_location_title);

        progressionProfileTitle = view.findViewById(R.id.progression_profile_title);
        progressionTitle = view.findViewById(R.id.progression_title);
        progressionPointTitle = view.findViewById(R.id.progression_point_title);


        // Quizz values textview
        progressQuizzValueTextView = view.findViewById(R.id.progress_quizz_value_textview);
        quizzValueTextview =  view.findViewById(R.id.quizz_value_textview);
        progressQuizzValueTextview = view.findViewById(R.id.progress_quizz_value_textview);
        distanceValueTxt = view.findViewById(R.id.distance_value_textview);

        //Gaming point
        gamingPoints = view.findViewById(R.id.gaming_points);

        // track progress time textview
        monChrono = view.findViewById(R.id.mon_chrono_value_textview);

        guideMeTxt =  view.findViewById(R.id.txt_guide_me_address);
        closeButtonPartener = (Button) view.findViewById(R.id.close_button_partener);
        closeButtonPartener.setOnClickListener(this);

        endButton = (Button)  view.findViewById(R.id.end_button);
        endButton.setOnClickListener(this);

        poiListView = (ListView)  view.findViewById(R.id.poi_list_view);
        listShare = view.findViewById(R.id.listView);
        relativeMap =  view.findViewById(R.id.relative_map);

        touchWrapper = view.findViewById(R.id.touch_wrapper);
        touchWrapper.setOnClickListener(this);
        touchWrapperShare = view.findViewById(R.id.touch_wrapper_share);
        touchWrapperShare.setOnClickListener(this);

        progressionContainer = view.findViewById(R.id.progression_container);
        progressionTimeElapsedValue = view.findViewById(R.id.progression_time_elapsed_value);
        progressionArrivingTimeValue = view.findViewById(R.id.progression_arriving_time_value);
        editTextComment = view.findViewById(R.id.editTextComment);
        trackPourcentTextView = view.findViewById(R.id.track_pourcent_text_view);
        trackTimeTextView = view.findViewById(R.id.track_time_text_view);
        waitTimeTextView = view.findViewById(R.id.wait_time_textview);
        trackTimeTextView.setOnClickListener(this);
        waitTimeTextView.setOnClickListener(this);
        backgroundDrawableImageView = view.findViewById(R.id.background_default_progress_image_view);
        progressDrawableImageView = view.findViewById(R.id.background_colored_progress_image_view);
        indicatorImageView = view.findViewById(R.id.indicator);

        trackPourcentTextView2 = view.findViewById(R.id.track_pourcent_text_view_2);
        trackTimeTextView2 = view.findViewById(R.id.track_time_text_view_2);

        quizzResultLayout = view.findViewById(R.id.progression_quizz_result_layout);
        quizzLayout = view.findViewById(R.id.quizz_layout);

        //Settings

        sleepCheck = view.findViewById(R.id.sleep_check);
        sleepCheck.setOnClickListener(this);


        audioCheck = view.findViewById(R.id.audio_check);
        audioCheck.setOnClickListener(this);

        onlineMode = view.findViewById(R.id.online_mode);
        onlineMode.setOnClickListener(this);
        offlineMode = view.findViewById(R.id.offline_mode);
        offlineMode.setOnClickListener(this);
        mixteMode = view.findViewById(R.id.mixte_mode);
        mixteMode.setOnClickListener(this);
        durationSpinner = view.findViewById(R.id.spinner);
        saveSettings = view.findViewById(R.id.save_settings);

        saveSettings.setOnClickListener(this);

        ContainerSettings = view.findViewById(R.id.setting_view);

        // Button back setting
        backBtnSetting = view.findViewById(R.id.back_btn_setting);
        backBtnSetting.setOnClickListener(this);

        sosClose = view.findViewById(R.id.sos_close);
        sosClose.setOnClickListener(this);

        textCgu = view.findViewById(R.id.txt_cgu);
        textCgu.setOnClickListener(this);

        if (cguUrl == null || cguUrl.equalsIgnoreCase("")) {
            textCgu.setVisibility(View.GONE);
        } else {
            textCgu.setVisibility(View.VISIBLE);
        }

        vitesseLayout = view.findViewById(R.id.vitesse_layout);
        vitesseValueTextview = view.findViewById(R.id.vitesse_value_textview);

        // Avis layout if is travel app


        avisLayoutIfIsTravelApp = view.findViewById(R.id.avis_layout_if_is_travel_app);

        OffDistanceHorsTrace = view.findViewById(R.id.off_distance_hors_trace);
        textDistanceHorsTrace = view.findViewById(R.id.text_distance_hors_trace);
        seekBarDistanceHorsTrace = view.findViewById(R.id.seek_bar_distance_hors_trace);
        realTimeSpinner = view.findViewById(R.id.real_time_spinner);

        transmit_position_layout = view.findViewById(R.id.transmit_position_layout);

        // init scale view
        mapScaleView = view.findViewById(R.id.scaleView);

        closeEmergency = view.findViewById(R.id.close_emergency);
        closeEmergency.setOnClickListener(this);

        // mListener was set in onAttach, so the progress indicator shows while the map data is
        // still being built.
        if (mListener != null){
            mListener.showProgress();
        }

        // Uses userId and trackingStatus from onCreate to label and preselect the real-time
        // options.
        initSettingsRealTimeLayout(view,
                MpSettingsManager.getInstance().getAllSettings(mContext));

        // Text progress first, then the image progress bar; both start at 0 percent.
        initProgress();

        initProgressInMyProgressView();

        mailSuggestionEnable();

        initViews();

        // Built here so that popupMapMenu exists before any handler calls isShowing on it.
        iniMapPopupWindow();

        // Installs the key listener that takes over the back key for this screen.
        onBackPressed();



        seekBarDistanceHorsTrace.setOnSeekChangeListener(new OnSeekChangeListener() {
            // Kept across callbacks so that the value snapped while dragging is the one saved when
            // the touch ends; a touch starts it at the stored distance.
            int val = 0;
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Only the in-memory settings change here; saveSettings persists them.
                settings.setDistanceHorsTraceSettings(val);
                distanceHorsTraceOne = settings.getDistanceHorsTraceSettings();
                distanceHorsTraceTwo = (int) (settings.getDistanceHorsTraceSettings() * 1.75);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                val = settings.getDistanceHorsTraceSettings();
            }

            // Snaps user input to 0, 30, or the next multiple of 10 below 100
            @Override
            public void onSeeking(SeekParams seekParams) {
                if (seekParams.fromUser){
                    val = seekParams.progress;
                    // A value of 0 m turns the alerts off, since onUpdateDistance stops the alerts
                    // and returns when the first threshold is 0.
                    if (seekParams.progress <= 10){
                        seekParams.progress = 0;
                        val = seekParams.progress;
                        seekParams.seekBar.setProgress(0);
                        seekParams.seekBar.setIndicatorTextFormat("${PROGRESS} m");
                    }
                    else if (seekParams.progress <= 30){
                        seekParams.progress = 30;
                        val = seekParams.progress;
                        seekParams.seekBar.setProgress(30);
                        seekParams.seekBar.setIndicatorTextFormat("${PROGRESS} m");
                    }
                    else if ( (seekParams.progress > 30) && (seekParams.progress < 100) ){
                        val = seekParams.progress;
                        // Drops the units digit and adds 10, so 47 becomes 50, an exact 50 becomes
                        // 60 and 95 becomes 100. Values of 100 or more keep the raw progress taken
                        // at the top of the branch.
                        val = val - (val % 10) + 10;
                        seekParams.seekBar.setProgress(val);
                        seekParams.seekBar.setIndicatorTextFormat("${PROGRESS} m");
                    }
                }
            }
        });




        OffDistanceHorsTrace.setText(getString(R.string.setting_hors_trace_off));
        textDistanceHorsTrace.setText(getString(R.string.setting_hors_trace));

        if (!isRealTimeTracking) {
            transmit_position_layout.setVisibility(View.GONE);
        }

        // Reports the guidance screen view to the SDK host's analytics listener.
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_guidage_parcours));
        toolbarGaminMap.bringToFront();


        // Total duration as hours, minutes and seconds, shown before the countdown starts; 90
        // minutes gives 01:30:00.
        String recorderTimeTotal = changeMilliSecondstoTimeString(track.getDurationInMinutes() * 60 * 1000);
        progressionTimeElapsedValue.setText(recorderTimeTotal);

        // After any back-stack change, focus returns to the root view, so its key listener keeps
        // receiving the back key.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getView() != null) {
                    getView().setFocusableInTouchMode(true);
                    getView().requestFocus();
                }
            }
        });

        if (mListener != null) {
            mListener.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.primaryColor));
        }

        return view;
    }

    /**
     * Vertical list without nested scrolling, so the start panel's scroll view does the scrolling.
     * onStartTraking calls this after setting the adapter.
     */
    private void initRecycle() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        beginningRecycle.setLayoutManager(layoutManager);
        beginningRecycle.setHasFixedSize(true);
        beginningRecycle.setNestedScrollingEnabled(false);
        beginningRecycle.setFocusable(false);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds with two digits each. Hours wrap at 24,
     * so 5,400,000 gives 01:30:00 and 25 hours gives 01:00:00.
     */
    private String changeMilliSecondstoTimeString(long milliSeconds) {
        long seconds = (milliSeconds / 1000) % 60;
        long minutes = (milliSeconds / (1000 * 60)) % 60;
        long hours = (milliSeconds / (1000 * 60 * 60)) % 24 ;
        return String.format("%02d:%02d:%02d", hours,minutes, seconds);
    }

    /**
     * Keeps, in their order, the points whose success flag is 1; an empty input gives an empty
     * list.
     */
    public ArrayList<MpGpxPoint> getSuccesmTracePathPoints(List<MpGpxPoint> listpoints){

        ArrayList<MpGpxPoint> tempListSucces = new ArrayList<>();

        for(MpGpxPoint point : listpoints){
            if(point.getSuccessPoint() == 1){
                tempListSucces.add(point);
            }
        }
        return tempListSucces;
    }

    /**
     * Takes the first two POIs, so the list needs at least two entries or get throws.
     */
    public ArrayList<MpPoiGaming> getCurrentPois(List<MpPoiGaming> poiGamings){
        ArrayList<MpPoiGaming> currentPoiGamings = new ArrayList<MpPoiGaming>();

        currentPoiGamings.add(poiGamings.get(0));
        currentPoiGamings.add(poiGamings.get(1));

        return  currentPoiGamings;
    }

    /**
     * Converts each gaming POI in order; an empty input gives an empty list.
     */
    public ArrayList<MpPoiList> convertFromPoiGamingList(List<MpPoiGaming> poiGamingList) {

        ArrayList<MpPoiList> listpois = new ArrayList<>();
        MpPoiList poiList;
        for (MpPoiGaming poiGamingObject : poiGamingList) {
            poiList = convertFromPoiGaming(poiGamingObject);
            listpois.add(poiList);
        }

        return listpois;
    }

    public MpPoiList convertFromPoiGaming(MpPoiGaming poiGamingObject) {
        MpPoiList PoiList = new MpPoiList();

        // The POI id is cast to int.
        PoiList.setIdPoi((int) poiGamingObject.getIdPoi());
        PoiList.setTypePoi(poiGamingObject.getTypePoi());
        PoiList.setLatitude(poiGamingObject.getLatitude());
        PoiList.setLongitude(poiGamingObject.getLongitude());
        PoiList.setTitle(poiGamingObject.getTitle());


        // Only the DIRECTION type sets the direction flag; every other type leaves it at its
        // default.
        if (poiGamingObject.getTypePoi() == PoiGamingType.DIRECTION.value) {
            PoiList.setDirectionPOi(true);
        }

        return PoiList;
    }

    /**
     * Removes the recorder and map-details listeners, stops the compass and dismisses the start
     * alert, undoing what onResume set up.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Pairs with addTrakingListener in onResume, so recorder callbacks stop while the fragment
        // is paused.
        MpTraceRecorderManager.getInstance().removeListener();
        if (mBearingProvider != null) {
            mBearingProvider.stop();
        }

        if (startHikeFragment != null && startHikeFragment.isVisible()) {
            startHikeFragment.dismiss();
        }

        try {
            // A failure to remove the map-details listener is logged and ignored.
            MpMapDetailsManager.getInstance(getActivity(), false).removeListener();
        } catch (Exception e) {

            Log.i("mapFragment", " pause " + e.getMessage());
        }


    }

    @Override
    public void onStop() {


        try {
            if (getActivity() != null) {
                // Unregistering a receiver that is not registered throws, and the catch turns that
                // into a log line.
                getActivity().unregisterReceiver(connectionReceiver);
            }

        } catch (Exception e) {

            Log.e("Exception", "unregisterReceiver" + e.getMessage());
        }
        super.onStop();
        Log.e(TAG, " =======> onStop");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("onCreateView", "onResume");
        // Requests the map only while mGoogleMap is null, so onMapReady and its loadLevelData run
        // once.
        setUpMapIfNeeded();
        if (mBearingProvider != null) {
            mBearingProvider.start();
        }

        try {
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            getActivity().registerReceiver(connectionReceiver, intentFilter);


        } catch (Exception e) {
        }


        Log.e("isEndHike", " " + isEndHike);


        if (!isEndHike) {
            // Registers for map-details readiness, warns when the GPS provider is off and
            // subscribes to recorder callbacks.
            MpMapDetailsManager.getInstance(getActivity(), false).setmListener(this);

            // Assigns manager as part of the test; later handlers read the last location through
            // it.
            if (!(manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                MpGpsLocationHelper.buildAlertMessageNoGps(getActivity());
            }

            MpTraceRecorderManager.getInstance().addTrakingListener(this);

        } else {
            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();

        }

        MpSettingsManager settingsManager = MpSettingsManager.getInstance();
        // Settings are reloaded on each resume, so initMap and the settings panel see the stored
        // values.
        settings = settingsManager.getAllSettings(getActivity());


        Log.e("Mapfragment", "onResume");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown so its callbacks no longer touch views after destruction.
        if (countDownTrackTimer != null) {
            countDownTrackTimer.cancel();
        }


        Log.e("MapFragment", "onDestroy");

        // All cleanup runs under one try, so a failure such as a missing activity skips the rest
        // of this block and is only logged.
        try {


            NotificationManager nm = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancelAll();
            nm.cancel(-1);

            if (ttsManager != null) {
                ttsManager.shutDown();
            }
            allMarkersPartner.clear();
            correctWayPoints.clear();
            poiSavedDataMap.clear();


            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();

            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            Log.i("Exception unbindDr", ":::" + e.getMessage());
        }

    }

    /**
     * Stops recording unless killService was lowered, clears per-view collections, releases the
     * map-details manager, lets the screen sleep and shuts down speech.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("MapFragment", "onDestroyView");

        if (killService) {
            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();
        } else {
            killService = true;
        }

        if (view != null) {
            try {
                allMarkersPartner.clear();
                correctWayPoints.clear();
                poiSavedDataMap.clear();
            } catch (Exception e) {

            }
        } else {
            Log.i("onDestroyView", "view is NULL");
        }

        // Releases the map-details manager together with the view.
        MpMapDetailsManager.getInstance().onDestroy();

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        if (ttsManager != null) {
            ttsManager.shutDown();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The level difficulty initialises GamingManger before this fragment reads its levels;
        // onMapReady and getObservablePath later read the current level.
        String level = MpSdkSingleton.get().getNavigationModel().getDifficulty();
        GamingManger.getInstance().init(level);

        mTracePathPointsLists = MpSdkSingleton.get().getNavigationModel().getmGamingTracePathPointsLists();
        mPoiGamingList = MpSdkSingleton.get().getNavigationModel().getmPoiGamingList();


        // The host must implement the listener; otherwise attaching fails with a RuntimeException.
        if (context instanceof OnFragmentMapGamingInteractionListener) {
            mListener = (OnFragmentMapGamingInteractionListener) context;

            mListener.addSpeakingTrackingListener();




        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Removes the speaking listener, clears quiz state through the host, closes the popup and the
     * end panel, stops the chronometer, then drops the listener and the levels.
     */
    @Override
    public void onDetach() {
        MpTraceRecorderManager.getInstance().removeSpeakingTrackingListener();

        // Runs before mListener is cleared at the end of this method, since it goes through the
        // listener.
        mListener.onFragmentMapClearResultQuizInteraction();

        if (popupMapMenu != null) {
            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
        }

        if (ContainerEndHike != null) {
            ContainerEndHike.setVisibility(View.GONE);
        }

        super.onDetach();
        Log.e("MapFragment", "onDetach");


        // The overtime chronometer stops together with the fragment, so it does not keep counting
        // after detach.
        if (chronometerPersist != null) {
            chronometerPersist.stopChronometer();
            timeElapsedGlobal = -1;

        }


        mListener = null;
        // Drops the levels that onAttach loaded.
        GamingManger.getInstance().clearGamingLevels();
    }

    /**
     * Image progress bar built from the track folder's default and coloured images, the indicator
     * drawable and the duration. A failure is logged and leaves the bar as it was.
     */
    private void initProgressInMyProgressView() {

        if (track != null && track.getReference() != null) {

            MpDownloadsVerificationHelper.renameResourceFile(track.getTravelId(), track.getReference());

            String customProgressImageFilePath = MpTracksZippedFileHelper.getTrackProgressDefaultImagePath(track.getTravelId(), track.getReference(), false);
            String customColoredImageFilePath = MpTracksZippedFileHelper.getTrackColoredDefaultImagePath(track.getTravelId(), track.getReference(), false);

            Drawable customIndicatorDrawable = getResources().getDrawable(R.drawable.progress_bar);
            int duration = track.getDurationInMinutes();

            try {

                initTrackProgress(customProgressImageFilePath, customColoredImageFilePath, customIndicatorDrawable, duration);
                setTrackProgressPourcent(0);


            } catch (
                    Exception e) {
                Log.i("Exception", e.toString());
            }
        }

    }

    /**
     * Text progress built from the track duration and shown at 0 percent; a hike without a
     * reference gets none.
     */
    private void initProgress() {

        if (track != null && track.getReference() != null) {



            MpDownloadsVerificationHelper.renameResourceFile(track.getTravelId(), track.getReference());

            int duration = track.getDurationInMinutes();


            try {

                initCustomTrackProgress(duration);
                setCustomTrackProgressPourcent(0);


            } catch (
                    Exception e) {
                Log.i("customTrackProgress", " Exception2" + e.getMessage());
            }
        }

    }

    /**
     * Stores the duration and shows 0 percent with the full duration remaining.
     */
    public void initCustomTrackProgress(int duration) {
        trackCustomDuration = (double) duration;
        trackPourcentTextView.setText("0%");
        updateCustomTrackProgressTimer(0);
    }

    /**
     * Remaining minutes are the unwalked share of the duration, so 120 minutes at 25 percent gives
     * 90. In wait mode that duration is shown; otherwise the clock time after adding it, cut to
     * whole minutes.
     */
    private void updateCustomTrackProgressTimer(double percent) {
        double remainingDuration = trackCustomDuration / 100 * (100 - percent);
        String remainingDurationStr = MpUtils.durationFormatter(remainingDuration);
        remainingDurationStr = remainingDurationStr.replaceAll("\\s+", "");

        if (isWaitMode) {
            trackTimeTextView.setText(remainingDurationStr);
            waitTimeTextView.setText(getActivity().getString(R.string.wait_time));
        } else {
            String t = getActivity().getString(R.string.progression_detail_arriving_time);
            waitTimeTextView.setText(t);

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MINUTE, (int) remainingDuration);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            trackTimeTextView.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute));
        }
    }

    public void setCustomTrackProgressPourcent(Integer pourcent) {
        // Divides by 100 and multiplies back, so 40 stays 40 as a percentage.
        double percent = (double) (pourcent.intValue()) / 100;



        percent = 100 * percent;


        Log.i("CustomTrackProgress", "percent=" + percent);
        double rounded = Math.floor(100 * percent);


        trackPourcentTextView.setText(pourcent + "%");
        updateCustomTrackProgressTimer(percent);
        String[] trackingList = getActivity().getResources().getStringArray(R.array.Progression);

        // Analytics fire only at exactly 25, 50, 75 and 100 percent; any other value only updates
        // the text.
        if (pourcent == 25) {
            //trackProgression25
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(trackingList[0], trackingList[1], trackingList[2] + pourcent + "%");

        } else if (pourcent == 50) {
            // trackProgression50
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(trackingList[0], trackingList[1], trackingList[2] + pourcent + "%");

        } else if (pourcent == 75) {
            //trackProgression75
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(trackingList[0], trackingList[1], trackingList[2] + pourcent + "%");

        } else if (pourcent == 100) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(trackingList[0], trackingList[1], trackingList[2] + pourcent + "%");

        }

    }

    /**
     * Sets the indicator, loads the grey background with Glide when its file exists, and wraps the
     * coloured image in a left-anchored horizontal ClipDrawable. When the coloured file is
     * missing, mClipDrawableConstructor keeps its earlier value.
     */
    public void initTrackProgress(String imagePath, String coloredImage, Drawable indicatorDrawable, int duration) {
        trackDuration = (double) duration;

        if (indicatorImageView != null) {
            indicatorImageView.setImageDrawable(indicatorDrawable);
        }


        if (new File(imagePath).exists()) {
            Glide.with(getActivity()).load(imagePath).into(backgroundDrawableImageView);
        }


        File file = new File(coloredImage);
        if (file.exists()) {
            Bitmap bEncoded = BitmapFactory.decodeFile(coloredImage);
            if (bEncoded != null) {
                imageDrawableColored = new BitmapDrawable(getResources(), bEncoded);
            }
        }

        if (imageDrawableColored != null) {
            mClipDrawableConstructor = new ClipDrawable(imageDrawableColored, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        }

        // The labels are reset on the UI thread, so this method may be called from another thread.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                trackPourcentTextView2.setText("0 %");
                trackPourcentTextView2.invalidate();
                trackPourcentTextView2.requestLayout();
                updateTimer(0);
            }
        });
    }

    /**
     * onUpdateProgress passes the recorder's position as the percentage. On the UI thread it
     * becomes a clip level, the indicator's left margin and the labels.
     */
    public void setTrackProgressPourcent(Integer pourcent) {


        getActivity().runOnUiThread(new Runnable() {

            public void run() {

                if (mClipDrawableConstructor != null) {
                    progressDrawableImageView.setImageDrawable(mClipDrawableConstructor);
                }


                if (progressDrawableImageView != null) {
                    mClipDrawableBase = (ClipDrawable) progressDrawableImageView.getDrawable();
                }


                double percent = (double) (pourcent.intValue()) / 100;

                // Clip levels run from 0 to 10,000, so 37 percent gives 3,700 and reveals 37
                // percent of the coloured image's width.
                double rounded = Math.floor(100 * 100 * percent);

                if (mClipDrawableBase != null) {
                    mClipDrawableBase.setLevel((int) rounded);
                }




                // One-shot pre-draw listener: it removes itself, then places the indicator after
                // layout, when the background's measured width is known.
                backgroundDrawableImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        backgroundDrawableImageView.getViewTreeObserver().removeOnPreDrawListener(this);

                        int width = backgroundDrawableImageView.getMeasuredWidth();
                        width = width * pourcent / 100;

                        Drawable image = getResources().getDrawable(R.drawable.progress_bar);

                        int intrinsicWidth = image.getIntrinsicWidth() / 2;

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                        // The left margin centres the indicator on the progress point: a width of
                        // 800 at 25 percent gives 200 minus half the indicator's intrinsic width.
                        layoutParams.setMargins(width - intrinsicWidth, 0, 0, 0);
                        indicatorImageView.setLayoutParams(layoutParams);
                        indicatorImageView.invalidate();
                        indicatorImageView.requestLayout();
                        return true;
                    }
                });


                trackPourcentTextView2.setText(String.valueOf(pourcent) + "%");
                trackPourcentTextView2.invalidate();
                trackPourcentTextView2.requestLayout();


                // percent times 100 gives back the whole percentage for updateTimer.
                updateTimer(percent * 100);

            }
        });

    }

    /**
     * Remaining time is one hundredth of the duration times the remaining percentage, so 120
     * minutes at 25 percent gives 1.2 times 75, or 90 minutes. The fields keep these values for
     * updateMyprogress.
     */
    public void updateTimer(double pourcentage) {
        durationPersent = trackDuration / 100;
        remainingPercentage = 100 - pourcentage;


        Log.e("Pourcentage", "Parcours =======> " + (int) (100 - remainingPercentage));

        remainigTime = durationPersent * remainingPercentage;
        String finalRemaingTimeString = MpUtils.durationFormatter(remainigTime).replaceAll("\\s+", "");

        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

                trackTimeTextView2.setText(finalRemaingTimeString);
                trackTimeTextView2.invalidate();
                trackTimeTextView2.requestLayout();

            }
        });
    }

    private void initViews() {
        // The speech engine is created here. onDestroy, onDestroyView, showPoiDetails and muting
        // shut it down, and re-enabling alerts or moving further from the trace initialises it
        // again.
        ttsManager = new MpTTSManager();
        ttsManager.init(getActivity());

        if (progressionPointsListLayout != null) {
            progressionPointsListLayout.setVisibility(View.VISIBLE);
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        if (listShare != null) {
            listShare.setVisibility(View.GONE);
        }

        // Lists the apps that accept plain-text sharing; they become the targets shown in
        // listShare.
        activities = getActivity().getPackageManager().queryIntentActivities(share, 0);
        adapterShare = new MpShareAdapter(getActivity(), activities.toArray());
        listShare.setAdapter(adapterShare);

        if (progressionPointsValues != null) {
            progressionPointsValues.setVisibility(View.VISIBLE);
        }

        relativeMap.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));

        if (touchWrapper != null) {
            touchWrapper.setVisibility(View.GONE);
        }

        if (touchWrapperShare != null) {
            touchWrapperShare.setVisibility(View.GONE);
        }

        // Opens the mute dialog while alerts are audible, and the re-enable dialog after they were
        // muted.
        warningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isWarningButtonClicked) {
                    showDisableAlertDialog();
                } else {
                    showEnableAlertDialog();
                }
            }
        });

    }

    /**
     * Non-cancellable alert with one OK button. A millisUntilFinished of 0 means the countdown ran
     * out, and OK then starts the overtime chronometer; any other value only closes the alert.
     */
    private void showAlert(String value, long millisUntilFinished) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        final View convertView = inflater.inflate(R.layout.pop_up_next_poi, null);
        alertGamingText = convertView.findViewById(R.id.points_total);
        alertGamingText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        alertGamingText.setText(value);
        builder.setView(convertView);
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);

        final Button okButton = convertView.findViewById(R.id.next_poi_button);
        okButton.setText("OK");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (millisUntilFinished == 0) {

                    // Chronometer state is kept in the "ChronometerSample" private preferences.
                    SharedPreferences settingsChr = getActivity().getSharedPreferences("ChronometerSample",
                            getActivity().MODE_PRIVATE);

                    chronometerPersist = MpChronometerPersist.getInstance(
                            progressionTimeElapsedValue, settingsChr);
                    chronometerPersist.hourFormat(true);

                    // The display restarts at zero in red, with the minus sign shown, so overtime
                    // reads as a negative remaining time.
                    progressionTimeElapsedValue.setText("00:00:00");
                    progressionTimeElapsedValue.setTextColor(Color.RED);
                    if (chronometerPersist != null) {
                        chronometerPersist.stopChronometer();
                        negative_value.setVisibility(View.VISIBLE);
                        chronometerPersist.startChronometer();
                    }

                }
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Each menu entry first toggles the popup state like the menu button, then runs its own
     * action: the settings panel, navigation to the start, or the end of the hike.
     */
    private void iniMapPopupWindow() {
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.mp_popup_map_menu, null);

        menuSettingLayout = popupView.findViewById(R.id.menu_setting);
        menuSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(touchWrapper.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;
                }
                // Fills the settings panel from the settings loaded in onResume and installs the
                // duration listener.
                initSettings(settings);
                setSpinnerInSettingsView();
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().
                        onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_parametre_parcours));
            }
        });

        menuNavigationLayout = popupView.findViewById(R.id.menu_navigation);
        menuNavigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(touchWrapper.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;
                }

                // Navigates to the start POI's position, which the path source stored in
                // startPoint.
                showGpsNavigationDialog(startPoint.latitude, startPoint.longitude);
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().
                        onSendTrackScreenViewAnalytics(track.getName());
            }
        });

        menuEndHikeLayout = popupView.findViewById(R.id.menu_end);
        menuEndHikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(touchWrapper.GONE);

                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;

                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;

                }
                // An empty poucentProgress means updateMyprogress never ran. Otherwise the end
                // panel opens only when tracking has started, and the user is asked to leave when
                // it has not.
                if (!poucentProgress.equals("")) {
                    // si navigation on (oui)
                    if (isStartTraking) {
                        Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                        displayEndOfHike();
                    } else {// si navigation off (non)
                        Log.e(TAG, "menuEndHikeLayout isStartTraking False ======> " + isStartTraking);
                        showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
                    }

                } else {// aucune progression enregistrée
                    Log.e(TAG, "menuEndHikeLayout poucentProgress ======> " + poucentProgress.equals(""));
                    showAlertHikeLostDataNotStarted();
                }
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().
                        onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_parametre_endsdk));
            }
        });

        // The popup wraps its content; onMenuClick positions it under the floating button.
        popupMapMenu = new PopupWindow(
                popupView,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(touchWrapper.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;
                }
            }
        });
    }

    /**
     * Gestion du bouton backPress
     */
    private void onBackPressed() {

        // The root view needs focus in touch mode to receive key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back is handled on key down, checked in this order: line chart fragment, POI or
                // image fragment, partner panel, settings panel, start panel, share list, then the
                // leave confirmation. Returning true keeps the activity from also handling the
                // key.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                                    equals(LineFragment.class.getName())) {
                                // The line chart forces portrait on the way back, then lets the
                                // activity pop it.
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                getActivity().onBackPressed();
                            } else if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                                    equals(MpPoiFragment.class.getName())
                                    || MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                                    equals(MpImageFullFragment.class.getName())) {
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                if (mListener != null) {
                                    mListener.onFragmentMapClearViewInteraction(false);
                                    mListener.onFragmentMapClearResultQuizInteraction();

                                }
                            } else if (itemLayoutPartener.getVisibility() == itemLayoutPartener.VISIBLE) {
                                itemLayoutPartener.setVisibility(itemLayoutPartener.GONE);
                            } else if (ContainerSettings.getVisibility() == ContainerSettings.VISIBLE) {
                                ContainerSettings.setVisibility(ContainerSettings.GONE);
                            } else if (startLayout.getVisibility() == startLayout.VISIBLE) {
                                showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
                            }
                            // backPress quand on partage le point d'intérêt
                            else if (isButtonShareClick) {
                                    listShare.setVisibility(View.GONE);
                                    touchWrapperShare.setVisibility(View.GONE);
                                isButtonShareClick = false;


                            } else {
                                if (isStartTraking) {
                                    Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                                    showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_home));
                                } else {
                                    // si navigation est demarré = non
                                    Log.e(TAG, "menuEndHikeLayout isStartTraking False ======> " + isStartTraking);
                                    showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
                                }
                            }

                            return true;
                        default:
                            return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Back icon: the same order as the back key but without the start-panel branch. The final
     * branch shows the not-started message whether or not tracking began.
     */
    public void onReturnWithIconBack() {
        if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                equals(LineFragment.class.getName())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().onBackPressed();
        } else if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                equals(MpPoiFragment.class.getName())
                || MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                equals(MpImageFullFragment.class.getName())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mListener != null) {
                mListener.onFragmentMapClearViewInteraction(false);
                mListener.onFragmentMapClearResultQuizInteraction();

            }
        } else if (itemLayoutPartener.getVisibility() == itemLayoutPartener.VISIBLE) {
            itemLayoutPartener.setVisibility(itemLayoutPartener.GONE);
        } else if (ContainerSettings.getVisibility() == ContainerSettings.VISIBLE) {
            ContainerSettings.setVisibility(ContainerSettings.GONE);
        }
        // backPress quand on partage le point d'intérêt
        else if (isButtonShareClick) {
            listShare.setVisibility(View.GONE);
            touchWrapperShare.setVisibility(View.GONE);
            isButtonShareClick=false;
        } else {
            if (isStartTraking) {
                Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
            } else {
                // si navigation est demarré = non
                Log.e(TAG, "menuEndHikeLayout isStartTraking False ======> " + isStartTraking);
                showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
            }
        }
    }

    /**
     * Toggles the profile and detail panels together, with the arrow showing the state.
     */
    void onProgressionProfileLayoutClick() {
        if (!isProgressProfileBtnClicked) {
            progressionProfileDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isProgressProfileBtnClicked = true;
            progressionTrackProgresLayout.setVisibility(View.GONE);
            progressionDetailLayout.setVisibility(View.GONE);

        } else {
            progressionProfileDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isProgressProfileBtnClicked = false;
            progressionTrackProgresLayout.setVisibility(progressionTrackProgresLayout.VISIBLE);
            progressionDetailLayout.setVisibility(progressionDetailLayout.VISIBLE);

        }
    }

    /**
     * The POI list opens only when it has entries; the count label opens either way.
     */
    void onProgressionPointLayoutClick() {
        if (!isListPoiBtnClicked) {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isListPoiBtnClicked = true;

            if (poiList != null && !poiList.isEmpty()) {
                progressionPointsListLayout.setVisibility(View.VISIBLE);

            }
            progressionPointsValues.setVisibility(View.VISIBLE);

        } else {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isListPoiBtnClicked = false;

            progressionPointsListLayout.setVisibility(progressionPointsListLayout.GONE);
            progressionPointsValues.setVisibility(progressionPointsValues.GONE);

        }
    }

    // ----------------------------------------

    void onSuggestionToolbarLayoutClick() {

        if (suggestionMail != null && !suggestionMail.isEmpty())
            suggestionHike(suggestionMail);
    }

    void onCloseButtonPartenerClick() {
        itemLayoutPartener.setVisibility(View.GONE);
    }

    /**
     * Toggles the POI list and its count: the first call hides both under a down arrow, the next
     * shows them again, the list only when it is not empty.
     */
    void onProgressionPointsDetailBtnClick() {
        if (!isListPoiBtnClicked) {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isListPoiBtnClicked = true;
            progressionPointsListLayout.setVisibility(View.GONE);
            progressionPointsValues.setVisibility(View.GONE);
        } else {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isListPoiBtnClicked = false;
            if (poiList != null && !poiList.isEmpty())
                progressionPointsListLayout.setVisibility(View.VISIBLE);
            progressionPointsValues.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same profile toggle as onProgressionProfileLayoutClick, for the detail button.
     */
    void onProgressionProfileDetailBtnClick() {
        if (!isProgressProfileBtnClicked) {
            progressionProfileDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isProgressProfileBtnClicked = true;
            progressionTrackProgresLayout.setVisibility(View.GONE);
            progressionDetailLayout.setVisibility(View.GONE);
        } else {
            progressionProfileDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isProgressProfileBtnClicked = false;
            progressionTrackProgresLayout.setVisibility(View.VISIBLE);
            progressionDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the progression panel, resets the POI toolbar icon and brings the bottom bar back to
     * the front.
     */
    void onProgressionCloseBtnClick() {
        poiButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_poi_map));
        isButtonPoiToolbarClicked = false;
        progressionContainer.setVisibility(View.GONE);
        buttomLayout.bringToFront();
    }

    /**
     * Each star handler fills the stars up to itself and greys the rest. The note, 1 to 5, is sent
     * with the end-of-hike request and stays 0 when no star was tapped.
     */
    void onStarFiveClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        note = 5;
    }

    void onStarFourClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 4;
    }

    void onStarThreeClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 3;
    }

    void onStarTwoClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 2;
    }

    /**
     * The lowest rating; the other four stars turn grey.
     */
    void onStarOneClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 1;
    }

    /**
     * Tapping the overlay behind the share list closes the list.
     */
    void onTouchWrapperShareClick(){

        if (isButtonShareClick){
            listShare.setVisibility(View.GONE);
            touchWrapperShare.setVisibility(View.GONE);
            isButtonShareClick = false;
        }
    }

    /**
     * Tapping the overlay behind the menu closes the popup; if the popup was already gone, only
     * the button state flips.
     */
    void onTouchWrapperClick(){

        if (popupMapMenu.isShowing()) {
            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
            isButtonMenuClick = false;
        } else{
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
            isButtonMenuClick = true;
        }
    }

    /**
     * Flips the button state and shows or hides the popup. x is minus the pixel value
     * MpGeneralScreenHelper.convertToPx gives for 120, plus half the button width: 240 and a
     * 112-pixel button give -184. y is 5 pixels, and opening hides the SOS panel.
     */
    void onMenuClick() {
        if (isButtonMenuClick) {
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
            isButtonMenuClick = false;
            touchWrapper.setVisibility(View.GONE);
        } else {
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
            isButtonMenuClick = true;
        }
        if (popupMapMenu.isShowing()) {
            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
        } else {
            int offset = MpGeneralScreenHelper.convertToPx(120, getActivity());
            popupMapMenu.showAsDropDown(btnOpenPopup, -offset + (btnOpenPopup.getWidth() / 2), 5);
            touchWrapper.setVisibility(View.VISIBLE);
            if (sosWebViewContainer.getVisibility() == View.VISIBLE)
                sosWebViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Both end buttons send the end-of-hike data and then leave the map.
     */
    void onEndButtonClick() {
        sendApiEndOfHike();
    }

    /**
     * Opens the progression panel, refreshes distances and times, and counts the passed POIs into
     * a label such as 2/5, or 0/0 without a list.
     */
    void onPoiToolbarTayoutClick() {
        progressionContainer.setVisibility(View.VISIBLE);
        popupMapMenu.dismiss();
        touchWrapper.setVisibility(View.GONE);
        isButtonMenuClick = true;
        updateMyprogress();
        poiSelected = 0;
        if (poiList != null) {
            for (int i = 0; i < poiList.size(); i++)
                if (poiList.get(i).isPassed())
                    poiSelected++;
        }

        if (poiList != null)
            progressionPointsValues.setText(poiSelected + "/" + poiList.size());
        else progressionPointsValues.setText("0/0");

        if (poiListAdapter != null) poiListAdapter.notifyDataSetChanged();
        if (!isButtonPoiToolbarClicked) {
            poiButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_poi_select_map));
            isButtonPoiToolbarClicked = true;
        } else {
            poiButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_poi_map));
            isButtonPoiToolbarClicked = false;
        }

        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_progression_parcours));
    }

    /**
     * Pausing adds the time since the chronometer base to timeElapsedGlobal; resuming restarts and
     * rebases at now, so the next pause adds only the new span. While paused, isGpsEnabled is
     * true, which stops onPoiReached from opening POI details, and compass following is off.
     */
    void onPlayToolbarLayoutClick() {
        if (!isButtonPlayToolbarClicked) {
            if (chronometerPersist != null) {
                chronometerPersist.pauseChronometer();
                timeElapsedGlobal += (SystemClock.elapsedRealtime() - progressionTimeElapsedValue.getBase());
            }

            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.play_button_drawable));

            isButtonPlayToolbarClicked = true;
            isGpsEnabled = true;
            // Static flag shared with the other SDK classes; it is false while paused.
            MpApplicationStaticValues.IS_GPS_ENABLE = false;
            if (isOrientationActivated) {
                isSonsorActivate = false;
                isOrientationActivated = false;
                mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map);
            }
        } else {
            if (chronometerPersist != null) {
                chronometerPersist.resumeState();
                chronometerPersist.startChronometer();
                progressionTimeElapsedValue.setBase(SystemClock.elapsedRealtime());
            }

            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_button_drawable));

            isButtonPlayToolbarClicked = false;
            isGpsEnabled = false;
            MpApplicationStaticValues.IS_GPS_ENABLE = true;
            isSonsorActivate = true;
            isOrientationActivated = true;
            mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map_select);
        }
    }

    /**
     * Only the icon and its flag toggle here.
     */
    void onFullScreenButtonClick() {
        if (!isFullScreenButtonClicked) {
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_exit_map));
            isFullScreenButtonClicked = true;
        } else {
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_map));
            isFullScreenButtonClicked = false;
        }
    }

    /**
     * Does nothing without a location permission or a last passive location. Otherwise it toggles
     * orientation mode, which locks rotation and centres on the user, or restores rotation and the
     * max zoom.
     */
    void onMapButtonClick() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else if (manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) == null) {
            return;
        }

        if (isOrientationActivated) {
            isOrientationActivated = false;
            mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map);
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
            mGoogleMap.setMaxZoomPreference(maxZoom);
            isSonsorActivate = false;
        } else {
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
            isOrientationActivated = true;
            isSonsorActivate = true;
            mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map_select);
            findCurrentPosition(cureentLatLng);
        }
    }

    /**
     * Centres on the last passive location at maxZoom, keeping the bearing and tilt of the current
     * camera.
     */
    private void findCurrentPosition(LatLng latLng) {
        if (mGoogleMap != null) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location currentLocation = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (currentLocation != null) {
                double lng = currentLocation.getLongitude();
                double lat = currentLocation.getLatitude();

                LatLng currentLatLng = new LatLng(lat, lng);

                CameraPosition camPos = CameraPosition
                        .builder(
                                mGoogleMap.getCameraPosition() // current Camera
                        )
                        .target(currentLatLng)
                        .zoom(maxZoom)
                        .build();

                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));
            }
        } else {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, maxZoom));
        }
    }

    /**
     * SOS panel: closes the menu, then shows coordinates; without a locked position it takes a
     * fresh fix and shows its accuracy band.
     */
    void onSosToolbarLayoutClick() {
        popupMapMenu.dismiss();
        touchWrapper.setVisibility(View.GONE);

        isButtonMenuClick = true;

        configVisibilitySos(isTravelApplication);
        double[] gpsLocation = null;
        int valueGpsIndicator;

        if (!isLocationSaved) {
            gpsLocation = MpGpsLocationHelper.getGPS(getActivity());

            // Index 3 of the GPS array is read as accuracy: below 50 is green, below 100 orange,
            // otherwise red, so 72 gives orange.
            valueGpsIndicator = (int) gpsLocation[3];
            sosIndicatorTitle.setText(String.format(getString(R.string.sos_accurency), "" + valueGpsIndicator));

            if (valueGpsIndicator < 50) {
                sosIndicator.setBackgroundResource(R.drawable.poi_vert_sos);
                sosIndicatorTitle.setTextColor(getResources().getColor(R.color.sos_first_base_color));
            } else if (valueGpsIndicator < 100) {
                sosIndicator.setBackgroundResource(R.drawable.poi_orange_sos);
                sosIndicatorTitle.setTextColor(getResources().getColor(R.color.primaryColor));
            } else {
                sosIndicator.setBackgroundResource(R.drawable.poi_rouge_sos);
                sosIndicatorTitle.setTextColor(getResources().getColor(R.color.sos_second_base_color));
            }
        } else {
            // A locked position carries no accuracy, so the indicator keeps its previous state.
            gpsLocation = new double[]{savedLatitude, savedLongitude};
        }

        // Coordinates are shown with hemisphere letters; the share button parses them back from
        // these labels.
        Pair<String, String> latitudeLongitudeGps = getLatLngToDisplay(gpsLocation[0], gpsLocation[1]);
        gpsLatitude.setText("" + latitudeLongitudeGps.first);
        gpsLongitude.setText("" + latitudeLongitudeGps.second);
        sosWebViewContainer.setVisibility(View.VISIBLE);

        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_sos));

        if (!isButtonSosToolbarClicked) {
            sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_select_map));
            isButtonSosToolbarClicked = true;
        } else {
            sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_map));
            isButtonSosToolbarClicked = false;
        }
    }

    /**
     * Closes the SOS panel, resets its toolbar icon and brings the bottom bar to the front.
     */
    void onSosWebViewCloseBntClick() {
        sosWebViewContainer.setVisibility(View.GONE);
        sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_map));
        isButtonSosToolbarClicked = false;
        buttomLayout.bringToFront();
    }

    /**
     * Locking stores the current fix; unlocking lets the SOS panel take fresh fixes again.
     */
    void onBtnLockPositiontClick() {
        String[] content = getActivity().getResources().getStringArray(R.array.Verrouiller_ma_position);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(content[0], content[1], content[2]);
        if (isLocationSaved) {
            sosLockBtn.setText(getString(R.string.sos_lock_position));
            isLocationSaved = false;
        } else {
            double[] gpsLocation = MpGpsLocationHelper.getGPS(getActivity());
            savedLatitude = gpsLocation[0];
            savedLongitude = gpsLocation[1];

            sosLockBtn.setText(getString(R.string.sos_unlock_position));
            isLocationSaved = true;
        }
    }

    void onBtnSharePositionClick() {
        // send sms
        String[] content = getActivity().getResources().getStringArray(R.array.Envoyer_ma_position_par_SMS);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(content[0], content[1], content[2]);
        if (track != null) {
            // The first two characters of the displayed coordinate (N/S, E/W and a space) are
            // dropped, a south or west one giving the minus sign, and commas become dots; the
            // result is put into a map query URL.
            String longitude = (gpsLongitude.getText().toString().startsWith("W") ? "-" : "") + gpsLongitude.getText().toString().substring(2, gpsLongitude.getText().length()).replaceAll(",", ".");
            // For example, "S 33,868800" becomes "-33.868800", and "E 151,209300" stays positive
            // as "151.209300".
            String latitude = (gpsLatitude.getText().toString().startsWith("S") ? "-" : "") + gpsLatitude.getText().toString().substring(2, gpsLatitude.getText().length()).replaceAll(",", ".");

            String sosIndicatorMessage = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;

            String smsContent = getActivity().getResources().getString(R.string.sms_content_1) + " " + track.getName() + " "+ getActivity().getResources().getString(R.string.sms_content_3) + " "+ sosIndicatorMessage;

            MpSosUtils.sendSosMessage(getActivity(), smsContent);
        }
    }

    /**
     * Matches the country by its label of name and number, ignoring case, remembers its index for
     * the travel id and returns its number.
     */
    private String getEmergencyNumberByCountry(String currentCountry) {
        MpSosCountry selectedCountry = Linq.stream(countryList).where(c -> (c.getCountryName() + " " + c.getEmergencyNumber()).equalsIgnoreCase(currentCountry)).first();
        MpSOSManager.getINSTANCE(getContext()).saveIndexSosCountryInShared(countryList.indexOf(selectedCountry), track.getTravelId());
        return selectedCountry.getEmergencyNumber();

    }

    void onBtnCallClick() {
        // call the number
        String[] content = getActivity().getResources().getStringArray(R.array.Appeler_le_112);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(content[0], content[1], content[2]);
        // The call button reads the call label, a space and the number, so the number starts one
        // character after the label.
        callPartner(sosCallBtn.getText().toString().substring(getActivity().getString(R.string.sos_call_allibert).length() + 1));
    }

	/**
	 * Asks the host to clear the quiz result; every end-of-hike path calls it before going back.
	 */
	public void openTrackDetailFromMap(){
		if(mListener!=null)
			mListener.onFragmentMapClearResultQuizInteraction();
	}

	/**
	 * Stops speech and disables the menu view, marks the POI passed and refreshes the count. It
	 * then finds the gaming POI by id, closes a POI or image fragment still on top and asks the
	 * host to show the POI.
	 */
	public void showPoiDetails(int poiId,boolean isPoiDirection,boolean guideMeEnabled){
		if(progressionContainer.getVisibility()==View.VISIBLE){

		}
		Log.e("showPoiDetails","true");
       if(ttsManager!=null)
       ttsManager.shutDown();
		popupView.setEnabled(false);
		for(int i=0;i<poiList.size();i++){
			if(poiList.get(i).getIdPoi()==poiId){
				poiList.get(i).setPassed(true);
			}
		}
		if(poiListAdapter!=null)
		poiListAdapter.notifyDataSetChanged();
		int nbrOfCheckedPoi=0;
		if(poiList!=null){
			for(int i=0;i<poiList.size();i++){
				if(poiList.get(i).isPassed())
					nbrOfCheckedPoi++;
			}
		}
		if(poiList!=null)
			progressionPointsValues.setText(nbrOfCheckedPoi+"/"+poiList.size());
		else
			progressionPointsValues.setText("0/0");

		// Stays null when no gaming POI has that id, and is passed on as it is.
		MpPoiGaming mapDetailsPojo = null;
		String title="";
		if(track!=null){
			for(MpPoiGaming gaming:poiGamingList){
				if(gaming.getIdPoi()==poiId){
					mapDetailsPojo = gaming;
					title= gaming.getTitle();
                    break;
				}
			}
			if(MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName())
					||MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())){
				mListener.onFragmentMapClearViewInteraction(true);
			}

			String pictureUrl= MpTracksZippedFileHelper.getDataContentPath(track.getTravelId()
					, track.getReference(), "thumb_list.jpg");
			// The thumbnail path in the track's data folder is stored on the hike before the POI
			// fragment opens.
			track.setPictureUrl(pictureUrl);
			if(mListener!=null){
				mListener.displayMpGamingPoiFragment(mapDetailsPojo,track.getReference(),gamingHikeDifficulty,totalPoints,this.isAutocloseEnabled
						,isPoiDirection,guideMeEnabled);
			}
		}
	}

    /**
     * Follows the user only in orientation mode, turning to the bearing while keeping zoom and
     * tilt. The duration argument is maxZoom read as milliseconds, 20 ms with the default.
     */
    private void updateCamera(float bearing, LatLng latLng) {
		if(isSonsorActivate){
			if(mGoogleMap!=null){
				CameraPosition oldPos = mGoogleMap.getCameraPosition();
				if(latLng!=null){
					CameraPosition pos = CameraPosition.builder(oldPos).bearing(bearing).target(latLng).build();
					GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
						@Override
						public void onFinish() {
						}

						@Override
						public void onCancel() {
						}
					};
					mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos), (int) maxZoom, callback);
				}
			}
		}
    }

   	/**
   	 * Shows the direction dialog when the Google Maps app is installed; otherwise a dialog that
   	 * opens its store page.
   	 */
   	private void showGpsNavigationDialog(Double latt, Double lon) {
		if (isGoogleMapsInstalled()) {
			Log.i("isGoogleMapsInstalled", "true");
			FragmentManager manager = fragmentManager;
			MpGoogleDirectionDialogFragment fragment = new MpGoogleDirectionDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putDouble("lat", latt);
			bundle.putDouble("long", lon);
			fragment.setArguments(bundle);
			fragment.show(manager, "");
		} else {
			Log.i("isGoogleMapsInstalled", "false");

			new MaterialDialog.Builder(getActivity()).title(getActivity().getString(R.string.app_name))
					.content(getActivity().getString(R.string.install_google_map)).positiveText(R.string.ok)
					.onPositive(new MaterialDialog.SingleButtonCallback() {

						@Override
						public void onClick(MaterialDialog dialog, DialogAction which) {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.google.android.apps.maps"));
							getActivity().startActivity(intent);
							dialog.dismiss();
						}
					}).show();
		}
	}

   	/**
   	 * Measures every row unconstrained and sets the list height to their sum plus the dividers, so
   	 * 4 rows of 60 pixels with 2-pixel dividers give 246. The list then sits at full height inside
   	 * a scroll view. It also installs the row click handler.
   	 */
   	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		View view = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			view = listAdapter.getView(i, null, listView);
			view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
		listView.invalidate();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
				Log.e("onItemClick","true");
				// Row taps are ignored while a POI or full-image fragment is on top.
				if(!MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName())
						&&!MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())){
					final int indexOfThePoi=poiList.get(position).getIdPoi();
					poiList.get(position).setPassed(true);
					// Types 1, 4, 6 and 7 open their details with guide-me enabled; other types
					// open without it.
					if(poiList.get(position).getTypePoi()==1||poiList.get(position).getTypePoi()==4||poiList.get(position).getTypePoi()==6||poiList.get(position).getTypePoi()==7){
						if(poiList.get(position).getTypePoi()==1){
							String[] fifthStrings = getActivity().getResources().getStringArray(R.array.POI_Direction);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(fifthStrings[0],fifthStrings[1],fifthStrings[2]);
						}
						if(poiList.get(position).getTypePoi()==3){
							String[] fifthStrings = getActivity().getResources().getStringArray(R.array.POI_Histoire);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(fifthStrings[0],fifthStrings[1],fifthStrings[2]);
						}
						if(poiList.get(position).getTypePoi()==0){
							String[] thirdString = getActivity().getResources().getStringArray(R.array.POI_Nature);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(thirdString[0],thirdString[1],thirdString[2]);
						}
						if(poiList.get(position).getTypePoi()==4){
							String[] boosterString = getActivity().getResources().getStringArray(R.array.POI_Danger);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(boosterString[0],boosterString[1],boosterString[2]);
						}
						if(poiList.get(position).getTypePoi()==8){
							String[] thirdString = getActivity().getResources().getStringArray(R.array.POI_Panorama);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(thirdString[0],thirdString[1],thirdString[2]);
						}
						if(poiList.get(position).getTypePoi()==5){
							String[] thirdString = getActivity().getResources().getStringArray(R.array.POI_Infos_pratiques);
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(thirdString[0],thirdString[1],thirdString[2]);
						}
						showPoiDetails(indexOfThePoi,false,true);
						Log.e("isPoiDirection","true");
					}
					else{
						showPoiDetails(indexOfThePoi,false,false);
						Log.e("isPoiDirection","false");
					}
				}
			
			}
		});
	}

   	/**
   	 * Fills the progression panel: arrival clock time, kilometres left and done, and the quiz
   	 * result. The percentage is read back from the text progress label, so "25%" gives 25.
   	 */
   	private void updateMyprogress() {
		timeRested=minToHoursAndMinutes(remainigTime);
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressionArrivingTimeValue.setText(timeRested);
				progressionArrivingTimeValue.invalidate();
				progressionArrivingTimeValue.requestLayout();
			}
		});
   		String pourcentTextViewText=trackPourcentTextView.getText().toString();
		poucentProgress=pourcentTextViewText.replace("%", "").trim();

   		DecimalFormat df = new DecimalFormat("#0.0");
   		df.setRoundingMode(RoundingMode.DOWN);
		// Kilometres left: 12,400 m at 25 percent is 12.4 times 75 over 100, 9.3, shown as "9,3";
		// DOWN rounding cuts 3.19 to 3.1. A zero length leaves the label empty.
		if (track.getLengthInMetres() != 0) {
			double lenghtKm=((double)track.getLengthInMetres())/((double)1000);

			if(Integer.valueOf(poucentProgress)!=0){
   				lenghtKm=lenghtKm*(100-Integer.valueOf(poucentProgress))/100;
   			}
   			kmhikee=df.format(lenghtKm).replace(".", ",");

			// drop a trailing ",0" decimal part
			for(int i=0;i<kmhikee.length();i++){
   				if(kmhikee.charAt(i)==','){
   					if(kmhikee.substring(i+1,i+2).equals("0")){
   						kmhikee=kmhikee.substring(0,i);
   					}
   				}
   			}
		}

		else
			kmhikee="";
		if(kmhikee==null)
			kmhikee="0";
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressionKmRestantValue.setText(kmhikee);
				progressionKmRestantValue.invalidate();
				progressionKmRestantValue.requestLayout();
			}
		});
   		df = new DecimalFormat("#0.0");
   		df.setRoundingMode(RoundingMode.DOWN);
		// Kilometres done, in the same format: 12,400 m at 25 percent gives "3,1", and 0 percent
		// gives "0".
		if (track.getLengthInMetres() != 0) {
			double lengthKm = ((double)track.getLengthInMetres())/((double)1000);
			if(Integer.valueOf(poucentProgress)==0){
				lengthKm=0;
			}
			else{
				lengthKm=(lengthKm*Integer.valueOf(poucentProgress))/100;
			}
			kmhikeValue =df.format(lengthKm).replace(".", ",");

			for(int i=0;i<kmhikeValue.length();i++){
   				if(kmhikeValue.charAt(i)==','){
   					if(kmhikeValue.substring(i+1,i+2).equals("0")){
   						kmhikeValue=kmhikeValue.substring(0,i);
   					}
   				}
   			}
		}
		else {
			kmhikeValue="";
		}
		if(kmhikeValue==null) {
			kmhikeValue="0";
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressionKmHikeValue.setText(kmhikeValue);
				progressionKmHikeValue.invalidate();
				progressionKmHikeValue.requestLayout();
			}
		});
   		Log.e("updateMyprogress",kmhikee);
   		Log.e("updateMyprogress",kmhikeValue);
   		// The quiz label shows "-1" until updateQuizResult has run.
   		progressQuizzValueTextview.setText(resultatQuizzFinale+getActivity().getResources().getString(R.string.quizz_resultat));
	}

	/**
	 * Adds the minutes to the current time of day and wraps once past midnight: 22:50 plus 95
	 * minutes is 1,465 minutes, 24:25, shown as 0:25. Hours are not padded; minutes are.
	 */
	private String minToHoursAndMinutes(double minutes) {
        long millisecond = System.currentTimeMillis();
        String dateString = new SimpleDateFormat("hh:mm").format(millisecond);
		int currentDate = 0;
		int currentMinutes = 0;
		try {
			Calendar c = Calendar.getInstance();
			currentDate=c.get(Calendar.HOUR_OF_DAY);
			currentMinutes=c.get(Calendar.MINUTE);
		} catch (Exception e) {
		}
		int TotalMin=(int)(currentDate*60+currentMinutes+minutes);
		int totalH=TotalMin/60;
		int remainingMin=TotalMin-totalH*60;
		if (totalH>=24) {
			totalH=totalH-24;
		}
        return totalH + ":" + (remainingMin==0?"00":remainingMin<10?"0"+remainingMin:""+remainingMin);
    }

   	/**
   	 * Fills the partner panel for cell type 2, hiding each field that is null or empty, and wires
   	 * navigation, call, mail and website taps. A null partner closes the panel.
   	 */
   	private void showPartenerDetail(final MpPartners partner) {
		itemLayoutPartener.setVisibility(View.VISIBLE);
		if (partner != null) {
			if (partner.getCellType() == 2) {
				titledTxt.setText(partner.getName());
				titledTxt.setSelected(true);
				if (partner.getDescription() != null&&!partner.getDescription().equalsIgnoreCase("")) {
					descriptionTxt.setText(partner.getDescription());
					descriptionTxt.setSelected(true);
					descriptionTxt.setVisibility(View.VISIBLE);
				} else
					descriptionTxt.setVisibility(View.GONE);
				
				if (partner.getLatitude() != 0.0 && partner.getLongitude() != 0.0) {
					guideMeTxt.setVisibility(View.VISIBLE);
				} else
					guideMeTxt.setVisibility(View.GONE);
				
				addressTxt.setSelected(true);
				if (partner.getAddress() != null) {
					if (partner.getAddress().equalsIgnoreCase("")) {
						addressTxt.setVisibility(View.GONE);
						
					}
					else {
						addressTxt.setText(partner.getAddress());
						addressTxt.setVisibility(View.VISIBLE);
					}
				}
				else
					addressTxt.setVisibility(View.GONE);

				// Post code and city joined by a space, or the city alone; empty when the city is
				// missing.
				String subAdressText = "";
				if (partner.getCity() != null) {
					if (partner.getPostCode() != null) {
						subAdressText = partner.getPostCode() + " " + partner.getCity();
					} else
						subAdressText = partner.getCity();
				}
				subAddressTxt.setSelected(true);
				if (subAdressText != null) {
					if (subAdressText.equalsIgnoreCase("")) {
						subAddressTxt.setVisibility(View.GONE);
					}
					else
						subAddressTxt.setVisibility(View.VISIBLE);
					
					subAddressTxt.setText(subAdressText);
				} else
					subAddressTxt.setVisibility(View.GONE);
				
				if (partner.getPhone() != null) {
					if (partner.getPhone().equalsIgnoreCase("")) {
						numberPhoneTxt.setVisibility(View.GONE);
						
					} else{
						numberPhoneTxt.setVisibility(View.VISIBLE);
						numberPhoneTxt.setText(partner.getPhone());
					}
				} else
					numberPhoneTxt.setVisibility(View.GONE);
				
				if(partner.getEmail()!=null){
					if(partner.getEmail().equalsIgnoreCase("")){
						emailTxt.setVisibility(View.GONE);
					}
					else
						 emailTxt.setVisibility(View.VISIBLE);
				}
				else
					emailTxt.setVisibility(View.GONE);
				
				if(partner.getWebsite()!=null){
					if(partner.getWebsite().equalsIgnoreCase("")){
						webSiteTxt.setVisibility(View.GONE);
					}
					else
						webSiteTxt.setVisibility(View.VISIBLE);
				}
				else
					webSiteTxt.setVisibility(View.GONE);

				descriptionTxt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				guideMeTxt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showGpsNavigationDialogPartener(partner.getLatitude(), partner.getLongitude());

					}

					
				});
				
				numberPhoneTxt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						callPartner(partner.getPhone());
					}
				});
				
				emailTxt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						sendPartnerEmail(getActivity(), partner.getEmail());
					}
				});
				
				webSiteTxt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						openWebSite(partner.getWebsite());
					}
				});

			}
		} else
			itemLayoutPartener.setVisibility(View.GONE);
		
	}

	/**
	 * An address without "http" in it gets a scheme prefix before it is opened.
	 */
	public void openWebSite(String adresse){
		if(!adresse.contains("http"))
			adresse="http://"+adresse;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(adresse));
		getActivity().startActivity(i);
	}

    /**
     * Opens a mailto URI through a chooser titled Email.
     */
    public void sendPartnerEmail(Context context, String email){
        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto",email, null)), "Email"));
    }

    /**
     * Calls through the host; an exception from it shows an error toast.
     */
    public void callPartner(String num){
        try {
            if (mListener!=null){
                mListener.callPhone(num);
            }
        }catch (Exception e){
            Toast.makeText(getActivity(), getActivity().getString(R.string.error_call), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same choice as showGpsNavigationDialog, for the partner's coordinates.
     */
    private  void showGpsNavigationDialogPartener(Double lat,Double lng){

        // le comportement de boutton direction pour le partenaire
        if (this.isGoogleMapsInstalled()){
            FragmentManager fm = fragmentManager;
            MpGoogleDirectionDialogFragment alertDialog = new MpGoogleDirectionDialogFragment();
            Bundle args = new Bundle();
            args.putDouble("lat",lat);
            args.putDouble("long",lng);
            alertDialog.setArguments(args);
            alertDialog.show(fm,"");

        }else {
            MaterialDialog installGoogleMap = new MaterialDialog.Builder(getActivity())
                    .title(getActivity().getString(R.string.app_name))
                    .content(getActivity().getString(R.string.install_google_map))
                    .positiveText(R.string.ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            Intent googleMapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
                            getActivity().startActivity(googleMapIntent);
                            dialog.dismiss();
                        }
                    })
                    .show();

        }



    }

    /**
     * Looks up the Google Maps package; NameNotFoundException means it is not installed.
     */
    public boolean isGoogleMapsInstalled()
    {
        try
        {
            ApplicationInfo info = getActivity().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0 );
            Log.e("GoogleMaps",info.toString());
            return true;
        }
        catch(PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Builds a suggestion mail with the current coordinates and a hike link: public hikes link to
     * their description by reference, others to a general page. The second setType replaces the
     * first, so the type is plain text, and the HTML body goes in through Html.fromHtml.
     */
    private void suggestionHike(String emailto){

// for the gps google
        double[] coordinates = MpGpsLocationHelper.getGPS(getActivity());
        double latitude = coordinates[0];
        double longitude = coordinates[1];
        String Google_MAP = latitude + " , " + longitude;

        String linkName;
        if (track.getVisibility().equals("public")){
            linkName="http://www.trails.example/?page=hike_description"+"&hike="+track.getReference();
        }else {
            linkName="https://www.trails.example/parcours.html";
        }

        if (appName==null){
            appName="";
        }


        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");

        i.setType("text/plain");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra(Intent.EXTRA_EMAIL ,
                new String[] { emailto });

        String subject=getActivity().getResources().getString(R.string.suggession_label_title)+"\""+track.getName()+"\"";

        i.putExtra(Intent.EXTRA_SUBJECT,subject);
        String part1= "<p>"+getActivity().getResources().getString(R.string.suggession_labes_bonjour)+" <br><br></p>";
        String part2="<p>"+getActivity().getResources().getString(R.string.suggession_labes_voulez_vous)+" <br><br></p>";
        String part3="<p>"+getActivity().getResources().getString(R.string.suggession_labes_consener)+"<a href=\""+linkName+"\">"+"\""+track.getName()+"\""+"</a><br>";
        String part4=getActivity().getResources().getString(R.string.suggession_labes_position)+" : <a href=\"https://www.google.com/maps?q="+latitude+","+longitude+"\">"+"\""+Google_MAP+"\""+"</a></p><br>";
        String part5="<p><font color=\"#BFBFBF\"> "+getActivity().getResources().getString(R.string.suggession_labes_rediger)+" </font></p><br>";
        String part6="<p>"+appName+" "+getActivity().getResources().getString(R.string.suggession_labes_remercie)+"</p>";
        i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<html><body>" + part1+part2+part3+part4+part5+part6 + "</body></html>"));

        getActivity().startActivity(i);

    }

    /**
     * Band 1: unless muted, marks it running and the other two stopped; with shouldRepeat the
     * spoken alert starts.
     */
    private void updateAlertSound(boolean shouldRepeat) {
        if (!isWarningButtonClicked){
            isRunningThread=true;
            isRunningThreadLongDistance=false;
            isRunningThreadMiddleDistance=false;
        }
        if (shouldRepeat){
            startRepeatingTaskAlert();
        }

    }

    /**
     * Band 2, following the same pattern as updateAlertSound.
     */
    private void updateAlertSoundMiddleDistance(boolean shouldRepeat) {

        if (!isWarningButtonClicked){
            isRunningThreadLongDistance=false;
            isRunningThreadMiddleDistance=true;
            isRunningThread=false;
        }
        if (shouldRepeat){
            startRepeatingTaskAlertMiddleDistance();
        }

    }

    /**
     * Band 3, following the same pattern as updateAlertSound.
     */
    private void updateAlertSoundLongDistance(boolean shouldRepeat) {

        if (!isWarningButtonClicked){
            isRunningThreadLongDistance=true;
            isRunningThread=false;
            isRunningThreadMiddleDistance=false;
        }
        if (shouldRepeat){
            startRepeatingTaskAlertLongDistance();
        }
    }

    private void  updateProgressionAnimateView(int distanceColor,Drawable drawable){
        // A new infinite animator is started on every call. It runs from transparent to
        // distanceColor over 1000 ms and then reverses, so it pulses every 2 s. The previous one
        // is cancelled first.
        if (progressionAnimator != null) {
            progressionAnimator.cancel();
        }
        ValueAnimator colorAnim = ObjectAnimator.ofInt(relativeMap, "backgroundColor", getActivity().getResources().getColor(R.color.transparent),distanceColor);
        colorAnim.setDuration(1000);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatCount(ValueAnimator.INFINITE);
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.start();
        progressionAnimator = colorAnim;
        // The pulsing overlay shows only when alerts are not muted; the warning icon shows either
        // way.
        if (!isWarningButtonClicked){
            if (relativeMap!=null){
                relativeMap.setVisibility(View.VISIBLE);
            }
        }
        warningButton.setImageDrawable(drawable);
        warningButton.setVisibility(View.VISIBLE);
    }

    /**
     * Only one band's timer is meant to be live at a time, so the other two are cancelled first,
     * and so is this band's earlier timer.
     */
    private void startRepeatingTaskAlert(){
        if (timerTaskAlertLongDistance!=null){
            timerTaskAlertLongDistance.cancel();
        }
        if (timerTaskAlertMiddleDistance!=null){
            timerTaskAlertMiddleDistance.cancel();
        }
        if (timerTaskAlert!=null){
            timerTaskAlert.cancel();
        }
        timerTaskAlert=new Timer();
        // Speaks after 100 ms and then every 35 s on the timer's thread. Exceptions, for example
        // from getActivity after detach, are swallowed.
        timerTaskAlert.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                ttsManager.initQueue(getActivity().getResources().getString(R.string.out_of_trace_title)+distanceHorsTraceOne+getActivity().getResources().getString(R.string.metres));
                }catch (Exception e){
                }

            }
        }, 100, 35000);

    }

    private void startRepeatingTaskAlertMiddleDistance(){
        if (timerTaskAlert!=null){
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertLongDistance!=null){
            timerTaskAlertLongDistance.cancel();
        }
        if (timerTaskAlertMiddleDistance!=null){
            timerTaskAlertMiddleDistance.cancel();
        }
        timerTaskAlertMiddleDistance=new Timer();
        // Same schedule as the first band, announcing the second threshold.
        timerTaskAlertMiddleDistance.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    ttsManager.initQueue(getActivity().getResources().getString(R.string.out_of_trace_title) + distanceHorsTraceTwo + getActivity().getResources().getString(R.string.metres));
                }catch (Exception e){

                }

            }
        }, 100, 35000);

    }

    private void startRepeatingTaskAlertLongDistance(){
        if (timerTaskAlert!=null){
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertMiddleDistance!=null){
            timerTaskAlertMiddleDistance.cancel();
        }
        if (timerTaskAlertLongDistance!=null){
            timerTaskAlertLongDistance.cancel();
        }
        timerTaskAlertLongDistance=new Timer();
        // Same schedule, with a fixed message instead of a distance.
        timerTaskAlertLongDistance.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    ttsManager.initQueue(getActivity().getResources().getString(R.string.out_of_trace_three_title));
                }catch (Exception e){

                }

            }
        }, 100, 35000);

    }

    /**
     * The positive button says no and the negative says yes. Yes mutes: it hides the overlay,
     * raises all three running flags so onUpdateDistance does not restart them, and stops speech
     * and timers.
     */
    private void showDisableAlertDialog(){
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.title_sonore_map))
                .content(getString(R.string.disable_sonore_content_map))
                .cancelable(false)
                .positiveText(R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                    }
                })
                .negativeText(R.string.yes)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        isWarningButtonClicked=true;


                        if (relativeMap!=null){
                            if (relativeMap.getVisibility() == View.VISIBLE) {
                                relativeMap.setVisibility(View.GONE);
                            }
                        }
                        isRunningThreadLongDistance=true;
                        isRunningThread=true;
                        isRunningThreadMiddleDistance=true;
                        shutDownTts();


                    }
                })
                .show();
    }

    /**
     * Shuts speech down and cancels the three alert timers.
     */
    void shutDownTts(){
        ttsManager.shutDown();
        if (timerTaskAlert!=null){
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertMiddleDistance!=null){
            timerTaskAlertMiddleDistance.cancel();
        }
        if (timerTaskAlertLongDistance!=null){
            timerTaskAlertLongDistance.cancel();
        }
    }

    /**
     * The negative yes unmutes: it reinitialises speech and, from the last wrongDistance, restarts
     * that band's colour and voice alert. On the trace it cancels the timers.
     */
    private void showEnableAlertDialog(){
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.title_sonore_map))
                .content(getString(R.string.enable_sonore_content_map))
                .cancelable(false)
                .positiveText(R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeText(R.string.yes)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        isWarningButtonClicked=false;
                        if (ttsManager!=null){
                            ttsManager.init(getActivity());
                        }



                        try {
                            // With thresholds 40 and 70, a distance of 55 gives band 1 and 30
                            // gives band 0.
                            if (wrongDistance>=distanceHorsTraceOne && wrongDistance<=distanceHorsTraceTwo){
                                isWrongDistance=1;
                            }else if (wrongDistance>distanceHorsTraceTwo && wrongDistance<=(distanceHorsTraceOne+10)){
                                isWrongDistance=2;
                            }else if (wrongDistance>(distanceHorsTraceTwo+10)){
                                isWrongDistance=3;
                            }else if (wrongDistance<distanceHorsTraceOne){
                                isWrongDistance=0;
                            }

                            if (isWrongDistance==1){
                                updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color),getResources().getDrawable(R.drawable.icon_warning_orange));

                                // Lowering the flag first lets updateAlertSound start the timer.
                                isRunningThread=false;
                                if (!isRunningThread){
                                    updateAlertSound(true);
                                }
                            }
                            else if (isWrongDistance==2){
                                updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color),getResources().getDrawable(R.drawable.icon_warning_rouge));
                                isRunningThreadMiddleDistance=false;
                                if (!isRunningThreadMiddleDistance){
                                    updateAlertSoundMiddleDistance(true);
                                }

                            }
                            else if (isWrongDistance==3){
                                updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color),getResources().getDrawable(R.drawable.icon_warning_rouge));
                                isRunningThreadLongDistance=false;
                                if (!isRunningThreadLongDistance){
                                    updateAlertSoundLongDistance(true);
                                }
                            }
                            else {
                                if (timerTaskAlert!=null){
                                    timerTaskAlert.cancel();
                                }
                                if (timerTaskAlertLongDistance!=null){
                                    timerTaskAlertLongDistance.cancel();
                                }
                                if (timerTaskAlertMiddleDistance!=null){
                                    timerTaskAlertMiddleDistance.cancel();
                                }

                            }

                        }catch (Exception e){
                            Log.e("Exception",e.toString());
                        }


                    }
                })
                .show();

    }

// FOR THE COMPASS MAPS

    @Override
    public void onBearingChanged(double value) {

        // Keeps the bearing under 360, so 370 becomes 10. The camera turns only while tracking and
        // while the position is on screen.
        bearing=(float)(value%360);
        Log.e(TAG,"Compass ==> onBearingChanged ==> "+ bearing);
        if (isStartTraking){
            if (CheckVisibility(cureentLatLng)){
                // update the camera for the compass
                updateCamera(bearing,cureentLatLng);
            }
        }

    }

    /**
     * The recorder reports whether a sensor is available, which switches compass following on or
     * off.
     */
    @Override
    public void onSonsorDetected(boolean isDetected) {
        this.isSonsorActivate=isDetected;
    }

    /**
     * Appends the position and updates the SOS coordinate labels, posting the label change to the
     * UI thread.
     */
    @Override
    public void onLocationChanged(double lat, double lng) {
        LatLng latLngCurrentUserPosition = new LatLng(lat,lng);

        myWayPoints.add(latLngCurrentUserPosition);
        Pair latLng = getLatLngToDisplay(lat,lng);




        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gpsLatitude.setText(""+latLng.first);
                gpsLongitude.setText(""+latLng.second);
            }
        });


    }

    /**
     * Six decimals with US separators, then commas: (48.8566, -2.35) gives "N 48,856600" and "W
     * 2,350000". Zero counts as S or W, because only positive values get N or E.
     */
    private Pair<String,String>  getLatLngToDisplay(double lat, double lng){
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMinimumFractionDigits(6);
        nf.setMaximumFractionDigits(6);
        String long_direction = lng>0?"E":"W";
        String lat_direction = lat>0?"N":"S";
        String newLat = nf.format(Math.abs(lat));
        String newLng = String.format("%s %s", long_direction,nf.format(Math.abs(lng)));
        newLat = String.format("%s %s", lat_direction,newLat);
        newLat= newLat.replace(".",",");
        newLng=newLng.replace(".",",");

        return new Pair<>(newLat,newLng);
    }

    /**
     * Shows the quiz result area and reports the quiz screen view.
     */
    public void updateQuizLayout(){
        quizzLayout.setVisibility(View.VISIBLE);
        quizzResultLayout.setVisibility(View.VISIBLE);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_quizz_poi));

    }

    /**
     * Same pipeline as mapObservableGaming.
     */
    private void mapObservable(){
        Log.i("ObservableSDK","mapObservable");
        Observable.concat(getObservablePath(),getObservableVariant(),getObservablePoi(),getObservableService())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMapObserver());

    }

    /**
     * concat subscribes to each source after the previous one completes. The path therefore runs
     * before the variants, the POI markers use the start point and POI list it built, and the
     * service starts last. Each deferred body runs on an io thread and each code is handled on the
     * main thread; an error stops the rest.
     */
    private void mapObservableGaming(){

        Log.i("ObservableSDK","mapObservable");
        Observable.concat(getObservablePath(),getObservableVariant(),getObservablePoi(),getObservableService())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMapObserver());

    }

    /* ============================================= Draw Variant ============================================================ */

    // Draws the variants grouped by the POI they belong to
    private void drawVariantsPoints(List<MpVariantContent> listepoints) {
        Log.i("ObservableSDK","alltracepoints"+listepoints.size());
        // Kept for onUpdateProgressVariant, which filters it by reference.
        contentVariantList.addAll(listepoints);
        List<MpVariantContent> variantInOnePoi = new ArrayList<>();
        // One variant per distinct POI reference, each drawn on its own.
        List<String> distinctRefVariants=Linq.stream(listepoints)
                .select(s->s.getRefPoiVariante())
                .distinct()
                .toList();

        for (String pointRef :distinctRefVariants){
            Log.i("drawPoints","====>"+pointRef);
            variantInOnePoi = new ArrayList<>();
            variantInOnePoi = Linq.stream(listepoints)
                    .where(s->s.getRefPoiVariante().equalsIgnoreCase(pointRef))
                    .distinct()
                    .toList();
            drawVariant(variantInOnePoi);
        }
    }

    /**
     * Builds options only: one grey line, danger runs and arrows per variant, plus an arrival
     * marker when the last point's POI-active value is empty. Danger points at 0, 1, 2, 6 and 7
     * give a run 0 to 2, closed when 6 arrives, and a run 6 to 7 after the loop.
     */
    private void drawVariant(List<MpVariantContent> variantContentList) {
        List<LatLng> latLngList = new ArrayList<>();
        List<LatLng> latLngDangerList = new ArrayList<>();

        if (variantContentList != null && !variantContentList.isEmpty()){
            if (variantContentList.get(variantContentList.size() - 1).getPoiActive().equalsIgnoreCase("")){
                MpVariantContent variantStart = variantContentList.get(variantContentList.size() - 1);
                LatLng point = new LatLng(variantStart.getLatitude(), variantStart.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions().position(point)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.gaming_arrive)).anchor(0.3f, 0.9f).draggable(false).flat(false)
                        .zIndex(7.0f);
                lastMarkers.add(markerOptions);
            }
        }

        int startindex = 0;

        int h = 0;
        for (int i = 0; i < variantContentList.size(); i++) {
            MpVariantContent variantContent;
            MarkerOptions markerOptions;
            variantContent = variantContentList.get(i);
            LatLng point = new LatLng(variantContent.getLatitude(), variantContent.getLongitude());
            latLngList.add(point);

            builderToPolyline.include(point);
            markerOptions = new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_selected)).anchor(0.3f, 0.9f).draggable(false).flat(false)
                    .zIndex(7.0f);

            if (!variantContent.getDangerActive().equalsIgnoreCase("false")) {
                if (h == 0 || i - startindex <= 1) {

                    latLngDangerList.add(point);

                } else {
                    // a gap in the danger points closes the current danger line
                    PolylineOptions dangerOptions = new PolylineOptions();

                    dangerOptions.addAll(latLngDangerList).width(MpPixelUtil.dpToPx(getActivity(), 4)).zIndex(3).color(getActivity().getResources().getColor(R.color.far_from_trace_color));
                    dangerLineOptions.add(dangerOptions);


                    latLngDangerList = new ArrayList<>();

                    latLngDangerList.add(point);
                }
                startindex = i;
            }


            // The arrow step is the point count divided by 10 in integer arithmetic, at least 1.
            // With 45 points the step is 4, so arrows sit at 4, 8, up to 40: even, non-zero and
            // before the last point.
            if (i % Math.max(1, Math.round(variantContentList.size() / 10)) == 0 && i != 0 && i % 2 == 0 && i < variantContentList.size() - 1) {
                drawArrow(variantContent.getLatitude(), variantContent.getLongitude(), variantContent.getOrientation());
            }

            h++;
        }

        PolylineOptions lineOptions = new PolylineOptions();
        // Variant line at z-index 2; danger lines at z-index 3 draw over it.
        lineOptions.addAll(latLngList).width(MpPixelUtil.dpToPx(getActivity(), 4)).zIndex(2).color(getActivity().getResources().getColor(R.color.gps_label_color));
        variantLineOptions.add(lineOptions);



        PolylineOptions dangerLineOptions = new PolylineOptions();

        dangerLineOptions.addAll(latLngDangerList).width(MpPixelUtil.dpToPx(getActivity(), 4)).zIndex(3).color(getActivity().getResources().getColor(R.color.far_from_trace_color));
        this.dangerLineOptions.add(dangerLineOptions);

    }

    /**
     * Emits 1, for which onNextMapObserver has no case.
     */
    Observable<Integer> getObservableVariant() {
        return Observable.defer(new Callable<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() throws Exception {
                List<MpVariantContent> variantContentList = MpMapDetailsManager.getInstance().getVariantList();
                drawVariantsPoints(variantContentList);
                return Observable.just(1);
            }
        });
    }

    /**
     * Emits 0 after appending the trace and building the route, the danger runs and the POI lists.
     * The POI source depends on startPoint and currentPoiList being set here.
     */
    Observable<Integer> getObservablePath() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer> call() throws Exception {
                alltracepoints.addAll(MpMapDetailsManager.getInstance(getActivity(), false).getmTracePathPoints());
                Log.i("ObservableSDK", "alltracepoints" + alltracepoints.size());

                if (alltracepoints != null && !alltracepoints.isEmpty()) {
                    for (MpPoiGaming poiGaming : mPoiGamingList) {
                        if (poiGaming.getTypePoi() == 9) {
                            startPoint = new LatLng(poiGaming.getLatitude(), poiGaming.getLongitude());
                            poiGamingStart = poiGaming;
                            break;
                        }
                    }


                    // only the first poi is checked here
                    Iterator<MpPoiGaming> iterator = mPoiGamingList.iterator();
                    if (iterator.hasNext()) {
                        MpPoiGaming poiGaming = iterator.next();
                        if (poiGaming.getTypePoi() == 9) {
                            lastPoint = new LatLng(poiGaming.getLatitude(), poiGaming.getLongitude());
                        }
                    }


                    int startindex = 0;
                    for (int i = 0; i < alltracepoints.size(); i++) {

                        LatLng point = new LatLng(alltracepoints.get(i).getLatitude(), alltracepoints.get(i).getLongitude());
                        MarkerOptions markerOptions = new MarkerOptions().position(point)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin)).anchor(0.3f, 0.9f).draggable(false).flat(false)
                                .zIndex(7.0f);
                        // The difficult level gets no route line, only the danger runs and
                        // markers.
                        if (!gamingHikeDifficulty.equals("difficult")) {
                            latLngListTracage.add(point);
                        }
                        builderToPolyline.include(point);
                        Log.i("dangerWayPoints", "latLngListTracage");
                        // Same gap rule as drawVariant, but while startindex is still 0 before the
                        // first danger point, that point always joins the current run.
                        if (alltracepoints.get(i).getDangerActive() != null && !alltracepoints.get(i).getDangerActive().isEmpty() && !alltracepoints.get(i).getDangerActive().equals("false")) {
                            if (startindex == 0 || i - startindex <= 1) {

                                dangerWayPoints.add(point);
                            } else {
                                // a gap in the danger points closes the current danger line
                                PolylineOptions dangerPolyline = new PolylineOptions();

                                dangerPolyline.addAll(dangerWayPoints);
                                dangerLineOptions.add(dangerPolyline);
                                dangerWayPoints = new ArrayList<>();

                                dangerWayPoints.add(point);
                            }
                            startindex = i;
                        }
                    }
                }

                // The last open run is closed here.
                PolylineOptions dangerLine = new PolylineOptions();

                dangerLine.addAll(dangerWayPoints).width(7).zIndex(3).color(getActivity().getResources().getColor(R.color.far_from_trace_color));
                dangerLineOptions.add(dangerLine);

                // This runs before the variant source, so the width and colour apply to the
                // route's danger runs. Variant runs added later keep their own 4 dp width.
                if(dangerLineOptions != null && !dangerLineOptions.isEmpty()){
                    for (PolylineOptions polylineOptions : dangerLineOptions) {

                        polylineOptions.width(7).zIndex(3).color(getActivity().getResources().getColor(R.color.far_from_trace_color));

                    }
                }

                blackLineOptions.addAll(latLngListTracage).width(MpPixelUtil.dpToPx(getActivity(), 4)).zIndex(2).color(getActivity().getResources().getColor(R.color.sdk_trace_color));


                poiGamingList.addAll(MpMapDetailsManager.getInstance(getActivity(), false).getPoiGamingList());
                // poiList keeps growing across level loads, while currentPoiList is replaced with
                // the current level's POIs.
                poiList.addAll(convertFromPoiGamingList(GamingManger.getInstance().getCurrentmGamingLevel().getmPoiGamingList()));
                currentPoiList = convertFromPoiGamingList(GamingManger.getInstance().getCurrentmGamingLevel().getmPoiGamingList());
                return Observable.just(0);
            }
        });
    }

    /**
     * Emits 2, so initMarkers adds the markers on the main thread. The bitmaps, including Glide's
     * blocking loads, are prepared here on the io thread.
     */
    Observable<Integer> getObservablePoi() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer> call() throws Exception {
                generatePoiMarkers();
                generatePartnerMarkers();
                return Observable.just(2);
            }
        });
    }

    /**
     * Starts the recording service for the track reference and emits 3, which fits the camera to
     * the collected bounds.
     */
    Observable<Integer> getObservableService() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer> call() throws Exception {
                MpTraceRecorderManager.getInstance().startTrakingService(getActivity(), track.getReference());
                return Observable.just(3);
            }
        });
    }

    /**
     * Emissions are acted on through onNextMapObserver; completion or an error hides the progress.
     */
    private Observer<Integer> getMapObserver() {
        return new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer integer) {
                Log.i("ObservableSDK", "generate Path ==  onNext====>" + integer);
                onNextMapObserver(integer);
            }

            @Override
            public void onError(Throwable e) {
                Log.i("ObservableSDK", "generate Path ==  onError====>" + e.getMessage());
                if (null != mListener)
                    mListener.hideProgress();
            }

            @Override
            public void onComplete() {
                Log.i("ObservableSDK", "generate Path Path ==  onComplete====>");
                if (null != mListener)
                    mListener.hideProgress();

            }
        };
    }

    /**
     * 0 binds and sizes the POI list, 2 draws every built line and marker, 3 fits the camera; 1
     * has no case.
     */
    private void onNextMapObserver(Integer integer) {
        switch (integer) {
            case 0:
                if (poiList != null) {
                    poiListAdapter = new MpPoiListAdapter(getActivity(), poiList);

                    poiListView.setAdapter(poiListAdapter);
                    setListViewHeightBasedOnChildren(poiListView);

                }
                if (mListener != null)
                    mListener.onFragmentMapSendTrackInteraction(poiList);
                break;
            case 2:
                initMarkers();
                break;

            case 3:
                if (builderToPolyline != null){
                    mapBounds = builderToPolyline.build();

                }
                moveToBounds();
                break;
        }
    }

    /**
     * 25 dp arrow bitmap rotated by the orientation in degrees, flat and centred, at z-index 4
     * below the POI markers.
     */
    public void drawArrow(double latloDouble, double lngDouble, double orientation) {
        Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.arrow_navigation_map);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) orientation);


        LatLng point = new LatLng(latloDouble, lngDouble);
        bm = Bitmap.createScaledBitmap(bm, MpPixelUtil.dpToPx(getActivity(), 25), MpPixelUtil.dpToPx(getActivity(), 25), true);

        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

        Drawable d = new BitmapDrawable(mContext.getResources(), bm);
        MarkerOptions mMarker = new MarkerOptions().position(point).icon(BitmapDescriptorFactory
                .fromBitmap(((BitmapDrawable) d).getBitmap())).flat(true).anchor(0.5f, 0.5f).zIndex(4f);
        arrowsList.add(mMarker);
    }

    /**
     * Same arrow as drawArrow, taking its position and orientation from a trace point and filling
     * arrowsDangerList.
     */
    public void drawarrowDanger(MpGpxPoint point) {
        Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.arrow_navigation_map);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) point.getOrientation());


        LatLng mPoint = new LatLng(point.getLatitude(), point.getLongitude());
        bm = Bitmap.createScaledBitmap(bm, MpPixelUtil.dpToPx(getActivity(), 25), MpPixelUtil.dpToPx(getActivity(), 25), true);

        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

        Drawable d = new BitmapDrawable(mContext.getResources(), bm);
        MarkerOptions mMarker = new MarkerOptions().position(mPoint).icon(BitmapDescriptorFactory
                .fromBitmap(((BitmapDrawable) d).getBitmap())).flat(true).anchor(0.5f, 0.5f).zIndex(4f);

        arrowsDangerList.add(mMarker);
    }

    /**
     * Start marker plus one marker per current POI. Types 6, 7 and 1 get direction icons and
     * flags, type 10 the arrival icon, and 11 to 13 a pin numbered with the level plus one, so
     * level 2 shows 3. Other types keep the default marker.
     */
    private void generatePoiMarkers() {
        startMarker = new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.depart1)).anchor(0.3f, 0.9f).draggable(false).flat(false)
                .zIndex(7.0f);

        Log.i("ObservableSDK", "alltracepoints" + currentPoiList.size());
        int currentGaminglevel = GamingManger.getInstance().getmCurrentLevel();
        int i = -1;
        int quizzNumer = currentGaminglevel + 1;
        for (MpPoiList poiGaming : currentPoiList) {
            i = i + 1;

            Log.e(TAG, "generatePoiMarkers : " + i + "/" + poiGaming.toString());

            MpCustomMarker customMarker = new MpCustomMarker();
            customMarker.setMtitle(poiGaming.getTitle());
            customMarker.setPoiId(poiGaming.getIdPoi());

            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(poiGaming.getLatitude(), poiGaming.getLongitude()));
            int typepoi = poiGaming.getTypePoi();
            switch (typepoi) {
                case 6:
                    customMarker.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_variant));
                    break;

                case 7:
                    customMarker.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.junction_icon));
                    break;

                case 1:
                    customMarker.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_rond));
                    break;

                case 10:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.gaming_arrive));
                    break;

                case 11:
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(makeBitmap(Integer.toString(quizzNumer), mContext)));
                    break;

                case 12:
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(makeBitmap(Integer.toString(quizzNumer), mContext)));
                    break;

                case 13:
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(makeBitmap(Integer.toString(quizzNumer), mContext)));

                    break;
                default:
                    break;
            }

            customMarker.setMarkerOptions(markerOptions);
            allMarkers.add(customMarker);
        }
    }

    /**
     * Draws the number in black, centred horizontally, on a mutable copy of the quiz pin. The
     * baseline is the text height plus dpToPx(15) for "10" and dpToPx(13) for other numbers.
     */
    private Bitmap makeBitmap(String text, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_quizz_gaming)
                .copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(context.getResources().getColor(R.color.black)); // Text Color
        paint.setTextSize(18 * scale); // Text Size

        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);
        paint.setTextAlign(Paint.Align.CENTER);

        if (text.equalsIgnoreCase("1")) {
            paint.setTextSize(18 * scale);
            canvas.drawText(text, canvas.getWidth() / 2, textRect.height() + dpToPx(context, 13), paint);
        }

        if (text.equalsIgnoreCase("10")) {
            canvas.drawText(text, (canvas.getWidth() / 2), textRect.height() + dpToPx(context, 15), paint);
        } else if (text.startsWith("1"))
            canvas.drawText(text, (canvas.getWidth() / 2), textRect.height() + dpToPx(context, 13), paint);
        else {
            canvas.drawText(text, (canvas.getWidth() / 2), textRect.height() + dpToPx(context, 13), paint);
        }

        return bmp;
    }

    /**
     * Horizontal pixels per inch divided by 160, so 320 xdpi gives 2.
     */
    private float getPixelScaleFactor(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Rounded, so dpToPx(13) gives 26 at 320 xdpi.
     */
    public int dpToPx(Context context, int dp) {
        return Math.round(dp * getPixelScaleFactor(context));
    }

    /**
     * The recorder reports the start position and heading. The start panel shows the start POI's
     * title and contents, and its button stops media, moves the camera there and starts tracking.
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public void onStartTraking(double startedLat, double startedLong, float seekArc) {
        Log.e(TAG, "onStartTraking ===> orientation ==> " + seekArc);
        gamingQuizzBeginningTitle.setText(poiGamingStart.getTitle());
        gamingQuizzBeginningTitle.setSelected(true);
        List<MpContentPoi> listMpContentPoi = poiGamingStart.getListMpContentPoi();
        startLayout.setVisibility(View.VISIBLE);
        startLayout.bringToFront();
        if (listMpContentPoi != null && !listMpContentPoi.isEmpty()) {
            mpContentStartPoiAdapter = new MpContentPoiAdapter(getActivity(), track.getReference(), listMpContentPoi, null, 9);
            mpContentStartPoiAdapter.setVideoPlayerInteraction(this);
            beginningRecycle.setAdapter(mpContentStartPoiAdapter);
            mpContentStartPoiAdapter.notifyDataSetChanged();
            initRecycle();
            beginningRecycle.setVisibility(View.VISIBLE);
            beginningRecycle.smoothScrollToPosition(0);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAudioOrVideo();
                cureentLatLng = new LatLng(startedLat, startedLong);
                isHorsTraking = false;
                // Without compass following, the camera first animates to the reported heading and
                // then jumps to the start at maxZoom; with compass following it only jumps.
                if (!isSonsorActivate) {
                    if (cureentLatLng != null) {
                        CameraPosition position = CameraPosition.builder(
                                mGoogleMap.getCameraPosition())
                                .bearing(seekArc)
                                .target(cureentLatLng)
                                .build();
                        mGoogleMap.animateCamera(
                                CameraUpdateFactory.newCameraPosition(position)
                        );
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));
                    }

                } else {
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));
                }

                Log.e(TAG, "Started LatLng=====> " + cureentLatLng.toString());
                startLayout.setVisibility(View.GONE);
                starTraking();
            }

        });

    }

    /**
     * Starts the duration countdown, clears any out-of-trace state and switches orientation mode
     * on.
     */
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    private void starTraking() {
        final String[] analyticsProgression = getActivity().getResources().getStringArray(R.array.Progression);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(analyticsProgression[0], analyticsProgression[1],
                analyticsProgression[2] + "Progression 0-25%");


        final long trackDuration = track.getDurationInMinutes() * 60 * 1000;
        countDownTrackTimer = new CountDownTimer(trackDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long progress = millisUntilFinished / 1000;
                // Counted in whole seconds: 3,600,000 ms total with 3,599,400 left gives 3,599 s
                // left and 1,000 ms elapsed.
                countDownElapsedTime = trackDuration - (progress * 1000);
                negative_value.setVisibility(View.INVISIBLE);
                String time = changeMilliSecondstoTimeString(millisUntilFinished);
                progressionTimeElapsedValue.setText(time);
                // The five-minute warning comes at the tick with exactly 300 s left, unless the
                // end has been reached.
                if (progress == 300 && !isEndOfHikeReached) {
                    showAlert(getActivity().getResources().getString(R.string.remaining_time), progress);
                }
            }

            @Override
            public void onFinish() {
                // When time runs out before the end, the time-exceeded alert, passed 0, lets the
                // user start the overtime chronometer.
                if (!isEndOfHikeReached) {
                    istimeExceeded = true;
                    showAlert(getActivity().getResources().getString(R.string.exceeded_time), 0);
                    countDownElapsedTime = trackDuration;
                    cancel();
                }
            }
        };

        countDownTrackTimer.start();

        final String[] analytics = getActivity().getResources().getStringArray(R.array.Lancement_du_Guidage);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(analytics[0], analytics[1],
                analytics[2]);
        if (mListener != null) mListener.hideProgress();
        isStartTraking = true;
        mapToolbarIcon.setEnabled(true);

        relativeMap.setVisibility(View.GONE);
        warningButton.setVisibility(View.GONE);
        isRunningThread = false;
        isRunningThreadLongDistance = false;
        isRunningThreadMiddleDistance = false;
        if (timerTaskAlert != null)
            timerTaskAlert.cancel();
        if (timerTaskAlertLongDistance != null)
            timerTaskAlertLongDistance.cancel();
        if (timerTaskAlertMiddleDistance != null)
            timerTaskAlertMiddleDistance.cancel();
        // activer l 'icon d'orientation
        isOrientationActivated = true;
        mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map_select);

    }

    /**
     * Draws the walked part of a variant: its points filtered by reference, up to currentIndice
     * inclusive, so index 4 draws the first five. An index past the end draws nothing.
     */
    @Override
    public void onUpdateProgressVariant(String refPoiVariante, int currentIndice, float azimuth) {
        if (refPoiVariante == null) return;

        Log.i("onUpdateProgressVariant", "====>  " + currentIndice);
        removeAllLineOutOfTrace();
        checkIsStartTracking();
        stopAlertOutOfTrace();
        List<MpVariantContent> subList = new ArrayList<>();
        List<MpVariantContent> result = Linq.stream(contentVariantList).where(mpVariantContent -> mpVariantContent.getRefPoiVariante().equalsIgnoreCase(refPoiVariante)).distinct().toList();

        if (result != null && !result.isEmpty() && result.size() > currentIndice) {
            subList = result.subList(0, currentIndice + 1);
            drawUpdateProgressVariant(subList, azimuth);
            return;
        }

    }

    private void drawUpdateProgressVariant(List<MpVariantContent> subList, float azimuth) {
        // Returns early only when the map exists and both location permissions are missing.
        if (mGoogleMap != null && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        List<LatLng> points = new ArrayList<>();
        for (MpVariantContent mpContent : subList
        ) {
            points.add(new LatLng(mpContent.getLatitude(), mpContent.getLongitude()));
        }

        if (!points.isEmpty()) {
            // The last point becomes the position marker and the camera target.
            cureentLatLng = points.get(points.size() - 1);
            setMarkerPosition(cureentLatLng, azimuth);
            setCameraPosition(cureentLatLng);
        }
        setSensorActivate();

        PolylineOptions polylineOptions = new PolylineOptions();

        polylineOptions.addAll(points)
                .width(MpPixelUtil.dpToPx(getActivity(), 4))
                .zIndex(5)
                .color(getActivity().getResources().getColor(R.color.sdk_walking_trace_variante_color));
        // Variant progress at z-index 5, above the route and danger lines.
        if (mGoogleMap != null) mGoogleMap.addPolyline(polylineOptions);


    }

    /**
     * True only when the map exists and the point lies in the visible region.
     */
    private boolean CheckVisibility(LatLng latLng) {
        return mGoogleMap != null && mGoogleMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng);
    }

    /**
     * The first update after the start or after a wrong-way jump zooms to maxZoom. Later updates
     * recentre at the current zoom only while the point is visible, and each re-arms the wrong-way
     * zoom.
     */
    private void setCameraPosition(LatLng latLng) {
        if (latLng != null && needZoomUpdateProgress) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, maxZoom));
            needZoomUpdateProgress = false;
        } else if (CheckVisibility(latLng)) {// --> si le point est visible on va appliquer le zoom courant de la map
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mGoogleMap.getCameraPosition().zoom));
        }
        needZoomWarningProgress = true;
    }

    /**
     * Flat user marker rotated to the azimuth, at z-index 8 above every line and POI marker.
     */
    private void setMarkerPosition(LatLng latLng, float azimuth) {

        if (tunnelPositionMarker != null)
            tunnelPositionMarker.remove();
        tunnelPositionMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .rotation(azimuth)
                .zIndex(8)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.position_utilisateur2))
                .flat(true)
                .draggable(true));

    }

    /**
     * The return only leaves this method; callers continue either way.
     */
    private void checkIsStartTracking() {

        if (!isStartTraking) {
            Log.e(TAG, "Started");
            return;
        }
    }

    /**
     * Drops the current segment's points and removes every wrong-way polyline, as the user is back
     * on the trace.
     */
    private void removeAllLineOutOfTrace() {

        correctWayPoints.clear();
        isHorsTraking = false;
        if (mHashMap != null && wrongLines != null) {
            for (Polyline pl : wrongLines
            ) {
                mHashMap.get(pl.getId()).remove();
            }
        }
    }

    /**
     * Clears the band, the mute flag, the overlay, the icon, the running flags and the timers, so
     * returning to the trace also ends muting.
     */
    private void stopAlertOutOfTrace() {

        isWrongDistance = 0;
        isWarningButtonClicked = false;
        relativeMap.setVisibility(View.GONE);
        warningButton.setVisibility(View.GONE);
        isRunningThreadLongDistance = false;
        isRunningThreadMiddleDistance = false;
        isRunningThread = false;
        if (timerTaskAlert != null) timerTaskAlert.cancel();
        if (timerTaskAlertMiddleDistance != null) timerTaskAlertMiddleDistance.cancel();
        if (timerTaskAlertLongDistance != null) timerTaskAlertLongDistance.cancel();
    }

    /**
     * In orientation mode, turns compass following back on after it was off.
     */
    private void setSensorActivate() {
        if (isOrientationActivated && !isSonsorActivate) {
            isSonsorActivate = true;
        }
    }

    /**
     * Builds markers by type for the first two POIs of the full gaming list, so the list needs at
     * least two entries.
     */
    private void initPoiMarkers() {
        allMarkers.clear();
        startMarker = new MarkerOptions()
                .position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.depart1))
                .anchor(0.3f, 0.9f);


        startMarker = startMarker
                .draggable(false)
                .flat(false)
                .zIndex(7.0f);


        ArrayList<MpPoiList> list = convertFromPoiGamingList(mPoiGamingList);

        // only the first two POIs get a marker
        for (int i = 0; i < 2; i++) {
            MpCustomMarker markerOption = new MpCustomMarker();
            // ajoue du titre
            markerOption.setMtitle(list.get(i).getTitle());
            markerOption.setPoiId(list.get(i).getIdPoi());

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));

            switch (list.get(i).getTypePoi()) {

                case 3:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_patrimoine_transparent));
                    break;
                case 0:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_nature_transparent));
                    break;
                case 5:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_divers_transparent));
                    break;
                case 8:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_360_transparent));
                    break;
                case 2:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_vue_trasparent));
                    break;
                case 4:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_info2));
                    markerOption.setIsDirectionMarker(true);
                    break;
                case 1:
                    markerOption.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_rond));
                    break;
                case 6:
                    markerOption.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_variant));
                    break;
                case 7:
                    markerOption.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.junction_icon));
                    break;

            }
            markerOption.setMarkerOptions(markerOptions);
            allMarkers.add(markerOption);
        }


    }

    /**
     * Partners with cell type 2 and non-zero coordinates get a marker: their pinned picture scaled
     * to 38 by 47 dp, or the default pin when there is none or it cannot be loaded.
     */
    private void generatePartnerMarkers() {
        allMarkersPartner.clear();
        for (MpPartners partner : track.getPartnersList()
        ) {
            if (partner.getCellType() == 2)
                if (partner.getLongitude() != 0 && partner.getLatitude() != 0) {
                    Log.e(TAG, partner.toString());
                    MarkerOptions markerOption = new MarkerOptions()
                            .position(new LatLng(partner.getLatitude(), partner.getLongitude()));
                    MpCustomMarker mpCustomMarker = new MpCustomMarker();
                    mpCustomMarker.setMarkerOptions(markerOption);
                    mpCustomMarker.setPoiId(partner.getId());
                    mpCustomMarker.setMtitle(partner.getName());
                    if (partner.getPicturePinnedFromId() == null || partner.getPicturePinnedFromId().equalsIgnoreCase("")) {
                        mpCustomMarker.getMarkerOptions()
                                .zIndex(7.0f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_partner));
                    } else {
                        if (loadBitmap(partner.getPicturePinnedFromId()) != null) {
                            Bitmap bitmap = Bitmap.createScaledBitmap(loadBitmap(partner.getPicturePinnedFromId()), MpPixelUtil.dpToPx(getActivity(), 38), MpPixelUtil.dpToPx(getActivity(), 47), false);

                            mpCustomMarker.getMarkerOptions()
                                    .zIndex(7.0f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

                        } else {
                            mpCustomMarker.getMarkerOptions()
                                    .zIndex(7.0f)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_partner));
                        }
                    }
                    mpCustomMarker.setPartenerMarker(true);
                    mpCustomMarker.setPartner(partner);
                    allMarkersPartner.add(mpCustomMarker);
                }


        }


    }

    /**
     * Blocking Glide load of the partner icon from the track's icon folder at 38 by 47 dp; null
     * when the file is missing or loading fails. Glide's get cannot run on the main thread, so
     * this runs inside the POI source.
     */
    private Bitmap loadBitmap(String logo) {
        Bitmap myBitmap = null;
        try {
            File imgFile = new File(MpTracksZippedFileHelper.getIconUrL(track.getTravelId(), track.getReference()) + logo);
            if (imgFile.exists()) {
                myBitmap = Glide.with(getActivity()).load(imgFile)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_pin_partner)
                        .into(MpPixelUtil.dpToPx(getActivity(), 38), MpPixelUtil.dpToPx(getActivity(), 47))
                        .get();

            }
        } catch (InterruptedException | ExecutionException e) {
            Log.e(TAG, "loadBitmap=====> " + e.getMessage());
        }
        return myBitmap;
    }

    /**
     * On-trace update: moves the position marker, extends the walked line, updates the progress
     * bar and panel, and clears wrong-way lines and alerts.
     */
    @Override
    public void onUpdateProgress(int position, int index, double latitude, double longitude, float bearing, float speed, float neddle) {
        if (mapToolbarIcon != null)
            mapToolbarIcon.setVisibility(View.VISIBLE);
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        removeAllLineOutOfTrace();
        checkIsStartTracking();

        cureentLatLng = new LatLng(latitude, longitude) ;

        setSensorActivate();

        currentPosition = position;
        setTrackProgressPourcent(position);
        updateMyprogress();
        stopAlertOutOfTrace();

        LatLng endLatLng = new LatLng(latitude, longitude);

        newcorrectposition = oldcorrectposition;

        boolean isFound = false;

        // The reported position is matched to trace points by exact latitude and longitude;
        // without a match only the progress and the alerts update.
        if (alltracepoints != null) {
            for (MpGpxPoint p : alltracepoints) {
                if (p.getLongitude() == endLatLng.longitude && p.getLatitude() == endLatLng.latitude) {
                    newcorrectposition = alltracepoints.indexOf(p);
                    oldcorrectposition = newcorrectposition;
                    isFound = true;
                }
            }
        }else{
            return;
        }

        if (isFound) {
            // Appends trace points from traceFromPosition to the match inclusive, so from 10 to a
            // match at 14 adds five points, and the next update starts at 14.
            for (int i = traceFromPosition; i <= newcorrectposition; i++) {
                LatLng myLatTemp = new LatLng(alltracepoints.get(i).getLatitude(),
                        alltracepoints.get(i).getLongitude());
                correctWayPoints.add(myLatTemp);
            }
            traceFromPosition = newcorrectposition;

            if (!correctWayPoints.isEmpty()) {
                setMarkerPosition(correctWayPoints.get(correctWayPoints.size() - 1), neddle);
            }

            correctLineOptions = new PolylineOptions()
                    .width(MpPixelUtil.dpToPx(getActivity(), 4))
                    .zIndex(5)
                    .color(getResources().getColor(R.color.path_paint_color))
                    .geodesic(true);

            for (int z = 0; z < correctWayPoints.size(); z++) {
                LatLng point = correctWayPoints.get(z);
                correctLineOptions.add(point);
            }

            // A new polyline is added for each segment; earlier segments stay on the map.
            correctLine = mGoogleMap.addPolyline(correctLineOptions);
            Log.e(TAG, "isSonsorActivate ==========> onUpdateProgress " + isSonsorActivate);

            setCameraPosition(cureentLatLng);

        }


    }

    /**
     * The last point of the list is the current position, and a dot marker replaces the position
     * marker.
     */
    @Override
    public void onWrongWayDetected(ArrayList<LatLng> tracks) {
        cureentLatLng = tracks.get(tracks.size()-1);
        isHorsTraking = true;

        // Replace the wrong-way points with the new ones
        onWrongWayPoints.clear();

        if (tunnelPositionMarker != null) {
            tunnelPositionMarker.remove();
        }

        for (LatLng position : tracks) {
            onWrongWayPoints.add(position);
        }

        // The marker is added only while the fragment is attached; the rest continues either way.
        if (isAdded()) {
            //add a marker
            tunnelPositionMarker = mGoogleMap.addMarker(
                    new MarkerOptions()
                            .position(cureentLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.tracking_dot2))
                            .flat(true)
                            .anchor(0.5f, 0.5f)  // Anchors the marker on the center of the sprite
                            .zIndex(8)
                            .draggable(true)

            );

        }


        // Easy and medium draw the wrong-way line in red from the fifth point on, so a seven-point
        // list draws points 4 to 6.
        if (gamingHikeDifficulty.equals("easy") || gamingHikeDifficulty.equalsIgnoreCase("medium")) {

            wrongLineOptions = new PolylineOptions()
                    .width(MpPixelUtil.dpToPx(getActivity(), 4))
                    .zIndex(6)
                    .color(getResources().getColor(R.color.far_from_trace_color))
                    .geodesic(true);

            // The wrong-way line starts from the fifth point
            for (int z = 4; z < onWrongWayPoints.size(); z++) {
                LatLng point = onWrongWayPoints.get(z);
                wrongLineOptions.add(point);
            }

            Polyline polyline = mGoogleMap.addPolyline(wrongLineOptions);

            // Indexed by id so that removeAllLineOutOfTrace can find and remove each line later.
            mHashMap.put(polyline.getId(),polyline);
            wrongLines.add(polyline);

        }

        // Zooms once per wrong-way episode, then re-arms the on-trace zoom.
        if (needZoomWarningProgress) {
            if (cureentLatLng != null) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));
                needZoomWarningProgress = false;
            }
        }
        needZoomUpdateProgress = true;
    }

    @Override
    public void onOutOfTraceDetected() {
        outOftraceDetectedBefore = true;
    }

    /**
     * Only easy and medium use distance alerts, and a first threshold of 0 switches them off.
     */
    @Override
    public void onUpdateDistance(double distance) {

        if (gamingHikeDifficulty.equals("easy" )|| gamingHikeDifficulty.equalsIgnoreCase("medium")) {
            Log.i("onUpdateDistance", " distance === > " + distance);
            Log.i("onUpdateDistance", " wrongDistance === > " + wrongDistance + "distanceHorsTraceOne " + distanceHorsTraceOne + "distanceHorsTraceTwo => " + distanceHorsTraceTwo);
            if (distanceHorsTraceOne == 0) {
                stopAlertOutOfTrace();
                return;
            }
            boolean isValidateToSpeak = false;

            // A shrinking distance stops speech and, unless muted, marks every band idle. A
            // growing or equal distance reinitialises speech and allows new alerts.
            if (wrongDistance > distance) {
                shutDownTts();
                if (!isWarningButtonClicked) {
                    isRunningThread = false;
                    isRunningThreadMiddleDistance = false;
                    isRunningThreadLongDistance = false;
                }
                isValidateToSpeak = false;
            } else {
                ttsManager.init(getActivity());
                isValidateToSpeak = true;
            }

            wrongDistance = (int) distance;

            try {
                // With thresholds 40 and 70: 55 gives band 1, 75 gives 2, 85 gives 3 and 30 gives
                // 0. A distance exactly on 40, 70 or 80 matches no branch and keeps the previous
                // band.
                if (wrongDistance > distanceHorsTraceOne && wrongDistance < distanceHorsTraceTwo) {
                    isWrongDistance = 1;
                } else if (wrongDistance > distanceHorsTraceTwo && wrongDistance < (distanceHorsTraceTwo + 10)) {
                    isWrongDistance = 2;
                }else if(wrongDistance > (distanceHorsTraceTwo + 10) ){
                    isWrongDistance = 3;
                } else if (wrongDistance < distanceHorsTraceOne) {
                    isWrongDistance = 0;
                } else if (distanceHorsTraceOne == 0) {
                    isWrongDistance = 0;
                }

                if (isWrongDistance == 1) { // hors trace, between the two thresholds
                    updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color),
                            getResources().getDrawable(R.drawable.icon_warning_rouge));

                    // A band's voice alert starts only when it is not already running and speaking
                    // is allowed.
                    if (isRunningThread == false && isValidateToSpeak) {
                        updateAlertSound(isValidateToSpeak);
                    }

                } else if (isWrongDistance == 2) { // hors trace, just beyond the second threshold
                    updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color),
                            getResources().getDrawable(R.drawable.icon_warning_rouge));
                    if (isRunningThreadMiddleDistance == false && isValidateToSpeak) {
                        updateAlertSoundMiddleDistance(isValidateToSpeak);
                    }
                } else if (isWrongDistance == 3) { // hors trace long distance
                    updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color),
                            getResources().getDrawable(R.drawable.icon_warning_rouge));
                    if (isRunningThreadLongDistance == false && isValidateToSpeak) {
                        updateAlertSoundLongDistance(isValidateToSpeak);
                    }
                }else {

                    relativeMap.setVisibility(View.GONE);
                    warningButton.setVisibility(View.GONE);
                    isRunningThreadLongDistance = false;
                    isRunningThreadMiddleDistance = false;
                    isRunningThread = false;

                    if (timerTaskAlert != null)
                        timerTaskAlert.cancel();
                    if (timerTaskAlertLongDistance != null)
                        timerTaskAlertLongDistance.cancel();
                    if (timerTaskAlertMiddleDistance != null)
                        timerTaskAlertMiddleDistance.cancel();
                }

            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }


    }

    /**
     * End reached hides the review and quiz areas. Otherwise the trail app shows the chrono and
     * review, and the other apps show the review and quiz; both hide the speed.
     */
    private void configVisibilityEndOfHike(boolean isEndOfHikeReached) {
        if (isEndOfHikeReached) {
            avisLayoutIfIsTravelApp.setVisibility(View.GONE);
            quizzLayout.setVisibility(View.GONE);
        } else {
            if (isTrailApplication) {
                relativeChrono.setVisibility(View.VISIBLE);
                avisLayoutIfIsTravelApp.setVisibility(View.VISIBLE);
                vitesseLayout.setVisibility(View.GONE);
            } else {
                avisLayoutIfIsTravelApp.setVisibility(View.VISIBLE);
                quizzLayout.setVisibility(View.VISIBLE);
                vitesseLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * POI reached while tracking: the position indexes both poiList and allMarkers, and arrival
     * POIs of type 10 are skipped. It marks the POI passed, closes a POI fragment on top and the
     * menu, and shows details unless paused.
     */
    @Override
    public void onPoiReached(int position) {

        if (isStartTraking) {

            if (poiList != null) {
                if (poiList.get(position).getTypePoi() != 10) {
                    int poiID = poiList.get(position).getIdPoi();
                    poiList.get(position).setPassed(true);
                    poiList.get(position).setChecked(true);

                    String namelastpoi = MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity());

                    if (namelastpoi.equals(MpPoiFragment.class.getName()) ||
                            namelastpoi.equals(MpImageFullFragment.class.getName())) {
                        mListener.onFragmentMapClearViewInteraction(true);
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    try {
                        if (allMarkers != null && !allMarkers.isEmpty()) {

                            poiMarker = allMarkers.get(position);

                            if (popupMapMenu.isShowing()) {
                                popupMapMenu.dismiss();
                                touchWrapper.setVisibility(View.GONE);
                                btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                                isButtonMenuClick = false;

                            }

                            if (isGpsEnabled == false) {
                                // The marker's direction flag is passed as both the direction and
                                // the guide-me flag.
                                showPoiDetails(poiID, poiMarker.isDirectionMarker, poiMarker.isDirectionMarker);
                            }

                        }
                    } catch (Exception e) {
                        Log.e("Exception", e.toString());
                    }
                }
            }
        }
    }

    /**
     * Marks the end reached before showing the end panel, which silences the timer alerts and adds
     * the chrono to the final upload.
     */
    @Override
    public void onEndOfTrack() {
        isEndOfHikeReached = true;
        displayEndOfHike();

    }

    /**
     * Counts only while the chronometer runs: the full countdown plus the time since its base, so
     * 3,600,000 plus 120,000 ms gives 01:02:00. Otherwise it returns 0.
     */
    private long getTimeElapsedValueEndOfHike() {
        timeElapsedGlobal = 0;
        if (chronometerPersist != null && chronometerPersist.isRunning()) {
            long timeElapsedValue = SystemClock.elapsedRealtime() - progressionTimeElapsedValue.getBase();
            timeElapsedGlobal = countDownElapsedTime + timeElapsedValue;
        }
        Log.e("chrono", "====> onEndOfTrack insertChrono" + timeElapsedGlobal);
        return timeElapsedGlobal;
    }

    /**
     * Closes a direction POI fragment, stops the countdown and recording, and fills the end panel.
     * It shows a win with the countdown time and success text, or a loss with overtime and failure
     * text.
     */
    private void displayEndOfHike() {
        mpGamingPoiFragment = MpGamingPoiFragment.getInstance();
        if ((null != mpGamingPoiFragment && mpGamingPoiFragment.getPoi().getTypePoi() == 1)) {
            if (mListener != null) {
                mListener.clearPoiFragment(mpGamingPoiFragment);
            }
        }

        countDownTrackTimer.cancel();

        MpTraceRecorderManager.getInstance().stopService(getActivity());
        MpTraceRecorderManager.getInstance().removeListener();

        endHikeLayout.setVisibility(View.VISIBLE);
        hikeEndTitle.setText(getResources().getString(R.string.end_of_hike_title) + " " + track.getName());
        pointsNumberText.setText(getResources().getString(R.string.end_of_hike_marks) + ": " + totalPoints);
        String elapsedTime;
        if (istimeExceeded) {
            winOrLostMark.setBackground(getResources().getDrawable(R.drawable.exclamation_mark_red_finish));
            elapsedTime = changeMilliSecondstoTimeString(getTimeElapsedValueEndOfHike());
            elapsedTimeText.setText(getResources().getString(R.string.end_of_hike_time) + " " + elapsedTime);
            winOrLostText.setText(R.string.end_of_hike_congratulation_lost);
            winOrLost.setText(R.string.end_of_hike_lost);
            winOrLostMessage.setText(track.getEndFailure());
        } else {
            elapsedTime = changeMilliSecondstoTimeString(countDownElapsedTime);
            elapsedTimeText.setText(getResources().getString(R.string.end_of_hike_time) + " " + elapsedTime);
            winOrLostMark.setBackground(getResources().getDrawable(R.drawable.check_mark_green_finish));
            winOrLostText.setText(R.string.end_of_hike_congratulation);
            winOrLost.setText(R.string.end_of_hike_win);
            winOrLostMessage.setText(track.getEndSuccess());
        }

        String[] analytique = getActivity().getResources().getStringArray(R.array.Progression);
        // Sends the 50, 75 and 100 percent progression events together.
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(analytique[0], analytique[1], analytique[2] + "Progression 50%");
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(analytique[0], analytique[1], analytique[2] + "Progression 75%");
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(analytique[0], analytique[1], analytique[2] + "Progression 100%");
    }

    /**
     * True shows the info button. Otherwise the info button is hidden and the call button offers
     * 112; the country spinner shows in both cases.
     */
    private void configVisibilitySos(boolean isEndOfHikeReached) {
        if (isEndOfHikeReached) {
            sosInfoBtn.setVisibility(View.VISIBLE);
            countrySpn.setVisibility(View.VISIBLE);
        } else {
            sosInfoBtn.setVisibility(View.INVISIBLE);
            countrySpn.setVisibility(View.VISIBLE);
            sosCallBtn.setText(getActivity().getString(R.string.sos_call_allibert) + " " + "112");
        }
    }

    /**
     * Send the chrono to api
     *
     * @param isReturnToPresentHike
     */

    private void sendChronoToApi(final boolean isReturnToPresentHike) {
        // Sends the elapsed seconds and the current Unix time in seconds for a connected user.
        // Success and failure both leave the map when isReturnToPresentHike is true.
        String timeStamp = "" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        Log.e(TAG, "TimeStamp ====> " + timeStamp);
        int second = (int) (getTimeElapsedValueEndOfHike() / 1000);
        Log.e(TAG, "second ====> " + second);
        if (userId != null && !userId.isEmpty() && !userId.equalsIgnoreCase("0")){ //is user connected or not
            RestClient.sendChronoeApi().getChronoApi(this.track.getReference(), Integer.parseInt(userId), second, Integer.valueOf(timeStamp), new Callback<ChronoResponse>() {
                @Override
                public void success(ChronoResponse s, Response response) {
                    Log.e(TAG, "sendChronoToApi success ====> " + s.getResponse());
                    if (isReturnToPresentHike) {
                        openTrackDetailFromMap();
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                    }
                }

                @Override
                public void failure(RetrofitError e) {
                    Log.e(TAG, "sendChronoToApi failure ====> " + e.getMessage() + "");
                    if (isReturnToPresentHike) {
                        openTrackDetailFromMap();
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Send information about
     * end of hike with api
     */
    private void sendApiEndOfHike() {
        // For a connected user it posts the rating, comment, distance, duration and quiz score,
        // then leaves the map on either response. When the end was reached it also sends the
        // chrono without leaving. With no user it leaves at once.
        if (userId != null && !userId.isEmpty() && !userId.equalsIgnoreCase("0")){//is user connected or not


                comments = editTextComment.getText().toString();
                MpEndOfHike endOfHike = new MpEndOfHike(track.getReference(), track.getLengthInMetres(),
                        track.getDurationInMinutes(), note, toughness, (int) MpApplicationStaticValues.nbCorrectResponse, (int) MpApplicationStaticValues.totalResponse, comments);

                if (mListener != null)
                {

                    mListener.showProgress();

                    }
                RestClient.setEndOfHikeApi().endOfHikeApi(
                        userId,
                        endOfHike.getHike(),
                        endOfHike.getNote(),
                        endOfHike.getComments(),
                        endOfHike.getDurationInMinutes(),
                        endOfHike.getDistanceInMeters(),
                        endOfHike.getScore(),
                        endOfHike.getScoreMax(), Locale.getDefault().getLanguage(),
                        new Callback<EndOfHikeResponse>() {
                            @Override
                            public void success(EndOfHikeResponse response, Response response2) {
                                Log.i("sendApiEndOfHike", "success");
                                if (mListener != null)
                                    mListener.hideProgress();
                                openTrackDetailFromMap();
                                if (getActivity() != null)
                                    getActivity().onBackPressed();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                Log.i("sendApiEndOfHike", "failure");
                                if (mListener != null)
                                    mListener.hideProgress();
                                openTrackDetailFromMap();
                                if (getActivity() != null)
                                    getActivity().onBackPressed();
                            }
                        });


            if (isEndOfHikeReached)
                sendChronoToApi(false);
        } else {
            openTrackDetailFromMap();
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    }

    /**
     * Formats with a comma and drops ",0", so "7.0" shows 7/10 and "7.5" shows 7,5/10.
     */
    public void updateQuizResult(String resultatQuizz) {
        if (resultatQuizz != null) {
            this.resultatQuizz = resultatQuizz;
            this.resultatQuizzFinale = String.valueOf(resultatQuizz).replace(".", ",").replace(",0", "");
            Log.e("resultat", this.resultatQuizzFinale);
            this.progressQuizzValueTextview.setText(this.resultatQuizzFinale + "/10");
        }
    }

    /**
     * This alert is displayed when the user leaves the trip without the end of the trip
     */

    private void showAlertHikeLostDataNotStarted() {
        // Non-cancellable: OK leaves through the activity's back handling, and cancel keeps the
        // user on the map.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .positiveText(R.string.alert_navigation_not_started)
                .cancelable(false)
                .content(R.string.alert_navigation_not_started)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                })
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                })
                .show();
    }

    /**
     * This alert is displayed when the user leaves the journey without the end of the trip
     *
     * @param message
     */

    private void showAlertHikeLostDataNotStarted(String message) {
        // Yes stops any start-panel media and then leaves; no keeps the user on the map.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .content(message)
                .cancelable(false)
                .positiveText(R.string.yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                            stopAudioOrVideo();
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                })
                .negativeText(R.string.no)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                })
                .show();
    }

    /**
     * This alert is displayed when the user leaves the trip without the end of the trip
     * and without rating
     */
    private void showAlertHikeNoNote() {
        // Same leave-or-stay choice, for leaving without a rating.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.end_of_hike_popup_title)
                .content(R.string.end_of_hike_popup)
                .cancelable(false)
                .positiveText(R.string.yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                })
                .negativeText(R.string.no)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                })
                .show();
    }

    /**
     * Error title with one OK button. The button's listener is replaced once the dialog shows, so
     * OK also closes the track detail.
     */
    private void showMessageDetailsError(String log) {
        if (getActivity() != null) {
            final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(log)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, null)
                    .create();

            if (dialog != null) {
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                openTrackDetailFromMap();
                            }
                        });
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * On Lollipop and later the map fragment is looked up in the child manager, earlier in the
     * parent manager. When it is missing, a new one is added in the child manager, so a restored
     * fragment is reused.
     */
    private void createMapFragmentIfNeeded() {
        FragmentManager fm = getChildFragmentManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_container);
        } else {
            mapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.map_container);
        }
        if (mapFragment == null) {
            mapFragment = createMapFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.map_container, mapFragment);
            ft.commit();
        }
    }

    /**
     * Create a new map fragment
     *
     * @return
     */
    protected SupportMapFragment createMapFragment() {
        // Overridable, so a subclass can supply a different map fragment.
        return SupportMapFragment.newInstance();
    }

    /**
     * Initialize map instance
     */
    private void setUpMapIfNeeded() {
        if (mGoogleMap == null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Sets no base map type, so only the tile overlays and the JSON style show. It then configures
     * the map and loads the current level's trace and POIs.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        gamingPoints.setText( "Points : 0 " );
        if (mGoogleMap == null) { //first launch
            mGoogleMap = googleMap;
            Log.i("ObservableSDK", "onMapReady");
        }
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NONE);

        // Customise the styling of the base map using a JSON string resource.
        boolean success =
                googleMap.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_json)));

        if (!success) {
            Log.e(TAG, "Style parsing failed.");
        }


        initMap();

        loadLevelData(GamingManger.getInstance().getCurrentmGamingLevel().getmTracePathPoints(),GamingManger.getInstance().getCurrentmGamingLevel().getmPoiList());
    }

    /**
     * This function configure map to display tailes
     */
    private void initMap() {

        // Reads the MBTiles max zoom, enables location when allowed, sets gestures and listeners,
        // and adds overlays by mode: 1 offline, 0 online, anything else both.
        Log.e(TAG, "initMap");

            // The max zoom comes from the MBTiles file, or 20 when the file is missing.
            if (this.track != null)
                this.maxZoom = getMaxZoomFromMbtiles();

        if (this.mGoogleMap != null) {
            // When both location permissions are missing, only a log is written and the
            // my-location layer stays off.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Location enabled");
            } else {
                this.mGoogleMap.setMyLocationEnabled(true);
            }
            this.mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.mGoogleMap.getUiSettings().setCompassEnabled(true);
            this.mGoogleMap.getUiSettings().setAllGesturesEnabled(true);
            this.mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            this.mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
            this.mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
            this.mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
            this.mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
            this.mGoogleMap.getUiSettings().setMapToolbarEnabled(false);


            if (getActivity() != null) {
                MapsInitializer.initialize(getActivity());
            }
            this.mGoogleMap.setOnMarkerClickListener(this);


            this.mGoogleMap.setOnMapLoadedCallback(this);

            if (this.settings.getWhichConnectionMode() == 1) {
                initTiles();        //init Mbtiles file
            } else if (this.settings.getWhichConnectionMode() == 0) {
                initTilesFromUrl(); //init URL as map default

            } else { // case if all config anable (mbtiles and url)
                initTiles();        //init Mbtiles file
                initTilesFromUrl(); //init URL as map default
            }


          // The scale bar follows the camera while it moves and when it stops.
          this.mGoogleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {

                public void onCameraMove() {
                    CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
                    mapScaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);
                }
            });

            this.mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {

                public void onCameraIdle() {
                    CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
                    mapScaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);

                }
            });


        }
    }

    /**
     * Fits the route bounds with 40 dp of padding rounded to pixels, so density 2.75 gives 110.
     * The progress hides when the animation finishes, and the max zoom is capped.
     */
    private void moveToBounds() {
        final float scale = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;
        int MAP_PADDING = (int) (40 * scale + 0.5f);
        CameraUpdate cu = null;
        if (this.mapBounds != null)
            cu = CameraUpdateFactory.newLatLngBounds(mapBounds, MAP_PADDING);
        if (this.mGoogleMap != null && cu != null) {
            this.mGoogleMap.animateCamera(cu,1000,new GoogleMap.CancelableCallback(){

                @Override
                public void onCancel() {
                    Log.i("animateCamera","===>");
                }

                @Override
                public void onFinish() {
                    if (mListener != null)
                        mListener.hideProgress();
            }});
            Log.i("ObservableSDK", "moveToBounds animateCamera ===> ");
            this.mGoogleMap.setMaxZoomPreference(maxZoom);
        }
    }

    /**
     * Get minimum zoom included in Mbtiles file
     *
     * @return
     */
    public float getMinZoomFromMbtiles() {
        // Minimum zoom from the MBTiles file, or 12 without a reference or a file.
        float zoom = 12;
        if (this.track.getReference() != null) {
            String pathMbtiles = MpTracksZippedFileHelper.getMapPath(this.track.getTravelId(), this.track.getReference(), this.mapName);
            File f = new File(pathMbtiles);
            if (f.exists()) {
                MpMBTilesDroidSpitter Tiles = new MpMBTilesDroidSpitter(getActivity(), f);
                zoom = Float.valueOf(Tiles.getMinZoomTiles());
            }
        }
        return zoom;
    }

    /**
     * Get maximum zoom included in Mbtiles file
     *
     * @return
     */
    public float getMaxZoomFromMbtiles() {
        // Maximum zoom stored in the MBTiles file, or 20 when the file or its value is missing.
        String pathMbtiles = MpTracksZippedFileHelper.getMapPath(this.track.getTravelId(), this.track.getReference(), this.mapName);
        File f = new File(pathMbtiles);
        float zoom = 20;
        if (f.exists()) {
            MpMBTilesDroidSpitter Tiles = new MpMBTilesDroidSpitter(getActivity(), f);
            if (Tiles.getMaxZoomTiles() != null && !Tiles.getMaxZoomTiles().equalsIgnoreCase(""))
                zoom = Float.valueOf(Tiles.getMaxZoomTiles());
            Log.i("maxZoomMap","===>"+zoom);
        }
        return zoom;

    }

    /**
     * Implement tile provider allow get tiles form local file(Mbtiles)
     * {@link TileProvider}
     */
    private synchronized void initTiles() {

        // The provider opens the MBTiles file on each 256-pixel tile request and returns NO_TILE
        // when the file or the tile is missing. The map calls getTile off the main thread, and the
        // overlay change below is posted to the main thread.
        TileProvider tileProvider = new TileProvider() {
            int width = 256;
            int height = 256;

            public Tile getTile(int x, int y, int zoom) {
                String pathMbtiles = MpTracksZippedFileHelper.getMapPath(track.getTravelId(), track.getReference(), mapName);
                File f = new File(pathMbtiles);
                MpMBTilesDroidSpitter Tiles = new MpMBTilesDroidSpitter(getActivity(), f);
                byte[] bytes;
                Tile tile = NO_TILE;
                if (f.exists() && Tiles.getTileAsByte(x, y, zoom) != null) {
                    bytes = Tiles.getTileAsByte(x, y, zoom);
                    tile = new Tile(this.width, this.height, bytes);
                }
                return tile;
            }
        };
        Handler mainThread = new Handler(getActivity().getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Hides the online overlay so that it does not cover the offline tiles from
                // z-index 1.
                if (mTilesWithConnexion != null) {
                    mTilesWithConnexion.setVisible(false);
                    mTilesWithConnexion.clearTileCache();
                }
                if (mTiles != null) {
                    mTiles.setVisible(true);
                } else {
                    mTiles = mGoogleMap.addTileOverlay(new TileOverlayOptions()
                            .tileProvider(tileProvider));
                    mTiles.setZIndex(0);
                }
            }
        });

    }

    /**
     * Implement tile provider allow get tiles form web service(URL)
     * {@link UrlTileProvider}
     */
    private synchronized void initTilesFromUrl() {
        // Fills the template's placeholders, so x 5, y 9 and z 12 turn {z}/{x}/{y} into 12/5/9. A
        // malformed URL gives null, which the map treats as no tile.
        TileProvider tileProviderWithConnexion = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int z) {

                String fondCarteUrlUpdated = "";

                if (urlFondCarte.contains("{x}"))
                    fondCarteUrlUpdated = urlFondCarte.replace("{x}", String.valueOf(x));

                if (urlFondCarte.contains("{y}"))
                    fondCarteUrlUpdated = fondCarteUrlUpdated.replace("{y}", String.valueOf(y));

                if (urlFondCarte.contains("{z}"))
                    fondCarteUrlUpdated = fondCarteUrlUpdated.replace("{z}", String.valueOf(z));

                try {
                    return new URL(fondCarteUrlUpdated);
                } catch (Exception e) {
                    Log.e(TAG, "exception to connect " + e.toString());
                    return null;
                }
            }
        };

        if (getActivity() != null && getActivity().getMainLooper() != null) {
            final Handler mainThread = new Handler(getActivity().getMainLooper());
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (mTiles != null) {
                        mTiles.setVisible(false);
                        mTiles.clearTileCache();
                    }
                    if (mTilesWithConnexion != null) {
                        mTilesWithConnexion.setVisible(true);
                    } else {
                        mTilesWithConnexion = mGoogleMap.addTileOverlay(new TileOverlayOptions()
                                .tileProvider(tileProviderWithConnexion));
                        mTilesWithConnexion.setZIndex(1);
                    }
                }
            };
            // Online tiles load only when connected. When offline in mode 0 the warning banner
            // shows, and in mixed mode the offline tiles remain.
            if (isConnected()) {  //If device is connected with internet load as default fond carte type
                mainThread.post(runnable);
            } else if (this.settings.getWhichConnectionMode() == 0) { //If device is disconnected show Warning alert
                showWarningSneaker();
            }
        }
    }

    /**
     * Public no-argument constructor, as fragments need; newInstance passes everything else
     * through the arguments.
     */
    public MpGamingMapFragment() {
        lastMarkers = new ArrayList<>();
        pointsMarkers = new ArrayList<>();
        blackLineOptions = new PolylineOptions();
        dangerLineOptions = new ArrayList<>();
        variantLineOptions = new ArrayList<>();
        arrowsList = new ArrayList<>();
        arrowsDangerList = new ArrayList<>();
        allMarkers = new ArrayList<>();
        allMarkersPartner = new ArrayList<>();
    }

    @Override
    public void onMapLoaded() {

    }

    public void loadLevelData(ArrayList<MpGpxPoint> mapPoints, ArrayList<MpPoiList> arrayList) {
        // The drawn lines, arrows and end markers are reset, so reloading a level does not draw
        // them twice. The trace points, POI lists and POI markers keep accumulating like the
        // recorder's lists, whose positions index them.
        if (latLngListTracage != null) {
            latLngListTracage.clear();
        }
        blackLineOptions = new PolylineOptions();
        dangerWayPoints.clear();
        dangerLineOptions.clear();
        variantLineOptions.clear();
        arrowsList.clear();
        arrowsDangerList.clear();
        lastMarkers.clear();

        /** assign data on gaming map**/
        MpMapDetailsManager.getInstance().setmTracePathPoints(mapPoints);
        MpMapDetailsManager.getInstance().setPoiList(arrayList);

        ArrayList<MpPoiList> listPoi = convertFromPoiGamingList(GamingManger.getInstance().getCurrentmGamingLevel().getmPoiGamingList());
        ArrayList<MpGpxPoint> listTrack = MpMapDetailsManager.getInstance(getActivity(), false).getmTracePathPoints();

        // A running recorder is switched to the new level's POIs and trace.
        if (MpTraceRecorder.getInstance() != null)
            MpTraceRecorder.getInstance().updateServiceGroup(listPoi, listTrack);

        initMapsResource();
        mapObservableGaming();
    }

    /**
     * Adds the level's points to the total, so 30 plus 20 shows Points : 50, then loads the next
     * level.
     */
    public void updateTrace(ArrayList<MpGpxPoint> mapPoints, ArrayList<MpPoiList> arrayList, int points) {
        totalPoints += points;
        gamingPoints.setText("Points : " + totalPoints);
        loadLevelData(mapPoints, arrayList);
    }

    /**
     * Main-thread step that adds everything the sources built, tagging the start "startedMarker",
     * arrivals "endedMarker" and POIs "PoiGamingMarker". A failure logs and stops adding the rest.
     */
    private void initMarkers() {

        if (mGoogleMap != null) {

            if (blackLineOptions != null) {
                orangeLine = mGoogleMap.addPolyline(blackLineOptions);
            }
            if (dangerLineOptions != null && !dangerLineOptions.isEmpty()) {
                for (PolylineOptions options : dangerLineOptions) {
                    dangerLine = mGoogleMap.addPolyline(options);
                }
            }
            if (variantLineOptions != null && !variantLineOptions.isEmpty()) {
                for (PolylineOptions options : variantLineOptions) {
                    variantLine = mGoogleMap.addPolyline(options);
                }
            }
            if (startMarker != null) {
                mGoogleMap.addMarker(startMarker).setTag("startedMarker");
            }
            if (lastMarkers != null && !lastMarkers.isEmpty()) {
                for (MarkerOptions options : lastMarkers) {
                    mGoogleMap.addMarker(options).setTag("endedMarker");
                }
            }
            if (pointsMarkers != null && !pointsMarkers.isEmpty()) {
                for (MarkerOptions options : pointsMarkers) {
                    mGoogleMap.addMarker(options).setTag("point");
                }
            }
        }
        try {
            if (allMarkers != null)
                for (MpCustomMarker options : allMarkers) {
                    if (mGoogleMap != null) {
                        Marker mMarker = mGoogleMap.addMarker(options.getMarkerOptions());
                        // POI markers at z-index 7, above the lines and arrows.
                        mMarker.setZIndex(7);
                        mMarker.setTag("PoiGamingMarker");
                    } else {
                        break;
                    }
                }
            if (arrowsList != null) {
                for (MarkerOptions options : arrowsList) {
                    if (mGoogleMap != null) {
                        Marker arrowMarker = mGoogleMap.addMarker(options);

                        arrowMarker.setFlat(true);
                        arrowMarker.setDraggable(false);
                    } else {
                        break;
                    }
                }
            }
            if (arrowsDangerList != null) {
                for (MarkerOptions options : arrowsDangerList) {
                    if (mGoogleMap != null) {
                        Marker arrowMark = mGoogleMap.addMarker(options);
                        arrowMark.setFlat(true);
                        arrowMark.setDraggable(false);

                    } else {
                        break;
                    }
                }
            }
            if (allMarkersPartner != null) {
                for (MpCustomMarker options : allMarkersPartner) {
                    if (mGoogleMap != null) {
                        mGoogleMap.addMarker(options.getMarkerOptions()).setTag("PoiMarker");
                    } else
                        break;
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception ===> " + e.toString());
        }
    }

    /**********************************Settings*****************************************/
    private void setCheckedConnectionMode(ImageView imageView) {
        // Clears all three mode icons, then checks the given one.
        onlineMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        onlineMode.setImageDrawable(null);
        mixteMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        mixteMode.setImageDrawable(null);
        offlineMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        offlineMode.setImageDrawable(null);
        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
        imageView.setBackgroundResource(R.drawable.circle_check_icon);
    }

    /**
     * Opens the settings panel showing sleep, connection mode, audio, duration and threshold from
     * the given settings, and recomputes both thresholds.
     */
    private void initSettings(MpSettings mSettings) {
        ContainerSettings.setVisibility(View.VISIBLE);

        /* if sleep is enabled then set checked and the reverse */
        if (mSettings.isSleepEnabled()) {
            sleepCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            sleepCheck.setBackgroundResource(R.drawable.circle_check_icon);

        } else {
            sleepCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            sleepCheck.setImageDrawable(null);
        }

        /* connection mode: 1 offline, 0 online, 2 mixte */
        if (mSettings.getWhichConnectionMode() == 1) {
            setCheckedConnectionMode(offlineMode);
        } else if (mSettings.getWhichConnectionMode() == 0) {
            setCheckedConnectionMode(onlineMode);
        } else if (mSettings.getWhichConnectionMode() == 2) {
            setCheckedConnectionMode(mixteMode);
        }

        if (mSettings.isAudioEnabled()) {
            audioCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            audioCheck.setBackgroundResource((R.drawable.circle_check_icon));
        } else {
            audioCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            audioCheck.setImageDrawable(null);
        }
        /* duration spinner array */
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                getActivity().getResources().getStringArray(R.array.array_duration_to_close_input)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextSize(16);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(MpGamingMapFragment.this.getResources()
                        .getColorStateList(R.color.sdk_settings_spinner_text_color));
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(MpGamingMapFragment.this.getResources()
                        .getColorStateList(R.color.sdk_settings_spinner_text_color));
                tv.setGravity(Gravity.CENTER);
                v.setBackgroundColor(MpGamingMapFragment.this.getResources()
                        .getColor(R.color.sdk_settings_popup_background_color));
                return v;
            }

        };

        durationSpinner.setAdapter(adapter);
        durationSpinner.setVerticalScrollBarEnabled(true);
        for (int i = 0; i < durationSpinner.getCount(); i++) {
            if (mSettings.getDuration() == 0) {
                durationSpinner.setSelection(0);
            } else {
                // Items read as a number of seconds followed by a double quote, so a stored 30
                // selects the item 30 with its quote; a stored 0 selects the first item.
                if (durationSpinner.getItemAtPosition(i).equals(String.valueOf(mSettings.getDuration() + "\""))) {
                    durationSpinner.setSelection(i);
                    break;
                }
            }
        }

        seekBarDistanceHorsTrace.setProgress(mSettings.getDistanceHorsTraceSettings());
        seekBarDistanceHorsTrace.setIndicatorTextFormat("${PROGRESS} m");
        textDistanceHorsTrace.setText(R.string.setting_hors_trace);
        distanceHorsTraceOne = mSettings.getDistanceHorsTraceSettings();
        distanceHorsTraceTwo = (int) (mSettings.getDistanceHorsTraceSettings() * 1.75);
    }

    public void closeSettings() {

    }

    /**
     * Persists the tracking choice and the settings, applies sleep and switches overlays. Online
     * mode discards the offline overlay, so a later initTiles builds a new one.
     */
    public void saveSettings() {
        MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), trackingStatus);
        MpSettingsManager.getInstance().saveAllSettings(settings, mContext);

        configSleepState(settings.isSleepEnabled());
        closeSettings();
        if (settings.getWhichConnectionMode() == 1) {
            initTiles();
        } else if (settings.getWhichConnectionMode() == 0) {
            if (mTiles != null) {
                mTiles.setVisible(false);
                mTiles.clearTileCache();  // Clears the image cache
                mTiles = null;
            }
            initTilesFromUrl();
        } else {
            initTiles();
            initTilesFromUrl();
        }
    }

    /**
     * Toggles sleep in memory; saveSettings persists and applies it.
     */
    public void setSleep() {
        if (!settings.isSleepEnabled()) {
            sleepCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            sleepCheck.setBackgroundResource(R.drawable.circle_check_icon);
            settings.setSleepEnabled(true);
        } else {
            sleepCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            sleepCheck.setImageDrawable(null);
            settings.setSleepEnabled(false);
        }
    }

    /**
     * Changes the in-memory mode only when it differs; saveSettings applies it.
     */
    public void setConnectionMode(int id) {
        if (id == R.id.mixte_mode) {
            if (settings.getWhichConnectionMode() != 2) {
                setCheckedConnectionMode(mixteMode);
                settings.setWhichConnectionMode(2);
            }
        } else if (id == R.id.offline_mode) {
            if (settings.getWhichConnectionMode() != 1) {
                setCheckedConnectionMode(offlineMode);
                settings.setWhichConnectionMode(1);
            }
        } else if (id == R.id.online_mode) {
            if (settings.getWhichConnectionMode() != 0) {
                setCheckedConnectionMode(onlineMode);
                settings.setWhichConnectionMode(0);
            }
        }
    }

    /**
     * Toggles audio in memory and reports it to analytics.
     */
    public void setAudio() {
        if (!settings.isAudioEnabled()) {
            audioCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            audioCheck.setBackgroundResource(R.drawable.circle_check_icon);
            settings.setAudioEnabled(true);
        } else {
            audioCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            audioCheck.setImageDrawable(null);
            settings.setAudioEnabled(false);
        }
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.lecture_audio_notification));}

    /**
     * Position 0 turns auto-close off; other positions parse the seconds, so 60 with its quote
     * gives 60.
     */
    private void setSpinnerInSettingsView() {

        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (pos == 0) {
                    settings.setAutoCloseEnabled(false);
                    settings.setDuration(0);
                } else {
                    String seconds = (String) parent.getItemAtPosition(pos);
                    settings.setAutoCloseEnabled(true);
                    settings.setDuration(Integer.valueOf(seconds.replace("\"", "")));

                }
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.duree_avant_fermuture));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Options in order: status 2, status 3 with the user id, then status 1. Selection changes set
     * trackingStatus, which saveSettings persists.
     */
    private void initSettingsRealTimeLayout(View view, MpSettings mSettings) {

        ArrayList<String> arrayRealTime = new ArrayList<>();
        if (getActivity() != null) {
            arrayRealTime.add(getActivity().getResources().getString(R.string.settings_real_time_2_popup));
            arrayRealTime.add(getActivity().getResources().getString(R.string.settings_real_time_3_popup) + " " + userId);
            arrayRealTime.add(getActivity().getResources().getString(R.string.settings_real_time_1_popup));

        }
        MpSpinnerRealTimeSettingsAdapter adapter = new MpSpinnerRealTimeSettingsAdapter(getActivity(), arrayRealTime);
        realTimeSpinner.setAdapter(adapter);
        realTimeSpinner.setVerticalScrollBarEnabled(true);

        Log.e("trackingStatus", "====> " + trackingStatus);
        // tracking status 1, 2, 3 map to spinner positions 2, 0, 1
        switch (trackingStatus) {

            case 1:
                realTimeSpinner.setSelection(2);
                break;
            case 2:
                realTimeSpinner.setSelection(0);
                break;
            case 3:
                realTimeSpinner.setSelection(1);
                break;

        }
        realTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                switch (pos) {

                    case 0:
                        trackingStatus = 2;
                        break;
                    case 1:
                        trackingStatus = 3;
                        break;
                    case 2:
                        trackingStatus = 1;
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /********
     * user interaction
     * command between settings and fragment
     */

    @Override
    public void onClick(View view) {

        // Dispatches clicks by view id; the collapse arrow shares the full-screen handler.
        int id = view.getId();
        if (id == R.id.sdk_gaming_toolbar_icon_back) {
            onReturnWithIconBack();
        } else if (id == R.id.exit_to_gaming_map) {
            showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
        } else if (id == R.id.close_button_partener) {
            onCloseButtonPartenerClick();
        } else if (id == R.id.touch_wrapper_share) {
            onTouchWrapperShareClick();
        } else if (id == R.id.touch_wrapper) {
            onTouchWrapperClick();
        } else if (id == R.id.end_hike_button) {
            onEndButtonClick();
        } else if (id == R.id.fullscreen_button) {
            onFullScreenButtonClick();
        } else if (id == R.id.map_gaming_button) {
            onMapButtonClick();
        } else if (id == R.id.menu_sdk) {
            onMenuClick();
        } else if (id == R.id.star_one) {
            onStarOneClick();
        } else if (id == R.id.star_two) {
            onStarTwoClick();
        } else if (id == R.id.star_three) {
            onStarThreeClick();
        } else if (id == R.id.star_four) {
            onStarFourClick();
        } else if (id == R.id.star_five) {
            onStarFiveClick();
        } else if (id == R.id.save_settings) {
            saveSettings();
        } else if (id == R.id.online_mode || id == R.id.offline_mode || id == R.id.mixte_mode) {
            setConnectionMode(id);
        } else if (id == R.id.btn_lock_position) {
            onBtnLockPositiontClick();
        } else if (id == R.id.btn_share_position) {
            onBtnSharePositionClick();
        } else if (id == R.id.sos_close) {
            onSosWebViewCloseBntClick();
        } else if (id == R.id.end_button) {
            onEndButtonClick();
        } else if (id == R.id.collapse_arrow) {
            onFullScreenButtonClick();
        } else if (id == R.id.sleep_check) {
            setSleep();
        } else if (id == R.id.audio_check) {
            setAudio();
        }
    }

    /*******************VideoPlayerInteraction******************/
    @Override
    public void playAudio(MediaPlayer mediaPlayer, View audioButton) {
        // Keeps the adapter's audio player and button so that stopAudioOrVideo can pause them.
        mMediaPlayer = mediaPlayer;
        mAudioButton = audioButton;
    }

    @Override
    public void playVideo(VideoView videoView, View videoButton) {
        mVideoView = videoView;
        mVideoButton = videoButton;
    }

    /**
     * Pauses whatever is playing and resets its button; a captured player has its button reset
     * even when it is not playing.
     */
    private void stopAudioOrVideo() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying())
                mMediaPlayer.pause();
            mAudioButton.setBackground(mContext.getDrawable(R.drawable.play_audio_video_button));
        }
        if (mVideoView != null) {
            if (mVideoView != null && mVideoView.isPlaying())
                mVideoView.pause();
            mVideoButton.setBackground(mContext.getDrawable(R.drawable.play_video_button));
        }
    }

    @Override
    public void onVideoPlayerFullScreen(boolean isOpened) {
    }

    @Override
    public void onVideoPlayerStarted(boolean isStarted) {

    }

    /************** Handle the dialog callback **************/

    @Override
    public void onDialogFragmentPositiveClick() {
    }

    @Override
    public void onDialogFragmentNeutralClick() {
    }

    @Override
    public void onDialogFragmentNegativeClick() {

    }

    @Override
    public void onDialogFragmentCancelled() {
    }

    private void mailSuggestionEnable() {

    }

    void onBtnInfoClick() {

    }

    /**
     * Returning false keeps the map's default marker behaviour of centring on the marker and
     * showing its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onPartnerReached(int partnerIndex) {
    }

    /***********need map details data******************/
    public void initMapsResource() {

    }

    @Override
    public void detailMapIsReady() {


    }
}
