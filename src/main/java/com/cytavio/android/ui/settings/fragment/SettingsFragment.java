/*
 * Shows the user's app settings and edits them in memory until the save button hands them to the
 * presenter. onCreateView binds the views and creates the SettingsPresenter. It loads one Settings
 * object from the presenter, and every click, spinner and seek-bar handler changes that same
 * object. displaySettings is the view callback that copies a Settings into the widgets. The
 * optional message icon passed to the constructor is hidden while this screen exists and shown
 * again in onStop if there are unread messages.
 */
package com.cytavio.android.ui.settings.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavio.android.R;
import com.cytavio.android.base.MhikesApplication;
import com.cytavio.android.ui.home.HomeFragment;
import com.cytavio.android.ui.settings.adapter.SpinnerRealTimeSettingsAdapter;
import com.cytavio.android.ui.settings.adapter.SpinnerSettingsAdapter;
import com.cytavio.android.ui.settings.model.Settings;
import com.cytavio.android.ui.settings.presenter.SettingsPresenter;
import com.cytavio.android.ui.settings.view.SettingsView;
import com.cytavio.android.utils.CommonFunctions;
import com.cytavio.android.utils.OpenExternalLinks;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Settings screen.
 * Here, we init all the fields and actions to display when the user wants to configure the app settings.
 */
public class SettingsFragment extends Fragment implements SettingsView.SettingsRemoteView {
    @BindView(R.id.sleep_check)
    ImageView sleepCheck;
    @BindView(R.id.icon_close)
    ImageView iconClose;
    @BindView(R.id.settings_layout)
    RelativeLayout settingsLayout;
    @BindView(R.id.audio_check)
    ImageView audioCheck;
    @BindView(R.id.sms_check)
    ImageView smsCheck;
    @BindView(R.id.spinner)
    Spinner durationSpinner;
    @BindView(R.id.save_settings)
    Button saveSettings;
    @BindView(R.id.real_time_spinner)
    Spinner realTimeSpinner;
    @BindView(R.id.txt_cgu)
    TextView textCgu;
    @BindView(R.id.mixte_text)
    TextView mixteText;

    @BindView(R.id.txt_cgu_fake)
    TextView textCgufAKE;

    private SettingsView.SettingsAction settingsAction;

    private Settings settings;
    /**
     * Becomes true once openCgu has launched the terms page.
     */
    private Boolean isReadCgu = false;

    /**
     * Real-time GPS option as stored in Settings (1, 2 or 3), kept in step with the real-time
     * spinner's selection.
     */
    private int realTimeOptionToSave=1;

    @BindView(R.id.transmit_position_layout)
    RelativeLayout transmitPositionLayout;

    @BindView(R.id.sms_enable_layout)
    RelativeLayout smsPositionLayout;

    /**
     * These three are not annotated, so ButterKnife leaves them alone; onCreateView assigns them
     * with findViewById.
     */
    ImageView onlineMode;
    ImageView offlineMode;
    ImageView mixteMode;

    @BindView(R.id.seek_bar_distance_hors_trace)
    IndicatorSeekBar seekBarDistanceHorsTrace;

    @BindView(R.id.text_distance_hors_trace)
    TextView textDistanceHorsTrace;

    /**
     * Distance last stored from the seek bar, in metres as shown by its indicator.
     */
    private int distanceHorsTraceOne ;

    /**
     * Always distanceHorsTraceOne times 1.75, truncated to int: 40 gives 70, 30 gives 52.
     */
    private int distanceHorsTraceTwo ;

    /**
     * Only set by the two-argument constructor; stays null with the no-argument one.
     */
    RelativeLayout icon_message ;

    /**
     * Stays 0 with the no-argument constructor, so onStop never reaches the null icon_message.
     */
    private int mNbMessages;


    public SettingsFragment() {
    }
    /**
     * Hides the icon at once; onStop makes it visible again when mNbMessages is above zero.
     */
    public SettingsFragment(RelativeLayout icon_message, int mNbMessages) {
        this.icon_message=icon_message;
        icon_message.setVisibility(View.GONE);
        this.mNbMessages=mNbMessages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_settings, container,false);
        // Binding must come before any use of the annotated fields below, or they are still null.
        ButterKnife.bind(this, root);
        onlineMode = root.findViewById(R.id.online_mode_app);
        offlineMode = root.findViewById(R.id.offline_mode_app);
        mixteMode = root.findViewById(R.id.mixte_mode_app);

