/*
 * Shows one point of interest as a scrolling list of content items and runs the audio, quiz,
 * text-to-speech and full-screen image features around it. Arguments stored by newInstance are
 * read in onCreate, where entries with null or empty data are dropped. onCreateView then builds
 * the views, hands the list to PoiNativeAdapter, collects the type 5 entries into the poiItemAudio
 * playlist and starts its first track. The adapter calls back through the implemented interfaces.
 * The host activity, which onAttach requires to implement
 * OnFragmentPoiFragmentInteractionListener, does the speech and receives the final quiz score.
 * Playback state is shared across listeners through currentPosition, isVideoPlayed and
 * isAudioPlayed, and the quiz counters live in static fields of MpApplicationStaticValues, so they
 * outlive a single fragment.
 */
package com.dallevex.sdknavigation.poinative.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.avis.AddAvisFragment;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.poinative.adapter.PoiNativeAdapter;
import com.dallevex.sdknavigation.poinative.enums.typeImage;
import com.dallevex.sdknavigation.poinative.enums.typePoiContent;
import com.dallevex.sdknavigation.poinative.interfaces.AudioPoiClickedInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.ImagePoiClickInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.ResponseQuizInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.TextPoiReaderInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.TitlePoiReaderInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.utils.MpPictureFunctions;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;
import com.dallevex.sdknavigation.poinative.utils.MpUtilitiesPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the adapter's callback interfaces so that each list item reports clicks, quiz answers
 * and video state back to this one fragment.
 */
public class MpPoiFragment extends Fragment implements  ResponseQuizInteraction, VideoPlayerInteraction, ImagePoiClickInteraction, TextPoiReaderInteraction, AudioPoiClickedInteraction, TitlePoiReaderInteraction {
    // the fragment argument keys
    private static final String POI_TITLE_KEY = "poiTitle";
    private static final String POI_TYPE_KEY = "poiType";
    private static final String PICTURE_URL_KEY = "pictureUrl";
    private static final String LIST_POI_ORDERS_KEY = "poiItemDetailOrders";
    private static final String REFERNCE_TRAVEL_KEY = "referenceTravel";
    private static final String REFERNCE_KEY = "reference";
    private static final String ENABLE_TIMER_KEY = "enableTimer";
    private static final String IS_AUTOCLOSE_ENABLE_KEY = "isAutocloseEnabled";
    private static final String IS_DIRECTION_KEY = "isdirection";
    private static final String IS_FROM_MAP_KEY = "isFromMap";
    private static final String IS_test_values= "mEntityName";
    private static final String IS_FROM_TERDAV= "isFromTerdav";
    private static final String HIKE= "hike";
    private static final String TAG = MpPoiFragment.class.getSimpleName();

    private RelativeLayout poiNativeLayout;
    private View view;
    private boolean isFromMap;
    private boolean isFromTerdav;
    /**
     * Starts empty so that size() calls work even without arguments; onCreate replaces it with the
     * filtered list.
     */
    private ArrayList<MpDetailsPoi> poiItemDetailOrders = new ArrayList<>();
    private String referenceTravel;
    private String reference;
    /**
     * Playlist built from the type 5 entries; each map holds a songIndex and a songPath. It is
     * cleared in onPause and rebuilt in onResume.
     */
    private ArrayList<HashMap<String, String>> poiItemAudio = new ArrayList<>();
    /**
     * Single-entry list handed to the host for speech; it starts as the POI title and is replaced
     * by onTitlePoiReader.
     */
    private ArrayList<String> titleToRead = new ArrayList<>();
    private String poiTitle;
    private int poiType;
    private String pictureUrl;
    private boolean isAutocloseEnabled;
    private RecyclerView recyclePoi;
    private PoiNativeAdapter poiNativeAdapter;
    /**
     * Assigned in onCreate to the most recently created fragment; being static, it stays set after
     * that fragment is destroyed.
     */
    private static MpPoiFragment mInstance;
    /**
     * Host activity, set in onAttach and set to null by goBackPressedToNavigation, after which
     * every call to the host is skipped.
     */
    private OnFragmentPoiFragmentInteractionListener mListener;
    private RelativeLayout toolbarNative;
    private RelativeLayout relativeAudio;
    private ImageView backOrangeNative;
    private TextView toolbarTitle;
    private ImageView backToolBar;
    private ImageView backgroundImageDefault;
    private ImageView playStopButton;
    private RelativeLayout quizzTrueContainer;
    private ImageView quizButtonClose;
    private TextView quizzResultText;
    private TextView quizzResult;
    private ProgressBar progressBarQuizz;
    private TextView nbCorrectResponseTxt;
    private TextView nbWrongResponseTxt;
    private RelativeLayout relativePoiContent;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; it runs mUpdateTimeTask.
     */
    private Handler mHandler = new Handler();

    // audio attributes
    private ImageView btnPlayPause, iconPrevious, iconNext;
    private TextView durationSeekBar, durationEnd;
    private MediaPlayer mediaPlayer;
    private SeekBar seekBarAudio;
    private MpUtilitiesPlayer utilitiesPlayer;
    /**
     * Index into poiItemAudio of the track that is playing or will play next; moved by the next
     * and previous buttons, by completion and by list taps.
     */
    private int currentPosition = 0;
    private int currentTextToSpeechPlayed = 0;
    /**
     * True while the quiz result panel is on screen; read through isQuizResultShown.
     */
    private boolean quizResultShown = false;
    private boolean isAudioEnabled = true;
    private boolean isSleepEnabled = true;
    /**
     * Set by the adapter through onVideoPlayerStarted; while true, the audio buttons do nothing
     * and text reading is stopped.
     */
    private boolean isVideoPlayed = false;
    /**
     * Set to true by each tick of mUpdateTimeTask and back to false when audio is paused or
     * stopped; while true, text reading requests are ignored.
     */
    private boolean isAudioPlayed = false;
    private boolean isDirection = false;
    /**
     * Hike passed to the review fragment; null when the shorter newInstance was used.
     */
    private MpHike track;

