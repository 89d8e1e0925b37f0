/*
 * Runs the guided-hike map screen. It adds a child SupportMapFragment and, once the map is ready,
 * builds the trace, variant, POI and partner overlays in four concatenated RxJava steps, then
 * starts the tracking service. MpTraceRecorderManager then drives the screen through the listener
 * callbacks. On-trace updates extend the walked line and refresh percentage, time and distance;
 * off-trace updates draw a red line and raise visual and spoken alerts by distance band. POI and
 * partner hits open detail screens through the host, which must implement
 * OnFragmentMapInteractionListener, and the end panel sends rating and comment through RestClient
 * before navigating back.
 */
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

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.WindowManager;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.manager.MpSOSManager;
import java.util.Objects;
import android.view.LayoutInflater;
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
import com.bumptech.glide.Glide;
import com.dallevex.sdknavigation.navigation.utils.MpDownloadsVerificationHelper;
import com.dallevex.sdknavigation.navigation.utils.MpGpsLocationHelper;
import com.dallevex.sdknavigation.navigation.utils.MpUtils;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;
import java.util.Calendar;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.KeyEvent;
import androidx.appcompat.app.AppCompatActivity;
import com.dallevex.sdknavigation.detailsPartner.MpDetailsPartnersFragment;
import com.dallevex.sdknavigation.lineChart.LineFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpImageFullFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.dallevex.sdknavigation.navigation.utils.MpGeneralScreenHelper;
import android.os.Build;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import br.com.zbra.androidlinq.Linq;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.text.Html;
import android.widget.Toast;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import java.text.SimpleDateFormat;
import java.util.TimerTask;
import android.graphics.Matrix;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Locale;
import java.util.concurrent.Callable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.concurrent.ExecutionException;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.dallevex.sdknavigation.api.RestClient;
import com.dallevex.sdknavigation.api.model.EndOfHikeResponse;
import com.dallevex.sdknavigation.model.ChronoResponse;
import com.dallevex.sdknavigation.navigation.models.MpEndOfHike;
import com.dallevex.sdknavigation.navigation.tiles.MpMBTilesDroidSpitter;
import java.util.concurrent.TimeUnit;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.dallevex.sdknavigation.navigation.utils.CachingUrlTileProvider;
import java.net.URL;
import android.graphics.Color;
import com.dallevex.sdknavigation.navigation.adapter.MpSpinnerRealTimeSettingsAdapter;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.utils.NetworkAvailable;
import com.wafflecopter.multicontactpicker.ContactResult;
import com.wafflecopter.multicontactpicker.MultiContactPicker;

/**
 * Map screen of the navigation SDK. onCreateView wires up the view references
 * and click listeners, sets up the bottom sheets and the distance slider.
 */
/**
 * Classe qui permet de gérer les différentes aspects liés à la carte, dessin des parcours, des poi...
 * Et qui gérent les différentes actions de l'utilisateur sur la vue de la carte.
 */
// Click handlers of the map screen: progression panel, rating stars, menu, end of hike,
// points of interest, playback, full screen, map centering and SOS.
/**
 * The map screen for a guided hike. It draws the walked trace, off-trace stretches, variant
 * progress and partner pins, and it drives the camera from tracking callbacks.
 */
