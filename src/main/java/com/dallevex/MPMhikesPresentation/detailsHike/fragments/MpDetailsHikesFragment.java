/*
 * Shows one hike's detail screen. It reads the hike reference, name, timestamps, origin flags and
 * language from the fragment arguments, then asks MpPresenterDetailsHikes for the hike: from the
 * server when online, from Realm when offline. The server and Realm callbacks pick which copy
 * MpDetailsHikeViewManger renders, and serverRefused keeps a server failure from looping back into
 * another server request. Download, share, map and navigation clicks go to the SDK callbacks held
 * by MpSdkListMapCallBack, while favorites are changed with Retrofit calls and then resynced into
 * Realm. GlobalBus events, registered from onStart until onDestroy, refresh the download status
 * while a download runs.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.fragments;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.MPMhikesPresentation.MpListMapActivity;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.BaseFragmentInteraction;
import com.dallevex.MPMhikesPresentation.base.EventAction;
import com.dallevex.MPMhikesPresentation.base.Events;
import com.dallevex.MPMhikesPresentation.base.GlobalBus;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.detailsHike.adpater.CountriesFlagsAdapter;
import com.dallevex.MPMhikesPresentation.detailsHike.adpater.MpAdapterHikeDetailsLanguages;
import com.dallevex.MPMhikesPresentation.detailsHike.detailhikeDAO.MpDetailHikeDataUtil;
import com.dallevex.MPMhikesPresentation.detailsHike.manager.MpDetailHikeManager;
import com.dallevex.MPMhikesPresentation.detailsHike.manager.MpDetailsHikeViewMangerKt;
import com.dallevex.MPMhikesPresentation.detailsHike.presenter.MpPresenterDetailsHikes;
import com.dallevex.MPMhikesPresentation.detailsHike.view.BackEventDetailHike;
import com.dallevex.MPMhikesPresentation.detailsHike.view.MpDetailHikesRemoteView;
import com.dallevex.MPMhikesPresentation.detailsHike.weather.Retrofit.IOpenWeatherMap;
import com.dallevex.MPMhikesPresentation.detailsHike.weather.Retrofit.RetrofitClient;
import com.dallevex.MPMhikesPresentation.download.helper.DownloadsVerificationHelper;
import com.dallevex.MPMhikesPresentation.download.manager.MpDownloadManager;
import com.dallevex.MPMhikesPresentation.favoritesManager.FavoriteManager;
import com.dallevex.MPMhikesPresentation.listHike.fragments.MpListHikeFragment;
import com.dallevex.MPMhikesPresentation.models.ConnectedUser;
import com.dallevex.MPMhikesPresentation.network.ApiServices;
import com.dallevex.MPMhikesPresentation.network.BackendHosts;
import com.dallevex.MPMhikesPresentation.network.Client;
import com.dallevex.MPMhikesPresentation.network.Models.FavoriteModel;
import com.dallevex.MPMhikesPresentation.network.Requests.FavoriteRequest;
import com.dallevex.MPMhikesPresentation.network.Responses.DeleteHikeFromFavoriteResponse;
import com.dallevex.MPMhikesPresentation.network.Responses.FavoriteResponse;
import com.dallevex.MPMhikesPresentation.network.Responses.GetFavoritesListResponse;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner;
import com.dallevex.MPMhikesPresentation.utils.ExpandableTextView;
import com.dallevex.MPMhikesPresentation.utils.NetworkAvailable;
import com.dallevex.MPMhikesPresentation.utils.NetworkHelper;
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils;
import com.dallevex.MPMhikesPresentation.utils.Utils;
import com.dallevex.MPMhikesPresentation.utils.customView.OpenExternalLinks;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MpDetailsHikesFragment extends Fragment implements MpDetailHikesRemoteView, View.OnClickListener, MpDetailHikeManager.OnMpDetailInteraction, BackEventDetailHike, CountriesFlagsAdapter.CountriesFlagsAdapterListener {

    private static final String TAG = MpDetailsHikesFragment.class.getSimpleName();
    /**
     * Host activity cast in onAttach and cleared in onDetach, so most calls on it are guarded with
     * a null check.
     */
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    private String hikeName = "";
    private String entityId = "";
    /**
     * Server timestamp passed in the arguments and forwarded to every loadHike call.
     */
    private long hikeLastUpdate;
    private boolean isFromProfil;
    private boolean isFromClosestHike;
    private boolean isStartDownload;
    /**
     * Static, so its value is shared by all instances; onLoadingItems and onDestroyView set it
     * back to true.
     */
    public static Boolean isScrolling = true;
    /**
     * Static flag shared by all instances of this fragment.
     */
    public static boolean isLoading = false;
    private boolean updateFlag;
    private MpListHikeFragment.OnHikeFragmentInteractionListener mMLanguageListener;
    /**
     * Hike shown on screen. It may come from Realm or from the server: onSuccessLoadHike replaces
     * it with the server result, and the update button replaces it with serverHike.
     */
    private MPHikeDetails localHike;
    /**
     * Last hike returned by the server. It stays null when the server was never reached, and
     * several branches (language switch, update) depend on it.
     */
    private MPHikeDetails serverHike;
    /**
     * Single shared instance returned by getInstance; it is separate from the fragments built by
     * newInstance.
     */
    @SuppressLint("StaticFieldLeak")
    static MpDetailsHikesFragment instance;
    /**
     * Static Kotlin view manager, replaced each time a new layout is built in onCreateView.
     */
    public static MpDetailsHikeViewMangerKt viewMangerKt;

    private MpAdapterHikeDetailsLanguages mpAdapterHikeDetailsLanguages;
    private MpPresenterDetailsHikes mpPresenterDetailsHikes;

    private View view;
    private View viewP;

    private Boolean isHikeInFavorite = false;
    /**
     * Holds the same false value as isHikeInFavorite when the fragment is built; the favorite icon
     * itself is driven by FavoriteManager.
     */
    private Boolean isHikeFavoriteVerified = isHikeInFavorite;
    /**
     * Set just before the SDK navigation starts, so that onResume reloads the hike once when the
     * user comes back.
     */
    boolean isFromSDkNavigation;

    private ApiServices mApiService = null;

    /**
     * Pair read from the host's getStatusDownload. The code treats first == 1 and second == 1
     * together as the finished state.
     */
    private Pair<Integer, Integer> downloadStatus;

    private View ViewLoading;
    private String nameEntity = "";
    private String textType = "";

    private String difficultyValue = "";
    private String urlHikeInfo;
    private String[] difficulyList;
    private String hikeReference = "";
    private boolean existsAlreadyInRealm;
    private ArrayList<MPHikeLanguage> mpHikeLanguagesList = new ArrayList<>();
    /**
     * Defaults to the French language code; the nine-argument newInstance sets no "lang" argument,
     * so that default stays until a loaded hike's active language replaces it.
     */
    private String testHikeLanguage = Locale.FRANCE.getLanguage();
    private MPHikeRealm oldHike;
    /**
     * Holds the weather request subscriptions handed to getWeatherInformation.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Weather API service, created once per fragment in the constructor.
     */
    IOpenWeatherMap mService;
    /**
     * Forwarded to the view manager on each render; every GlobalBus event resets it to false.
     */
    private boolean hasUpdate;
    /**
     * Set by onFailureLoadHike so that the Realm callback it triggers does not call loadHike
     * again.
     */
    private boolean serverRefused;

    private MPHikeDetails hikePresentationLocal;

    /**
     * Fragment constructors must stay public and argument-free, so hike data travels through the
     * arguments Bundle instead; only the weather service is built here.
     */
    public MpDetailsHikesFragment() {
        mService = RetrofitClient.getInstance().create(IOpenWeatherMap.class);
    }

    /**
     * Lazily creates the shared instance on first call and returns the same object afterwards; it
     * carries no arguments, so onCreate keeps the field defaults.
     */
    public static MpDetailsHikesFragment getInstance() {
        if (instance == null) {
            instance = new MpDetailsHikesFragment();
        }
        return instance;
    }

    /**
     * Packs every navigation value into the arguments Bundle under the keys onCreate reads back,
     * including the hike language under "lang".
     */
    public static MpDetailsHikesFragment newInstance(String reference, String name, long lastUpdate, String entityId, boolean isFromProfil, boolean isFromClosestHike, boolean startDownload, boolean updateFlag, String nameEntity, String testHikeLanguage) {
        Log.i(TAG, " ===>  newInstance ");
        MpDetailsHikesFragment fragment = new MpDetailsHikesFragment();
        Bundle args = new Bundle();
        args.putString("MpHikeReference", reference);
        args.putString("MpHikeName", name);
        args.putString("mpEntityId", entityId);
        args.putLong("MpHikeLastUpdate", lastUpdate);
        args.putBoolean("mpListISFromProfil", isFromProfil);
        args.putBoolean("mpListIsFromClosestHike", isFromClosestHike);
        args.putBoolean("mpSTartDownload", startDownload);
        args.putBoolean("mpUpdateFlag", updateFlag);
        args.putString("nameEntity", nameEntity);
        args.putString("lang", testHikeLanguage);
        fragment.setArguments(args);
        return fragment;
    }public static MpDetailsHikesFragment newInstance(String reference, String name, long lastUpdate, String entityId, boolean isFromProfil, boolean isFromClosestHike, boolean startDownload, boolean updateFlag, String nameEntity) {
        // Same as the overload above but without "lang", so onCreate falls back to the default
        // language field.
        Log.i(TAG, " ===>  newInstance ");
        MpDetailsHikesFragment fragment = new MpDetailsHikesFragment();
        Bundle args = new Bundle();
        args.putString("MpHikeReference", reference);
        args.putString("MpHikeName", name);
        args.putString("mpEntityId", entityId);
        args.putLong("MpHikeLastUpdate", lastUpdate);
        args.putBoolean("mpListISFromProfil", isFromProfil);
        args.putBoolean("mpListIsFromClosestHike", isFromClosestHike);
        args.putBoolean("mpSTartDownload", startDownload);
        args.putBoolean("mpUpdateFlag", updateFlag);
        args.putString("nameEntity", nameEntity);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Reads the arguments back into fields and builds the presenter. onAttach has already stored
     * mContext by this point, so the path and host initialisation below receive a non-null
     * context.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, " ===>  onCreate ");
        super.onCreate(savedInstanceState);
        FavoriteManager.getInstance();
        // Without arguments (as with getInstance) the reference, name and flags keep their field
        // defaults of empty strings and false.
        if (getArguments() != null) {
            hikeReference = getArguments().getString("MpHikeReference");
            hikeName = getArguments().getString("MpHikeName");
            nameEntity = getArguments().getString("nameEntity");
            entityId = getArguments().getString("mpEntityId");
            hikeLastUpdate = getArguments().getLong("MpHikeLastUpdate");
            isFromProfil = getArguments().getBoolean("mpListISFromProfil");
            isFromClosestHike = getArguments().getBoolean("mpListIsFromClosestHike");
            // The two flags use explicit false defaults, so a Bundle built without them still
            // reads cleanly.
            isStartDownload = getArguments().getBoolean("mpSTartDownload", false);
            updateFlag = getArguments().getBoolean("mpUpdateFlag", false);
            // A missing "lang" key returns the current field value, leaving the default language
            // in place.
            testHikeLanguage = getArguments().getString("lang", testHikeLanguage);
        }

        // The presenter receives this fragment as its MpDetailHikesRemoteView, the interface whose
        // load callbacks below handle its results.
        mpPresenterDetailsHikes =
                new MpPresenterDetailsHikes(this, getActivity());
        // Both initialisers take the context stored in onAttach.
        Utils.initPathHike(mContext);
        BackendHosts.init(mContext);
    }


    /**
     * Builds the layout and starts the first load. Only the first call does the set-up; later
     * calls return the cached layout at once, so listeners, managers and the load are not
     * repeated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, " ===>  onCreateView ");

        // The layout is inflated even when the cached view is returned below; view is then pointed
        // back at the cached layout.
        view = inflater.inflate(R.layout.hike_details, container, false);
        // The first created view is kept and returned on later calls
        if (viewP != null) {
            view = viewP;
            return viewP;
        }
        // Remembered so that recreating the view, for example after returning from the back stack,
        // keeps the already-filled layout.
        viewP = view;

        ((MpListMapActivity) getActivity()).setOnBackEventDetailHikeListener(this);

        // Must be created before initViews, which calls viewManger.visibilityWeather when there is
        // no network.
        viewManger = new MpDetailsHikeViewManger(getActivity(), this, mpPresenterDetailsHikes);
        viewMangerKt = new MpDetailsHikeViewMangerKt(getActivity(), this, this);

        // Binds every widget field; the load calls below write into these widgets through the
        // callbacks, so binding must come first.
        initViews(view);

        // Online, the presenter asks the server with entity, reference, timestamp and language.
        // Offline, only the Realm copy is read.
        if (NetworkHelper.checkActiveNetwork(getActivity())) {
            mpPresenterDetailsHikes.loadHike(entityId, hikeReference, hikeLastUpdate, testHikeLanguage);
        } else {
            // Static call that looks up the stored copy by reference.
            MpPresenterDetailsHikes.getHikeDetailsFromLocal(hikeReference);
        }

        // The update button appears only when the caller flagged an update and Realm marks the
        // hike as downloaded; otherwise it is hidden.
        if (updateFlag && MpDetailHikeDataUtil.isDownloadedHikeRealm(hikeReference)) {
            btnUpdate.setVisibility(View.VISIBLE);
        } else {
            btnUpdate.setVisibility(View.GONE);
        }


        MPHikeRealm realm = Realm.getDefaultInstance().where(MPHikeRealm.class).equalTo("reference", hikeReference).findFirst();

        // The initial icon reflects the favorites stored by FavoriteManager: a filled heart for a
        // listed reference, an empty one otherwise.
        if (FavoriteManager.isHikeInFavoriteList(hikeReference)) {
            btnFavorite.setImageResource(R.drawable.ic_add_favorite);
        } else {
            btnFavorite.setImageResource(R.drawable.ic_favorite_empty);
        }

        return view;
    }


    /**
     * Hides the favorite animation once it has played to its end, so the overlay does not stay on
     * screen after each tap.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, " ===>  onViewCreated ");
        // The animated value runs from 0 to 1. Multiplied by 100, it reaches exactly 100 only on
        // the final frame; for example, 0.5 gives 50 and leaves the view visible.
        favoriteAnnimation.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                progress *= 100;
                if (progress == 100) {
                    favoriteAnnimation.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Registers on GlobalBus so that getMessage receives download events; the check avoids a
     * double registration, because onStart runs on every return to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, " ===>  onStart ");
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    /**
     * Unregisters only here, not in onStop, so bus events keep arriving while the fragment is
     * stopped but still alive.
     */
    @Override
    public void onDestroy() {
        if (GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Sends the screen-view event with the hike name once a hike has loaded, then reloads the hike
     * after SDK navigation.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, " ===>  onResume ");
        if (mListener != null && localHike != null) {
            mListener.sendTrackScreenView(getString(R.string.analytics_screen_circuit) + " " + hikeName);
        }
        if (NetworkHelper.checkActiveNetwork(getActivity())) {
            // isFromSDkNavigation is set in onFetchingDataIsReady. Clearing it right after the
            // reload means a plain resume does not load again.
            if (isFromSDkNavigation) {
                mpPresenterDetailsHikes.loadHike(entityId, hikeReference, hikeLastUpdate, testHikeLanguage);
                isFromSDkNavigation = false;
            }
        }
    }

    /**
     * Stores the context and requires the host to implement both listener interfaces; a host
     * missing either fails at attach time with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        Log.i(TAG, " ===>  onAttach ");
        mContext = context;
        super.onAttach(context);
        // The language listener is used by closeLanguagesList to redisplay the hike in another
        // language.
        if (context instanceof MpListHikeFragment.OnHikeFragmentInteractionListener) {
            mMLanguageListener = (MpListHikeFragment.OnHikeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        Log.i(TAG, " ===>  onDetach ");
        super.onDetach();
        // Only mListener is cleared; mContext and mMLanguageListener keep their references.
        mListener = null;
    }

    /**
     * Resets the shared scroll flag and hides the host progress indicator, which may still be
     * showing from a navigation request.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, " ===>  onDestroyView ");
        // Static field, so this reset also affects other instances.
        isScrolling = true;
        if (mListener != null)
            mListener.hideProgress();
    }

    /**
     * Lottie overlay played when a hike is added to favorites and hidden again by the listener in
     * onViewCreated.
     */
    LottieAnimationView favoriteAnnimation;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public ImageView backIcon;
    public ConstraintLayout weather_panel;
    public ImageView img_weather;
    public TextView txt_city_name;
    public TextView txt_wind;
    public TextView txt_temperature;
    public TextView txt_description;
    public TextView txt_date_time;
    public TextView txt_pressure;
    public TextView txt_humidity;
    public TextView txt_sunrise;
    public TextView txt_sunset;
    public TextView txt_geo_coord;

    public TextView difficultyHikeTextView;
    public ExpandableTextView hikeDescription;
    public ExpandableTextView attentionDescription;
    public ExpandableTextView stepsDescription;
    public FloatingActionButton btnExpand;
    public FloatingActionButton attentionBtnExpand;
    public FloatingActionButton stepsBtnExpand;
    public ConstraintLayout attentionContainer;
    public ConstraintLayout descriptionContainer;
    public ConstraintLayout stepsContainer;
    public ContentLoadingProgressBar mLoadingView;
    public ImageView difficultyHikeImageView;
    public ImageView hikePictureImageView;
    public TextView nameHikeTextView;
    public TextView alititudeText;
    public TextView distanceText;
    public TextView durationText;
    public TextView mpDetailValueDeniveleMoinsHike;
    public Button commentsButton;
    public Button buttonStatus;
    public ImageView iconBack;
    public FloatingActionButton btnShare;
    public FloatingActionButton btnNavigate;
    public FloatingActionButton btnGoogleMaps;
    public FloatingActionButton btnDownload;
    public FloatingActionButton btnInfo;
    public FloatingActionButton btnUpdate;
    public FloatingActionButton btnFavorite;
    public ConstraintLayout spinnerAddFavorite;
    public RecyclerView mpDetailPartnersRecycle;
    public ConstraintLayout mpDetailRelativePartners;
    public RelativeLayout mpDetailCommentLayout;
    public ProgressBar mLoaderPartner;
    public ScrollView scrollviewHike;
    public TextView typeHikeTextView;
    public ImageView typeHikeImageView;
    public RecyclerView mpRecycleCountriesFlags;
    /**
     * View manager that renders hike data, weather, partners, dialogs and status into the widgets
     * above; it is rebuilt only with the first layout.
     */
    private MpDetailsHikeViewManger viewManger;


    /**
     * Binds the widgets from the inflated layout and wires click handling. Most buttons route to
     * onClick, while the back icon has its own listener.
     */
    private void initViews(View view) {
        weather_panel = view.findViewById(R.id.weather_panel);
        img_weather = view.findViewById(R.id.img_weather);

        txt_city_name = view.findViewById(R.id.txt_city_name);
        txt_wind = view.findViewById(R.id.txt_wind);
        txt_temperature = view.findViewById(R.id.txt_temperature);
        txt_description = view.findViewById(R.id.txt_description);
        txt_date_time = view.findViewById(R.id.txt_date_time);
        txt_pressure = view.findViewById(R.id.txt_pressure);
        txt_humidity = view.findViewById(R.id.txt_humidity);

        backIcon = view.findViewById(R.id.icon_back_details);
        difficultyHikeTextView = view.findViewById(R.id.mp_detail_hike_type_text);
        favoriteAnnimation = view.findViewById(R.id.favorite_annimation);
        nameHikeTextView = view.findViewById(R.id.mp_detail_hike_name);
        ViewLoading = view.findViewById(R.id.mLoadingBg);
        // The loading background stays visible until one of the load callbacks hides it.
        ViewLoading.setVisibility(View.VISIBLE);
        nameHikeTextView.setOnClickListener(this);

        alititudeText = view.findViewById(R.id.climax_text);
        // A TextView scrolls marquee text only while selected, so the stats fields are selected
        // from the start.
        alititudeText.setSelected(true);
        distanceText = view.findViewById(R.id.distance_text);
        distanceText.setSelected(true);
        durationText = view.findViewById(R.id.duration_text);
        durationText.setSelected(true);
        mpDetailValueDeniveleMoinsHike = view.findViewById(R.id.levels_text);
        mpDetailValueDeniveleMoinsHike.setSelected(true);
        hikeDescription = view.findViewById(R.id.mp_detail_hike_description);
        attentionDescription = view.findViewById(R.id.attention_text);
        stepsDescription = view.findViewById(R.id.steps_text);

        btnExpand = view.findViewById(R.id.btn_expand);
        attentionBtnExpand = view.findViewById(R.id.attention_btn_expand);
        stepsBtnExpand = view.findViewById(R.id.steps_btn_expand);

        attentionContainer = view.findViewById(R.id.attention_container);
        descriptionContainer = view.findViewById(R.id.description_container);
        mLoadingView = view.findViewById(R.id.loading_view);
        stepsContainer = view.findViewById(R.id.steps_container);

        difficultyHikeImageView = view.findViewById(R.id.mp_detail_hike_type_image);
        hikePictureImageView = view.findViewById(R.id.mp_detail_hike_hike_picture);

        btnShare = view.findViewById(R.id.mp_detail_btn_share);
        btnShare.setScaleType(ImageView.ScaleType.CENTER);
        btnShare.setOnClickListener(this);

        btnNavigate = view.findViewById(R.id.mp_detail_btn_open_map);
        btnNavigate.setScaleType(ImageView.ScaleType.CENTER);
        btnNavigate.setOnClickListener(this);
        btnNavigate.setClickable(true);

        btnDownload = view.findViewById(R.id.mp_detail_btn_download);
        btnDownload.setScaleType(ImageView.ScaleType.CENTER);
        btnDownload.setOnClickListener(this);

        btnInfo = view.findViewById(R.id.calendar_btn);
        btnInfo.setScaleType(ImageView.ScaleType.CENTER);
        btnInfo.setOnClickListener(this);

        btnFavorite = view.findViewById(R.id.favorite_btn);
        btnFavorite.setOnClickListener(this);

        btnGoogleMaps = view.findViewById(R.id.mp_detail_btn_navigate);
        btnGoogleMaps.setScaleType(ImageView.ScaleType.CENTER);
        btnGoogleMaps.setOnClickListener(this);

        btnUpdate = view.findViewById(R.id.mp_btn_update);

        mLoaderPartner = view.findViewById(R.id.loader_partner);
        scrollviewHike = view.findViewById(R.id.scrollview_hike);

        // The update button shares the common onClick; its visibility is decided in onCreateView
        // and the load callbacks.
        btnUpdate.setOnClickListener(this);

        commentsButton = view.findViewById(R.id.comments_button);

        // Offline, the weather block is hidden through viewManger, which onCreateView creates
        // before calling this method.
        if (!NetworkHelper.checkActiveNetwork(getActivity())) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 70, 0, 0);
            viewManger.visibilityWeather(View.GONE);
        }

        commentsButton.setOnClickListener(this);

        // Screens opened from the closest-hike path close the whole activity; other paths pop the
        // back stack instead.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromClosestHike) {
                    if (getActivity() != null)
                        getActivity().finish();
                } else {
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                }
            }
        });

        mpDetailRelativePartners = view.findViewById(R.id.mp_detail_relative_partners);
        mpDetailPartnersRecycle = view.findViewById(R.id.mp_detail_partners_recycle);


    }

    /**
     * Realm callback. Online, it shows the stored copy only when the hike is downloaded with no
     * pending update; otherwise it asks the server, unless the server has already refused.
     * Offline, it shows whatever Realm holds.
     */
    @Override
    public void onSuccessLoadHikeFromLocal(MPHikeDetails hikePresentation) {
        this.localHike = hikePresentation;

        if (NetworkHelper.checkActiveNetwork(getActivity())) {
            if (mpPresenterDetailsHikes != null) {
                // A downloaded hike with no update flag is shown from local storage without a
                // network call. Any other case falls through to a server request.
                if (MpDetailHikeDataUtil.isDownloadedHikeRealm(hikeReference) && !MpDetailHikeDataUtil.isHAsUpdateFlagRealm(hikeReference)) {
                    this.localHike.setDownloaded(true);
                    viewManger.loadHikeFromLocal(this.localHike, testHikeLanguage, isAdded(), urlHikeInfo, entityId, difficulyList, difficultyValue, textType, existsAlreadyInRealm, mListener, mpHikeLanguagesList, this, hikeName, downloadStatus, serverHike, hasUpdate);
                    ViewLoading.setVisibility(View.GONE);
                    mLoadingView.setVisibility(View.GONE);
                } else if (!serverRefused) {
                    mpPresenterDetailsHikes.loadHike(entityId, hikeReference, hikeLastUpdate, testHikeLanguage);
                }
            }
        } else {
            // Offline, the downloaded state comes straight from Realm instead of being forced to
            // true.
            if (this.localHike != null) {
                this.localHike.setDownloaded(MpDetailHikeDataUtil.isDownloadedHikeRealm(hikeReference));
                // The language becomes that of the active entry; if several entries are active,
                // the last one in the list wins. For example, entries fr (active) and en (active)
                // leave "en".
                for (MPHikeLanguage mpHikeLanguage : this.localHike.getListeLanguage()) {
                    if (mpHikeLanguage.isActive()) {
                        testHikeLanguage = mpHikeLanguage.getCode();
                    }
                }
                viewManger.loadHikeFromLocal(this.localHike, testHikeLanguage, isAdded(), urlHikeInfo, entityId, difficulyList, difficultyValue, textType, existsAlreadyInRealm, mListener, mpHikeLanguagesList, this, hikeName, downloadStatus, serverHike, hasUpdate);
                ViewLoading.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
            } else
                Toast.makeText(getActivity(), mContext.getString(R.string.check_internet_msg), Toast.LENGTH_LONG).show();
        }
        // Weather is fetched only when online and a hike was found, using the hike's data.
        if (NetworkHelper.checkActiveNetwork(getActivity())) {
            if (localHike != null) {
                viewManger.getWeatherInformation(compositeDisposable, mService, localHike, getActivity(), entityId);
            }
        }
    }

    /**
     * Partner paging callback. A true value fills the shared static adapter with the partners held
     * by the Kotlin view manager, on the UI thread because widgets are touched; a false value does
     * nothing.
     */
    @Override
    public void onLoadingItems(boolean loading) {
        if (loading) {
            // requireNonNull throws when the fragment is no longer attached to an activity.
            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MpDetailsHikeViewManger.mAdapter.setData(MpDetailsHikeViewMangerKt.Companion.getMPPartner());
                    mLoaderPartner.setVisibility(View.GONE);
                    isScrolling = true;
                }
            });

        }
    }


    /**
     * Server callback. It flags a pending update when the server copy is newer than Realm's, makes
     * the server copy the displayed hike, renders it, and saves it back to Realm. A null hike is
     * handled as a failure.
     */
    @Override
    public void onSuccessLoadHike(MPHikeDetails hike) {
        hideProgress();
        if (hike != null) {
            // A stored timestamp of 0 is treated as having no stored copy, so no comparison is
            // made.
            if (MpDetailHikeDataUtil.getHikeLastUpdateFromRealm(hike.getReference()) != 0L) {
                // A strictly newer server time sets the update flag. For example, stored 1000 and
                // server 1200 set it, while equal values leave it unchanged; the button appears
                // only for downloaded hikes.
                if (hike.getLastUpdated() > MpDetailHikeDataUtil.getHikeLastUpdateFromRealm(hike.getReference())) {
                    MpDetailHikeDataUtil.setUpdateFlagState(hike.getReference(), true);
                    if (MpDetailHikeDataUtil.isDownloadedHikeRealm(hike.getReference())) {
                        btnUpdate.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Both references point to the same server object from here on.
            this.serverHike = hike;
            mpHikeLanguagesList.clear();
            localHike = hike;
            // Tags the hike with the language it was requested in before it is rendered and saved.
            hike.setLanguage(testHikeLanguage);
            // Marks the hike as seen in Realm.
            MpDetailHikeDataUtil.setIsseenState(hikeReference, true);
            // The info button appears only for a non-empty URL that does not contain the text
            // "null".
            if (hike.getUrlHikeInfo() != null && !hike.getUrlHikeInfo().equals("") && !hike.getUrlHikeInfo().contains("null")) {
                btnInfo.setVisibility(View.VISIBLE);
            } else {
                btnInfo.setVisibility(View.GONE);
            }
            // Renders the server hike and hides both loading indicators afterwards.
            viewManger.setHikeValue(hike, testHikeLanguage, getActivity(), isAdded(), urlHikeInfo, entityId, difficulyList, difficultyValue, textType, mListener, downloadStatus, localHike, this.serverHike, hasUpdate);
            ViewLoading.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);

            // Stored so the info and calendar clicks open this URL.
            this.urlHikeInfo = hike.getUrlHikeInfo();
            viewManger.checkForComments(hike);

            // Refreshes the download state view, then may start a download when the caller asked
            // for one through the startDownload argument.
            viewManger.updateHikeStatus(hikeReference, mListener, downloadStatus, entityId, localHike, serverHike, hasUpdate);
            viewManger.AutomaticDownloadIfNeeded(isStartDownload);
            viewManger.setNameEntity(hike.getNameEntity(), mListener, hikeName);
            // Persists the server version to Realm, so a later offline visit shows this copy.
            MpDetailHikeDataUtil.saveHike(localHike);
            if (NetworkHelper.checkActiveNetwork(getActivity())) {
                viewManger.getWeatherInformation(compositeDisposable, mService, serverHike, getActivity(), entityId);

            }
        } else {
            // A null body from a successful call takes the same path as a network failure.
            onFailureLoadHike();
        }
    }

    /**
     * Falls back to the Realm copy. When nothing has been loaded yet, the detail block is hidden;
     * otherwise the current local hike is rendered with its active language.
     */
    @Override
    public void onFailureLoadHike() {
        Log.i(TAG, " ===>  onFailureLoadHike ");
        // The Realm copy asked for below must not ask the server again: it would refuse again.
        serverRefused = true;
        MpPresenterDetailsHikes.getHikeDetailsFromLocal(hikeReference);
        // No hike in memory: the detail block is hidden and the loaders are stopped, so the screen
        // does not spin forever.
        if (localHike == null) {
            viewManger.visibilityDetailHike(false);
            ViewLoading.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }

        // The active entry (the last one, if several) decides the display language, as in the
        // offline Realm path.
        if (localHike != null) {
            for (MPHikeLanguage mpHikeLanguage : localHike.getListeLanguage()) {
                if (mpHikeLanguage.isActive()) {
                    testHikeLanguage = mpHikeLanguage.getCode();
                }
            }
            viewManger.setHikeValue(localHike, testHikeLanguage, getActivity(), isAdded(), urlHikeInfo, entityId, difficulyList, difficultyValue, textType, mListener, downloadStatus, localHike, serverHike, hasUpdate);
            ViewLoading.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            // Without a server answer no update can be applied, so the update button is hidden.
            btnUpdate.setVisibility(View.GONE);
            hideProgress();
        }

    }

    /**
     * Hands the partner list to the view manager, which builds the partner RecyclerView.
     */
    @Override
    public void onPartnersSuccess(List<MPPartner> partners) {
        Log.e(TAG, " onPartnersSuccess ===> " + partners.size());
        viewManger.initRecyclePartner(getActivity(), partners, isAdded(), mListener);

    }

    /**
     * Criteria results are not displayed by this fragment.
     */
    @Override
    public void onCriteriaSuccess(List<MPCriteria> criterias) {

    }

    @Override
    public void onCriteriaFailure() {

    }

    /**
     * The partner block is hidden when partners cannot be loaded.
     */
    @Override
    public void onPartnersFailure() {
        Log.e(TAG, " onPartnersFailure ");
        viewManger.visibilityPartnerBlock(false);
    }


    /**
     * Both progress methods forward to the host and do nothing while the fragment is detached.
     */
    @Override
    public void hideProgress() {
        Log.i(TAG, " ===>  hideProgress ");
        if (mListener != null)
            mListener.hideProgress();
    }

    @Override
    public void showProgress() {
        Log.i(TAG, " ===>  showProgress ");
        if (mListener != null)
            mListener.showProgress();
    }

    /**
     * Routes every button click by view id to its action. Analytics labels use the form
     * "name;;entity", with an empty entity part when the hike has none.
     */
    @Override
    public void onClick(View view) {
        // Download needs a signed-in user and both storage permissions. Without permission, the
        // download resumes in onRequestPermissionsResult after the user grants it.
        if (view.getId() == R.id.mp_detail_btn_download) {
            Log.i(TAG, " ===>  btn_download Clicked ");
            if (new SharedPrefUtils(getActivity()).getConnectedUser() != null) {
                if (!checkStoragePermission()) {
                    requestStoragePermission();
                } else {
                    if (getActivity() != null) {
                        // The string array supplies the tracking category, action prefix and label
                        // prefix at indexes 0, 1 and 2; the hike type and name are appended.
                        String[] triggered_download = getActivity().getResources().getStringArray(R.array.Telechargement_nouveau_circuit);
                        if (mListener != null && localHike != null) {
                            mListener.sendTrackEvent(triggered_download[0], triggered_download[1] + " " + textType, triggered_download[2] + " " + localHike.getName());
                        }
                    }
                    // The download itself is delegated to the SDK callback, which gets the hike
                    // and the fragment manager.
                    if(MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction()!=null) {
                        if (localHike !=null) {
                            MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().onHikePresentationDownloadButtonClicked(localHike,getFragmentManager());
                        }
                    }
                }
            } else {
                // Signed-out users are sent to the login screen through the SDK callback, and only
                // when a hike has loaded.
                if (MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null)
                    if (localHike != null) {
                        MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().goToLoginActivity(false, true);
                    }
            }
        } else if (view.getId() == R.id.mp_detail_btn_open_map) {
            if (getActivity() != null) {
                if (localHike != null && localHike.getNameEntity() != null) {
                    mListener.sendTrackEvent("Routes", "Route_launch", localHike.getName() + ";;" + localHike.getNameEntity());
                } else if (localHike != null) {
                    mListener.sendTrackEvent("Routes", "Route_launch", localHike.getName() + ";;");
                }
            }
            // Progress stays visible until onFetchingDataIsReady or onFetchingGamingDataIsReady
            // hides it.
            if (mListener != null)
                mListener.showProgress();
            // Passes this fragment as the OnMpDetailInteraction listener, so the fetched route and
            // POI data come back through the two onFetching callbacks below.
            mpPresenterDetailsHikes.getAllDataHike(localHike, serverHike, this);

        } else if (view.getId() == R.id.mp_detail_btn_share) {
            Log.e(TAG, " onClick  ===> btn_share");
            if (getActivity() != null) {
                String[] partage_button_clicked = getActivity().getResources().getStringArray(R.array.clic_partage);
                if (mListener != null && this.localHike != null && this.localHike.getNameEntity() != null) {
                    mListener.sendTrackEvent("Routes", "Sharing", this.localHike.getName() + ";;" + this.localHike.getNameEntity());
                } else if (this.localHike == null) {
                    Log.d(TAG, "localHike: ");
                } else {
                    mListener.sendTrackEvent("Routes", "Sharing", this.localHike.getName() + ";;");
                }
                // Sharing is fully delegated to the SDK callback; without one, an alert reports
                // that the listener is not implemented.
                if(MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null) {
                    MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().onHikePresentationShareButtonClicked(this.localHike,getFragmentManager());

                } else {
                    Utils.showInternetAlert(view, getResources().getString(R.string.txt_error_implement_sdk_listener));
                }
            }
        } else if (view.getId() == R.id.mp_detail_btn_navigate) {
            Log.e(TAG, " onClick  ===> btn_Navigation");
            if (localHike != null) {
                if (getActivity() != null) {
                    String[] hikeGuidedNavigation = getActivity().getResources().getStringArray(R.array.Lancer_le_guidage);
                    if (mListener != null && localHike != null) {
                        mListener.sendTrackEvent(hikeGuidedNavigation[0], hikeGuidedNavigation[1] + " " + textType, hikeGuidedNavigation[2] + " " + localHike.getName());
                    }
                }
                // The hike's latitude and longitude become the map start point handed to the SDK
                // callback.
                LatLng start = new LatLng(localHike.getLatitude(), localHike.getLongitude());
                if (MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null) {
                    MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().onHikePresentationMapButtonClicked(start);
                } else {
                    Utils.showInternetAlert(view, getResources().getString(R.string.txt_error_implement_sdk_listener));
                }
                if (mListener != null && localHike != null && localHike.getNameEntity() != null) {
                    mListener.sendTrackEvent("Screen", "Guiding", localHike.getName() + ";;" + localHike.getNameEntity());
                } else {
                    mListener.sendTrackEvent("Screen", "Guiding", localHike.getName() + ";;");
                }
            }
        } else if (view.getId() == R.id.favorite_btn) {

            // Favorites need both a network connection and a signed-in user; otherwise a snackbar
            // or the login screen is shown instead.
            ConnectedUser connectedUser = new SharedPrefUtils(getActivity()).getConnectedUser();

            if (NetworkAvailable.getInstance().isNetworkAvailable(getActivity())) {

                if (connectedUser != null) {

                    // The icon switches at once, before the server replies. The button is disabled
                    // until the request and the list refresh finish, when the Retrofit callbacks
                    // enable it again.
                    if (FavoriteManager.isHikeInFavoriteList(hikeReference)) {

                        btnFavorite.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.ic_favorite_empty));
                        // The server deletes by favorite id, which FavoriteManager looks up from
                        // the hike reference.
                        deleteHikeFromFavorite(getActivity(), FavoriteManager.getFavoriteIdByHikeReference(hikeReference).toString());
                        btnFavorite.setClickable(false);
                    } else {
                        // The add path plays the heart animation, which the listener from
                        // onViewCreated hides at its end.
                        favoriteAnnimation.setVisibility(View.VISIBLE);
                        favoriteAnnimation.playAnimation();
                        btnFavorite.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.ic_add_favorite));
                        btnFavorite.setClickable(false);
                        addToFavorite(getActivity());
                    }
                } else {
                    if (MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null) {
                        if (localHike != null) {
                            MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().goToLoginActivity(true, false);
                        }
                    }
                }

            } else {
                // The snackbar reports that there is no connection.
                Utils.showSnackBarCheckConnexion(getString(R.string.check_internet), getActivity());
            }

        } else if (view.getId() == R.id.mp_detail_btn_delete) {

            // The delete dialog opens only for a non-empty reference.
            if (localHike != null && localHike.getReference() != null && !localHike.getReference().equalsIgnoreCase("")) {
                viewManger.showDeleteDialog(localHike.getReference(), isVisible(), mListener, downloadStatus, entityId, localHike, serverHike);
            }
        } else if (view.getId() == R.id.mp_btn_update) {
            // Update deletes the downloaded zip and hike data, marks the hike as not downloaded,
            // switches to the server copy when one exists, then starts a fresh download through
            // the SDK callback.
            if (NetworkHelper.checkActiveNetwork(getActivity()) && localHike != null) {
                DownloadsVerificationHelper.deleteZip(localHike.getReference());
                DataUtils.deleteHike(localHike.getReference());
                MpDetailHikeDataUtil.UpdateDownlodedStateRealm(localHike.getReference(), false);

                // Without a server copy, the old local hike is downloaded again.
                if (serverHike != null) {
                    localHike = serverHike;
                }
                if (MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null && localHike !=null){
                    MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().onHikePresentationDownloadButtonClicked(this.localHike,getFragmentManager());
                }
            }
        } else if (view.getId() == R.id.comments_button) {
            // Comments need a non-empty reference and an attached host, which opens the comment
            // list for that reference.
            if (localHike != null && localHike.getReference() != null && !localHike.getReference().equalsIgnoreCase("")) {
                if (mListener != null) {
                    final String circuit_reference = localHike.getReference();

                    mListener.displayListHikeComments(circuit_reference);
                    if (localHike != null && localHike.getNameEntity() != null) {
                        mListener.sendTrackEvent("Screen", "Community_feedback", localHike.getName() + ";;" + localHike.getNameEntity());
                    } else {
                        mListener.sendTrackEvent("Screen", "Community_feedback", localHike.getName() + ";;");
                    }
                }
            }

        } else if (view.getId() == R.id.calendar_btn) {
            // The calendar button is shown only when onSuccessLoadHike found a usable URL, so it
            // opens urlHikeInfo directly.
            OpenExternalLinks.Companion.openWebPage(getActivity(), urlHikeInfo);
        } else if (view.getId() == R.id.mp_detail_btn_info) {
            // The info id is guarded separately and skips a null or empty URL.
            if (urlHikeInfo != null && !urlHikeInfo.isEmpty()) {
                OpenExternalLinks.Companion.openWebPage(getActivity(), urlHikeInfo);
            }
        }
    }


    /**
     * Applies a language change chosen in the language list. With two or more languages, each
     * active entry whose code differs from the current one reloads the hike in that language.
     */
    private void closeLanguagesList() {
        if (mpHikeLanguagesList.size() > 1) {
            for (MPHikeLanguage mpHikeLanguage : mpHikeLanguagesList) {
                // An active code equal to the current language needs no reload.
                if (mpHikeLanguage.isActive() && !mpHikeLanguage.getCode().equals(testHikeLanguage)) {

                    // A downloaded hike asks for confirmation first, because switching deletes its
                    // stored data.
                    if (MpDetailHikeDataUtil.isDownloadedHikeRealm(hikeReference)) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(R.string.title_popup_confirmation_update_language);
                        builder.setMessage(R.string.popup_confirmation_update_language);
                        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The switch needs a network to fetch the new version. The Realm
                                // language is updated, the downloaded flag is cleared, and the
                                // host redisplays the server hike.
                                if (NetworkHelper.checkActiveNetwork(getActivity())) {
                                    DataUtils.deleteHike(hikeReference);
                                    testHikeLanguage = localHike.getLanguage();
                                    mpPresenterDetailsHikes.updateRealm(hikeReference, localHike.getLanguage());
                                    MpDetailHikeDataUtil.UpdateDownlodedStateRealm(hikeReference, false);
                                    // Without a server copy there is nothing to redisplay, so a
                                    // server-problem toast is shown instead.
                                    if (serverHike != null) {
                                        mMLanguageListener.displayDetailsHikes(serverHike, isFromProfil, false);
                                    } else {
                                        Toast.makeText(getActivity(), "Problème de serveur", Toast.LENGTH_LONG).show();
                                    }
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(getActivity(), "please check your internet connection", Toast.LENGTH_LONG).show();

                                }
                            }
                        });
                        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        // A hike that is not downloaded switches without a dialog, using
                        // serverHike for the reference and language.
                        if (NetworkHelper.checkActiveNetwork(getActivity())) {
                            DataUtils.deleteHike(serverHike.getReference());
                            testHikeLanguage = serverHike.getLanguage();
                            mpPresenterDetailsHikes.updateRealm(hikeReference, serverHike.getLanguage());
                            MpDetailHikeDataUtil.UpdateDownlodedStateRealm(hikeReference, false);
                            mMLanguageListener.displayDetailsHikes(serverHike, isFromProfil, false);
                        } else {
                            Toast.makeText(getActivity(), "please check your internet connection", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Resumes the download click once storage access is granted. If another hike is already
     * downloading, a dialog is shown instead of starting a second download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);

        // 1 is the storage permission request code used by requestStoragePermission()
        if (requestCode == 1) {
            // Both requested permissions must come back granted, in the two-entry order used by
            // requestStoragePermission.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // The hike's storage directory is created before any download starts.
                mpPresenterDetailsHikes.creatingDirectory(hikeReference);

                // A running download of the same hike passes through to the callback; only a
                // different reference shows the busy dialog and stops here.
                if (MpDownloadManager.getInstance().isDownloadInProgress()) {
                    if (localHike != null && !Objects.equals(localHike.getReference(), MpDownloadManager.getInstance().getCurrentReferenceHikeDownloaded())) {
                        viewManger.showIsDownloadingDialog(isVisible());
                        return;
                    }
                }

                if (MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null) {
                    if (localHike != null) {
                        MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().onHikePresentationDownloadButtonClicked(localHike, getFragmentManager());
                    }
                }

            } else {
                Log.e(TAG, "onRequestPermissionsResult ===> requestCode STORAGE" + requestCode);
            }
        }
    }

    /**
     * Returns true only when both write and read storage permissions are already granted.
     */
    private boolean checkStoragePermission() {
        int permissionWrite = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return permissionWrite == PackageManager.PERMISSION_GRANTED && permissionRead == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for read and write storage together; the answer arrives in onRequestPermissionsResult
     * under the same request code 1.
     */
    private void requestStoragePermission() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        requestPermissions(permissions, 1);
    }


    /**
     * Result of getAllDataHike for a plain route. When the download is complete and the fetched
     * GPX and POI counts match Realm's recorded sizes, it opens SDK navigation; otherwise it hides
     * progress and, if the status is incomplete, shows the extract-data alert.
     */
    @Override
    public void onFetchingDataIsReady(boolean isSuccess, ArrayList<GpxPoint> mGpxPointRealms, List<PoiRealm> poiList) {
        if (isSuccess) {
            // Reads the download state again, because it may have changed since the screen was
            // built.
            downloadStatus = mListener.getStatusDownload(hikeReference);
            Log.e(TAG, " downloadStatus ===> " + downloadStatus.toString());
            // Recorded sizes are compared with the fetched lists, so partly extracted data does
            // not start navigation.
            int hike_status_size_gpx = DataUtils.getHikeStatusSizeGpx(hikeReference);
            int hike_status_size_poi = MpDetailHikeDataUtil.getHikeStatusSizePoiList(hikeReference);
            Log.e(TAG, " downloadStatus GPX SIZE ===> " + hike_status_size_gpx + " POI SIZE ===> " + hike_status_size_poi);
            if (downloadStatus.first == 1 &&
                    downloadStatus.second == 1) {

                String sdk_download_path = MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH;
                String sdk_package_name = getActivity().getPackageName();
                if (mGpxPointRealms != null && mGpxPointRealms.size() != 0) {
                    // For example, recorded sizes of 250 GPX points and 12 POIs with fetched lists
                    // of 250 and 12 navigate, while 249 points are silently skipped.
                    if (mGpxPointRealms != null && mGpxPointRealms.size() == hike_status_size_gpx && poiList.size() == hike_status_size_poi) {
                        if(mListener !=null)
                            mListener.hideProgress();
                        // Set before leaving, so that onResume reloads the hike after navigation.
                        isFromSDkNavigation = true;
                        goToNavigation(sdk_download_path, sdk_package_name, mGpxPointRealms, poiList);

                    }

                }
                if(mListener !=null)
                    mListener.hideProgress();
            } else {
                // An incomplete download shows the extract-data message when the view and activity
                // are still present.
                if(mListener !=null)
                    mListener.hideProgress();

                if(view !=null && getActivity() != null){
                    String message = getString(R.string.mp_download_extract_data);
                    Utils.showInternetAlert(view,message);
                }
            }
        }
        // Drops this fragment as listener on every outcome, so a later fetch does not call back
        // into it.
        MpDetailHikeManager.getInstance().removeOnMpDetailInteractionListener();
    }




    /**
     * Gaming counterpart of onFetchingDataIsReady. It requires a complete download and a non-empty
     * list of route segments, but makes no size comparison with Realm and does not set
     * isFromSDkNavigation.
     */
    @Override
    public void onFetchingGamingDataIsReady(boolean isSuccess, List<List<GpxPoint>> mapGpx, List<PoiGaming> poiList) {
        Log.e(TAG, "  onFetchingDataIsReady mGpxPointRealms ====>   "+ mapGpx.size()+"  poiList====>   "+poiList.size());
        if (isSuccess) {
            downloadStatus = mListener.getStatusDownload(hikeReference);
            Log.e(TAG, " downloadStatus ===> " + downloadStatus.toString());
            int hike_status_size_gpx = DataUtils.getHikeStatusSizeGpx(hikeReference);
            int hike_status_size_poi = MpDetailHikeDataUtil.getHikeStatusSizePoiList(hikeReference);
            Log.e(TAG, " downloadStatus GPX SIZE ===> " + hike_status_size_gpx + " POI SIZE ===> " + hike_status_size_poi);
            // Uses the same finished test on the download pair as the plain route path.
            if (downloadStatus.first == 1 &&
                    downloadStatus.second == 1) {

                String sdk_download_path = MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH;
                String sdk_package_name = getActivity().getPackageName();
                // Each inner list is one route segment; navigation starts when at least one
                // segment exists.
                if (mapGpx != null && mapGpx.size() != 0) {
                    if (mapGpx != null) {
                        if(mListener !=null)
                            mListener.hideProgress();
                        goToGamingNavigation(sdk_download_path, sdk_package_name, mapGpx, poiList);
                    }

                }
                if(mListener !=null)
                    mListener.hideProgress();
            } else {
                if(mListener !=null)
                    mListener.hideProgress();

                if(view !=null && getActivity() != null){
                    String message = getString(R.string.mp_download_extract_data);
                    Utils.showInternetAlert(view,message);
                }
            }
        }
        // Releases the listener whatever the outcome.
        MpDetailHikeManager.getInstance().removeOnMpDetailInteractionListener();

    }



    /**
     * Hands the hike, POIs, GPX points, download path and package name to the SDK's navigation
     * handler, or shows the missing-listener alert.
     */
    private void goToNavigation(String downloadPath, String packageName, ArrayList<GpxPoint> mGpxPointRealmList, List<PoiRealm> poiRealmList) {
        if (MpSdkListMapCallBack.getInstance().getMpSdkListMapInteraction() != null) {
            MpSdkListMapCallBack.getInstance().getMpSdkListMapInteraction().onHikePresentationNavigationBtnClick(localHike, poiRealmList, mGpxPointRealmList, downloadPath, packageName, getContext());
        } else {
            Utils.showInternetAlert(view, getResources().getString(R.string.txt_error_implement_sdk_listener));
        }
    }

    /**
     * Same hand-off for gaming routes, but through the callback-interaction accessor instead of
     * the list-map interaction.
     */
    private void goToGamingNavigation(String downloadPath, String packageName, List<List<GpxPoint>> mGpxPointRealmList, List<PoiGaming> poiRealmList) {
        if (MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null) {
            MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().onHikeGamingPresentationNavigationButtonClicked(localHike, poiRealmList, mGpxPointRealmList, downloadPath, packageName, getContext());
        } else {
            Utils.showInternetAlert(view, getResources().getString(R.string.txt_error_implement_sdk_listener));
        }
    }

    /**
     * GlobalBus subscriber for download events, active between onStart and onDestroy. It updates
     * the screen when Realm saves the hike, marks the hike downloaded when a download finishes,
     * and refreshes the status for any other event.
     */
    @Subscribe
    public void getMessage(Events.SentEvent sentEvent) {
        Log.e("sentEvent ", "=======>" + sentEvent.getMessage());
        // Each event clears the pending-update state before the UI is refreshed.
        hasUpdate = false;
        // A Realm save of the hike hides progress and refreshes the UI in its saved state.
        if (sentEvent.getMessage().equalsIgnoreCase(String.valueOf(EventAction.HikeSavedInRealm))) {
            hideProgress();
            viewManger.updateUI(true, entityId, localHike, serverHike, hikeReference, hasUpdate);
        }
        // A finished download counts for any hike, but updateUI counts only when its reference
        // matches this screen's hike.
        if (sentEvent.getMessage().equalsIgnoreCase(String.valueOf(EventAction.HikeDowloaded)) || (sentEvent.getMessage().equalsIgnoreCase(String.valueOf(EventAction.updateUI)) && sentEvent.getReference().equalsIgnoreCase(hikeReference))) {
            if(mListener !=null)
                downloadStatus = mListener.getStatusDownload(hikeReference);

            // Only a complete download updates the downloaded flag in Realm.
            if (downloadStatus.first == 1 &&
                    downloadStatus.second == 1) {
                MpDetailHikeDataUtil.UpdateDownlodedStateRealm(hikeReference, true);
               showProgress();
            }
        } else {
            viewManger.updateHikeStatus(hikeReference, mListener, downloadStatus, entityId, localHike, serverHike, hasUpdate);
        }

    }




    /**
     * Hiding the language list is the point where a new language selection is applied.
     */
    @Override
    public void hideList() {
        closeLanguagesList();
    }


    /**
     * Adds the current hike to the user's server favorites, then reloads the full list so that
     * FavoriteManager and the icon stay consistent.
     */
    private void addToFavorite(Context context) {
        mLoadingView.setVisibility(View.VISIBLE);
        ConnectedUser connectedUser = null;

        // Reading the stored user can throw; a failure leaves connectedUser null and sends no
        // request.
        try {
            connectedUser = new SharedPrefUtils(context).getConnectedUser();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (connectedUser != null) {

            // A hike already listed sends nothing.
            if (!FavoriteManager.isHikeInFavoriteList(hikeReference)) {

                String token = connectedUser.getUserToken();
                String target_entity_id = getActivity().getString(R.string.TARGET_ENTITY_ID);
                String user_id = connectedUser.getUserId().toString();

                // The favorite is typed "hike" and keyed by reference and user id; the token goes
                // in a Bearer header.
                FavoriteModel favoriteModel = new FavoriteModel(hikeReference, "hike", user_id);
                FavoriteRequest favoriteRequest = new FavoriteRequest(favoriteModel);

                mApiService = new Client(context).getInstance(context).getService();
                Call<FavoriteResponse> call = mApiService.addHikeToFavorite("Bearer " + token, target_entity_id, user_id, favoriteRequest);

                call.enqueue(new Callback<FavoriteResponse>() {
                    @Override
                    public void onResponse(Call<FavoriteResponse> call, Response<FavoriteResponse> response) {
                        // Retrofit calls onResponse for any HTTP status, error codes included, so
                        // the list is refreshed after every answer the server gives.
                        getFavoriteListFromServer(getContext());
                    }

                    @Override
                    public void onFailure(Call<FavoriteResponse> call, Throwable t) {
                        // A transport failure re-enables the button at once, without refreshing.
                        mLoadingView.setVisibility(View.GONE);
                        btnFavorite.setClickable(true);
                    }
                });
            }
        }
    }

    /**
     * Fetches the user's full favorites list and stores it in Realm through FavoriteManager, so
     * that isHikeInFavoriteList reflects the server.
     */
    public void getFavoriteListFromServer(Context context) {
        ConnectedUser connectedUser = null;
        try {
            connectedUser = new SharedPrefUtils(context).getConnectedUser();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (connectedUser != null) {

            String token = connectedUser.getUserToken();
            String target_entity_id = getActivity().getString(R.string.TARGET_ENTITY_ID);
            String user_id = connectedUser.getUserId().toString();

            mApiService = new Client(context).getInstance(context).getService();
            Call<GetFavoritesListResponse> call = mApiService.getFavoritesList("Bearer " + token, target_entity_id, user_id);

            call.enqueue(new Callback<GetFavoritesListResponse>() {
                @Override
                public void onResponse(Call<GetFavoritesListResponse> call, Response<GetFavoritesListResponse> response) {

                    // An empty or error body leaves the stored favorites untouched.
                    if (response.body() != null && response.body().getResults() != null) {
                        FavoriteManager.storeFavoritesHikeToRealm(response.body().getResults());
                    }

                    // Both outcomes end the favorite round-trip started by a click: the loader
                    // hides and the button becomes clickable again.
                    mLoadingView.setVisibility(View.GONE);
                    btnFavorite.setClickable(true);
                }

                @Override
                public void onFailure(Call<GetFavoritesListResponse> call, Throwable t) {
                    mLoadingView.setVisibility(View.GONE);
                    btnFavorite.setClickable(true);
                }
            });
        }
    }

    /**
     * Removes one favorite by id on the server and then reloads the list, in the same way as
     * addToFavorite.
     */
    private void deleteHikeFromFavorite(Context context, String favoriteId) {
        mLoadingView.setVisibility(View.VISIBLE);
        ConnectedUser connectedUser = null;

        try {
            connectedUser = new SharedPrefUtils(context).getConnectedUser();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (connectedUser != null) {

            // A favorite id of "0" is treated as no favorite, so no request is sent.
            if (!favoriteId.equals("0")) {

                String token = connectedUser.getUserToken();
                String target_entity_id = getActivity().getString(R.string.TARGET_ENTITY_ID);
                String user_id = connectedUser.getUserId().toString();

                mApiService = new Client(context).getInstance(context).getService();
                Call<DeleteHikeFromFavoriteResponse> call = mApiService.deleteHikeFromFavorite("Bearer " + token, target_entity_id, user_id, favoriteId);

                call.enqueue(new Callback<DeleteHikeFromFavoriteResponse>() {
                    @Override
                    public void onResponse(Call<DeleteHikeFromFavoriteResponse> call, Response<DeleteHikeFromFavoriteResponse> response) {
                        getFavoriteListFromServer(getContext());
                    }

                    @Override
                    public void onFailure(Call<DeleteHikeFromFavoriteResponse> call, Throwable t) {
                        mLoadingView.setVisibility(View.GONE);
                        btnFavorite.setClickable(true);
                    }
                });
            }
        }
    }


    /**
     * Flag clicks from CountriesFlagsAdapter take no action here.
     */
    @Override
    public void onClickFlagsList(int position) {

    }

    /**
     * Contract the host activity must implement; onAttach enforces it. The tracking, progress and
     * getStatusDownload calls used above come from BaseFragmentInteraction.
     */
    public interface OnFragmentInteractionListener extends BaseFragmentInteraction {
        void displayListHikeComments(String reference);

        void displayProfilFragment(String entityId, MPHikeDetails hike);

        void displayPartnerFragment(MPPartner mpPartner);

        /**
         * Declared for the host; this fragment itself starts downloads through the SDK callback
         * instead.
         */
        void goToDownload(MPHikeDetails hike);

    }


}