    /**
     * Packs every value into the arguments Bundle so it survives fragment recreation. The list and
     * the hike go in with putSerializable, so their contents must be Serializable when the Bundle
     * is written out.
     */
    public static MpPoiFragment newInstance(ArrayList<MpDetailsPoi> poiItemDetailOrders, String referenceTravel, String reference,String pictureUrl, MpHike hike , String poiTitle,int type, boolean isDirection, boolean  isAutocloseEnabled, boolean isTimerEnabled , boolean isFromMap , String test,boolean isFromTerdav) {
        MpPoiFragment fragment = new MpPoiFragment();
        Bundle args = new Bundle();
        args.putSerializable(LIST_POI_ORDERS_KEY, poiItemDetailOrders);
        args.putString(REFERNCE_TRAVEL_KEY, referenceTravel);
        args.putString(REFERNCE_KEY, reference);
        args.putString(POI_TITLE_KEY, poiTitle);
        args.putInt(POI_TYPE_KEY, type);
        args.putString(PICTURE_URL_KEY, pictureUrl);
        args.putBoolean(IS_AUTOCLOSE_ENABLE_KEY, isAutocloseEnabled);
        args.putBoolean(IS_DIRECTION_KEY, isDirection);
        args.putBoolean(ENABLE_TIMER_KEY, isTimerEnabled);
        args.putBoolean(IS_FROM_MAP_KEY, isFromMap);
        args.putBoolean(IS_FROM_TERDAV, isFromTerdav);
        args.putString(IS_test_values, test);
        args.putSerializable(HIKE, hike);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Shorter variant with no type, hike or isFromTerdav. onCreate then reads 0 for poiType, false
     * for isFromTerdav and null for the hike, so the review button stays hidden.
     */
    public static MpPoiFragment newInstance(ArrayList<MpDetailsPoi> poiItemDetailOrders, String referenceTravel, String reference,String pictureUrl , String poiTitle, boolean isDirection, boolean  isAutocloseEnabled, boolean isTimerEnabled, boolean isFromMap , String test) {

        MpPoiFragment fragment = new MpPoiFragment();
        Bundle args = new Bundle();
        args.putSerializable(LIST_POI_ORDERS_KEY, poiItemDetailOrders);
        args.putString(REFERNCE_TRAVEL_KEY, referenceTravel);
        args.putString(REFERNCE_KEY, reference);
        args.putString(POI_TITLE_KEY, poiTitle);
        args.putString(PICTURE_URL_KEY, pictureUrl);
        args.putBoolean(IS_AUTOCLOSE_ENABLE_KEY, isAutocloseEnabled);
        args.putBoolean(IS_DIRECTION_KEY, isDirection);
        args.putBoolean(ENABLE_TIMER_KEY, isTimerEnabled);
        args.putBoolean(IS_FROM_MAP_KEY, isFromMap);
        args.putString(IS_test_values, test);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the fragment last assigned in onCreate, or null if none has been created yet.
     */
    public static MpPoiFragment getInstance(){
        return mInstance;
    }

    /**
     * Creates a fragment without arguments; onCreate then keeps the empty list and the default
     * flags.
     */
    public static MpPoiFragment newInstance() {
        MpPoiFragment fragment = new MpPoiFragment();
        return fragment;
    }

    public MpPoiFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default and the list stays empty.
        if (getArguments() != null) {
            ArrayList<MpDetailsPoi> tmpList = new ArrayList<>();
            poiItemDetailOrders = (ArrayList<MpDetailsPoi>) getArguments().getSerializable(LIST_POI_ORDERS_KEY);
            // Replaces the list with a new filtered copy, so poiItemDetailOrders is never null
            // after this line, even when the argument was missing.
            poiItemDetailOrders = filteredListPoiData(poiItemDetailOrders);
            referenceTravel = getArguments().getString(REFERNCE_TRAVEL_KEY);
            reference = getArguments().getString(REFERNCE_KEY);
            poiTitle = getArguments().getString(POI_TITLE_KEY);
            poiType = getArguments().getInt(POI_TYPE_KEY);
            pictureUrl = getArguments().getString(PICTURE_URL_KEY);
            isDirection = getArguments().getBoolean(IS_DIRECTION_KEY);
            isAutocloseEnabled = getArguments().getBoolean(IS_AUTOCLOSE_ENABLE_KEY);
            isFromMap = getArguments().getBoolean(IS_FROM_MAP_KEY);
            isFromTerdav = getArguments().getBoolean(IS_FROM_TERDAV);
            track = (MpHike) getArguments().getSerializable(HIKE);
            // Title reading starts with the POI title; onTitlePoiReader later swaps in another
            // title.
            titleToRead.clear();
            titleToRead.add(poiTitle);
        }
        // Reads the saved audio and sleep preferences; during onCreate the fragment is already
        // attached, so getActivity returns the host.
        initSettingsTextSpeech();
        mInstance = this;
    }

    /**
     * Keeps, in order, only the entries whose data is neither null nor an empty string, and
     * returns an empty list for null or empty input. Example: three entries with data "a", "" and
     * null give a list of one.
     */
    private ArrayList<MpDetailsPoi> filteredListPoiData(ArrayList<MpDetailsPoi> poiItemDetailOrders) {
        ArrayList<MpDetailsPoi> tmpList = new ArrayList<>();
        if(poiItemDetailOrders!=null && poiItemDetailOrders.size()!= 0){
            for (int i=0 ; i<poiItemDetailOrders.size() ; i++){
                if(poiItemDetailOrders.get(i).getData()!=null && !poiItemDetailOrders.get(i).getData().equals(""))
                {
                    tmpList.add(poiItemDetailOrders.get(i));
                }
            }
        }
        return tmpList;
    }

    private void initSettingsTextSpeech() {
        isAudioEnabled = MpSettingsManager.getAudioState(getActivity());
        isSleepEnabled = MpSettingsManager.getSleepState(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The MediaPlayer is created here and released in onDestroyView, so its life follows the
        // view's.
        view = inflater.inflate(R.layout.mp_fragment_poi, container, false);
        mediaPlayer = new MediaPlayer();
        utilitiesPlayer = new MpUtilitiesPlayer();
        // initViews must run first: it builds the adapter and finds the views that the later setup
        // steps use.
        initViews(view);
        initAudioPoiViews(view);

        // The review button shows only when the fragment comes from Terdav and is not in direction
        // mode.
        if(!isDirection&& isFromTerdav){
            view.findViewById(R.id.open_avis_button_container).setVisibility(View.VISIBLE);
        }
        else {
            view.findViewById(R.id.open_avis_button_container).setVisibility(View.GONE);
        }
        view.findViewById(R.id.open_avis_fragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the review fragment on top of this one and puts it on the back stack,
                // passing the title and the hike.
                addFragment(new AddAvisFragment(poiTitle,track), true);
            }
        });
        // The background depends on the filtered item count, which is final by this point.
        if(poiItemDetailOrders!= null){
            configPoiLayoutBackground(isFromMap,poiItemDetailOrders.size());
        }

        // Order matters here: configVisibilityToolbar builds the audio playlist, and both
        // startDiectionPoi and configVisibilityAudioPlayerFirstCall read it.
        initBackgroundToolbar();
        configVisibilityToolbar();
        startDiectionPoi();
        configVisibilityAudioPlayerFirstCall();
        // Installs the back-key handler on the root view.
        onBackPressed();
        return view;
    }