        // The application context outlives this fragment. getUserSettings supplies the Settings
        // object that every handler below changes.
        settingsAction = new SettingsPresenter(this, getActivity().getApplicationContext());
        settings = settingsAction.getUserSettings();


        // A marquee only scrolls while the TextView is selected, so it is selected and made
        // focusable here.
        mixteText.setSelected(true);
        mixteText.setFocusable(true);
        mixteText.setFocusableInTouchMode(true);
        mixteText.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        transmitPositionLayout.setVisibility(View.GONE);
        smsPositionLayout.setVisibility(View.GONE);

        // The SMS flag is forced off every time the view is built, whatever value was stored.
        settings.setSmsEnabled(false);
        setSpinner();
        initSettingsRealTimeLayout(root, settings);

        // The seek bar, distanceHorsTraceOne and the listener's val all start from the same stored
        // distance.
        seekBarDistanceHorsTrace.setProgress(settings.getDistanceHorsTraceSettings());
        seekBarDistanceHorsTrace.setIndicatorTextFormat("${PROGRESS} m");
        distanceHorsTraceOne = settings.getDistanceHorsTraceSettings();
        distanceHorsTraceTwo = (int) (settings.getDistanceHorsTraceSettings() * 1.75);
        seekBarDistanceHorsTrace.setOnSeekChangeListener(new OnSeekChangeListener() {
            // Last snapped value. It starts at the stored distance, so a touch released without
            // movement keeps that distance.
            int val = settings.getDistanceHorsTraceSettings();
            @Override
            public void onSeeking(SeekParams seekParams) {

                // Only drags by the user are snapped; progress set from code is ignored here.
                if (seekParams.fromUser) {
                    val = seekParams.progress;
                    // Snapping: 7 becomes 0 and 25 becomes 30. Above 30 and below 100, the value
                    // rounds up to the next ten, so 47 gives 50 and an exact 50 gives 60. At 100
                    // or more, val keeps the raw progress.
                    if (seekParams.progress <= 10) {
                        seekParams.progress = 0;
                        val = seekParams.progress;
                        seekParams.seekBar.setProgress(seekParams.progress);
                        seekParams.seekBar.setIndicatorTextFormat("${PROGRESS} m");
                    } else if (seekParams.progress <= 30) {
                        seekParams.progress = 30;
                        val = seekParams.progress;
                        seekParams.seekBar.setProgress(seekParams.progress);
                        seekParams.seekBar.setIndicatorTextFormat("${PROGRESS} m");
                    } else if (seekParams.progress > 30 && seekParams.progress < 100) {
                        val=(seekParams.progress-seekParams.progress%10)+10;
                        seekParams.seekBar.setProgress(val);
                        seekParams.seekBar.setIndicatorTextFormat("${PROGRESS} m");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // The snapped value is written to Settings only when the touch ends, then both
                // derived distances are recomputed.
                settings.setDistanceHorsTraceSettings(val);
                distanceHorsTraceOne = settings.getDistanceHorsTraceSettings();
                distanceHorsTraceTwo = (int) (settings.getDistanceHorsTraceSettings() * 1.75);
            }

        });


        // Connection mode codes: 0 online, 1 offline, 2 mixte. The same codes are read back in
        // initSettings.
        onlineMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCheckedConnectionMode(onlineMode);
                settings.setWhichConnectionMode(0);
            }
        });
        offlineMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCheckedConnectionMode(offlineMode);
                settings.setWhichConnectionMode(1);
            }
        });
        mixteMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCheckedConnectionMode(mixteMode);
                settings.setWhichConnectionMode(2);
            }
        });
        return root;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Puts back the message icon hidden by the constructor, but only when there are messages.
        if(mNbMessages>0){
            icon_message.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Clears all three mode marks before drawing the check on the chosen one. Doing it in the
     * other order would wipe the new mark, and skipping the clear would leave two modes checked.
     */
    private void setCheckedConnectionMode(ImageView mCheckedConnection) {

        onlineMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        onlineMode.setImageDrawable(null);

        mixteMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        mixteMode.setImageDrawable(null);

        offlineMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        offlineMode.setImageDrawable(null);

        mCheckedConnection.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
        mCheckedConnection.setBackgroundResource(R.drawable.circle_check_icon);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.txt_cgu)
    public void openCgu(View view) {
        // Opens the terms page outside the app and records an analytics event before the flag is
        // set.
        OpenExternalLinks.Companion.openWebPage(getActivity(), "https://trails.example/cgu/");
        MhikesApplication.getInstance().trackEvent(getString(R.string.category),"CGU"," ");

        isReadCgu = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // getString needs an attached fragment, so the screen-view event is skipped when there is
        // no activity.
        if(getActivity()!=null) {
            MhikesApplication.getInstance().trackEvent(getString(R.string.category), "Settings", " ");
        }
    }

    @Override
    public void displayHome() {
        // Replaces this screen with a new HomeFragment through the shared fragment helper.
        CommonFunctions.openFragment(new HomeFragment(),getActivity().getSupportFragmentManager(),true);
    }

    @Override
    public void displaySettings(Settings settings) {

        initSettings(settings);

    }

    /**
     * Redraws every widget from the given Settings. Any connection mode other than 0, 1 or 2
     * leaves all three mode marks as they are.
     */
    private void initSettings(Settings settings) {

        if(settings.getWhichConnectionMode()==1){
            setCheckedConnectionMode(offlineMode);
        }else if(settings.getWhichConnectionMode()==0){
            setCheckedConnectionMode(onlineMode);
        }else if(settings.getWhichConnectionMode()==2){
            setCheckedConnectionMode(mixteMode);
        }

        if (settings.isSleepEnabled()) {
            sleepCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            sleepCheck.setBackgroundResource(R.drawable.circle_check_icon);

        } else {
            sleepCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            sleepCheck.setImageDrawable(null);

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

        // Keeps the field in step with Settings. The real-time spinner selection itself is set in
        // initSettingsRealTimeLayout.
        realTimeOptionToSave = settings.getIsGpsEnabled();


        // Duration labels come from a string array; setSpinner treats the first item as auto-close
        // off.
        String[] durationArray = getActivity().getResources().getStringArray(R.array.array_duration_to_close_input);
        ArrayList<String> planetsList = new ArrayList<String>(Arrays.asList(durationArray));

        SpinnerSettingsAdapter spinnerAdapter = new SpinnerSettingsAdapter(getActivity(), planetsList);
        durationSpinner.setAdapter(spinnerAdapter);
        durationSpinner.setVerticalScrollBarEnabled(true);
        // Matches an item equal to the duration followed by a double-quote, e.g. 30 matches the
        // label 30". A duration of 0 selects item 0. Without a match the spinner keeps its current
        // selection.
        for (int i = 0; i < durationSpinner.getCount(); i++) {

            if (settings.getDuration() == 0) {
                durationSpinner.setSelection(0);

            } else if (durationSpinner.getItemAtPosition(i).equals(String.valueOf(settings.getDuration() + "\""))) {
                durationSpinner.setSelection(i);
                // Ends the method at the first matching label; nothing follows the loop.
                return;
            }
        }

    }

    /**
     * Initialises the real-time GPS option spinner.
     */
    private void initSettingsRealTimeLayout(View root, Settings settings) {
        // Looks the spinner up again in the given root, replacing the view ButterKnife bound to
        // the same id.
        realTimeSpinner = root.findViewById(R.id.real_time_spinner);
     
        // The list order fixes the index mapping below. Without an activity the list stays empty,
        // so no stored option can be shown.
        ArrayList<String> realTimeOptionsList = new ArrayList<>();
        if (getActivity() != null) {
            realTimeOptionsList.add(getActivity().getResources().getString(R.string.settings_real_time_2));
            realTimeOptionsList.add(getActivity().getResources().getString(R.string.settings_real_time_3) + " ");
            realTimeOptionsList.add(getActivity().getResources().getString(R.string.settings_real_time_1));
        }
       

        SpinnerRealTimeSettingsAdapter spinnerRealTimeAdapter = new SpinnerRealTimeSettingsAdapter(getActivity(), realTimeOptionsList);
        realTimeSpinner.setAdapter(spinnerRealTimeAdapter);
        realTimeSpinner.setVerticalScrollBarEnabled(true);

        realTimeOptionToSave = settings.getIsGpsEnabled();
        Log.e("realTimeOptionToSave","====> "+realTimeOptionToSave);
        // Stored option to spinner index: 1 goes to 2, 2 goes to 0, 3 goes to 1. Any other value
        // leaves the default selection.
        switch (realTimeOptionToSave) {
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {

                // Inverse of the mapping above, so a saved option comes back at the same index
                // next time.
                switch (index) {
                    case 0:
                        realTimeOptionToSave = 2;
                        settings.setIsGpsEnabled(2);
                        break;
                    case 1:
                        realTimeOptionToSave = 3;
                        settings.setIsGpsEnabled(3);
                        break;
                    case 2:
                        realTimeOptionToSave = 1;
                        settings.setIsGpsEnabled(1);
                        break;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    @OnClick(R.id.save_settings)
    public void saveSettings() {

        // Only here are the in-memory changes from every handler passed to the presenter to be
        // saved.
        settingsAction.saveUserSettings(settings);

    }

    @OnClick(R.id.audio_check)
    public void setAudio() {

        // Toggles the flag and its check icon together, so the icon always reflects the value that
        // will be saved.
        if (!settings.isAudioEnabled()) {
            audioCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            audioCheck.setBackgroundResource(R.drawable.circle_check_icon);
            settings.setAudioEnabled(true);
        } else {
            audioCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            audioCheck.setImageDrawable(null);
            settings.setAudioEnabled(false);

        }
        if(getActivity()!=null) {
            // Each item in this string array gives one analytics field (category, action, label)
            // in that order. setSms sends the same array.
            String[] notificationSettings = getActivity().getResources().getStringArray(R.array.fermeture_automatique_des_intersections);
            MhikesApplication.getInstance().trackEvent(notificationSettings[0], notificationSettings[1], notificationSettings[2]);
        }
    }

    @OnClick(R.id.sms_check)
    public void setSms() {

        // Same toggle pattern as setAudio, acting on the SMS flag that onCreateView forced off.
        if (!settings.isSmsEnabled()) {
            smsCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            smsCheck.setBackgroundResource(R.drawable.circle_check_icon);
            settings.setSmsEnabled(true);
        } else {
            smsCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            smsCheck.setImageDrawable(null);
            settings.setSmsEnabled(false);

        }
        if(getActivity()!=null) {
            String[] notificationSettings = getActivity().getResources().getStringArray(R.array.fermeture_automatique_des_intersections);
            MhikesApplication.getInstance().trackEvent(notificationSettings[0], notificationSettings[1], notificationSettings[2]);
        }
    }


    @OnClick(R.id.sleep_check)
    public void setSleep() {

        // Same toggle pattern for the sleep flag, tracked with its own string array.
        if (!settings.isSleepEnabled()) {
            sleepCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            sleepCheck.setBackgroundResource(R.drawable.circle_check_icon);
            settings.setSleepEnabled(true);

        } else {
            sleepCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            sleepCheck.setImageDrawable(null);
            settings.setSleepEnabled(false);
        }
        if(getActivity()!=null) {
            String[] lectureaudio = getActivity().getResources().getStringArray(R.array.lecture_audio);
            MhikesApplication.getInstance().trackEvent(lectureaudio[0], lectureaudio[1], lectureaudio[2]);
        }
    }

    @OnClick(R.id.icon_close)
    public void backIcon() {

        // Leaves through the activity's back handling; unsaved changes in Settings are simply
        // dropped.
        getActivity().onBackPressed();


    }

    private void setSpinner() {

        // The listener is installed before initSettings sets the adapter and selection.
        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                if(getActivity()!=null) {
                    String[] analyse= getActivity().getResources().getStringArray(R.array.duree_avant_fermeture);
                    MhikesApplication.getInstance().trackEvent(analyse[0],analyse[1],analyse[2]);
                }
                // Index 0 turns auto-close off with duration 0. Any other index turns it on with
                // the number parsed from the label.
                if (index == 0) {
                    settings.setAutoCloseEnabled(false);
                    settings.setDuration(0);
                } else {
                    String duration = (String) adapterView.getItemAtPosition(index);
                    settings.setAutoCloseEnabled(true);
                    // Integer.valueOf throws NumberFormatException if the label is not a number
                    // once its quotes are removed.
                    settings.setDuration(Integer.valueOf(getIntFromSpinner(duration)));
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private String getIntFromSpinner(String duration) {

        // Removes every double-quote character, so the label 30" becomes "30".
        return duration.replace("\"", "");

    }
}
