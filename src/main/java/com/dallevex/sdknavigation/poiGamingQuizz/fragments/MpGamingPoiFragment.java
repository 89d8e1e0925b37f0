/*
 * Shows one gaming point of interest (POI) during a hike: its title, image and ordered content,
 * with a challenge the player answers by tapping an answer button, typing text, scanning a QR code
 * or answering inside the content list. Arguments packed by newInstance are read in onCreate, and
 * onCreateView binds the layout, reads the allowed attempts and points and splits the content into
 * initial, success and error lists. Each answer path counts tries in one shared counter, routes
 * the game through GamingManger to the success or fail next POI, and shows a retry popup or a
 * result popup that adds points to the running total. The result popup then shows the matching
 * follow-up content or hands the level's trace path, POI list and earned points back to the host
 * activity through the listener interface, which the activity must implement.
 */
package com.dallevex.sdknavigation.poiGamingQuizz.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.integration.android.IntentIntegrator;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.navigation.adapter.MpContentPoiAdapter;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.poiGamingQuizz.ScanActivity;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpContentPoi;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpQuizzGaming;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpReponseGaming;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpTypeDetails;
import com.dallevex.sdknavigation.poiGamingQuizz.util.GamingManger;
import com.dallevex.sdknavigation.poinative.interfaces.ResponseQuizInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Quizz Fragment Gaming
 */