    /**
     * Adds the fragment into frame_home on top of this one instead of replacing it. With
     * addToStack, the back key removes it again. getActivity must be non-null when this is called.
     */
    public void addFragment(Fragment fragment, boolean addToStack) {
        final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (addToStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.add(R.id.frame_home, fragment);
        transaction.commit();
    }


    /**
     * Fewer than two items opened from the map get a transparent background in direction mode from
     * Terdav and the SDK background colour otherwise; every other case is white. Example: one item
     * from the map outside direction mode gives the SDK colour.
     */
    private void configPoiLayoutBackground(boolean isFromMap, int poiItemDetailOrderSize) {

        if(poiItemDetailOrderSize<2 && isFromMap) {

            if(isDirection && isFromTerdav) {
                poiNativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            }else {
                poiNativeLayout.setBackgroundColor(getResources().getColor(R.color.sdk_poi_fragment_background_color));

            }
        }
        else {
            poiNativeLayout.setBackgroundColor(Color.WHITE);
        }

    }

    private void initAudioPoiViews(View view) {
        durationSeekBar = (TextView) view.findViewById(R.id.txt_time);
        durationEnd = (TextView) view.findViewById(R.id.duration_end);
        seekBarAudio = (SeekBar) view.findViewById(R.id.seekBar);
        seekBarAudio.setClickable(false);

        // Consumes every touch so the user cannot drag the seek bar; the bar only shows progress.
        seekBarAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        iconPrevious = (ImageView) view.findViewById(R.id.icon_previous);
        iconPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three audio buttons ignore clicks while a video plays.
                if(!isVideoPlayed) {
                    // Steps back one track and wraps from the first to the last. Example: with
                    // three tracks, position 0 plays index 2.
                    if (currentPosition > 0) {
                        // The adapter clears the old item's highlight before the change and sets
                        // the new one after it.
                        if (poiNativeAdapter != null) {
                            poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, false);
                        }
                        // playSong runs before currentPosition moves, so it gets the target index
                        // explicitly.
                        playSong(currentPosition - 1);
                        currentPosition = (currentPosition - 1);
                        if (poiNativeAdapter != null) {
                            poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, true);
                        }
                    } else {
                        if (poiNativeAdapter != null) {
                            poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, false);
                        }
                        playSong(poiItemAudio.size() - 1);
                        currentPosition = poiItemAudio.size() - 1;
                        if (poiNativeAdapter != null) {
                            poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, true);
                        }
                    }
                }
            }
        });
        iconNext = (ImageView) view.findViewById(R.id.icon_next);
        iconNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isVideoPlayed) {
                    // Steps forward one track and wraps from the last to the first. Example: with
                    // three tracks, position 2 goes to 0.
                    if (currentPosition < (poiItemAudio.size() - 1)) {
                        if (poiNativeAdapter != null) {
                            poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, false);
                        }
                        playSong((currentPosition + 1));
                        currentPosition = (currentPosition + 1);
                        if (poiNativeAdapter != null) {
                            poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, true);
                        }
                    } else {
                        if (poiNativeAdapter != null) {
                            poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, false);
                        }
                        playSong(0);
                        currentPosition = 0;
                        if (poiNativeAdapter != null) {
                            poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, true);
                        }
                    }
                }
            }
        });
        btnPlayPause = (ImageView) view.findViewById(R.id.btn_play_pause);
        btnPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isVideoPlayed) {
                    // Needs a non-empty playlist and a live player, so nothing happens after
                    // onPause has cleared the list or onDestroyView has released the player.
                    if(poiItemAudio!=null && poiItemAudio.size()!= 0 && mediaPlayer!=null)
                    {
                        if (mediaPlayer.isPlaying()) {
                            // playing: pause and show the play button
                            mediaPlayer.pause();
                            // Pausing also clears the visible progress and stops the ticker, so
                            // the bar reads zero while paused. Resuming goes through playSong,
                            // which prepares the track again and starts it from the beginning.
                            seekBarAudio.setProgress(0);
                            durationSeekBar.setText("00:00");
                            if (mHandler != null)
                                mHandler.removeCallbacks(mUpdateTimeTask);
                            if(poiNativeAdapter != null)
                            {
                                poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, false);
                            }
                            if(getActivity()!=null)
                            {
                                btnPlayPause.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.audio_play));
                            }
                            // Lets text reading run again while the audio is paused.
                            isAudioPlayed = false;
                        } else {
                            // not playing: play the current song and show the pause button
                            playSong(currentPosition);
                            if(poiNativeAdapter != null)
                            {
                                poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, true);
                            }
                            if(getActivity()!=null)
                            {
                                btnPlayPause.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.audio_pause));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Type read from the arguments; 0 when the shorter newInstance was used.
     */
    public int getPoiType() {
        return poiType;
    }

    /**
     * Finds the layout views, then builds the list, the quiz panel and the content touch handler;
     * bringToFront keeps both back icons above the list.
     */
    private void initViews(View view) {
        poiNativeLayout = (RelativeLayout) view.findViewById(R.id.poi_native_layout);
        backgroundImageDefault = (ImageView) view.findViewById(R.id.default_background_image);
        relativeAudio= (RelativeLayout)view.findViewById(R.id.relative_audio);
        backOrangeNative = (ImageView) view.findViewById(R.id.back_orange_native);
        backOrangeNative.bringToFront();
        toolbarNative = (RelativeLayout) view.findViewById(R.id.toolbar_native);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        backToolBar = (ImageView)view.findViewById(R.id.back_tool_bar);
        backToolBar.bringToFront();
        playStopButton = (ImageView) view.findViewById(R.id.play_stop_direction);
        relativePoiContent = (RelativeLayout)view.findViewById(R.id.relative_poi_content);
        initRecyclePoi(view);
        initQuizViews(view);

        configInteractionPoiContent();

    }

    /**
     * Vertical list with a fixed size and nested scrolling turned off; the adapter is attached in
     * adapterRecyclePoi.
     */
    private void initRecyclePoi(View view) {
        recyclePoi = (RecyclerView) view.findViewById(R.id.recycle_poi);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclePoi.setLayoutManager(layoutManager);
        recyclePoi.setHasFixedSize(true);
        recyclePoi.setNestedScrollingEnabled(false);
        adapterRecyclePoi();
    }

    /**
     * Registers this fragment for each adapter callback and passes the references and the title
     * before the list data is set.
     */
    private void adapterRecyclePoi() {
        poiNativeAdapter = new PoiNativeAdapter(getActivity());
        poiNativeAdapter.setResponseQuizInteraction(this);
        poiNativeAdapter.setVideoPlayerInteraction(this);
        poiNativeAdapter.setImagePoiClickInteraction(this);
        poiNativeAdapter.setListenerTextPoiReaderInteraction(this);
        poiNativeAdapter.setListenerAudioPoiClickedInteraction(this);
        poiNativeAdapter.setRefrenceTrack(reference);
        poiNativeAdapter.setRefrenceTravel(referenceTravel);
        poiNativeAdapter.setTitlePoi(poiTitle);
        // setting data to adapter
        poiNativeAdapter.setPoiItemDetailOrders(poiItemDetailOrders);
        // recyclePoi is looked up in initRecyclePoi before this call, so the adapter is attached
        // whenever the layout contains the view.
        if (recyclePoi != null) {
            recyclePoi.setAdapter(poiNativeAdapter);
        }
    }

    /**
     * Touching the content of a POI opened from the map with fewer than two items goes back to navigation
     */
    private void configInteractionPoiContent() {
        if(relativePoiContent!=null)
        {
            relativePoiContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.e(TAG, " configInteractionPoiContent relativePoiContent onTouch ");
                    // Returning false lets the touch carry on to the list items. The back step
                    // fires only for a map open with fewer than two items and while a host is
                    // attached.
                    if(isFromMap && mListener!=null && poiItemDetailOrders.size() < 2) {
                        goBackPressedToNavigation();
                    }
                    return false;
                }
            });
        }
    }

    /**
     *  init Quiz Container View
     * @param view
     */
    private void initQuizViews(View view) {
        // Brought to the front so that, once shown, the result panel covers the list.
        quizzTrueContainer = (RelativeLayout) view.findViewById(R.id.quizz_true_container);
        quizzTrueContainer.bringToFront();
        progressBarQuizz = (ProgressBar)view.findViewById(R.id.progressBarQuizz);
        nbCorrectResponseTxt = (TextView)view.findViewById(R.id.correct_response);
        nbWrongResponseTxt =(TextView)view.findViewById(R.id.wrong_response);
        quizzResultText = (TextView)view.findViewById(R.id.quizz_result_text);
        quizzResult = (TextView)view.findViewById(R.id.quizz_result_content_text);
        quizButtonClose = (ImageView)view.findViewById(R.id.quizz_true_button_close);
        // Closing the panel restores the toolbar and the audio bar that showResponse hid.
        quizButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableResultQuiz();
            }
        });
    }

    /**
     * Loads the header picture into backgroundImageDefault with full disk caching; skipped when
     * there is no URL or the fragment is detached.
     */
    private void initBackgroundToolbar() {
        if(getActivity()!=null && pictureUrl != null)
        {
            Glide.with(getActivity()).load(pictureUrl).crossFade().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(backgroundImageDefault);
        }
    }

    /**
     * Rebuilds poiItemAudio from scratch, then picks the header style from the first item. It runs
     * on create, on resume and after the quiz panel closes; the clear at the start keeps repeated
     * calls from adding tracks twice.
     */
    private void configVisibilityToolbar() {
        poiItemAudio.clear();
        // j counts only the audio entries, so the songIndex values run 0, 1, 2 in playlist order,
        // whatever the entries' positions in the full list.
        int j = 0;
        for(int i = 0 ; i < poiItemDetailOrders.size() ; i++  )
        {
            // type 5: audio content
            if (poiItemDetailOrders.get(i).getType() == 5)
            {
                if(poiItemDetailOrders.get(i).getData()!= null && !poiItemDetailOrders.get(i).getData().equals(""))
                {
                    HashMap<String, String> song = new HashMap<>();

                    song.put("songIndex", String.valueOf(j));
                    // Resolves the stored data to a content path using the travel and track
                    // references.
                    String songUrl = MpTracksZippedFileHelper.getDataContentPath(referenceTravel, reference,(String) poiItemDetailOrders.get(i).getData());
                    Log.e(TAG, " songUrl ===> " + songUrl);
                    song.put("songPath", songUrl);
                    poiItemAudio.add(song);
                    j++;
                }
            }
        }
        // With exactly one track, next is made unclickable; with any other count, both arrows are
        // made clickable.
        if(poiItemAudio!=null && poiItemAudio.size() == 1)
        {
            iconNext.setClickable(false);
        }
        else {
            iconNext.setClickable(true);
            iconPrevious.setClickable(true);
        }
        // When the first item is an image or a panorama, the toolbar is hidden and the floating
        // back icon is shown instead.
        if (poiItemDetailOrders.size()>0 && (poiItemDetailOrders.get(0).getType() == typePoiContent.image.getIntValue() || poiItemDetailOrders.get(0).getType() == typePoiContent.panorama.getIntValue())) {
            toolbarNative.setVisibility(View.GONE);
            backOrangeNative.setVisibility(View.VISIBLE);
        } else if (poiItemDetailOrders.size()>0 && poiItemDetailOrders.get(0).getType() == 6) {
            // A first item of type 6 also hides the title.
            backOrangeNative.setVisibility(View.VISIBLE);
            toolbarTitle.setVisibility(View.GONE);
            toolbarNative.setVisibility(View.GONE);
        } else {
            // In every other case the toolbar shows the title; setSelected is what a marquee-style
            // TextView needs before it scrolls long text.
            toolbarNative.setVisibility(View.VISIBLE);
            toolbarTitle.setText(poiTitle);
            backOrangeNative.setVisibility(View.GONE);
            toolbarTitle.setSelected(true);
        }
        // Both back icons leave through goBackPressedToNavigation, which also reports the quiz
        // score.
        backOrangeNative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackPressedToNavigation();
            }
        });
        backToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackPressedToNavigation();
            }
        });
        // In direction mode, a play/stop button lets the user ask the host to read the title
        // again.
        if (isDirection) {
            playStopButton.setVisibility(View.VISIBLE);
            playStopButton.bringToFront();
            playStopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onPoiFragmentTitleReaderClicked(titleToRead, isAudioEnabled, true, playStopButton);
                    }
                }
            });
        }
        else
        {
            playStopButton.bringToFront();
            playStopButton.setVisibility(View.GONE);
        }
    }

    /**
     * In direction mode with no audio tracks, the host starts reading the title by itself; when
     * tracks exist, audio plays instead.
     */
    private void startDiectionPoi(){
        if (isDirection) {
            if(poiItemAudio!=null && poiItemAudio.size()==0)
            {
                if (mListener != null) {
                    mListener.onPoiFragmentAutomaticTitleReader(titleToRead, isAudioEnabled, true, playStopButton);
                }
            }
        }
    }

    /**
     * The first call also starts the first track; onResume uses configVisibilityAudioPlayer, which
     * only toggles visibility.
     */
    private void configVisibilityAudioPlayerFirstCall() {
        if(poiItemAudio!=null && poiItemAudio.size() > 0) {
            relativeAudio.setVisibility(View.VISIBLE);
            playSong(0);
        } else {
            relativeAudio.setVisibility(View.GONE);
        }
    }

    private void configVisibilityAudioPlayer() {
        if(poiItemAudio!=null && poiItemAudio.size() > 0) {
            relativeAudio.setVisibility(View.VISIBLE);
        } else {
            relativeAudio.setVisibility(View.GONE);
        }
    }

    /**
     * Used while the quiz panel is shown; disableResultQuiz brings these views back.
     */
    public void hideToolbarOrBack(){
        relativeAudio.setVisibility(View.GONE);
        toolbarNative.setVisibility(View.GONE);
        backOrangeNative.setVisibility(View.GONE);
    }

    /**
     * The root view must be focusable and focused in touch mode to receive key events. The
     * listener then acts on key down only, so each back press is handled once.
     */
    private void onBackPressed(){
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back first closes an open quiz panel; only a second press leaves the
                        // POI.
                        if(quizzTrueContainer!= null && quizzTrueContainer.getVisibility() == View.VISIBLE)
                            disableResultQuiz();

                        else
                            goBackPressedToNavigation();
                        // Returning true keeps the activity from also handling this back press.
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Rebuilds the playlist that onPause cleared before checking the audio bar's visibility. It
     * then passes to the adapter the full-screen video index, position and played flag kept in
     * MpApplicationStaticValues.
     */
    @Override
    public void onResume() {
        super.onResume();
        configVisibilityToolbar();
        configVisibilityAudioPlayer();
        if(poiNativeAdapter!= null)
        {
            poiNativeAdapter.onFragmentResumed(MpApplicationStaticValues.indexVideoFullScreen , MpApplicationStaticValues.positionVideoFullScreen, MpApplicationStaticValues.isVideoFullScreenPlayed);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Emptying the playlist makes the play button do nothing and makes completion just stop, until
     * onResume rebuilds the list.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (poiItemAudio != null) {
            poiItemAudio.clear();
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentPoiFragmentInteractionListener) {
            mListener = (OnFragmentPoiFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }
    @Override
    public void onDetach() {
        super.onDetach();


    }


    /**
     * stopPlayerAudio checks for a null player because onDestroyView, which runs before this, has
     * already released it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearTextToSpeech();
        stopPlayerAudio();
    }

    /**
     * Releases the player and nulls it so that later calls skip it, then notifies the adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearTextToSpeech();
        stopPlayerAudio();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(poiNativeAdapter != null)
        {
            poiNativeAdapter.onFragmentDestroyed();
        }
    }

    /**
     * Leaves through the activity's back handling, stops speech and audio, and reports the score
     * string. mListener is then set to null, so a second call or the later stop calls in onDestroy
     * reach no host.
     */
    private void goBackPressedToNavigation() {
        if(getActivity()!=null)
        {
            getActivity().onBackPressed();
        }
        clearTextToSpeech();
        stopPlayerAudio();
        // Sent as "-1" when no quiz score exists, otherwise formatted to one decimal.
        String result = getQuizResultat();
        if(mListener!=null)
        {
           mListener.onPoiFragmentQuizInteraction(result);
        }
        mListener = null;
    }

    /**
     * Counts one answer in the shared static totals, shows the panel with the matching texts and
     * colours, and updates the ratios. Example: after 3 correct and 1 wrong answers, progress is
     * 75 and the score out of ten is 30 divided by 4.
     */
    @Override
    public void showResponse(Boolean isCorrect) {

        if(mListener!=null)
        {
            mListener.onPoiFragmentHasQuizInteraction();
        }
        // Tells the host that a quiz was answered, then hides the toolbar and the audio bar under
        // the panel.
        quizResultShown = true;
        hideToolbarOrBack();
        quizzTrueContainer.setVisibility(View.VISIBLE);
        if (isCorrect) {
            MpApplicationStaticValues.nbCorrectResponse++;
            quizzResultText.setText(getActivity().getResources().getString(R.string.quizz_response_true_title));
            quizzResult.setText(getActivity().getResources().getString(R.string.quizz_response_true_content));

            quizzResultText.setTextColor(getActivity().getResources().getColor(R.color.quizz_response_true_color));
        }
        else {
            MpApplicationStaticValues.nbWrongResponse++;
            // quizz poi
            quizzResult.setText(getActivity().getResources().getString(R.string.quizz_response_false_content));
            quizzResultText.setText(getActivity().getResources().getString(R.string.quizz_response_false_title));
            quizzResultText.setTextColor(getActivity().getResources().getColor(R.color.quizz_response_false_color));

        }
        // The totals include answers from earlier POIs until initQuizResult resets them.
        MpApplicationStaticValues.totalResponse = (MpApplicationStaticValues.nbCorrectResponse + MpApplicationStaticValues.nbWrongResponse);
        nbWrongResponseTxt.setText((int) MpApplicationStaticValues.nbWrongResponse+getActivity().getResources().getString(R.string.quizz_response_false_result));
        nbCorrectResponseTxt.setText((int) MpApplicationStaticValues.nbCorrectResponse+getActivity().getResources().getString(R.string.quizz_response_true_result));
        // Percentage of correct answers, from 0 to 100, shown on the progress bar.
        int progress = (int)((MpApplicationStaticValues.nbCorrectResponse*100)/MpApplicationStaticValues.totalResponse);
        progressBarQuizz.setProgress(progress);
        // Score scaled to ten, kept for getQuizResultat.
        try {
            if(MpApplicationStaticValues.totalResponse!=0)
                MpApplicationStaticValues.totalFinaleQuizz = (MpApplicationStaticValues.nbCorrectResponse*10)/MpApplicationStaticValues.totalResponse;
        } catch (ArithmeticException err) { Log.e("ArithmeticException", "Division by zero not Possible!"); }
    }
    /**
     * Resets the shared counters; -1 marks that no score exists, so getQuizResultat then returns
     * "-1".
     */
    public void initQuizResult(){
        MpApplicationStaticValues.nbCorrectResponse = 0;
        MpApplicationStaticValues.nbWrongResponse = 0;
        MpApplicationStaticValues.totalResponse =0;
        MpApplicationStaticValues.totalFinaleQuizz = -1;
    }
    public boolean isQuizResultShown(){return quizResultShown;}
    /**
     * Hides the panel and rebuilds the toolbar and the audio bar that showResponse hid.
     */
    public void disableResultQuiz(){
        quizResultShown = false;
        quizzTrueContainer.setVisibility(View.GONE);
        configVisibilityToolbar();
        configVisibilityAudioPlayer();
    }
    /**
     * String.format uses the default locale, so the decimal separator may be a comma.
     */
    private String getQuizResultat(){
        String result = "-1";
        if(MpApplicationStaticValues.totalFinaleQuizz!=-1)
        {
            result = String.format("%.1f", (float)MpApplicationStaticValues.totalFinaleQuizz);
        }
        return result;
    }

    @Override
    public void onTitlePoiReader(String title, ImageView view) {
        if (!isVideoPlayed) {
            titleToRead.clear();
            titleToRead.add(title);
            if (!isVideoPlayed||(isVideoPlayed && !isAudioPlayed) ) {
                if (mListener != null)
                    mListener.onPoiFragmentTitleReaderClicked(titleToRead, isAudioEnabled, true, view);
            }
        }
    }
    /**
     * Asks the host to stop title reading for playStopButton; does nothing once the host is gone
     * or before the views exist.
     */
    private void clearTextToSpeech() {
        if (mListener != null && playStopButton != null)
            mListener.onPoiFragmentTitleStopped(playStopButton);
    }

    @Override
    public void onTextPoiReader(ArrayList<String> lstDescriptionText, int index, ImageView textToSpeechImage) {
        if (isVideoPlayed) {
            stopAudioAndTextToSpeech();
        } else {
            if (!isAudioPlayed) {
                currentTextToSpeechPlayed = index;
                if (mListener != null)
                    mListener.onPoiFragmentTextsPoiReader(lstDescriptionText, index, textToSpeechImage);
            }
        }
    }

    @Override
    public void onVideoPlayerStarted(boolean isVideoStared) {
        this.isVideoPlayed = isVideoStared;
        if(isVideoStared) {
            stopAudioAndTextToSpeech();
        }
    }

    @Override
    public void onVideoPlayerFullScreen(boolean isVideoFullScreen) {
        if(isVideoFullScreen) {
            stopPlayerAudio();
            stopAudioAndTextToSpeech();
        }
    }

    /**
     * Stops text reading, pauses audio, stops title reading and clears the adapter's audio
     * animations, in that order.
     */
    private void stopAudioAndTextToSpeech(){
        if (mListener != null)
            mListener.onPoiFragmentTextsPoiStopped();
        stopPlayerAudio();
        clearTextToSpeech();
        if (poiNativeAdapter != null)
            poiNativeAdapter.stopAllAnimateAudio();
    }
    /**
     * Left empty; this fragment takes no action for these calls.
     */
    @Override
    public void playVideo(VideoView videoView, View view) {

    }

    @Override
    public void playAudio(MediaPlayer mediaPlayer, View view) {

    }
    //**** Click image or panorama
    @Override
    public void onClick360ImagePoi(String imagePath, int imageType, String imageTitle) {
        if(getActivity()!=null)
        {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            MpMD360PlayerFragment fragment = MpMD360PlayerFragment.newInstance(imagePath, imageTitle);
            transaction.add(R.id.frame_home, fragment);
            transaction.addToBackStack(MpMD360PlayerFragment.class.getName());
            transaction.commit();
            MpPictureFunctions.hideStatusBar(getActivity());
        }
    }

    @Override
    public void onClickPanorama(String imagePath, int imageType, String imageTitle) {
        if(getActivity()!=null)
        {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            MpImageFullFragment fragment = new MpImageFullFragment();
            Bundle args = new Bundle();
            args.putString("image_path", imagePath);
            args.putString("image_title", imageTitle);
            args.putInt("image_type", imageType);
            args.putString("trackReference", reference);
            args.putString("travelReference", referenceTravel);
            fragment.setArguments(args);
            transaction.add(R.id.frame_home, fragment);
            transaction.addToBackStack(MpImageFullFragment.class.getName());
            if (imageType == typeImage.panorama.getIntValue()) {
                // full screen landscape
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                // full screen portrait
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            transaction.commit();
            MpPictureFunctions.hideStatusBar(getActivity());
        }

    }

    @Override
    public void onClickImage(String imagePath, int imageType, String imageTitle) {
        if(getActivity()!=null)
        {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            MpImageFullFragment fragment = new MpImageFullFragment();
            Bundle args = new Bundle();
            args.putString("image_path", imagePath);
            args.putString("image_title", imageTitle);
            args.putInt("image_type", imageType);
            args.putString("trackReference", reference);
            args.putString("travelReference", referenceTravel);
            fragment.setArguments(args);
            transaction.add(R.id.frame_home, fragment);
            transaction.addToBackStack(MpImageFullFragment.class.getName());
            if (imageType == typeImage.image.getIntValue()) {
                // full screen, free orientation
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                // full screen portrait
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            transaction.commit();
            MpPictureFunctions.hideStatusBar(getActivity());
        }

    }

    @Override
    public void updateLevel(int level, int typeLevel, Boolean quizResult) {

    }

    //**** Click Audio
    @Override
    public void OnAudioButtonClicked(int position, String audioPath, boolean isPlayed) {
        if (!isVideoPlayed) {
            currentPosition = position;
            // Progress is cleared and the ticker stopped so the old track's time does not remain
            // on screen.
            seekBarAudio.setProgress(0);
            durationSeekBar.setText("00:00");
            if (mHandler != null)
                mHandler.removeCallbacks(mUpdateTimeTask);
            playSong(audioPath);
        } else {
            stopPlayerAudio();
            stopAudioAndTextToSpeech();
        }
    }
    /**
     * Plays the track at songIndex from its start. The index must lie within poiItemAudio, because
     * only argument, state and IO errors are caught and printed. reset returns the player to the
     * idle state, the only one in which setDataSource is accepted, and prepare blocks until the
     * source is ready.
     */
    public void playSong(int songIndex) {
        try {
            if(poiItemAudio.get(songIndex).get("songPath")!=null && !poiItemAudio.get(songIndex).get("songPath").equalsIgnoreCase(""))
            {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(poiItemAudio.get(songIndex).get("songPath"));
                mediaPlayer.prepare();
                mediaPlayer.start();
                // Registering the listener right after start still catches the end of this track.
                mediaPlayer.setOnCompletionListener(onCompletionListener);
                if(getActivity()!=null)
                {
                    btnPlayPause.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.audio_pause));
                }
                seekBarAudio.setProgress(0);
                // The seek bar works in percent, matching getProgressPercentage.
                seekBarAudio.setMax(100);
                // Updating progress bar
                updateProgressBar();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same steps as playSong(int) but with a direct path, used when an audio item is tapped in the
     * list; a null or empty path is ignored.
     */
    public void playSong(String songUrl) {
        try {
            if(songUrl!=null && !songUrl.equalsIgnoreCase(""))
            {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(songUrl);
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(onCompletionListener);
                if(getActivity()!=null)
                {
                    btnPlayPause.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.audio_pause));
                }
                seekBarAudio.setProgress(0);
                seekBarAudio.setMax(100);
                // Updating progress bar
                updateProgressBar();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses rather than stops, resets the icon, progress and time, and removes the ticker; the
     * player keeps its source until the next playSong resets it.
     */
    public void stopPlayerAudio() {
        if(getActivity()!=null)
        {
            btnPlayPause.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.audio_play));
        }
        if (poiNativeAdapter != null) {
            poiNativeAdapter.stopAllAnimateAudio();
        }
        if (mHandler != null)
            mHandler.removeCallbacks(mUpdateTimeTask);
        seekBarAudio.setProgress(0);
        durationSeekBar.setText("00:00");
        isAudioPlayed = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
    /**
     * The first tick runs after 100 ms, and mUpdateTimeTask reposts itself after that.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Periodically refreshes the audio time and progress views
     * */
    private Runnable mUpdateTimeTask = new Runnable() {
        // Each tick shows the time and percentage, reposts itself for another 100 ms and, while
        // audio is playing, stops any text reading, so audio takes priority over speech.
        @Override
        public void run() {
            if(mediaPlayer!= null)
            {
                long totalDuration = mediaPlayer.getDuration();
                long currentDuration = mediaPlayer.getCurrentPosition();
                // Displaying current and total duration
                durationSeekBar.setText(""+ utilitiesPlayer.milliSecondsToTimer(currentDuration));
                durationEnd.setText("/ "+utilitiesPlayer.milliSecondsToTimer(totalDuration));
                // Updating progress bar
                int progress = (int) (utilitiesPlayer.getProgressPercentage(currentDuration, totalDuration));
                seekBarAudio.setProgress(progress);

                // Running again after 100 milliseconds
                mHandler.postDelayed(this, 100);
                if(mediaPlayer.isPlaying())
                {
                    clearTextToSpeech();
                    if (mListener != null)
                        mListener.onPoiFragmentTextsPoiStopped();
                }
                // Set on every tick until a pause or stopPlayerAudio clears it and removes the
                // ticker.
                isAudioPlayed = true;
            }
        }
    };

    /**
     * When mediaplayer completion
     * */
    public MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer arg0) {
            // Moves on to the next track; after the last one, playback stops instead of wrapping,
            // unlike the next button.
            if (currentPosition < (poiItemAudio.size() -1)) {
                if (poiNativeAdapter != null) {
                    poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, false);
                }
                playSong(currentPosition + 1);
                currentPosition = (currentPosition + 1);
                if (poiNativeAdapter != null) {
                    poiNativeAdapter.OnAudioPlayerButtonClicked(currentPosition, true);
                }
            } else {
                stopPlayerAudio();
            }
        }};

    /**
     * Calls the host receives: start and stop of text and title reading, a notice that a quiz was
     * answered, and the final quiz score string on leaving.
     */
    public interface OnFragmentPoiFragmentInteractionListener {
        void onPoiFragmentQuizInteraction(String featureData);
        void onPoiFragmentTextsPoiReader(ArrayList<String> listText, int pos, ImageView text_tts1);
        void onPoiFragmentTextsPoiStopped();
        void onPoiFragmentTitleStopped(ImageView play_stop_direction);
        void onPoiFragmentHasQuizInteraction();
        void onPoiFragmentAutomaticTitleReader(ArrayList<String> texts, boolean audioEnabled, boolean speech, ImageView play_stop_direction);
        void onPoiFragmentTitleReaderClicked(ArrayList<String> texts, boolean audioEnabled, boolean speech, ImageView play_stop_direction);
    }

}