// Map fragment for hike navigation: distance-to-trace alerts, point-of-interest and partner
// triggers, and the end-of-hike summary.
public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener {


    /**
     * Only fine location is requested. onCreate passes this array with the literal request code
     * 1340, which equals LOCATION_REQUEST (INITIAL_REQUEST 1337 + 3).
     */
    public static final String[] LOCATION_PERMS = {
            ACCESS_FINE_LOCATION
    };
    private static final int INITIAL_REQUEST = 1337;

    private static final float ALPHA = .015f;
    public static CopyOnWriteArrayList<Triple<Integer, Integer, Integer>> coordinatesError = new CopyOnWriteArrayList<>();
    /**
     * The contacts permission request and the contact picker both use the literal 1021, which is
     * also the value of RESULT_PICK_CONTACT_NUMBER. onRequestPermissionsResult and
     * onActivityResult each match on that one code.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1021;
    private static final String TAG = MpMapFragment.class.getSimpleName();
    private static final int LOCATION_REQUEST = INITIAL_REQUEST + 3;
    /**
     * Written only by the lifecycle: onStop sets it to true, while onResume and onDestroy set it
     * back to false. Because it is public and static, it holds a single value shared by every
     * instance.
     */
    public static boolean isForeground = false;
    public static boolean readPoiTitle = true;
    /**
     * Holds the last fragment that ran onCreate, and getInstance() returns it. The end button
     * clears it, and so does confirming an exit from a hike that never started, so callers must
     * expect null.
     */
    private static MpMapFragment mInstance;
    /**
     * Static list of the hike's POIs. The path step of mapObservable fills it with addAll and
     * onDestroy empties it. onPoiReached treats its callback argument as a position in this list,
     * and generatePoiMarkers builds allMarkers in the same order.
     */
    public static List<MpPoiList> poiList = new ArrayList<>();
    private final static int RESULT_PICK_CONTACT_NUMBER = 1021;
    /**
     * Static list that collects every raw GPS fix from mLocationListener. The exit dialogs for a
     * hike that was not started hand it to the host through savedistancesTravledbyUser.
     */
    public static ArrayList<Location> listLocations = new ArrayList<>();
    public static String nameEntity;
    /**
     * Receives the current track when the user confirms leaving through the no-argument
     * showAlertHikeLostDataNotStarted.
     */
    public static MpHike privatehike;
    Location MPlocation;
    Button closeButtonPartener;
    ImageView closeEmergency;
    ImageView collapseArrow;
    Spinner countrySpn;
    RelativeLayout ContainerEndHike;
    RelativeLayout ContainerSettings;
    ImageView audioCheck;
	/*** Enhanced Map Fragment components**/
    ImageView backBtnSetting;
    ImageView backgroundDrawableImageView;
    FloatingActionButton btnCloseSettings;
    FloatingActionButton btnOpenPopup;
    Button btnShareOnSocialMedia;
    ImageView btnSuggestion;
    Button btnUploadImages;
    //Hike Progression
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
    /**
     * Arrival clock text built by minToHoursAndMinutes. It is kept in a field so the runnable that
     * updateMyprogress posts to the UI thread can read it.
     */
    String timeRested;
    ImageView offlineMode;
    ImageView mixteMode;
    ImageView onlineMode;
    /**
     * File name of the offline MBTiles map inside the track's download folder. onCreate sets it,
     * and initTiles and both zoom lookups build the map path from it.
     */
    String mapName;
    LocationManager manager;
    /**
     * A Chronometer that is used here only as a text view: updateMyprogress writes the estimated
     * arrival clock into it.
     */
    Chronometer progressionArrivingTimeValue;
    ImageView progressionCloseBtn;
    TextView progressionKmHikeValue;
    NestedScrollView progressionContainer;
    Button saveSettings;
    ImageView progressionPointsDetailImg;
    /*Roue Progression View*/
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
    /**
     * Bound to the same view id as progressQuizzValueTextView, so both fields refer to one view.
     */
    TextView progressQuizzValueTextview;
    RelativeLayout relativeChrono;
    ImageView smsCheck;
    ImageView sleepCheck;
    RelativeLayout smsPositionLayout;
    /**
     * Overlay whose background pulses in the alert colour through updateProgressionAnimateView.
     * The alert-clearing paths (stopAlertOutOfTrace, band 0 in onUpdateDistance, starTraking and
     * the end of the hike) hide it again.
     */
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
    /*popup map menu buttons*/
    private FloatingActionButton menuEndHikeLayout;
    RelativeLayout menuSdkRelativeLayout;
    LinearLayout sosToolbarLayout;
    LinearLayout suggestionToolbarLayout;
    TextView sosIndicatorTitle;
    /**
     * One flag per quarter of progress. Each is set when its analytics event is sent, so normal
     * progress calls in setTrackProgressAnalytics do not repeat the same quarter event.
     * sendEndOfHikeProgress also sets some of them.
     */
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
	/*** Bottom Sheet Behavior**/
    BottomSheetBehavior sheetBehavior;
    BottomSheetBehavior sheetBehaviorEmergency;
    LinearLayout emergencyBottomLayout;
    RelativeLayout avisLayoutIfIsTravelApp;
    /*Map View*/
    RelativeLayout itemLayoutPartener;
    private RelativeLayout menuPresentationLayout;
    TextView textCgu;
    private WebView textHtmlContent;
    LatLngBounds googleMapsBounds;
    /**
     * Built from builderToPolyline when the tracking-service step emits. moveToBounds fits the
     * camera to it with padding.
     */
    LatLngBounds mapBounds;
    RelativeLayout vitesseLayout;
    /**
     * Shown while the popup menu is open. Tapping it goes through onTouchWrapperClick, which
     * closes the menu and restores the menu button tint.
     */
    View touchWrapper;
    //touche views
    View touchWrapperShare;
    private RelativeLayout menuBackLayout;
    TextView vitesseValueTextview;
    TextView quizzValueTextview;
    RelativeLayout quizzLayout;
    LinearLayout quizzResultLayout;
    /*View Share Layout*/
    ListView listShare;
    ListView poiListView;
    RelativeLayout transmit_position_layout;
    TextView progressionKmRestantValue;
    private TextView textDistanceHorsTrace;
    private TextView OffDistanceHorsTrace;
    private IndicatorSeekBar seekBarDistanceHorsTrace;
    /**
     * resultatQuizz keeps the raw quiz score from updateQuizResult and resultatQuizzFinale holds
     * its display form. The initial "-1" tells displayEndOfHike that no quiz result arrived, and
     * the quiz layout is then hidden.
     */
    String resultatQuizz = "0";
    String resultatQuizzFinale = "-1";
    /**
     * Remaining distance and walked distance as display text with a comma decimal, for example
     * "7,8" and "4,5", both written by updateMyprogress. displayEndOfHike turns kmhikeValue back
     * into a float to compute the speed.
     */
    String kmhikee = "";
    String kmhikeValue = "0";
    String comments = "";
    /**
     * Current percentage text without the % sign, copied from trackPourcentTextView by
     * updateMyprogress. While it is still empty, ending the hike shows the not-started dialog
     * instead of sending progress analytics.
     */
    String poucentProgress = "";
    /**
     * Last percentage passed to setCustomTrackProgressPourcent; initProgress sets it to 0 when the
     * track has a reference. The quarter analytics and sendEndOfHikeProgress both compare against
     * it.
     */
    private Integer aValue;
    /**
     * Number of POIs marked as passed. It is recomputed each time the progression panel opens, for
     * the "passed/total" label.
     */
    int poiSelected;
    /**
     * Last distance from the trace in whole metres, truncated from the double that
     * onUpdateDistance receives. The next reading is compared with it to decide whether speech may
     * start.
     */
    int wrongDistance = 0;
    /**
     * Alert band derived from wrongDistance. 0 means close enough, and 1, 2 and 3 are the near,
     * middle and far bands, each with its own spoken message and timer.
     */
    int isWrongDistance = 0;
    /**
     * Index in alltracepoints of the last trace point that exactly matched a reported position.
     * oldcorrectposition carries it between calls, so an update with no match keeps the previous
     * index.
     */
    int newcorrectposition;
    int oldcorrectposition = 0;
    /**
     * Minutes per percent, remaining percent and remaining minutes, all computed by updateTimer.
     * remainigTime later feeds the arrival clock in updateMyprogress.
     */
    public double durationPersent = 0;
    public double remainigTime = 0;
    public double remainingPercentage;
    /**
     * Collects every trace point and variant point, so the tracking-service step can build
     * mapBounds that cover the whole hike including its variants.
     */
    LatLngBounds.Builder builderToPolyline = new LatLngBounds.Builder();
    LinearLayout poiToolbarLayout;
    /**
     * Off-trace polylines. mHashMap keys the same lines by polyline id, and
     * removeAllLineOutOfTrace looks each listed line up there to remove it once the walker is back
     * on the trace.
     */
    List<Polyline> wrongLines = new ArrayList<>();
    Map<String, Polyline> mHashMap = new HashMap<>();
    /**
     * Zoom range for the camera. initMap replaces maxZoom with the offline map's own maximum, and
     * that value then caps the follow-mode and recentring zooms and the max zoom preference.
     */
    float minZoom = 12;
    float maxZoom = 20;
    int nbCorrectResponse = 0;
    int totalResponse = 0;
    int toughness = 1;
    /**
     * Star rating from 0 to 5. A value of 0 means no star was tapped; together with an empty
     * comment, that lets the end button leave without calling the API.
     */
    int note = 0;
    ImageView playPauseButton;
    RelativeLayout playToolbarLayout;
    private List<MpSosCountry> countryList = new ArrayList<>();
    private View popupView;
    private PopupWindow popupMapMenu;
    private List activities;
    /**
     * Trace points from MpMapDetailsManager, set in the path step. onUpdateProgress matches
     * reported positions against them, and the altitude-profile click passes them to the host.
     */
    private List<MpGpxPoint> alltracepoints;

    private Polyline correctLine;
    private Marker tunnelStartMarker;
    private Marker tunnelPositionMarker;
    private Marker tunnelFinalMarker;
    private Polyline dangerLine;
    private Polyline orangeLine;
    private Polyline wrongLine;
    private Polyline variantLine;
    /**
     * Trace points for the current stretch of walked line. removeAllLineOutOfTrace empties it at
     * each progress callback, and onUpdateProgress refills it from traceFromPosition up to the
     * newly matched index.
     */
    private ArrayList<LatLng> correctWayPoints;
    /**
     * Danger points
     */
    private ArrayList<LatLng> dangerWayPoints = new ArrayList<>();
    private ArrayList<LatLng> onWrongWayPoints;
    private ArrayList<LatLng> variantPoints = new ArrayList<>();
    /**
     * Every position that the tracking listener reports through onLocationChanged(latitude,
     * longitude) is appended here.
     */
    private ArrayList<LatLng> myWayPoints = new ArrayList<>();
    /**
     * Full ordered trace. It becomes blackLineOptions, the base line drawn under the danger lines
     * and the walked line.
     */
    private List<LatLng> latLngListTracage = new ArrayList<>();
    private MpHike track;
    private MpShareAdapter adapterShare;
    /**
     * listmarkers
     */
    private List<MarkerOptions> lastMarkers = new ArrayList<>();
    private List<MarkerOptions> pointsMarkers = new ArrayList<>();
    private PolylineOptions myLineOptions = new PolylineOptions();
    private PolylineOptions correctLineOptions = new PolylineOptions();
    private PolylineOptions wrongLineOptions = new PolylineOptions();
    /**
     * Poyline
     */
    private PolylineOptions blackLineOptions = new PolylineOptions();
    /**
     * Danger-zone lines from both the trace and the variants. A run of danger points broken by a
     * gap of more than one point becomes a separate entry.
     */
    private List<PolylineOptions> dangerLineOptions = new ArrayList<>();
    private List<PolylineOptions> variantLineOptions = new ArrayList<>();
    private List<GroundOverlayOptions> mGroundOverlayOptionsArrow = new ArrayList<>();
    /**
     * Arrow markers are only queued here while the IO-thread steps run. initMarkers later adds
     * them to the map on the main thread.
     */
    private List<MarkerOptions> arrowsList = new ArrayList<>();
    private List<MarkerOptions> arrowsDangerList = new ArrayList<>();
    /**
     * Camera follow mode. When true, updateCamera recentres on positions and onStartTraking skips
     * its animated move. While orientation mode is on, setSensorActivate turns it back on at each
     * progress update.
     */
    private boolean isSonsorActivate = false;
    private LatLng startPoint;
    private LatLng lastPoint;
    /**
     * Latest position of the walker, taken from start, progress, variant or off-trace callbacks.
     * It is also what findCurrentPosition falls back to.
     */
    private LatLng cureentLatLng;
    private MarkerOptions startMarker;
    private MpCustomMarker poiMarker;
    /**
     * Compass heading from MpBearingToNorthProvider, reduced modulo 360. setCameraPosition applies
     * it as the camera bearing.
     */
    private float bearing = 0;
    private Drawable imageDrawableColored;
    /**
     * mClipDrawableConstructor wraps the coloured track image and reveals it from the left as the
     * clip level rises. mClipDrawableBase is the drawable read back from the ImageView so its
     * level can be set.
     */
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
     * mTiles is the overlay of the offline MBTiles provider from initTiles; mTilesWithConnexion is
     * only hidden and cleared there. initTiles reads and assigns both inside a runnable posted to
     * the main looper.
     */
    private volatile TileOverlay mTiles;
    private volatile TileOverlay mTilesWithConnexion;
    /**
     * Overlay currently showing URL tiles. initTilesFromUrl and the mixed-mode branch of
     * connectionReceiver clear and remove it before a new one is added, so overlays do not stack.
     */
    private TileOverlay tilesCache;
    private TileOverlayOptions tilesCached;
    private Activity mContext;
    private OnFragmentMapInteractionListener mListener;

    private HashMap<String, String> poiSavedDataMap = new HashMap<String, String>();

    /**
     * POI markers built in poiList order, so an index into poiList also indexes this list.
     * onPoiReached relies on that alignment when it picks the marker for a reached POI.
     */
    private ArrayList<MpCustomMarker> allMarkers = new ArrayList<>();
    private ArrayList<MpCustomMarker> allMarkersPartner = new ArrayList<>();

    /**
     * Coordinates frozen by the SOS lock button. Both stay at -1 until the first lock.
     */
    private double savedLatitude = -1;
    private double savedLongitude = -1;
    /**
     * Record which alert band currently counts as speaking. onUpdateDistance starts a band's timer
     * only while that band's flag is false, so setting all three flags to true blocks new spoken
     * alerts.
     */
    private boolean isRunningThread = false;
    private boolean isRunningThreadMiddleDistance = false;
    private boolean isRunningThreadLongDistance = false;
    /**
     * True after the user silenced alerts from the warning button. It keeps the overlay hidden and
     * stops updateAlertSound* from changing the band flags. stopAlertOutOfTrace clears it.
     */
    private boolean isWarningButtonClicked = false;
    //progress view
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
    /**
     * Set once the end panel is shown. From then on, onResume stops the tracking service and
     * detaches instead of registering the listeners again.
     */
    private boolean isEndHike = false;
    private boolean isUserConnected = false;
    private boolean isGpsEnabled = false;
    private boolean isTravelApplication;
    private boolean isTrailApplication;
    private boolean isAutocloseEnabled = true;
    private boolean isAudioEnabled = true;
    private boolean isSleepEnabled = true;
    //Fin Progression View
    private boolean isLocationSaved = false;
    private boolean outOftraceDetectedBefore = false;
    //save button State
    private boolean isButtonShareClick = false;
    private PowerManager.WakeLock wakeLock;
    private boolean isOrientationActivated = false;
    /**
     * onDestroyView stops the tracking service and resets the background POI index while this is
     * true. A false value skips that once and re-arms the flag.
     */
    private boolean killService = true;
    /**
     * Set by starTraking. It decides whether ending from the menu or the back key shows the end
     * panel or the not-started dialog.
     */
    private boolean isStartTraking = false;
    /**
     * Once the end menu has been used, sendMessageToLastNumbersSelected writes the end-of-hike SMS
     * text instead of the starting one.
     */
    private boolean menuEndClicked = false;
    private boolean isHorsTraking = false;
    private boolean goToHome = false;
    private boolean enableTimer = false;
    private boolean isSmsEnabled = false;
    private boolean isRealTimeTracking;
    /**
     * One-shot zoom flags. needZoomUpdateProgress makes the first on-trace camera move after an
     * off-trace stretch zoom to maxZoom. needZoomWarningProgress makes the first off-trace
     * callback after on-trace progress do the same. Each side re-arms the other.
     */
    private boolean needZoomUpdateProgress = true;
    private boolean needZoomWarningProgress = true;
    /**
     * Limits the near-end SMS prompt in updateMyprogress to a single showing.
     */
    private boolean showAlertSms = true;
    /**
     * Elapsed chronometer time in milliseconds. It is saved on pause and used to restore the
     * chronometer base on resume; -1 means no value yet or after detach.
     */
    private long timeElapsedGlobal = -1;
    private double trackDuration = 0;
    /**
     * trackDuration drives the timer of the image progress bar and trackCustomDuration the timer
     * of the text progress. Both hold the hike duration in minutes.
     */
    private double trackCustomDuration = 0;
    private List<MpVariantContent> contentVariantList = new ArrayList<>();
    //Chrono
    private MpChronometerPersist chronometerPersist;
    private Timer timerTaskAlert;
    private Timer timerTaskAlertMiddleDistance;
    private Timer timerTaskAlertLongDistance;
    private ObjectAnimator progressionAnimator;
    private String userId;
    private String appName;
    private String suggestionMail;
    //track
    private String libellePlanTaggage;
    /**
     * Tracking status codes are 1, 2 and 3 as written by the dialog buttons; 2 is the default
     * before the stored setting is read.
     */
    // 1 = save only, 2 = navigation real time, 3 = track real time
    private int trackingStatus = 2;
    private int distanceHorsTraceOne;
    private int distanceHorsTraceTwo;
    /**
     * Tile URL template from the arguments. initTilesFromUrl replaces the {x}, {y} and {z}
     * placeholders for each requested tile.
     */
    private String urlFondCarte;
    /**
     * Last progress percentage received by onUpdateProgress. onClick redraws both progress views
     * with it when the time display is toggled.
     */
    private Integer currentPosition = 0;
    /**
     * Chooses the text progress display. True shows the remaining duration and false shows the
     * estimated arrival clock; tapping either time view flips it.
     */
    private boolean isWaitMode = true;
    /**
     * Set when the tracking service reports the end of the track. sendApiEndOfHike then also posts
     * the chronometer.
     */
    private boolean isEndOfHikeReached = false;
    private int realTimeOptionToSave = 1;
    /**
     * initialProgressValue stores the first positive percentage seen. If that value is 25 or more,
     * catchUpProgress lets setTrackProgressAnalytics send the skipped quarter events exactly once.
     */
    private boolean isFirstProgress = true;
    private int initialProgressValue = 0;
    private boolean catchUpProgress = false;
    /**
     * Contacts
     **/
    private List<PhoneNumber> getContacts = new ArrayList<>();
    private String myPhoneNumbers = "";
    /**
     * The first positive answer to the SMS prompt always opens the contact picker. Later answers
     * send straight to the numbers already collected in getContacts, unless none were picked.
     */
    private boolean isListContactShown = true;
    // Settings
    private MpSettings settings;
    private SupportMapFragment mapFragment;
    private boolean withSygic;
    private boolean shareOnSocialMedia;
    private boolean uploadImages;
    private String securityInformation;
    /**
     * Start index in alltracepoints for the next walked-line segment. Each matched update draws
     * from here to the new index and then moves this index forward.
     */
    int traceFromPosition = 0;
    private MpBearingToNorthProvider mBearingProvider;
    private MpPoiListAdapter poiListAdapter;
    // Broadcast receiver to check the internet connection
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // Connection mode 0 (online) warns with a sneaker when the connection drops and
                // reloads URL tiles when it returns. In mode 2 (mixed), a returning connection
                // replaces the cached overlay with one built in local mode. Mode 1 (offline)
                // ignores connectivity changes.
                if (settings.getWhichConnectionMode() == 0) {
                    if (!isConnected())
                        showWarningSneaker();
                    else // we have internet connection.
                        initTilesFromUrl();
                } else { // mixed mode :
                    if (isConnected() && settings.getWhichConnectionMode() == 2) {
                        if (tilesCache != null) {
                            tilesCache.clearTileCache();
                            tilesCache.remove();
                        }
                        initTilesFromUrl(true);
                    }
                }
            } catch (Exception ex) {
                Log.i(TAG, " Exception BroadcastReceiver " + ex.getMessage());
            }

        }
    };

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

            // Stores the fix and appends it to the static listLocations. onCreate registers this
            // listener for GPS updates every 10 ms with no minimum distance, and onDestroy removes
            // it.
            MPlocation = location;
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
     * Returns true only when an active network exists and reports itself connected;
     * getActiveNetworkInfo returns null when there is no network.
     */
    public boolean isConnected() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Shown when online mode loses its connection. Tapping it switches to mixed mode (2), shows
     * the offline MBTiles overlay and persists the new mode. Nothing is shown while the fragment
     * has no activity.
     */
    private synchronized void showWarningSneaker() {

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
                            initTiles();
                            setCheckedConnectionMode(mixteMode);
                            settings.setWhichConnectionMode(2);
                            MpSettingsManager.getInstance().saveAllSettings(settings, getActivity());
                        }
                    })
                    .sneakError();


        }


    }

    /**
     * Returns null before any onCreate, and after the hike was closed through the end button or
     * the not-started dialog.
     */
    public static MpMapFragment getInstance() {
        return mInstance;
    }

    /**
     * Packs the hike and its options into the arguments that onCreate reads back. The two
     * off-trace distances are stored, but onCreate takes the first from MpSettingsManager instead
     * and derives the second from it.
     */
    public static MpMapFragment newInstance(MpHike hike, String suggestionMail, String sdkSecurityInformation, boolean isTravelApplication, boolean isTrailApplication, String cguUrl, String appName, boolean isRealTimeTracking, String userId, int distanceHorsTraceOne, int distanceHorsTraceTwo, String urlFondCarte, String nameEntity, boolean withSygic, boolean socialMedia, boolean uploadImages, String titlePlanTaggage) {
        MpMapFragment fragment = new MpMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("parcours", hike);
        args.putString("suggestionMail", suggestionMail);
        args.putString("sdkSecurityInformation", sdkSecurityInformation);
        args.putBoolean("isTravelApplication", isTravelApplication);
        args.putBoolean("isTrailApplication", isTrailApplication);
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

    /**
     * Stores the activity's fragment manager, which the direction dialogs are later shown into,
     * and recomputes the POI list height when an adapter exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "===========> onStart");
        fragmentManager = getActivity().getSupportFragmentManager();
        if (poiListView != null && poiListAdapter != null) {
            setListViewHeightBasedOnChildren(poiListView);
        }
    }



    /**
     * Adds the child map fragment once the view exists and attaches a first adapter over the
     * static poiList. When the path step later fills poiList, onNextMapObserver replaces this
     * adapter.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createMapFragmentIfNeeded();
        if (poiList != null) {
            poiListAdapter = new MpPoiListAdapter(getActivity(), poiList);
            poiListView.setAdapter(poiListAdapter);
            setListViewHeightBasedOnChildren(poiListView);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "===========> onActivityCreated");
        if (savedInstanceState != null) {
            // Activity being restarted after the default saveinstancestate
            Log.e(TAG, "===> onActivityCreated");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "===========> onCreate");
        // mContext keeps the hosting activity for later resource, window and drawing work.
        mContext = getActivity();
        countryList.addAll(MpSOSManager.getINSTANCE(getContext()).getSOSCountryList());
        if (getArguments()!= null){
            track = (MpHike) getArguments().getSerializable("parcours");
            suggestionMail = getArguments().getString("suggestionMail");
            cguUrl = getArguments().getString(MpApplicationStaticValues.CGU_URL);
            CguUrlfake = getArguments().getString(MpApplicationStaticValues.CGU_URL);
            appName = getArguments().getString("appName");
            securityInformation = getArguments().getString("sdkSecurityInformation");
            isTravelApplication = getArguments().getBoolean("isTravelApplication");
            isTrailApplication = getArguments().getBoolean("isTrailApplication");
            isRealTimeTracking = getArguments().getBoolean("isRealTimeTracking");
            userId = getArguments().getString("userId");
            // The off-trace thresholds come from the stored settings, not from the arguments. The
            // second is 1.75 times the first, truncated: 40 m gives 70 m and 50 m gives 87 m.
            distanceHorsTraceOne = MpSettingsManager.getDistanceHorsTraceSettings(getContext());
            distanceHorsTraceTwo = (int)(distanceHorsTraceOne * 1.75);
            urlFondCarte = getArguments().getString("urlFondCarte");
            nameEntity = getArguments().getString("nameEntity");
            withSygic = getArguments().getBoolean("withSygic");
            shareOnSocialMedia = getArguments().getBoolean("socialMedia");
            uploadImages = getArguments().getBoolean("uploadImages");
            libellePlanTaggage = getArguments().getString("libellePlanTaggage");
        }
        mapName = "Easy.mbtiles";
        // The bearing provider reports compass headings to onBearingChanged. onResume starts it
        // and onPause stops it.
        mBearingProvider = new MpBearingToNorthProvider(getActivity());
        mBearingProvider.setChangeEventListener(this);

        // Retrieve options state
        isAutocloseEnabled = MpSettingsManager.getAutoCloseState(getActivity());
        isAudioEnabled = MpSettingsManager.getAudioState(getActivity());
        isSleepEnabled = MpSettingsManager.getSleepState(getActivity());
        isSmsEnabled = MpSettingsManager.getSmsState(getActivity());

        correctWayPoints = new ArrayList<>();
        onWrongWayPoints = new ArrayList<>();

        // With SMS enabled, the start dialog asks yes or no so a positive answer can open the SMS
        // flow through onDialogFragmentPositiveClick. Without SMS it is a plain notice with a
        // single OK, which starTraking dismisses after 5 seconds.
        if (isSmsEnabled) {
            startHikeFragment = MpAlertDialogFragment.newInstance(getResources().getString(R.string.alert_starting_hike_title_with_sms),
                    getResources().getString(R.string.alert_starting_hike_content_with_sms), getResources().getString(R.string.yes),
                    getResources().getString(R.string.no), null, -1, true, false
                    , false, false);
        } else {
            startHikeFragment = MpAlertDialogFragment.newInstance(getResources().getString(R.string.alert_starting_hike_title),
                    getResources().getString(R.string.alert_starting_hike_content), getResources().getString(R.string.ok),
                    null, null, -1, false , true, true, true);
        }
        startHikeFragment.addListener(this);

        if(track != null && track.getNameEntity() != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen","Route_screen", track.getName()+";;"+track.getNameEntity());
        }

        if(track != null && track.getNameEntity() != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes","Guiding_start", track.getName()+";;"+track.getNameEntity());
        } else {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes","Guiding_start", libellePlanTaggage);
        }

        manager = (LocationManager) getActivity().getSystemService(Activity.LOCATION_SERVICE);

        // Without fine location the permission is requested and no GPS updates are registered in
        // this call; with it, GPS updates are registered at once.
        if (!canAccessLocation()) {
            requestPermissions(LOCATION_PERMS, 1340);
        } else {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10, 0, mLocationListener);
        }

        // mInstance is assigned only after the location setup, so the early return above skips it
        // together with the real-time prompt.
        mInstance = this;

        // Stored status 1 means save only. The real-time prompt is therefore shown only when
        // real-time tracking is enabled and another status is stored.
        trackingStatus = MpSettingsManager.getInstance().getMemorizedSendGpsPosition(getContext());
        if (isRealTimeTracking && trackingStatus != 1) {
             showMessageSendPositionGps();
        }

    }

    /**
     * Relies on Activity.checkSelfPermission, which exists from API 23 onwards.
     */
    private boolean canAccessLocation() {
        return(hasPermission(ACCESS_FINE_LOCATION));
    }

    private boolean hasPermission(String perm) {
        return(getActivity().checkSelfPermission(perm)== PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Saves the track under the same "parcours" key used in the arguments. onCreate reads the
     * arguments, not this bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("parcours", track);

    }

    /**
     * Called from onCreate, before the views exist. Each button persists a status and selects the
     * matching real-time spinner row, so the buttons rely on onCreateView having bound
     * realTimeSpinner by the time the user answers. Neutral maps to status 1 (row 2), negative to
     * 3 (row 1) and positive to 2 (row 0).
     */
    private void showMessageSendPositionGps() {
        Log.i("SEND_POSITION_KEY", "===>"+MpSettingsManager.getInstance().getMemorizedSendGpsPosition(mContext));
        if(mContext != null) {
            String tracking = (String) mContext.getResources().getString(R.string.settings_real_time_3_popup);
            tracking += " "+userId;
            Log.i("idUser", "===>"+tracking);
            new AlertDialog.Builder(getActivity()).setCancelable(false).setTitle(appName).setMessage(getActivity().getString(R.string.parametres_real_time_alert)).setNeutralButton(R.string.settings_real_time_1_popup,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 1);
                            realTimeSpinner.setSelection(2);
                            trackingStatus = 1;
                        }
                    }).setNegativeButton(tracking, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 3);
                    realTimeSpinner.setSelection(1);
                    trackingStatus = 3;
                }
            }).setPositiveButton(R.string.settings_real_time_2_popup,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 2);
                            realTimeSpinner.setSelection(0);
                            trackingStatus = 2;
                        }
                    }).show();
        }

    }

    /**
     * Keep-screen-on is set on both the window flag and the root view. The view part is skipped
     * while onCreateView has not yet assigned view.
     */
    private void configSleepState(boolean isSleepActive) {
        if (isSleepActive) {
            Objects.requireNonNull(getActivity()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (view != null)
                view.setKeepScreenOn(true);
        } else {
            Objects.requireNonNull(getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (view != null)
                view.setKeepScreenOn(false);
        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.mp_fragment_map, container, false);
		// countrySpn must be bound before initSosCountryAdapter runs. That method also reads track
		// for the stored country index, so a non-null track is required here.
		countrySpn = view.findViewById(R.id.pays_spn);
		configSleepState(isSleepEnabled);
		initSosCountryAdapter();

		menuSdkRelativeLayout = view.findViewById(R.id.menu_sdk_relative_layout);

		suggestionToolbarLayout = view.findViewById(R.id.suggestion_toolbar_layout);
		parentCoordinator = view.findViewById(R.id.parent_coordinator);
		suggestionToolbarLayout.setOnClickListener(this);
		btnSuggestion = view.findViewById(R.id.suggestion_button);

		progressionProfileDetailBtn = view.findViewById(R.id.progression_profile_detail_btn);
		progressionProfileDetailBtn.setOnClickListener(this);


		progressionCloseBtn = view.findViewById(R.id.progression_close_btn);
		progressionCloseBtn.setOnClickListener(this);

		playToolbarLayout = view.findViewById(R.id.play_toolbar_layout);
		textHtmlContent = view.findViewById(R.id.html_content);

		playToolbarLayout.setOnClickListener(this);
		buttomLayout = view.findViewById(R.id.buttom_layout);
		sheetBehavior = BottomSheetBehavior.from(buttomLayout);


		emergencyBottomLayout = view.findViewById(R.id.emergency_bottom_layout);
		sheetBehaviorEmergency = BottomSheetBehavior.from(emergencyBottomLayout);
		// The progression sheet starts expanded and the emergency sheet starts collapsed.
		sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		sheetBehaviorEmergency.setState(BottomSheetBehavior.STATE_COLLAPSED);

		poiToolbarLayout = view.findViewById(R.id.poi_toolbar_layout);
		poiToolbarLayout.setOnClickListener(this);
		sosToolbarLayout = view.findViewById(R.id.sos_toolbar_layout);
		sosToolbarLayout.setOnClickListener(this);
		progressionPointsDetailBtn = view.findViewById(R.id.progression_points_detail_btn);
		progressionPointsDetailBtn.setOnClickListener(this);
		itemLayoutPartener = view.findViewById(R.id.item_layout_partener);
		monChrono = view.findViewById(R.id.mon_chrono_value_textview);
		progressionTrackProgresLayout = view.findViewById(R.id.progression_track_progres_layout);
		relativeChrono = view.findViewById(R.id.mon_chrono_layout);
		textDistanceHorsTrace = view.findViewById(R.id.text_distance_hors_trace);

		progressionTrackProgresLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The altitude profile opens only when its downloaded image exists. Travel apps
				// look under travelId/reference and other apps under reference/reference, and only
				// the non-travel branch sends the analytics event.
				if (isTravelApplication) {
					String graph = MpApplicationStaticValues.SDK_DOWNLOAD_PATH + "/" + track.getTravelId() + "/" + track.getReference() + "/data/deniv-B-HD.png";
					File file = new File(graph);

					if (file.exists()) {
						mListener.onFragmentLineProgress(alltracepoints, track, true);
					}
				} else {
					String graph = MpApplicationStaticValues.SDK_DOWNLOAD_PATH + "/" + track.getReference() + "/" + track.getReference() + "/data/deniv-B-HD.png";
					File file = new File(graph);

					if (file.exists()) {
						if (track == null || track.getNameEntity() == null) {
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener()
									.onSendTrackEventAnalytics("Screen", "Altimetric_Profile",
											libellePlanTaggage);
						} else {
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener()
									.onSendTrackEventAnalytics("Screen", "Altimetric_Profile",
											track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
						}
						mListener.onFragmentLineProgress(alltracepoints, track, false);
					}

				}


			}
		});

		mapNavigationLayout = view.findViewById(R.id.map_navigation_layout);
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
		collapseArrow = view.findViewById(R.id.collapse_arrow);
		collapseArrow.setOnClickListener(this);
		sosButton = view.findViewById(R.id.sos_button);
		poiButton = view.findViewById(R.id.poi_button);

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
		btnCloseSettings = view.findViewById(R.id.btn_close_settings);
		btnOpenPopup.setOnClickListener(this);


		mapToolbarIcon = view.findViewById(R.id.map_button);
		mapToolbarIcon.setOnClickListener(this);


		sosIndicator = view.findViewById(R.id.currency_indicator);
		titledTxt = view.findViewById(R.id.txt_title_address);
		descriptionTxt = view.findViewById(R.id.txt_specialty_address);
		addressTxt = view.findViewById(R.id.txt_address);
		subAddressTxt = view.findViewById(R.id.txt_sub_address);
		numberPhoneTxt = view.findViewById(R.id.txt_number_phone_address);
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
		sosCallBtn = view.findViewById(R.id.mp_sos_btn_call);
		sosCallBtn.setOnClickListener(this);
		sosIndicatorTitle = view.findViewById(R.id.sos_location_title);
		progressionProfileTitle = view.findViewById(R.id.progression_profile_title);
		progressionTitle = view.findViewById(R.id.progression_title);
		progressionPointTitle = view.findViewById(R.id.progression_point_title);
		progressQuizzValueTextView = view.findViewById(R.id.progress_quizz_value_textview);
		quizzValueTextview = view.findViewById(R.id.quizz_value_textview);
		progressQuizzValueTextview = view.findViewById(R.id.progress_quizz_value_textview);
		distanceValueTxt = view.findViewById(R.id.distance_value_textview);
		monChrono = view.findViewById(R.id.mon_chrono_value_textview);
		guideMeTxt = view.findViewById(R.id.txt_guide_me_address);
		closeButtonPartener = view.findViewById(R.id.close_button_partener);
		closeButtonPartener.setOnClickListener(this);
		endButton = view.findViewById(R.id.end_button);
		endButton.setElevation(0.0f);
		endButton.setOnClickListener(this);
		poiListView = view.findViewById(R.id.poi_list_view);
		listShare = view.findViewById(R.id.listView);
		relativeMap = view.findViewById(R.id.relative_map);
		touchWrapper = view.findViewById(R.id.touch_wrapper);
		touchWrapper.setOnClickListener(this);
		touchWrapperShare = view.findViewById(R.id.touch_wrapper_share);
		touchWrapperShare.setOnClickListener(this);
		progressionContainer = view.findViewById(R.id.progression_container);
		progressionTimeElapsedValue = view.findViewById(R.id.progression_time_elapsed_value);
		progressionArrivingTimeValue = view.findViewById(R.id.progression_arriving_time_value);
		editTextComment = view.findViewById(R.id.editTextComment);
		mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
		sleepCheck = view.findViewById(R.id.sleep_check);
		sleepCheck.setOnClickListener(this);
		audioCheck = view.findViewById(R.id.audio_check);
		smsCheck = view.findViewById(R.id.sms_check);
		smsCheck.setOnClickListener(this);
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
		backBtnSetting = view.findViewById(R.id.back_btn_setting);
		backBtnSetting.setOnClickListener(this);
		sosClose = view.findViewById(R.id.sos_close);
		sosClose.setOnClickListener(this);
		textCgu = view.findViewById(R.id.txt_cgu);
		textCgu.setOnClickListener(this);
		btnShareOnSocialMedia = view.findViewById(R.id.btn_share_social_media);
		btnShareOnSocialMedia.setOnClickListener(this);
		btnUploadImages = view.findViewById(R.id.btn_upload_images);
		btnUploadImages.setOnClickListener(this);
		OffDistanceHorsTrace = view.findViewById(R.id.off_distance_hors_trace);
		textDistanceHorsTrace = view.findViewById(R.id.text_distance_hors_trace);

		if (uploadImages) {
			btnUploadImages.setVisibility(View.VISIBLE);
			btnUploadImages.setElevation(0.0f);
		}

		if (shareOnSocialMedia) {
			btnShareOnSocialMedia.setVisibility(View.VISIBLE);
			btnShareOnSocialMedia.setElevation(0.0f);
		}

		// Evaluated once, against the layout's initial quiz visibility. displayEndOfHike later
		// makes the separator visible again.
		if (this.quizzLayout.getVisibility() == View.GONE) {
			view.findViewById(R.id.distance_layout_saprator).setVisibility(View.INVISIBLE);
		}
		vitesseValueTextview = view.findViewById(R.id.vitesse_value_textview);
		avisLayoutIfIsTravelApp = view.findViewById(R.id.avis_layout_if_is_travel_app);
		vitesseLayout = view.findViewById(R.id.vitesse_layout);
		seekBarDistanceHorsTrace = view.findViewById(R.id.seek_bar_distance_hors_trace);
		realTimeSpinner = view.findViewById(R.id.real_time_spinner);
		transmit_position_layout = view.findViewById(R.id.transmit_position_layout);
		smsPositionLayout = view.findViewById(R.id.sms_enable_layout);
		mapScaleView = view.findViewById(R.id.scaleView);
		closeEmergency = view.findViewById(R.id.close_emergency);
		closeEmergency.setOnClickListener(this);

		// The progress indicator shown here is hidden in onResume, and again when the map steps
		// complete or fail.
		if (mListener != null)
			mListener.showProgress();

		MpSettingsManager.getInstance();
		// The settings field is only loaded in onResume, so the real-time layout is built from a
		// fresh read of the stored settings.
		initSettingsRealTimeLayout(view, MpSettingsManager.getAllSettings(mContext));
		// Both progress displays start at 0%, the text version first and then the image-based bar.
		initProgress();
		initProgressInMyProgressView();

		// initViews creates the TTS manager and the chronometer before the popup menu and the
		// back-key handler are attached.
		initViews();
		iniMapPopupWindow();
		onBackPressed();

		sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View bottomSheet, int newState) {

				// Hiding or collapsing the sheet by drag updates the icons and the flag in the
				// same way the full-screen button does, so the button's next tap expands the sheet
				// again.
				switch (newState) {
					case BottomSheetBehavior.STATE_HIDDEN:
						fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_exit_map));
						collapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.btn_arrow_bar_up));
						isFullScreenButtonClicked = true;
						break;
					case BottomSheetBehavior.STATE_EXPANDED:
						break;
					case BottomSheetBehavior.STATE_COLLAPSED:
						fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_exit_map));
						collapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.btn_arrow_bar_up));
						isFullScreenButtonClicked = true;
						break;
					case BottomSheetBehavior.STATE_DRAGGING:
						break;
					case BottomSheetBehavior.STATE_SETTLING:
						break;
				}
			}

			@Override
			public void onSlide(View bottomSheet, float slideOffset) {

			}
		});


		sheetBehaviorEmergency.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View bottomSheet, int newState) {

				// Whichever sheet is open is raised above the other. An expanded emergency sheet
				// goes to the front; hidden or collapsed, it hands the front back to the
				// progression sheet.
				switch (newState) {
					case BottomSheetBehavior.STATE_HIDDEN:
						buttomLayout.bringToFront();
						break;
					case BottomSheetBehavior.STATE_EXPANDED:
						emergencyBottomLayout.bringToFront();
						break;
					case BottomSheetBehavior.STATE_COLLAPSED:
						buttomLayout.bringToFront();
						break;
					case BottomSheetBehavior.STATE_DRAGGING:
						break;
					case BottomSheetBehavior.STATE_SETTLING:
						break;
				}
			}

			@Override
			public void onSlide(View bottomSheet, float slideOffset) {

			}
		});

		seekBarDistanceHorsTrace.setOnSeekChangeListener(new OnSeekChangeListener() {
			// Holds the last snapped value between onSeeking and onStopTrackingTouch. A touch
			// starts it at the stored distance, so a touch with no user-driven seek event keeps it.
			int val = 0;

			@Override
			public void onSeeking(SeekParams seekParams) {
				// Snaps user drags to allowed values. Up to 10 becomes 0 (off), 11 to 30 becomes
				// 30, and 31 to 99 rounds up to the next ten, so 47 becomes 50 and 50 becomes 60.
				// Values of 100 or more keep the raw progress.
				if (seekParams.fromUser) {
					val = seekParams.progress;
					if (seekParams.progress <= 10) {
						seekParams.progress = 0;
						val = seekParams.progress;
						seekParams.seekBar.setProgress(0);
						seekParams.seekBar.setIndicatorTextFormat("${PROGRESS}");
					} else if (seekParams.progress <= 30) {
						seekParams.progress = 30;
						val = seekParams.progress;
						seekParams.seekBar.setProgress(30);
						seekParams.seekBar.setIndicatorTextFormat("${PROGRESS}");
					} else if (seekParams.progress > 30 && seekParams.progress < 100) {
						val = seekParams.progress;
						val = val - val % 10 + 10;
						seekParams.seekBar.setProgress(val);
						seekParams.seekBar.setIndicatorTextFormat("${PROGRESS}");
					}
				}
			}

			@Override
			public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
				val = settings.getDistanceHorsTraceSettings();
			}

			@Override
			public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
				// The snapped value goes into the in-memory settings and both thresholds are
				// recomputed at once (50 gives 50 and 87). It is persisted only by saveSettings,
				// and settings must have been loaded by onResume before the first touch.
				settings.setDistanceHorsTraceSettings(val);
				distanceHorsTraceOne = settings.getDistanceHorsTraceSettings();
				distanceHorsTraceTwo = (int) (settings.getDistanceHorsTraceSettings() * 1.75);
			}
		});

		OffDistanceHorsTrace.setText(getString(R.string.setting_hors_trace_off));
		textDistanceHorsTrace.setText(getString(R.string.setting_hors_trace));
		// The transmit-position row is kept only when real-time tracking is enabled.
		if (!isRealTimeTracking) {
			transmit_position_layout.setVisibility(View.GONE);
		}

		MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener()
				.onSendTrackScreenViewAnalytics(getActivity().getResources().
						getString(R.string.analytics_screen_guidage_parcours));
		// Hides the settings panel without raising the progression sheet, unlike closeSettings.
		btnCloseSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ContainerSettings.setVisibility(View.GONE);
			}
		});
		return view;
	}

    /**
     * Stops compass updates, dismisses a visible start dialog and detaches from
     * MpMapDetailsManager; onResume re-attaches while the hike has not ended. A failure to detach
     * is only logged.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBearingProvider != null) {
            mBearingProvider.stop();
        }
        if (startHikeFragment != null) {
            if (startHikeFragment.isVisible()) {
                startHikeFragment.dismiss();
            }
        }
        try {
            MpMapDetailsManager.getInstance(getActivity(), false).removeListener();
        } catch (Exception e) {
            Log.i("mapFragment", " pause " + e.getMessage());

        }

    }

    /**
     * Unregistering a receiver that was never registered throws, so the call is wrapped and the
     * failure is only logged.
     */
    @Override
    public void onStop() {

        try {
            if (getActivity() != null)
                getActivity().unregisterReceiver(connectionReceiver);
        } catch (Exception e) {
            Log.e("Exception", "unregisterReceiver" + e.getMessage());
        }
        super.onStop();
        Log.e(TAG, " =======> onStop");
        isForeground = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i("onCreateView", "onResume");

        isForeground = false;

        // Points reached while the screen was in the background are replayed here, and the static
        // values are reset (the POI's index to -1, the partner's id to 0) so each one is handled
        // only once. A POI replayed this way does not have its title read aloud.
        if (MpTraceRecorderManager.idPoiBackground != -1) {
            readPoiTitle = false;
            onPoiReached(MpTraceRecorderManager.idPoiBackground);
            MpTraceRecorderManager.idPoiBackground = -1;

        }
        if (MpTraceRecorderManager.idPartnerBackground != 0) {

            onPartnerReached(MpTraceRecorderManager.idPartnerBackground);
            MpTraceRecorderManager.idPartnerBackground = 0;

        }

        // Asks for the map only while mGoogleMap is null; onMapReady then configures the map and
        // starts the overlay steps.
        setUpMapIfNeeded();
        if (mBearingProvider != null) {
            mBearingProvider.start();
        }

        // Registered here and unregistered in onStop, so the tile modes react to connectivity
        // changes only while the screen is started.
        try {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(connectionReceiver, intentFilter);
        } catch (Exception e) {

        }

        Log.e("isEndHike", " " + isEndHike);
        // While the hike runs, the fragment re-attaches as map-details and tracking listener and
        // warns when GPS is off. After the end, it makes sure the service is stopped and detached.
        if (!isEndHike) {
            MpMapDetailsManager.getInstance(getActivity(), false).setmListener(this);
            manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                MpGpsLocationHelper.buildAlertMessageNoGps(getActivity());
            }
            MpTraceRecorderManager.getInstance().addTrakingListener(this);
        } else {
            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();
        }

        // settings is reloaded on each resume, so unsaved edits made in the settings panel are
        // discarded.
        settings = MpSettingsManager.getInstance().getAllSettings(getActivity());
        mListener.hideProgress();

        progressionPointsListLayout.setVisibility(View.VISIBLE);

        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().relaunchCQMessageRealTime();
        Log.e("Mapfragment","onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("MapFragment","onDestroy");
        // The GPS updates requested in onCreate stop here.
        if (manager != null) {
            manager.removeUpdates(mLocationListener);
        }
        // Empties the static poiList so a later map fragment does not start with this hike's POIs.
        poiList.clear();

        isForeground = false;
        // All cleanup below runs in one try block, so the first exception skips the remaining
        // steps and is only logged. It cancels every notification of the app, shuts down TTS,
        // clears the marker, trace, contact and saved-data lists, stops the tracking service and
        // drops keep-screen-on.
        try {

            NotificationManager nMgr = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancelAll();
            nMgr.cancel(-1);
            if (ttsManager != null) {
                ttsManager.shutDown();
            }
            allMarkers.clear();
            allMarkersPartner.clear();
            alltracepoints.clear();
            correctWayPoints.clear();
            poiSavedDataMap.clear();
            getContacts.clear();


            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();

            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        } catch (Exception e) {
            Log.i("Exception unbindDr", ":::" + e.getMessage());
        }
    }

    /**
     * Stops the tracking service when killService allows it, then destroys MpMapDetailsManager,
     * drops keep-screen-on and shuts down TTS; those last steps run every time, whatever
     * killService holds.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("MapFragment","onDestroyView");
        if (killService) {
            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();
            MpTraceRecorderManager.idPoiBackground = -1;
        } else {
            killService = true;
        }
        if (view == null) {
            Log.i("onDestroyView", "view is NULL");
        }
        MpMapDetailsManager.getInstance().onDestroy();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (ttsManager != null)
            ttsManager.shutDown();

    }

    /**
     * The host must implement OnFragmentMapInteractionListener, or attaching fails with a
     * RuntimeException. The host is also asked to register its speaking-tracking listener.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof OnFragmentMapInteractionListener) {
            mListener = (OnFragmentMapInteractionListener) activity;
            mListener.addSpeakingTrackingListener();
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Uses mListener before clearing it at the end. It detaches the speaking listener, clears the
     * quiz result, hides the menu and the end panel, and stops the chronometer, resetting
     * timeElapsedGlobal to -1.
     */
    @Override
    public void onDetach() {
        MpTraceRecorderManager.getInstance().removeSpeakingTrackingListener();
        mListener.onFragmentMapClearResultQuizInteraction();
        if (popupMapMenu != null) {
            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
        }
        if (ContainerEndHike != null)
            ContainerEndHike.setVisibility(View.GONE);

        super.onDetach();
        Log.e("MapFragment","onDetach");
        if (chronometerPersist != null) {
            chronometerPersist.stopChronometer();
            timeElapsedGlobal = -1;
        }

        mListener = null;
    }

    /**
     * Builds the image-based progress bar from files in the track download. renameResourceFile
     * runs before the progress and coloured image paths are looked up, then the bar is reset to
     * 0%. Any failure is logged and the bar stays as laid out.
     */
    private void initProgressInMyProgressView() {
        if (track != null && track.getReference() != null) {
            MpDownloadsVerificationHelper.renameResourceFile(track.getTravelId(), track.getReference());
            String imagePathProgressColored = MpTracksZippedFileHelper.getTrackProgressDefaultImagePath(track.getTravelId(), track.getReference(), false);
            String imagePathColored = MpTracksZippedFileHelper.getTrackColoredDefaultImagePath(track.getTravelId(), track.getReference(), false);
            Drawable progressDrawable = getResources().getDrawable(R.drawable.progress_bar);
            int trackDuration = track.getDurationInMinutes();
            try {
                initTrackProgress(imagePathProgressColored, imagePathColored, progressDrawable, trackDuration);
                setTrackProgressPourcent(0);
            } catch (Exception e) {
                Log.i("Exception", e.toString());
            }
        }
    }

    /**
     * Sets up the text progress with the hike duration and shows 0%. The same renameResourceFile
     * call runs first, and failures are only logged.
     */
    private void initProgress() {
        if (track != null && track.getReference() != null) {
            MpDownloadsVerificationHelper.renameResourceFile(track.getTravelId(), track.getReference());
            int trackDuration = track.getDurationInMinutes();
            try {
                initCustomTrackProgress(trackDuration);
                setCustomTrackProgressPourcent(0);
            } catch (Exception e) {
                Log.i("customTrackProgress", " Exception2" + e.getMessage());

            }
        }
    }

    public void initCustomTrackProgress(int duration) {
        trackCustomDuration = duration;

        trackPourcentTextView.setText("0%");
        updateCustomTrackProgressTimer(0);
    }

    /**
     * Remaining minutes = duration / 100 × (100 − percentage), so 240 minutes at 25% leaves 180.
     * Wait mode shows that duration with the spaces removed. Otherwise it shows the clock time now
     * plus 180 minutes (14:10 becomes 17:10), with fractional minutes dropped by the int cast.
     */
    private void updateCustomTrackProgressTimer(double percentage) {
        double remainingDuration = trackCustomDuration / 100.0 * (100.0 - percentage);
        String finalRemaingTimeString = MpUtils.durationFormatter(remainingDuration);
        finalRemaingTimeString = finalRemaingTimeString.replaceAll("\\s+", "");

        if (isWaitMode) {
            trackTimeTextView.setText(finalRemaingTimeString);
            waitTimeTextView.setText(getActivity().getString(R.string.wait_time));
        } else {
            waitTimeTextView.setText(getActivity().getString(R.string.progression_detail_arriving_time));
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, (int) remainingDuration);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            trackTimeTextView.setText((String.format("%02d", hours) + ":" + String.format("%02d", minutes)));
        }

    }

    public void setCustomTrackProgressPourcent(Integer increase) {
        // The first positive percentage is remembered as initialProgressValue; a hike resumed at
        // 60% records 60 here.
        if (isFirstProgress && increase > 0) {
            initialProgressValue = increase;
            isFirstProgress = false;
        }

        aValue = increase;

        // Dividing by 100 and multiplying back returns the same percentage as a double, so 37
        // becomes 37.0.
        double f = increase.intValue() / 100.0;
        double percentage = f * 100.0;
        Log.i("CustomTrackProgress", "percent=" + percentage);
        trackPourcentTextView.setText(increase + "%");
        updateCustomTrackProgressTimer(percentage);

        getActivity().getResources().getStringArray(R.array.Progression);
        // Only the first call made while initialProgressValue is 25 or more takes the catch-up
        // path.
        if (initialProgressValue >= 25 && !catchUpProgress) {
            catchUpProgress = true;
            setTrackProgressAnalytics(true);
        } else {
            setTrackProgressAnalytics(false);
        }
    }

    private void setTrackProgressAnalytics(boolean initialRating) {
        // && binds tighter than ||, so each test reads (initialRating && lower bound reached) ||
        // (value inside the band && event not yet sent). A catch-up call at 60% therefore sends
        // Progression_0_25, _0_50 and _0_75 together. A normal call at 30% sends only _0_50, if
        // its flag is clear. The first band also requires tracking to have started.
        if (initialRating && aValue >= 0 || isStartTraking && aValue < 25 && !firstQuarter) {
            firstQuarter = true;

            if (track != null && track.getNameEntity() != null)
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_25",
                        track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
            else
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_25", libellePlanTaggage);
        }
        if (initialRating && aValue >= 25 || aValue >= 25 && aValue < 50 && !secondQuarter) {
            secondQuarter = true;
            if (track != null && track.getNameEntity() != null)
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_50",
                        track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
            else
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_50", libellePlanTaggage);
        }
        if (initialRating && aValue >= 50 || aValue >= 50 && aValue < 75 && !thirdQuarter) {
            thirdQuarter = true;
            if (track != null && track.getNameEntity() != null)
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_75",
                        track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
            else
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_75", libellePlanTaggage);
        }
        if (initialRating && aValue >= 75 || aValue >= 75 && aValue < 100 && !fourthQuarter) {
            fourthQuarter = true;
            if (track != null && track.getNameEntity() != null)
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_100",
                        track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
            else
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_100", libellePlanTaggage);

        }
    }

    /**
     * Initialize the track progress images, the indicator and the timer
     *
     * @param imagePathProgressColored
     * @param imagePathWhite
     */
    public void initTrackProgress(String imagePathProgressColored, String imagePathWhite, Drawable progressDrawable, int duration) {
        // The grey background is loaded with Glide from the progress image, and the coloured image
        // becomes a ClipDrawable revealed from the left. A missing file leaves its image unset,
        // and a coloured drawable from an earlier call is reused when the new file is missing.
        trackDuration = duration;
        if (indicatorImageView != null)
            indicatorImageView.setImageDrawable(progressDrawable);
        File f;
        f = new File(imagePathProgressColored);
        if (f.exists())
            Glide.with(getActivity()).load(imagePathProgressColored).into(backgroundDrawableImageView);

        f = new File(imagePathWhite);
        if (f.exists()) {
            Bitmap bm = BitmapFactory.decodeFile(imagePathWhite);
            if (bm != null)
                imageDrawableColored = new BitmapDrawable(getResources(), bm);
        }
        if (imageDrawableColored != null) {
            mClipDrawableConstructor = new ClipDrawable(imageDrawableColored, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                trackPourcentTextView2.setText("0 %");
                trackPourcentTextView2.invalidate();
                trackPourcentTextView2.requestLayout();
                updateTimer(0);
            }
        });
    }

    /**
     * Set progress according to the progress of the track
     *
     * @param increase
     */
    public void setTrackProgressPourcent(final Integer increase) {

        // Runs on the UI thread, so progress callbacks may call it from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ClipDrawable is reinstalled on every call, then read back as
                // mClipDrawableBase before its level is set.
                if (mClipDrawableConstructor != null) {
                    progressDrawableImageView.setImageDrawable(mClipDrawableConstructor);
                }
                if (progressDrawableImageView != null) {
                    mClipDrawableBase = (ClipDrawable) progressDrawableImageView.getDrawable();
                }

                // At 37%, f is 0.37 and the clip level is 3700, which reveals the left 37% of the
                // coloured image.
                double f = increase.intValue() / 100.0;
                // clip level ranges from 0 to 10000
                int value = (int) Math.floor(10000.0 * f);

                if (mClipDrawableBase != null) {
                    mClipDrawableBase.setLevel(value);
                }

                // The indicator is positioned on the next pre-draw, when the background has a
                // measured width. The listener removes itself, so it runs once per call.
                backgroundDrawableImageView.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            @Override
                            public boolean onPreDraw() {
                                backgroundDrawableImageView.getViewTreeObserver()
                                        .removeOnPreDrawListener(this);

                                // Margin = measured width × percent / 100 − half the indicator
                                // width, which centres the indicator on the progress boundary. A
                                // 600 px bar at 37% with a 40 px indicator gives 222 − 20 = 202
                                // px.
                                int width = (backgroundDrawableImageView.getMeasuredWidth() * increase) / 100;
                                int bitmapWidth = getResources().getDrawable(R.drawable.progress_bar).getIntrinsicWidth();
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins((width - (bitmapWidth / 2)), 0, 0, 0);

                                indicatorImageView.setLayoutParams(params);
                                indicatorImageView.invalidate();
                                indicatorImageView.requestLayout();
                                return true;
                            }
                        });

                trackPourcentTextView2.setText(String.valueOf(increase) + "%");
                trackPourcentTextView2.invalidate();
                trackPourcentTextView2.requestLayout();
                updateTimer(f * 100.0);
            }
        });


    }

    /**
     * Updates the remaining time display
     */

    public void updateTimer(double percentage) {

        // Same arithmetic as the text timer: a 300-minute hike at 40% gives 3 minutes per percent
        // × 60 = 180 minutes remaining. remainigTime is kept for the arrival clock in
        // updateMyprogress.
        durationPersent = trackDuration / 100.0;
        remainingPercentage = (100.0 - percentage);
        Log.e("Pourcentage", "Parcours =======> " + (int) (100.0 - remainingPercentage));
        remainigTime = (durationPersent * remainingPercentage);

        String finalRemaingTimeString = MpUtils.durationFormatter(remainigTime);
        finalRemaingTimeString = finalRemaingTimeString.replaceAll("\\s+", "");

        final String finalRemaingTimeString1 = finalRemaingTimeString;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                trackTimeTextView2.setText(finalRemaingTimeString1);
                trackTimeTextView2.invalidate();
                trackTimeTextView2.requestLayout();
            }
        });
    }

    private void initViews() {
        // The TTS manager created here is also used by the alert timers. It is shut down at the
        // end of the hike and when the view or the fragment is destroyed.
        ttsManager = new MpTTSManager();
        ttsManager.init(getActivity());


        if (playToolbarLayout != null) {
            playToolbarLayout.setVisibility(View.GONE);
            playToolbarLayout.setEnabled(false);
        }
        if (progressionPointsListLayout != null) {
            progressionPointsListLayout.setVisibility(View.VISIBLE);
        }

        // The share list is filled with every activity that accepts a plain-text ACTION_SEND.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (listShare != null) {
            listShare.setVisibility(View.GONE);
        }
        activities = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        adapterShare = new MpShareAdapter(getActivity(), activities.toArray());
        listShare.setAdapter(adapterShare);

        //Chronome
        SharedPreferences chronometerPrefs = getActivity().getSharedPreferences("ChronometerSample", Context.MODE_PRIVATE);

        // The chronometer state is kept in the "ChronometerSample" preferences through
        // MpChronometerPersist. It starts counting only when starTraking runs.
        chronometerPersist = MpChronometerPersist.getInstance(progressionTimeElapsedValue, chronometerPrefs);
        chronometerPersist.hourFormat(true);
        progressionTimeElapsedValue.setText("00:00:00");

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

        // The warning button toggles between silencing and restoring off-trace alerts, through a
        // confirmation dialog chosen by isWarningButtonClicked.
        warningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isWarningButtonClicked) {
                    //popup
                    showDisableAlertDialog();

                } else {
                    //popup
                    showEnableAlertDialog();
                }
            }
        });

    }

    private void iniMapPopupWindow() {
        LayoutInflater popupInflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(getActivity().getBaseContext().LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        popupView = popupInflater.inflate(R.layout.mp_popup_map_menu, null);

        // The popup layout is inflated with a null parent so its buttons can be wired before the
        // PopupWindow is built below. Each button first toggles the menu state in the same way the
        // menu button does.
        menuSettingLayout = (FloatingActionButton) popupView.findViewById(R.id.menu_setting);
        menuSettingLayout.setScaleType(ImageView.ScaleType.CENTER);
        menuSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(View.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;
                }
                // Opens the settings panel filled from the current settings object, then attaches
                // the duration spinner listener.
                initSettings(settings);
                setSpinnerInSettingsView();
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Settings", " ");
            }
        });
        menuNavigationLayout = (FloatingActionButton) popupView.findViewById(R.id.menu_navigation);
        menuNavigationLayout.setScaleType(ImageView.ScaleType.CENTER);
        // The navigation button is hidden for one particular appName value.
        if (appName.equals("Holiday Village Companion")) {
            menuNavigationLayout.setVisibility(View.GONE);
        }
        menuNavigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With withSygic, the host handles navigation to the track's coordinates.
                // Otherwise the direction dialog targets startPoint, the first trace point, which
                // is set only once the path step has run.
                if (withSygic) {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onStartSygic(track.getLatitude(), track.getLongitude(), track.getHikePicturePinned(), null, getFragmentManager());
                } else {
                    if (popupMapMenu.isShowing()) {
                        popupMapMenu.dismiss();
                        touchWrapper.setVisibility(View.GONE);
                        btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                        isButtonMenuClick = false;
                    } else {
                        btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                        isButtonMenuClick = true;
                    }
                    showGpsNavigationDialog(startPoint.latitude, startPoint.longitude);
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(track.getName());
                    if (track != null && track.getNameEntity() != null ){
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Guiding", track.getName()+getResources().getString(R.string.analytic_separator));
                    }else {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Guiding", track.getName() + getResources().getString(R.string.analytic_separator));
                    }
                }
            }
        });
        menuEndHikeLayout = (FloatingActionButton) popupView.findViewById(R.id.menu_end);
        menuEndHikeLayout.setScaleType(ImageView.ScaleType.CENTER);
        menuEndHikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(View.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;
                }
                // A started hike shows the end panel and, with SMS on, the end-of-hike SMS prompt;
                // otherwise the not-started confirmation appears. menuEndClicked switches later
                // SMS texts to the end message.
                if (isStartTraking) {
                    Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                    displayEndOfHike();
                } else {
                    showAlertHikeLostDataNotStarted();
                }
                if (isStartTraking) {
                    showDialogSms();
                }
                menuEndClicked = true;

            }
        });


        popupMapMenu = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(View.GONE);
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
     * Handles the back key on the fragment view, closing the topmost open panel first.
     */
    private void onBackPressed() {
        // Key events reach only the focused view, so the root view is made focusable in touch mode
        // and requests focus. Checks run in priority order: a detail fragment on top, the partner
        // card, settings, the progression panel, the share list, the end panel, the SOS panel, the
        // popup menu and the emergency sheet, then the end or not-started dialog. Every back
        // key-down is consumed.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(LineFragment.class.getName())) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            getActivity().onBackPressed();
                            return true;
                        } else if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName()) || MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            if (mListener != null) {
                                mListener.onFragmentMapClearViewInteraction(false);
                                mListener.onFragmentMapClearResultQuizInteraction();
                            }
                            return true;
                        } else if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpDetailsPartnersFragment.class.getName())) {
                            getActivity().onBackPressed();
                            return true;
                        } else if (itemLayoutPartener.getVisibility() == View.VISIBLE) {
                            itemLayoutPartener.setVisibility(View.GONE);
                            return true;
                        } else if (ContainerSettings.getVisibility() == View.VISIBLE) {
                            ContainerSettings.setVisibility(View.GONE);
                            buttomLayout.bringToFront();
                            return true;
                        } else if (progressionContainer.getVisibility() == View.VISIBLE) {
                            isButtonPoiToolbarClicked = false;
                            progressionContainer.setVisibility(View.GONE);
                            buttomLayout.bringToFront();
                            return true;
                        }else if (isButtonShareClick) {
                            listShare.setVisibility(View.GONE);
                            touchWrapperShare.setVisibility(View.GONE);
                            isButtonShareClick = false;
                            return true;
                        } else if (ContainerEndHike.getVisibility() == View.VISIBLE) {
                            // On the end panel, back behaves like the end button and sends the
                            // feedback when a rating or comment was given.
                            onEndButtonClick();

                            return true;
                        } else if (sosWebViewContainer.getVisibility() == View.VISIBLE
                                && sheetBehaviorEmergency.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                            if (getResources().getString(R.string.entity_id).equals("5c34a15d923aa6.24052974")) {
                                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_sos));
                            } else {
                                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_map));
                            }
                            isButtonSosToolbarClicked = false;
                            sosWebViewContainer.setVisibility(View.GONE);
                            buttomLayout.bringToFront();
                            return true;
                        } else if (popupMapMenu != null && popupMapMenu.isShowing()) {
                            if (popupMapMenu.isShowing()) {
                                popupMapMenu.dismiss();
                                touchWrapper.setVisibility(View.GONE);
                                btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                                isButtonMenuClick = false;
                            } else {
                                btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                                isButtonMenuClick = true;
                            }

                            return true;
                        } else if (sheetBehaviorEmergency.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            sheetBehaviorEmergency.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            return true;
                        } else if (isStartTraking) {
                            Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                            displayEndOfHike();
                            return true;
                        } else {
                            Log.e(TAG, "menuEndHikeLayout isStartTraking False ======> " + isStartTraking);
                            showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
                            return true;
                        }
                    }
                }

                return false;
            }
        });
    }

    /**
     * Toggles the profile section. The first tap hides the track progress and details and shows a
     * down arrow; the next tap shows them again.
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
            progressionTrackProgresLayout.setVisibility(View.VISIBLE);
            progressionDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The points list opens only when poiList has entries, while the passed-POI count is shown in
     * either case.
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
            progressionPointsListLayout.setVisibility(View.GONE);
            progressionPointsValues.setVisibility(View.GONE);
        }
    }

    void onSuggestionToolbarLayoutClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://sentinelles.sportsdenature.fr"));
        startActivity(intent);
    }

    /*itemLayoutPartener*/
    void onCloseButtonPartenerClick() {
        itemLayoutPartener.setVisibility(View.GONE);
    }

    /**
     * Shares isListPoiBtnClicked with onProgressionPointLayoutClick but acts the other way round:
     * here a false flag hides the list and the count.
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
            if (poiList != null && !poiList.isEmpty()) {
                progressionPointsListLayout.setVisibility(View.VISIBLE);
            }
            progressionPointsValues.setVisibility(View.VISIBLE);
        }
    }

    //Progression Button
    void onProgressionProfileDetailBtnClick() {

        // Same toggle as onProgressionProfileLayoutClick, sharing the isProgressProfileBtnClicked
        // flag.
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

    //Progression Button
    void onProgressionCloseBtnClick() {

        // Closing the panel also resets isButtonPoiToolbarClicked and brings the progression sheet
        // to the front.
        isButtonPoiToolbarClicked = false;
        progressionContainer.setVisibility(View.GONE);
        buttomLayout.bringToFront();
    }

    /**
     * Each star handler colours the stars up to its own and greys the rest, then stores the
     * matching note from 1 to 5 that is sent with the feedback.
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

    void onStarOneClick() {

        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 1;
    }

    void onTouchWrapperShareClick() {
        if (isButtonShareClick) {
            listShare.setVisibility(View.GONE);
            touchWrapperShare.setVisibility(View.GONE);
            isButtonShareClick = false;

        }

    }

    //Touche Modal Button
    void onTouchWrapperClick() {
        // Tapping outside the open menu closes it and restores the idle tint. When the menu is not
        // showing, only the tint and the flag switch to the active state.
        if (popupMapMenu.isShowing()) {

            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
            isButtonMenuClick = false;
        } else {
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
            isButtonMenuClick = true;
        }

    }

    void onMenuClick() {

        // The button tint and isButtonMenuClick toggle independently of whether the popup is
        // actually showing.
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
            // The x offset −popupWidth + buttonWidth / 2 puts the right edge of a 120 dp popup on
            // the button centre. At density 3 with a 168 px button, that is −360 + 84 = −276 px.
            // An open SOS panel is closed at the same time.
            int popupWidth = MpGeneralScreenHelper.convertToPx(120, getActivity());
            popupMapMenu.showAsDropDown(btnOpenPopup, -popupWidth + btnOpenPopup.getWidth() / 2 , 5);

            touchWrapper.setVisibility(View.VISIBLE);


            //layout sos
            if (sosWebViewContainer.getVisibility() == View.VISIBLE) {
                sosWebViewContainer.setVisibility(View.GONE);
                buttomLayout.bringToFront();
            }

        }


    }

    //Terminer Button
    void onEndButtonClick() {

        // The click event's category, action and label are the first three entries of the
        // clic_sur_terminer array.
        final String[] endTrakEvent = getActivity().getResources().getStringArray(R.array.clic_sur_terminer);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(endTrakEvent[0], endTrakEvent[1], endTrakEvent[2]);


        // analyses du tracking
        if (note == 0 && editTextComment.getText().toString().equals("")) { // si aucune note ni commentaire

            // With no star and no comment, the screen only clears the quiz result and goes back,
            // without any API call.
            openTrackDetailFromMap();

            getActivity().onBackPressed();
        } else {

            final String[] notes = getActivity().getResources().getStringArray(R.array.note);

            // A chosen star sends an event such as Feedback_note_4_5, and a non-empty comment adds
            // Feedback_with_comment.
            if (track != null && note > 0) {

                if (track.getNameEntity() != null) {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Feedback_note_" + note + "_5", track.getName() + getResources().getString(R.string.analytic_separator)+track.getNameEntity());
                } else {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Feedback_note_" + note + "_5", track.getName() + getResources().getString(R.string.analytic_separator)+track.getNameEntity());
                }
            }

            final String[] avisParcours = getActivity().getResources().getStringArray(R.array.avis_parcours);

            if (track != null && !TextUtils.isEmpty(editTextComment.getText())) {

                if (track.getNameEntity() != null) {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Feedback_with_comment", track.getName() + getResources().getString(R.string.analytic_separator)+track.getNameEntity());
                } else {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Feedback_with_comment", track.getName()+ getResources().getString(R.string.analytic_separator)+track.getNameEntity());
                }
            }

            // The if applies only to the next statement: trail apps post the chronometer with
            // isReturnToPresentHike true, so its response also navigates back. sendApiEndOfHike
            // navigates back on its own response, or at once when no user is known.
            if(isTrailApplication)

            sendChronoToApi(true);

            sendApiEndOfHike();
        }

        // From here on, getInstance() returns null.
        mInstance = null;
    }

    //Progression Button
    void onPoiToolbarTayoutClick() {

        // Opens the progression panel and closes the menu, then refreshes distances and arrival
        // time through updateMyprogress. The passed-POI count is shown as, for example, "3/8", or
        // "0/0" without a list. isButtonPoiToolbarClicked flips on every call.
        progressionContainer.setVisibility(View.VISIBLE);

        //Fermer le menu

        popupMapMenu.dismiss();
        touchWrapper.setVisibility(View.GONE);
        isButtonMenuClick = true;


        updateMyprogress();

        poiSelected = 0;
        if (poiList != null) {
            for (int i = 0; i < poiList.size(); i++) {
                if (poiList.get(i).isPassed())
                    poiSelected++;
            }
        }

        if(poiList != null) {
            progressionPointsValues.setText(poiSelected + "/" + poiList.size());
        }else{
            progressionPointsValues.setText("0/0");
        }

        if (poiListAdapter != null)
            poiListAdapter.notifyDataSetChanged();

        if (!isButtonPoiToolbarClicked) {
            isButtonPoiToolbarClicked = true;
        } else {
            isButtonPoiToolbarClicked = false;
        }

        if (track != null && track.getNameEntity() != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Route_progress", track.getName() + getResources().getString(R.string.analytic_separator)+track.getNameEntity());
        } else {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Route_progress", libellePlanTaggage);
        }



    }

    //PLay Button
    void onPlayToolbarLayoutClick() {
        // Pausing stores elapsed = now − base, and resuming sets base = now − elapsed, so the
        // chronometer continues where it stopped: paused after 60 s, it shows 60 s again on
        // resume. While paused, isGpsEnabled is true, which stops onPoiReached from opening POI
        // details, and follow mode is off; resuming turns follow mode back on.
        if (!isButtonPlayToolbarClicked) {
            if (chronometerPersist != null) {
                chronometerPersist.pauseChronometer();
                timeElapsedGlobal = SystemClock.elapsedRealtime() - progressionTimeElapsedValue.getBase();
            }

            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.btn_play_map));
            isButtonPlayToolbarClicked = true;
            isGpsEnabled = true;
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
                progressionTimeElapsedValue.setBase(SystemClock.elapsedRealtime() - timeElapsedGlobal);
            }
            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause_map));
            isButtonPlayToolbarClicked = false;
            isGpsEnabled = false;
            MpApplicationStaticValues.IS_GPS_ENABLE = true;

            isSonsorActivate = true;
            isOrientationActivated = true;
            mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map_select);
        }

    }

    /**
     * Toggles the progression sheet between hidden and expanded. The sheet callback keeps the flag
     * and the icons in step when the user drags the sheet instead.
     */
    void onFullScreenButtonClick() {

        if (!isFullScreenButtonClicked) {
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_exit_map));
            collapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.btn_arrow_bar_up));
            isFullScreenButtonClicked = true;
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        } else {
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_map));
            collapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.btn_arrow_bar_down));
            isFullScreenButtonClicked = false;

            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    /**
     * Needs a location permission and a last known passive location; without them nothing happens.
     * Turning follow mode off re-enables rotate gestures and restores the max zoom preference.
     * Turning it on disables rotation and recentres on the last known location at maxZoom.
     */
    void onMapButtonClick() {

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = null;
        location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (location != null) {

            if (isOrientationActivated) // Pressé
            {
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

    }

    /**
     * Recentres on the last passive location, keeping the camera's current bearing and tilt and
     * zooming to maxZoom. With a map but no known location, the camera does not move.
     */
    private void findCurrentPosition(LatLng latLng) {

        if (mGoogleMap != null) {


            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            if (location != null) {
                double lng = location.getLongitude();
                double lat = location.getLatitude();

                LatLng latLngNew = new LatLng(lat, lng);
                CameraPosition camPos = CameraPosition
                        .builder(
                                mGoogleMap.getCameraPosition() // current Camera
                        )
                        .target(latLngNew)
                        .zoom(maxZoom)
                        .build();

                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));

            }
        } else {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, maxZoom));
        }
    }

    void onSosToolbarLayoutClick() {

        //Fermer Menu
        popupMapMenu.dismiss();
        touchWrapper.setVisibility(View.GONE);
        isButtonMenuClick = true;

        Pair<String, String> convertedMeasureType;
        double latitude;
        double longitude;

        // Passing false always takes the non-travel branch: the info button becomes invisible and
        // the call button is labelled with 112.
        configVisibilitySos(false);

        if (!isLocationSaved) {
            // MpGpsLocationHelper.getGPS returns the latitude at index 0, the longitude at 1 and
            // the accuracy at 3. An accuracy under 50 colours the indicator green, under 100
            // orange, and red otherwise.
            double[] gps = MpGpsLocationHelper.getGPS(getActivity());
            latitude = gps[0];
            longitude = gps[1];


            int accuracy = (int) gps[3];

            sosIndicatorTitle.setText(String.format(getString(R.string.sos_accurency), accuracy + ""));

            if (accuracy < 50) // accurate below 50
            {
                sosIndicator.setColorFilter(ContextCompat.getColor(mContext, R.color.sos_poi_vert), android.graphics.PorterDuff.Mode.SRC_IN);
                sosIndicatorTitle.setTextColor(getResources().getColor(R.color.sos_first_base_color));

            } else {
                if (accuracy < 100) {
                    sosIndicator.setColorFilter(ContextCompat.getColor(mContext, R.color.sos_poi_orange), android.graphics.PorterDuff.Mode.SRC_IN);
                    sosIndicatorTitle.setTextColor(getResources().getColor(R.color.sos_poi_orange));
                } else {

                    sosIndicator.setColorFilter(ContextCompat.getColor(mContext, R.color.sos_poi_red), android.graphics.PorterDuff.Mode.SRC_IN);
                    sosIndicatorTitle.setTextColor(getResources().getColor(R.color.sos_second_base_color));
                }
            }

        } else // Les coordonnees sont stockées
        {
            latitude = savedLatitude;
            longitude = savedLongitude;

        }

        // The display pair uses comma decimals, and the commas are turned back into dots for the
        // SOS panel, so "N 45,500000" shows as "N 45.500000".
        convertedMeasureType = getLatLngToDisplay(latitude, longitude);

        gpsLatitude.setText("" + convertedMeasureType.first.replace(",", "."));
        gpsLongitude.setText("" + convertedMeasureType.second.replace(",", "."));




        sosWebViewContainer.setVisibility(View.VISIBLE);

        if (track != null && nameEntity != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "SOS", track.getName() + getResources().getString(R.string.analytic_separator)+track.getNameEntity());
        } else {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "SOS", libellePlanTaggage);
        }

        // The panel is made visible on every tap; the flag only alternates the SOS icon, and one
        // entity_id value keeps the same icon in both states.
        if (!isButtonSosToolbarClicked) {

            if (getResources().getString(R.string.entity_id).equals("5c34a15d923aa6.24052974"))
                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_sos));
            else
                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_select_map));
            isButtonSosToolbarClicked = true;
        } else {

            if (getResources().getString(R.string.entity_id).equals("5c34a15d923aa6.24052974"))
                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_sos));
            else
                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_map));
            isButtonSosToolbarClicked = false;
        }


    }

    void onSosWebViewCloseBntClick() {
        sosWebViewContainer.setVisibility(View.GONE);

        if (getResources().getString(R.string.entity_id).equals("5c34a15d923aa6.24052974"))
            sosButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_sos));
        else
            sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_map));

        isButtonSosToolbarClicked = false;

        buttomLayout.bringToFront();
    }

    /**
     * Only asks the host to clear the quiz result; callers handle their own navigation.
     */
    public void openTrackDetailFromMap() {
        if (mListener != null) {
            mListener.onFragmentMapClearResultQuizInteraction();
        }

    }

