/*
 * Keeps one process-wide manager that starts the MpTraceRecorder service for a track and turns the
 * service's broadcasts into listener callbacks. startTrakingService starts the service and
 * registers a receiver for its action. Each broadcast carries an "alertType" extra; the receiver
 * switches on it, reads the matching extras and calls TrakingServiceListener,
 * SpeakingTrackingServiceListener or the SDK interaction listener. Wrong-way positions build up in
 * a shared list across broadcasts, and isStartTracking holds back later alerts until a start,
 * progress or variant message has been seen. stopService stops the service, unregisters the
 * receiver, drops both listeners and clears the singleton.
 */
package com.dallevex.sdknavigation.navigation.delegate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.fragments.MpMapFragment;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MpTraceRecorderManager {

    /**
     * stopService sets this to null, so getInstance after a stop builds a new manager with empty
     * state and no listeners.
     */
    private static MpTraceRecorderManager INSTANCE = null;
    /**
     * Id of the track the running service belongs to. startTrakingService compares against it to
     * decide whether to restart, and real-time tracking sends it with each position.
     */
    private String mTrackId = "";
    private TrakingServiceListener listener;
    private SpeakingTrackingServiceListener aListener;
    private BroadcastReceiver mReceiver;
    private Intent mServiceIntent;
    /**
     * Set by a start, progress or variant message and never reset within one instance; only a new
     * instance after stopService starts with it false again.
     */
    private boolean isStartTracking = false;
    /**
     * Positions of the current wrong-way run; the listener only hears about the run once it holds
     * more than four points.
     */
    private ArrayList<LatLng> wrongWay = new ArrayList<>();
    /**
     * Guards unregisterReceiver in stopService so the receiver is unregistered at most once.
     */
    private boolean isBroadCastRegistred = false;
    private int variableDistanceHorsTrace;
    /**
     * Last value read from MpSettingsManager in case 11; values above 1 turn on sending positions.
     */
    private int trackingStatus;
    public static int idPoiBackground = -1; // the index of the POI reached in the background; -1: none
    /**
     * Set from the "partnerId" extra when a partner-reached message arrives with no tracking
     * listener attached.
     */
    public static int idPartnerBackground;

    private MpTraceRecorderManager() {
    }

    /**
     * Creates the manager on first use and again after each stopService, which nulls INSTANCE.
     */
    public static MpTraceRecorderManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new MpTraceRecorderManager();
        return INSTANCE;
    }

    public void wrongDistance(int var) {
     variableDistanceHorsTrace=var;
    }

    /**
     * Does nothing when a service already runs for the same trackId. For a different trackId it
     * stops the old service, which also clears the listeners and the singleton. It then makes this
     * object INSTANCE again and restores the saved listeners before starting over, so callers keep
     * their registrations across a track switch.
     */
    public void startTrakingService(final Context context, final String trackId) {

        if (mServiceIntent == null) {
            mServiceIntent = new Intent(context, MpTraceRecorder.class);
            initService(context, trackId);
        } else if (!trackId.equals(mTrackId)) {
            // Saved here because stopService nulls both listeners.
            TrakingServiceListener keptListener = listener;
            SpeakingTrackingServiceListener keptSpeakingListener = aListener;
            stopService(context);
            // stopService set INSTANCE to null; restoring it keeps getInstance returning the
            // object that owns the new receiver.
            INSTANCE = this;
            listener = keptListener;
            aListener = keptSpeakingListener;
            mServiceIntent = new Intent(context, MpTraceRecorder.class);
            initService(context, trackId);
        }

    }

    /**
     * Has no effect when no tracking listener is attached.
     */
    public void showOutOfTraceAlert() {
        if (this.listener != null) {
            this.listener.onOutOfTraceDetected();
        }
    }

    /**
     * Works through the application context, so the service and receiver are not tied to the
     * caller's lifetime. stopService also uses the application context, which unregistering
     * requires.
     */
    private void initService(final Context context, String trackId) {

        Context context1 = context.getApplicationContext();
// start service process
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before Android O a plain startService is used; from O on, startForegroundService is
            // needed to start a service from the background.
            context1.startService(mServiceIntent);
        } else {
            context1.startForegroundService(mServiceIntent);
        }
        mTrackId = trackId;
        // A new track starts with an empty wrong-way run.
        wrongWay.clear();
        // listen service message
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // Together with filter priority 1, this keeps lower-priority receivers of the same
                // action from getting an ordered broadcast; it only takes effect for ordered
                // broadcasts.
                abortBroadcast();
                // A missing alertType gives -1, which matches no case, so the message is ignored.
                int alertType = intent.getExtras().getInt("alertType", -1);

                switch (alertType) {
                    //-------------START TRACKING
                    case 0:
                        // The start is reported only when a listener is attached; otherwise
                        // isStartTracking stays false and the first progress message reports the
                        // start instead.
                        if (listener != null) {
                            double startedLat = intent.getExtras().getDouble("startedLat", 0);
                            double startedLong = intent.getExtras().getDouble("startedLong", 0);
                            float orintation = intent.getExtras().getFloat("pdatePositionOrientation", 0);
                            listener.onStartTraking(startedLat, startedLong, orintation);
                            isStartTracking = true;
                        }
                        break;
                    //-------------WRONG WAY
                    case 1: {
                        double wrongLastLat = intent.getExtras().getDouble("wrongLastLat", 0);
                        double wrongLastLng = intent.getExtras().getDouble("wrongLastLng", 0);
                        double wrongNewLat = intent.getExtras().getDouble("wrongNewLat", 0);
                        double wrongNewLng = intent.getExtras().getDouble("wrongNewLng", 0);
                        LatLng lastPosition = new LatLng(wrongLastLat, wrongLastLng);
                        LatLng newPosition = new LatLng(wrongNewLat, wrongNewLng);
                        // The first five positions are only appended. Once the list holds more
                        // than four, a message whose last position differs from the last recorded
                        // point starts a new run. The list is reset to that position, the listener
                        // gets the one-point list, and the new position makes two points, which go
                        // unreported until the size passes four again.
                        if (wrongWay.size() > 4) {
                            LatLng lastRecorded = wrongWay.get(wrongWay.size() - 1);
                            // a new wrong way segment starts when the last position is not the recorded one
                            if (CalculationByDistance(lastPosition, lastRecorded) != 0) {
                                wrongWay.clear();
                                wrongWay.add(lastPosition);
                                if (listener != null) {
                                    listener.onWrongWayDetected(wrongWay);
                                }
                            }
                        }
                        Log.i("wrongWay", "===>" + wrongWay.size());
                        wrongWay.add(newPosition);
                        // After the fifth append the size is 5, so reporting begins with the fifth
                        // wrong-way message. The same list object is passed each time and is later
                        // changed in place.
                        if (listener != null && wrongWay.size() > 4) {
                            listener.onWrongWayDetected(wrongWay);
                        }
                        break;
                    }
                    //-------------UPDATE PROGRESS
                    case 2:
                        if (listener != null) {
                            // If no start has been reported yet, this message's start fields
                            // report it first, so the listener always sees onStartTraking before
                            // onUpdateProgress.
                            if (!isStartTracking) {
                                double startedLat = intent.getExtras().getDouble("startedLat", 0);
                                double startedLong = intent.getExtras().getDouble("startedLong", 0);
                                float orintation = intent.getExtras().getFloat("pdatePositionOrientation", 0);
                                listener.onStartTraking(startedLat, startedLong, orintation);
                                isStartTracking = true;
                            }
                            int position = intent.getExtras().getInt("pdatePosition", 0);
                            int debugPosition = intent.getExtras().getInt("pdateDebugPsition", 0);
                            double pdatePositionLat = intent.getExtras().getDouble("pdatePositionLat", 0);
                            double pdatePositionLang = intent.getExtras().getDouble("pdatePositionLang", 0);
                            float speedUser = intent.getExtras().getFloat("speedUser", 0);
                            float distanceToNextPoi = intent.getExtras().getFloat("distanceToNextPoi", 0);
                            float orintation = intent.getExtras().getFloat("pdatePositionOrientation", 0);
                            listener.onUpdateProgress(position, debugPosition, pdatePositionLat, pdatePositionLang, speedUser, distanceToNextPoi, orintation);
                            Log.i("starTraking", "onUpdateProgress   --->");
                        }
                        break;
                    //-------------END TRACKING
                    case 3:
                        if (listener != null) {
                            // stopService runs only after the listener has been told; with no
                            // listener attached, the end message leaves the service running.
                            listener.onEndOfTrack();
                            MpTraceRecorderManager.getInstance().stopService(context);
                        }
                        break;
                    //-------------POI REACHED
                    case 4:

                        if (listener != null) {
                            int poiId = intent.getExtras().getInt("poiId");

                            // When the map fragment is not in the foreground, the tracking
                            // listener gets the POI id. Otherwise the id is stored in
                            // idPoiBackground, and for POI types 1, 4, 6 and 7 the title goes to
                            // the speaking listener in a one-element list.
                            if (!MpMapFragment.isForeground) {
                                listener.onPoiReached(poiId);
                            } else {
                                ArrayList<String> myString = new ArrayList<>();
                                String myValueStr = intent.getExtras().getString("titlePoi");
                                int typePoi = intent.getExtras().getInt("typePoi");

                                idPoiBackground = poiId;
                                if (aListener != null) {
                                    if ((typePoi == 1) || (typePoi == 4) || (typePoi == 6) || (typePoi == 7)) {
                                        myString.add(myValueStr);
                                        aListener.readTextPoiOnBackground(myString, poiId);}
                                    }

                                }

                        }
                        break;
                    //-------------NEW OUT OF TRACK
                    case 8:
                        if (listener != null) {
                            // Distance is forwarded only during an active wrong-way run, that is,
                            // after the start and with more than four wrong-way points.
                            if (isStartTracking && wrongWay.size() > 4) {
                                double distance = intent.getExtras().getDouble("wrongDistance");
                                listener.onUpdateDistance(distance);
                            }
                        }
                        break;
                    case 9:
                        if (listener != null) {
                            double startedLat = intent.getExtras().getDouble("locationLatitude",0);
                            double startedLong = intent.getExtras().getDouble("locationLongitude",0);
                            listener.onLocationChanged(startedLat, startedLong);
                        }
                        break;
                    case 10:
                        // A variant update counts as a start even with no listener attached. When
                        // a listener is attached, it also ends the current wrong-way run.
                        isStartTracking = true;
                        if (listener != null) {
                            if (wrongWay != null)
                                wrongWay.clear();
                            String refVariant = intent.getExtras().getString("refVariant");
                            int positionInVariant = intent.getExtras().getInt("positionInVariant");
                            float pdatePositionOrientation = intent.getExtras().getFloat("pdatePositionOrientation", 0);
                            listener.onUpdateProgressVariant(refVariant, positionInVariant, pdatePositionOrientation);
                        }
                        break;
                    case 11:
                        // The setting is re-read on every message, so a change takes effect
                        // without restarting. Positions go to the SDK interaction listener, with
                        // the current track id, only after the start and while the stored value is
                        // above 1.
                        trackingStatus= MpSettingsManager.getInstance().getMemorizedSendGpsPosition(context);
                        if(isStartTracking && trackingStatus >1){
                        double startedLat = intent.getExtras().getDouble("locationLatitude",0);
                        double startedLong = intent.getExtras().getDouble("locationLongitude",0);
                        String trackId=mTrackId;
                            Log.i("startTracking", "startTracking: *******");
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendRealTimeTracking(startedLat,startedLong,trackId,trackingStatus);
                    }
                        break;
                    case 14:
                        // With a listener, the partner id goes to onPartnerReached; without one,
                        // only idPartnerBackground is updated.
                        if (listener != null) {
                            int partnerId = intent.getExtras().getInt("partnerId");

                            listener.onPartnerReached(partnerId);
                        } else {
                            ArrayList<String> myString = new ArrayList<>();
                            String myValuePatnerStr =intent.getExtras().getString("titlePartner");
                            int typePartner = intent.getExtras().getInt("typePartner");
                            idPartnerBackground = intent.getExtras().getInt("partnerId");
                        }
                        break;
                }
            }
        };

        // The action must match the one the service broadcasts. Priority 1 puts this receiver
        // ahead of priority-0 receivers for ordered broadcasts.
        IntentFilter mFilter = new IntentFilter("com.cytavio.traking.service");
        mFilter.setPriority(1);
        isBroadCastRegistred = true;
        // From Android 13, registerReceiver accepts an export flag; RECEIVER_NOT_EXPORTED lets
        // only broadcasts from this app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context1.registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context1.registerReceiver(mReceiver, mFilter);
        }

    }


    /**
     * A repeat call only clears fields that are already null. Once it returns this object is
     * detached, and getInstance builds a new one unless startTrakingService restores it.
     */
    public synchronized void stopService(Context context) {

        Context context1 = context.getApplicationContext();
        if (mServiceIntent != null) {
            context1.stopService(mServiceIntent);
            mServiceIntent = null;
        }
        // The receiver can be null when no service was started, so both checks keep
        // unregisterReceiver from being called on nothing or twice.
        if (mReceiver != null && isBroadCastRegistred) {
            synchronized (mReceiver) {
                isBroadCastRegistred = false;
                context1.unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        }

        listener = null;
        aListener=null;
        INSTANCE = null;
    }

    /**
     * Holds one speaking listener; adding replaces the previous one, and stopService clears it.
     */
    public void addSpeakingTrackingListener(SpeakingTrackingServiceListener aListener) {
        this.aListener=aListener;
    }

    public void removeSpeakingTrackingListener() {
        aListener=null;
    }

    /**
     * Holds one tracking listener; adding replaces the previous one. Nearly every alert type is
     * dropped while it is null.
     */
    public void addTrakingListener(TrakingServiceListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        listener = null;
    }

    public interface TrakingServiceListener {

        void onStartTraking(double startedLat, double startedLong, float orientation);

        void onUpdateProgress(int position, int pdateDebugPosition, double startedLat, double startedLong, float speedUser, float distanceToNextPoi, float orientation);

        void onUpdateProgressVariant(String refVariant, int positionInVariant, float orientation);

        void onWrongWayDetected(ArrayList<LatLng> latLngList);

        void onEndOfTrack();

        void onPoiReached(int poiId);

        void onOutOfTraceDetected();

        void onUpdateDistance(double distance);

        void onLocationChanged(double startedLat, double startedLong);

        void onPartnerReached(int partnerId);

    }

    public interface SpeakingTrackingServiceListener {
        void readTextPoiOnBackground(ArrayList<String> myString, int poiId);
        void closeVideoPlayerOnBackground();

    }


    /**
     * True from startTrakingService until stopService, because the receiver field is set and
     * cleared at those two points.
     */
    public boolean isReceiverRegistred() {
        if (mReceiver != null)
            return true;
        else
            return false;
    }

    /**
     * Haversine distance on a sphere of radius 6378137 m, returned in metres truncated toward
     * zero. Example: points 0.001 degrees of latitude apart give dLat of about 1.745e-5 rad and c
     * about 1.745e-5, so the result is about 111.3 m and the method returns 111. The formatted km
     * and meter values only feed the log.
     */
    public int CalculationByDistance(LatLng StartP, LatLng EndP) {
        int earthRadius = 6378137; // Radius of earth in meters
        double lat1 = StartP.latitude;
        double lat2 = EndP.latitude;
        double lon1 = StartP.longitude;
        double lon2 = EndP.longitude;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = earthRadius * c;
        double km = valueResult / 1;
        DecimalFormat newFormat = new DecimalFormat("####");
        int kmInDec = Integer.valueOf(newFormat.format(km));
        double meter = valueResult % 1000;
        int meterInDec = Integer.valueOf(newFormat.format(meter));
        Log.e("Radius Value", "" + valueResult + "   KM  " + kmInDec
                + " Meter   " + meterInDec);

        return (int) valueResult;
    }

}
