/*
 * Drives the hike search screen. It loads languages, activity types and criteria from a
 * search-criteria request, restores the user's earlier choices, and turns the current selection
 * into a SearchCriteriaParams handed to the host activity. Views are wired in onCreateView, whose
 * init calls must run in their shown order because later steps read fields and views that earlier
 * ones set. Choices live in fields such as indexOfTypeSelected, difficultyIndex and
 * durationMin/durationMax, and are copied to and read back from
 * MpCriteriaSearchManager.getInstance(), which outlives the view. Language and activity picks are
 * made in a full-screen dialog backed by the inner SearchAdapter. Search, reset and criteria
 * requests go through the MpSearchPresenter created in onCreate, which reports back through the
 * MpSearchRemoteView methods here.
 */
package com.dallevex.MPMhikesPresentation.searchHike.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.BaseFragmentInteraction;
import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPSearchCriteriaManager;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPActivityType;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPCountry;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPLanguage;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPSearchCriteria;
import com.dallevex.MPMhikesPresentation.requests.sendSearch.model.SearchCriteriaParams;
import com.dallevex.MPMhikesPresentation.searchHike.adpater.MpAdapterSearchCriteria;
import com.dallevex.MPMhikesPresentation.searchHike.adpater.MpListCriterialItem;
import com.dallevex.MPMhikesPresentation.searchHike.adpater.MpSearchSpinnerAdapter;
import com.dallevex.MPMhikesPresentation.searchHike.callback.OnSearchDataInteraction;
import com.dallevex.MPMhikesPresentation.searchHike.manager.MPSearchManager;
import com.dallevex.MPMhikesPresentation.searchHike.manager.MpCriteriaSearchManager;
import com.dallevex.MPMhikesPresentation.searchHike.model.ItemSearch;
import com.dallevex.MPMhikesPresentation.searchHike.presenter.MpSearchPresenter;
import com.dallevex.MPMhikesPresentation.searchHike.view.MpSearchActionView;
import com.dallevex.MPMhikesPresentation.searchHike.view.MpSearchRemoteView;
import com.dallevex.MPMhikesPresentation.utils.CustomSeekBar;
import com.dallevex.MPMhikesPresentation.utils.NetworkAvailable;
import com.dallevex.MPMhikesPresentation.utils.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as the presenter's remote view, as the OnSearchDataInteraction listener registered with
 * MPSearchManager, and as the listener for the difficulty seek bar, the duration range bar and its
 * own clickable views. The hosting context must implement OnSearchHikeFragmentInteractionListener,
 * or onAttach throws.
 */