/////////////////////////// Menu Progression Dropdown Button Click //////////////////////////////////

    void onBtnInfoClick() {

        // Loads securityInformation as HTML into the WebView, then toggles the emergency sheet
        // between collapsed and expanded.
        textHtmlContent.loadDataWithBaseURL(" ", securityInformation, "text/html", null, "");


        if (sheetBehaviorEmergency.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            sheetBehaviorEmergency.setState(BottomSheetBehavior.STATE_EXPANDED);
        else
            sheetBehaviorEmergency.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Toggles the SOS coordinate lock. Locking reads a fresh fix from MpGpsLocationHelper into
     * savedLatitude and savedLongitude. While locked, the SOS panel and onLocationChanged keep the
     * frozen coordinates; unlocking lets both show live coordinates again.
     */
    void onBtnLockPositiontClick(){

        final String[] trackEvent = getActivity().getResources().getStringArray(R.array.Verrouiller_ma_position);

        MpSdkNavigationInteraction.getINSTANCE()
                .getSdkNavigationInteractionListener()
                .onSendTrackEventAnalytics(trackEvent[0], trackEvent[1], trackEvent[2]);

        if(isLocationSaved){
            sosLockBtn.setText(getString(R.string.sos_lock_position));
            isLocationSaved = false;
        }

        else {
            double[] savedLocation = MpGpsLocationHelper.getGPS(getActivity());

            savedLatitude = savedLocation[0];
            savedLongitude = savedLocation[1];

            sosLockBtn.setText(getString(R.string.sos_unlock_position));
            isLocationSaved = true;

        }
    }

    void onBtnSharePositionClick(){

        final String[] trackEvent = getActivity().getResources().getStringArray(R.array.Envoyer_ma_position_par_SMS);

        MpSdkNavigationInteraction.getINSTANCE()
                .getSdkNavigationInteractionListener()
                .onSendTrackEventAnalytics(trackEvent[0], trackEvent[1], trackEvent[2]);
        if (track != null) {

            // The displayed coordinate text carries a two-character prefix (N/S, E/W and a space)
            // that is cut off here, a south or west one giving the minus sign. Any comma is then
            // turned into a dot so the value works as a decimal number inside the map query.
            final String longitude = (gpsLongitude.getText().toString().startsWith("W") ? "-" : "") + gpsLongitude.getText().toString().substring(2, gpsLongitude.getText().length()).replaceAll(",", ".");
            final String latitude = (gpsLatitude.getText().toString().startsWith("S") ? "-" : "") + gpsLatitude.getText().toString().substring(2, gpsLatitude.getText().length()).replaceAll(",",".");
            final String trackName = track.getName();
            // The message joins the two sms_content strings around the track name and adds a map
            // query for the coordinates. It is sent through the host's sendSosMessage, and only
            // while mListener is attached.
            String mapAddress = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;

            String textToSend = getActivity().getResources().getString(R.string.sms_content_1) + " " + trackName +" "+ getActivity().getResources().getString(R.string.sms_content_3) + " "+ mapAddress;

            if (mListener != null) {
                mListener.sendSosMessage(getActivity(), textToSend);
            }
        }
    }

    private void initSosCountryAdapter() {
        // Spinner items are labelled "<country name> <emergency number>". The default country is
        // looked up by that full label, and getEmergencyNumberByCountry matches the same format.
        List<String> tempList = Linq.stream(countryList).select(p -> p.getCountryName() + " " + p.getEmergencyNumber()).toList();

        // indexOf returns -1 when the default label is not in the list.
        int position =  tempList.indexOf(getResources().getString(R.string.default_Country_Name));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.mp_spinner_sos_item, tempList);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpn.setAdapter(adapter);
        countrySpn.setSelection(position);

        // A country saved for this travelId replaces the default, unless nothing is stored (-1).
        int storedPosition = MpSOSManager.getINSTANCE(getContext()).retrieveSosCountryFromShared(track.getTravelId());
        if(storedPosition != position && storedPosition != -1 ){
            countrySpn.setSelection(storedPosition);
        }



        countrySpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Each selection updates the call button label and, through
                // getEmergencyNumberByCountry, stores the chosen index for this travelId.
                String countrySpinnerValue = adapterView.getItemAtPosition(pos).toString();
                sosCallBtn.setText(getActivity().getString(R.string.sos_call_allibert) + " " + getEmergencyNumberByCountry(countrySpinnerValue));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private String getEmergencyNumberByCountry(String country) {
        // Matches the label case-insensitively, saves the country's position in countryList for
        // the current travelId, and returns that country's emergency number.
        MpSosCountry countryObj = Linq.stream(countryList).where(p -> (p.getCountryName() + " " + p.getEmergencyNumber()).equalsIgnoreCase(country)).first();
        MpSOSManager.getINSTANCE(getContext()).saveIndexSosCountryInShared(countryList.indexOf(countryObj), track.getTravelId());
        return countryObj.getEmergencyNumber();
    }

    void onBtnCallClick() {
        final String[] trackEvent = getActivity().getResources().getStringArray(R.array.Appeler_le_112);

        MpSdkNavigationInteraction.getINSTANCE()
                .getSdkNavigationInteractionListener()
                .onSendTrackEventAnalytics(trackEvent[0], trackEvent[1], trackEvent[2]);

        // The button text is "<label> <number>": keep only the number
        String tempText = sosCallBtn.getText().toString();
        // The prefix length is the label plus one space: with a four-character label, "Call 112"
        // gives substring(5), which is "112".
        int index =  getActivity().getString(R.string.sos_call_allibert).length() + 1;
        String phoneNumber = tempText.substring(index);

        callPartner(phoneNumber);
    }

    ///////////////////////////// End Menu Progression Dropdown Button Click //////////////////////////


    ///////////////////////////// MARKERS CLICK EVENT/////////////////////////////////////////////


    public void showPoiDetails(int idPoi, boolean useTTs, boolean isPoiDirection) {
        boolean isFromMap = false;

        // isFromMap is true when the POI is opened while the progression panel is hidden.
        if (progressionContainer.getVisibility() == View.GONE) {
            isFromMap = true;
        }
        Log.e("showPoiDetails", "true");

        // Any ongoing speech is cut before the detail screen opens.
        if (ttsManager != null) {
            ttsManager.shutDown();
        }
        popupView.setEnabled(false);

        int poiIDint = idPoi;

        // POIs are matched by their id here, unlike onPoiReached, which receives a position in the
        // list.
        for (int i = 0; i < poiList.size(); i++) {
            if (poiList.get(i).getIdPoi() == poiIDint)
            { poiList.get(i).setPassed(true);}
        }

        if(poiListAdapter != null) {
            poiListAdapter.notifyDataSetChanged();
        }

        int poiCount=0;

        if (poiList!=null) {
            for (int i = 0; i < poiList.size(); i++) {
                if (poiList.get(i).isPassed())
                    poiCount++;
            }
        }

        if (poiList!=null) {
            progressionPointsValues.setText(poiCount + "/" + poiList.size());
        }else {
            progressionPointsValues.setText("0/0");
        }

        if (track != null) {
            String title = "";
            MpPoiList favouritePoiList = null;
            for (MpPoiList fp : poiList) {
                if (fp.getIdPoi() == poiIDint) {
                    title = fp.getTitle();
                    favouritePoiList = fp;
                    break;
                }
            }


            // An already open POI or full-image screen is cleared first, so the new detail
            // replaces it.
            if(MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName())||
                    MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())){
                mListener.onFragmentMapClearViewInteraction(true);
            }

            // Points the track's picture at thumb_list.jpg in the downloaded data before the host
            // builds the detail screen.
            String pictureUrl = MpTracksZippedFileHelper.getDataContentPath(track.getTravelId(), track.getReference(), "thumb_list.jpg");
            track.setPictureUrl(pictureUrl);

            if (mListener != null) {

                mListener.onFragmentMapCreateNativeFragmentInteraction((ArrayList) favouritePoiList.getPoiItemDetailOrders(),
                        track.getTravelId(), track.getReference(), track.getPictureUrl(), track, title, favouritePoiList.getTypePoi(), isPoiDirection, isAutocloseEnabled, useTTs, isFromMap, track.getNameEntity(), getArguments() != null && getArguments().getBoolean(MpApplicationStaticValues.FROM_TERDAV));
            }

        }

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void updateCamera(float zoom, LatLng latLng) {
        if (isSonsorActivate) {
            if (mGoogleMap != null) {


                final CameraPosition position = mGoogleMap.getCameraPosition();

                if (latLng != null) {
                    CameraPosition current = CameraPosition.builder(position)
                            .target(latLng)
                            .build();

                    GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onCancel() {

                        }

                    };
                    mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(current), (int) maxZoom, callback);
                }
            }
        }
    }

