package com.dallevex.sdknavigation.navigation.fragments;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.detailsPartner.MpDetailsPartnersFragment;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;
import com.dallevex.sdknavigation.navigation.models.MpCustomMarker;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.CachingUrlTileProvider;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.warkiz.widget.IndicatorSeekBar;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener,GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener{

    private static final String TAG = MpMapFragment.class.getSimpleName();

    private Activity mContext;

    private OnFragmentMapInteractionListener mListener;
    private GoogleMap mGoogleMap;
    private TileOverlayOptions tilesCached;
    private TileOverlay tilesCache;
    private volatile TileOverlay mTiles;

    private MpHike track;
    private boolean withSygic;
    float maxZoom = 20;

    private MarkerOptions startMarker;
    private List<MarkerOptions> lastMarkers = new ArrayList<>();
    private List<MarkerOptions> pointsMarkers = new ArrayList<>();

    private PolylineOptions blackLineOptions = new PolylineOptions();
    private Polyline orangeLine;
    private Polyline dangerLine;
    private Polyline variantLine;
    private List<PolylineOptions> dangerLineOptions = new ArrayList<>();
    private List<PolylineOptions> variantLineOptions = new ArrayList<>();
    private List<MarkerOptions> arrowsList = new ArrayList<>();
    private List<MarkerOptions> arrowsDangerList = new ArrayList<>();
    private ArrayList<MpCustomMarker> allMarkers    = new ArrayList<>();
    private ArrayList<MpCustomMarker> allMarkersPartner    = new ArrayList<>();

    private String urlFondCarte;

    private View view;

    // Settings
    private MpSettings settings;
    private boolean isAudioEnabled = true;
    private boolean isSleepEnabled = true;
    private boolean isSmsEnabled   = false;
    private int trackingStatus = 2;

    private int distanceHorsTraceOne;
    private int distanceHorsTraceTwo;
    private IndicatorSeekBar seekBarDistanceHorsTrace;
    private TextView textDistanceHorsTrace;

    LinearLayout buttomLayout;
    RelativeLayout ContainerSettings;
    ImageView sleepCheck;
    ImageView audioCheck;
    Button saveSettings;
    ImageView smsCheck;
    ImageView onlineMode;
    ImageView offlineMode;
    ImageView mixteMode;
    Spinner durationSpinner;

    /**
     * The base-map tile overlay is rebuilt from urlFondCarte, whose "{x}", "{y}" and "{z}"
     * placeholders are replaced per tile. Pass true to ask the caching provider for local mode.
     */
    private synchronized void initTilesFromUrl(boolean... local){

        // The previous cached overlay is cleared and removed first so that repeated calls do not
        // stack overlays. This covers only an overlay already attached by an earlier posted
        // runnable.
        if (tilesCache != null){
            tilesCache.clearTileCache();
            tilesCache.remove();
        }

        // Only the first element of the varargs is read; calling with no arguments means false,
        // and extra arguments are ignored. The 256x256 tile size must match the tile size the map
        // requests.
        final CachingUrlTileProvider UrltilesCached=new CachingUrlTileProvider(track, getActivity(), 256, 256, local.length >  0 && local[0])
        {

            @Override
            public String getTileUrl(int x, int y, int z) {
                // This starts empty and is filled only when "{x}" is present. A template without
                // "{x}" therefore yields "" or a URL built from nothing, and new URL then fails.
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

                // The URL object is built only to validate the string. An unparsable result makes
                // this provider return null for that tile.
                try {
                    url = new URL(newUrl);
                } catch (Exception e) {
                    newUrl = null;
                }
                return newUrl;
            }
        };

        // This provider is built with the same placeholder substitution as the caching one. Only
        // the caching one is attached to the map below.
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

        // Overlay creation and addTileOverlay are posted to the main looper because the map must
        // be touched on the UI thread. When the fragment is detached, getActivity() is null and no
        // overlay is added at all.
        if(getActivity() != null && getActivity().getMainLooper() != null){
            new Handler(getActivity().getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            // This runs later than the synchronized block, so the lock does not
                            // cover it. If two calls are posted back to back, both overlays get
                            // added, and only the last one is kept in tilesCache.
                            MpMapFragment.this.tilesCached = UrltilesCached.createTileOverlayOptions();
                            MpMapFragment.this.tilesCache = mGoogleMap.addTileOverlay(tilesCached);
                        }
                    });
        }

    }


    /**
     * Route lines and markers are added to the map from the prepared option lists. The tags set
     * here ("startedMarker", "endedMarker", "point", "PoiMarker") are the keys onMarkerClick
     * dispatches on, so they must stay in sync.
     */
    private void initMarkers(){

        if (mGoogleMap != null) {
            if (blackLineOptions != null) {
                orangeLine = mGoogleMap.addPolyline(blackLineOptions);
            }
            if(dangerLineOptions != null && !dangerLineOptions.isEmpty()){
                for(PolylineOptions line : dangerLineOptions){
                    // Each added polyline overwrites the field, so only the last danger line stays
                    // referenced. The same holds for variantLine below.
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

        // The POI, arrow and partner loops re-check the map on every item and stop once it is
        // null. Any exception here is logged and the remaining markers are skipped.
        try {
            // Marker Partenaire et POI
            if(allMarkers != null){
                for(MpCustomMarker marker : allMarkers){
                    if (mGoogleMap != null){
                        Marker position = mGoogleMap.addMarker(marker.getMarkerOptions());
                        // A z-index of 7 keeps POI markers drawn above markers that use the
                        // default z-index. Partner markers are added without it.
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
                        // Flat arrows rotate with the map instead of facing the camera, so they
                        // keep pointing along the edge.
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
                        // A POI is identified by exact position equality with its stored options.
                        // If two POIs share a position, the first non-partner POI in the list
                        // wins.
                        if(tempMarker.getMarkerOptions().getPosition().equals(marker.getPosition()) && !tempMarker.isPartenerMarker()) {
                            Log.e(TAG,"POIClicked ===> is Not PartenerMarker");
                            showPoiDetails(tempMarker.getPoiId(), false,tempMarker.isDirectionMarker());
                            break;

                        }
                    }
                }
                if(allMarkersPartner != null && !allMarkersPartner.isEmpty()){
                    for (MpCustomMarker tempMarker : allMarkersPartner) {

                        // Partner markers carry the same "PoiMarker" tag as plain POIs, so the
                        // partner list is searched too. A position found in both lists opens both
                        // screens.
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

    /**
     * All three mode icons are reset before one is marked, so at most one shows as checked.
     */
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

        // Connection mode codes: 0 is online, 1 is offline, 2 is mixed. Any other value leaves all
        // three icons as they were.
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
        // The stored duration is matched against spinner labels of the form number followed by a
        // double quote; for example, 30 matches the label 30". A duration of 0 selects position 0.
        // A value with no matching label leaves the current selection unchanged.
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
        // The second off-track distance is 1.75 times the first, truncated toward zero; for
        // example, 40 gives 70 and 25 gives 43.
        distanceHorsTraceTwo = (int) (settings.getDistanceHorsTraceSettings() * 1.75);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Settings", " ");


    }

    /**
     * Settings are persisted before the map is reconfigured, and the tile overlay is rebuilt for
     * the chosen mode. The mode comes from settings as already edited by setConnectionMode.
     */
    public void saveSettings() {

        MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), trackingStatus);
        MpSettingsManager.getInstance().saveAllSettings(settings, mContext);
        configSleepState(settings.isSleepEnabled());
        closeSettings();

        if (settings.getWhichConnectionMode() == 1) {
            // The offline mode (1) restores the configured maxZoom cap and refits the camera to
            // the track bounds before the tiles are reloaded.
            mGoogleMap.resetMinMaxZoomPreference();
            mGoogleMap.setMaxZoomPreference(maxZoom);
            moveToBounds();
            initTilesFromUrl();
        } else if (settings.getWhichConnectionMode() == 0) {
            // The online mode (0) hides and drops any mTiles overlay before the tiles are rebuilt.
            if(mTiles != null) {
                mTiles.setVisible(false);
                mTiles.clearTileCache();
                mTiles=null;
            }
            initTilesFromUrl();
        } else {
            // The mixed mode (2), and any other value, caps zoom at 19 and rebuilds tiles in local
            // mode.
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

    /**
     * The view id picks the mode. Re-selecting the current mode changes nothing, and unknown ids
     * are ignored.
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
            // The field mirrors settings so the fragment can read the SMS state without going
            // through settings.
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
                // Position 0 means auto-close is off with a duration of 0. Other labels must be an
                // integer with optional double quotes, because Integer.valueOf throws on anything
                // else.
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

}
