package com.dallevex.sdknavigation.navigation.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.zbra.androidlinq.Linq;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpTTSManager;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpVariantContent;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpGpsLocationHelper;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MpGamingMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener ,GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener , GoogleMap.OnMarkerClickListener ,MpAlertDialogFragmentCallback ,OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady ,View.OnClickListener , VideoPlayerInteraction {

    private final static String TAG = MpGamingMapFragment.class.getSimpleName();

    private ArrayList<LatLng> myWayPoints=new ArrayList<>();

    private boolean isSonsorActivate=false;


    private OnFragmentMapGamingInteractionListener mListener;


    // Compass bearing used to orient the map
    private float bearing=0;

    // Tts for Voice
    private MpTTSManager ttsManager =null;

    private Timer timerTaskAlert,timerTaskAlertMiddleDistance,timerTaskAlertLongDistance;

    private boolean isRunningThread = false;
    private boolean isRunningThreadMiddleDistance = false;
    private boolean isRunningThreadLongDistance = false;

    private  String appName;
    private  int distanceHorsTraceOne,distanceHorsTraceTwo;

    private boolean isWarningButtonClicked = false;

    private boolean isStartTraking = false;

    private LatLng cureentLatLng;

    private MpHike track;

    private FragmentManager fragmentManager;

    int wrongDistance = 0;
    int isWrongDistance = 0;

    TextView gpsLatitude;
    TextView gpsLongitude;
    View relativeMap;

    ImageView warningButton;

    RelativeLayout quizzLayout;
    LinearLayout quizzResultLayout;

    private List<MpVariantContent> contentVariantList=new ArrayList<>();



    public void sendPartnerEmail(Context context, String email){
        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto",email, null)), "Email"));
    }


    public void callPartner(String num){
        try {
            if (mListener!=null){
                mListener.callPhone(num);
            }
        }catch (Exception e){
            Toast.makeText(getActivity(), getActivity().getString(R.string.error_call), Toast.LENGTH_LONG).show();
        }
    }

    private  void showGpsNavigationDialogPartener(Double lat,Double lng){

        // le comportement de boutton direction pour le partenaire
        if (this.isGoogleMapsInstalled()){
            FragmentManager fm = fragmentManager;
            MpGoogleDirectionDialogFragment alertDialog = new MpGoogleDirectionDialogFragment();
            Bundle args = new Bundle();
            // The dialog reads the coordinates under the keys "lat" and "long". Passing null lat
            // or lng throws when the value is unboxed.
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

    public boolean isGoogleMapsInstalled()
    {
        try
        {
            // Throws NameNotFoundException when the package is absent, which is mapped to false.
            // Any other failure, such as a detached fragment, propagates.
            ApplicationInfo info = getActivity().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0 );
            Log.e("GoogleMaps",info.toString());
            return true;
        }
        catch(PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    private void suggestionHike(String emailto){

// for the gps google
        double[] coordinates = MpGpsLocationHelper.getGPS(getActivity());
        double latitude = coordinates[0];
        double longitude = coordinates[1];
        String Google_MAP = latitude + " , " + longitude;

        String linkName;
        // getVisibility() must not be null; only "public" hikes link to their own description
        // page, and all others get the generic page.
        if (track.getVisibility().equals("public")){
            linkName="http://www.trails.example/?page=hike_description"+"&hike="+track.getReference();
        }else {
            linkName="https://www.trails.example/parcours.html";
        }

        // appName is defaulted to an empty string so the closing sentence never contains the text
        // "null".
        if (appName==null){
            appName="";
        }


        Intent i = new Intent(Intent.ACTION_SEND);
        // This type is overwritten by the next setType, so the intent is sent as text/plain.
        i.setType("message/rfc822");

        i.setType("text/plain");
        // CLEAR_TASK together with NEW_TASK makes the target start in a fresh task.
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
        // The HTML body is converted to styled text with Html.fromHtml, so the links and colour
        // survive into EXTRA_TEXT.
        i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<html><body>" + part1+part2+part3+part4+part5+part6 + "</body></html>"));

        getActivity().startActivity(i);

    }



    private void updateAlertSound(boolean shouldRepeat) {
        // The running flags are rewritten only while sound is enabled; when muted they stay as
        // showDisableAlertDialog left them. The timer still starts whenever shouldRepeat is true.
        if (!isWarningButtonClicked){
            isRunningThread=true;
            isRunningThreadLongDistance=false;
            isRunningThreadMiddleDistance=false;
        }
        if (shouldRepeat){
            startRepeatingTaskAlert();
        }

    }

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
        // distanceColor over 1000 ms and then reverses, so it pulses every 2 s. Earlier animators
        // on relativeMap are not cancelled.
        ValueAnimator colorAnim = ObjectAnimator.ofInt(relativeMap, "backgroundColor", getActivity().getResources().getColor(R.color.transparent),distanceColor);
        colorAnim.setDuration(1000);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatCount(ValueAnimator.INFINITE);
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.start();
        // The map overlay is shown only when sound is enabled, but the warning icon below is
        // always updated and made visible.
        if (!isWarningButtonClicked){
            if (relativeMap!=null){
                relativeMap.setVisibility(View.VISIBLE);
            }
        }
        warningButton.setImageDrawable(drawable);
        warningButton.setVisibility(View.VISIBLE);
    }

    /**
     * Only one band's timer is meant to be live at a time, so the other two are cancelled first.
     * The timer for this band is not cancelled before it is replaced, so calling this twice leaves
     * the earlier Timer scheduled.
     */
    private void startRepeatingTaskAlert(){
        if (timerTaskAlertLongDistance!=null){
            timerTaskAlertLongDistance.cancel();
        }
        if (timerTaskAlertMiddleDistance!=null){
            timerTaskAlertMiddleDistance.cancel();
        }

        timerTaskAlert=new Timer();
        timerTaskAlert.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs off the UI thread after the fragment may be detached, so getActivity()
                // can be null; any exception is swallowed and the tick is simply skipped.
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

        timerTaskAlertMiddleDistance=new Timer();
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

        timerTaskAlertLongDistance=new Timer();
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
                        // Setting all three flags to true while the warning button is clicked
                        // marks every band as already running, so a later band change does not
                        // treat its alert as new.
                        isRunningThreadLongDistance=true;
                        isRunningThread=true;
                        isRunningThreadMiddleDistance=true;
                        shutDownTts();


                    }
                })
                .show();
    }

    /**
     * Stops speech and cancels all three band timers. A cancelled Timer cannot be rescheduled, so
     * restarting an alert always creates a new Timer.
     */
    void shutDownTts(){
        // ttsManager starts as null, so this dereferences it unchecked, unlike the guarded call in
        // showEnableAlertDialog.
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
                        // Only the confirm branch re-enables sound; answering "no" keeps
                        // isWarningButtonClicked and the muted timers as they were.
                        isWarningButtonClicked=false;
                        if (ttsManager!=null){
                            // Text-to-speech is re-initialised here because shutDownTts shut the
                            // manager down when sound was disabled.
                            ttsManager.init(getActivity());
                        }



                        try {
                            // Bands are checked in order: below distanceHorsTraceOne gives 0, up
                            // to distanceHorsTraceTwo gives 1, up to distanceHorsTraceOne+10 gives
                            // 2, and beyond distanceHorsTraceTwo+10 gives 3. Values between those
                            // last two bounds match no branch, so isWrongDistance keeps its
                            // previous value.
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

                                // The flag is cleared just before it is tested, so the test always
                                // passes and the alert always restarts on re-enable.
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

        // The modulo keeps the bearing below 360 in magnitude; for example, 725.5 gives 5.5.
        // Negative input stays negative, since Java's % keeps the sign of the dividend.
        bearing=(float)(value%360);
        Log.e(TAG,"Compass ==> onBearingChanged ==> "+ bearing);
        // The camera follows the compass only after tracking has started and the current position
        // passes CheckVisibility.
        if (isStartTraking){
            if (CheckVisibility(cureentLatLng)){
                // update the camera for the compass
                updateCamera(bearing,cureentLatLng);
            }
        }

    }

    @Override
    public void onSonsorDetected(boolean isDetected) {
        this.isSonsorActivate=isDetected;
    }


    @Override
    public void onLocationChanged(double lat, double lng) {
        LatLng latLngCurrentUserPosition = new LatLng(lat,lng);

        // Every fix is appended with no limit, so myWayPoints grows for as long as location
        // updates arrive.
        myWayPoints.add(latLngCurrentUserPosition);
        Pair latLng = getLatLngToDisplay(lat,lng);




        // Location callbacks may arrive off the main thread, so the TextViews are updated through
        // runOnUiThread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gpsLatitude.setText(""+latLng.first);
                gpsLongitude.setText(""+latLng.second);
            }
        });


    }
    /**
     * Formats each coordinate with exactly six decimals and a hemisphere letter, then swaps "."
     * for ",". For example, lat -33.8688 and lng 151.2093 give "S 33,868800" and "E 151,209300".
     */
    private Pair<String,String>  getLatLngToDisplay(double lat, double lng){
        // Locale.US is fixed so the decimal point is always "." and the replace below always finds
        // it. Any grouping commas from values of 1000 or more would be left unchanged.
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMinimumFractionDigits(6);
        nf.setMaximumFractionDigits(6);
        // Zero is not greater than 0, so 0 longitude shows "W" and 0 latitude shows "S".
        String long_direction = lng>0?"E":"W";
        String lat_direction = lat>0?"N":"S";
        String newLat = nf.format(Math.abs(lat));
        String newLng = String.format("%s %s", long_direction,nf.format(Math.abs(lng)));
        newLat = String.format("%s %s", lat_direction,newLat);
        newLat= newLat.replace(".",",");
        newLng=newLng.replace(".",",");

        return new Pair<>(newLat,newLng);
    }


    public void updateQuizLayout(){
        quizzLayout.setVisibility(View.VISIBLE);
        quizzResultLayout.setVisibility(View.VISIBLE);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_quizz_poi));

    }


    private void mapObservable(){
        Log.i("ObservableSDK","mapObservable");
        // concat subscribes to each source only after the previous one completes, so path,
        // variants, POIs and services reach the observer in that order. Work runs on the io
        // scheduler and results are delivered on the main thread.
        Observable.concat(getObservablePath(),getObservableVariant(),getObservablePoi(),getObservableService())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMapObserver());

    }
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
        // contentVariantList accumulates across calls with no de-duplication, so drawing the same
        // list twice stores each variant twice.
        contentVariantList.addAll(listepoints);
        List<MpVariantContent> variantInOnePoi = new ArrayList<>();
        // One drawVariant call is made per distinct POI reference. The grouping below compares
        // ignoring case, so references differing only in case produce separate calls that each
        // draw both groups.
        List<String> distinctRefVariants=Linq.stream(listepoints)
                .select(s->s.getRefPoiVariante())
                .distinct()
                .toList();

        for (String pointRef :distinctRefVariants){
            Log.i("drawPoints","====>"+pointRef);
            variantInOnePoi = new ArrayList<>();
            // A null getRefPoiVariante would throw here, because equalsIgnoreCase is called on it.
            variantInOnePoi = Linq.stream(listepoints)
                    .where(s->s.getRefPoiVariante().equalsIgnoreCase(pointRef))
                    .distinct()
                    .toList();
            drawVariant(variantInOnePoi);
        }
    }


}