////////////// Navigation GPS ////////////////

    private void showGpsNavigationDialog(final Double latitude, final Double longitude) {

        // With Google Maps installed, a direction dialog receives the target as "lat" and "long"
        // arguments and is shown in the fragmentManager stored by onStart. Otherwise a dialog
        // offers the store page of the maps app.
        if (isGoogleMapsInstalled()) {

            Log.i("isGoogleMapsInstalled", "true");

            FragmentManager fragmentManager = MpMapFragment.this.fragmentManager;
            MpGoogleDirectionDialogFragment navigationAlert = new MpGoogleDirectionDialogFragment();

            Bundle args = new Bundle();
            args.putDouble("lat", latitude);
            args.putDouble("long", longitude);

            navigationAlert.setArguments(args);
            navigationAlert.show(fragmentManager, "");

        } else {

            Log.i("isGoogleMapsInstalled", "false");

            new MaterialDialog.Builder(getActivity())
                    .title(getActivity().getString(R.string.app_name))
                    .content(getActivity().getString(R.string.install_google_map))
                    .positiveText(R.string.ok)
                    .positiveColor(getResources().getColor(R.color.primary_color))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
                            getActivity().startActivity(intent);
                            dialog.dismiss();
                        }
                    }).show();
        }


    }

    ///////////////// SMS Hike ended /////////////////

    private void showContacts() {
        // On API 23 and later, the contacts permission is requested first with code 1021, and the
        // picker opens from onRequestPermissionsResult. Below API 23 the method does nothing.
        if (Build.VERSION.SDK_INT >= 23) {

            if (getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1021);
            } else {
                selectContact();
            }

        }
    }

    /**
     * Acts only with SMS enabled. The first positive answer always opens the picker; later answers
     * send straight to the numbers already picked, unless none were.
     */
    @Override
    public void onDialogFragmentPositiveClick() {
        if (isSmsEnabled) {
            if(isListContactShown){
                showContacts();
                isListContactShown = false;
            } else {
                if (getContacts.isEmpty()) {
                    showContacts();
                } else {
                    sendMessageToLastNumbersSelected(getContacts);
                }
            }
        }
    }

    /**
     * Sizes the ListView so all its rows show at once. Each row is measured unconstrained and the
     * heights are summed, plus one divider between each pair of rows: three 120 px rows with 2 px
     * dividers give 360 + 4 = 364 px.
     */
    public void setListViewHeightBasedOnChildren(final ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, null, listView);
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
        listView.invalidate();
        //listview click
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                Log.e("onItemClick", "true");

                // The click listener is reattached on every resize. Clicks are ignored while a POI
                // or full-image screen is on top; otherwise the row's POI is marked passed and
                // opened.
                if(MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName())||
                        MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())) {
                } else {

                    MpPoiList favouritePoiList = poiList.get(position);

                    int poiIDint = favouritePoiList.getIdPoi();

                    favouritePoiList.setPassed(true);

                    // Types 1, 4, 6 and 7 open as direction POIs, the same types that
                    // generatePoiMarkers flags as direction markers. Other types open as regular
                    // POIs.
                    if (favouritePoiList.getTypePoi() == 1 || favouritePoiList.getTypePoi() == 4 || favouritePoiList.getTypePoi() == 6 || favouritePoiList.getTypePoi() == 7) {

                        if (favouritePoiList.getTypePoi() == 1) {
                            final String[] trackEvent = getActivity().getResources().getStringArray(R.array.POI_Direction);

                            MpSdkNavigationInteraction.getINSTANCE()
                                    .getSdkNavigationInteractionListener()
                                    .onSendTrackEventAnalytics(trackEvent[0], trackEvent[1], trackEvent[2]);
                        }
                        if (favouritePoiList.getTypePoi() == 3) {
                            final String[] trackEvent = getActivity().getResources().getStringArray(R.array.POI_Histoire);

                            MpSdkNavigationInteraction.getINSTANCE()
                                    .getSdkNavigationInteractionListener()
                                    .onSendTrackEventAnalytics(trackEvent[0], trackEvent[1], trackEvent[2]);
                        }
                        if (favouritePoiList.getTypePoi() == 0) {
                            final String[] trackEvent = getActivity().getResources().getStringArray(R.array.POI_Nature);

                            MpSdkNavigationInteraction.getINSTANCE()
                                    .getSdkNavigationInteractionListener()
                                    .onSendTrackEventAnalytics(trackEvent[0], trackEvent[1], trackEvent[2]);
                        }
                        if (favouritePoiList.getTypePoi() == 4) {
                            final String[] trackEvent = getActivity().getResources().getStringArray(R.array.POI_Danger);

                            MpSdkNavigationInteraction.getINSTANCE()
                                    .getSdkNavigationInteractionListener()
                                    .onSendTrackEventAnalytics(trackEvent[0], trackEvent[1], trackEvent[2]);
                        }
                        if (favouritePoiList.getTypePoi() == 8) {
                            final String[] trackEvent = getActivity().getResources().getStringArray(R.array.POI_Panorama);

                            MpSdkNavigationInteraction.getINSTANCE()
                                    .getSdkNavigationInteractionListener()
                                    .onSendTrackEventAnalytics(trackEvent[0], trackEvent[1], trackEvent[2]);
                        }
                        if (favouritePoiList.getTypePoi() == 5) {
                            final String[] trackEvent = getActivity().getResources().getStringArray(R.array.POI_Infos_pratiques);

                            MpSdkNavigationInteraction.getINSTANCE()
                                    .getSdkNavigationInteractionListener()
                                    .onSendTrackEventAnalytics(trackEvent[0], trackEvent[1], trackEvent[2]);
                        }


                        boolean isPoiDirectionTemp = true;
                        int idPoieTemp = poiIDint;
                        showPoiDetails(idPoieTemp, false, isPoiDirectionTemp);


                        Log.e("isPoiDirection", isPoiDirectionTemp+"");
                    } else {

                        boolean isPoiDirectionTemp = false;
                        int idPoieTemp = poiIDint;
                        showPoiDetails(idPoieTemp, false, isPoiDirectionTemp);

                        Log.e("isPoiDirection", isPoiDirectionTemp+"");

                    }

                }
            }
        });
    }

    private void updateMyprogress() {

        // remainigTime comes from the last updateTimer call, so the arrival clock follows the
        // image progress bar.
        timeRested = minToHoursAndMinutes(remainigTime);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressionArrivingTimeValue.setText(timeRested);
                progressionArrivingTimeValue.invalidate();
                progressionArrivingTimeValue.requestLayout();
            }
        });



        // The percentage is read back from the text progress view, so "37%" becomes "37".
        String mypourcentProgress =trackPourcentTextView.getText().toString();


        poucentProgress = mypourcentProgress.replace("%","").trim();


        // The end-of-hike SMS prompt appears once, when the text shows exactly 99%.
        if (isSmsEnabled && poucentProgress.equals("99") && showAlertSms) {// condition to display sms dialog box
            startHikeFragment =  MpAlertDialogFragment.newInstance(getResources().getString(R.string.alert_ending_hike_title_with_sms),
                    getResources().getString(R.string.alert_ending_hike_content_with_sms),
                    getResources().getString(R.string.yes),
                    getResources().getString(R.string.no),
                    null, -1, true, false, true, false);

            startHikeFragment.addListener(this);
            if (!startHikeFragment.isAdded()) {
                startHikeFragment.showDialog(getActivity());
            }

            showAlertSms = false;
        }

        String rounded ="";

        NumberFormat nf = new DecimalFormat("#0.0");
        nf.setRoundingMode(RoundingMode.DOWN);

        //Remained Km

        if (track.getLengthInMetres()!=0) {

            // Remaining km = length / 1000 × (100 − p) / 100, formatted to one decimal and rounded
            // down. 12 400 m at 37% gives 7.812, shown as "7,8"; at 0% the full length is shown.
            double val = track.getLengthInMetres()/1000.0;

            if(  Integer.valueOf(poucentProgress) != 0)
                val = (( val * (100- Integer.valueOf(poucentProgress)) /100));

            rounded = nf.format(val).replace(".", ",");

            // Drop a ",0" decimal part
            for (int i = 0; i < rounded.length(); i++) {
                if (rounded.charAt(i) == ',') {

                    if (rounded.substring(i + 1, i + 2).equals("0")){

                        rounded = rounded.substring(0,i);

                    }
                }

            }

        }

        if(rounded != null)
            kmhikee = rounded;
        else
            kmhikee = "0";

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressionKmRestantValue.setText(kmhikee);
                progressionKmRestantValue.invalidate();
                progressionKmRestantValue.requestLayout();
            }
        });


        //Done Km

        NumberFormat nfd = new DecimalFormat("#0.0");
        nfd.setRoundingMode(RoundingMode.DOWN);

        String roundedDone = "";

        if (track.getLengthInMetres()!=0) {

            // Walked km = length / 1000 × p / 100, rounded down to one decimal. 12 400 m at 37%
            // gives 4.588, shown as "4,5"; 0% gives "0,0", which is trimmed to "0".
            double val = track.getLengthInMetres()/1000.0;

            if(  Integer.valueOf(poucentProgress) != 0)
                val = (val * Integer.valueOf(poucentProgress))/100;
            else
                val = 0;

            roundedDone = nfd.format(val).replace(".", ",");
            for (int i = 0; i < roundedDone.length(); i++) {
                if (roundedDone.charAt(i) == ',') {
                    if (roundedDone.substring(i + 1, i + 2).equals("0")){
                        roundedDone = roundedDone.substring(0,i);
                    }
                }
            }
        }

        if(roundedDone != null)
            kmhikeValue = roundedDone;
        else
            kmhikeValue = "0";

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressionKmHikeValue.setText(kmhikeValue);
                progressionKmHikeValue.invalidate();
                progressionKmHikeValue.requestLayout();
            }
        });

        Log.e("updateMyprogress", kmhikee);
        Log.e("updateMyprogress", kmhikeValue);

        progressQuizzValueTextview.setText(resultatQuizzFinale + getActivity().getResources().getString(R.string.quizz_resultat) );

    }

    /**
     * Adds the minutes to the current time of day and wraps past midnight once. At 22:30, adding
     * 150 minutes gives 1 500 minutes, which is 25 h 00 and is returned as "1:00". Hours are not
     * zero-padded but minutes are, and fractional minutes are truncated.
     */
    private String minToHoursAndMinutes(double minutes) {

        int mMinutes = 0;
        int mHours = 0;

        long currentTime = System.currentTimeMillis();
        new SimpleDateFormat("hh:mm").format(currentTime);
        try {
            Calendar calendar = Calendar.getInstance();
            mHours = calendar.get(Calendar.HOUR_OF_DAY);
            mMinutes = calendar.get(Calendar.MINUTE);
        } catch (Exception e) {
        }

        int totalTime = (int) ((mHours * 60) + mMinutes + minutes);

        int hours = (totalTime / 60);
        int minute = totalTime - (hours * 60);
        if (hours >= 24)
            hours -= 24;
        String minutesString = minute == 0 ? "00" : (minute < 10) ? ("0" + minute) : (minute + "");
        return hours + ":" + minutesString;
    }

    /**
     * Shows the partner card; a null partner hides it. Only partners with cell type 2 get their
     * fields filled. Each text row is hidden when its value is null or empty, and the click
     * handlers are rebound on every call so they act on this partner.
     */
    private void showPartenerDetail(final MpPartners partner) {

        itemLayoutPartener.setVisibility(View.VISIBLE);

        if (partner != null) {
            if (partner.getCellType() == 2) {

                titledTxt.setText(partner.getName());
                titledTxt.setSelected(true);

                // Description
                if (partner.getDescription() != null &&
                        !partner.getDescription().equalsIgnoreCase("")) {
                    descriptionTxt.setText(partner.getDescription());
                    descriptionTxt.setSelected(true);
                    descriptionTxt.setVisibility(View.VISIBLE);
                } else {
                    descriptionTxt.setVisibility(View.GONE);
                }

                // show maps
                if (partner.getLatitude() != 0 &&
                        partner.getLatitude() != 0) {
                    // "Guide me" is offered only when the partner has a non-zero latitude.
                    guideMeTxt.setVisibility(View.VISIBLE);
                } else {
                    guideMeTxt.setVisibility(View.GONE);
                }

                // Address
                addressTxt.setSelected(true);
                if (partner.getAddress() != null) {
                    if (partner.getAddress().equalsIgnoreCase(""))
                        addressTxt.setVisibility(View.GONE);
                    else {
                        addressTxt.setText(partner.getAddress());
                        addressTxt.setVisibility(View.VISIBLE);
                    }
                } else addressTxt.setVisibility(View.GONE);

                // city

                String subAddress = "";
                // The second address line is "<post code> <city>", or just the city when there is
                // no post code.
                if (partner.getCity() != null) {
                    if (partner.getPostCode() != null) {
                        subAddress = partner.getPostCode() + " " + partner.getCity();
                    } else {
                        subAddress = partner.getCity();
                    }
                }
                subAddressTxt.setSelected(true);
                if (subAddress != null) {
                    if (subAddress.equalsIgnoreCase(""))
                        subAddressTxt.setVisibility(View.GONE);
                    else subAddressTxt.setVisibility(View.VISIBLE);
                    subAddressTxt.setText(subAddress);
                } else subAddressTxt.setVisibility(View.GONE);


                // Phone number
                if (partner.getPhone() != null) {
                    if (partner.getPhone().equalsIgnoreCase(""))
                        numberPhoneTxt.setVisibility(View.GONE);
                    else {
                        numberPhoneTxt.setVisibility(View.VISIBLE);
                        numberPhoneTxt.setText(partner.getPhone());
                    }
                } else numberPhoneTxt.setVisibility(View.GONE);

                // Email
                if (partner.getEmail() != null) {
                    if (partner.getEmail().equalsIgnoreCase(""))
                        emailTxt.setVisibility(View.GONE);
                    else emailTxt.setVisibility(View.VISIBLE);
                } else emailTxt.setVisibility(View.GONE);

                // Website
                if (partner.getWebsite() != null) {
                    if (partner.getWebsite().equalsIgnoreCase(""))
                        webSiteTxt.setVisibility(View.GONE);
                    else webSiteTxt.setVisibility(View.VISIBLE);
                } else webSiteTxt.setVisibility(View.GONE);

                descriptionTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                    }
                });

                guideMeTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        showGpsNavigationDialogPartener(
                                partner.getLatitude(),
                                partner.getLongitude());
                    }
                });

                numberPhoneTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        callPartner(partner.getPhone());
                    }
                });

                emailTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        sendPartnerEmail(getActivity(), partner.getEmail());
                    }
                });

                webSiteTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        openWebSite(partner.getWebsite());
                    }
                });

            }

        } else {
            itemLayoutPartener.setVisibility(View.GONE);
        }
    }

    public void openWebSite(final String website) {

        String site = website;
        if (!site.contains("http"))
            site = "http://".concat(website);
        final Intent sense = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(site));
        getActivity().startActivity(sense);
    }

    /**
     * Opens a chooser for a mailto intent addressed to the given email.
     */
    public void sendPartnerEmail(final Context context, final String email) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", email, null));
        context.startActivity(Intent.createChooser(intent, "Email"));

    }

    /**
     * Calls go through the host's callPhone. Any exception from it shows the error_call toast
     * instead.
     */
    public void callPartner(final String phoneNumber) {
        try {
            if (mListener != null) {
                mListener.callPhone(phoneNumber);
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), getActivity()
                    .getString(R.string.error_call), Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * Same flow as showGpsNavigationDialog, used with a partner's coordinates.
     */
    private void showGpsNavigationDialogPartener(Double lat, Double longi) {
        if (isGoogleMapsInstalled()) {
            MpGoogleDirectionDialogFragment directionDialogFragment = new MpGoogleDirectionDialogFragment();
            Bundle data = new Bundle();
            data.putDouble("lat", lat);
            data.putDouble("long", longi);
            directionDialogFragment.setArguments(data);
            directionDialogFragment.show(fragmentManager, "");
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title(getActivity().getString(R.string.app_name))
                    .content(getActivity().getString(R.string.install_google_map))
                    .positiveText(R.string.ok)
                    .positiveColor(getResources().getColor(R.color.primary_color))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent i =
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id="
                                                    + "com.google.android.apps.maps"));
                            getActivity().startActivity(i);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * The app counts as installed when the package manager can resolve the maps package;
     * NameNotFoundException gives false.
     */
    public boolean isGoogleMapsInstalled() {
        boolean installed = false;
        try {
            ApplicationInfo info = getActivity().getPackageManager().getApplicationInfo(
                    "com.google.android.apps.maps", 0);
            Log.e("GoogleMaps", info.toString());
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Builds an HTML email that proposes a change to the hike. It contains a greeting, a link to
     * the hike (its own page when visibility is "public", a general page otherwise), the sender's
     * current coordinates and a closing. The second setType replaces the first, so the intent goes
     * out as text/plain.
     */
    private void suggestionHike(String to) {
        double[] gps = MpGpsLocationHelper.getGPS(getActivity());
        double latitude = gps[0];
        double longitude = gps[1];
        String coordUsr = latitude + " , " + longitude;
        String url;
        if (track.getVisibility().equals("public")) {
            url = "http://www.outdoor-app.example/?page=hike_description&hike=" + track.getReference();
        } else {
            url = "https://www.outdoor-app.example/parcours.html";
        }

        if (appName == null)
            appName = "";
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");

        emailIntent.setType("text/plain");
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{to});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                getActivity().getResources().getString(R.string.suggession_label_title) + "\"" + track.getName() + "\"");
        String bonjour = "<p>" + getActivity().getResources().getString(R.string.suggession_labes_bonjour) + " <br><br></p>";
        String voulez = "<p>" + getActivity().getResources().getString(R.string.suggession_labes_voulez_vous) + " <br><br></p>";
        String curl = "<p>" + getActivity().getResources().getString(R.string.suggession_labes_consener) + "<a href=\"" + url + "\">\"" +
                track.getName() + "\"</a><br>";
        String position = getActivity().getResources().getString(R.string.suggession_labes_position) + " : <a href=\"https://www.google.com/maps?q=" + latitude + "," + longitude + "\">\"" +
                coordUsr + "\"</a></p><br>";
        String rediger = "<p><font color=\"#BFBFBF\"> " + getActivity().getResources().getString(R.string.suggession_labes_rediger) + " </font></p><br>";
        String remercie = "<p> " + getActivity().getResources().getString(R.string.suggession_labes_remercie) + "</p>";
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                Html
                        .fromHtml("<html><body>"
                                + bonjour + voulez + curl + position + rediger + remercie + "</body></html>"));
        getActivity().startActivity(emailIntent);
    }

    /**
     * Unless alerts were silenced, marks only the near band as running and clears the other two
     * flags. The timer starts only when isStart is true.
     */
    private void updateAlertSound(boolean isStart) {
        if (!isWarningButtonClicked) {
            isRunningThread = true;
            isRunningThreadLongDistance = false;
            isRunningThreadMiddleDistance = false;
        }
        if (isStart) {
            startRepeatingTaskAlert();
        }
    }

    /**
     * Middle-band counterpart of updateAlertSound.
     */
    private void updateAlertSoundMiddleDistance(boolean isStart) {
        if (!isWarningButtonClicked) {
            isRunningThreadLongDistance = false;
            isRunningThreadMiddleDistance = true;
            isRunningThread = false;
        }
        if (isStart) {
            startRepeatingTaskAlertMiddleDistance();
        }
    }

    /**
     * Far-band counterpart of updateAlertSound.
     */
    private void updateAlertSoundLongDistance(boolean isStart) {
        if (!isWarningButtonClicked) {
            isRunningThreadLongDistance = true;
            isRunningThread = false;
            isRunningThreadMiddleDistance = false;
        }
        if (isStart) {
            startRepeatingTaskAlertLongDistance();
        }
    }

    /**
     * The background pulses forever between transparent and the band colour, one second each way.
     * Each call stops the previous animator before starting a new one.
     */
    private void updateProgressionAnimateView(int color, Drawable drawable) {
        // The overlay stays hidden while alerts are silenced. The warning button is always shown
        // with the band icon, so the user can turn alerts back on.
        if (progressionAnimator != null) {
            progressionAnimator.cancel();
        }
        ObjectAnimator anim = ObjectAnimator.ofInt(relativeMap, "backgroundColor", getActivity().getResources().getColor(
                R.color.transparent), color);
        anim.setDuration(1000);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
        progressionAnimator = anim;
        if (!isWarningButtonClicked) {
            if (relativeMap != null)
                relativeMap.setVisibility(View.VISIBLE);
        }
        warningButton.setImageDrawable(drawable);
        warningButton.setVisibility(View.VISIBLE);
    }

    /**
     * Near-band speech: after 100 ms and then every 35 s, the TTS queue receives
     * out_of_trace_title + distanceHorsTraceOne + metres. The timers of the other two bands are
     * cancelled first, so only one band speaks. Errors in the task, such as a detached activity,
     * are swallowed.
     */
    private void startRepeatingTaskAlert() {
        if (timerTaskAlertLongDistance != null) {
            timerTaskAlertLongDistance.cancel();
        }
        if (timerTaskAlertMiddleDistance != null) {
            timerTaskAlertMiddleDistance.cancel();
        }
        // Any earlier timer for this same band is cancelled before it is replaced.
        if (timerTaskAlert != null) {
            timerTaskAlert.cancel();
        }
        timerTaskAlert = new Timer();
        timerTaskAlert.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    ttsManager.initQueue(getActivity().getResources().getString(R.string.out_of_trace_title) + distanceHorsTraceOne +
                            getActivity().getResources().getString(R.string.metres));

                } catch (Exception e) {
                }
            }
        }, 100, 35000);
    }

    /**
     * Middle-band speech states distanceHorsTraceTwo, for example 70 m when the first threshold is
     * 40 m. All three timers are cancelled before the new one starts.
     */
    private void startRepeatingTaskAlertMiddleDistance() {
        if (timerTaskAlert != null) {
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertLongDistance != null) {
            timerTaskAlertLongDistance.cancel();
        }
        if (timerTaskAlertMiddleDistance != null) {
            timerTaskAlertMiddleDistance.cancel();
        }
        timerTaskAlertMiddleDistance = new Timer();
        timerTaskAlertMiddleDistance.schedule(new TimerTask() {
            @Override
            public void run() {
                try {

                    ttsManager.initQueue(getActivity().getResources().getString(R.string.out_of_trace_title) + distanceHorsTraceTwo +
                            getActivity().getResources().getString(R.string.metres));

                } catch (Exception e) {
                }
            }
        }, 100, 35000);
    }

    /**
     * Far-band speech uses a fixed message with no distance in it, on the same 100 ms delay and 35
     * s period.
     */
    private void startRepeatingTaskAlertLongDistance() {
        if (timerTaskAlert != null) {
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertMiddleDistance != null) {
            timerTaskAlertMiddleDistance.cancel();
        }
        if (timerTaskAlertLongDistance != null) {
            timerTaskAlertLongDistance.cancel();
        }
        timerTaskAlertLongDistance = new Timer();
        timerTaskAlertLongDistance.schedule(new TimerTask() {
            @Override
            public void run() {
                try {

                    ttsManager.initQueue(getActivity().getResources().getString(R.string.out_of_trace_three_title));

                } catch (Exception e) {
                }
            }
        }, 100, 35000);
    }

    /**
     * Confirms silencing the alerts. The positive button carries the "no" label and only closes
     * the dialog. The negative "yes" records the choice, hides the overlay, marks all three bands
     * as running so onUpdateDistance starts no new speech, and stops TTS and the timers.
     */
    private void showDisableAlertDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.title_sonore_map))
                .content(getString(R.string.disable_sonore_content_map))
                .cancelable(false)
                .positiveColor(getResources().getColor(R.color.primary_color))
                .positiveText(R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeText(R.string.yes)
                .negativeColor(getResources().getColor(R.color.primary_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        isWarningButtonClicked = true;
                        if (relativeMap != null) {
                            if (relativeMap.getVisibility() == View.VISIBLE)
                                relativeMap.setVisibility(View.GONE);
                        }
                        isRunningThreadLongDistance = true;
                        isRunningThread = true;
                        isRunningThreadMiddleDistance = true;
                        shutDownTts();
                    }
                })
                .show();
    }

    /**
     * Stops speech and all three alert timers. A cancelled Timer cannot be scheduled again, which
     * is why the start methods always create a new one.
     */
    void shutDownTts() {
        ttsManager.shutDown();
        if (timerTaskAlert != null) {
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertMiddleDistance != null) {
            timerTaskAlertMiddleDistance.cancel();
        }
        if (timerTaskAlertLongDistance != null) {
            timerTaskAlertLongDistance.cancel();
        }
    }

    /**
     * Restores alerts: it re-inits TTS and re-classifies the last wrongDistance at once. The
     * bounds here are inclusive and differ from those in onUpdateDistance: with thresholds 40 and
     * 70, 55 gives band 1 (orange icon) and 90 gives band 3. A distance below 40 cancels all
     * timers.
     */
    private void showEnableAlertDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.title_sonore_map))
                .content(getString(R.string.enable_sonore_content_map))
                .cancelable(false)
                .positiveColor(getResources().getColor(R.color.primary_color))
                .positiveText(R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeText(R.string.yes)
                .negativeColor(getResources().getColor(R.color.primary_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        isWarningButtonClicked = false;
                        // init tts
                        if (ttsManager != null) {
                            ttsManager.init(getActivity());
                        }
                        try {

                            if (wrongDistance >= distanceHorsTraceOne &&
                                    wrongDistance <= distanceHorsTraceTwo) {
                                isWrongDistance = 1;

                            } else if (wrongDistance > distanceHorsTraceTwo &&
                                    wrongDistance <= (distanceHorsTraceOne + 10)) {
                                isWrongDistance = 2;

                            } else if (wrongDistance > (distanceHorsTraceTwo + 10)) {

                                isWrongDistance = 3;

                            } else if (wrongDistance < distanceHorsTraceOne) {
                                isWrongDistance = 0;
                            }

                            if (isWrongDistance == 1) {
                                updateProgressionAnimateView(getActivity().getResources().getColor(
                                        R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_orange));
                                isRunningThread = false;
                                if (!isRunningThread) {
                                    updateAlertSound(true);
                                }

                            } else if (isWrongDistance == 2) {
                                updateProgressionAnimateView(getActivity().getResources().getColor(
                                        R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_rouge));
                                isRunningThreadMiddleDistance = false;
                                if (!isRunningThreadMiddleDistance) {
                                    updateAlertSoundMiddleDistance(true);
                                }

                            } else if (isWrongDistance == 3) {
                                updateProgressionAnimateView(getActivity().getResources().getColor(
                                        R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_rouge));
                                isRunningThreadLongDistance = false;
                                if (!isRunningThreadLongDistance) {
                                    updateAlertSoundLongDistance(true);
                                }

                            } else {
                                if (timerTaskAlert != null) {
                                    timerTaskAlert.cancel();

                                }
                                if (timerTaskAlertLongDistance != null) {
                                    timerTaskAlertLongDistance.cancel();

                                }
                                if (timerTaskAlertMiddleDistance != null) {
                                    timerTaskAlertMiddleDistance.cancel();

                                }

                            }

                        } catch (Exception e) {
                            Log.e("Exception", e.toString());
                        }
                    }
                })
                .show();
    }

    /**
     * Java's % keeps the sign, so 370 becomes 10 and −10 stays −10.
     */
    @Override
    public void onBearingChanged(double bearing) {
        this.bearing = (float) (bearing % 360);
        Log.e(TAG, "Compass ==> onBearingChanged ==> " + this.bearing);
    }

    @Override
    public void onSonsorDetected(boolean isSonsorActivate) {
        this.isSonsorActivate = isSonsorActivate;
    }

    /**
     * Position from the tracking listener. It is appended to myWayPoints and, unless the SOS
     * position is locked, the coordinates text is refreshed on the UI thread.
     */
    @Override
    public void onLocationChanged(final double latitude, final double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        myWayPoints.add(point);
        if (!isLocationSaved) {
            final Pair<String, String> display = getLatLngToDisplay(latitude, longitude);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gpsLatitude.setText("" + display.first);
                    gpsLongitude.setText("" + display.second);
                }
            });
        }


    }

    /**
     * Formats with six decimals in the US locale, adds the hemisphere letter and then switches to
     * comma decimals: (45.5, −3.25) gives "N 45,500000" and "W 3,250000". Zero counts as south or
     * west, because both tests are strictly greater than zero.
     */
    private Pair<String, String> getLatLngToDisplay(double latitude, double longitude) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMinimumFractionDigits(6);
        format.setMaximumFractionDigits(6);
        String locationLatitude;
        String locationLongitude;
        String horizontal;
        String vertical;
        horizontal = longitude > 0 ? "E" : "W";
        vertical = latitude > 0 ? "N" : "S";
        locationLatitude = format.format(Math.abs(latitude));
        locationLongitude = String.format("%s %s", horizontal, format.format(Math.abs(longitude)));
        locationLatitude = String.format("%s %s", vertical, locationLatitude).replace(".", ",");
        locationLongitude = locationLongitude.replace(".", ",");
        return new Pair<>(locationLatitude, locationLongitude);
    }

    public void updateQuizLayout() {
        quizzLayout.setVisibility(View.VISIBLE);
        quizzResultLayout.setVisibility(View.VISIBLE);
        //Analytics on quizz
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_quizz_poi));
    }

    /**
     * concat subscribes to the four deferred steps one after another, each once the previous one
     * completes. The path step has therefore set startPoint, lastPoint and poiList before the
     * marker step uses them. The step bodies run on an IO thread, and their numbers 0 to 3 reach
     * onNextMapObserver in order on the main thread, where the map itself is changed.
     */
    private void mapObservable() {
        Log.i("ObservableSDK", "mapObservable");
        Observable.concat(getObservablePath(), getObservableVariant(), getObservablePoi(), getObservableService()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getMapObserver());
    }

    /**
     * Groups the variant points by getRefPoiVariante and draws each group as a separate variant.
     * All points are also kept in contentVariantList for onUpdateProgressVariant.
     */
    private void drawVariantsPoints(List<MpVariantContent> ListpathPoints) {
        Log.i("ObservableSDK", "alltracepoints" + ListpathPoints.size());
        contentVariantList.addAll(ListpathPoints);
        List<String> refVariant = Linq.stream(ListpathPoints).select(mpVariantContent -> mpVariantContent.getRefPoiVariante()).distinct().toList();
        for (String ref : refVariant) {
            Log.i("drawPoints", "====>" + (ref));
            List<MpVariantContent> variantGrouped = Linq.stream(ListpathPoints).where(mpVariantContent -> mpVariantContent.getRefPoiVariante().equalsIgnoreCase(ref)).distinct().toList();
            drawVariant(variantGrouped);
        }

    }

    private void drawVariant(List<MpVariantContent> ListpathPoints) {
        ArrayList<LatLng> dangerPoints = new ArrayList<>();
        ArrayList<LatLng> variantPoints = new ArrayList<>();
        int i = 0;
        int baliseIndex = 0;
        // An end marker is added for this variant only when the getPoiActive() of its last point
        // equals the empty string.
        if (ListpathPoints != null && !ListpathPoints.isEmpty() && ListpathPoints.get(ListpathPoints.size() - 1).getPoiActive().equalsIgnoreCase("")) {
            MpVariantContent mpVariantContent = ListpathPoints.get(ListpathPoints.size() - 1);
            LatLng point = new LatLng(mpVariantContent.getLatitude(), mpVariantContent.getLongitude());
            MarkerOptions marker = new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.arrive1)).anchor(0.3f, 0.9f)
                    .draggable(false)
                    .flat(false).zIndex(7f);
            lastMarkers.add(marker);
        }
        for (MpVariantContent contentTrack : ListpathPoints) {
            LatLng point = new LatLng(contentTrack.getLatitude(), contentTrack.getLongitude());
            variantPoints.add(point);
            builderToPolyline.include(point);
            MarkerOptions marker = new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_selected)).anchor(0.3f, 0.9f)
                    .draggable(false)
                    .flat(false).zIndex(7f);
            // Points whose getDangerActive() is anything other than "false" form danger lines.
            // Danger flags at indexes 3, 4, 5, 9 and 10 end up as the segments 3–5 and 9–10.
            if (!contentTrack.getDangerActive().equalsIgnoreCase("false")) {
                int disance = (i - baliseIndex);
                // a gap since the previous danger point closes the current danger line
                if (i != 0 && disance > 1) {
                    PolylineOptions noRoadLineOptions = new PolylineOptions();
                    noRoadLineOptions.addAll(dangerPoints).width(MpPixelUtil.dpToPx(getActivity(), 4))
                            .zIndex(3f)
                            .color(getActivity().getResources().getColor(R.color.far_from_trace_color));
                    dangerLineOptions.add(noRoadLineOptions);
                    dangerPoints = new ArrayList<>();
                    dangerPoints.add(point);
                } else {
                    dangerPoints.add(point);
                }
                baliseIndex = i;
            }

            // An arrow is placed every round(size / 10) points, with the integer division done
            // first, only at even indexes and never on the first or last point. With 57 points the
            // step is 5, so arrows land at 10, 20, 30, 40 and 50; variants under 10 points get
            // none.
            if (ListpathPoints.size() > 0 && ListpathPoints.size() / 10 > 0 && i % Math.round(ListpathPoints.size() / 10) == 0 && i != 0) {
                if (i % 2 == 0) {
                    if (i < ListpathPoints.size() - 1)
                        drawArrow(contentTrack.getLatitude(), contentTrack.getLongitude(), contentTrack.getOrientation());
                }

            }


            i++;
        }

        // The variant line sits at zIndex 2, under its danger segments at 3.
        PolylineOptions lineOptionst = new PolylineOptions();
        lineOptionst.addAll(variantPoints).width(MpPixelUtil.dpToPx(getActivity(), 4))
                .zIndex(2f)
                .color(getActivity().getResources().getColor(R.color.gps_label_color));
        variantLineOptions.add(lineOptionst);

        PolylineOptions noRoadLineOptions = new PolylineOptions();
        noRoadLineOptions.addAll(dangerPoints).width(MpPixelUtil.dpToPx(getActivity(), 4)).zIndex(3f)
                .color(getActivity().getResources().getColor(R.color.far_from_trace_color));
        dangerLineOptions.add(noRoadLineOptions);


    }

    /**
     * Deferred so the variant list is read and drawn only when concat reaches this step, on the IO
     * thread. It emits 1, which the observer ignores.
     */
    Observable<Integer> getObservableVariant() {
        return Observable.defer(new Callable<Observable<Integer>>() {
            @Override
            public Observable<Integer>
            call() throws Exception {
                drawVariantsPoints(MpMapDetailsManager.getInstance().getVariantList());
                return Observable.just(1);
            }
        });

    }

    Observable<Integer> getObservablePath() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer>
            call() throws Exception {
                // Read from MpMapDetailsManager when this step runs on the IO thread.
                alltracepoints = MpMapDetailsManager.getInstance(getActivity(), false).getmTracePathPoints();
                Log.i("ObservableSDK", "alltracepoints" + alltracepoints.size());

                if (alltracepoints != null && !alltracepoints.isEmpty()) {
                    // startPoint and lastPoint later become the start and end markers, and
                    // startPoint is also the navigation target of the menu.
                    startPoint = new LatLng(alltracepoints.get(0).getLatitude(), alltracepoints.get(0).getLongitude());
                    lastPoint = new LatLng(alltracepoints.get(alltracepoints.size() - 1).getLatitude(), alltracepoints.get(alltracepoints.size() - 1).getLongitude());

                    /**
                     * balise
                     */


                    int alertStartPoint = 0;
                    int markerIndex = -1;
                    int number = 1;
                    int numberAlert = 1;
                    for (int i = 0; i < alltracepoints.size(); i++) {
                        LatLng point = new LatLng(alltracepoints.get(i).getLatitude(), alltracepoints.get(i).getLongitude());

                        MarkerOptions marker = new MarkerOptions().position(point)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin)).anchor(0.3f, 0.9f)
                                .draggable(false)
                                .flat(false).zIndex(7f);
                        latLngListTracage.add(point);
                        builderToPolyline.include(point);
                        Log.i("dangerWayPoints", "latLngListTracage");
                        markerIndex++;
                        // Direction arrows go every round(size / 10) points, at most 9 times
                        // because number stops at 10. A 250-point trace gets arrows at 25, 50 and
                        // so on up to 225.
                        if (alltracepoints.size() / 10 > 0 && markerIndex % Math.round(alltracepoints.size() / 10) == 0 && markerIndex != 0 && number != 10) {
                            number++;
                            drawArrow(alltracepoints.get(i).getLatitude(), alltracepoints.get(i).getLongitude(), alltracepoints.get(i).getOrientation());
                        }
                        if (alltracepoints.get(i).getDangerActive() != null && !alltracepoints.get(i).getDangerActive().isEmpty() && !alltracepoints.get(i).getDangerActive().equals("false")) {
                            int disance = (i - alertStartPoint);
                            // a gap since the previous danger point closes the current danger line
                            if (alertStartPoint != 0 && disance > 1) {
                                PolylineOptions noRoadLineOptions = new PolylineOptions();
                                noRoadLineOptions.addAll(dangerWayPoints);
                                dangerLineOptions.add(noRoadLineOptions);
                                dangerWayPoints = new ArrayList<>();
                                dangerWayPoints.add(point);
                            } else {
                                dangerWayPoints.add(point);
                            }
                            if (alltracepoints.size() / 10 > 0 && markerIndex % Math.round(alltracepoints.size() / 10) == 0 && markerIndex != 0 && numberAlert != 10) {
                                numberAlert++;
                                drawarrowDanger(alltracepoints.get(i));
                            }
                            alertStartPoint = i;

                        }

                    }
                }
                // The last open danger run is added, then every danger line collected so far is
                // given width 7, zIndex 3 and the alert colour. The variant step, which runs after
                // this one, adds its lines later with a 4 dp width.
                PolylineOptions noRoadLineOptions = new PolylineOptions();
                noRoadLineOptions.addAll(dangerWayPoints).width(7).zIndex(3f)
                        .color(getActivity().getResources().getColor(R.color.far_from_trace_color));
                dangerLineOptions.add(noRoadLineOptions);
                if (dangerLineOptions != null && !dangerLineOptions.isEmpty()) {
                    for (PolylineOptions dangerLine : dangerLineOptions) {
                        dangerLine.width(7).zIndex(3f)
                                .color(getActivity().getResources().getColor(R.color.far_from_trace_color));
                    }
                }

                // The full trace is the base line at zIndex 2, under the danger lines at 3 and the
                // walked line at 5.
                blackLineOptions.addAll(latLngListTracage).width(MpPixelUtil.dpToPx(getActivity(), 4))
                        .zIndex(2f)
                        .color(getActivity().getResources().getColor(R.color.sdk_trace_color));

                poiList.addAll(MpMapDetailsManager.getInstance(getActivity(), false).getPoisList());
                return Observable.just(0);
            }
        });
    }

    /**
     * Builds the POI and partner marker options off the main thread, where loadBitmap's blocking
     * Glide call is allowed. It emits 2, which adds everything to the map.
     */
    Observable<Integer> getObservablePoi() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer>
            call() throws Exception {

                generatePoiMarkers();
                generatePartnerMarkers();
                return Observable.just(2);
            }
        });

    }

    /**
     * Starts the tracking service for the track reference once all overlays are built. Its value 3
     * triggers the camera fit to the hike bounds.
     */
    Observable<Integer> getObservableService() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer>
            call() throws Exception {
                MpTraceRecorderManager.getInstance().startTrakingService(getActivity(), track.getReference());
                return Observable.just(3);
            }
        });

    }

    /**
     * Both completion and error hide the progress indicator. An error ends the concat chain, so
     * the remaining steps do not run.
     */
    private Observer<Integer> getMapObserver() {
        return new Observer<Integer>() {

            @Override
            public void
            onNext(Integer s) {
                Log.i("ObservableSDK", "generate Path ==  onNext====>" + s);
                onNextMapObserver(s);
            }


            @Override
            public void onError(Throwable e) {
                Log.i("ObservableSDK", "generate Path ==  onError====>" + e.getMessage());
                if (mListener != null) {
                    mListener.hideProgress();
                }
            }

            @Override
            public void onComplete() {
                Log.i("ObservableSDK", "generate Path Path ==  onComplete====>");
                if (mListener != null) {
                    mListener.hideProgress();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        };
    }

    /**
     * 0 attaches the POI list adapter and hands the POIs to the host; 1 does nothing; 2 adds every
     * queued line and marker to the map; 3 builds mapBounds from all collected points and fits the
     * camera.
     */
    private void onNextMapObserver(Integer value) {
        switch (value) {
            case 0:
                if (poiList != null) {
                    poiListAdapter = new MpPoiListAdapter(getActivity(), poiList);
                    poiListView.setAdapter(poiListAdapter);
                    setListViewHeightBasedOnChildren(poiListView);
                }

                if (mListener != null) {
                    mListener.onFragmentMapSendTrackInteraction(poiList);
                }

                break;
            case 1:

                break;
            case 2:
                initMarkers();
                break;
            case 3:
                if (builderToPolyline != null) {
                    mapBounds = builderToPolyline.build();
                }
                moveToBounds();
                break;
        }
    }

    /**
     * Scales the arrow icon to 25 dp square and rotates it by the orientation in degrees, then
     * queues a flat, centre-anchored marker at zIndex 4. A rotation that is not a right angle
     * enlarges the bitmap's bounding box, to about 35 dp at 45°.
     */
    public void
    drawArrow(double lat, double lang, double oriantation) {
        Bitmap bitmapOrg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.arrow_navigation_map);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) oriantation);
        LatLng arrowPosition = new LatLng(lat, lang);
        Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg, MpPixelUtil.dpToPx(getActivity(), 25), MpPixelUtil.dpToPx(getActivity(), 25), true);
        Bitmap rotatedBitmap = Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(), matrix, true);
        BitmapDrawable ob = new BitmapDrawable(mContext.getResources(), rotatedBitmap);
        MarkerOptions marker = new MarkerOptions().position(arrowPosition)
                .icon(BitmapDescriptorFactory.fromBitmap(ob.getBitmap())).flat(true).anchor(0.5f,
                        0.5f).zIndex(4f);
        arrowsList.add(marker);

    }

    /**
     * Creates a rotated arrow marker for a point of an alert zone
     *
     * @param mpGpxPoint the point the arrow is placed and oriented on
     */
    public void
    drawarrowDanger(MpGpxPoint mpGpxPoint) {
        Bitmap bitmapOrg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.arrow_navigation_map);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) mpGpxPoint.getOrientation());
        LatLng arrowPosition = new LatLng(mpGpxPoint.getLatitude(), mpGpxPoint.getLongitude());
        Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg, MpPixelUtil.dpToPx(getActivity(), 25), MpPixelUtil.dpToPx(getActivity(), 25), true);
        Bitmap rotatedBitmap = Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(), matrix, true);
        BitmapDrawable ob = new BitmapDrawable(mContext.getResources(), rotatedBitmap);
        MarkerOptions marker = new MarkerOptions().position(arrowPosition)
                .icon(BitmapDescriptorFactory.fromBitmap(ob.getBitmap())).flat(true).anchor(0.5f,
                        0.5f).zIndex(4f);
        // Queued apart from arrowsList; initMarkers adds both lists to the map.
        arrowsDangerList.add(marker);

    }

    /**
     * builds the start, end and POI markers before drawing
     */
    private void generatePoiMarkers() {
        // The start and end markers need startPoint and lastPoint from the path step, which concat
        // runs first. Each run appends one more end marker to lastMarkers.
        allMarkers.clear();
        MarkerOptions marker;
        startMarker = new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.depart1)).anchor(0.3f, 0.9f)
                .draggable(false)
                .flat(false).zIndex(7f);
        marker = new MarkerOptions().position(lastPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.arrive1)).anchor(0.3f, 0.9f)
                .draggable(false)
                .flat(false).zIndex(7f);
        lastMarkers.add(marker);

        Log.i("ObservableSDK", "alltracepoints" + poiList.size());
        int i = -1;
        MpCustomMarker mpCustomMarker;
        // Custom markers are appended in poiList order, which keeps the two lists index-aligned.
        for (MpPoiList poiObject : poiList) {
            i++;
            Log.e(TAG, "generatePoiMarkers : " + i + "/" + poiObject.toString());
            mpCustomMarker = new MpCustomMarker();
            mpCustomMarker.setMtitle(poiObject.getTitle());
            mpCustomMarker.setPoiId(poiObject.getIdPoi());
            MarkerOptions markerPoi = new MarkerOptions().position(new LatLng(poiObject.getLatitude(),
                    poiObject.getLongitude()));
            // icon chosen by POI type
            switch (poiObject.getTypePoi()) {
                case 0:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_nature_transparent));
                    break;
                // Types 1, 4, 6 and 7 are flagged as direction markers; onPoiReached and marker
                // clicks pass that flag on to showPoiDetails. Types outside 0–8 keep the default
                // marker icon.
                case 1:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_rond));
                    mpCustomMarker.setIsDirectionMarker(true);
                    break;
                case 2:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_vue_trasparent));
                    break;
                case 3:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_patrimoine_transparent));
                    break;
                case 4:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_info2));
                    mpCustomMarker.setIsDirectionMarker(true);
                    break;
                case 5:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_divers_transparent));
                    break;
                case 6:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_variant));
                    mpCustomMarker.setIsDirectionMarker(true);
                    break;
                case 7:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.junction_icon));
                    mpCustomMarker.setIsDirectionMarker(true);
                    break;
                case 8:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_360_transparent));
                    break;
                default:
                    break;
            }

            mpCustomMarker.setMarkerOptions(markerPoi);
            allMarkers.add(mpCustomMarker);
        }
    }

    /**
     * Only partners with cell type 2 and non-zero coordinates get a marker. A pinned picture is
     * loaded from the track's icon folder and scaled to 38 × 47 dp; without one, or when loading
     * fails, the default partner pin is used. All partner markers sit at zIndex 7.
     */
    private void generatePartnerMarkers() {
        allMarkersPartner.clear();

        for (MpPartners partner : track.getPartnersList()) {
            if (
                    partner.getCellType() == 2 &&
                            partner.getLongitude() != 0.0 &&
                            partner.getLatitude() != 0.0
            ) {
                Log.e(TAG, partner.toString());
                MarkerOptions markerOptions = new MarkerOptions().position(
                        new LatLng(partner.getLatitude(), partner.getLongitude())
                );
                MpCustomMarker mpCustomMarker = new MpCustomMarker();
                mpCustomMarker.setMarkerOptions(markerOptions);
                mpCustomMarker.setPoiId(partner.getId());
                mpCustomMarker.setMtitle(partner.getName());
                if (partner.getPicturePinned() != null && !partner.getPicturePinned().equalsIgnoreCase("")) {
                    if (loadBitmap(partner.getPicturePinned()) != null) {
                        Bitmap mbitmap = Bitmap.createScaledBitmap(
                                this.loadBitmap(partner.getPicturePinned()),
                                MpPixelUtil.dpToPx(getActivity(), 38),
                                MpPixelUtil.dpToPx(getActivity(), 47),
                                false
                        );
                        mpCustomMarker.getMarkerOptions().zIndex(7).icon(BitmapDescriptorFactory.fromBitmap(mbitmap));

                    } else {
                        mpCustomMarker.getMarkerOptions().zIndex(7).icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_partner));
                    }
                } else mpCustomMarker.getMarkerOptions().zIndex(7).icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_partner));
                mpCustomMarker.setPartenerMarker(true);
                mpCustomMarker.setPartner(partner);
                allMarkersPartner.add(mpCustomMarker);
            }
        }
    }

    /**
     * Blocking Glide load of a file from the track's icon folder, sized 38 × 47 dp. It returns
     * null when the file is missing or the load is interrupted or fails, and callers then use the
     * default pin. The blocking get() has to run off the main thread, as it does in the POI step.
     */
    private Bitmap loadBitmap(String filename) {
        File file;
        Bitmap mbitmap = null;
        try {
            file = new File(MpTracksZippedFileHelper.getIconUrL(track.getTravelId(),track.getReference()) +filename);
            if(file.exists()) {
                mbitmap = Glide.with(getActivity())
                        .load(file)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.default_pin_partner)
                        .into(
                                MpPixelUtil.dpToPx(getActivity(), 38),
                                MpPixelUtil.dpToPx(getActivity(), 47)
                        )
                        .get();
            }
        } catch (InterruptedException | ExecutionException e) {
            Log.e(TAG, "loadBitmap=====> "+e.getMessage());
        }
        return mbitmap;
    }

    /**
     * First fix from the tracking service. Both branches end with a moveCamera to the position at
     * maxZoom, and then starTraking starts the guidance.
     */
    @Override
    public void onStartTraking(double latitude, double longitude, float orientation) {
        Log.e(TAG, "onStartTraking ===> orientation ==> "+orientation);
        cureentLatLng = new LatLng(latitude, longitude);
        isHorsTraking = false;
        if (!isSonsorActivate) {
            if (cureentLatLng != null) {
                CameraPosition cameraPosition = CameraPosition.builder(mGoogleMap.getCameraPosition()).target(cureentLatLng).build();
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));
            }
        } else
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));

        Log.e(TAG, "Started LatLng=====> "+cureentLatLng.toString());

        starTraking();
    }

    private void starTraking() {

        getActivity().getResources().getStringArray(R.array.Lancement_du_Guidage);
        if (track != null && track.getNameEntity() != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Guiding_start", track.getName() + getResources().getString(R.string.analytic_separator));
        } else
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Guiding_start", libellePlanTaggage);

        if(mListener!=null)mListener.hideProgress();
           
        // Enables the play/pause and locate controls, which stay inactive until tracking has
        // started.
        isStartTraking = true;
        playToolbarLayout.setEnabled(true);
        playToolbarLayout.setVisibility(View.VISIBLE);
        mapToolbarIcon.setEnabled(true);
        // The start dialog is shown once. Without SMS it is dismissed after 5 s by a one-shot
        // timer that then cancels itself; with SMS it stays until the user answers.
        if (startHikeFragment != null) {
            try {
                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(View.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                }
                if (!startHikeFragment.isAdded()) {
                    startHikeFragment.showDialog(getActivity());
                }

                if (!isSmsEnabled) {
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (startHikeFragment != null) {
                                startHikeFragment.dismissAllowingStateLoss();
                                startHikeFragment = null;
                            }
                            timer.cancel();
                        }
                    }, 5000);
                }

            } catch (Exception e) {
                Log.i("starTraking", "showDialog" + e.toString());
            }
        }
        
        // Any off-trace alert raised before the start is cleared.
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
        
        isOrientationActivated = true;
        mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map);
        
        // The chronometer restarts from zero for the hike.
        if (chronometerPersist != null) {
            chronometerPersist.stopChronometer();
            chronometerPersist.startChronometer();
            timeElapsedGlobal = 0;
        }
    }

    /**
     * Progress on a variant. It clears the off-trace state, starts guidance if needed and silences
     * alerts, then draws the variant from its first point up to currentPosition inclusive, for
     * example 13 points for position 12. Nothing is drawn when the variant has no point at that
     * index.
     */
    @Override
    public void onUpdateProgressVariant(String refpoi, int currentPosition, float cameraBearing) {
        if(refpoi!=null){
            Log.i("onUpdateProgressVariant","====>  "+currentPosition);
            removeAllLineOutOfTrace();
            checkIsStartTracking();
            stopAlertOutOfTrace();
            List<MpVariantContent> mList = new ArrayList<>();
            mList = Linq.stream(this.contentVariantList).where(x -> x.getRefPoiVariante().equalsIgnoreCase(refpoi)).distinct().toList();
            if(mList!=null && !mList.isEmpty() && mList.size() > currentPosition)
                drawUpdateProgressVariant(mList.subList(0, currentPosition+1),cameraBearing);
        }
    }

    private void drawUpdateProgressVariant(List<MpVariantContent> sublist, float cameraBearing){
        // Returns early when there is no map, or when neither location permission is granted. The
        // map's own location dot is turned off because a rotated user marker is drawn instead.
        // Each call adds a new polyline at zIndex 5 from the variant start to the current point,
        // over the earlier ones.
        if (mGoogleMap == null || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        List<LatLng> mListLatLng = new ArrayList<>();
        for (MpVariantContent mVP : sublist){
            LatLng variantPoint= new LatLng(mVP.getLatitude(), mVP.getLongitude());
            mListLatLng.add(variantPoint);
        }
        if(!mListLatLng.isEmpty()){
            cureentLatLng = mListLatLng.get((mListLatLng.size()-1));
            setMarkerPosition(cureentLatLng,cameraBearing);
            setCameraPosition(cureentLatLng);
        }

        setSensorActivate();

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(mListLatLng)
                .width(MpPixelUtil.dpToPx(getActivity(), 4))
                .zIndex(5)
                .color(getActivity().getResources().getColor(R.color.sdk_walking_trace_variante_color));

        if (mGoogleMap != null)
            mGoogleMap.addPolyline(polylineOptions);
    }

    /**
     * Whether the point lies inside the map's current visible region; false when there is no map.
     */
    private boolean CheckVisibility(LatLng mLatLng) {
        if(mGoogleMap != null)
            return mGoogleMap.getProjection().getVisibleRegion().latLngBounds.contains(mLatLng);
        else
            return false;
    }

    /**
     * The first move after an off-trace stretch zooms to maxZoom with the compass bearing. Later
     * moves pan with the bearing at the current zoom, and only while the point is still on screen,
     * so a user who panned away is not pulled back. needZoomWarningProgress is re-armed for the
     * next off-trace stretch.
     */
    private void setCameraPosition(LatLng location) {
        if (location != null && needZoomUpdateProgress) {
            needZoomUpdateProgress = false;
            CameraPosition cameraPosition = CameraPosition.builder(mGoogleMap.getCameraPosition()).target(location).zoom(maxZoom).bearing(bearing).build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else if (CheckVisibility(location)) {

            CameraPosition cameraPosition = CameraPosition.builder(mGoogleMap.getCameraPosition()).target(location).bearing(bearing).zoom(mGoogleMap.getCameraPosition().zoom).build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

        needZoomWarningProgress = true;
    }

    /**
     * The user marker is replaced rather than moved. zIndex 8 keeps it above every line and
     * marker, and it lies flat, rotated by the tracking bearing.
     */
    private void setMarkerPosition(LatLng location, float angle) {
        if (tunnelPositionMarker != null) {
            tunnelPositionMarker.remove();
        }
        tunnelPositionMarker = mGoogleMap.addMarker(new MarkerOptions().position(location).rotation(angle).zIndex(8).icon(BitmapDescriptorFactory.fromResource(R.drawable.position_utilisateur2)).flat(true).draggable(true));
    }

    /**
     * Removes every recorded off-trace line through its id in mHashMap and empties the
     * walked-point buffer. It runs at the start of each on-trace or variant update.
     */
    private void removeAllLineOutOfTrace() {
        correctWayPoints.clear();
        isHorsTraking = false;
        if (mHashMap != null && wrongLines != null) {
            for (Polyline pol : wrongLines) {
                mHashMap.get(pol.getId()).remove();
            }
        }
    }

    /**
     * Starts guidance from the first progress callback when onStartTraking has not done so yet.
     */
    private void checkIsStartTracking() {
        if (!isStartTraking) {
            Log.e(TAG, "Started");
            starTraking();
        }
    }

    /**
     * Clears the band, the overlay, the running flags and all timers. It also resets
     * isWarningButtonClicked, so a mute chosen from the warning button lasts only until the next
     * on-trace update.
     */
    private void stopAlertOutOfTrace() {
        isWrongDistance = 0;
        isWarningButtonClicked = false;
        
        relativeMap.setVisibility(View.GONE);
        warningButton.setVisibility(View.GONE);
        isRunningThreadLongDistance = false;
        isRunningThreadMiddleDistance = false;
        isRunningThread = false;
        if (timerTaskAlert != null)
            timerTaskAlert.cancel();
        if (timerTaskAlertMiddleDistance != null)
            timerTaskAlertMiddleDistance.cancel();
        if (timerTaskAlertLongDistance != null)
            timerTaskAlertLongDistance.cancel();
    }

    /**
     * In orientation mode, each progress update turns camera following back on.
     */
    private void setSensorActivate() {
        if (isOrientationActivated && !isSonsorActivate)
            isSonsorActivate = true;
    }

    @Override
    public void onUpdateProgress(int currentPosition, int secondPosition, double lat, double lon, float speed, float accuracy, float cameraBearing) {
        Integer curentPositionSection;
        if (mapToolbarIcon != null) {
            mapToolbarIcon.setVisibility(View.VISIBLE);
        }

        // Returns without drawing when neither location permission is granted.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        // The map's own location dot is hidden because the user marker is drawn instead.
        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        removeAllLineOutOfTrace();

        checkIsStartTracking();

        cureentLatLng = new LatLng(lat, lon);
        setSensorActivate();
        // currentPosition is used as the progress percentage: it feeds both progress views and
        // updateMyprogress.
        this.currentPosition = currentPosition;
        curentPositionSection = this.currentPosition;

        setCustomTrackProgressPourcent(curentPositionSection);

        setTrackProgressPourcent(this.currentPosition);

        updateMyprogress();

        stopAlertOutOfTrace();

        LatLng positionActualPosition = new LatLng(lat, lon);

        boolean isFindLatlng = false;
        newcorrectposition = oldcorrectposition;
        // The reported position must equal a trace point coordinate for coordinate, and the loop
        // keeps the last matching index. With no match, nothing is drawn and the previous index
        // stays.
        if (alltracepoints != null) {
            for (MpGpxPoint gpx : alltracepoints) {
                if (gpx.getLongitude() == positionActualPosition.longitude && gpx.getLatitude() == positionActualPosition.latitude) {
                    isFindLatlng = true;
                    newcorrectposition = alltracepoints.indexOf(gpx);
                    oldcorrectposition = newcorrectposition;
                }
            }
        }
        if (isFindLatlng) {
            // Draws only the new stretch as its own polyline: from index 10 to a match at 14, five
            // points are added, and traceFromPosition then moves to 14 so the next segment starts
            // there. Earlier segments stay on the map and together form the walked line.
            for (int i = traceFromPosition; i <= newcorrectposition; i++) {
                LatLng latLng = new LatLng(alltracepoints.get(i).getLatitude(), alltracepoints.get(i).getLongitude());
                correctWayPoints.add(latLng);
            }
            traceFromPosition = newcorrectposition;
            if (!correctWayPoints.isEmpty())
                setMarkerPosition(correctWayPoints.get(correctWayPoints.size() - 1), cameraBearing);

            correctLineOptions = new PolylineOptions()
                    .width(MpPixelUtil.dpToPx(getActivity(), 4))
                    .zIndex(5)
                    .color(getResources().getColor(R.color.path_paint_color))
                    .geodesic(true);

            for (int counter = 0; counter < correctWayPoints.size(); counter++) {
                LatLng point = correctWayPoints.get(counter);
                correctLineOptions.add(point);
            }
            correctLine = mGoogleMap.addPolyline(correctLineOptions);
            Log.e(TAG, "isSonsorActivate ==========> onUpdateProgress " + isSonsorActivate);
            setCameraPosition(cureentLatLng);
        }
    }

    /**
     * The last point of the holder is the current position, and the user marker is replaced by a
     * tracking dot. A new red line at zIndex 6 is drawn and recorded so it can be removed once the
     * walker is back on the trace. The first callback after on-trace progress zooms to maxZoom,
     * and needZoomUpdateProgress is re-armed so the return to the trace zooms as well.
     */
    @Override
    public void onWrongWayDetected(ArrayList<LatLng> wrongWayPointsHolder) {
        cureentLatLng = wrongWayPointsHolder.get(wrongWayPointsHolder.size() - 1);
        isHorsTraking = true;
        onWrongWayPoints.clear();
        if (tunnelPositionMarker != null)
            tunnelPositionMarker.remove();
        for (LatLng point : wrongWayPointsHolder)
            onWrongWayPoints.add(point);

        // The marker is added only while the fragment is attached.
        if (isAdded())
            tunnelPositionMarker = mGoogleMap.addMarker(new MarkerOptions()
                    .position(cureentLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.tracking_dot2))
                    .flat(true)
                    .anchor(0.5f, 0.5f)
                    .zIndex(8)
                    .draggable(true));

        wrongLineOptions = new PolylineOptions().width(MpPixelUtil.dpToPx(getActivity(), 4))
                .zIndex(6)
                .color(getResources().getColor(R.color.far_from_trace_color))
                .geodesic(true);

        // The first four points are left out of the off-trace line
        for (int counter = 4; counter < onWrongWayPoints.size(); counter++) {
            LatLng point = onWrongWayPoints.get(counter);
            wrongLineOptions.add(point);
        }
        Polyline polylin = mGoogleMap.addPolyline(wrongLineOptions);
        mHashMap.put(polylin.getId(), polylin);
        wrongLines.add(polylin);

        if (needZoomWarningProgress ) {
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

    @Override
    public void onUpdateDistance(double distance) {
        Log.i("onUpdateDistance", " distance === > " + distance);
        Log.i("onUpdateDistance", " wrongDistance === > " + wrongDistance + "distanceHorsTraceOne " + distanceHorsTraceOne + "distanceHorsTraceTwo => " + distanceHorsTraceTwo);
        // A first threshold of 0, the slider's off position, disables all alerts.
        if (distanceHorsTraceOne == 0) {
            stopAlertOutOfTrace();
            return;
        }

        boolean isSound;

        // Compares with the previous reading. Moving back toward the trace mutes speech for this
        // round and, unless alerts were silenced, resets the band flags. An equal or growing
        // distance re-inits TTS so speech may start.
        if (wrongDistance > distance) {
            isSound = false;
            shutDownTts();
            if (!isWarningButtonClicked) {
                isRunningThread = false;
                isRunningThreadMiddleDistance = false;
                isRunningThreadLongDistance = false;
            }
        } else {
            isSound = true;
            ttsManager.init(getActivity());
        }

        // wrongDistance takes the new reading only after the comparison above.
        wrongDistance = (int) distance;
        // The bounds here are exclusive. With thresholds 40 and 70, 55 is band 1, 75 is band 2
        // (which ends at 80) and 95 is band 3. Readings of exactly 40, 70 or 80 match no branch
        // and keep the previous band.
        try {
            // Classify the distance from the trace into alert levels
            if (wrongDistance > distanceHorsTraceOne && wrongDistance < distanceHorsTraceTwo) {
                isWrongDistance = 1;
            } else if (wrongDistance > distanceHorsTraceTwo && wrongDistance < distanceHorsTraceTwo + 10) {
                isWrongDistance = 2;
            } else if (wrongDistance > distanceHorsTraceTwo + 10) {
                isWrongDistance = 3;
            } else if (wrongDistance < distanceHorsTraceOne) {
                isWrongDistance = 0;
            } else if (distanceHorsTraceOne == 0) {
                isWrongDistance = 0;
            }

            // Each band starts its own speech only when its flag shows it is not running and the
            // distance did not shrink. All three bands pulse with the red icon.
            if (isWrongDistance == 1) {
                updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_rouge));
                if (!isRunningThread && isSound) {
                    updateAlertSound(isSound);
                }

            } else if (isWrongDistance == 2) {
                updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_rouge));
                if (!isRunningThreadMiddleDistance && isSound) {
                    updateAlertSoundMiddleDistance(isSound);
                }

            } else if (isWrongDistance == 3) {
                updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_rouge));
                if (!isRunningThreadLongDistance && isSound) {
                    updateAlertSoundLongDistance(isSound);
                }
            } else {
                // Band 0: 8 is View.GONE, which hides the overlay and the warning button, and all
                // timers stop.
                relativeMap.setVisibility(8);
                warningButton.setVisibility(8);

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

    /**
     * poiId is a position in poiList and allMarkers, not the POI's id; showPoiDetails receives the
     * id read from the list. The POI is marked passed and checked, open partner or POI screens are
     * closed, and the menu is dismissed. Details open unless guidance is paused, and direction
     * markers pass true for useTTs.
     */
    @Override
    public void onPoiReached(int poiId) {
        List<MpPoiList> poiList = MpMapFragment.poiList;
        if (poiList != null) {
            int i = poiList.get(poiId).getIdPoi();
            poiList.get(poiId).setPassed(true);
            poiList.get(poiId).setChecked(true);
            mListener.onBackFromPartnerDetails(MpDetailsPartnersFragment.getInstance());
            if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName()) || MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())) {
                mListener.onFragmentMapClearViewInteraction(true);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            try {
                if (allMarkers != null && !allMarkers.isEmpty()) {
                    poiMarker = allMarkers.get(poiId);
                    if (popupMapMenu.isShowing()) {
                        popupMapMenu.dismiss();
                        touchWrapper.setVisibility(View.GONE);
                        btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));

                        isButtonMenuClick = false;
                    }
                    if (!isGpsEnabled) {
                        showPoiDetails(i, poiMarker.isDirectionMarker, poiMarker.isDirectionMarker);
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }
    }

    /**
     * Finds the first untriggered partner with this id. Unless the partner details screen is
     * already on top, it opens that screen and marks the partner triggered, so each partner opens
     * automatically at most once.
     */
    @Override
    public void onPartnerReached(int partnerId) {
        List<MpPartners> partnerList = MpMapDetailsManager.getInstance().getPartnerList();
        if (partnerList != null) {
            MpPartners partners = null;
            for (int i = 0; i < partnerList.size(); i++) {
                if (partnerList.get(i).getId() == partnerId && !partnerList.get(i).isTriggered()) {
                    partners = partnerList.get(i);
                    break;
                }
            }
            if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName()) || MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())) {
                mListener.onFragmentMapClearViewInteraction(true);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (!MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpDetailsPartnersFragment.class.getName()) && mListener != null && partners != null) {
                mListener.openFragment(new MpDetailsPartnersFragment(partners, track, false), true);
                partners.setTriggered(true);
            }
        }
    }

    /**
     * The service reports arrival. This hides the panels and sets isEndOfHikeReached, so the end
     * API also posts the chronometer. It then shows the end panel and sets all band flags so no
     * alert restarts. Everything runs in one try block and errors are only logged.
     */
    @Override
    public void onEndOfTrack() {
        try {

            getActivity().getResources().getStringArray(R.array.Progression);
            mapToolbarIcon.setEnabled(true);

            if (progressionContainer.getVisibility() == View.VISIBLE) {
                progressionContainer.setVisibility(View.GONE);
            }

            if (mListener != null) {
                mListener.onFragmentMapClearViewInteraction(true);
            }
            if (sosWebViewContainer.getVisibility() == View.VISIBLE) {
                sosWebViewContainer.setVisibility(View.GONE);
                buttomLayout.bringToFront();
            }
            isEndOfHikeReached = true;

            getActivity().getResources().getStringArray(R.array.Fin_du_parcours);
            displayEndOfHike();
            relativeMap.setVisibility(View.GONE);
            warningButton.setVisibility(View.GONE);

            isRunningThread = true;
            isRunningThreadMiddleDistance = true;
            isRunningThreadLongDistance = true;

            if (timerTaskAlert != null)
                timerTaskAlert.cancel();
            if (timerTaskAlertLongDistance != null)
                timerTaskAlertLongDistance.cancel();
            if (timerTaskAlertMiddleDistance != null)
                timerTaskAlertMiddleDistance.cancel();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Returns the elapsed milliseconds only while the chronometer runs; a paused or stopped
     * chronometer yields 0. Every call overwrites timeElapsedGlobal.
     */
    private long getTimeElapsedValueEndOfHike() {
        timeElapsedGlobal = 0;
        if (progressionTimeElapsedValue != null) {
            if (chronometerPersist.isRunning()) {
                timeElapsedGlobal = (SystemClock.elapsedRealtime() - progressionTimeElapsedValue.getBase());
            }
            Log.e("chrono", "====> onEndOfTrack insertChrono" + timeElapsedGlobal);
        }
        return timeElapsedGlobal;
    }

    /**
     * Sends the quarter in which the walker ended: up to 25, 26 to 50, 51 to 75 or 76 to 100
     * percent. With no progress text the generic not-started dialog appears; with progress but
     * tracking not started, the not-started dialog with its message appears.
     */
    private void sendEndOfHikeProgress() {
        if (!poucentProgress.equals("")) {
            if (isStartTraking) {
                Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                getActivity().getResources().getStringArray(R.array.Progression);
                if (isStartTraking && aValue <= 25) {
                    if (track != null && track.getNameEntity() != null) {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_25", track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
                    } else {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_25", libellePlanTaggage);
                    }
                } else if (aValue > 25 && aValue <= 50) {
                    if (track != null && track.getNameEntity() != null) {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_50", track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
                    } else {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_50", libellePlanTaggage);
                    }
                    firstQuarter = true;

                } else if (aValue > 50 && aValue <= 75) {
                    if (track != null && track.getNameEntity() != null) {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_75", track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
                    } else {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_75", libellePlanTaggage);
                    }
                    secondQuarter = true;

                } else if (aValue > 75 && aValue <= 100) {
                    if (track != null && track.getNameEntity() != null) {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_100", track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
                    } else {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_100", libellePlanTaggage);
                    }
                    thirdQuarter = true;
                }
            } else {
                Log.e(TAG, "menuEndHikeLayout isStartTraking False ======> " + isStartTraking);
                showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
            }
        } else {
            Log.e(TAG, "menuEndHikeLayout poucentProgress ======> " + poucentProgress.equals(""));
            showAlertHikeLostDataNotStarted();
        }
    }

    private void displayEndOfHike() {

        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_fin_de_parcours));

        long timeElapsed;
        String heures;
        String min;

        configVisibilityEndOfHike(isTravelApplication);

        // Trail apps hand the elapsed time and the track reference to the host through
        // onSendChrono.
        if (isTrailApplication) {
            if (MpSdkNavigationInteraction.getINSTANCE() != null && MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener() != null) {
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendChrono(getTimeElapsedValueEndOfHike(), track.getReference());
            }
        }
        sendEndOfHikeProgress();

        // The hike ends here: the tracking service is stopped and detached, the end panel is
        // raised over the map, and alerts and speech stop.
        isEndHike = true;
        MpTraceRecorderManager.getInstance().stopService(getActivity());
        MpTraceRecorderManager.getInstance().removeListener();
        ContainerEndHike.setVisibility(View.VISIBLE);
        view.findViewById(R.id.distance_layout_saprator).setVisibility(View.VISIBLE);
        ContainerEndHike.bringToFront();
        mapNavigationLayout.setVisibility(View.GONE);
        relativeMap.setVisibility(View.GONE);
        warningButton.setVisibility(View.GONE);

        isRunningThread = true;
        isRunningThreadLongDistance = true;
        isRunningThreadMiddleDistance = true;
        if (timerTaskAlert != null) {
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertLongDistance != null) {
            timerTaskAlertLongDistance.cancel();
        }
        if (timerTaskAlertMiddleDistance != null) {
            timerTaskAlertMiddleDistance.cancel();
        }
        if (ttsManager != null)
            ttsManager.shutDown();
        if (track != null && track.getNameEntity() != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "End_of_route", track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
        } else {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "End_of_route", libellePlanTaggage);
        }

        // Splits milliseconds into hours and minutes: 5 430 000 ms is 1 h, 30 min and 30 s, shown
        // as "01:30". Hours are padded only from 1 to 9, so under an hour reads "0:MM". A zero
        // elapsed time shows "0:00" and leaves both parts empty.
        timeElapsed = getTimeElapsedValueEndOfHike();

        if (timeElapsed != 0) {
            Log.e("chrono", "====> displayEndOfHike timeElapsed" + timeElapsed);
            int millis_in_hour = (int) (timeElapsed / (60 * 60 * 1000));
            timeElapsed = (timeElapsed - millis_in_hour * 1000 * 60 * 60);
            int millis_in_min = (int) timeElapsed / (60 * 1000);
            timeElapsed = timeElapsed - millis_in_min * 1000 * 60;
            int millis_in_sec = (int) timeElapsed / (1000);
            if (millis_in_hour < 10 && millis_in_hour > 0) {
                heures = "0" + millis_in_hour;
            } else {
                heures = "" + String.valueOf(millis_in_hour);
            }

            if (millis_in_min < 10) {
                min = "0" + millis_in_min;
            } else {
                min = String.valueOf(millis_in_min);
            }
            monChrono.setText(heures + ":" + min);

        } else {
            monChrono.setText("0:00");
            heures = "";
            min = "";

        }

        if (resultatQuizzFinale.equals("-1")) {
            quizzLayout.setVisibility(View.GONE);
        }

        quizzValueTextview.setText(resultatQuizzFinale + getActivity().getResources().getString(R.string.quizz_resultat));

        if (kmhikeValue != null) {
            distanceValueTxt.setText(kmhikeValue + " Km");
        }

        // Speed is skipped under a minute (no time to divide by).
        if (kmhikeValue != null && !(heures.equals("0") && min.equals("00"))) {
            if (!min.equals("") && !heures.equals("")) {
                // Speed = km × 60 / total minutes, so "4,5" km over 1 h 30 gives 270 / 90 = 3
                // Km/h. The empty parts left by a zero time give "0 Km/h".
                float kmProgressionvalue = Float.parseFloat(kmhikeValue.replaceAll(",", "."));
                float heureToMiut = (kmProgressionvalue * 60);
                float timeTotal = ((Integer.parseInt(heures) * 60) + Integer.parseInt(min));
                float vitesse = heureToMiut / timeTotal;
                vitesseValueTextview.setText(new DecimalFormat("##.##").format(vitesse) + " Km/h");
            } else {
                vitesseValueTextview.setText("0 Km/h");
            }
        } else {
            vitesseValueTextview.setText("0 Km/h");
        }

        if (popupMapMenu.isShowing()) {
            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
            isButtonMenuClick = false;
        } else {
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
            isButtonMenuClick = true;

        }

        if (mListener != null) {
            mListener.onFragmentMapClearViewInteraction(true);
        }
    }

    /**
     * Travel apps hide the rating and the quiz, trail apps show the chronometer and the rating,
     * and other apps show the rating and the quiz. Both non-travel cases hide the speed row.
     */
    private void configVisibilityEndOfHike(boolean isTravelApp) {
        if (isTravelApp) {
            avisLayoutIfIsTravelApp.setVisibility(View.GONE);
            quizzLayout.setVisibility(View.GONE);
        } else if (isTrailApplication) {
            relativeChrono.setVisibility(View.VISIBLE);
            avisLayoutIfIsTravelApp.setVisibility(View.VISIBLE);
            vitesseLayout.setVisibility(View.GONE);
        } else {
            avisLayoutIfIsTravelApp.setVisibility(View.VISIBLE);
            quizzLayout.setVisibility(View.VISIBLE);
            vitesseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only travel mode shows the info button and the country spinner. Otherwise the info button
     * becomes invisible and the call button reads the label followed by 112.
     */
    private void configVisibilitySos(boolean isTravel) {
        if (isTravel) {
            sosInfoBtn.setVisibility(View.VISIBLE);
            countrySpn.setVisibility(View.VISIBLE);
        } else {
            sosInfoBtn.setVisibility(View.INVISIBLE);
            sosCallBtn.setText(getActivity().getString(R.string.sos_call_allibert) + " 112");
        }
    }

    /**
     * Posts the elapsed seconds and the current Unix time in seconds for a known user, meaning a
     * non-empty id other than "0" that parses as an int. Success and failure both navigate back
     * when isReturnToPresentHike is set. With no valid user, nothing is sent and nothing
     * navigates.
     */
    private void sendChronoToApi(final boolean isReturnToPresentHike) {

        String timeStamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + "";
        Log.e(TAG, "TimeStamp ====> " + timeStamp);
        int second = (int) (getTimeElapsedValueEndOfHike() / 1000);
        Log.e(TAG, "second ====> " + second);
        if (userId != null && !userId.isEmpty() && !userId.equalsIgnoreCase("0")) {
            RestClient.sendChronoeApi().getChronoApi(track.getReference(), Integer.parseInt(userId), second, Integer.valueOf(timeStamp), new Callback<ChronoResponse>() {
                @Override
                public void success(ChronoResponse chronoResponse, Response response) {
                    Log.e(TAG, "sendChronoToApi success ====> " + chronoResponse.getResponse());
                    if (isReturnToPresentHike) {
                        openTrackDetailFromMap();
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.e(TAG, "sendChronoToApi failure ====> " + error.getMessage());
                    if (isReturnToPresentHike) {
                        openTrackDetailFromMap();
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sent for a known user, or for one specific appName even without a user. The payload carries
     * the reference, length, duration, note, a fixed toughness of 1, the quiz score and maximum
     * from MpApplicationStaticValues, the comment and the device language. Success and failure
     * both hide the progress indicator and navigate back; without a user, the screen goes back at
     * once.
     */
    private void sendApiEndOfHike() {
        if ((userId != null && !userId.isEmpty() && !userId.equalsIgnoreCase("0")) || appName.equals("Kappa Club")) {
            comments = this.editTextComment.getText().toString();
            final MpEndOfHike mpEndOfHike = new MpEndOfHike(track.getReference(), track.getLengthInMetres(), track.getDurationInMinutes(), note, toughness, (int) MpApplicationStaticValues.nbCorrectResponse, (int) MpApplicationStaticValues.totalResponse, comments);
            if (this.mListener != null) {
                this.mListener.showProgress();
            }
            RestClient.setEndOfHikeApi().endOfHikeApi(userId, mpEndOfHike.getHike(), mpEndOfHike.getNote(), mpEndOfHike.getComments(), mpEndOfHike.getDurationInMinutes(), mpEndOfHike.getDistanceInMeters(), mpEndOfHike.getScore(), mpEndOfHike.getScoreMax(), Locale.getDefault().getLanguage(), new Callback<EndOfHikeResponse>() {
                @Override
                public void success(EndOfHikeResponse endOfHikeResponse, Response response) {
                    Log.i("sendApiEndOfHike", "success");
                    if (mListener != null) {
                        mListener.hideProgress();
                    }
                    openTrackDetailFromMap();
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    Log.i("sendApiEndOfHike", "failure");

                    if (mListener != null) {
                        mListener.hideProgress();
                    }
                    openTrackDetailFromMap();
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
            // When the end of the track was reached, the chronometer is posted as well, without a
            // second navigation.
            if (isEndOfHikeReached) {
                sendChronoToApi(false);
            }

        } else {
            openTrackDetailFromMap();
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * The decimal point becomes a comma and ",0" is removed, so "7.0" shows as "7/10" and "7.5" as
     * "7,5/10".
     */
    public void updateQuizResult(String result) {
        if (result != null) {
            resultatQuizz = result;
            resultatQuizzFinale = String.valueOf(result).replace(".", ",").replace(",0", "");
            Log.e("resultat", resultatQuizzFinale);
            progressQuizzValueTextview.setText(resultatQuizzFinale + "/10");
        }
    }

    /**
     * No-argument variant. Confirming stores the track in privatehike, hands the collected
     * locations to the host and goes back; cancelling keeps the hike open.
     */
    private void showAlertHikeLostDataNotStarted() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .positiveText(R.string.alert_navigation_not_started)
                .cancelable(false)
                .content(R.string.alert_navigation_not_started).positiveText(R.string.ok).positiveColor(getResources().getColor(R.color.primary_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        privatehike = track;
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().savedistancesTravledbyUser(listLocations, track);
                        getActivity().onBackPressed();
                    }
                }).negativeText(R.string.cancel).negativeColor(getResources().getColor(R.color.primary_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                }).show();
    }

    /**
     * Same exit flow with custom text; confirming also clears mInstance.
     */
    private void showAlertHikeLostDataNotStarted(String content) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .content(content)
                .cancelable(false)
                .positiveText(R.string.yes).positiveColor(getResources().getColor(R.color.primary_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().savedistancesTravledbyUser(listLocations, track);

                        getActivity().onBackPressed();
                        mInstance = null;
                    }
                }).negativeText(R.string.no).negativeColor(getResources().getColor(R.color.primary_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                }).show();
    }

    /**
     * Asks before leaving without a rating: yes goes back and no stays on the screen.
     */
    private void showAlertHikeNoNote() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.end_of_hike_popup_title)
                .content(R.string.end_of_hike_popup)
                .cancelable(false)
                .positiveText(R.string.yes).positiveColor(getResources().getColor(R.color.primary_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                }).negativeText(R.string.no).negativeColor(getResources().getColor(R.color.primary_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                }).show();
    }

    /**
     * The OK button's listener is replaced once the dialog is shown, which takes over its default
     * dismissal. The new listener therefore dismisses explicitly before clearing the quiz result.
     */
    private void showMessageDetailsError(String title) {
        if (getActivity() != null) {
            final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, null)
                    .create();
            if (dialog != null) {
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setOnClickListener(new View.OnClickListener() {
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
     * An existing child map fragment, such as one the fragment manager restored, is reused; a new
     * SupportMapFragment is added to map_container only when none is found. Below Lollipop the
     * lookup goes through the parent fragment manager.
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
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.map_container, mapFragment);
            transaction.commit();
        }
    }

    /**
     * Factory for the child map fragment, overridable by subclasses.
     */
    protected SupportMapFragment createMapFragment() {
        return SupportMapFragment.newInstance();
    }

    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mGoogleMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // MAP_TYPE_NONE hides the base map, leaving only the tile overlays and the JSON style from
        // resources. The map is then configured and the overlay steps start.
        if (mGoogleMap == null) {
            mGoogleMap = googleMap;
            Log.i("ObservableSDK", "onMapReady");

        }

        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
        boolean success = googleMap.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_json)));

        if (!success) {
            Log.e(TAG, "Style parsing failed.");
        }
        initMap();
        mapObservable();

    }

    private void initMap() {
        Log.e(TAG, "initMap");
        if (track != null) {
            // maxZoom comes from the offline map's metadata and defaults to 20.
            maxZoom = getMaxZoomFromMbtiles();
        }
        if (mGoogleMap != null) {
            // The location layer is enabled only when one of the location permissions is granted;
            // otherwise the check only logs.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Location enabled");
            } else {
                mGoogleMap.setMyLocationEnabled(true);
            }
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // One specific entity_id value turns the compass off.
            if (getResources().getString(R.string.entity_id).equals("5d3e9629538228.86760599")) {
                mGoogleMap.getUiSettings().setCompassEnabled(false);
            } else {
                mGoogleMap.getUiSettings().setCompassEnabled(true);
            }
            mGoogleMap.getUiSettings().setAllGesturesEnabled(true);
            mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
            mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
            mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
            mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
            if (getActivity() != null) {
                MapsInitializer.initialize(getActivity());
            }
            mGoogleMap.setOnMarkerClickListener(this);
            mGoogleMap.setOnMapLoadedCallback(this);
            if (settings.getWhichConnectionMode() == 1) {
                initTilesFromUrl();
            } else if (settings.getWhichConnectionMode() == 0) {
                initTilesFromUrl();
            } else {
                mGoogleMap.setMaxZoomPreference(19f);
                initTilesFromUrl(true);
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // reposition the map's built-in location button and compass
                    View mapView = mapFragment.getView();
                    ViewGroup mapContainer = (ViewGroup) mapView.findViewById(Integer.parseInt("1")).getParent();
                    locationButton = mapContainer.findViewById(Integer.parseInt("2"));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                    // move the location button to the right
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);

                    layoutParams.addRule(RelativeLayout.ALIGN_END, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, RelativeLayout.TRUE);

                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutParams.setMargins(0, 10, 0, 0);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mapFragment.getView().findViewWithTag("GoogleMapCompass").getLayoutParams();
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                    layoutParams2.topMargin = 90;
                }
            });
            mGoogleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    CameraPosition pos = mGoogleMap.getCameraPosition();
                    mapScaleView.update(pos.zoom, pos.target.latitude);
                }
            });
            mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    CameraPosition pos = mGoogleMap.getCameraPosition();
                    mapScaleView.update(pos.zoom, pos.target.latitude);
                }
            });

        }
    }

    private void moveToBounds() {
        final int padding = (int) (40 * getActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
        CameraUpdate bounds = null;
        if (mapBounds != null)
            bounds = CameraUpdateFactory.newLatLngBounds(mapBounds, padding);

        if (mGoogleMap != null && bounds != null) {
            mGoogleMap.animateCamera(bounds, 1000, new GoogleMap.CancelableCallback() {
                @Override
                public void onCancel() {
                    Log.i("animateCamera", "===>");
                }

                @Override
                public void onFinish() {
                    if (mListener != null) {
                        mListener.hideProgress();
                    }

                }
            });
            Log.i("ObservableSDK", "moveToBounds animateCamera ===> ");
            mGoogleMap.setMaxZoomPreference(maxZoom);
        }
    }

    public float getMinZoomFromMbtiles() {
        String ref = this.track.getReference();
        float minZoom = 12;
        if (ref != null) {
            String mapPath = MpTracksZippedFileHelper.getMapPath(track.getTravelId(), this.track.getReference(), mapName);
            File mMapFile = new File(mapPath);
            if (mMapFile.exists()) {
                MpMBTilesDroidSpitter mpMBTilesDroidSpitter = new MpMBTilesDroidSpitter(this.getActivity(), mMapFile);
                minZoom = Float.valueOf(mpMBTilesDroidSpitter.getMinZoomTiles());
            }
        }
        return minZoom;

    }

    public float getMaxZoomFromMbtiles() {
        String mapPath = MpTracksZippedFileHelper.getMapPath(this.track.getTravelId(), this.track.getReference(), mapName);
        File mMapFile = new File(mapPath);
        float maxZoom = 20;
        if (mMapFile.exists()) {
            MpMBTilesDroidSpitter mpMBTilesDroidSpitter = new MpMBTilesDroidSpitter(this.getActivity(), mMapFile);
            maxZoom = (mpMBTilesDroidSpitter.getMaxZoomTiles() != null && !mpMBTilesDroidSpitter.getMaxZoomTiles().equalsIgnoreCase("")) ? Float.valueOf(mpMBTilesDroidSpitter.getMaxZoomTiles()) : 20;
            Log.i("maxZoomMap", "===>" + maxZoom);
        }
        return maxZoom;

    }

    private synchronized void initTiles() {
        TileProvider tileProvider = new TileProvider() {
            int width = 256;
            int height = 256;

            @Override
            public Tile getTile(int x, int y, int z) {
                String mapPath = MpTracksZippedFileHelper.getMapPath(
                        MpMapFragment.this.track.getTravelId(),
                        MpMapFragment.this.track.getReference(),
                        MpMapFragment.this.mapName);
                File mMapFile = new File(mapPath);
                MpMBTilesDroidSpitter mpMBTilesDroidSpitter = new MpMBTilesDroidSpitter(MpMapFragment.this.getActivity(), mMapFile);
                Tile tile = NO_TILE;
                if (mMapFile.exists() && mpMBTilesDroidSpitter.getTileAsByte(x, y, z) != null) {
                    byte[] image = mpMBTilesDroidSpitter.getTileAsByte(x, y, z);
                    tile = new Tile(this.width, this.height, image);
                }
                return tile;

            }
        };
        new Handler(this.getActivity().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mTilesWithConnexion != null) {
                    mTilesWithConnexion.setVisible(false);
                    mTilesWithConnexion.clearTileCache();
                }
                if (mTiles != null) {
                    mTiles.setVisible(true);
                } else {
                    mTiles = mGoogleMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
                    mTiles.setZIndex(0);
                }
            }
        });
    }

    private synchronized void initTilesFromUrl(boolean... local){

        if (tilesCache != null){
            tilesCache.clearTileCache();
            tilesCache.remove();
        }

        final CachingUrlTileProvider UrltilesCached=new CachingUrlTileProvider(track, getActivity(), 256, 256, local.length >  0 && local[0])
        {

            @Override
            public String getTileUrl(int x, int y, int z) {
                String newUrl = "";
                if (urlFondCarte.contains("{x}")) {
                    newUrl = urlFondCarte.replace("{x}", String.valueOf(x));
                }
                if (urlFondCarte.contains("{y}")) {
                    newUrl = newUrl.replace("{y}", String.valueOf(y));
                }
                if (urlFondCarte.contains("{z}")) {
                    newUrl = newUrl.replace("{z}", String.valueOf(z));
                }
                URL url = null;

                try {
                    url = new URL(newUrl);
                } catch (Exception e) {
                    newUrl = null;
                }
                return newUrl;
            }
        };

        UrlTileProvider tilesUrl = new UrlTileProvider(256,256) {

            @Override
            public URL getTileUrl(int x, int y, int z) {

                String newUrl="";

                if(urlFondCarte.contains("{x}")){
                    newUrl = urlFondCarte.replace("{x}", String.valueOf(x));
                }
                if(urlFondCarte.contains("{y}")){
                    newUrl = newUrl.replace("{y}", String.valueOf(y));
                }
                if(urlFondCarte.contains("{z}")){
                    newUrl = newUrl.replace("{z}", String.valueOf(z));
                }

                URL url = null;
                try {
                    url = new URL(newUrl);
                    return url;
                } catch (Exception e) {
                    Log.e(TAG,"exception to connect " + e.toString());
                    return null;
                }
            }
        };

        if(getActivity() != null && getActivity().getMainLooper() != null){
            new Handler(getActivity().getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            MpMapFragment.this.tilesCached = UrltilesCached.createTileOverlayOptions();
                            MpMapFragment.this.tilesCache = mGoogleMap.addTileOverlay(tilesCached);
                        }
                    });
        }

    }

    private void initMarkers(){

        if (mGoogleMap != null) {
            if (blackLineOptions != null) {
                orangeLine = mGoogleMap.addPolyline(blackLineOptions);
            }
            if(dangerLineOptions != null && !dangerLineOptions.isEmpty()){
                for(PolylineOptions line : dangerLineOptions){
                    dangerLine = mGoogleMap.addPolyline(line);
                }
            }
            if(variantLineOptions != null && !variantLineOptions.isEmpty()){
                for(PolylineOptions line : variantLineOptions){
                    variantLine = mGoogleMap.addPolyline(line);
                }
            }
            if (startMarker != null){
                Marker pointDepart = mGoogleMap.addMarker(startMarker);
                pointDepart.setTag("startedMarker");
            }
            if (lastMarkers != null && !lastMarkers.isEmpty()){
                for(MarkerOptions markerDestination : lastMarkers){
                    Marker pointArrivee = mGoogleMap.addMarker(markerDestination);
                    pointArrivee.setTag("endedMarker");
                }
            }
            if (pointsMarkers != null && !pointsMarkers.isEmpty()){

                for(MarkerOptions marker : pointsMarkers){
                    Marker markerP = mGoogleMap.addMarker(marker);
                    markerP.setTag("point");
                }
            }
        }

        try {
            // Marker Partenaire et POI
            if(allMarkers != null){
                for(MpCustomMarker marker : allMarkers){
                    if (mGoogleMap != null){
                        Marker position = mGoogleMap.addMarker(marker.getMarkerOptions());
                        position.setZIndex(7);
                        position.setTag("PoiMarker");
                    }else break;// no map to add markers to
                }
            }

            // Fleches edges
            if(arrowsList != null){
                for(MarkerOptions arrow : arrowsList){
                    if (mGoogleMap != null){
                        Marker positionArrow = mGoogleMap.addMarker(arrow);
                        positionArrow.setFlat(true);
                        positionArrow.setDraggable(false);
                    }else break;// no map to add markers to

                }
            }

            if(arrowsDangerList != null){
                for(MarkerOptions arrow : arrowsDangerList){
                    if (mGoogleMap != null){
                        Marker positionArrowDanger = mGoogleMap.addMarker(arrow);
                        positionArrowDanger.setFlat(true);
                        positionArrowDanger.setDraggable(false);
                    }else break;// no map to add markers to
                }
            }

            if(allMarkersPartner != null){
                for(MpCustomMarker marker : allMarkersPartner){
                    if(mGoogleMap != null){
                        mGoogleMap.addMarker(marker.getMarkerOptions()).setTag("PoiMarker");
                    }else break;// no map to add markers to
                }
            }

        }catch (Exception ex){
            Log.e(TAG,"Exception ===> " + ex.toString());
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.e(TAG,"onMarkerClick");
        try{

            if(marker.getTag().equals("startedMarker") || marker.getTag().equals("endedMarker")) {
                if(withSygic) {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onStartSygic(marker.getPosition().latitude, marker.getPosition().longitude,track.getHikePicturePinned(),null, getFragmentManager());
                } else {
                    showGpsNavigationDialog(marker.getPosition().latitude, marker.getPosition().longitude);
                }
            }else if (marker.getTag().equals("PoiMarker")){

                if(allMarkers != null && !allMarkers.isEmpty()) {
                    for (MpCustomMarker tempMarker : allMarkers) {
                        if(tempMarker.getMarkerOptions().getPosition().equals(marker.getPosition()) && !tempMarker.isPartenerMarker()) {
                            Log.e(TAG,"POIClicked ===> is Not PartenerMarker");
                            showPoiDetails(tempMarker.getPoiId(), false,tempMarker.isDirectionMarker());
                            break;

                        }
                    }
                }
                if(allMarkersPartner != null && !allMarkersPartner.isEmpty()){
                    for (MpCustomMarker tempMarker : allMarkersPartner) {

                        if(tempMarker.getMarkerOptions().getPosition().equals(marker.getPosition()) && tempMarker.isPartenerMarker()) {
                            Log.e(TAG, "POIClicked ===> isPartenerMarker");
                            MpDetailsPartnersFragment detailsPartnersFragment = new MpDetailsPartnersFragment(tempMarker.getPartner(), track, withSygic);
                            mListener.openFragment(detailsPartnersFragment, true);
                            break;

                        }
                    }
                }
            }

        }catch (Exception ex){
            Log.e(TAG,"Exception onMarkerClick ====> " + ex.toString() );
        }

        return false;
    }

    /*
            ************************* Settings Screen **************************
    */

    public void closeSettings() {
        ContainerSettings.setVisibility(View.GONE);
        buttomLayout.bringToFront();
    }

    private void setCheckedConnectionMode(ImageView image) {
        onlineMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        onlineMode.setImageDrawable(null);
        mixteMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        mixteMode.setImageDrawable(null);
        offlineMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        offlineMode.setImageDrawable(null);
        image.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
        image.setBackgroundResource(R.drawable.circle_check_icon);
    }

    private void initSettings(MpSettings settings) {

        ContainerSettings.setVisibility(View.VISIBLE);

        if (settings.isSleepEnabled()) {
            sleepCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            sleepCheck.setBackgroundResource(R.drawable.circle_check_icon);
        } else {
            sleepCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            sleepCheck.setImageDrawable(null);
        }

        if (settings.getWhichConnectionMode() == 1) {
            setCheckedConnectionMode(offlineMode);
        } else if (settings.getWhichConnectionMode() == 0) {
            setCheckedConnectionMode(onlineMode);
        } else if (settings.getWhichConnectionMode() == 2) {
            setCheckedConnectionMode(mixteMode);
        }

        if (settings.isAudioEnabled()) {
            audioCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            audioCheck.setBackgroundResource(R.drawable.circle_check_icon);
        } else {
            audioCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            audioCheck.setImageDrawable(null);
        }

        if (settings.isSmsEnabled()) {
            smsCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            smsCheck.setBackgroundResource(R.drawable.circle_check_icon);
        } else {
            smsCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            smsCheck.setImageDrawable(null);
        }

        // Custom Adapter
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.array_duration_to_close_input)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.sdk_settings_spinner_text_color));
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.sdk_settings_spinner_text_color));
                ((TextView) v).setGravity(Gravity.CENTER);
                v.setBackgroundColor(getResources().getColor(R.color.sdk_settings_popup_background_color));
                return v;
            }
        };

        durationSpinner.setAdapter(dataAdapter);
        durationSpinner.setVerticalScrollBarEnabled(true);
        for (int i = 0; i < durationSpinner.getCount(); i++) {
            if (settings.getDuration() == 0) {
                durationSpinner.setSelection(0);
            } else if (durationSpinner.getItemAtPosition(i).equals(String.valueOf(settings.getDuration() + "\""))) {
                durationSpinner.setSelection(i);
                break;
            }
        }

        seekBarDistanceHorsTrace.setProgress(settings.getDistanceHorsTraceSettings());
        seekBarDistanceHorsTrace.setIndicatorTextFormat("${PROGRESS}");
        textDistanceHorsTrace.setText(R.string.setting_hors_trace);
        distanceHorsTraceOne = settings.getDistanceHorsTraceSettings();
        distanceHorsTraceTwo = (int) (settings.getDistanceHorsTraceSettings() * 1.75);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Settings", " ");


    }

    public void saveSettings() {

        MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), trackingStatus);
        MpSettingsManager.getInstance().saveAllSettings(settings, mContext);
        configSleepState(settings.isSleepEnabled());
        closeSettings();

        if (settings.getWhichConnectionMode() == 1) {
            mGoogleMap.resetMinMaxZoomPreference();
            mGoogleMap.setMaxZoomPreference(maxZoom);
            moveToBounds();
            initTilesFromUrl();
        } else if (settings.getWhichConnectionMode() == 0) {
            if(mTiles != null) {
                mTiles.setVisible(false);
                mTiles.clearTileCache();
                mTiles=null;
            }
            initTilesFromUrl();
        } else {
            mGoogleMap.resetMinMaxZoomPreference();
            mGoogleMap.setMaxZoomPreference(19);
            initTilesFromUrl(true);
        }
    }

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
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.lecture_audio_notification));

    }

    public void setSms() {

        if (!settings.isSmsEnabled()) {
            smsCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            smsCheck.setBackgroundResource(R.drawable.circle_check_icon);
            settings.setSmsEnabled(true);
            isSmsEnabled = true;
        } else {
            smsCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            smsCheck.setImageDrawable(null);
            settings.setSmsEnabled(false);
            isSmsEnabled = false;
        }
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.parametres_sms));

    }

    private void setSpinnerInSettingsView() {

        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    settings.setAutoCloseEnabled(false);
                    settings.setDuration(0);
                } else {
                    String item = (String) parent.getItemAtPosition(position);
                    settings.setAutoCloseEnabled(true);
                    settings.setDuration(Integer.valueOf(item.replace("\"", "")));
                }
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.duree_avant_fermuture));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * init settings layout
     */

    private void initSettingsRealTimeLayout(View view, MpSettings mpSettings) {

        ArrayList spinnerArray = new ArrayList();

        if (getActivity() != null) {
            spinnerArray.add(getActivity().getResources().getString(R.string.settings_real_time_2_popup));
            spinnerArray.add(getActivity().getResources().getString(R.string.settings_real_time_3_popup) + " " + userId);
            spinnerArray.add(getActivity().getResources().getString(R.string.settings_real_time_1_popup));

        }

        MpSpinnerRealTimeSettingsAdapter adapt = new MpSpinnerRealTimeSettingsAdapter(getActivity(), spinnerArray);


        realTimeSpinner.setAdapter(adapt);
        realTimeSpinner.setVerticalScrollBarEnabled(true);

        Log.e("trackingStatus", "====> " + trackingStatus);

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
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                switch (arg2) {
                    case 0:
                        trackingStatus = 2;
                        break;
                    case 1:
                        trackingStatus = 3;
                        break;
                    case 2:
                        trackingStatus = 1;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save_settings) {
            saveSettings();

        } else if (id == R.id.sleep_check) {
            setSleep();

        } else if (id == R.id.mixte_mode) {
            setConnectionMode(R.id.mixte_mode);

        } else if (id == R.id.online_mode) {
            setConnectionMode(R.id.online_mode);

        } else if (id == R.id.offline_mode) {
            setConnectionMode(R.id.offline_mode);

        } else if (id == R.id.audio_check) {
            setAudio();

        } else if (id == R.id.sms_check) {
            setSms();

        } else if (id == R.id.progression_profile_layout) {
            onProgressionProfileLayoutClick();

        } else if (id == R.id.progression_point_layout) {
            onProgressionPointLayoutClick();

        } else if (id == R.id.suggestion_toolbar_layout) {
            if (track != null && track.getNameEntity() != null)
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Suggestion_for_modification", track.getName() + (getResources().getString(R.string.analytic_separator)));
            else
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Suggestion_for_modification", libellePlanTaggage);
            onSuggestionToolbarLayoutClick();

        } else if (id == R.id.close_button_partener) {
            onCloseButtonPartenerClick();

        } else if (id == R.id.progression_points_detail_btn) {
            onProgressionPointsDetailBtnClick();

        } else if (id == R.id.progression_profile_detail_btn) {
            onProgressionProfileDetailBtnClick();

        } else if (id == R.id.progression_close_btn) {
            onProgressionCloseBtnClick();

        } else if (id == R.id.star_five) {
            onStarFiveClick();

        } else if (id == R.id.star_four) {
            onStarFourClick();

        } else if (id == R.id.star_three) {
            onStarThreeClick();

        } else if (id == R.id.star_two) {
            onStarTwoClick();

        } else if (id == R.id.star_one) {
            onStarOneClick();

        } else if (id == R.id.touch_wrapper_share) {
            onTouchWrapperShareClick();

        } else if (id == R.id.touch_wrapper) {
            onTouchWrapperClick();

        } else if (id == R.id.menu_sdk) {
            onMenuClick();

        } else if (id == R.id.end_button) {
            onEndButtonClick();

        } else if (id == R.id.poi_toolbar_layout) {
            onPoiToolbarTayoutClick();

        } else if (id == R.id.play_toolbar_layout) {
            onPlayToolbarLayoutClick();

        } else if (id == R.id.fullscreen_button) {
            onFullScreenButtonClick();
        } else if (id == R.id.collapse_arrow) {
            onFullScreenButtonClick();

        } else if (id == R.id.map_button) {
            onMapButtonClick();
        } else if (id == R.id.sos_toolbar_layout) {
            onSosToolbarLayoutClick();

        } else if (id == R.id.sos_close) {
            onSosWebViewCloseBntClick();

        } else if (id == R.id.btn_lock_position) {
            onBtnLockPositiontClick();
        } else if (id == R.id.btn_lock_position) {
            onBtnLockPositiontClick();

        } else if (id == R.id.info_button) {
            onBtnInfoClick();
        } else if (id == R.id.btn_share_position) {
            onBtnSharePositionClick();
        } else if (id == R.id.mp_sos_btn_call) {
            onBtnCallClick();
        } else if (id == R.id.back_btn_setting) {
            closeSettings();
        } else if (id == R.id.close_emergency) {

            sheetBehaviorEmergency.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (id == R.id.btn_share_social_media) {
            if (NetworkAvailable.getInstance().isNetworkAvailable(getActivity())) {
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onEndHikeShareButtonClicked(track, getActivity().getSupportFragmentManager());
            } else {
                showAlertNoConnexion();
            }
        } else if (id == R.id.btn_upload_images) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onMultipleImageSelector(track.getReference());

        } else if (id == R.id.txt_cgu) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "CGU", " ");
            mListener.onCguUrlClick(cguUrl);

        } else if (id == R.id.track_time_text_view || id == R.id.wait_time_textview) {
            isWaitMode = !isWaitMode;
            setCustomTrackProgressPourcent(currentPosition);
            setTrackProgressPourcent(currentPosition);
        }

    }

    /**
     * Splits a minute count into hours and minutes, padding the minutes to two digits. For
     * example, 45 gives "45 minutes", 5 gives "05 minutes", 125 gives "2h05" and 130 gives "2h10".
     * Exactly 60 returns only "1h".
     */
    public static String convertMinutesToHours(int d) {

        String minsutes = Integer.toString(d % 60);
        if (minsutes.length() == 1) {
            minsutes = "0" + Integer.toString(d % 60);
        }
        int hours = d / 60;
        if (hours == 0) {
            return minsutes + " minutes";
        } else if (hours == 1 && d % 60 == 0) {
            return hours + "h";
        } else {
            return hours + "h" + minsutes;
        }
    }

    public static String removeLastCharacter(String str) {
        String result = null;
        if ((str != null) && (str.length() > 0)) {
            result = str.substring(0, str.length() - 1);
        }
        return result;
    }

    private String getNumberPhone(List<PhoneNumber> phoneNumbers) {

        myPhoneNumbers = "";
        for (PhoneNumber phone : phoneNumbers) {
            myPhoneNumbers = myPhoneNumbers + phone.getNumber() + ",";
        }
        return removeLastCharacter(myPhoneNumbers);
    }

    private void sendMessageToLastNumbersSelected(List<PhoneNumber> phoneNumbers) {


        Uri uri = Uri.parse("smsto:" + getNumberPhone(phoneNumbers));
        String msg;
        if (!isEndHike && !menuEndClicked) {
            // subtype 13 uses the horse-riding message
            if (track.getSubtypeId() == 13) {
                msg = String.format(getString(R.string.msg_sms_type_cheval), getActivity().getResources().getStringArray(R.array.mp_search_activity_type_list)[track.getSubtypeId()], track.getName(), convertMinutesToHours(track.getDurationInMinutes()), " https://hikes.example/page", track.getReference());
            } else {
                msg = String.format(getString(R.string.msg_sms), getActivity().getResources().getStringArray(R.array.mp_search_activity_type_list)[track.getSubtypeId()], track.getName(), convertMinutesToHours(track.getDurationInMinutes()), " https://hikes.example/page", track.getReference());
            }
        } else {
            msg = String.format(getString(R.string.msg_sms_end), track.getName());
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "" + msg);
        startActivity(intent);
    }

    private void selectContact() {
        new MultiContactPicker.Builder(getActivity())
                .hideScrollbar(false)
                .showTrack(true)
                .searchIconColor(Color.WHITE)
                .handleColor(ContextCompat.getColor(getActivity(), R.color.primary_color))
                .trackColor(ContextCompat.getColor(getActivity(), R.color.primary_color))
                .bubbleColor(ContextCompat.getColor(getActivity(), R.color.primary_color))
                .bubbleTextColor(Color.WHITE)
                .setActivityAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out)
                .showPickerForResult(1021);
    }

    /**
     * show dialog Hike
     */


    private void showDialogSms() {
        if (isSmsEnabled) {
            startHikeFragment = MpAlertDialogFragment.newInstance(
                    getResources().getString(R.string.alert_ending_hike_title_with_sms),
                    getResources().getString(R.string.alert_ending_hike_content_with_sms),
                    getResources().getString(R.string.yes),
                    getResources().getString(R.string.no),
                    null, -1,
                    true, false, true, false);

            startHikeFragment.addListener(this);
            if (!startHikeFragment.isAdded()) {
                startHikeFragment.showDialog(getActivity());

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1021) {
            if (resultCode == Activity.RESULT_OK) {
                List<ContactResult> results = MultiContactPicker.obtainResult(data);
                for (ContactResult result : results) {
                    getContacts.addAll(result.getPhoneNumbers());
                }
                sendMessageToLastNumbersSelected(getContacts);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                System.out.println("User closed the picker without selecting items.");

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("PermissionsResult", " requestCode" + requestCode);
        if (requestCode == 1021) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                selectContact();
            } else {
                Log.i("PermissionsResult", "contacts permission denied");
            }
        }
    }

    public interface OnFragmentMapInteractionListener {
        void addSpeakingTrackingListener();

        void onBackFromPartnerDetails(Fragment fragment);

        void clearPartnerFragment(Fragment fragment);

        void displayEndOfTrack();

        void onFragmentMapClearViewInteraction(boolean clearMenu);

        void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> poiList, String title, String fullTitle, String category, MpHike hike, String type, int position, boolean isFromOnYourWay, boolean isFromConstraint, boolean isFromFiche, boolean isFromItineraryPoi, String itineraryReference, boolean isFromSphereone);

        void onFragmentMapSendTrackInteraction(List<MpPoiList> poiLists);

        void showProgress();

        void hideProgress();

        void onFragmentMapClearResultQuizInteraction();

        void onFragmentLineProgress(List<MpGpxPoint> mpGpsPoint, MpHike hike, boolean isWayPoint);

        void sendSosMessage(Context context, String numUser);

        void onCguUrlClick(String cguUrl);

        void openFragment(Fragment fragment, boolean b);

        void callPhone(String mpFriendTrackPhone);
    }

    private void showAlertNoConnexion() {

        new MaterialDialog.Builder(getActivity()).title(R.string.app_name)
                .positiveText(R.string.ok)
                .cancelable(false)
                .content(R.string.check_internet)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void detailMapIsReady() {

    }

    @Override
    public void onDialogFragmentNeutralClick() {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onDialogFragmentCancelled() {

    }

    @Override
    public void onDialogFragmentNegativeClick() {


    }
}