public class MpSearchHikeFragment extends Fragment implements MpSearchRemoteView,
        OnSearchDataInteraction, CustomSeekBar.SeekBarCallback,
        RangeSeekBar.OnRangeSeekBarChangeListener<Long>, View.OnClickListener {

    private static final String TAG = MpSearchHikeFragment.class.getSimpleName();

    private ImageView icClearText;
    View viewSearch;
    private ImageView difficultyLevelOn;
    private ImageView difficultyLevelTwo;
    private ImageView difficultyLevelThree;
    private ImageView difficultyLevelFour;
    private TextView currentDifficultyText;
    private RelativeLayout languageSpinner;
    private RelativeLayout seekBarRang;
    private RangeSeekBar<Long> rangeSeekBar;
    private TextView mpResetButton;
    private View backButton;
    private RelativeLayout criterialContainer;
    private RelativeLayout activitiesSpinner;
    private RelativeLayout criteriaSpinner;
    TextView criteriaTv;
    TextView ActivityTv;
    TextView languageTv;
    TextView languageTitle;
    private TextView textNoConnection;
    private TextView applyCriterialTv;
    private Dialog dialogList;
    private MpSearchSpinnerAdapter languageAdapter;
    private MpSearchSpinnerAdapter paysAdapter;
    private MpSearchSpinnerAdapter stationAdapter;
    private MpSearchSpinnerAdapter activitesAdapter;
    private DialogInterface alertdialogCriteria;
    private AlertDialog alertDialog;
    private ContentLoadingProgressBar progress;

    private EditText searchEdt;
    private RelativeLayout searchLayout;
    private RelativeLayout downSearchBar;
    private ListView listViewCriteria;
    private MpAdapterSearchCriteria mpAdapterSearchCriteria;
    private LinearLayout criterialButton;
    private TextView lengthListCriteria;
    private CustomSeekBar mpSeekBarDifficulty;
    private ImageView firstButtonCriteria;
    private ImageView secondButtonCriteria;
    private ImageView thirdButtonCriteria;
    private ImageView fourthButtonCriteria;
    /**
     * Languages in response order. It stays empty until onLanguageListLoaded first fills it, and
     * that emptiness is the test that lets only the first load build the rows.
     */
    private List<MPLanguage> languageList = new ArrayList<>();
    /**
     * Activity types with a blank placeholder at index 0, followed by the response entries, so
     * index i here lines up with index i in arrayListActivity.
     */
    private List<MPActivityType> ActivityList = new ArrayList<>();
    /**
     * Rows for the language dialog: the default all-languages label at 0, then one row per entry
     * of languageList. A language at position i in languageList therefore sits at i + 1 here.
     */
    private List<ItemSearch> arrayListLangue = new ArrayList<>();
    /**
     * Rows for the activity dialog: the default label at 0, then one row per activity sub type,
     * matching ActivityList position for position.
     */
    private List<ItemSearch> arrayListActivity = new ArrayList<>();
    private List<MPActivityType> mActivityTypes = new ArrayList<>();
    private List<String> _activityTypes = new ArrayList<>();
    private List<String> _difficulty = new ArrayList<>();
    private LinearLayout criteriaOnLine;
    private LinearLayout criteriaHorsLine;
    private LinearLayout iconPlusHorsLigne;
    private ImageView criterialButtonClose;
    /**
     * Adapter of the last list dialog opened. Its typeAdapter tells the loaders whether it holds
     * languages (0) or activities (1), so a late response can refresh it.
     */
    SearchAdapter mAdapter;
    /**
     * Difficulty seek bar position. It picks the label from difficultyList and is also the single
     * difficulty value sent in a search.
     */
    private int difficultyIndex = 0;
    private int durationIndex = 0;
    private int indexOfType = 0;
    /**
     * Position of the chosen activity in both arrayListActivity and ActivityList; 0 is the default
     * entry.
     */
    private int indexOfTypeSelected = 0;
    /**
     * Left edge in pixels of the difficulty thumb, used to place the difficulty label above it and
     * saved so the next view can restore it.
     */
    private int xValueProgressText = 0;
    /**
     * Selected duration range taken from the range bar; both ends are multiplied by 60 when the
     * search params are built.
     */
    private int durationMin = 0;
    private int durationMax = 8;
    private int indexOfLanguage = -1;
    private int indexOfPays = -1;
    private int indexOfStation = -1;
    private String[] difficultyList;
    private String[] durationList;
    private String entityId = "";
    private OnSearchHikeFragmentInteractionListener mListener;
    private MpSearchActionView mpSearchActionView;
    /**
     * Bounds of the duration range bar. RANGE_MAX is replaced by the durationMax integer resource
     * in onCreateView before the bar is built.
     */
    private long RANGE_MIN = 0;
    private long RANGE_MAX = 8;
    /**
     * Criteria shown in the criteria panel. Each entry's active flag is the user's selection, read
     * by getListSelected, onSaveSearchCriteria and checkIsCriterialChecked.
     */
    private List<MPCriteria> mpCriteriaList = new ArrayList<>();
    private List<MPCriteria> selectedCriterial = new ArrayList<>();
    /**
     * Ids of the active criteria as strings, the form sent in SearchCriteriaParams. It is rebuilt
     * from mpCriteriaList rather than edited row by row.
     */
    private List<String> selectedIntegerCriterial = new ArrayList<>();
    private boolean firstButtonCriteriaClicked = false;
    private boolean secondButtonCriteriaClicked = false;
    private boolean thirdButtonCriteriaClicked = false;
    private boolean fourthButtonCriteriaClicked = false;
    private String urlImageFirstButton = "";
    private String urlImageSecondButton = "";
    private String urlImageThirdButton = "";
    private String urlImageFourthButton = "";
    private String pays = "";
    private String region = "";
    private boolean isMapDisplayed = false;
    private boolean isListIcon = false;
    /**
     * Code looked up from languageList for the chosen language label; empty when the label matches
     * no language.
     */
    private String selectedCodeLanguage = "";
    private String selectedActivity = "";
    private String selectedLanguage = "";
    private String selectedCriteria = "";
    /**
     * Makes onCreateView start the criteria observer only once per fragment instance, even when
     * the view is recreated.
     */
    private boolean firstLaunch = true;
    private int mProgressColor;
    /**
     * Group references from the arguments, passed unchanged to the host with every search.
     */
    private ArrayList<String> listRef;
    private boolean executedOnce;
    private boolean resetFlag;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments arrive through newInstance instead.
     */
    public MpSearchHikeFragment() {
    }

    /**
     * Stores the four values in a Bundle under the keys onCreate reads back, so the arguments
     * survive recreation of the fragment.
     */
    public static MpSearchHikeFragment newInstance(String entityId, boolean isMapDisplayed, boolean isListIcon, ArrayList<String> groupHikeId) {
        MpSearchHikeFragment fragment = new MpSearchHikeFragment();
        Bundle args = new Bundle();
        args.putString("mpEntityId", entityId);
        args.putBoolean("mpIsMapDisplayed", isMapDisplayed);
        args.putBoolean("mpListIconIsShow", isListIcon);
        args.putStringArrayList("mpFilterByGroupHikeRef", groupHikeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, entityId keeps its empty default, so the request below is still sent
        // with an empty id. A Bundle missing the key gives null instead, and the request is
        // skipped.
        if (getArguments() != null) {
            entityId = getArguments().getString("mpEntityId");
            isMapDisplayed = getArguments().getBoolean("mpIsMapDisplayed");
            isListIcon = getArguments().getBoolean("mpListIconIsShow");
            listRef = getArguments().getStringArrayList("mpFilterByGroupHikeRef");
        }
        // The presenter receives this fragment as its remote view. The criteria request starts
        // before any view exists, which is why the response handlers check adapters for null
        // before refreshing them.
        mpSearchActionView = new MpSearchPresenter(MpSearchHikeFragment.this);
        if ((entityId != null) && (mpSearchActionView != null)) {
            mpSearchActionView.sendRequestSearchCriteria(this.entityId, getActivity());
        }
        // Called with the resources before any view is built. The restore code in
        // initSeekBarDifficulty and initRangeSeekBar later reads its values back from
        // MpCriteriaSearchManager.
        DataUtils.resetCriteriaManager(getResources());

        // Default labels for the three selectors, kept until a choice is made or restored.
        selectedActivity = getResources().getString(R.string.search_default_type_Activity_list);
        selectedLanguage = getResources().getString(R.string.search_default_type_language_list);
        selectedCriteria = getResources().getString(R.string.criterial_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        viewSearch = inflater.inflate(R.layout.fragment_mp_search_hike, container, false);
        icClearText = viewSearch.findViewById(R.id.ic_clear_text);
        searchEdt = viewSearch.findViewById(R.id.mp_searchView);
        // initSeekBarDifficulty overwrites this durationMax again from the manager. RANGE_MAX,
        // however, must be set here before initRangeSeekBar builds the bar.
        durationMax = getResources().getInteger(R.integer.durationMax);
        RANGE_MAX = getResources().getInteger(R.integer.durationMax);
        // Order matters here. initData loads difficultyList, which initSeekBarDifficulty indexes,
        // and initViewsSearch finds languageTv, ActivityTv and criteriaTv, which initSpinnerSearch
        // writes to.
        initData();
        initViewsSearch(viewSearch);
        initCriteriaList(mpCriteriaList, viewSearch);
        initSeekBarDifficulty(viewSearch);
        initRangeSeekBar(viewSearch);
        initSpinnerSearch(viewSearch);
        // Registers this fragment as the OnSearchDataInteraction listener before the observer is
        // asked for criteria, so results can reach it.
        MPSearchManager.getInstance().setOnSearchDataInteractionListener(this);
        if (firstLaunch) {
            // The host progress shown here is hidden again by the success, failure and timeout
            // handlers.
            showProgress();
            MPSearchManager.getInstance().getObserverSearchCriteria();
            firstLaunch = false;
        }
        onBackPressed(viewSearch);
        icClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdt.setText("");
            }
        });

        return viewSearch;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the criteria label from the active flags each time the screen returns, then
        // reports the screen view to the host.
        getListSelected();
        if (mListener != null) {
            mListener.sendTrackEventScreen("Screen", "Search");
        }
    }


    /************************************** initialise Views *****************************************/
    private void initViewsSearch(View root) {
        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With a hardware Enter key, only the key-down event searches, so one press does
                // not search twice. A soft keyboard's search action arrives with a null event and
                // searches too. Returning false keeps the default editor handling.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                        initiateSearchAction();
                    }
                }
                return false;
            }
        });

        searchLayout = root.findViewById(R.id.mp_search_layout);
        downSearchBar = root.findViewById(R.id.mp_down_search_bar);
        languageTitle = root.findViewById(R.id.mp_language_label);
        languageTv = root.findViewById(R.id.language_tv);
        ActivityTv = root.findViewById(R.id.activity_tv);
        criteriaTv = root.findViewById(R.id.criteria_tv);
        // Keeps the down search bar drawn above overlapping siblings, so its click reaches
        // initiateSearchAction through onClick.
        downSearchBar.bringToFront();
        downSearchBar.setOnClickListener(this);
    }

    private void initData() {
        // If the fragment is detached, both label arrays stay null.
        if (getActivity() != null) {
            difficultyList = getActivity().getResources().getStringArray(R.array.mp_search_difficulty_list);
            durationList = getActivity().getResources().getStringArray(R.array.mp_search_duration_list);
        }
    }


    private void initSpinnerSearch(View view) {
        languageTv.setText(selectedLanguage);
        ActivityTv.setText(selectedActivity);
        criteriaTv.setText(selectedCriteria);
        languageSpinner = view.findViewById(R.id.mp_language_spn);
        activitiesSpinner = view.findViewById(R.id.mp_activity_spn);
        criteriaSpinner = view.findViewById(R.id.mp_criteria_spn);
        // Each selector reacts on finger lift: it hides the keyboard, then opens the list dialog
        // with type 0 for languages or 1 for activities. Returning false lets the touch continue
        // to the view's own handling.
        languageSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.hideSoftKeyboard(searchEdt);
                    }
                    showDialogList(getActivity().getString(R.string.search_language_title_fragment), arrayListLangue, 0);

                }
                return false;
            }
        });
        activitiesSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.hideSoftKeyboard(searchEdt);
                    }
                    showDialogList(getActivity().getString(R.string.search_activity_title_fragment), arrayListActivity, 1);
                }
                return false;
            }
        });

        // The criteria selector opens the in-screen criteria panel rather than a dialog.
        criteriaSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.hideSoftKeyboard(searchEdt);
                    }
                    openCriteriaList();
                }
                return false;
            }
        });
    }

    private void onBackPressed(View view) {

        // The root view is made focusable and given focus so it receives key events. Back is
        // consumed only while the criteria panel is visible; otherwise it falls through to the
        // activity.
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // Back only closes the criteria panel when it is shown
                            if (criterialContainer != null && criterialContainer.getVisibility() == View.VISIBLE) {
                                closeCriteriaList();
                                getListSelected();
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    private void initCriteriaList(List<MPCriteria> criterialApiResponseList, View view) {

        // Sends reset, back and apply to onClick and binds the criteria list. The list passed in
        // is mpCriteriaList, so the toggles below change the flags that the save and search paths
        // read.
        mpResetButton = view.findViewById(R.id.mp_reset_button);
        mpResetButton.setOnClickListener(this);

        backButton = view.findViewById(R.id.mp_icon_back);
        backButton.setOnClickListener(this);

        criterialContainer = view.findViewById(R.id.mp_criterial_container);
        listViewCriteria = view.findViewById(R.id.mp_list_criteria);
        applyCriterialTv = view.findViewById(R.id.mp_apply_criterial_btn);
        applyCriterialTv.setOnClickListener(this);

        adaptListCriteria(criterialApiResponseList);
        listViewCriteria.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping a row flips its active flag on the adapter item and on the same position
                // of the backing list, then redraws that row with the new state. No other row is
                // touched, so several criteria can be active at once.
                MPCriteria criterial = (MPCriteria) parent.getItemAtPosition(position);

                if (criterial.isActive()) {
                    ((MpListCriterialItem) view).display(criterial, false);
                    criterial.setActive(false);
                    criterialApiResponseList.get(position).setActive(false);
                } else {
                    ((MpListCriterialItem) view).display(criterial, true);
                    criterial.setActive(true);
                    criterialApiResponseList.get(position).setActive(true);
                }
            }
        });
    }

    private void adaptListCriteria(List<MPCriteria> criteriaList) {
        // Builds a new adapter over the given list on each call, in multiple choice mode so
        // several rows can be checked.
        mpAdapterSearchCriteria = new MpAdapterSearchCriteria(getActivity(), criteriaList, getActivity());
        listViewCriteria.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewCriteria.setAdapter(mpAdapterSearchCriteria);
    }

    private void initSeekBarDifficulty(View view) {

        // Restores the thumb edge, difficulty level and duration range that onSaveSearchCriteria
        // stored, then draws the label and colours the bar for that level.
        this.xValueProgressText = MpCriteriaSearchManager.getInstance().getxValueProgressText();
        this.difficultyIndex = MpCriteriaSearchManager.getInstance().getDifficultyIndex();
        this.durationIndex = MpCriteriaSearchManager.getInstance().getDurationIndex();
        this.durationMax = MpCriteriaSearchManager.getInstance().getDurationMax();
        this.durationMin = MpCriteriaSearchManager.getInstance().getDurationMin();

        difficultyLevelOn = view.findViewById(R.id.mp_difficulty_level_on);
        difficultyLevelTwo = view.findViewById(R.id.mp_difficulty_level_two);
        difficultyLevelThree = view.findViewById(R.id.mp_difficulty_level_three);
        difficultyLevelFour = view.findViewById(R.id.mp_difficulty_level_four);
        currentDifficultyText = view.findViewById(R.id.mp_current_difficulty_text_view);
        mpSeekBarDifficulty = view.findViewById(R.id.mp_seek_bar_difficulty);

        // The label sits above the bar, and its left margin depends on the level. Level 0 keeps it
        // flush left, levels 1 to 3 shift it 40 px left of the thumb edge, and level 4 uses the
        // edge itself. For a saved edge of 300 and level 2, the margin is 260.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ABOVE, mpSeekBarDifficulty.getId());
        layoutParams.setMargins(xValueProgressText, 0, 0, 0);
        if (difficultyIndex == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
            currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull_first));
        } else if (difficultyIndex == 1) {
            layoutParams.setMargins(xValueProgressText - 40, 0, 0, 0);
            currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
        } else if (difficultyIndex == 2) {
            layoutParams.setMargins(xValueProgressText - 40, 0, 0, 0);
            currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
        } else if (difficultyIndex == 3) {
            layoutParams.setMargins(xValueProgressText - 40, 0, 0, 0);
            currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
        } else if (difficultyIndex == 4) {
            layoutParams.setMargins(xValueProgressText, 0, 0, 0);
            currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
        }
        // The tint must come after the background is set above, because each branch replaces the
        // drawable.
        currentDifficultyText.getBackground().setColorFilter(getResources().getColor(R.color.color_filter_dificulty_seek_bar), PorterDuff.Mode.SRC_ATOP);
        currentDifficultyText.setVisibility(View.VISIBLE);
        currentDifficultyText.setLayoutParams(layoutParams);
        currentDifficultyText.setTextColor(Color.WHITE);
        // Spaces pad the text inside its bubble. difficultyIndex must be a valid index into
        // difficultyList.
        currentDifficultyText.setText(" " + difficultyList[difficultyIndex] + " ");
        setValueDifficulty(difficultyIndex);
        mpSeekBarDifficulty.setProgress(difficultyIndex);
        mpSeekBarDifficulty.addSeekBarCallback(this);
    }

    private void initRangeSeekBar(View view) {

        // Builds the range bar over RANGE_MIN to RANGE_MAX, selects the full range, then narrows
        // it to the range stored in MpCriteriaSearchManager.
        seekBarRang = view.findViewById(R.id.mp_search_seekBar_rang);
        if (getActivity() != null) {
            // Setup the new range seek bar
            rangeSeekBar = new RangeSeekBar<Long>(getActivity());
            // Set the range
            rangeSeekBar.setRangeValues(RANGE_MIN, RANGE_MAX);
            rangeSeekBar.setSelectedMinValue(RANGE_MIN);
            rangeSeekBar.setSelectedMaxValue(RANGE_MAX);
            rangeSeekBar.setOnRangeSeekBarChangeListener(this);
            // Add to layout
            seekBarRang.addView(rangeSeekBar);
        }
        // These calls only move the thumbs; durationMin and durationMax were already set from the
        // same manager in initSeekBarDifficulty.
        rangeSeekBar.setSelectedMinValue(Long.valueOf(MpCriteriaSearchManager.getInstance().getDurationMin()));
        rangeSeekBar.setSelectedMaxValue(Long.valueOf(MpCriteriaSearchManager.getInstance().getDurationMax()));


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener interface; any other context stops attachment with
        // a RuntimeException.
        if (context instanceof OnSearchHikeFragmentInteractionListener) {
            mListener = (OnSearchHikeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. Every listener call in this class checks for null first, so later
        // callbacks simply skip it.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter's request listener when the view goes away, then asks the host to
        // hide any progress still shown.
        if (mpSearchActionView != null) {
            mpSearchActionView.removeRequestListener();
        }
        hideProgress();
    }

    @Override
    public void onSuccessSearchRequest(MPSearchCriteria response) {
        hideProgress();

        // Each list is forwarded only when present and non-empty. The whole response is then saved
        // to MPSearchCriteriaManager, whatever was forwarded. A null response does nothing beyond
        // hiding progress.
        if (response != null) {
            if (response.getLanguages() != null && response.getLanguages().size() != 0) {
                onLanguageListLoaded(response.getLanguages());
            }
            if (response.getCriteria() != null && response.getCriteria().size() != 0) {
                onCriteriaListLoaded(response.getCriteria());
            }
            if (response.getActivityTypes() != null && response.getActivityTypes().size() != 0) {
                onActivitiesListLoaded(response.getActivityTypes());
            }
            if (response.getCountries() != null && response.getCountries().size() != 0) {
                onCountryListLoaded(response.getCountries());
            }


            MPSearchCriteriaManager.getInstance().saveSearchCriteria(response);
        }
    }


    @Override
    public void onFailureSearchRequest() {
        // Failure and timeout only log and hide progress; the lists keep whatever they already
        // held.
        Log.e(TAG, " onFailureSearchRequest ===> ");
        hideProgress();
    }

    @Override
    public void onTimeOutRequest() {
        Log.e(TAG, " onTimeOutRequest ===> ");
        hideProgress();
    }

    /**
     * Copies the current on-screen selection into the shared manager so a later view can restore
     * it. The selected lists are rebuilt from the active criteria.
     */
    @Override
    public void onSaveSearchCriteria() {
        // Null values are skipped, so the manager keeps its earlier pays and region.
        if (pays != null) {
            MpCriteriaSearchManager.getInstance().setPays(pays);
        }

        if (region != null) {
            MpCriteriaSearchManager.getInstance().setRegion(region);
        }

        // The whole list is stored together with its active flags, so the next criteria load can
        // start from it.
        MpCriteriaSearchManager.getInstance().setCriterialApiResponseList(mpCriteriaList);
        selectedCriterial.clear();
        selectedIntegerCriterial.clear();
        for (MPCriteria criterial : mpCriteriaList) {
            if (criterial.isActive()) {
                selectedCriterial.add(criterial);
                selectedIntegerCriterial.add("" + criterial.getCriteriaId());
            }
        }
        MpCriteriaSearchManager.getInstance().setxValueProgressText(xValueProgressText);
        MpCriteriaSearchManager.getInstance().setDifficultyIndex(difficultyIndex);
        MpCriteriaSearchManager.getInstance().setDurationIndex(durationIndex);
        MpCriteriaSearchManager.getInstance().setFilterWord(searchEdt.getText().toString());
        MpCriteriaSearchManager.getInstance().setDurationMax(durationMax);
        MpCriteriaSearchManager.getInstance().setDurationMin(durationMin);
        // The activity and language are saved as their shown labels. onActivitiesListLoaded and
        // onLanguageListLoaded later match these labels against sub types and descriptions to
        // reselect the rows.
        MpCriteriaSearchManager.getInstance().setTypeIndex(ActivityTv.getText().toString());
        MpCriteriaSearchManager.getInstance().setTypeIndexSelected(indexOfTypeSelected);
        MpCriteriaSearchManager.getInstance().setLanguage(languageTv.getText().toString());
        MpCriteriaSearchManager.getInstance().setIndexOfPays(indexOfPays);
        MpCriteriaSearchManager.getInstance().setIndexOfStation(indexOfStation);
    }


    @Override
    public void displayListMapFragment(boolean isMapDisplayed) {
        SearchCriteriaParams searchCriteriaParams = new SearchCriteriaParams();
        // entityId is set only when non-empty; the keyword is sent as typed, even if empty.
        if (entityId != null && !entityId.equalsIgnoreCase("")) {
            searchCriteriaParams.setEntityId(entityId);
        }
        if (searchEdt != null) {
            searchCriteriaParams.setSearchKeywords(searchEdt.getText().toString());
        }
        // The code of the chosen language; "" for the default "all languages" label.
        searchCriteriaParams.setLanguageCode(getLanguageIndex(selectedLanguage));
        // pays and region are sent as empty strings when they equal the default region label,
        // ignoring case; otherwise they are sent unchanged.
        if (pays != null && !pays.equalsIgnoreCase(getActivity().getResources().getString(R.string.search_default_type_region_list))) {
            searchCriteriaParams.setCountry(pays);
        } else {
            searchCriteriaParams.setCountry("");
        }

        if (region != null && !region.equalsIgnoreCase(getActivity().getResources()
                .getString(R.string.search_default_type_region_list))) {
            searchCriteriaParams.setAdministrativeArea(region);
        } else {
            searchCriteriaParams.setAdministrativeArea("");
        }

        // The two lists are cleared and refilled, so each search carries exactly one activity type
        // and one difficulty. When ActivityList is empty, the activity type id is 0.
        _activityTypes.clear();
        _difficulty.clear();
        _activityTypes.add(String.valueOf(getActivityMainTypeId(indexOfTypeSelected)));
        _difficulty.add(String.valueOf(difficultyIndex));

        searchCriteriaParams.setActivityType(_activityTypes);
        searchCriteriaParams.setDifficulty(_difficulty);
        // Durations are multiplied by 60, so a range of 2 to 5 is sent as 120 to 300.
        searchCriteriaParams.setMinDuration(durationMin * 60);
        searchCriteriaParams.setMaxDuration(durationMax * 60);
        // An empty selection sends null criteria rather than an empty list.
        if ((selectedIntegerCriterial != null) && (selectedIntegerCriterial.size() != 0)) {
            searchCriteriaParams.setCriteria(selectedIntegerCriterial);
        } else {
            searchCriteriaParams.setCriteria(null);
        }
        if (mListener != null) {
            // The third argument is false in this call, and listRef is passed as the group filter.
            mListener.displayListMap(isMapDisplayed, searchCriteriaParams, false, listRef);
        }
    }

    @Override
    public void resetAllSearchSettings() {
        // Returns every choice in the fields, the manager and the views to its default. The
        // selection rows keep their entries with only entry 0 selected, and the criteria entries
        // stay but are all made inactive.
        if (mListener != null) {
            mListener.hideSoftKeyboard(searchEdt);
        }
        this.indexOfStation = -1;
        indexOfLanguage = 0;
        indexOfPays = -1;
        difficultyIndex = 0;
        durationIndex = 0;
        indexOfTypeSelected = 0;
        for(MPCriteria criteria :mpCriteriaList){
            criteria.setActive(false);
            initCriteriaList(mpCriteriaList,viewSearch);
        }

        // The cleared flags and default labels go to the manager, so a later view restores the
        // reset state.
        MpCriteriaSearchManager.getInstance().setCriterialApiResponseList(mpCriteriaList);
        MpCriteriaSearchManager.getInstance().setIndexOfStation(-1);
        MpCriteriaSearchManager.getInstance().setIndexOfPays(-1);
        MpCriteriaSearchManager.getInstance().setLanguage(getActivity().getResources().getString(R.string.search_default_type_language_list));
        MpCriteriaSearchManager.getInstance().setTypeIndex(getActivity().getResources().getString(R.string.search_default_type_Activity_list));
        languageTv.setText(getActivity().getResources().getString(R.string.search_default_type_language_list));
        ActivityTv.setText(getActivity().getResources().getString(R.string.search_default_type_Activity_list));
        criteriaTv.setText(getActivity().getResources().getString(R.string.criterial_title));
        selectedActivity = getActivity().getResources().getString(R.string.search_default_type_Activity_list);
        selectedLanguage = getActivity().getResources().getString(R.string.search_default_type_language_list);
        selectedCriteria = getActivity().getResources().getString(R.string.criterial_title);
        for (ItemSearch item : arrayListActivity) {
            item.setSelected(false);
        }
        for (ItemSearch item : arrayListLangue) {
            item.setSelected(false);
        }
        // Entry 0 of each dialog list is the default label, so selecting it matches the labels set
        // above.
        if (arrayListActivity.size() > 0) {
            arrayListActivity.get(0).setSelected(true);
        }
        if (arrayListLangue.size() > 0) {
            arrayListLangue.get(0).setSelected(true);
        }
        searchEdt.setText("");

        mpSeekBarDifficulty.setProgress(0);
        currentDifficultyText.setText(" " + difficultyList[0] + " ");

        // Once the bar is moved to 0, the progress layer takes the separator colour. The label is
        // then rebuilt with the flush-left first-position bubble, as initSeekBarDifficulty does
        // for level 0.
        setProgressColor(getResources().getColor(R.color.line_settings_separator_color));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ABOVE, mpSeekBarDifficulty.getId());
        layoutParams.setMargins(0, 0, 0, 0);
        currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull_first));
        currentDifficultyText.getBackground().setColorFilter(getResources().getColor(R.color.color_filter_dificulty_seek_bar), PorterDuff.Mode.SRC_ATOP);
        currentDifficultyText.setVisibility(View.VISIBLE);
        currentDifficultyText.setLayoutParams(layoutParams);
        currentDifficultyText.setTextColor(Color.WHITE);
        currentDifficultyText.setText(" " + difficultyList[difficultyIndex] + " ");
        // The manager is reset before the range is read back below, so the range bar takes the
        // values set by this reset.
        DataUtils.resetCriteriaManager(getResources());


        rangeSeekBar.setSelectedMinValue(Long.valueOf(MpCriteriaSearchManager.getInstance().getDurationMin()));
        rangeSeekBar.setSelectedMaxValue(Long.valueOf(MpCriteriaSearchManager.getInstance().getDurationMax()));
        // Calling the listener directly makes durationMin and durationMax match the thumbs just
        // set.
        onRangeSeekBarValuesChanged(rangeSeekBar, Long.valueOf(MpCriteriaSearchManager.getInstance().getDurationMin()), Long.valueOf(MpCriteriaSearchManager.getInstance().getDurationMax()));
        selectedIntegerCriterial.clear();
        selectedCriterial.clear();
        if (searchEdt != null) {
            searchEdt.setFocusableInTouchMode(true);
        }

    }

    @Override
    public void hideProgress() {
        // The host owns the progress display; both methods do nothing while detached.
        if (mListener != null) {
            mListener.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        if (mListener != null) {
            mListener.showProgress();
        }
    }

    @Override
    public void onLanguageListLoaded(List<MPLanguage> languageList) {
        hideProgress();
        // Language rows are built only on the first non-empty load, detected by languageList being
        // empty, so later responses do not add duplicates.
        if (languageList != null && languageList.size() != 0) {
            if (this.languageList.size() < 1) {
                // The default row starts selected when the stored language is empty or is the
                // default label itself. Otherwise the row whose description matches the stored
                // label, ignoring case, is selected.
                if (MpCriteriaSearchManager.getInstance().getLanguage() != null && (MpCriteriaSearchManager.getInstance().getLanguage().equalsIgnoreCase("") ||
                        MpCriteriaSearchManager.getInstance().getLanguage().equalsIgnoreCase(getActivity().getResources().getString(R.string.search_default_type_language_list))) && getActivity() != null) {
                    arrayListLangue.add(new ItemSearch(getActivity().getResources().getString(R.string.search_default_type_language_list), true, 0));
                } else {
                    arrayListLangue.add(new ItemSearch(getActivity().getResources().getString(R.string.search_default_type_language_list), false, 0));
                }
                for (int i = 0; i < languageList.size(); i++) {
                    this.languageList.add(languageList.get(i));

                    if (languageList.get(i).getDescription().equalsIgnoreCase(MpCriteriaSearchManager.getInstance().getLanguage())) {
                        arrayListLangue.add(new ItemSearch(languageList.get(i).getDescription(), true, 0));
                    } else {
                        arrayListLangue.add(new ItemSearch(languageList.get(i).getDescription(), false, 0));
                    }
                }
                // The selector shows the stored label, or the default label when nothing was
                // stored. selectedCodeLanguage is then looked up from the stored label and is
                // empty for the default.
                if (MpCriteriaSearchManager.getInstance().getLanguage().equalsIgnoreCase("")) {
                    languageTv.setText(getActivity().getResources().getString(R.string.search_default_type_language_list));
                } else {
                    languageTv.setText(MpCriteriaSearchManager.getInstance().getLanguage());
                }
                selectedCodeLanguage = getLanguageIndex(MpCriteriaSearchManager.getInstance().getLanguage());
                // If the last dialog adapter was built for languages, it gets the new rows. That
                // also hides its spinner and dismisses the retry alert.
                if (mAdapter != null && mAdapter.typeAdapter == 0) {
                    mAdapter.updateList(arrayListLangue);
                }
            }
        }
        Log.e(TAG, " onLanguageListLoaded ===> " + languageList.size());

    }


    /**
     * Returns the code of the first language whose description equals the title, ignoring case, or
     * an empty string when none matches; that includes the default label and a null title. Given
     * descriptions Alpha and Beta with codes a and b, the title beta gives b.
     */
    private String getLanguageIndex(String searchTitle) {
        int index = languageList.size();
        String languageCode = "";
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getDescription().equalsIgnoreCase(searchTitle)) {
                languageCode = languageList.get(i).getCode();
                break;
            }
        }
        return languageCode;
    }

    /**
     * Returns the position of the first ActivityList entry whose sub type matches the label.
     * Because ActivityList has a placeholder at 0, the result is also the row in
     * arrayListActivity. No match returns 0, the default row.
     */
    private int getActivityIndex(String selectedActivity) {
        int index = arrayListActivity.size();

        int position = 0;
        for (int i = 0; i < ActivityList.size(); i++) {
            if (ActivityList.get(i).getSubType().equalsIgnoreCase(selectedActivity)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Takes the sub type at the given position and returns the main type id of the first entry
     * with that sub type, so duplicate sub types all map to the earliest entry's id. An empty
     * ActivityList returns 0 without reading the position.
     */
    private int getActivityMainTypeId(int index) {
        int mainTypeId = 0;
        for (int i = 0; i < ActivityList.size(); i++) {
            String indexCode = ActivityList.get(index).getSubType();
            if (ActivityList.get(i).getSubType().equalsIgnoreCase(indexCode)) {
                mainTypeId = ActivityList.get(i).getMainTypeId();
                break;
            }
        }
        return mainTypeId;
    }

    /**
     * Returns the row in arrayListLangue for a language label: the match position in languageList
     * plus 1 for the default row. With languages Alpha and Beta, Beta gives 2, while an unknown
     * label or the default label gives 0.
     */
    private int getLanguageIndice(String searchTitle) {
        int index = arrayListActivity.size();

        int position = 0;
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getDescription().equalsIgnoreCase(searchTitle)) {
                position = i + 1;
                break;
            }
        }
        return position;
    }

    private void showDialogList(String title, final List<ItemSearch> itemSearches, int typeAdapter) {
        // Opens a full-screen translucent dialog listing the rows and applies the pick to the
        // language (type 0) or activity (type 1) on Done or Back. It reads and writes the shared
        // row lists directly.
        executedOnce = false;
        if (getActivity() != null) {
            dialogList = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        }
        // Each title has its first letter upper-cased in place, so titles must be non-empty. Every
        // row is then unselected, so only the row chosen below starts checked.
        for (int i = 0; i < itemSearches.size(); i++) {
            String title_search = itemSearches.get(i).getTitleSearch().substring(0, 1).toUpperCase() + itemSearches.get(i).getTitleSearch().substring(1);
            itemSearches.get(i).setTitleSearch(title_search);
            itemSearches.get(i).setSelected(false);
        }
        // Languages reselect from the label now shown, activities from indexOfTypeSelected. Thanks
        // to the default row at 0, both are positions in the dialog list itself.
        if (itemSearches.size() > 0) {
            if (typeAdapter == 0) {
                int index = getLanguageIndice((String) languageTv.getText());
                itemSearches.get(index).setSelected(true);
            } else {
                int index = indexOfTypeSelected;
                itemSearches.get(index).setSelected(true);
            }
        }
        // A fresh adapter is built for each dialog and kept in mAdapter, so the loaders can
        // refresh it if data arrives while the dialog is open.
        mAdapter = new SearchAdapter(itemSearches, typeAdapter);
        if (dialogList != null) {
            dialogList.setContentView(R.layout.dialog_search_list);
        }

        TextView titleSearch = dialogList.findViewById(R.id.dialog_title);

        titleSearch.setText(title);
        titleSearch.setSelected(true);

        ImageView doneImg = dialogList.findViewById(R.id.dialog_button_ok);
        doneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogList.dismiss();
                // Done applies the adapter's picked row. If nothing is picked but rows exist, row
                // 0 is picked and applied; with no rows, the selection becomes null and the
                // selector shows its default label.
                switch (typeAdapter) {
                    case 0:
                        if (mAdapter != null && mAdapter.getSelectedItem() != null && mAdapter.getSelectedItem().getTitleSearch() != null) {
                            selectedLanguage = mAdapter.getSelectedItem().getTitleSearch();
                            languageTv.setText(selectedLanguage);
                            selectedCodeLanguage = getLanguageIndex(selectedLanguage);
                        } else if (mAdapter != null && mAdapter.itemSearches != null && mAdapter.itemSearches.size() > 0) {
                            itemSearches.get(0).setSelected(true);
                            mAdapter.setSelectedItem(itemSearches.get(0));
                            selectedLanguage = mAdapter.getSelectedItem().getTitleSearch();
                            languageTv.setText(selectedLanguage);
                            selectedCodeLanguage = getLanguageIndex(selectedLanguage);
                        } else {
                            selectedLanguage = null;
                            languageTv.setText(getResources().getString(R.string.search_default_type_language_list));
                        }
                        break;
                    case 1:
                        if (mAdapter != null && mAdapter.getSelectedItem() != null && mAdapter.getSelectedItem().getTitleSearch() != null) {
                            selectedActivity = mAdapter.getSelectedItem().getTitleSearch();
                            ActivityTv.setText(selectedActivity);
                            indexOfTypeSelected = itemSearches.indexOf(mAdapter.getSelectedItem());
                        } else if (mAdapter.itemSearches != null && mAdapter.itemSearches.size() > 0) {
                            itemSearches.get(0).setSelected(true);
                            mAdapter.setSelectedItem(itemSearches.get(0));
                            selectedActivity = mAdapter.getSelectedItem().getTitleSearch();
                            ActivityTv.setText(selectedActivity);
                            indexOfTypeSelected = itemSearches.indexOf(mAdapter.getSelectedItem());
                        } else {
                            selectedActivity = null;
                            ActivityTv.setText(getResources().getString(R.string.search_default_type_Activity_list));
                        }
                        break;
                }
                if (searchEdt != null) {
                    searchEdt.setFocusableInTouchMode(true);
                }

            }
        });

        // Back applies a changed pick and keeps the dialog open, while a Back with no change
        // dismisses it. Returning true consumes every key the dialog receives.
        dialogList.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    switch (typeAdapter) {
                        case 0:
                            if (itemSearches.indexOf(mAdapter.getSelectedItem()) != getLanguageIndice((String) languageTv.getText()) &&
                                    mAdapter.itemSearches.size() >= 1) {
                                selectedLanguage = mAdapter.getSelectedItem().getTitleSearch();
                                languageTv.setText(selectedLanguage);
                                selectedCodeLanguage = getLanguageIndex(selectedLanguage);
                            } else {
                                dialogList.dismiss();
                            }
                            break;
                        case 1:
                            if (indexOfTypeSelected != itemSearches.indexOf(mAdapter.getSelectedItem()) &&
                                    mAdapter.itemSearches.size() >= 1) {
                                indexOfTypeSelected = itemSearches.indexOf(mAdapter.getSelectedItem());
                                selectedActivity = mAdapter.getSelectedItem().getTitleSearch();
                                ActivityTv.setText(selectedActivity);
                                ActivityTv.setSelected(true);
                            } else {
                                dialogList.dismiss();
                            }
                            break;
                    }
                }
                return true;
            }
        });

        RecyclerView mRecyclerView = (RecyclerView) dialogList.findViewById(R.id.recycler_view);
        // The dialog's own spinner is kept in progress, so showAlert's retry can show it and
        // updateList can hide it.
        progress = dialogList.findViewById(R.id.dialog_prog);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        dialogList.show();
        // With no rows yet, an alert appears. It offers Try again when the network is up and only
        // Cancel when it is down; both use the same message.
        if (itemSearches.size() < 1) {
            if (NetworkAvailable.getInstance().isNetworkAvailable(getActivity())) {
                showAlert(R.string.attention, R.string.login_check_internet_connexion, true);

            } else {
                showAlert(R.string.attention, R.string.login_check_internet_connexion, false);
            }
        }
        setStatusBarColorIfPossible(getResources().getColor(R.color.statusBarColor), dialogList);
    }

    public void setStatusBarColorIfPossible(int statusBarColor, Dialog dialog) {
        // The colour is applied only from Lollipop on, where the window can draw the system bar
        // background; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(statusBarColor);
        }
    }

    public void showAlert(int title, int message, boolean isConnected) {
        // Builds a non-cancelable alert. Cancel closes it and the list dialog; Try again, added
        // only when isConnected, shows the dialog spinner and resends the criteria request. The
        // dialog is kept in alertdialogCriteria so SearchAdapter.updateList can dismiss it when
        // rows arrive.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(title))
                .setMessage(getActivity().getResources().getString(message))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.mp_download_cancel_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        alertdialogCriteria = dialog;
                        dialog.dismiss();
                        if (dialogList != null) {
                            dialogList.dismiss();
                        }
                    }
                });
        if (isConnected) {
            builder.setPositiveButton(getString(R.string.mp_try_again), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    alertdialogCriteria = dialog;
                    if (progress != null) {
                        progress.show();
                    }
                    if (entityId != null && mpSearchActionView != null) {
                        mpSearchActionView.sendRequestSearchCriteria(entityId, getActivity());
                    }

                }
            });
        }
        builder.show();
    }

    @Override
    public void onActivitiesListLoaded(List<MPActivityType> ActivityTypes) {
        // Activities follow the same first-load rule as languages: rows are built only while
        // ActivityList is empty.
        hideProgress();
        mActivityTypes = ActivityTypes;
        if (ActivityTypes != null && ActivityTypes.size() != 0) {
            if (ActivityList.size() < 1) {
                if (MpCriteriaSearchManager.getInstance().getTypeIndex() != null && (MpCriteriaSearchManager.getInstance().getTypeIndex().equalsIgnoreCase("") ||
                        MpCriteriaSearchManager.getInstance().getTypeIndex().equalsIgnoreCase(getActivity().getResources().getString(R.string.search_default_type_Activity_list))) && getActivity() != null) {
                    arrayListActivity.add(new ItemSearch(getActivity().getResources().getString(R.string.search_default_type_Activity_list), true, 0));
                } else {
                    arrayListActivity.add(new ItemSearch(getActivity().getResources().getString(R.string.search_default_type_Activity_list), false, 0));
                }
                // The placeholder at 0 keeps ActivityList aligned with arrayListActivity, whose
                // row 0 is the default label.
                ActivityList.add(new MPActivityType("", "", "", "", "", "", 0));
                for (int i = 0; i < ActivityTypes.size(); i++) {
                    ActivityList.add(ActivityTypes.get(i));
                    if (ActivityTypes.get(i).getSubType().equalsIgnoreCase(MpCriteriaSearchManager.getInstance().getTypeIndex())) {
                        arrayListActivity.add(new ItemSearch(ActivityTypes.get(i).getSubType(), true, 0));
                    } else {
                        arrayListActivity.add(new ItemSearch(ActivityTypes.get(i).getSubType(), false, 0));
                    }
                }
                if (MpCriteriaSearchManager.getInstance().getTypeIndex().equalsIgnoreCase("")) {
                    ActivityTv.setText(getActivity().getResources().getString(R.string.search_default_type_Activity_list));
                } else {
                    ActivityTv.setText(MpCriteriaSearchManager.getInstance().getTypeIndex());
                }
                // Restores the selected position from the stored label; an unmatched or default
                // label yields 0.
                indexOfTypeSelected = getActivityIndex(MpCriteriaSearchManager.getInstance().getTypeIndex());
                if (mAdapter != null && mAdapter.typeAdapter == 1) {
                    mAdapter.updateList(arrayListActivity);
                }

            }
        }

        Log.e(TAG, " onActivitiesListLoaded ===> " + ActivityTypes.size());
    }

    /**
     * Clears the active flag on every entry in place and returns the same list, so any holder of
     * that list sees the change.
     */
    private List<MPCriteria> NormalizeCriteria(List<MPCriteria> criteriaList) {
        for (MPCriteria mpCriteria :criteriaList) {
            mpCriteria.setActive(false);
        }

        return criteriaList;
    }

    @Override
    public void onCriteriaListLoaded(List<MPCriteria> criterialApiResponseList) {
        hideProgress();
        Log.e(TAG, " onCriteriaListLoaded ===> " + criterialApiResponseList.size());
        // When the manager holds a list from an earlier save, mpCriteriaList takes those stored
        // entries with every flag cleared, while the adapter is refilled from the fresh response.
        // Otherwise both take the response. An empty response with nothing stored leaves
        // everything unchanged.
        if (MpCriteriaSearchManager.getInstance().getCriterialApiResponseList() != null && MpCriteriaSearchManager.getInstance().getCriterialApiResponseList().size() != 0) {
            mpCriteriaList.clear();
            mpCriteriaList.addAll(NormalizeCriteria(MpCriteriaSearchManager.getInstance().getCriterialApiResponseList()));
            if (mpAdapterSearchCriteria != null) {
                mpAdapterSearchCriteria.clear();
                mpAdapterSearchCriteria.addAll(criterialApiResponseList);
                mpAdapterSearchCriteria.notifyDataSetChanged();
            }
        } else {
            if (criterialApiResponseList != null && criterialApiResponseList.size() != 0) {
                mpCriteriaList.clear();
                mpCriteriaList.addAll(criterialApiResponseList);
                if (mpAdapterSearchCriteria != null) {
                    mpAdapterSearchCriteria.clear();
                    mpAdapterSearchCriteria.addAll(criterialApiResponseList);
                    mpAdapterSearchCriteria.notifyDataSetChanged();
                }
            }
        }
    }

    private void visibilityCriteriaButtons(boolean onLine) {
        if (!onLine) {
            criteriaHorsLine.setVisibility(View.GONE);
            criteriaOnLine.setVisibility(View.VISIBLE);
            configButtons();
        } else {
            criteriaOnLine.setVisibility(View.GONE);
            criteriaHorsLine.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCountryListLoaded(List<MPCountry> countryList) {
        // Only hides progress and logs the count.
        hideProgress();
        if (countryList != null && countryList.size() != 0) {
            Log.e(TAG, " onCountryListLoaded ===> " + countryList.size());
        }
    }



    private void getRegionListFromPays(String pays, String initialValue, List<MPCountry> countryList) {
        List<String> regionList = new ArrayList<>();
        regionList.add(initialValue);
        if (countryList != null && countryList.size() != 0) {
            for (MPCountry country : countryList) {
                if (country.getCountryName() != null && !country.getCountryName().equalsIgnoreCase("")) {
                    if (country.getCountryName().equalsIgnoreCase(pays)) {
                        regionList.addAll(country.getAdministrativeArea());
                    }
                }
            }
        }
    }

    @Override
    public void onRegionListLoaded(List<String> regionList) {
        Log.e(TAG, " onRegionListLoaded ===> " + regionList.size());
    }

    @Override
    public void onProgressChanged(int progress, SeekBar seekBar, boolean fromUser) {
        // difficultyIndex and the bar colour follow every change, but the label moves only for
        // user drags. It uses the thumb's current left edge with the same offsets as
        // initSeekBarDifficulty.
        this.difficultyIndex = progress;
        setValueDifficulty(difficultyIndex);
        if (fromUser) {
            // The edge is kept in xValueProgressText, so onSaveSearchCriteria can store it and the
            // next view restores the label there.
            xValueProgressText = mpSeekBarDifficulty.getSeekBarThumb().getBounds().left;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ABOVE, seekBar.getId());

            switch (progress) {
                case 0:
                    layoutParams.setMargins(0, 0, 0, 0);
                    currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull_first));
                    break;
                case 1:
                    layoutParams.setMargins(xValueProgressText - 40, 0, 0, 0);
                    currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
                    break;
                case 2:
                    layoutParams.setMargins(xValueProgressText - 40, 0, 0, 0);
                    currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
                    break;
                case 3:
                    layoutParams.setMargins(xValueProgressText - 40, 0, 0, 0);
                    currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
                    break;
                case 4:
                    layoutParams.setMargins(xValueProgressText, 0, 0, 0);
                    currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
                    break;
            }
            currentDifficultyText.getBackground().setColorFilter(getResources().getColor(R.color.color_filter_dificulty_seek_bar), PorterDuff.Mode.SRC_ATOP);
            currentDifficultyText.setVisibility(View.VISIBLE);
            currentDifficultyText.setLayoutParams(layoutParams);
            currentDifficultyText.setTextColor(Color.WHITE);
            // progress indexes difficultyList, so the bar's maximum must not exceed the array's
            // last index.
            currentDifficultyText.setText(" " + difficultyList[progress] + " ");
        }
    }

    private void setValueDifficulty(int index) {
        // Levels 1 to 4 each get their own colour. Level 0 and any other value fall to the default
        // branch, which uses the same colour as level 4.
        switch (index) {
            case 1: {
                setProgressColor(getResources().getColor(R.color.difficulty_facile_color));
                break;
            }
            case 2: {
                setProgressColor(getResources().getColor(R.color.difficulty_moyen_color));
                break;
            }
            case 3: {
                setProgressColor(getResources().getColor(R.color.difficulty_difficile_color ));
                break;
            }
            case 4: {
                setProgressColor(getResources().getColor(R.color.difficulty_tres_difficile_color));
                break;
            }
            default:
                setProgressColor(getResources().getColor(R.color.difficulty_tres_difficile_color));
        }
    }

    public void setProgressColor(int progressColor) {
        // Stores the colour, recolours the layers, then forces the bar to redraw and re-measure.
        mProgressColor = progressColor;
        setupProgressColor();
        mpSeekBarDifficulty.invalidate();
        mpSeekBarDifficulty.requestLayout();
    }

    private void setupProgressColor() {
        LayerDrawable progressBarDrawable;
        Drawable progressDrawable;
        Drawable background;
        // Expects a LayerDrawable with progress and background layers and a nine-patch background.
        // The progress layer is tinted with SRC_IN and the background made transparent. Any other
        // shape ends the method through the catch, keeping the progress tint if the failure
        // happens at the background step.
        try {
            progressBarDrawable = (LayerDrawable) mpSeekBarDifficulty.getProgressDrawable();
            progressDrawable = progressBarDrawable.findDrawableByLayerId(android.R.id.progress);
            progressDrawable.setColorFilter(mProgressColor, PorterDuff.Mode.SRC_IN);
            background = progressBarDrawable.findDrawableByLayerId(android.R.id.background);
            ((NinePatchDrawable) background).setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
        } catch (NullPointerException | ClassCastException e) {
            return;
        }
    }

    @Override
    public void onStopProgress(SeekBar seekBar) {

    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar<Long> bar, Long minValue, Long maxValue) {
        // Stores the thumb values as ints; they fit, since the bar spans RANGE_MIN to RANGE_MAX.
        this.durationMax = maxValue.intValue();
        this.durationMin = minValue.intValue();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Apply closes the criteria panel and refreshes its label, the down
        // bar starts a search, reset asks the presenter to reset, and back leaves through the
        // activity.
        if (v != null) {
            if (v.getId() == R.id.mp_apply_criterial_btn) {
                closeCriteriaList();
                getListSelected();
            } else if (v.getId() == R.id.mp_down_search_bar) {
                initiateSearchAction();
            } else if (v.getId() == R.id.mp_reset_button) {
                if (mListener != null) {
                    mListener.hideSoftKeyboard(searchEdt);
                }
                if (mpSearchActionView != null) {
                    mpSearchActionView.onResetSettingsClicked();
                }
            } else if (v.getId() == R.id.mp_icon_back) {
                if (mListener != null) {
                    mListener.hideSoftKeyboard(searchEdt);
                }
                getActivity().onBackPressed();
                // Hides the keyboard a second time through InputMethodManager. If nothing has
                // focus, requireNonNull throws and the catch discards the exception.
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(Objects.requireNonNull(getActivity().getCurrentFocus()).getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }



    private void initiateSearchAction() {
        // Sends analytics events for the current choices, then either shows a no-connection alert
        // or asks the presenter to open the hike list with false.
        if (mListener != null) {
            mListener.hideSoftKeyboard(searchEdt);
        }
        if (getActivity() != null) {
            // The keyword event is sent only for a non-empty field. The activity and language
            // events follow whenever their labels return text. Each tracking array must hold at
            // least three strings, read as indexes 0, 1 and 2.
            if (!searchEdt.getText().toString().equalsIgnoreCase("")) {
                if (mListener != null) {
                    String[] searchCriteriaTracks = getActivity().getResources().getStringArray(R.array.Recherche_par_mot_cle);
                    mListener.sendTrackEvent(searchCriteriaTracks[0], searchCriteriaTracks[1], searchCriteriaTracks[2] + " " + searchEdt.getText().toString());
                }
            }
            if (ActivityTv.getText() != null) {
                if (mListener != null) {
                    String[] searchCriteriaTracks = getActivity().getResources().getStringArray(R.array.Recherche_par_criteres);
                    mListener.sendTrackEvent(searchCriteriaTracks[0], searchCriteriaTracks[1], searchCriteriaTracks[2] + " " + ActivityTv.getText());
                }
            }
            if (languageTv.getText() != null) {
                if (mListener != null) {
                    String[] searchCriteriaTracks = getActivity().getResources().getStringArray(R.array.Recherche_par_criteres);
                    mListener.sendTrackEvent(searchCriteriaTracks[0], searchCriteriaTracks[1], searchCriteriaTracks[2] + " " + languageTv.getText());
                }
            }
            // The criteria event is sent only when at least one criterion is active; the duration
            // and difficulty events are sent on every search while attached.
            if (checkIsCriterialChecked()) {
                if (mListener != null) {
                    String[] searchCriteriaTracks = getActivity().getResources().getStringArray(R.array.Recherche_Criteres);
                    mListener.sendTrackEvent(searchCriteriaTracks[0], searchCriteriaTracks[1], searchCriteriaTracks[2]);
                }
            }
            String[] searchCriteriaTracks = getActivity().getResources().getStringArray(R.array.Recherche_par_duree);
            if (mListener != null) {
                mListener.sendTrackEvent(searchCriteriaTracks[0], searchCriteriaTracks[1], searchCriteriaTracks[2]);
            }
            String[] searchCriteriaTrack = getActivity().getResources().getStringArray(R.array.Recherche_par_Difficulte);
            if (mListener != null) {
                mListener.sendTrackEvent(searchCriteriaTrack[0], searchCriteriaTrack[1], searchCriteriaTrack[2]);
            }
        }
        // Without a connection, only the alert is shown and no search starts.
        if (!NetworkAvailable.getInstance().isNetworkAvailable(getActivity())) {
            alertDialog = new AlertDialog.Builder(getContext())
                    .setCancelable(false)
                    .setMessage(getResources().getString(R.string.no_connexion))
                    .setPositiveButton("OUI", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
        } else {
            if (mpSearchActionView != null) {
                mpSearchActionView.goToListHikeFragment(false);
            }
        }
    }

    private void adapterSpinnerActcities(List<MPActivityType> activityTypes) {

    }

    private void adapterSpinnerLanguage(List<MPLanguage> languageList) {

    }

    private void configListCriteriaVisibility(boolean hasErrorOccured) {
        if (hasErrorOccured) {
            listViewCriteria.setVisibility(View.GONE);
            textNoConnection.setVisibility(View.VISIBLE);
        } else {
            listViewCriteria.setVisibility(View.VISIBLE);
            textNoConnection.setVisibility(View.GONE);
        }
    }

    private void openCriteriaList() {
        // Shows the panel and raises it above its siblings only when it is GONE; an INVISIBLE
        // panel is left as it is.
        if (criterialContainer.getVisibility() == View.GONE) {
            criterialContainer.setVisibility(View.VISIBLE);
            criterialContainer.bringToFront();
        }
    }

    boolean checkIsCriterialChecked() {
        // Returns true as soon as any criterion is active, and false for a null or empty list.
        boolean state = false;
        if (mpCriteriaList != null && mpCriteriaList.size() > 0) {
            for (MPCriteria mpCriterial : mpCriteriaList) {
                if (mpCriterial.isActive()) {
                    state = true;
                    break;
                }
            }
        }
        return state;
    }

    private void closeCriteriaList() {
        // Hides only a visible panel, using GONE so openCriteriaList can show it again.
        if (criterialContainer.getVisibility() == View.VISIBLE) {
            criterialContainer.setVisibility(View.GONE);
        }
    }

    private void ConfigButtonCriteria() {

        changeListCriterial(firstButtonCriteriaClicked, secondButtonCriteriaClicked, thirdButtonCriteriaClicked, fourthButtonCriteriaClicked);


    }


    private void changeListCriterial(Boolean isClickedFirstButton,
                                     Boolean isClickedSecondButton,
                                     Boolean isClickedThirdButton,
                                     Boolean isClickedFourthButton) {
        if (mpCriteriaList.size() != 0) {
            mpCriteriaList.get(0).setActive(isClickedFirstButton);
            mpCriteriaList.get(1).setActive(isClickedSecondButton);
            mpCriteriaList.get(2).setActive(isClickedThirdButton);
            mpCriteriaList.get(3).setActive(isClickedFourthButton);
        }
    }

    private void configButtons() {
        if (mpCriteriaList != null && !mpCriteriaList.isEmpty()) {
            if (mpCriteriaList.get(0).isActive()) {
                urlImageFirstButton = mpCriteriaList.get(0).getPictureEnabledUrl();
                firstButtonCriteriaClicked = true;
            } else {
                urlImageFirstButton = mpCriteriaList.get(0).getPictureDisabledUrl();
                firstButtonCriteriaClicked = false;
            }
            Glide.with(getActivity())
                    .load(urlImageFirstButton)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(firstButtonCriteria);

            if (firstButtonCriteriaClicked) {
                firstButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
            } else
                firstButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));

            if (mpCriteriaList != null && !mpCriteriaList.isEmpty() && mpCriteriaList.get(1).isActive()) {
                urlImageSecondButton = mpCriteriaList.get(1).getPictureEnabledUrl();
                secondButtonCriteriaClicked = true;
            } else {
                urlImageSecondButton = mpCriteriaList.get(1).getPictureDisabledUrl();
                secondButtonCriteriaClicked = false;
            }
            Glide.with(getActivity())
                    .load(urlImageSecondButton)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(secondButtonCriteria);

            if (secondButtonCriteriaClicked) {
                secondButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
            } else
                secondButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));

            if (mpCriteriaList.get(2).isActive()) {
                urlImageThirdButton = mpCriteriaList.get(2).getPictureEnabledUrl();
                thirdButtonCriteriaClicked = true;
            } else {
                urlImageThirdButton = mpCriteriaList.get(2).getPictureDisabledUrl();
                thirdButtonCriteriaClicked = false;
            }
            Glide.with(getActivity())
                    .load(urlImageThirdButton)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(thirdButtonCriteria);

            if (thirdButtonCriteriaClicked) {
                thirdButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
            } else
                thirdButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));

            if (mpCriteriaList.get(3).isActive()) {
                urlImageFourthButton = mpCriteriaList.get(3).getPictureEnabledUrl();
                fourthButtonCriteriaClicked = true;
            } else {
                urlImageFourthButton = mpCriteriaList.get(3).getPictureDisabledUrl();
                fourthButtonCriteriaClicked = false;
            }
            Glide.with(getActivity())
                    .load(urlImageFourthButton)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(fourthButtonCriteria);
            if (fourthButtonCriteriaClicked)
                fourthButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
            else
                fourthButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));

            int criterialSize = mpCriteriaList.size();
            if (criterialSize > 0) {
                if (criterialSize == 1) {
                    firstButtonCriteria.setVisibility(View.VISIBLE);
                    secondButtonCriteria.setVisibility(View.GONE);
                    thirdButtonCriteria.setVisibility(View.GONE);
                    fourthButtonCriteria.setVisibility(View.GONE);
                    criterialButton.setVisibility(View.GONE);
                }
                else if (criterialSize == 2) {
                    firstButtonCriteria.setVisibility(View.VISIBLE);
                    secondButtonCriteria.setVisibility(View.VISIBLE);
                    thirdButtonCriteria.setVisibility(View.GONE);
                    fourthButtonCriteria.setVisibility(View.GONE);
                    criterialButton.setVisibility(View.GONE);
                }else if (criterialSize == 3) {
                    firstButtonCriteria.setVisibility(View.VISIBLE);
                    secondButtonCriteria.setVisibility(View.VISIBLE);
                    thirdButtonCriteria.setVisibility(View.VISIBLE);
                    fourthButtonCriteria.setVisibility(View.GONE);
                    criterialButton.setVisibility(View.GONE);

                }else if (criterialSize == 4) {
                    firstButtonCriteria.setVisibility(View.VISIBLE);
                    secondButtonCriteria.setVisibility(View.VISIBLE);
                    thirdButtonCriteria.setVisibility(View.VISIBLE);
                    fourthButtonCriteria.setVisibility(View.VISIBLE);
                    criterialButton.setVisibility(View.GONE);
                } else {
                    firstButtonCriteria.setVisibility(View.VISIBLE);
                    secondButtonCriteria.setVisibility(View.VISIBLE);
                    thirdButtonCriteria.setVisibility(View.VISIBLE);
                    fourthButtonCriteria.setVisibility(View.VISIBLE);
                    criterialButton.setVisibility(View.VISIBLE);
                    lengthListCriteria.setText(String.valueOf(criterialSize - 4));
                }
            } else {
                firstButtonCriteria.setVisibility(View.GONE);
                secondButtonCriteria.setVisibility(View.GONE);
                thirdButtonCriteria.setVisibility(View.GONE);
                fourthButtonCriteria.setVisibility(View.GONE);
                criterialButton.setVisibility(View.GONE);
            }
            ConfigButtonCriteria();
        }
    }

    private void getListSelected() {
        // Rebuilds both selected lists from the active flags and sets the criteria label. None
        // gives the title, one gives that criterion's name, several but not all give the
        // multiple-choice label, and all give the default label. With 5 criteria and 2 active, the
        // multiple label shows; with a single criterion that is active, the one-item branch wins
        // and its name shows.
        selectedCriterial.clear();
        selectedIntegerCriterial.clear();
        int indexSelected = 0;
        for (MPCriteria criterial : mpCriteriaList) {
            if (criterial.isActive()) {
                // indexSelected ends as the last active position, which is the one named when
                // exactly one is active.
                indexSelected = mpCriteriaList.indexOf(criterial);
                selectedCriterial.add(criterial);
                selectedIntegerCriterial.add("" + criterial.getCriteriaId());
            }
        }
        if (selectedIntegerCriterial.size() == 0) {
            criteriaTv.setText(getActivity().getResources().getString(R.string.criterial_title));
        } else if (selectedIntegerCriterial.size() == 1) {
            criteriaTv.setText(mpCriteriaList.get(indexSelected).getName());
        } else if (selectedIntegerCriterial.size() > 1 && selectedIntegerCriterial.size() != mpCriteriaList.size()) {
            criteriaTv.setText(getActivity().getResources().getString(R.string.search_mutiple_choice_type_criteria_list));
        } else if (selectedIntegerCriterial.size() == mpCriteriaList.size()) {
            criteriaTv.setText(getActivity().getResources().getString(R.string.search_default_type_criteria_list));
        }
    }

    private void ConfigSelectAfterBack() {
        if (selectedCriterial.size() > 0) {
            for (MPCriteria criterialSelected : selectedCriterial) {
                for (MPCriteria criterialList : mpCriteriaList) {
                    if (criterialSelected.getCriteriaId() == criterialList.getCriteriaId()) {
                        criterialList.setActive(true);
                    }
                }
            }
        }
    }

    /**
     * Host contract. displayListMap receives the built params, a flag and the group refs; the
     * keyboard, progress and tracking calls used in this class come through
     * BaseFragmentInteraction.
     */
    public static interface OnSearchHikeFragmentInteractionListener extends BaseFragmentInteraction {
        void displayListMap(boolean isMapDisplayed, SearchCriteriaParams searchCriteriaParams, boolean state, ArrayList<String> groupes);
        void displayListMapV2(boolean isMapDisplayed, SearchCriteriaParams searchParams, boolean b, ArrayList<String> listRef);
    }

    /************************************* SearchAdapter *********************************************/
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

        /**
         * Rows shown. The list is stored by reference, so selection flags set here are seen in the
         * fragment's row lists.
         */
        private List<ItemSearch> itemSearches;
        /**
         * Row picked by the user or preselected; the Done and Back handlers in showDialogList read
         * it.
         */
        private ItemSearch selectedItem;
        private boolean itemIsSelected;
        private int typeAdapter = -1; // 0 language , 1 Activity

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private RelativeLayout relativeType;
            private ImageView checkedType;

            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.title);
                relativeType = (RelativeLayout) view.findViewById(R.id.relative_type);
                checkedType = view.findViewById(R.id.checked_search);
                // The check mark is hidden until binding shows it for a selected row.
                checkedType.setVisibility(View.GONE);
            }
        }


        public SearchAdapter(List<ItemSearch> itemSearches, int typeAdapter) {
            // prepareData runs before the list is stored and takes the first row flagged selected
            // as the initial selectedItem; with none flagged, selectedItem stays null.
            prepareData(itemSearches);
            this.itemSearches = itemSearches;
            this.typeAdapter = typeAdapter;
        }

        public void updateList(List<ItemSearch> itemSearches) {
            // Swaps in new rows and picks row 0, then hides the dialog spinner and dismisses the
            // retry alert before redrawing. The list must be non-empty.
            this.itemSearches = itemSearches;
            setSelectedItem(itemSearches.get(0));
            if (progress != null) {
                progress.hide();
            }
            if (alertdialogCriteria != null) {
                alertdialogCriteria.dismiss();
            }
            notifyDataSetChanged();
        }

        private void prepareData(List<ItemSearch> itemSearches) {
            if (itemSearches != null && itemSearches.size() > 0) {
                for (ItemSearch item : itemSearches) {
                    if (item.isSelected()) {
                        this.selectedItem = item;
                        itemIsSelected = true;
                        break;
                    }
                }
            } else {
                itemIsSelected = false;
            }
        }

        public ItemSearch getSelectedItem() {
            return selectedItem;
        }

        public void setSelectedItem(ItemSearch selectedItem) {
            this.selectedItem = selectedItem;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_search_adapter_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final ItemSearch item = itemSearches.get(position);
            holder.title.setText(item.getTitleSearch());

            // The check mark follows each row's selected flag.
            holder.checkedType.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            holder.relativeType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click flags this row, unflags every other row and redraws the list, so
                    // exactly one row ends up checked.
                    item.setSelected(true);
                    setSelectedItem(itemSearches.get(position));
                    for (int i = 0; i < itemSearches.size(); i++) {
                        if (itemSearches.get(i) != item) {
                            itemSearches.get(i).setSelected(false);
                        }
                    }
                    if (selectedItem == itemSearches.get(0)) {
                        itemSearches.get(0).setSelected(true);
                    }
                    notifyDataSetChanged();

                }
            });
        }

        @Override
        public int getItemCount() {
            return itemSearches.size();
        }
    }


}
