package com.dallevex.sdknavigation.navigation.fragments;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.zbra.androidlinq.Linq;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.adapter.MpPoiListAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpSOSManager;
import com.dallevex.sdknavigation.navigation.manager.MpTTSManager;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSosCountry;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragment;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpGpsLocationHelper;
import com.dallevex.sdknavigation.poinative.fragment.MpImageFullFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;
import com.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener,GoogleMap.OnMarkerClickListener , MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener {

    TextView progressionPointsValues, progressionKmHikeValue, progressionKmRestantValue,
            progressQuizzValueTextview, trackPourcentTextView;

    Chronometer progressionArrivingTimeValue;

    TextView gpsLatitude, gpsLongitude;

    BottomSheetBehavior sheetBehaviorEmergency;

    Button sosCallBtn, sosLockBtn;

    Spinner countrySpn;

    NestedScrollView progressionContainer;

    public static List<MpPoiList> poiList = new ArrayList<>();

    String timeRested;

    private GoogleMap mGoogleMap;
    private OnFragmentMapInteractionListener mListener;
    public double remainigTime = 0;

    float maxZoom = 20.0f;

    String resultatQuizzFinale = "-1";

    String kmhikee ="";
    String kmhikeValue="0";

    String poucentProgress="";

    private FragmentManager fragmentManager;

    private MpHike track ;
    private List<MpSosCountry> countryList = new ArrayList<>();

    private boolean isSonsorActivate = false;

    private MpTTSManager ttsManager = null;

    private View view, popupView;

    private MpPoiListAdapter poiListAdapter;

    private WebView textHtmlContent;

    /**
     * Both coordinates stay at -1 until the position is first locked.
     */
    private double savedLatitude = -1;
    private double savedLongitude = -1;

    private boolean isAutocloseEnabled = true;

    private boolean isLocationSaved = false;

    private boolean isSmsEnabled = false;

    private boolean showAlertSms = true;

    private List<PhoneNumber> getContacts = new ArrayList<>();

    private boolean isListContactShown = true;

    private String securityInformation;

    private MpAlertDialogFragment startHikeFragment;

    public void openTrackDetailFromMap() {
        if (mListener != null) {
            mListener.onFragmentMapClearResultQuizInteraction();
        }

    }



/////////////////////////// Menu Progression Dropdown Button Click //////////////////////////////////

    void onBtnInfoClick() {

        // The security HTML is reloaded on every toggle, so the sheet always shows the current
        // securityInformation.
        textHtmlContent.loadDataWithBaseURL(" ", securityInformation, "text/html", null, "");


        // Any state other than collapsed, such as expanded or dragging, collapses the sheet.
        if (sheetBehaviorEmergency.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            sheetBehaviorEmergency.setState(BottomSheetBehavior.STATE_EXPANDED);
        else
            sheetBehaviorEmergency.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    void onBtnLockPositiontClick(){

        // The string array supplies the three analytics event fields in order.
        final String[] trackEvent = getActivity().getResources().getStringArray(R.array.Verrouiller_ma_position);

        MpSdkNavigationInteraction.getINSTANCE()
                .getSdkNavigationInteractionListener()
                .onSendTrackEventAnalytics(trackEvent[0], trackEvent[1], trackEvent[2]);

        // This toggles the lock. Unlocking keeps the last saved coordinates but clears the flag.
        if(isLocationSaved){
            sosLockBtn.setText(getString(R.string.sos_lock_position));
            isLocationSaved = false;
        }

        else {
            // The GPS helper returns latitude at index 0 and longitude at index 1.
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

            // The displayed coordinate text carries a two-character prefix that is cut off here.
            // Any comma is then turned into a dot so the value works as a decimal number inside
            // the map query.
            final String longitude = gpsLongitude.getText().toString().substring(2, gpsLongitude.getText().length()).replaceAll(",", ".");
            final String latitude = gpsLatitude.getText().toString().substring(2, gpsLatitude.getText().length()).replaceAll(",",".");
            final String trackName = track.getName();
            String mapAddress = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;

            String textToSend = getActivity().getResources().getString(R.string.sms_content_1) + " " + trackName +" "+ getActivity().getResources().getString(R.string.sms_content_3) + " "+ mapAddress;

            if (mListener != null) {
                mListener.sendSosMessage(getActivity(), textToSend);
            }
        }
    }

    private void initSosCountryAdapter() {
        // Spinner labels are "country number". getEmergencyNumberByCountry matches on this same
        // format, so the two must change together.
        List<String> tempList = Linq.stream(countryList).select(p -> p.getCountryName() + " " + p.getEmergencyNumber()).toList();

        // This finds the spinner entry whose "name number" label matches the default country
        // string. indexOf gives -1 when no entry matches.
        int position =  tempList.indexOf(getResources().getString(R.string.default_Country_Name));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.mp_spinner_sos_item, tempList);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpn.setAdapter(adapter);
        countrySpn.setSelection(position);

        // A stored country index wins over the default country unless none was stored, in which
        // case -1 is returned.
        int storedPosition = MpSOSManager.getINSTANCE(getContext()).retrieveSosCountryFromShared(track.getTravelId());
        if(storedPosition != position && storedPosition != -1 ){
            countrySpn.setSelection(storedPosition);
        }



        // Each selection rewrites the call button as label, space, number. onBtnCallClick relies
        // on that layout.
        countrySpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                String countrySpinnerValue = adapterView.getItemAtPosition(pos).toString();
                sosCallBtn.setText(getActivity().getString(R.string.sos_call_allibert) + " " + getEmergencyNumberByCountry(countrySpinnerValue));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private String getEmergencyNumberByCountry(String country) {
        // This lookup also saves the chosen index for this travel. Because it runs on every
        // spinner selection, the choice persists per travel.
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
        // The call button text is built as the label, a space, then the number. Skipping the label
        // length plus one for the space leaves only the number. For example, "Call 112" with the
        // label "Call" gives index 5 and "112".
        int index =  getActivity().getString(R.string.sos_call_allibert).length() + 1;
        String phoneNumber = tempText.substring(index);

        callPartner(phoneNumber);
    }

    ///////////////////////////// End Menu Progression Dropdown Button Click //////////////////////////


    ///////////////////////////// MARKERS CLICK EVENT/////////////////////////////////////////////


    public void showPoiDetails(int idPoi, boolean useTTs, boolean isPoiDirection) {
        // When the progression list is hidden, the details were opened from the map itself.
        boolean isFromMap = false;

        if (progressionContainer.getVisibility() == View.GONE) {
            isFromMap = true;
        }
        Log.e("showPoiDetails", "true");

        if (ttsManager != null) {
            ttsManager.shutDown();
        }
        popupView.setEnabled(false);

        int poiIDint = idPoi;

        // The POI is marked passed before counting, so the "passed/total" counter already includes
        // it.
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
            // The first POI with a matching id supplies the title and the detail data. If none
            // matches, the title stays empty.
            for (MpPoiList fp : poiList) {
                if (fp.getIdPoi() == poiIDint) {
                    title = fp.getTitle();
                    favouritePoiList = fp;
                    break;
                }
            }


            // A POI or image fragment that is already showing is cleared before a new detail
            // fragment is requested.
            if(MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName())||
                    MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())){
                mListener.onFragmentMapClearViewInteraction(true);
            }

            // The track thumbnail path is recomputed and stored on the track before it is handed
            // to the listener.
            String pictureUrl = MpTracksZippedFileHelper.getDataContentPath(track.getTravelId(), track.getReference(), "thumb_list.jpg");
            track.setPictureUrl(pictureUrl);

            if (mListener != null) {

                mListener.onFragmentMapCreateNativeFragmentInteraction((ArrayList) favouritePoiList.getPoiItemDetailOrders(),
                        track.getTravelId(), track.getReference(), track.getPictureUrl(), track, title, favouritePoiList.getTypePoi(), isPoiDirection, isAutocloseEnabled, useTTs, isFromMap, track.getNameEntity(), false);
            }

        }

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void updateCamera(float zoom, LatLng latLng) {
        // The camera follows the position only while the sensor flag is set and the map exists.
        if (isSonsorActivate) {
            if (mGoogleMap != null) {


                final CameraPosition position = mGoogleMap.getCameraPosition();

                if (latLng != null) {
                    // This keeps the current zoom, tilt and bearing and changes only the target.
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
                    // The second argument of animateCamera is a duration in milliseconds, so this
                    // animation lasts (int) maxZoom = 20 ms. The zoom level is not changed.
                    mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(current), (int) maxZoom, callback);
                }
            }
        }
    }