public class MpGamingPoiFragment extends Fragment implements View.OnClickListener, VideoPlayerInteraction,
        ResponseQuizInteraction {

    /**
     * interaction fragment listener.
     */
    private OnGamingPoiFragmentInteractionListener mListener;
    private View view;
    private MpPoiGaming poiGaming;
    ImageView gamingQuizzImage;
    TextView gamingQuizzTitle;
    TextView gamingQuizzQuestion;
    TextView gamingPoiQuizzDescription;
    RelativeLayout gamingQuizzResponsePurposesContainer;
    LinearLayout quizzButtonsContainer;
    RelativeLayout gamingQuizzResponseTextContainer;
    Button gamingResponseTextValidate, gamingQuizzQrCodeScanButton, qrCodeNotFoundButton, validateQuizzButton;
    RelativeLayout gamingQuizzResponseQrCodeContainer;
    EditText gamingQuizzResponseText;
    RelativeLayout validateQuizzButtonContainer;
    private TextView nextPoiText;
    private TextView pointsTotalText;
    private static final String POI = "poiGaming";
    private static final String HIKE_REFERENCE = "hikeReference";
    private static final String HIKE_DIFFICULTY = "hikeDifficulty";
    private static final String HIKE_TOTAL_MARKS = "totalPoints";
    private static final String IS_AUTOCLOSE_ENABLE_KEY = "isAutocloseEnabled";
    private static final String ENABLE_TIMER_KEY = "enableTimer";
    private static final String IS_DIRECTION_KEY = "isDirection";
    private boolean isVideoPlayed = false;
    private boolean isDirection = false;
    private boolean isAutocloseEnabled;
    /**
     * Last instance that ran onCreate, kept statically so code holding no reference can reach the
     * live fragment, for example to pass it a QR scan result through verifyQrCode.
     */
    private static MpGamingPoiFragment mInstance;
    private String hikeReference;
    private String hikePicture;
    private MpTypeDetails mpTypeDetails;
    /**
     * Maximum number of answers allowed for this POI, read from the type details in onCreateView;
     * answer paths compare currentAttempt with it.
     */
    private int attempts;
    /**
     * Points granted for a correct answer within the allowed attempts; a failure always grants 0.
     */
    private int points;
    private String difficulty;
    /**
     * Running score for the hike, seeded from the arguments and raised by showAlertNextPoi each
     * time a result popup is shown.
     */
    private int totalMarks;
    /**
     * Expected QR value taken from the initial content in initGamingResponseType and handed to the
     * scan screen as an extra; stays null when no QR content is present.
     */
    private String poiQrCodeValue;
    private ImageView btnPlayPause;
    private VideoView mVideoView;
    private MediaPlayer mMediaPlayer;
    private View mAudioButton, mVideoButton;
    private Context context;
    private MpQuizzGaming poiGamingQuizz;
    /**
     * Raw content of the POI, split by purpose into the three lists below: initial content shown
     * on open, success content shown after a right answer, error content after a failure.
     */
    private List<MpContentPoi> poiGamingContentList = new ArrayList<>();
    private List<MpContentPoi> poiGamingContentInitList = new ArrayList<>();
    private List<MpContentPoi> poiGamingContentSuccessList = new ArrayList<>();
    private List<MpContentPoi> poiGamingContentErrorList = new ArrayList<>();
    /**
     * Answer choices of the quiz, each turned into one button by quizzInitView.
     */
    private List<MpReponseGaming> poiGamingReponseList = new ArrayList<>();
    private Boolean isResponseTrue = false;
    private RecyclerView recyclePoi;
    private MpContentPoiAdapter mpContentPoiAdapter;
    /**
     * Answers given so far, shared by all answer paths of this fragment; it is never reset, so a
     * later success cannot undo the failure already triggered at attempts.
     */
    private int currentAttempt = 0;
    final Handler handler = new Handler();
    /**
     * Initial content item carrying the QR code; verifyQrCode compares a scanned value with its
     * value, so that method needs this item set before it is called.
     */
    private MpContentPoi mpContentPoi;
    //header interaction
    ImageView exit;
    private ImageView backBtnToolBar;
    //popup next poi
    RelativeLayout popupNextPoiLayoutContainer;
    //next poi layout interaction
    RelativeLayout poiGamingContentContainer;
    NestedScrollView scrollView;
    RecyclerView recyclerContentPoi;
    RelativeLayout quizzContainer;
    RelativeLayout poiGamingLayout;
    RelativeLayout poiGamingContentLayout;
    /**
     * Texts handed to the host for automatic reading; filled with the POI title only, in onCreate.
     */
    private ArrayList<String> titleToRead = new ArrayList<>();

    /**
     * return the current instance
     *
     * @return MpGamingPoiFragment
     */
    public static MpGamingPoiFragment getInstance() {
        // May return null before any instance is created, and after several creations returns only
        // the newest one.
        return mInstance;
    }

    /**
     * get new instance of the fragment
     */
    public static MpGamingPoiFragment newInstance(MpPoiGaming poi, String hikeReference, String difficulty, int totalMarks,
                                                  boolean autocloseEnabled, boolean enableTimer, boolean isDirection) {
        // Values travel through the argument Bundle so they are restored when the system recreates
        // the fragment; the POI must be Serializable for putSerializable. The enableTimer flag is
        // stored but not read back in onCreate.
        MpGamingPoiFragment fragment = new MpGamingPoiFragment();
        final Bundle args = new Bundle();
        args.putSerializable(POI, poi);
        args.putString(HIKE_REFERENCE, hikeReference);
        args.putString(HIKE_DIFFICULTY, difficulty);
        args.putInt(HIKE_TOTAL_MARKS, totalMarks);
        args.putBoolean(IS_AUTOCLOSE_ENABLE_KEY, autocloseEnabled);
        args.putBoolean(ENABLE_TIMER_KEY, enableTimer);
        args.putBoolean(IS_DIRECTION_KEY, isDirection);
        fragment.setArguments(args);
        return fragment;
    }

    public static MpGamingPoiFragment newInstance() {
        // Creates the fragment with no arguments; onCreateView then reads poiGaming, which is only
        // set from arguments, so this form needs the POI provided some other way before the view
        // is built.
        MpGamingPoiFragment fragment = new MpGamingPoiFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context is captured here because the quiz buttons, dialogs and media buttons all build
        // views and drawables from it later.
        context = getContext();
        if (getArguments() != null) {
            poiGaming = (MpPoiGaming) getArguments().getSerializable(POI);
            hikeReference = getArguments().getString(HIKE_REFERENCE);
            difficulty = getArguments().getString(HIKE_DIFFICULTY);
            totalMarks = getArguments().getInt(HIKE_TOTAL_MARKS);
            isDirection = getArguments().getBoolean(IS_DIRECTION_KEY);
            isAutocloseEnabled = getArguments().getBoolean(IS_AUTOCLOSE_ENABLE_KEY);
            // Cleared first so a second onCreate on the same instance does not queue the title
            // twice.
            titleToRead.clear();
            titleToRead.add(poiGaming.getTitle());
        }
        // Set after the arguments are read so getInstance never exposes a fragment without its
        // POI.
        mInstance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mp_fragment_gaming_poi, container, false);
        //init header view
        backBtnToolBar = view.findViewById(R.id.back_btn_tool_bar);
        //init quizz text
        gamingQuizzImage = view.findViewById(R.id.gaming_quizz_image);
        gamingQuizzTitle = view.findViewById(R.id.gaming_quizz_title);
        gamingQuizzQuestion = view.findViewById(R.id.gaming_quizz_question);
        gamingPoiQuizzDescription = view.findViewById(R.id.poi_quizz_description);
        //init response container
        gamingQuizzResponsePurposesContainer = view.findViewById(R.id.gaming_quizz_response_purposes_container);
        quizzButtonsContainer = view.findViewById(R.id.quizz_buttons_container);
        gamingQuizzResponseTextContainer = view.findViewById(R.id.gaming_quizz_response_text_container);
        gamingQuizzResponseText = view.findViewById(R.id.gaming_quizz_response_text);
        gamingResponseTextValidate = view.findViewById(R.id.gaming_response_text_validate);
        gamingQuizzResponseQrCodeContainer = view.findViewById(R.id.gaming_quizz_response_qr_code_container);
        gamingQuizzQrCodeScanButton = view.findViewById(R.id.gaming_quizz_qr_code_scan_button);
        qrCodeNotFoundButton = view.findViewById(R.id.qr_code_not_found_button);
        validateQuizzButton = view.findViewById(R.id.validate_quizz_button);
        validateQuizzButtonContainer = view.findViewById(R.id.validate_quizz_button_container);
        popupNextPoiLayoutContainer = view.findViewById(R.id.pop_up_next_poi_container);
        quizzContainer = view.findViewById(R.id.quizz_container);
        //next poi layout interaction
        exit = view.findViewById(R.id.exit);
        exit.setOnClickListener(this);
        poiGamingContentContainer = view.findViewById(R.id.poi_gaming_content_container);
        poiGamingLayout = view.findViewById(R.id.poi_gaming_layout);
        poiGamingContentLayout = view.findViewById(R.id.poi_gaming_content_layout);
        scrollView = view.findViewById(R.id.scroll_view);
        recyclerContentPoi = view.findViewById(R.id.recycle_content_poi);
        //hike details
        mpTypeDetails = poiGaming.getMpTypeDetails();
        attempts = mpTypeDetails.getAttempts();
        points = mpTypeDetails.getPoints();
        // The listener is assigned in onAttach, which runs before onCreateView, so it is normally
        // present here; the check guards a detached state.
        if (null != mListener) {
            mListener.setStatusBarColor(ContextCompat.getColor(context, R.color.primaryColor));
        }
        // Sorting must happen before setMpContentPoiAdapter below, which shows the initial list
        // that this call fills.
        initGamingResponseType(poiGaming);
        // Whenever the back stack changes, focus is requested again on the root view, because its
        // key listener only receives the back key while the view holds focus.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getView() != null) {
                    getView().setFocusableInTouchMode(true);
                    getView().requestFocus();
                }
            }
        });
        // Shows the initial content; with an empty list only the background colour is set and no
        // adapter is created.
        setMpContentPoiAdapter(poiGamingContentInitList);
        gamingQuizzQrCodeScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IntentIntegrator is built on the activity, so the scan result is delivered to
                // the activity's result callback rather than to this fragment. The capture screen
                // is ScanActivity, limited to QR codes, using camera 0, with no beep and no saved
                // image; the expected value rides along as the QR_CODE_VALUE extra.
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                integrator.setPrompt("Scan");
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setBarcodeImageEnabled(false);
                integrator.addExtra("QR_CODE_VALUE", poiQrCodeValue);
                integrator.initiateScan();
            }
        });
        /**
         *  on back pressed button
         * */
        onBackPressed();
        // Run last so the host reads the title only once the whole view is ready.
        startDiectionPoi();
        return view;
    }

    private void startDiectionPoi() {
        // Only in direction mode the host is asked to read the title aloud at once; the last
        // argument passes no ripple view.
        if (isDirection) {
            if (null != mListener) {
                mListener.onPoiFragmentAutomaticTitleReader(titleToRead, true, true, null);
            }
        }
    }

    public MpPoiGaming getPoi() {
        return poiGaming;
    }

    /**
     * accessToNextPoi
     */
    private void accessToNextPoi(List<MpContentPoi> listContent, int points) {
        // Called after the follow-up content is shown: the now visible validate button leaves the
        // POI, stopping any playing media first so it does not keep running after navigation
        // returns to the map.
        validateQuizzButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAudioVido();
                // The host receives the current level's trace points and POI list, plus the points
                // won at this POI (0 after a failure).
                mListener.goBackPressedToNavigation(
                        GamingManger.getInstance().getCurrentmGamingLevel().getmTracePathPoints(),
                        GamingManger.getInstance().getCurrentmGamingLevel().getmPoiList(), points);
            }
        });
    }

    /**
     * on Back Pressed *
     */
    private void onBackPressed() {
        // The view must be focusable in touch mode and focused for its key listener to receive the
        // back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one press triggers one action and the
                // matching key-up falls through.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // In direction mode back simply returns to the previous screen;
                            // otherwise the player must confirm leaving, as declining keeps them
                            // on the POI.
                            if (isDirection) {
                                getActivity().onBackPressed();
                            } else showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
                            // Consuming the event stops the activity from also handling the same
                            // back press.
                            return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * stop audio and video
     */
    private void stopAudioVido() {
        // Media references arrive through playAudio and playVideo from the adapter; while none has
        // been played they stay null and this method does nothing. Each player is paused rather
        // than released, and its button is reset to the play image.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            mAudioButton.setBackground(context.getDrawable(R.drawable.play_audio_video_button));
        }

        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
            mVideoButton.setBackground(context.getDrawable(R.drawable.play_video_button));
        }
    }

    private void showAlertHikeLostDataNotStarted(String content) {
        // The dialog cannot be dismissed by touching outside or by back, so the player must
        // choose; yes stops media and finishes the whole activity, no only closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .content(content)
                .cancelable(false)
                .positiveText(R.string.yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        stopAudioVido();
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .negativeText(R.string.no)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * ini Poi reccycle content
     */
    private void initRecyclePoi() {
        // Nested scrolling is disabled because the list sits inside the NestedScrollView, which
        // does the scrolling; fixed size lets the list skip relayout when only its items change.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerContentPoi.setLayoutManager(linearLayoutManager);
        recyclerContentPoi.setHasFixedSize(true);
        recyclerContentPoi.setNestedScrollingEnabled(false);
        recyclerContentPoi.scrollToPosition(0);
    }

    /**
     * Teste code Qr Code valid
     * @param isQrCodeFalse
     * @param qrCodeReponseValeur
     */
    public void verifyQrCode(boolean isQrCodeFalse, String qrCodeReponseValeur) {
        // Each call counts as one attempt, whatever the outcome. With attempts = 2: a wrong scan
        // on the first try shows the retry popup with 1 attempt left, a wrong scan on the second
        // ends the POI as a failure, and a third call does nothing.
        currentAttempt++;
        // When the caller flags the QR code as failed, the POI ends as a failure at once with 0
        // points and the error content, provided attempts remain.
        if (isQrCodeFalse) {
            if (currentAttempt <= attempts) {
                // A failure routes to the fail POI with flag 0; if the POI has no fail target it
                // falls back to the success POI with flag 1, so the game always moves on when any
                // target exists.
                if (poiGaming.getIdNextPoiFail() != null) {
                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiFail(),
                            0, difficulty);
                } else if (poiGaming.getIdNextPoiSuccess() != null) {
                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(),
                            1, difficulty);
                }
                showAlertNextPoi(false, 0, poiGamingContentErrorList);
            }
        } else if (qrCodeReponseValeur.equals(mpContentPoi.getValue())) {
            if (currentAttempt <= attempts) {
                if (poiGaming.getIdNextPoiSuccess() != null) {
                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(),
                            1, difficulty);
                } else if (poiGaming.getIdNextPoiFail() != null) {
                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiFail(),
                            0, difficulty);
                }
                showAlertNextPoi(true, points, poiGamingContentSuccessList);
            }
        } else {
            // Equality, not <=, so the failure is reported once, on the last allowed try; later
            // wrong scans do nothing.
            if (currentAttempt == attempts) {
                if (poiGaming.getIdNextPoiFail() != null) {
                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiFail(),
                            0, difficulty);
                } else if (poiGaming.getIdNextPoiSuccess() != null) {
                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(),
                            1, difficulty);
                }
                showAlertNextPoi(false, 0, poiGamingContentErrorList);
            }
            if (currentAttempt < attempts) {
                showAlertFalseResponse( currentAttempt,  attempts);
            }
        }
    }

    /**
     * * Quizz view init *
     */
    private void quizzInitView(MpQuizzGaming poiGamingQuizz) {
        // Each answer becomes a button. The first two (indexes 0 and 1) go into the first row and
        // every later one into the second row, so four answers give two rows of two, and three
        // give two above and one below.
        poiGamingReponseList = poiGamingQuizz.getListeReponse();
        if (poiGamingReponseList != null && !poiGamingReponseList.isEmpty()) {
            quizzButtonsContainer.setOrientation(LinearLayout.VERTICAL);
            final LinearLayout firstContainer = new LinearLayout(context);
            firstContainer.setOrientation(LinearLayout.HORIZONTAL);
            final LinearLayout secondContainer = new LinearLayout(context);
            secondContainer.setOrientation(LinearLayout.HORIZONTAL);
            firstContainer.setGravity(Gravity.CENTER);
            firstContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            secondContainer.setGravity(Gravity.CENTER);
            secondContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < poiGamingReponseList.size(); i++) {
                final Button btnTag = new Button(context);
                // Every button starts with the neutral rounded background; the click handler
                // replaces it with a fresh drawable coloured for right or wrong.
                GradientDrawable shapeDrawableQuizzFalse = new GradientDrawable();
                shapeDrawableQuizzFalse.setCornerRadius(context.getResources().getDimension(R.dimen.sdk_uiinjection_quizz_radius_button));
                shapeDrawableQuizzFalse.setColor(context.getResources().getColor(R.color.sdk_uiinjection_quizz_background_button_color));
                btnTag.setBackgroundDrawable(shapeDrawableQuizzFalse);
                btnTag.setTextColor(context.getResources().getColor(R.color.sdk_uiinjection_quizz_button_text_color));
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = 10;
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
                layoutParams.topMargin = 10;
                layoutParams.setMargins(10, 10, 10, 10);
                // Equal weights share each row's width evenly among its buttons.
                layoutParams.weight = 110;
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                btnTag.setLayoutParams(layoutParams);
                // The tag keeps the answer object, while the content description carries the
                // answer type that the click handler tests for "correct".
                btnTag.setTag(poiGamingReponseList.get(i));
                int btnHieghtPixel = btnTag.getHeight();
                int btnHeightDp = btnHieghtPixel / 3;
                btnTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                btnTag.setContentDescription(poiGamingReponseList.get(i).getType());
                String textBtnRespType = poiGamingReponseList.get(i).getContenuReponse();
                // Removing the transformation and all-caps shows the answer text exactly as
                // supplied.
                btnTag.setTransformationMethod(null);
                btnTag.setAllCaps(false);
                btnTag.setText(textBtnRespType);
                btnTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new drawable is created for each click, so the colour chosen below
                        // applies only to the tapped button; its margins grow from 10 to 13 to
                        // mark it.
                        GradientDrawable shapeDrawableQuizzFalse = new GradientDrawable();
                        shapeDrawableQuizzFalse.setCornerRadius(context.getResources().getDimension(R.dimen.sdk_uiinjection_quizz_radius_button));
                        btnTag.setBackgroundDrawable(shapeDrawableQuizzFalse);
                        layoutParams.setMargins(13, 13, 13, 13);
                        btnTag.setLayoutParams(layoutParams);
                        // Only an answer typed "correct" counts as right; any other type, or a
                        // missing one, is treated as wrong.
                        if (btnTag.getContentDescription().equals("correct")) {
                            currentAttempt++;
                            shapeDrawableQuizzFalse.setColor(context.getResources().getColor(R.color.quizz_response_true_color));
                            // A right answer after the attempts are used up still turns green but
                            // neither moves the game on nor shows a popup.
                            if (currentAttempt <= attempts) {
                                if (poiGaming.getIdNextPoiSuccess() != null) {
                                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(),
                                            1, difficulty);
                                } else if (poiGaming.getIdNextPoiFail() != null) {
                                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiFail(),
                                            0, difficulty);
                                }
                                showAlertNextPoi(true, points, poiGamingContentSuccessList);
                            }
                            // Both rows are walked so every other button loses its compound
                            // drawables and the tapped button keeps the right-answer background.
                            for (int i = 0; i < secondContainer.getChildCount(); i++) {
                                Button btn = (Button) secondContainer.getChildAt(i);
                                if (btn == btnTag) {
                                    btnTag.setBackgroundResource(R.drawable.button_quizz_true);
                                    btnTag.setBackgroundDrawable(shapeDrawableQuizzFalse);
                                } else btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                            for (int i = 0; i < firstContainer.getChildCount(); i++) {
                                Button btn = (Button) firstContainer.getChildAt(i);
                                if (btn == btnTag) {
                                    btnTag.setBackgroundResource(R.drawable.button_quizz_true);
                                    btnTag.setBackgroundDrawable(shapeDrawableQuizzFalse);
                                } else btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                        } else {
                            currentAttempt++;
                            shapeDrawableQuizzFalse.setColor(context.getResources().getColor(R.color.quizz_response_false_color));
                            // With attempts = 3, the first and second wrong taps show the retry
                            // popup (2, then 1 attempt left) and the third ends the POI as a
                            // failure with 0 points.
                            if (currentAttempt == attempts) {
                                if (poiGaming.getIdNextPoiFail() != null) {
                                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiFail(),
                                            0, difficulty);
                                } else if (poiGaming.getIdNextPoiSuccess() != null) {
                                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(),
                                            1, difficulty);
                                }
                                showAlertNextPoi(false, 0, poiGamingContentErrorList);
                            } else if (currentAttempt < attempts) {
                                showAlertFalseResponse( currentAttempt,  attempts);
                            }
                            for (int i = 0; i < secondContainer.getChildCount(); i++) {
                                Button btn = (Button) secondContainer.getChildAt(i);
                                if (btn == btnTag) {
                                } else btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                            for (int i = 0; i < firstContainer.getChildCount(); i++) {
                                Button btn = (Button) firstContainer.getChildAt(i);
                                if (btn == btnTag) {
                                } else btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                        }
                    }
                });
                // Indexes above 1 fill the second row; both rows are added even when the second
                // stays empty.
                if (i > 1) {
                    secondContainer.addView(btnTag);
                } else {
                    firstContainer.addView(btnTag);
                }
            }
            quizzButtonsContainer.addView(firstContainer);
            quizzButtonsContainer.addView(secondContainer);
        }
    }

    /**
     * Quizz Text init view
     */
    private void textEntryInitView(final MpContentPoi contentPoi) {
        gamingResponseTextValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before any popup appears so it does not cover the dialog.
                InputMethodManager hide = (InputMethodManager)
                        v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                hide.hideSoftInputFromWindow(v.getWindowToken(), 0);
                currentAttempt++;
                String quizzReponse = gamingQuizzResponseText.getText().toString();
                // Comparison ignores case, so "Paris" matches an expected "paris"; surrounding
                // spaces are not trimmed and do count.
                if (quizzReponse.equalsIgnoreCase(contentPoi.getValue())) {
                    if (currentAttempt <= attempts) {
                        if (poiGaming.getIdNextPoiSuccess() != null) {
                            GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(),
                                    1, difficulty);
                        } else if (poiGaming.getIdNextPoiFail() != null) {
                            GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiFail(),
                                    0, difficulty);
                        }
                        showAlertNextPoi(true, points, poiGamingContentSuccessList);
                    }
                } else {
                    if (currentAttempt == attempts) {
                        if (poiGaming.getIdNextPoiFail() != null) {
                            GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiFail(),
                                    0, difficulty);
                        } else if (poiGaming.getIdNextPoiSuccess() != null) {
                            GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(),
                                    1, difficulty);
                        }
                        showAlertNextPoi(false, 0, poiGamingContentErrorList);
                    } else if (currentAttempt < attempts) {
                        // The field is cleared only while retries remain, so the player types a
                        // fresh answer.
                        gamingQuizzResponseText.setText("");
                        showAlertFalseResponse( currentAttempt,  attempts);
                    }
                }
            }
        });
    }

    private void qrCodeInitView(MpContentPoi mpContentPoi) {
    }

    /**
     * Poi title header
     *
     * @param pathImage
     */
    private void initBackgroundToolbar(String pathImage) {
        // Only an existing local file is loaded; a missing path leaves the header image unchanged.
        // Glide caches both the source and the resized image on disk.
        File file = new File(pathImage);
        if (file.exists()) {
            Glide
                    .with(getActivity())
                    .load(file)
                    .crossFade()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(gamingQuizzImage);
        }
    }

    /**
     * sort the poi content by purpose: initial, success, error
     */
    private void initGamingResponseType(MpPoiGaming poiGaming) {
        // Selecting the title enables marquee scrolling for long text when the layout sets
        // ellipsize to marquee.
        gamingQuizzTitle.setText(poiGaming.getTitle());
        gamingQuizzTitle.setSelected(true);
        poiGamingContentList = poiGaming.getListMpContentPoi();
        if (poiGamingContentList != null && !poiGamingContentList.isEmpty()) {
            for (MpContentPoi contentPoi : poiGamingContentList) {
                // Content with no purpose forms the initial view; purposes other than "success"
                // and "error" are dropped.
                if (contentPoi.getPurpose() == null) {
                    // For POI type 12, the initial item carrying a QR code becomes the reference
                    // for verifyQrCode and its value the scanner extra; when several such items
                    // exist the last one wins.
                    if (poiGaming.getTypePoi() == 12 && contentPoi.getQrCode() != null) {
                        mpContentPoi = contentPoi;
                        poiQrCodeValue = contentPoi.getValue();
                    }
                    poiGamingContentInitList.add(contentPoi);
                } else if (contentPoi.getPurpose().equals("success")) {
                    poiGamingContentSuccessList.add(contentPoi);
                } else if (contentPoi.getPurpose().equals("error")) {
                    poiGamingContentErrorList.add(contentPoi);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The exit icon is the only view that registers this fragment as its click listener.
        if (v.getId() == R.id.exit) {
            exit();
        }
    }

    /**
     * exit view
     */
    private void exit() {
        // Same rule as the back key: direct return in direction mode, confirmation dialog
        // otherwise.
        if (isDirection) {
            getActivity().onBackPressed();
        } else showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
    }

    /**
     * init adapter
     *
     * @param contentPoiList
     */
    private void setMpContentPoiAdapter(List<MpContentPoi> contentPoiList) {
        // A null list leaves the screen untouched, while an empty list still updates the
        // background below.
        if (contentPoiList == null) return;
        if (!contentPoiList.isEmpty()) {
            // When content is replaced, the old adapter is detached and the scroll view returned
            // to the top so the new list starts at its first item.
            if (mpContentPoiAdapter != null) {
                recyclerContentPoi.setAdapter(null);
                scrollView.scrollTo(0, 0);
            }
            // A new adapter is built for each list; this fragment receives its media and quiz
            // callbacks, which is how playing media can be stopped and in-list answers scored
            // here.
            mpContentPoiAdapter = new MpContentPoiAdapter(getActivity(), hikeReference, contentPoiList, mpTypeDetails,
                    poiGaming.getTypePoi());
            mpContentPoiAdapter.setVideoPlayerInteraction(this);
            mpContentPoiAdapter.setResponseQuizInteraction(this);
            recyclerContentPoi.setAdapter(mpContentPoiAdapter);
            initRecyclePoi();
            // Brought to the front so the content covers the quiz area drawn beneath it.
            poiGamingContentContainer.setVisibility(View.VISIBLE);
            poiGamingContentContainer.bringToFront();
            recyclerContentPoi.smoothScrollToPosition(0);
            configInteractionPoiContent(contentPoiList.size());
            scrollView.setFocusableInTouchMode(true);
        }
        // Runs for empty lists too, where a size of 0 in direction mode selects the POI background
        // colour.
        configPoiLayoutBackground(isDirection, contentPoiList.size());
    }

    /**
     * background colour of the poi layout, depending on direction mode and content count
     */
    private void configPoiLayoutBackground(boolean isDirection, int dataListItemCount) {
        // Fewer than two items in direction mode use the themed background; for example one item
        // with isDirection true gives the theme colour, while two items or no direction mode give
        // white.
        if (dataListItemCount < 2 && isDirection) {
            poiGamingLayout.setBackgroundColor(getResources().getColor(R.color.sdk_poi_fragment_background_color));
            scrollView.setBackgroundColor(getResources().getColor(R.color.sdk_poi_fragment_background_color));
            poiGamingContentContainer.setBackgroundColor(getResources().getColor(R.color.sdk_poi_fragment_background_color));
        } else {
            poiGamingLayout.setBackgroundColor(Color.WHITE);
            scrollView.setBackgroundColor(Color.WHITE);
            poiGamingContentContainer.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * in direction mode, a touch on short content goes back
     */
    private void configInteractionPoiContent(final int dataItemNumber) {
        if (null != poiGamingContentContainer) {
            // In direction mode with fewer than two items, touching the content leaves the POI.
            // Returning false leaves the touch unconsumed, so child views still receive it.
            poiGamingContentContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (isDirection) {
                        if (dataItemNumber < 2) {
                            getActivity().onBackPressed();
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interaction interface; any other host fails fast
        // with a RuntimeException when attached.
        if (context instanceof OnGamingPoiFragmentInteractionListener) {
            mListener = (OnGamingPoiFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks after detaching do not reach the old activity.
        mListener = null;
    }

    /**
     * next poi alert
     *
     * @param success
     */
    public void showAlertNextPoi(boolean success, int points, List<MpContentPoi> poiGamingContentList) {
        // Media is stopped before the popup so audio or video does not play under it.
        stopAudioVido();
        // Points are added to the running total before it is printed; a failure passes 0, so the
        // total is shown unchanged.
        totalMarks += points;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.pop_up_next_poi, null);
        nextPoiText = dialogView.findViewById(R.id.next_poi_text);
        pointsTotalText = dialogView.findViewById(R.id.points_total);
        pointsTotalText.setText(getResources().getString(R.string.total_points) + " " + totalMarks);
        if (success) {
            // Only the unit word varies: 1 uses the singular string, any other count the plural
            // one.
            if (points == 1) {
                nextPoiText.setText(getResources().getString(R.string.success_next_poi_text) + " " + points + " " + getResources().getString(R.string.mark));
            } else {
                nextPoiText.setText(getResources().getString(R.string.success_next_poi_text) + " " + points + " " + getResources().getString(R.string.marks));
            }
            pointsTotalText.setTextColor(getResources().getColor(R.color.success_sdk_gaming_quizz_title_background_color));
        } else {
            nextPoiText.setText(R.string.failure_next_poi_text);
            pointsTotalText.setTextColor(getResources().getColor(R.color.failure_sdk_gaming_quizz_title_background_color));
        }
        dialogBuilder.setView(dialogView);
        // Not cancelable, so the player must use the button, which is the only way forward.
        dialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        Button nextPoiButton = dialogView.findViewById(R.id.next_poi_button);
        // With follow-up content, OK reveals it in the content list together with the validate
        // button, and leaving is deferred to that button; without content the button returns to
        // navigation at once.
        if (poiGamingContentList != null && !poiGamingContentList.isEmpty()) {
            nextPoiButton.setText(getResources().getString(R.string.ok));
            nextPoiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    setMpContentPoiAdapter(poiGamingContentList);
                    validateQuizzButtonContainer.setVisibility(View.VISIBLE);
                    accessToNextPoi(poiGamingContentList, points);
                }
            });

        } else {
            nextPoiButton.setText(getResources().getString(R.string.next_poi_button_text));
            nextPoiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    mListener.goBackPressedToNavigation(
                            GamingManger.getInstance().getCurrentmGamingLevel().getmTracePathPoints(),
                            GamingManger.getInstance().getCurrentmGamingLevel().getmPoiList(), points);
                }
            });
        }
        alertDialog.show();
    }

    /**
     * false response alert
     * @param failQuizzNumberAttemps
     * @param numberQuizzAttemps
     */
    public void showAlertFalseResponse(int failQuizzNumberAttemps, int numberQuizzAttemps) {
        stopAudioVido();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.pop_up_next_poi, null);
        nextPoiText = dialogView.findViewById(R.id.next_poi_text);
        pointsTotalText = dialogView.findViewById(R.id.points_total);
        pointsTotalText.setTextColor(Color.BLACK);
        // Remaining tries are the allowed total minus the tries used; with 3 allowed and 1 used, 2
        // is shown with the plural word, and with 2 used, 1 with the singular word.
        int numberToPrint = numberQuizzAttemps - failQuizzNumberAttemps;
        if (numberToPrint == 1) {
            nextPoiText.setText(getResources().getString(R.string.quizz_response_false_title) + ",");
            pointsTotalText.setText(getResources().getString(R.string.false_response_text) + numberToPrint + getResources().getString(R.string.attemp) + "!");
        } else {
            nextPoiText.setText(getResources().getString(R.string.quizz_response_false_title) + ",");
            pointsTotalText.setText(getResources().getString(R.string.false_response_text) + numberToPrint + getResources().getString(R.string.attemps) + "!");
        }
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        Button nextPoiButton = dialogView.findViewById(R.id.next_poi_button);
        // The button only closes the popup, leaving the player on the same challenge for another
        // try.
        nextPoiButton.setText(getResources().getString(R.string.false_response_button_text));
        nextPoiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * open a fragment
     *
     * @param fragment
     * @param addToBackStack
     */
    public void openFragment(Fragment fragment, boolean addToBackStack) {
        // The fragment replaces whatever sits in the frame_home container and is tagged with its
        // class name, which also names its back stack entry when one is added.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        String fragmentName = fragment.getClass().getName();
        try {
            getFragmentManager();
            fragmentTransaction.replace(R.id.frame_home, fragment, fragmentName);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentName);
            }
            fragmentTransaction.commit();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onVideoPlayerFullScreen(boolean isFullScreen) {
    }

    @Override
    public void onVideoPlayerStarted(boolean videoPlayed) {
        // Records whether the adapter reports video playback; the shown code does not read the
        // value.
        isVideoPlayed = videoPlayed;
    }

    @Override
    public void playVideo(VideoView videoView, View playVideoBtn) {
        // The adapter passes the video view and its play button when playback starts, so
        // stopAudioVido can pause it and reset the button later.
        this.mVideoView = videoView;
        this.mVideoButton = playVideoBtn;
    }

    @Override
    public void playAudio(MediaPlayer mediaPlayer, View playAudioVideoBtn) {
        // The last audio player and button reported by the adapter are kept; an earlier player is
        // no longer reachable from here.
        this.mMediaPlayer = mediaPlayer;
        this.mAudioButton = playAudioVideoBtn;
    }

    @Override
    public void showResponse(Boolean isCorrect) {
        // Only a wrong in-list answer is handled here, and it ends the POI as a failure with 0
        // points at once; right answers arrive through updateLevel instead.
        if (!isCorrect) {
            if (poiGaming.getIdNextPoiFail() != null) {
                GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiFail(),
                        0, difficulty);
            } else if (poiGaming.getIdNextPoiSuccess() != null) {
                GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(),
                        1, difficulty);
            }
            showAlertNextPoi(false, 0, poiGamingContentErrorList);
        }
    }

    @Override
    public void updateLevel(int attempts, int totalAttempts, Boolean isCorrect) {
        // The attempt counts come from the adapter, not from currentAttempt, but follow the same
        // rules: a right answer within the limit succeeds, a wrong one at the limit fails, and a
        // wrong one below it shows the retry popup.
        if (isCorrect) {
            if (attempts <= totalAttempts) {
                if (poiGaming.getIdNextPoiSuccess() != null) {
                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(),
                            1, difficulty);
                } else if (poiGaming.getIdNextPoiFail() != null) {
                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiFail(),
                            0, difficulty);
                }
                showAlertNextPoi(true, points, poiGamingContentSuccessList);
            }
        } else {
            if (attempts == totalAttempts) {
                if (poiGaming.getIdNextPoiFail() != null) {
                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiFail(),
                            0, difficulty);
                } else if (poiGaming.getIdNextPoiSuccess() != null) {
                    GamingManger.getInstance().updateGamingLevels(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(),
                            1, difficulty);
                }
                showAlertNextPoi(false, 0, poiGamingContentErrorList);
            }
            else if (attempts < totalAttempts) {
                showAlertFalseResponse( attempts,  totalAttempts);
            }
        }
    }


    /**
     * Interactions with the host activity
     */
    public interface OnGamingPoiFragmentInteractionListener {
        /**
         * Asks the host to read the given texts aloud; this fragment passes the POI title with
         * both flags true and no ripple view.
         */
        void onPoiFragmentAutomaticTitleReader(ArrayList<String> titleToRead, boolean isAutomatic, boolean isVoiceOver, ImageView cardViewRipple);

        /**
         * Receives the level's trace points and POI list from GamingManger and the points won at
         * this POI, which is 0 after a failure.
         */
        void goBackPressedToNavigation(ArrayList<MpGpxPoint> points, ArrayList<MpPoiList> poiList, int points1);

        /**
         * Receives a resolved colour int, not a resource id; the fragment sends the primary colour
         * when its view is created.
         */
        void setStatusBarColor(int color);

        void onPoiFragmentTextsPoiStopped();
    }
}
