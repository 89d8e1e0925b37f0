/*
 * Runs the hike search screen. It asks the presenter for search criteria on create and on resume,
 * and fills a language list, an activity list and a criteria list from the reply. The user can
 * then set a keyword, language, activity, difficulty step, duration range and criteria toggles.
 * Four header buttons mirror the active flag of the first four entries of mpCriteriaList, and the
 * full criteria panel edits those same flags. The view callbacks onSaveSearchCriteria and
 * displayListMapFragment write the choices to MpCriteriaSearchManager and turn them into
 * SearchCriteriaParams for the host, and the init methods read that manager back when views are
 * rebuilt.
 */
package com.dallevex.MPMhikesPresentation.searchHike.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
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
import com.dallevex.MPMhikesPresentation.searchHike.adpater.MpAdapterSearchCriteriaV1;
import com.dallevex.MPMhikesPresentation.searchHike.adpater.MpListCriterialItemV1;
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
import java.util.Objects;

/**
 * One object receives every event on this screen: presenter replies, search data callbacks, both
 * seek bars and all clicks. The host activity must implement
 * OnSearchHikeFragmentInteractionListener, or onAttach throws.
 */
public class MpSearchHikeFragmentV1 extends Fragment implements MpSearchRemoteView, OnSearchDataInteraction, CustomSeekBar.SeekBarCallback, RangeSeekBar.OnRangeSeekBarChangeListener<Long>, View.OnClickListener {

    private static final String TAG = MpSearchHikeFragmentV1.class.getSimpleName();
    /**
     * Languages from the reply, in reply order, filled only once per instance. arrayListLangue
     * holds the same descriptions shifted by one, because its index 0 is the default item;
     * getLanguageIndice adds 1 for that reason.
     */
    private List<MPLanguage> languageList = new ArrayList<MPLanguage>();
    /**
     * Activity types with an empty placeholder at index 0, added by onActivitiesListLoaded. This
     * keeps its indices equal to those of arrayListActivity, whose index 0 is the default item, so
     * indexOfTypeSelected can index both lists.
     */
    private List<MPActivityType> ActivityList = new ArrayList<MPActivityType>();

    /**
     * Rows shown by SearchAdapter in the language dialog (typeAdapter 0) and the activity dialog
     * (typeAdapter 1). Their titles are capitalised in place each time a dialog opens.
     */
    private List<ItemSearch> arrayListLangue = new ArrayList<>();
    private List<ItemSearch> arrayListActivity = new ArrayList<>();
    private List<MPActivityType> mActivityTypes = new ArrayList<MPActivityType>();
    /**
     * One-element lists that are cleared and refilled on every displayListMapFragment call, then
     * handed to SearchCriteriaParams.
     */
    private List<String> _activityTypes = new ArrayList<>();
    private List<String> _difficulty = new ArrayList<>();
    View viewSearch;
    TextView languageTitle, languageTv, ActivityTv;
    private LinearLayout criterialButton;
    private ListView listViewCriteria;
    private Button applyCriterialBtn;
    private ImageView criterialButtonClose;
    private TextView lengthListCriteria;
    private TextView mpResetButton;
    //Search box
    private LinearLayout criteriaHorsLine,criteriaOnLine;
    private LinearLayout iconPlusHorsLigne; // Hors ligne
    private ImageView firstButtonCriteria; // Header
    private ImageView secondButtonCriteria; // Header
    private ImageView thirdButtonCriteria; // Header
    private ImageView fourthButtonCriteria; // Header
    private ImageView backButton;    // Search
    private EditText searchEdt;
    private CustomSeekBar mpSeekBarDifficulty;
    private RelativeLayout seekBarRang;
    private TextView currentDifficultyText;
    /**
     * difficultyIndex is the seek bar step and indexes difficultyList. durationMin and durationMax
     * follow the range bar and are multiplied by 60 for the request. indexOfTypeSelected indexes
     * arrayListActivity and ActivityList. Here indexOfPays and indexOfStation are only saved and
     * reset, with -1 meaning no choice.
     */
    private int difficultyIndex = 0, durationIndex = 0, indexOfType = 0, indexOfTypeSelected = 0, xValueProgressText = 0, durationMin = 0, durationMax = 24, indexOfLanguage = -1, indexOfPays = -1, indexOfStation = -1;
    private String[] difficultyList, durationList;
    private int mProgressColor;
    private TextView textNoConnection;
    private ImageView difficultyLevelOn;
    private ImageView difficultyLevelTwo;
    private ImageView difficultyLevelThree;
    private ImageView difficultyLevelFour;
    private String entityId = "";
    private RangeSeekBar<Long> rangeSeekBar;
    /**
     * RANGE_MAX is replaced by R.integer.durationMax in onCreateView before initRangeSeekBar uses
     * it. Reset also sends the range bar back to these two bounds.
     */
    private long RANGE_MIN = 0L, RANGE_MAX = 24L;
    private MpAdapterSearchCriteriaV1 mpAdapterSearchCriteria;
    private MpSearchActionView mpSearchActionView;
    private List<MPCriteria> mpCriteriaList = new ArrayList<MPCriteria>();
    /**
     * Criteria that were active at the last apply (getListSelected) or save. ConfigSelectAfterBack
     * re-activates these entries when the panel is closed without applying.
     */
    private List<MPCriteria> selectedCriterial = new ArrayList<MPCriteria>();
    /**
     * String form of each getCriteriaId in selectedCriterial. This list object itself is sent as
     * the criteria of the request.
     */
    private List<String> selectedIntegerCriterial = new ArrayList<String>();
    /**
     * True when the matching header button shows its enabled picture. changeListCriterial copies
     * these flags onto entries 0 to 3 of mpCriteriaList, and configButtons reads them back from
     * those entries.
     */
    private boolean firstButtonCriteriaClicked = false, secondButtonCriteriaClicked = false, thirdButtonCriteriaClicked = false, fourthButtonCriteriaClicked = false;
    /**
     * pays and region start empty and are only read here. An empty value or the default region
     * text sends an empty country or area.
     */
    private String urlImageFirstButton = "", urlImageSecondButton = "", urlImageThirdButton = "", urlImageFourthButton = "", pays = "", region = "";
    private OnSearchHikeFragmentInteractionListener mListener;
    private boolean isMapDisplayed = false, isListIcon = false;
    /**
     * Passed unchanged to displayListMap; it may be null when newInstance got null.
     */
    private ArrayList<String> listRef; // hikes reference to be filter
    private String selectedCodeLanguage = "";
    private String selectedActivity = "";
    private String selectedLanguage = "";
    private Dialog dialogList;
    SearchAdapter mAdapter;
    /**
     * Set once the save-confirmation dialog has been shown, and cleared each time showDialogList
     * opens a list. The dialog's key listener runs for both the down and the up event of one back
     * press, so without this flag the confirmation would be shown twice.
     */
    private boolean executedOnce;
    private RelativeLayout searchLayout, downSearchBar, languageSpinner, activitiesSpinner;
    private MpSearchSpinnerAdapter activitesAdapter, languageAdapter, stationAdapter, paysAdapter;
    private AlertDialog alertDialog;
    private ContentLoadingProgressBar progress;
    private RelativeLayout criterialContainer;
    private boolean resetFlag;
    /**
     * Network alert dialog stored when one of its buttons is pressed. SearchAdapter.updateList
     * dismisses it once the list data arrives.
     */
    private DialogInterface alertdialogCriteria;

    public MpSearchHikeFragmentV1() {
        // Required empty public constructor
    }

    /**
     * @param hikePathEntityID. id needed to get search criterial
     * @return A new instance of fragment MpSearchHikeFragmentV1.
     */

    public static MpSearchHikeFragmentV1 newInstance(String hikePathEntityID, boolean isMapDisplayed, boolean isListIcon, ArrayList<String> groupHikeRefFilter) {
        // Values stored in the arguments bundle are read back in onCreate under the same keys. The
        // entity id is needed for every criteria request; the group filter is optional.
        MpSearchHikeFragmentV1 fragment = new MpSearchHikeFragmentV1();
        Bundle args = new Bundle();
        args.putString("mpEntityId", hikePathEntityID);
        args.putBoolean("mpIsMapDisplayed", isMapDisplayed);
        args.putBoolean("mpListIconIsShow", isListIcon);
        args.putStringArrayList("mpFilterByGroupHikeRef", groupHikeRefFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entityId = getArguments().getString("mpEntityId"); // Required.
            isMapDisplayed = getArguments().getBoolean("mpIsMapDisplayed");
            isListIcon = getArguments().getBoolean("mpListIconIsShow");
            listRef = getArguments().getStringArrayList("mpFilterByGroupHikeRef"); // optional
        }

        // onAttach runs before onCreate and sets mListener, so the screen event is normally sent
        // here.
        if (mListener != null) {
            mListener.sendTrackEventScreen("Screen", "Search");
        }
        // The presenter reports back through the MpSearchRemoteView methods of this fragment. A
        // criteria request is sent here and again in onResume, so a first display makes two
        // requests.
        mpSearchActionView = new MpSearchPresenter(this);

        if (entityId != null && mpSearchActionView != null) {
            mpSearchActionView.sendRequestSearchCriteria(entityId, getActivity());
        }

        // Runs before onCreateView. Whatever this leaves in the criteria manager is what
        // initSeekBarDifficulty and initRangeSeekBar read back.
        DataUtils.resetCriteriaManager(getResources());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        viewSearch = inflater.inflate(R.layout.fragment_mp_search_hike_v1, container, false);

        // Both limits come from the same resource; durationMax is later replaced by the saved
        // value in initSeekBarDifficulty.
        durationMax = getResources().getInteger(R.integer.durationMax);
        RANGE_MAX = getResources().getInteger(R.integer.durationMax);

        // Order matters. initData loads difficultyList, which initSeekBarDifficulty indexes.
        // initCriteriaList binds the header buttons before visibilityCriteriaButtons can configure
        // them. initSeekBarDifficulty finds the seek bar that setProgressColor later needs.
        initData();
        initViewsSearch(viewSearch);
        initSpinnerSearch(viewSearch);
        initCriteriaList(mpCriteriaList, viewSearch);
        initSeekBarDifficulty(viewSearch);
        initRangeSeekBar(viewSearch);

        // init progress
        showProgress();

        MPSearchManager.getInstance().setOnSearchDataInteractionListener(this);
        MPSearchManager.getInstance().getObserverSearchCriteria();
        // Installs the back-key handling on the root view, which closes the criteria panel before
        // the activity gets the key.
        onBackPressed(viewSearch);
        return viewSearch;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Re-requests criteria and restores the two selector labels. A null choice, left by validating
     * an empty list dialog, falls back to the default text.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (entityId != null && mpSearchActionView != null) {
            mpSearchActionView.sendRequestSearchCriteria(entityId, getActivity());
        }

        if (selectedLanguage == null) {
            selectedLanguage = getResources().getString(R.string.search_default_type_language_list);
        }
        if (selectedActivity == null) {
            selectedActivity = getResources().getString(R.string.search_default_type_Activity_list);
        }

        // The stored choice is shown only if it is longer than one character and is not the
        // default text; otherwise the default text is shown. The language check below follows the
        // same rule.
        if (selectedActivity.length() > 1 && !selectedActivity.equals(getResources().getString(R.string.search_default_type_Activity_list))) {
            ActivityTv.setText(selectedActivity);
        } else {
            ActivityTv.setText(getResources().getString(R.string.search_default_type_Activity_list));
        }

        if (selectedLanguage.length() > 1 && !selectedLanguage.equals(getActivity().getResources().getString(R.string.search_default_type_language_list))) {
            languageTv.setText(selectedLanguage);
        } else {
            languageTv.setText(getActivity().getResources().getString(R.string.search_default_type_language_list));
        }
    }