////////////// Navigation GPS ////////////////

    private void showGpsNavigationDialog(final Double latitude, final Double longitude) {

        if (isGoogleMapsInstalled()) {

            Log.i("isGoogleMapsInstalled", "true");

            FragmentManager fragmentManager = MpMapFragment.this.fragmentManager;
            MpGoogleDirectionDialogFragment navigationAlert = new MpGoogleDirectionDialogFragment();

            Bundle args = new Bundle();
            // The dialog reads the keys "lat" and "long", so the names must match there.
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
                            // This market URI opens the store page for the Google Maps package.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
                            getActivity().startActivity(intent);
                            dialog.dismiss();
                        }
                    }).show();
        }


    }

    ///////////////// SMS Hike ended /////////////////

    private void showContacts() {
        // Runtime permission handling applies only from API 23. Below that, this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= 23) {

            if (getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // The result of this request arrives with request code 1021.
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1021);
            } else {
                selectContact();
            }

        }
    }

    @Override
    public void onDialogFragmentPositiveClick() {
        // The first positive click always opens the contact picker. Later clicks resend to the
        // previously picked numbers, or reopen the picker when none were picked.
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

    public void setListViewHeightBasedOnChildren(final ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is inflated without a recycled view and measured with unspecified size, so
            // it reports its natural height.
            view = listAdapter.getView(i, null, listView);
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The list height is the sum of the row heights plus one divider between each pair of
        // rows. For example, three rows of 50 px with a 2 px divider give 150 + 4 = 154.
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

                // Row clicks do nothing while a POI detail or full-image fragment is on the back
                // stack.
                if(MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName())||
                        MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())) {
                } else {

                    MpPoiList favouritePoiList = poiList.get(position);

                    int poiIDint = favouritePoiList.getIdPoi();

                    favouritePoiList.setPassed(true);

                    // Only POI types 1, 4, 6 and 7 open their details with the direction flag set.
                    // Every other type opens without it.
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

        timeRested = minToHoursAndMinutes(remainigTime);

        // The progress views are updated through runOnUiThread so this method can be called from
        // the tracking listener off the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressionArrivingTimeValue.setText(timeRested);
                progressionArrivingTimeValue.invalidate();
                progressionArrivingTimeValue.requestLayout();
            }
        });



        String mypourcentProgress =trackPourcentTextView.getText().toString();


        poucentProgress = mypourcentProgress.replace("%","").trim();


        // The end-of-hike SMS prompt fires only when the progress text reads exactly "99".
        // showAlertSms is cleared afterwards, so the prompt appears at most once per fragment
        // instance.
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

        // RoundingMode.DOWN truncates instead of rounding, so 4.98 shows as "4,9", never "5".
        NumberFormat nf = new DecimalFormat("#0.0");
        nf.setRoundingMode(RoundingMode.DOWN);

        //Remained Km

        if (track.getLengthInMetres()!=0) {

            // Remaining km is length times (100 - percent) / 100. For example, 12345 m at 40%
            // gives 12.345 * 60 / 100 = 7.407, which is shown as "7,4".
            double val = track.getLengthInMetres()/1000.0;

            // poucentProgress must be a plain integer once "%" is removed, because Integer.valueOf
            // rejects anything else. A value of 0 leaves the full track length as the remaining
            // distance.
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

            // Distance done is length times percent / 100, and 0% forces it to 0. For example,
            // 12345 m at 40% gives 4.938, which is shown as "4,9".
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



}