    private void initViewsSearch(View view) {
        searchEdt = (EditText) view.findViewById(R.id.mp_searchView);
        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft keyboards send IME actions with a null event, and hardware keys send a down
                // and an up event. Only the down event gets past this check, so a hardware Enter
                // starts the search once.
                if (event != null) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                }
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initiateSearchAction();
                }
                // Returning false lets the keyboard keep its default handling of the action.
                return false;
            }
        });

        searchLayout = view.findViewById(R.id.mp_search_layout);
        downSearchBar = view.findViewById(R.id.mp_down_search_bar);
        languageTitle = view.findViewById(R.id.mp_language_label);
        languageTv = view.findViewById(R.id.language_tv);
        ActivityTv = view.findViewById(R.id.activity_tv);

        // Brings the search bar in front of its siblings so that it draws on top and takes taps.
        downSearchBar.bringToFront();
        downSearchBar.setOnClickListener(this);

    }

    /**
     * Without an activity both arrays stay null. difficultyList is indexed by the seek bar
     * progress in initSeekBarDifficulty, onProgressChanged and reset.
     */
    private void initData() {
        if (getActivity() != null) {
            difficultyList = getActivity().getResources().getStringArray(R.array.mp_search_difficulty_list);
            durationList = getActivity().getResources().getStringArray(R.array.mp_search_duration_list);
        }
    }

    /**
     * Each selector opens the list dialog on finger lift. The int passed (0 for language, 1 for
     * activity) becomes SearchAdapter.typeAdapter and picks which state the dialog commits.
     */
    private void initSpinnerSearch(View view) {

        languageSpinner = view.findViewById(R.id.mp_language_spn);
        activitiesSpinner = view.findViewById(R.id.mp_activity_spn);

        languageSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.hideSoftKeyboard(searchEdt);
                    }
                    showDialogList(getActivity().getString(R.string.search_language_title_fragment), arrayListLangue, 0);
                }
                // Returning false leaves the touch to the view's normal handling after the dialog
                // is opened.
                return false;
            }
        });

        activitiesSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.hideSoftKeyboard(searchEdt);
                    }
                    showDialogList(getActivity().getString(R.string.search_activity_title_fragment), arrayListActivity, 1);
                }
                return false;
            }
        });
    }

    /**
     * The root view must be focusable and focused to receive key events. When the criteria panel
     * is open, back closes it and consumes the key; otherwise false lets the activity handle back.
     */
    private void onBackPressed(View view) {
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (criterialContainer != null) {
                                if (criterialContainer.getVisibility() == View.VISIBLE) {
                                    criterialContainer.setVisibility(View.GONE);
                                    // ConfigButtonCriteria first overwrites panel toggles on
                                    // entries 0 to 3 with the header flags. ConfigSelectAfterBack
                                    // then sets every entry from the last applied set active
                                    // again; nothing here sets other entries inactive.
                                    ConfigButtonCriteria();
                                    ConfigSelectAfterBack();
                                    return true;
                                } else {
                                    return false;
                                }

                            } else {
                                return false;
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Binds the criteria views and their click listeners. It then shows the online block if the
     * list already has entries, or the offline block otherwise; the list is still empty unless a
     * reply arrived before the view was built.
     */
    private void initCriteriaList(List<MPCriteria> mpCriteriaList, View view) {
        mpResetButton = view.findViewById(R.id.mp_reset_button);
        mpResetButton.setOnClickListener(this);
        backButton = view.findViewById(R.id.mp_icon_back);
        backButton.setOnClickListener(this);
        textNoConnection = view.findViewById(R.id.mp_text_no_connection);
        criterialButton = view.findViewById(R.id.mp_criterial_list_btn);
        criterialButton.setOnClickListener(this);
        criterialContainer = view.findViewById(R.id.mp_criterial_container);
        listViewCriteria = view.findViewById(R.id.mp_list_criteria);
        applyCriterialBtn = view.findViewById(R.id.mp_apply_criterial_btn);
        applyCriterialBtn.setOnClickListener(this);
        criterialButtonClose = view.findViewById(R.id.mp_criterial_button_close);
        criterialButtonClose.setOnClickListener(this);
        lengthListCriteria = view.findViewById(R.id.mp_length_list_criteria);
        criteriaHorsLine = view.findViewById(R.id.mp_criteria_hors_line);
        criteriaOnLine = view.findViewById(R.id.mp_criteria_on_line);
        iconPlusHorsLigne = view.findViewById(R.id.mp_icon_plus_hors_ligne);
        iconPlusHorsLigne.setOnClickListener(this);
        firstButtonCriteria = view.findViewById(R.id.mp_first_button_criteria);
        firstButtonCriteria.setOnClickListener(this);
        secondButtonCriteria = view.findViewById(R.id.mp_second_button_criteria);
        secondButtonCriteria.setOnClickListener(this);
        thirdButtonCriteria = view.findViewById(R.id.mp_third_button_criteria);
        thirdButtonCriteria.setOnClickListener(this);
        fourthButtonCriteria = view.findViewById(R.id.mp_fourth_button_criteria);
        fourthButtonCriteria.setOnClickListener(this);

        // visibilityCriteriaButtons takes false when there are criteria, which shows the online
        // block and configures the header buttons.
        if (mpCriteriaList != null && mpCriteriaList.size() != 0) {

            visibilityCriteriaButtons(false);

        } else {
            visibilityCriteriaButtons(true);
        }

        adaptListCriteria(mpCriteriaList);
        listViewCriteria.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // Flips the active flag and redraws the row through MpListCriterialItemV1.display.
                // The flag is set on both the adapter's item and the mpCriteriaList entry at the
                // same position, so they stay in step even if they are different objects. The
                // header buttons are refreshed only on apply or close.
                MPCriteria selectedItem = (MPCriteria) a.getItemAtPosition(position);
                if (selectedItem.isActive()) {
                    boolean active = false;
                    ((MpListCriterialItemV1) v).display(selectedItem, active);
                    selectedItem.setActive(false);
                    mpCriteriaList.get(position).setActive(false);
                } else {
                    boolean active = true;
                    ((MpListCriterialItemV1) v).display(selectedItem, active);
                    selectedItem.setActive(true);
                    mpCriteriaList.get(position).setActive(true);
                }
            }
        });

    }

    private void adaptListCriteria(List<MPCriteria> mpCriteriaList) {
        mpAdapterSearchCriteria = new MpAdapterSearchCriteriaV1(getActivity(), mpCriteriaList, getActivity());
        // Multiple choice lets several rows be active at once; the active state itself lives in
        // each MPCriteria.
        listViewCriteria.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewCriteria.setAdapter(mpAdapterSearchCriteria);
    }

    /**
     * Restores difficulty, thumb offset and duration bounds from the criteria manager before
     * building the label. The label is then placed with the same margin table that
     * onProgressChanged uses.
     */
    private void initSeekBarDifficulty(View view) {

        xValueProgressText = MpCriteriaSearchManager.getInstance().getxValueProgressText();
        difficultyIndex = MpCriteriaSearchManager.getInstance().getDifficultyIndex();
        durationIndex = MpCriteriaSearchManager.getInstance().getDurationIndex();
        durationMax = MpCriteriaSearchManager.getInstance().getDurationMax();
        durationMin = MpCriteriaSearchManager.getInstance().getDurationMin();

        difficultyLevelOn = (ImageView) view.findViewById(R.id.mp_difficulty_level_on);
        difficultyLevelTwo = (ImageView) view.findViewById(R.id.mp_difficulty_level_two);
        difficultyLevelThree = (ImageView) view.findViewById(R.id.mp_difficulty_level_three);
        difficultyLevelFour = (ImageView) view.findViewById(R.id.mp_difficulty_level_four);
        currentDifficultyText = (TextView) view.findViewById(R.id.mp_current_difficulty_text_view);
        mpSeekBarDifficulty = (CustomSeekBar) view.findViewById(R.id.mp_seek_bar_difficulty);
        // The label sits above the seek bar. At step 0 its margin is 0, with the first-bubble
        // background. Steps 1 to 3 shift it 40 px left of the saved thumb edge, and step 4 uses
        // the edge itself. For example, a saved edge of 300 at step 2 gives a left margin of 260.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ABOVE, mpSeekBarDifficulty.getId());
        params.setMargins(xValueProgressText, 0, 0, 0);

        if (difficultyIndex == 0) {
            params.setMargins(0, 0, 0, 0);
            currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull_first));

        } else if (difficultyIndex == 1) {
            params.setMargins(xValueProgressText - 40, 0, 0, 0);
            currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));

        } else if (difficultyIndex == 2) {
            params.setMargins(xValueProgressText - 40, 0, 0, 0);
            currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));

        } else if (difficultyIndex == 3) {
            params.setMargins(xValueProgressText - 40, 0, 0, 0);
            currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));

        } else if (difficultyIndex == 4) {
            params.setMargins(xValueProgressText, 0, 0, 0);
            currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
        }

        currentDifficultyText.setVisibility(View.VISIBLE);
        currentDifficultyText.setLayoutParams(params);
        currentDifficultyText.setTextColor(Color.WHITE);
        currentDifficultyText.setText(" " + difficultyList[difficultyIndex] + " ");

        // The bar is coloured for the restored step before the progress is set. The fragment's
        // callback is added only after both.
        setValueDifficulty(difficultyIndex);
        mpSeekBarDifficulty.setProgress(difficultyIndex);

        mpSeekBarDifficulty.addSeekBarCallback(this);
    }

    /**
     * The range bar is built in code and added to seekBarRang. It is set to the full RANGE_MIN to
     * RANGE_MAX first, then moved to the saved bounds; for example, a range of 0 to 24 with saved
     * 2 and 8 puts the handles at 2 and 8.
     */
    private void initRangeSeekBar(View view) {
        seekBarRang = (RelativeLayout) view.findViewById(R.id.mp_search_seekBar_rang);

        if (getActivity() != null) {
            rangeSeekBar = new RangeSeekBar<>(getActivity());
            rangeSeekBar.setRangeValues(RANGE_MIN, RANGE_MAX);
            rangeSeekBar.setSelectedMinValue(RANGE_MIN);
            rangeSeekBar.setSelectedMaxValue(RANGE_MAX);
            rangeSeekBar.setOnRangeSeekBarChangeListener(this);
            seekBarRang.addView(rangeSeekBar);
        }
        rangeSeekBar.setSelectedMinValue(Long.valueOf(MpCriteriaSearchManager.getInstance().getDurationMin()));
        rangeSeekBar.setSelectedMaxValue(Long.valueOf(MpCriteriaSearchManager.getInstance().getDurationMax()));
    }

    /**
     * The host must implement the listener interface, or this throws a RuntimeException while the
     * fragment is being attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSearchHikeFragmentInteractionListener) {
            mListener = (OnSearchHikeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Every later use of mListener checks for null, so callbacks after detach send nothing to
        // the host.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter's request listener for the requests sent in onCreate and
        // onResume, and hides the host progress in case no reply came.
        super.onDestroyView();
        if (mpSearchActionView != null) {
            mpSearchActionView.removeRequestListener();
        }
        hideProgress();
    }

    @Override
    public void onSuccessSearchRequest(MPSearchCriteria searchCriteriaObj) {
        hideProgress();
        if (searchCriteriaObj != null) {

            if (searchCriteriaObj.getLanguages() != null && searchCriteriaObj.getLanguages().size() != 0) {
                onLanguageListLoaded(searchCriteriaObj.getLanguages());
            }

            if (searchCriteriaObj.getCriteria() != null && searchCriteriaObj.getCriteria().size() != 0) {
                onCriteriaListLoaded(searchCriteriaObj.getCriteria());
            }

            if (searchCriteriaObj.getActivityTypes() != null && searchCriteriaObj.getActivityTypes().size() != 0) {
                onActivitiesListLoaded(searchCriteriaObj.getActivityTypes());

            }

            if (searchCriteriaObj.getCountries() != null && searchCriteriaObj.getCountries().size() != 0) {
                onCountryListLoaded(searchCriteriaObj.getCountries());
            }
            MPSearchCriteriaManager.getInstance().saveSearchCriteria(searchCriteriaObj);
        }
    }

    @Override
    public void onFailureSearchRequest() {
        Log.e(TAG, " onFailureSearchRequest ===> ");
        hideProgress();
    }

    @Override
    public void onTimeOutRequest() {
        Log.e(TAG, " onTimeOutRequest ===> ");
        hideProgress();
    }

    /**
     * Writes the current screen state into MpCriteriaSearchManager. Activity and language are
     * stored as the displayed text, which the loaders later match against descriptions.
     * mpCriteriaList itself is stored, and its active entries are appended to both selected lists.
     */
    @Override
    public void onSaveSearchCriteria() {

        if (pays != null) {
            MpCriteriaSearchManager.getInstance().setPays(pays);
        }
        if (region != null) {
            MpCriteriaSearchManager.getInstance().setRegion(region);
        }
        MpCriteriaSearchManager.getInstance().setCriterialApiResponseList(mpCriteriaList);

        for (MPCriteria criteria : mpCriteriaList) {
            if (criteria.isActive()) {
                selectedCriterial.add(criteria);
                selectedIntegerCriterial.add(criteria.getCriteriaId() + "");
            }
        }
        MpCriteriaSearchManager.getInstance().setxValueProgressText(xValueProgressText);
        MpCriteriaSearchManager.getInstance().setDifficultyIndex(difficultyIndex);
        MpCriteriaSearchManager.getInstance().setDurationIndex(durationIndex);
        MpCriteriaSearchManager.getInstance().setFilterWord(searchEdt.getText().toString());
        MpCriteriaSearchManager.getInstance().setDurationMax(durationMax);
        MpCriteriaSearchManager.getInstance().setDurationMin(durationMin);
        MpCriteriaSearchManager.getInstance().setTypeIndex(ActivityTv.getText().toString());
        MpCriteriaSearchManager.getInstance().setTypeIndexSelected(indexOfTypeSelected);
        MpCriteriaSearchManager.getInstance().setLanguage(languageTv.getText().toString());
        MpCriteriaSearchManager.getInstance().setIndexOfPays(indexOfPays);
        MpCriteriaSearchManager.getInstance().setIndexOfStation(indexOfStation);


    }

    @Override
    public void displayListMapFragment(boolean isMapDisplayed) {

        SearchCriteriaParams searchCriteriaParams = new SearchCriteriaParams();

        // An empty or null entity id is left out of the parameters.
        if (entityId != null && !entityId.equalsIgnoreCase("")) {
            searchCriteriaParams.setEntityId(entityId);
        }
        if (searchEdt != null)
            searchCriteriaParams.setSearchKeywords(searchEdt.getText().toString());

        // Looks up the language code from the description. For example, the default text or an
        // unknown description matches no language and gives "".
        searchCriteriaParams.setLanguageCode(getLanguageIndex(selectedLanguage));

        // The country is sent only when it differs from the default region text, ignoring case.
        // The empty initial value also differs, so it is sent as "". The area follows the same
        // rule.
        if (pays != null && !pays.equalsIgnoreCase(getActivity().getResources().getString(R.string.search_default_type_region_list))) {
            searchCriteriaParams.setCountry(pays);
        } else {
            searchCriteriaParams.setCountry("");
        }
        if (region != null && !region.equalsIgnoreCase(getActivity().getResources().getString(R.string.search_default_type_region_list))) {
            searchCriteriaParams.setAdministrativeArea(region);
        } else {
            searchCriteriaParams.setAdministrativeArea("");
        }
        _activityTypes.clear();
        _difficulty.clear();
        // getActivityMainTypeId reads the subType at indexOfTypeSelected and returns the main type
        // id of the first entry with that subType. Index 0 is the placeholder added in
        // onActivitiesListLoaded.
        _activityTypes.add(String.valueOf(getActivityMainTypeId(indexOfTypeSelected)));
        // The difficulty step goes out as a single string; for example, step 3 becomes "3".
        _difficulty.add(String.valueOf(difficultyIndex));
        searchCriteriaParams.setActivityType(_activityTypes);
        searchCriteriaParams.setDifficulty(_difficulty);
        // Range bar values are multiplied by 60. For example, a range of 2 to 8 is sent as 120 and
        // 480.
        searchCriteriaParams.setMinDuration(durationMin * 60);
        searchCriteriaParams.setMaxDuration(durationMax * 60);

        // With no applied criteria the request carries null rather than an empty list.
        if (selectedIntegerCriterial != null && selectedIntegerCriterial.size() != 0 ) {
            searchCriteriaParams.setCriteria(selectedIntegerCriterial);
        } else {
            searchCriteriaParams.setCriteria(null);
        }
        if (mListener != null) {
            // isListLastSearch is always false from here, and listRef is forwarded as given.
            mListener.displayListMap(isMapDisplayed, searchCriteriaParams, false, listRef);
        }

    }

    /**
     * Puts every search setting back to its default: header buttons, criteria flags, selectors,
     * keyword, difficulty, duration and the manager's stored values.
     */
    @Override
    public void resetAllSearchSettings() {

        if (mListener != null) {
            mListener.hideSoftKeyboard(searchEdt);
        }

        // Resetting the buttons takes an empty picture for a button without a criterion.
        if (mpCriteriaList != null && mpCriteriaList.size() > 0) {
            // Picture resets run only when criteria exist. Buttons past the list size get an empty
            // URL, and all four lose their clicked flag and get the neutral tint.
            urlImageFirstButton = mpCriteriaList.get(0).getPictureDisabledUrl();
            firstButtonCriteriaClicked = false;
            Glide.with(getActivity()).load(urlImageFirstButton).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(firstButtonCriteria);
            firstButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));

            urlImageSecondButton = mpCriteriaList.size() > 1 ? mpCriteriaList.get(1).getPictureDisabledUrl() : "";
            secondButtonCriteriaClicked = false;
            Glide.with(getActivity()).load(urlImageSecondButton).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(secondButtonCriteria);
            secondButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));

            urlImageThirdButton = mpCriteriaList.size() > 2 ? mpCriteriaList.get(2).getPictureDisabledUrl() : "";
            thirdButtonCriteriaClicked = false;
            Glide.with(getActivity()).load(urlImageThirdButton).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(thirdButtonCriteria);
            thirdButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));

            urlImageFourthButton = mpCriteriaList.size() > 3 ? mpCriteriaList.get(3).getPictureDisabledUrl() : "";
            fourthButtonCriteriaClicked = false;
            Glide.with(getActivity()).load(urlImageFourthButton).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(fourthButtonCriteria);
            fourthButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));
            // Copies the now-false header flags onto entries 0 to 3.
            ConfigButtonCriteria();

            rangeSeekBar.setSelectedMinValue(RANGE_MIN);
            rangeSeekBar.setSelectedMaxValue(RANGE_MAX);
            durationMax = (int) RANGE_MAX;
            durationMin = (int) RANGE_MIN;

        }

        // Selection indices go back to their defaults; type 0 points at the default activity item.
        indexOfStation = -1;
        indexOfLanguage = 0;
        indexOfPays = -1;
        difficultyIndex = 0;
        durationIndex = 0;
        indexOfTypeSelected = 0;

        // reset mp criterial list
        for (MPCriteria c : mpCriteriaList) {
            // All entries are cleared, including those past index 3, so the panel and the header
            // agree.
            boolean active = false;
            c.setActive(active);
        }

        // The manager gets the cleared list, no country or station, and the default language and
        // activity texts. onLanguageListLoaded and onActivitiesListLoaded compare against those
        // texts.
        MpCriteriaSearchManager.getInstance().setCriterialApiResponseList(mpCriteriaList);
        MpCriteriaSearchManager.getInstance().setIndexOfStation(-1);
        MpCriteriaSearchManager.getInstance().setIndexOfPays(-1);
        MpCriteriaSearchManager.getInstance().setLanguage(getActivity().getResources().getString(R.string.search_default_type_language_list));
        MpCriteriaSearchManager.getInstance().setTypeIndex(getActivity().getResources().getString(R.string.search_default_type_Activity_list));

        languageTv.setText(getActivity().getResources().getString(R.string.search_default_type_language_list));
        ActivityTv.setText(getActivity().getResources().getString(R.string.search_default_type_Activity_list));
        selectedActivity = getActivity().getResources().getString(R.string.search_default_type_Activity_list);
        selectedLanguage = getActivity().getResources().getString(R.string.search_default_type_language_list);
        // Each dialog row is deselected and row 0, the default item, is selected, so the next
        // dialog opens on the default.
        for (ItemSearch item : arrayListActivity) {
            item.setSelected(false);
        }
        for (ItemSearch item : arrayListLangue) {
            item.setSelected(false);
        }
        if (arrayListActivity.size() > 0) {
            arrayListActivity.get(0).setSelected(true);
        }
        if (arrayListLangue.size() > 0) {
            arrayListLangue.get(0).setSelected(true);
        }
        searchEdt.setText("");
        // Moves the difficulty to step 0, gives it the neutral colour and the first-bubble label
        // with no margin, as in initSeekBarDifficulty.
        mpSeekBarDifficulty.setProgress(0);
        currentDifficultyText.setText(" " + difficultyList[0] + " ");
        setProgressColor(getResources().getColor(R.color.line_settings_separator_color));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ABOVE, mpSeekBarDifficulty.getId());
        params.setMargins(0, 0, 0, 0);

        currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull_first));

        currentDifficultyText.setVisibility(View.VISIBLE);
        currentDifficultyText.setLayoutParams(params);
        currentDifficultyText.setTextColor(Color.WHITE);
        currentDifficultyText.setText(" " + difficultyList[difficultyIndex] + " ");

        // Called after the explicit manager writes above, so anything it sets takes the place of
        // them.
        DataUtils.resetCriteriaManager(getResources());

        // Repeated outside the criteria check so that the range bar resets even when no criteria
        // were loaded.
        rangeSeekBar.setSelectedMinValue(RANGE_MIN);
        rangeSeekBar.setSelectedMaxValue(RANGE_MAX);
        durationMax = (int) RANGE_MAX;
        durationMin = (int) RANGE_MIN;

        // An empty snapshot means the next ConfigSelectAfterBack re-activates nothing.
        selectedIntegerCriterial.clear();
        selectedCriterial.clear();

        if (searchEdt != null) {
            searchEdt.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void hideProgress() {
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

    /**
     * Builds the language rows once per instance; the languageList.size() check keeps later
     * replies, such as the onResume request, from adding them twice.
     */
    @Override
    public void onLanguageListLoaded(List<MPLanguage> languageListObj) {
        hideProgress();
        if (languageListObj != null && languageListObj.size() != 0 && languageList.size()<1) {
            // The default row is marked selected when the stored language is empty or equals the
            // default text. Each language row is selected when its description matches the stored
            // text, ignoring case.
            if (MpCriteriaSearchManager.getInstance().getLanguage() != null && (MpCriteriaSearchManager.getInstance().getLanguage().equalsIgnoreCase("") || MpCriteriaSearchManager.getInstance().getLanguage().equalsIgnoreCase(getActivity().getResources().getString(R.string.search_default_type_language_list))) && getActivity() != null) {
                arrayListLangue.add(new ItemSearch(getActivity().getResources().getString(R.string.search_default_type_language_list), true, 0));

            } else {
                arrayListLangue.add(new ItemSearch(getActivity().getResources().getString(R.string.search_default_type_language_list), false, 0));

            }

            for (int l = 0; l < languageListObj.size(); l++) {
                languageList.add(languageListObj.get(l));
                if (languageListObj.get(l).getDescription().equalsIgnoreCase(MpCriteriaSearchManager.getInstance().getLanguage())) {
                    arrayListLangue.add(new ItemSearch(languageListObj.get(l).getDescription(), true, 0));
                } else {
                    arrayListLangue.add(new ItemSearch(languageListObj.get(l).getDescription(), false, 0));
                }

            }

            // An empty stored language shows the default text; otherwise the stored text is shown,
            // even if it is the default.
            if (MpCriteriaSearchManager.getInstance().getLanguage().equalsIgnoreCase("")) {
                languageTv.setText(getActivity().getResources().getString(R.string.search_default_type_language_list));
            } else {
                languageTv.setText(MpCriteriaSearchManager.getInstance().getLanguage());
            }

            selectedCodeLanguage = getLanguageIndex(MpCriteriaSearchManager.getInstance().getLanguage());

            // If the language dialog is open, the new rows are pushed into it, which also hides
            // its progress and dismisses the network alert.
            if (mAdapter != null) {
                if (mAdapter.typeAdapter == 0) {
                    mAdapter.updateList(arrayListLangue);
                }
            }
        }
        Log.e(TAG, " onLanguageListLoaded ===> " + languageListObj.size());
    }

    /**
     * Despite its name this returns a language code: that of the first language whose description
     * matches, ignoring case, or "" when none does. For example, "french" against a description
     * "French" returns that entry's code.
     */
    private String getLanguageIndex(String language) {

        String index = "";
        int listSize = languageList.size();
        for (int i = 0; i < listSize; i++) {
            if (languageList.get(i).getDescription().equalsIgnoreCase(language)) {
                index = languageList.get(i).getCode();
                break;
            }
        }

        return index;
    }

    /**
     * Returns the ActivityList position of the first subType match, ignoring case, or 0 when none
     * matches. An empty type matches the placeholder at 0. A type found at reply index 2 returns
     * 3, which is also its row in arrayListActivity.
     */
    private int getActivityIndex(String type) {

        int index = 0;
        int listSize = arrayListActivity.size();
        for (int i = 0; i < ActivityList.size(); i++) {
            if (ActivityList.get(i).getSubType().equalsIgnoreCase(type)) {
                index = i;
                break;
            }
        }

        return index;
    }

    private int getActivityMainTypeId(int indexOftype) {

        int mainTypeId = 0;
        for (int i = 0; i < ActivityList.size(); i++) {
            String type = ActivityList.get(indexOftype).getSubType();
            if (ActivityList.get(i).getSubType().equalsIgnoreCase(type)) {
                mainTypeId = ActivityList.get(i).getMainTypeId();
                break;
            }
        }

        return mainTypeId;
    }

    /**
     * Returns the row in arrayListLangue for a description: its languageList index plus 1, or 0
     * for the default row when nothing matches. For example, with languages [A, B], "b" gives 2.
     */
    private int getLanguageIndice(String language) {

        int index = 0;
        int listSize = arrayListActivity.size();
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getDescription().equalsIgnoreCase(language)) {
                index = i + 1;
                break;
            }
        }

        return index;
    }

    /**
     * Builds a new translucent full-screen dialog on every call and resets executedOnce. The
     * values list is shared with the fragment, so selection changes made in the dialog stay in
     * arrayListLangue or arrayListActivity.
     */
    private void showDialogList(String title, List<ItemSearch> values, int typeAdapter) {
        executedOnce = false;
        if (getActivity() != null)
            dialogList = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        for (int j = 0; j < values.size(); j++) {
            String type = values.get(j).getTitleSearch();
            // Make type with capital first letter
            type = type.substring(0, 1).toUpperCase() + type.substring(1);
            // Titles are capitalised in place and every row is deselected. Matching is
            // case-insensitive, so getLanguageIndice still finds the label text after
            // capitalising.
            values.get(j).setTitleSearch(type);
            values.get(j).setSelected(false);
        }
        // Preselects the committed choice: for languages, the row that matches the label text; for
        // activities, the row at indexOfTypeSelected.
        if (values.size() > 0) {
            if (typeAdapter == 0) {
                int selectedItemIndex = getLanguageIndice((String) languageTv.getText());
                values.get(selectedItemIndex).setSelected(true);
            } else {
                values.get(indexOfTypeSelected).setSelected(true);
            }

        }
        // The adapter takes the first row marked selected as its selectedItem; typeAdapter tells
        // the loaders whether to push fresh rows into it.
        mAdapter = new SearchAdapter(values, typeAdapter);
        if (dialogList != null) {
            dialogList.setContentView(R.layout.dialog_search_list);
        }
        TextView dialog_title = (TextView) dialogList.findViewById(R.id.dialog_title);
        dialog_title.setText(title);
        dialog_title.setSelected(true);
        TextView validate = (TextView) dialogList.findViewById(R.id.dialog_button_ok);
        // Validate commits in three steps. It takes the adapter's selection if there is one,
        // otherwise row 0 of a non-empty list, otherwise null with the default label. onResume
        // turns a null choice back into the default text.
        validate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialogList.dismiss();
                if (typeAdapter == 0) {
                    if (mAdapter != null && mAdapter.getSelectedItem() != null && mAdapter.getSelectedItem().getTitleSearch() != null) {
                        selectedLanguage = mAdapter.getSelectedItem().getTitleSearch();
                        languageTv.setText(selectedLanguage);
                        selectedCodeLanguage = getLanguageIndex(selectedLanguage);

                    } else if (mAdapter != null && mAdapter.itemSearches != null && mAdapter.itemSearches.size() > 0) {
                        values.get(0).setSelected(true);
                        mAdapter.setSelectedItem(values.get(0));
                        selectedLanguage = mAdapter.getSelectedItem().getTitleSearch();
                        languageTv.setText(selectedLanguage);
                        selectedCodeLanguage = getLanguageIndex(selectedLanguage);

                    } else {
                        selectedLanguage = null;
                        languageTv.setText(getResources().getString(R.string.search_default_type_language_list));

                    }

                } else if (typeAdapter == 1) {
                    if (mAdapter != null && mAdapter.getSelectedItem() != null && mAdapter.getSelectedItem().getTitleSearch() != null) {

                        selectedActivity = mAdapter.getSelectedItem().getTitleSearch();
                        ActivityTv.setText(selectedActivity);
                        // The committed activity row is the position of the selected item in
                        // values. The same index is later used on ActivityList.
                        indexOfTypeSelected = values.indexOf(mAdapter.getSelectedItem());

                    } else if (mAdapter.itemSearches != null && mAdapter.itemSearches.size() > 0) {
                        values.get(0).setSelected(true);
                        mAdapter.setSelectedItem(values.get(0));
                        selectedActivity = mAdapter.getSelectedItem().getTitleSearch();
                        ActivityTv.setText(selectedActivity);
                        indexOfTypeSelected = values.indexOf(mAdapter.getSelectedItem());

                    } else {
                        selectedActivity = null;
                        ActivityTv.setText(getResources().getString(R.string.search_default_type_Activity_list));

                    }
                }

                if (searchEdt != null) {
                    searchEdt.setFocusableInTouchMode(true);
                }
            }
        });
        // On back, the adapter's selection is compared with the committed choice. If they differ
        // and rows exist, a confirmation is raised; otherwise the dialog is dismissed. Returning
        // true means only these dismiss calls close it. For example, committed row 2 with row 3
        // tapped asks for confirmation.
        dialogList.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                int selectedItemIndex = 0;
                boolean currentItemSelectedFlag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (typeAdapter == 0) {
                        selectedItemIndex = values.indexOf(mAdapter.getSelectedItem());
                        if (selectedItemIndex != getLanguageIndice((String) languageTv.getText()) && mAdapter.itemSearches.size() >= 1) {
                            currentItemSelectedFlag = true;
                        } else {
                            dialogList.dismiss();
                        }
                    } else {

                        if (indexOfTypeSelected != values.indexOf(mAdapter.getSelectedItem()) && mAdapter.itemSearches.size() >= 1) {
                            currentItemSelectedFlag = true;
                        } else {
                            dialogList.dismiss();
                        }
                    }
                    if (currentItemSelectedFlag) {
                        // The positive button commits the pending selection as validate does and
                        // closes both dialogs. The negative button closes both and leaves the
                        // committed choice unchanged.
                        alertDialog = new AlertDialog.Builder(getContext()).
                                setTitle("Sauvegarder les modifications ?").setCancelable(false).
                                setMessage("Enregistrer les modifications et quitter").
                                setPositiveButton("OUI", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Log.d("MainActivity", "Sending atomic bombs to Jupiter");
                                        if (typeAdapter == 0) {
                                            selectedLanguage = mAdapter.getSelectedItem().getTitleSearch();
                                            languageTv.setText(selectedLanguage);
                                            selectedCodeLanguage = getLanguageIndex(selectedLanguage);

                                        } else {
                                            indexOfTypeSelected = values.indexOf(mAdapter.getSelectedItem()); // Save status
                                            selectedActivity = mAdapter.getSelectedItem().getTitleSearch();
                                            ActivityTv.setText(selectedActivity);

                                        }

                                        ActivityTv.setSelected(true);
                                        dialog.dismiss();
                                        dialogList.dismiss();
                                    }
                                }).setNegativeButton("NON", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Log.d("MainActivity", "Aborting mission...");
                                        dialog.dismiss();
                                        dialogList.dismiss();
                                    }
                                }).create();

                        // Shows the confirmation only once per opening of the list dialog, since
                        // one back press reaches this listener twice.
                        if (!executedOnce) {
                            alertDialog.show();
                        }
                        executedOnce = true;
                    }

                }
                return true;
            }


        });
        // progress is kept in a field so that updateList can hide it and the retry button of
        // showAlert can show it.
        RecyclerView recycler_view = (RecyclerView) dialogList.findViewById(R.id.recycler_view);
        progress = (ContentLoadingProgressBar) dialogList.findViewById(R.id.dialog_prog);

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(mAdapter);

        dialogList.show();
        // An empty list raises an alert with the same message in both cases. Only when the network
        // is available does the alert also offer a retry button.
        if (values.size() < 1) {
            if (NetworkAvailable.getInstance().isNetworkAvailable(getActivity())) {
                showAlert(R.string.attention, R.string.login_check_internet_connexion, true);
            } else {
                showAlert(R.string.attention, R.string.login_check_internet_connexion, false);
            }
        }
        setStatusBarColorIfPossible(getResources().getColor(R.color.primaryColor), dialogList);
    }

    public void setStatusBarColorIfPossible(int color, Dialog dialog) {
        // The status bar colour takes effect only from API 21, and only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set on the dialog's window.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Cancel closes both this alert and the list dialog. Retry shows the dialog's progress and
     * sends a new criteria request while the list dialog stays open; both buttons store their
     * dialog so updateList can dismiss it when the data arrives.
     */
    public void showAlert(int titre, int message, boolean showbuttontry) {

        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

        alertDialogBuilder.setTitle(getActivity().getResources().getString(titre)).
                setMessage(getActivity().getResources().getString(message)).
                setCancelable(false).
                setNegativeButton(getString(R.string.mp_download_cancel_button), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        alertdialogCriteria = dialog;
                        dialog.dismiss();
                        if (dialogList != null) {
                            dialogList.dismiss();
                        }
                    }
                });

        if (showbuttontry) {
            alertDialogBuilder.setPositiveButton(getString(R.string.mp_try_again),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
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
        alertDialogBuilder.show();
    }

    @Override
    public void onActivitiesListLoaded(List<MPActivityType> activityTypeListObj) {
        hideProgress();
        // mActivityTypes takes the reply even when the guard below skips it.
        mActivityTypes = activityTypeListObj;
        // Builds the activity rows once per instance. The placeholder with an empty subType is
        // added to ActivityList before the reply entries, so reply index i lands at i + 1 in both
        // lists.
        if (activityTypeListObj != null && activityTypeListObj.size() != 0 && ActivityList.size() < 1) {

            // The default row is selected when the stored type is empty or equals the default
            // text. A reply row is selected when its subType matches the stored type, ignoring
            // case.
            if (MpCriteriaSearchManager.getInstance().getTypeIndex() != null && (MpCriteriaSearchManager.getInstance().getTypeIndex().equalsIgnoreCase("") || MpCriteriaSearchManager.getInstance().getTypeIndex().equalsIgnoreCase(getActivity().getResources().getString(R.string.search_default_type_Activity_list))) && getActivity() != null) {
                arrayListActivity.add(new ItemSearch(getActivity().getResources().getString(R.string.search_default_type_Activity_list), true, 0));
            } else {
                arrayListActivity.add(new ItemSearch(getActivity().getResources().getString(R.string.search_default_type_Activity_list), false, 0));
            }
            ActivityList.add(new MPActivityType("", "", "", "", "", "", 0));
            for (int i = 0; i < activityTypeListObj.size(); i++) {
                ActivityList.add(activityTypeListObj.get(i));
                if (activityTypeListObj.get(i).getSubType().equalsIgnoreCase(MpCriteriaSearchManager.getInstance().getTypeIndex())) {
                    arrayListActivity.add(new ItemSearch(activityTypeListObj.get(i).getSubType(), true, 0));
                } else {
                    arrayListActivity.add(new ItemSearch(activityTypeListObj.get(i).getSubType(), false, 0));
                }

            }
            if (MpCriteriaSearchManager.getInstance().getTypeIndex().equalsIgnoreCase("")) {
                ActivityTv.setText(getActivity().getResources().getString(R.string.search_default_type_Activity_list));
            } else {
                ActivityTv.setText(MpCriteriaSearchManager.getInstance().getTypeIndex());
            }
            // indexOfTypeSelected comes from the stored type text. For example, an empty text
            // matches the placeholder and gives 0, the default row.
            indexOfTypeSelected = getActivityIndex(MpCriteriaSearchManager.getInstance().getTypeIndex());

            if (mAdapter != null) {
                if (mAdapter.typeAdapter == 1) {
                    mAdapter.updateList(arrayListActivity);
                }
            }
        }
        Log.e(TAG, " onActivitiesListLoaded ===> " + activityTypeListObj.size());
    }

    private void adapterSpinnerActcities(List<MPActivityType> activityTypesList) {
    }

    private void adapterSpinnerLanguage(List<MPLanguage> languageListObj) {
    }

    @Override
    public void onCriteriaListLoaded(List<MPCriteria> criteriaList) {
        hideProgress();
        Log.e(TAG, " onCriteriaListLoaded ===> " + criteriaList.size());
        // A saved list in the manager takes precedence over the reply, so the active flags survive
        // a rebuild. The reply is used only when nothing is saved. The adapter is refilled in both
        // cases.
        if (MpCriteriaSearchManager.getInstance().getCriterialApiResponseList() != null && MpCriteriaSearchManager.getInstance().getCriterialApiResponseList().size() != 0) {
            // A copy: the saved list can be mpCriteriaList itself (onSaveSearchCriteria), which clear() empties.
            List<MPCriteria> savedCriteria = new ArrayList<>(MpCriteriaSearchManager.getInstance().getCriterialApiResponseList());
            mpCriteriaList.clear();
            mpCriteriaList.addAll(savedCriteria);

            visibilityCriteriaButtons(false);
            if (mpAdapterSearchCriteria != null) {
                mpAdapterSearchCriteria.clear();
                mpAdapterSearchCriteria.addAll(savedCriteria);
                mpAdapterSearchCriteria.notifyDataSetChanged();
            }
        } else if (criteriaList != null && criteriaList.size() != 0) {
            mpCriteriaList.clear();
            mpCriteriaList.addAll(criteriaList);

            visibilityCriteriaButtons(false);
            if (mpAdapterSearchCriteria != null) {
                mpAdapterSearchCriteria.clear();
                mpAdapterSearchCriteria.addAll(criteriaList);
                mpAdapterSearchCriteria.notifyDataSetChanged();
            }
        } else {
            visibilityCriteriaButtons(true);
        }
    }

    /**
     * The argument is inverted: false means criteria exist, so the online block is shown and the
     * header buttons are configured from the list.
     */
    private void visibilityCriteriaButtons(boolean isVisible) {
        if (!isVisible) { // Has Criterial
            criteriaHorsLine.setVisibility(View.GONE);
            criteriaOnLine.setVisibility(View.VISIBLE);
            configButtons();
        } else {
            criteriaOnLine.setVisibility(View.GONE);
            criteriaHorsLine.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onCountryListLoaded(List<MPCountry> countryListObj) {
        hideProgress();
        if (countryListObj != null && countryListObj.size() != 0) {

            Log.e(TAG, " onCountryListLoaded ===> " + countryListObj.size());

        }
    }

    /**
     * Builds a list that starts with the given default region. It then adds the administrative
     * areas of every country whose non-empty name equals the given country, ignoring case.
     */
    private void getRegionListFromPays(String pays, String defaultRegion, List<MPCountry> countryList) {

        final List<String> regionList = new ArrayList<>();
        regionList.add(defaultRegion);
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
    public void onRegionListLoaded(List<String> regionListObj) {
        Log.e(TAG, " onRegionListLoaded ===> " + regionListObj.size());

    }

    /**
     * Difficulty and colour follow every change. The label moves only for user changes, using the
     * thumb's left edge, which is also stored for onSaveSearchCriteria. The margin table is the
     * same as in initSeekBarDifficulty.
     */
    @Override
    public void onProgressChanged(int progress, SeekBar seekBar, boolean fromUser) {
        difficultyIndex = progress;
        setValueDifficulty(progress);
        if (fromUser) {

            Rect bounds = mpSeekBarDifficulty.getSeekBarThumb().getBounds();
            xValueProgressText = bounds.left;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ABOVE, seekBar.getId());
            switch (progress) {

                case 0:
                    params.setMargins(0, 0, 0, 0);
                    currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull_first));

                    break;
                case 1:
                    params.setMargins(xValueProgressText - 40, 0, 0, 0);
                    currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
                    break;
                case 2:
                    params.setMargins(xValueProgressText - 40, 0, 0, 0);
                    currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
                    break;
                case 3:
                    params.setMargins(xValueProgressText - 40, 0, 0, 0);
                    currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
                    break;
                case 4:
                    params.setMargins(xValueProgressText, 0, 0, 0);
                    currentDifficultyText.setBackgroundDrawable(getResources().getDrawable(R.drawable.slide_bar_bull));
                    break;

            }

            currentDifficultyText.setVisibility(View.VISIBLE);
            currentDifficultyText.setLayoutParams(params);
            currentDifficultyText.setTextColor(Color.WHITE);
            currentDifficultyText.setText(" " + difficultyList[progress] + " ");

        }
    }

    @Override
    public void onStopProgress(SeekBar seekBar) {
    }

    /**
     * Maps steps 1 to 4 to the four difficulty colours, and step 0 or any other value to the
     * neutral separator colour.
     */
    private void setValueDifficulty(int progress) {
        switch (progress) {
            case 0:
                setProgressColor(getResources().getColor(R.color.line_settings_separator_color));

                break;
            case 1:
                setProgressColor(getResources().getColor(R.color.difficulty_facile_color));

                break;
            case 2:
                setProgressColor(getResources().getColor(R.color.difficulty_moyen_color));

                break;
            case 3:
                setProgressColor(getResources().getColor(R.color.difficulty_difficile_color));

                break;
            case 4:
                setProgressColor(getResources().getColor(R.color.difficulty_tres_difficile_color));


                break;
            default:
                setProgressColor(getResources().getColor(R.color.line_settings_separator_color));

        }
    }

    /**
     * Set SeekBar progress color.
     *
     * @param progressColor The progress color
     */
    public void setProgressColor(int progressColor) {
        // Stores the colour first, because setupProgressColor reads it from the field.
        mProgressColor = progressColor;
        setupProgressColor();
        // Invalidate the view to finally show the color change
        mpSeekBarDifficulty.invalidate();
        // Relayout the view with the new values and measurements
        mpSeekBarDifficulty.requestLayout();
    }

    /**
     * Tints the progress layer with SRC_IN in mProgressColor. SRC_IN with colour 0 makes the
     * background layer transparent. If the drawable is not a LayerDrawable, a layer is missing or
     * the background is not a NinePatchDrawable, the method stops without an error. The progress
     * tint may already be applied when the background cast fails.
     */
    private void setupProgressColor() {
        try {
            LayerDrawable progressDrawable = (LayerDrawable) mpSeekBarDifficulty.getProgressDrawable();
            Drawable progress = progressDrawable.findDrawableByLayerId(android.R.id.progress);
            progress.setColorFilter(mProgressColor, PorterDuff.Mode.SRC_IN);
            Drawable background = progressDrawable.findDrawableByLayerId(android.R.id.background);
            NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) background;
            ninePatchDrawable.setColorFilter(0, PorterDuff.Mode.SRC_IN);

        } catch (NullPointerException e) {
        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar<Long> bar, Long minValue, Long maxValue) {
        // handle changed range values
        durationMin = minValue.intValue();
        // Bounds are kept as ints and only read when saving or building the request.
        durationMax = maxValue.intValue();

    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // The offline plus icon and the list button both open the panel. A non-empty list
            // shows its rows, and an empty one shows the no-connection text.
            if (v.getId() == R.id.mp_icon_plus_hors_ligne) {
                if (mpCriteriaList != null && mpCriteriaList.size() != 0) {
                    configListCriteriaVisibility(false);
                } else {
                    configListCriteriaVisibility(true);
                }
                openCriteriaList();
            } else if (v.getId() == R.id.mp_criterial_button_close) {
                ConfigButtonCriteria();
                ConfigSelectAfterBack();
                closeCriteriaList();
            }else if (v.getId() == R.id.mp_criterial_list_btn){
                if (mpCriteriaList != null && mpCriteriaList.size() != 0) {
                    configListCriteriaVisibility(false);
                    // Redraws the rows so that flags changed through the header buttons appear in
                    // the panel.
                    mpAdapterSearchCriteria.notifyDataSetChanged();
                } else {
                    configListCriteriaVisibility(true);
                }
                openCriteriaList();
            } else if (v.getId() == R.id.mp_first_button_criteria) {

                // Each header button toggles its flag, loads the enabled or disabled picture, and
                // tints it with the primary colour when on. It then copies all four flags onto
                // entries 0 to 3. configButtons hides buttons past the list size, so indices 1 to
                // 3 are reached only for existing entries.
                if (mpCriteriaList.size() != 0) {

                    if (!firstButtonCriteriaClicked) {
                        urlImageFirstButton = mpCriteriaList.get(0).getPictureEnabledUrl();
                        firstButtonCriteriaClicked = true;

                    } else {
                        urlImageFirstButton = mpCriteriaList.get(0).getPictureDisabledUrl();
                        firstButtonCriteriaClicked = false;

                    }
                    Glide.with(getActivity()).load(urlImageFirstButton).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(firstButtonCriteria);
                    if (firstButtonCriteriaClicked) {
                        firstButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
                    } else {
                        firstButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));
                    }
                    changeListCriterial(firstButtonCriteriaClicked, secondButtonCriteriaClicked, thirdButtonCriteriaClicked, fourthButtonCriteriaClicked);

                }
            } else if (v.getId() == R.id.mp_second_button_criteria) {
                if (mpCriteriaList.size() != 0) {

                    if (!secondButtonCriteriaClicked) {
                        urlImageSecondButton = mpCriteriaList.get(1).getPictureEnabledUrl();
                        secondButtonCriteriaClicked = true;

                    } else {
                        urlImageSecondButton = mpCriteriaList.get(1).getPictureDisabledUrl();
                        secondButtonCriteriaClicked = false;

                    }
                    Glide.with(getActivity()).load(urlImageSecondButton).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(secondButtonCriteria);
                    if (secondButtonCriteriaClicked) {
                        secondButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
                    } else {
                        secondButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));
                    }
                    changeListCriterial(firstButtonCriteriaClicked, secondButtonCriteriaClicked, thirdButtonCriteriaClicked, fourthButtonCriteriaClicked);

                }
            } else if (v.getId() == R.id.mp_third_button_criteria) {
                if (mpCriteriaList.size() != 0) {

                    if (!thirdButtonCriteriaClicked) {
                        urlImageThirdButton = mpCriteriaList.get(2).getPictureEnabledUrl();
                        thirdButtonCriteriaClicked = true;

                    } else {
                        urlImageThirdButton = mpCriteriaList.get(2).getPictureDisabledUrl();
                        thirdButtonCriteriaClicked = false;

                    }
                    Glide.with(getActivity()).load(urlImageThirdButton).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(thirdButtonCriteria);
                    if (thirdButtonCriteriaClicked) {
                        thirdButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
                    } else {
                        thirdButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));
                    }
                    changeListCriterial(firstButtonCriteriaClicked, secondButtonCriteriaClicked, thirdButtonCriteriaClicked, fourthButtonCriteriaClicked);

                }
            } else if (v.getId() == R.id.mp_fourth_button_criteria) {
                if (mpCriteriaList.size() != 0) {

                    if (!fourthButtonCriteriaClicked) {
                        urlImageFourthButton = mpCriteriaList.get(3).getPictureEnabledUrl();
                        fourthButtonCriteriaClicked = true;
                    } else {
                        urlImageFourthButton = mpCriteriaList.get(3).getPictureDisabledUrl();
                        fourthButtonCriteriaClicked = false;
                    }
                    Glide.with(getActivity()).load(urlImageFourthButton).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(fourthButtonCriteria);
                    if (fourthButtonCriteriaClicked) {
                        fourthButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
                    } else {
                        fourthButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));
                    }
                    changeListCriterial(firstButtonCriteriaClicked, secondButtonCriteriaClicked, thirdButtonCriteriaClicked, fourthButtonCriteriaClicked);

                }
            } else if (v.getId() == R.id.mp_apply_criterial_btn) {
                // Apply closes the panel and refreshes the header from the entries' flags.
                // getListSelected then records the active set used by the request and by
                // ConfigSelectAfterBack.
                closeCriteriaList();
                configButtons();
                getListSelected();
            }else if (v.getId() == R.id.mp_down_search_bar){
                initiateSearchAction();
            }else if (v.getId() == R.id.mp_reset_button){
                if (mListener != null)
                    mListener.hideSoftKeyboard(searchEdt);
                // Reset is routed through the presenter rather than calling resetAllSearchSettings
                // directly.
                if (mpSearchActionView != null)
                    mpSearchActionView.onResetSettingsClicked();

            }else if (v.getId() == R.id.mp_icon_back){
                if (mListener != null)
                    mListener.hideSoftKeyboard(searchEdt);
                // The back navigation runs first, then the keyboard is hidden. If nothing has
                // focus, requireNonNull throws and the catch absorbs it.
                getActivity().onBackPressed();
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(getActivity().getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }catch (Exception e){
                    e.getMessage();
                }


            }

        }
    }

    /**
     * Sends tracking events from string arrays read at indices 0 to 2, so each array needs at
     * least three entries. The keyword event is sent only for a non-empty keyword and the criteria
     * event only when some entry is active; the others are always sent. The list is opened only if
     * the network is available.
     */
    private void initiateSearchAction() {
        if (mListener != null)
            mListener.hideSoftKeyboard(searchEdt);

        if (getActivity() != null) {
            if (!searchEdt.getText().toString().equalsIgnoreCase("")) {
                if (mListener != null) {
                    String[] keywords = getActivity().getResources().getStringArray(R.array.Recherche_par_mot_cle);
                    mListener.sendTrackEvent(keywords[0], keywords[1], keywords[2] + " " + searchEdt.getText().toString());
                }
            }
            if (ActivityTv.getText() != null) {
                if (mListener != null) {
                    String[] ActivityTypeValue = getActivity().getResources().getStringArray(R.array.Recherche_par_criteres);
                    mListener.sendTrackEvent(ActivityTypeValue[0], ActivityTypeValue[1], ActivityTypeValue[2] + " " + ActivityTv.getText());
                }
            }
            if (languageTv.getText() != null) {
                if (mListener != null) {
                    String[] languageValue = getActivity().getResources().getStringArray(R.array.Recherche_par_criteres);
                    mListener.sendTrackEvent(languageValue[0], languageValue[1], languageValue[2] + " " + languageTv.getText());
                }
            }
            if (checkIsCriterialChecked()) {
                if (mListener != null) {
                    String[] criterialValue = getActivity().getResources().getStringArray(R.array.Recherche_Criteres);
                    mListener.sendTrackEvent(criterialValue[0], criterialValue[1], criterialValue[2]);
                }
            }

            String[] durationValue = getActivity().getResources().getStringArray(R.array.Recherche_par_duree);
            if (mListener != null) {
                mListener.sendTrackEvent(durationValue[0], durationValue[1], durationValue[2]);
            }
            String[] difficultyValue = getActivity().getResources().getStringArray(R.array.Recherche_par_Difficulte);
            if (mListener != null) {
                mListener.sendTrackEvent(difficultyValue[0], difficultyValue[1], difficultyValue[2]);
            }
        }

        if (!NetworkAvailable.getInstance().isNetworkAvailable(getActivity())) {
            // Without a network a non-cancelable alert is shown, and its OK button dismisses it
            // through the alertDialog field.
            alertDialog = new AlertDialog.Builder(getContext()).
                    setCancelable(false).
                    setMessage(getResources().getString(R.string.no_connexion)).
                    setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
        } else {
            if (mpSearchActionView != null) {
                mpSearchActionView.goToListHikeFragment(isMapDisplayed);
            }
        }
    }

    /**
     * The argument is true for an empty list: the no-connection text replaces the list.
     */
    private void configListCriteriaVisibility(boolean isVisible) {

        if (isVisible) {
            listViewCriteria.setVisibility(View.GONE);
            textNoConnection.setVisibility(View.VISIBLE);
        } else {
            listViewCriteria.setVisibility(View.VISIBLE);
            textNoConnection.setVisibility(View.GONE);
        }
    }

    private void openCriteriaList() {
        if (criterialContainer.getVisibility() == View.GONE) {
            criterialContainer.setVisibility(View.VISIBLE);
            // Brings the panel in front so that it covers the search form while it is open.
            criterialContainer.bringToFront();
        }
    }

    /**
     * Checks every entry of mpCriteriaList, applied or not, and stops at the first active one.
     */
    boolean checkIsCriterialChecked(){
        boolean isChecked = false;
        if (mpCriteriaList!=null && mpCriteriaList.size()>0){
            for (MPCriteria criteria: mpCriteriaList){
                if (criteria.isActive()){
                    isChecked = true;

                    break;
                }
            }

        }

        return isChecked;
    }
    private void closeCriteriaList() {
        if (criterialContainer.getVisibility() == View.VISIBLE) {
            criterialContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the header flags onto entries 0 to 3. The back key and the close button both call
     * this before ConfigSelectAfterBack.
     */
    private void ConfigButtonCriteria() {
        changeListCriterial(firstButtonCriteriaClicked, secondButtonCriteriaClicked, thirdButtonCriteriaClicked, fourthButtonCriteriaClicked);
    }

    /**
     * The boolean flags are autoboxed on the way in and unboxed again by setActive. With an empty
     * list nothing changes.
     */
    private void changeListCriterial(Boolean first, Boolean second, Boolean third, Boolean fourth) {
        if (mpCriteriaList.size() != 0) {
            // Buttons 1 to 4 map to indices 0 to 3, and their clicked flags are copied onto
            // those entries that exist.
            mpCriteriaList.get(0).setActive(first);
            if (mpCriteriaList.size() > 1) mpCriteriaList.get(1).setActive(second);
            if (mpCriteriaList.size() > 2) mpCriteriaList.get(2).setActive(third);
            if (mpCriteriaList.size() > 3) mpCriteriaList.get(3).setActive(fourth);
        }
    }

    private void configButtons() {
        // Works the other way from changeListCriterial. Each header button's flag, picture and
        // tint are read from entries 0 to 3. Visibility then follows the list size: with seven
        // criteria all four buttons show and the counter reads 3.
        if (mpCriteriaList != null && !mpCriteriaList.isEmpty() && getActivity() != null) {
            // First Btn Criteria
            if (mpCriteriaList.get(0).isActive()) {
                urlImageFirstButton = mpCriteriaList.get(0).getPictureEnabledUrl();
                firstButtonCriteriaClicked = true;

            } else {
                urlImageFirstButton = mpCriteriaList.get(0).getPictureDisabledUrl();
                firstButtonCriteriaClicked = false;

            }
            // The first button's picture goes through a custom target whose onResourceReady sets
            // the drawable; the other buttons load straight into their ImageView.
            Glide.with(getContext()).load(urlImageFirstButton).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new BaseTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    firstButtonCriteria.setImageDrawable(glideDrawable);
                }

                @Override
                public void getSize(SizeReadyCallback cb) {

                }
            });

            if (firstButtonCriteriaClicked) {
                firstButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
            } else {
                firstButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));
            }

            // SecondBtn Criteria
            if (mpCriteriaList != null && mpCriteriaList.size() > 1 && mpCriteriaList.get(1).isActive()) {
                // Missing entries give an empty URL and a false flag, and the button is hidden
                // further down.
                urlImageSecondButton = mpCriteriaList.get(1).getPictureEnabledUrl();
                secondButtonCriteriaClicked = true;

            } else {
                urlImageSecondButton = mpCriteriaList.size() > 1 ? mpCriteriaList.get(1).getPictureDisabledUrl() : "";
                secondButtonCriteriaClicked = false;

            }
            Glide.with(getActivity()).load(urlImageSecondButton).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(secondButtonCriteria);
            if (secondButtonCriteriaClicked) {
                secondButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
            } else {
                secondButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));
            }
            // ThirdBtn Criteria
            if (mpCriteriaList.size() > 2 && mpCriteriaList.get(2).isActive()) {
                urlImageThirdButton = mpCriteriaList.get(2).getPictureEnabledUrl();
                thirdButtonCriteriaClicked = true;

            } else {
                urlImageThirdButton = mpCriteriaList.size() > 2 ? mpCriteriaList.get(2).getPictureDisabledUrl() : "";
                thirdButtonCriteriaClicked = false;

            }
            Glide.with(getActivity()).load(urlImageThirdButton).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(thirdButtonCriteria);
            if (thirdButtonCriteriaClicked) {
                thirdButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
            } else {
                thirdButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));
            }
            // FourthBtn Criteria
            if (mpCriteriaList.size() > 3 && mpCriteriaList.get(3).isActive()) {
                urlImageFourthButton = mpCriteriaList.get(3).getPictureEnabledUrl();
                fourthButtonCriteriaClicked = true;
            } else {
                urlImageFourthButton = mpCriteriaList.size() > 3 ? mpCriteriaList.get(3).getPictureDisabledUrl() : "";
                fourthButtonCriteriaClicked = false;

            }
            Glide.with(getActivity()).load(urlImageFourthButton).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(fourthButtonCriteria);
            if (fourthButtonCriteriaClicked) {
                fourthButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.primaryColor));
            } else {
                fourthButtonCriteria.setColorFilter(getActivity().getResources().getColor(R.color.search_criteria_item_color));
            }

            int sizeList = mpCriteriaList.size();

            if (sizeList > 0) {
                if (sizeList == 1) {
                    firstButtonCriteria.setVisibility(View.VISIBLE);
                    secondButtonCriteria.setVisibility(View.GONE);
                    thirdButtonCriteria.setVisibility(View.GONE);
                    fourthButtonCriteria.setVisibility(View.GONE);
                    criterialButton.setVisibility(View.GONE);
                } else if (sizeList == 2) {
                    firstButtonCriteria.setVisibility(View.VISIBLE);
                    secondButtonCriteria.setVisibility(View.VISIBLE);
                    thirdButtonCriteria.setVisibility(View.GONE);
                    fourthButtonCriteria.setVisibility(View.GONE);
                    criterialButton.setVisibility(View.GONE);
                } else if (sizeList == 3) {
                    firstButtonCriteria.setVisibility(View.VISIBLE);
                    secondButtonCriteria.setVisibility(View.VISIBLE);
                    thirdButtonCriteria.setVisibility(View.VISIBLE);
                    fourthButtonCriteria.setVisibility(View.GONE);
                    criterialButton.setVisibility(View.GONE);
                } else if (sizeList == 4) {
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
                    // The counter shows how many criteria do not fit on the four buttons; for
                    // example, a size of 6 gives "2".
                    lengthListCriteria.setText(String.valueOf(sizeList - 4));
                }
            } else {
                firstButtonCriteria.setVisibility(View.GONE);
                secondButtonCriteria.setVisibility(View.GONE);
                thirdButtonCriteria.setVisibility(View.GONE);
                fourthButtonCriteria.setVisibility(View.GONE);
                criterialButton.setVisibility(View.GONE);

            }

            // Writes the flags just read back onto entries 0 to 3, which leaves those entries as
            // they were.
            ConfigButtonCriteria();
        }
    }

    /**
     * Rebuilds both selected lists from the active entries. For example, active ids 4 and 9 give
     * the strings "4" and "9", which displayListMapFragment sends.
     */
    private void getListSelected() {
        selectedCriterial.clear();
        selectedIntegerCriterial.clear();
        for (MPCriteria c : mpCriteriaList) {
            if (c.isActive()) {
                selectedCriterial.add(c);
                selectedIntegerCriterial.add(c.getCriteriaId() + "");
            }
        }
    }

    /**
     * Matches entries by getCriteriaId and only sets them active. Entries outside the applied set
     * are not touched.
     */
    private void ConfigSelectAfterBack() {
        if (selectedCriterial.size() > 0) {
            for (MPCriteria c : selectedCriterial) {
                for (MPCriteria cr : mpCriteriaList) {
                    if (c.getCriteriaId() == cr.getCriteriaId()) {
                        cr.setActive(true);
                    }
                }
            }
        }
    }

    /**
     * A single-choice list for the dialogs. Row 0 is the default item and becomes the selection
     * whenever the chosen row is tapped again.
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

        private List<ItemSearch> itemSearches;
        /**
         * 0 for languages, 1 for activities. onLanguageListLoaded and onActivitiesListLoaded check
         * it before pushing fresh rows.
         */
        private int typeAdapter = -1;
        private ItemSearch selectedItem;
        private boolean itemIsSelected;


        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private RelativeLayout relativeType;
            private ImageView checkedType;

            public MyViewHolder(View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.title);
                relativeType = (RelativeLayout) view.findViewById(R.id.relative_type);
                checkedType = (ImageView) view.findViewById(R.id.checked_search);
                // The check icon starts hidden, and onBindViewHolder shows it for the selected
                // row.
                checkedType.setVisibility(View.GONE);
            }
        }

        /**
         * prepareData takes the first row marked selected. If none is marked, selectedItem stays
         * null and the validate handler falls back to row 0.
         */
        public SearchAdapter(List<ItemSearch> itemSearches, int type) {


            prepareData(itemSearches);
            this.itemSearches = itemSearches;
            typeAdapter = type;


        }

        public void updateList(List<ItemSearch> activityTypes) {
            itemSearches = activityTypes;
            // Makes row 0 the selection even if its flags mark another row. Callers pass only
            // lists that have just received their default row, so get(0) exists.
            setSelectedItem(activityTypes.get(0));
            if (progress != null) {
                progress.hide();
            }
            // Closes the network alert raised for the empty list once the data has arrived.
            if (alertdialogCriteria != null) {
                alertdialogCriteria.dismiss();
            }
            notifyDataSetChanged();
        }

        private void prepareData(List<ItemSearch> itemSearches) {
            if (itemSearches != null && itemSearches.size() > 0) {
                for (ItemSearch item : itemSearches) {
                    if (item.isSelected()) {

                        selectedItem = item;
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
                    .inflate(R.layout.row_search_adapter_item_v1, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final ItemSearch itemSearch = itemSearches.get(position);
            holder.title.setText(itemSearch.getTitleSearch());

            holder.checkedType.setVisibility(itemSearch.isSelected() ? View.VISIBLE : View.GONE);
            holder.relativeType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an unselected row selects it. Tapping the selected row clears it and
                    // falls back to row 0. All other rows are then deselected, and row 0 is marked
                    // again in the fallback case; for example, tapping the selected row 2 leaves
                    // only row 0 selected.
                    if (!itemSearch.isSelected()) {
                        itemSearch.setSelected(true);
                        setSelectedItem(itemSearch);
                    } else {
                        itemSearch.setSelected(false);
                        setSelectedItem(itemSearches.get(0));
                    }

                    for (int i = 0; i < itemSearches.size(); i++) {
                        if (itemSearches.get(i) != itemSearch) {
                            itemSearches.get(i).setSelected(false);
                        }
                    }
                    if (selectedItem == itemSearches.get(0)) {
                        itemSearches.get(0).setSelected(true);
                    }
                    // Redraws every row because the selection may have moved between any two rows.
                    notifyDataSetChanged();
                }
            });


        }

        @Override
        public int getItemCount() {
            return itemSearches.size();
        }
    }

    /**
     * Host callbacks. This fragment calls displayListMap with the parameters built in
     * displayListMapFragment and the group filter from the arguments.
     */
    public interface OnSearchHikeFragmentInteractionListener extends BaseFragmentInteraction {

        void displayListMap(boolean isMapDisplayed, SearchCriteriaParams searchCriteriaParams, boolean isListLastSearch, ArrayList<String> groupHikeFilter);

        void displayListMapV2(boolean isMapDisplayed, SearchCriteriaParams searchCriteriaParams, boolean isListLastSearch, ArrayList<String> groupHikeFilter, Boolean fragmentShouldClosed);
    }

}
