/*
 * Runs as a started, foreground location service that matches each GPS fix against a loaded track
 * and its variants, and reports progress as ordered broadcasts to the app's own package, each
 * tagged with an integer alertType. onStartCommand reloads the POI, partner, track-point and
 * variant lists from MpMapDetailsManager on an io thread, sets isReady when that finishes, starts
 * a 20 s position sender and reads the tunnel settings. Each fix then goes through
 * onLocationChanged: an accuracy filter, trigger-radius checks for POIs and partners, an
 * asynchronous nearest-point search in a window around the last matched index, and sendBroadcast,
 * which starts, advances, flags off-track or ends the hike. The match state (positionInTrack,
 * positionInVariant, lastPoint, the tunnel and alert flags) carries over between fixes and is
 * written both on the main thread and from the io-thread searches.
 */
package com.dallevex.sdknavigation.navigation.delegate;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;

import androidx.core.app.ActivityCompat;

import br.com.zbra.androidlinq.Linq;

import com.google.android.gms.maps.model.LatLng;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.base.MpSdkSingleton;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpTunnelValuesManager;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.navigation.models.MpVariantContent;
import com.dallevex.sdknavigation.navigation.utils.MpSoundPlayer;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

/**
 * The service is its own LocationListener, so registration in onCreate and removal in onDestroy
 * and stopFollowing all pass this.
 */
public class MpTraceRecorder extends Service implements LocationListener {

    /**
     * Raw POI-id string of the next point ahead on the track that carries one; distanceToNextPoi
     * sets it and the speed-based POI check reads it. activePoiVariant plays the same role for
     * variant points.
     */
    String activePoi = "";
    String activePoiVariant = "";
    /**
     * Set at the end of onCreate and cleared in onDestroy; getInstance returns null outside that
     * span.
     */
    private static MpTraceRecorder mInstance;
    public static final String CHANNEL_ID = "MpTraceRecorder";
    public static final String CHANNEL_NAME = "MpTraceRecorderService";
    private static final String TAG = MpTraceRecorder.class.getSimpleName();
    /**
     * Degrees-to-radians factor, held as a float, used by distanceTo.
     */
    public static final float DEG2RAD = (float) (Math.PI / 180.0);
    /**
     * Equatorial radius in meters, used as the sphere radius in distanceTo.
     */
    public static final int RADIUS_EARTH_METERS = 6378137;
    /**
     * Notification id passed to startForeground.
     */
    public static final int SERVICE_ID = 101;
    /**
     * Tunnel window sizes in points, read from MpTunnelValuesManager in onStartCommand: the
     * searches look this many points behind and ahead of the current index.
     */
    private int maxTunnelAFterPoints;
    private int maxTunnelBeforPoints;
    /**
     * Meters to the next point carrying a POI id, as summed by distanceToNextPoi; -1 until the
     * first match. The variant field works the same way on variant points.
     */
    private int distanceToNextPoi = -1;
    private int distanceToNextPoiVariant = -1;
    private LocationManager locationManager;
    /**
     * Both values are in meters. A point nearer than maxGpsPrecision counts as a match, and any
     * window point nearer than maxTunnelWidth keeps the user inside the tunnel.
     */
    private int maxTunnelWidth;
    private int maxGpsPrecision;
    /**
     * Look-ahead distance derived from the last nonzero speed. It stays zero until a fix reports
     * speed, and whether it is zero decides which POI check runs after a match.
     */
    private float distanceWithSpeed = 0;
    /**
     * A zero interval and a zero distance ask the providers for updates as often as they produce
     * them.
     */
    private long minTime = 0;
    private long minDistance = 0;
    /**
     * Index of the last matched track point; the hike search window is centered here.
     */
    private int positionInTrack = 0;
    /**
     * Position at the last processed broadcast. Null means the hike has not started, so
     * sendBroadcast treats the next match as the start.
     */
    private LatLng lastPoint = null;
    /**
     * Latest index from the asynchronous hike search, -1 when no point matched; under forced
     * tracing it is instead a counter advanced on each tick.
     */
    private int newPosition = -1;
    private double trackTotalDistance = 0;
    private boolean isTrackFinished = false;
    private boolean isAlertedOfWrongWay = false;
    /**
     * Starts true so the first searches use the narrow window. Once it is false, the search covers
     * the whole list until a match sets it back.
     */
    private boolean isInTunnel = true;
    private boolean isInTunnelVariant = true;
    /**
     * Whether the user is currently on the track; its transitions trigger the track-found and
     * track-lost sounds.
     */
    private boolean isInTrack = false;
    /**
     * Set by the first match; the POI and partner radius checks wait for it.
     */
    private boolean startTracking = false;
    /**
     * Counts POIs marked checked by any of the three POI checks.
     */
    private int nbrPoiChecked = 0;
    private int distanceToPreviousPoint = 0;
    private Handler mHandlerForceTrace;
    private Runnable mRunnable;
    private Handler mSendLocation;
    private Runnable mSendRunnable;

    /**
     * Becomes true on the main thread once the lists are loaded; fixes and force-trace ticks are
     * ignored until then.
     */
    private boolean isReady = false;
    private List<MpPoiList> poiList = new ArrayList<>();
    /**
     * Ordered track points; an index into this list is the hike position.
     */
    private ArrayList<MpGpxPoint> allGpxPoints = new ArrayList<>();

    private List<MpVariantContent> variantContentList = new ArrayList<>();
    private boolean isInVariant = false;
    private int positionInVariant = 0;
    private MpSoundPlayer soundPlayer;
    /**
     * True while progress last came from the track and false after a variant update; it picks
     * which list gives the off-track distance.
     */
    private boolean isUpdateProgressHike = true;

    /**
     * POIs that have a trigger radius and triggerNumber 0, built after loading and pruned of
     * checked entries on each fix. The stream filter keeps the same objects as poiList, so a POI
     * checked through poiList also drops out of this list on the next fix.
     */
    List<MpPoiList> poiListFiltered = new ArrayList<>();
    List<MpPartners> partnersList = new ArrayList<>();
    ArrayList<MpPoiList> poiListWithRadius = new ArrayList<>();
    /**
     * Last position handed to the 20 s sender. Its coordinates start at 0, so nothing is sent
     * until a broadcast sets them.
     */
    private Location mLocation = new Location("");

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command replaces the 20 s repeating sender with a new one, kept in
        // mSendRunnable.
        initServiceWorker();
        if (mSendLocation != null) {
            mSendLocation.removeCallbacks(mSendRunnable);
        }
        mSendLocation = new Handler();
        mSendRunnable = new Runnable() {
            public void run() {
                // A latitude or longitude of exactly 0 counts as not yet set and is skipped, but
                // the runnable still reschedules itself.
                if (mLocation != null && mLocation.getLatitude() != 0 && mLocation.getLongitude() != 0){
                    sendPositionUser(mLocation);
                }
                mSendLocation.postDelayed(mSendRunnable, 20000);
            }
        };
        // Runs the first tick at once rather than after 20 s.
        mSendRunnable.run();
        // Forced tracing replays a fixed location on a timer instead of using GPS;
        // onLocationChanged skips its own matching while this flag is set.
        if (MpApplicationStaticValues.IS_FORCE_TRACE) {
                if (mHandlerForceTrace != null) {
                    mHandlerForceTrace.removeCallbacks(mRunnable);
                }
                mHandlerForceTrace = new Handler();
                mRunnable = new Runnable() {
                    public void run() {
                        if (isReady && !isTrackFinished) {
                            Location location = new Location("");
                            location.setLatitude(10);
                            location.setLongitude(9);
                            // The post-increment passes the current counter. From -1, the first
                            // tick passes -1, which sendBroadcast ignores while lastPoint is null;
                            // the next tick passes 0 and starts the hike, and later ticks pass 1,
                            // 2 and so on.
                            sendBroadcast(newPosition++, location);
                        }
                        mHandlerForceTrace.postDelayed(mRunnable, MpApplicationStaticValues.DURATION_FORCE_TRACE_REPEAT);
                    }
                };
                mRunnable.run();
        }
        // The tunnel settings are read synchronously here. The searches only run after isReady,
        // which the loader sets in a later main-thread callback, so these values are in place by
        // then.
        maxTunnelAFterPoints = MpTunnelValuesManager.getInstance().getMaxAfterPoints(this);
        maxTunnelBeforPoints = MpTunnelValuesManager.getInstance().getMaxBeforPoints(this);
        maxTunnelWidth = MpTunnelValuesManager.getInstance().getTunnelWidth(this);
        maxGpsPrecision = MpTunnelValuesManager.getInstance().getGspPrecision(this);

        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read, so a null intent on recreation takes the same path.
        return START_STICKY;
    }

    public static MpTraceRecorder getInstance() {
        return mInstance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification channel and startForeground call need API 26, so older versions run as
        // a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configNotificationChannel();
            startForeground(SERVICE_ID, getNotification());
        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are returned. Each GPS, passive or network provider found here is
        // registered with this service as its listener.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            if (provider != null && (LocationManager.GPS_PROVIDER.equals(provider) ||
                    LocationManager.PASSIVE_PROVIDER.equals(provider) ||
                    LocationManager.NETWORK_PROVIDER.equals(provider))) {
                // Without either location permission, onCreate returns here, so the lines after
                // it, including the soundPlayer and mInstance setup, are not reached.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                locationManager.requestLocationUpdates(provider, minTime, minDistance, this);
            }
        }
        soundPlayer = new MpSoundPlayer();
        // mInstance is published last, after the sound player exists.
        mInstance = this;
    }

    /**
     * A Builder with a channel id needs API 26; this is only called inside the version check in
     * onCreate.
     */
    private android.app.Notification getNotification() {
        return new android.app.Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentText(getString(R.string.notification_content_trace_recorder))
                .setPriority(Notification.PRIORITY_MIN)
                .setSmallIcon(R.drawable.pin_blanc)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setColor(getResources().getColor((R.color.primaryColor)))
                .setAutoCancel(true)
                .build();
    }

    /**
     * IMPORTANCE_NONE makes the channel for the ongoing service notification silent and
     * unobtrusive.
     */
    private void configNotificationChannel() {
        NotificationChannel chan = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.GREEN);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
    }


    @Override
    public void onDestroy() {
        // The periodic sender is stopped before the permission check, so it ends even if the
        // method returns early.
        if (mSendLocation != null) {
            mSendLocation.removeCallbacks(mSendRunnable);
        }
        mInstance = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        // Without location permission the method returns here, and the update removal, force-trace
        // stop and end broadcast below do not run.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        locationManager = null;

        if (mHandlerForceTrace != null && mRunnable != null) {
            mHandlerForceTrace.removeCallbacks(mRunnable);
        }
        // Receivers get the end broadcast when the service is destroyed, in addition to the one
        // sent when the last point is reached.
        sendEndBroadCast();
    }

    @Override
    public boolean stopService(Intent name) {
        stopFollowing();
        return super.stopService(name);
    }

    /**
     * Stops GPS matching without destroying the service; the 20 s position sender keeps running.
     */
    public void stopFollowing(){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        // With the manager nulled, later calls skip removeUpdates.
        locationManager = null;

        if (mHandlerForceTrace != null && mRunnable != null) {
            mHandlerForceTrace.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix is forwarded before any filtering, even when tracing is forced, GPS is off or
        // the data is not yet loaded.
        sendLocation(location);
        LatLng  positionLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (!MpApplicationStaticValues.IS_FORCE_TRACE && MpApplicationStaticValues.IS_GPS_ENABLE) {
            if (isReady && !isTrackFinished) {
                // Straight-line meters since the last processed point. The value stays as it was
                // until lastPoint exists.
                if (lastPoint != null)
                    distanceToPreviousPoint = (int) distanceTo(lastPoint, positionLatLng);

                // After the raw forward, a fix whose reported accuracy is not below the configured
                // filter is dropped entirely.
                if (location.getAccuracy() < MpTunnelValuesManager.getInstance().getGspFilter(this)) {

                    if (poiListFiltered.size() > 0 && startTracking) {
                        searchPositionInPoiOffTraceRadius(location.getLatitude(), location.getLongitude());
                    }
                    if (partnersList.size() > 0 && startTracking) {
                        searchPositionInPartnerOffTraceRadius(location.getLatitude(), location.getLongitude());
                    }
                    // The search runs on an io thread and reports on the main thread after this
                    // call returns, so the newPosition read below still holds the result from an
                    // earlier fix.
                    searchPositionInHike(positionLatLng);

                    // Only a nonzero speed updates distanceWithSpeed; a zero reading keeps the
                    // previous value. The factor is speed × 15 / 6 × 3.6, or × 1.6 in gaming mode:
                    // 2 m/s gives 18, or 8 when gaming.
                    if (location.getSpeed() != 0 && -location.getSpeed() != 0) {
                        if (MpSdkSingleton.get().getNavigationModel()!=null && MpSdkSingleton.get().getNavigationModel().isGaming())
                            distanceWithSpeed = ((location.getSpeed() * 15) / 6) * 1.6f;
                        else distanceWithSpeed = ((location.getSpeed() * 15) / 6) * 3.6f;
                    }

                    Log.i("onLocationChanged", "isInTunnel ===>" + isInTunnel + "   isInTunnelVariant ===>" + isInTunnelVariant + "  isInTrack ===>" + isInTrack + "   isAlertedOfWrongWay ===>" + isAlertedOfWrongWay);
                    Log.i("isInVariant", "isInTrack ===>" + isInTrack + "   isInVariant ===>" + isInVariant);
                    Log.i("newPosition", "newPosition ===>" + newPosition);
                    // Variants are searched only when the track is lost or no track point has
                    // matched yet.
                    if (!isInTrack || newPosition == -1) {
                        searchPositionInVariant(positionLatLng);
                    }
                    // isInVariant was set by an earlier variant search through its main-thread
                    // callback; while it is true, a variant match suppresses the track broadcast
                    // for this fix.
                    if (!isInVariant) {
                        sendBroadcast(newPosition, location);
                    }
                }
            }
        }
    }

    /**
     * Announces at most one POI per fix: the nearest of the unchecked filtered POIs that lies
     * within its own trigger distance. Location.distanceBetween writes the distance in meters into
     * results[0].
     */
    private void searchPositionInPoiOffTraceRadius(double latitude, double longitude) {
        float[] results = new float[2];
        ArrayList<MpPoiList> poiListTmp = new ArrayList<>();
        //delete poi Trigger
        poiListFiltered = poiListFiltered.stream().filter(poiList -> !poiList.isChecked()).collect(Collectors.toList());
        // poiListWithRadius is rebuilt from the pruned list on each fix. The loop collects the
        // POIs in range into poiListTmp and stores each one's distance so that the min below can
        // compare them.
        poiListWithRadius = new ArrayList<>(poiListFiltered);
        for (int i = 0; i < poiListWithRadius.size(); i++) {
            MpPoiList poiList = poiListWithRadius.get(i);
            android.location.Location.distanceBetween(latitude, longitude, poiList.getLatitude(), poiList.getLongitude(), results);
            if (results[0] > poiList.getTriggerDistance()) {
                Log.i("myLogs", "Outside");
            } else {
                poiList.setDistanceToPosition(results[0]);
                poiListTmp.add(poiList);
            }
        }
        if (poiListTmp.size() > 0) {

            // The nearest POI in range wins. For example, with two POIs at 12 m and 30 m, both
            // inside their radii, the 12 m one fires now and the other can fire on a later fix.
            final MpPoiList poiList = poiListTmp.stream().min(Comparator.comparing(MpPoiList::getDistanceToPosition)).get();
            // Marking the POI checked keeps this and the two track-based checks from announcing it
            // again.
            if (!poiList.isChecked()) {
                poiList.setChecked(true);
                nbrPoiChecked += 1;
                // The broadcast index is the POI's position in the full poiList, found by indexOf,
                // not its index in the filtered list.
                sendPoiReatchedBroadCast(this.poiList.indexOf(poiList), String.valueOf(poiList.getIdPoi()), poiList.getTitle(), poiList.getTypePoi());
            }
        }

    }

    /**
     * Uses the same nearest-within-radius pick for partners, but the partner list is not pruned.
     * isTriggered() is only read here, so this method alone does not stop an in-range partner from
     * being announced again on the next fix. No sound plays.
     */
    private void searchPositionInPartnerOffTraceRadius(double latitude, double longitude) {
        float[] results = new float[2];

        ArrayList<MpPartners> partnerList = new ArrayList<>();
        for (int i = 0; i < partnersList.size(); i++) {
            MpPartners partner = partnersList.get(i);
            android.location.Location.distanceBetween(latitude, longitude, partner.getLatitude(), partner.getLongitude(), results);
            if (results[0] > partner.getTriggerDistance()) {
                Log.i("myLogs", "Outside");
            } else {
                partner.setDistanceToPosition(results[0]);
                partnerList.add(partner);
            }
        }
        if (partnerList.size() > 0) {
            final MpPartners partner = partnerList.stream().min(Comparator.comparing(MpPartners::getDistanceToPosition)).get();
            if (!partner.isTriggered()) {
                // The partner id goes out both as the int partnerId and in string form.
                sendPartnerReatchedBroadCast(partner.getId(), String.valueOf(partner.getId()), partner.getName(), partner.getTypeId());
            }
        }

    }

    /**
     * The result only takes effect when onNext runs on the main thread, so it affects later fixes
     * rather than the current one.
     */
    private void searchPositionInVariant(LatLng positionLatLng) {
        getObservablePositionVariant(positionLatLng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<Integer, Double>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.i("searchPositionInVariant", "onError ===> " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.i("searchPositionInVariant", "onComplete ===> ");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Pair<Integer, Double> integerDoublePair) {
                        Log.i("searchPositionInVariant", "onNext ===>  Position  : " + String.valueOf(integerDoublePair.first) + "  Distance ===> " + String.valueOf(integerDoublePair.second));
                        // With a non-empty list, a -1 result always comes with a distance of at
                        // least maxGpsPrecision, so only real indexes reach sendBroadcastVariant.
                        if (integerDoublePair.second < maxGpsPrecision && variantContentList.size() > 0) {
                            isInTunnelVariant = true;
                            sendBroadcastVariant(integerDoublePair.first);
                            isInVariant = true;
                            // lastPoint also moves on variant matches, so a later track broadcast
                            // treats the hike as already started.
                            lastPoint = new LatLng(positionLatLng.latitude, positionLatLng.longitude);
                        } else {
                            isInVariant = false;
                        }
                    }
                });
    }

    private void searchPositionInHike(LatLng positionLatLng) {
        getObservablePositionHike(positionLatLng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<Integer, Double>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.i("searchPositionInHike", "onError ===> " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.i("searchPositionInHike", "onComplete ===> ");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Pair<Integer, Double> integerDoublePair) {
                        Log.i("searchPositionInHike", "onNext ===>  Position  : " + String.valueOf(integerDoublePair.first) + "  Distance ===> " + String.valueOf(integerDoublePair.second));
                        // A -1 is stored as well, and sendBroadcast reads it as no match.
                        newPosition = integerDoublePair.first;
                    }
                });
    }

    /**
     * Handles a variant match: it sends progress within the variant group, updates
     * positionInVariant, runs a POI check and ends the hike at the last variant point.
     */
    private void sendBroadcastVariant(Integer position) {
        MpVariantContent variantContent = variantContentList.get(position);
        List<MpVariantContent> variantContentList = new ArrayList<>();
        // The index sent is the point's place among the entries that share its refPoiVariante.
        // With refs A, A, B, B, B and position 3, the group is indexes 2 to 4 and the value sent
        // is 1. distinct() and indexOf compare with equals.
        sendUpdateProgressVariant(variantContent, Linq.stream(this.variantContentList).where(m -> m.getRefPoiVariante().equalsIgnoreCase(variantContent.getRefPoiVariante())).distinct().toList().indexOf(variantContent));
        if (position != -1) {
            positionInVariant = position;
        }
        distanceToNextPoiVariant = distanceToNextPoiVariant(position);
        // With no speed yet, only the POI ids on the matched point itself are checked. With speed,
        // the next POI ahead is checked once it lies within the look-ahead distance.
        if (distanceWithSpeed == 0) {
            if (this.variantContentList.size() != 0 && -this.variantContentList.size() != 0) {
                checkIfPoiReached(this.variantContentList.get(position).getPoiActive(), distanceToNextPoiVariant, distanceWithSpeed);
            }
        } else {
            if (distanceToNextPoiVariant < distanceWithSpeed) {
                checkIfPoiReatchedwithSpeed(activePoiVariant, distanceToNextPoiVariant, distanceWithSpeed);
            }
        }
        // Reaching the last variant point finishes the whole hike, not just the variant.
        if (position == this.variantContentList.size() - 1) {
            isTrackFinished = true;
            sendEndBroadCast();
        }
    }

    private void sendUpdateProgressVariant(MpVariantContent variantContent, int positionInVariant) {
        // Clearing this flag makes the off-track distance use variant points until the next track
        // update sets it back.
        isUpdateProgressHike = false;
        Intent i = createTrackingIntent();
        Bundle bundle = new Bundle();
        bundle.putInt("alertType", 10);
        bundle.putString("refVariant", variantContent.getRefPoiVariante());
        bundle.putInt("positionInVariant", positionInVariant);
        bundle.putFloat("pdatePositionOrientation", (float) variantContent.getOrientation());
        i.putExtras(bundle);
        sendOrderedBroadcast(i, null);
    }

    /**
     * Deferred, so the search runs on the subscribing io thread when subscribed and uses the
     * positionInVariant current at that moment.
     */
    Observable<Pair<Integer, Double>> getObservablePositionVariant(LatLng positionLatLng) {
        return Observable.defer(new Callable<ObservableSource<? extends Pair<Integer, Double>>>() {
            @Override
            public ObservableSource<? extends Pair<Integer, Double>> call() throws Exception {
                // Window around the last variant match. For example, positionInVariant 10 with 5
                // points before and 20 after, on a 25-point list, gives start 5 and end 30, which
                // is clamped to 24.
                int startPosition = positionInVariant - maxTunnelBeforPoints;
                int endPosition = positionInVariant + maxTunnelAFterPoints;
                int position = positionInVariant;
                if (startPosition < 0)
                    startPosition = 0;
                double distance = 0;
                if (variantContentList != null && !variantContentList.isEmpty()) {
                    if (endPosition > variantContentList.size() - 1)
                        endPosition = variantContentList.size() - 1;
                    // Outside the tunnel the window spans the whole list, so the user can be found
                    // anywhere on it.
                    if (!isInTunnelVariant) {
                        endPosition = variantContentList.size() - 1;
                        startPosition = 0;
                    }
                    MpVariantContent variantContent = variantContentList.get(position);
                    LatLng traceLatLng = new LatLng(variantContent.getLatitude(), variantContent.getLongitude());
                    // The current point is the baseline. Ahead points at an equal or smaller
                    // distance replace it, so ties move forward.
                    distance = distanceTo(traceLatLng, positionLatLng);

                    for (int i = positionInVariant + 1; i <= endPosition; i++) {
                        MpVariantContent variantContentTmp = variantContentList.get(i);
                        final LatLng traceLatLngTmp = new LatLng(variantContentTmp.getLatitude(), variantContentTmp.getLongitude());
                        if (distanceTo(traceLatLngTmp, positionLatLng) <= distance) {
                            distance = distanceTo(traceLatLngTmp, positionLatLng);
                            position = i;
                        }
                    }
                    // Points ahead are scanned first and returned on a match, so forward progress
                    // is preferred over points behind.
                    if (distance < maxGpsPrecision) {
                        return Observable.just(Pair.create(position, distance));
                    }

                    // Earlier window points are scanned only if nothing ahead is close enough, and
                    // they are still compared against the best distance so far.
                    for (int i = startPosition; i < positionInVariant; i++) {
                        MpVariantContent variantContentTmp = variantContentList.get(i);
                        final LatLng traceLatLngTmp = new LatLng(variantContentTmp.getLatitude(), variantContentTmp.getLongitude());
                        if (distanceTo(traceLatLngTmp, positionLatLng) <= distance) {
                            distance = distanceTo(traceLatLngTmp, positionLatLng);
                            position = i;
                        }
                    }
                    if (distance < maxGpsPrecision) {
                        return Observable.just(Pair.create(position, distance));
                    }
                    // With no match, the tunnel flag is recomputed from whether any window point
                    // lies within maxTunnelWidth. This runs on the io thread. Once the flag is
                    // false, this block is skipped, and only onNext's match handling sets it back
                    // to true.
                    if (isInTunnelVariant) {
                        boolean isWrong = true;
                        for (int i = startPosition; i <= endPosition; i++) {
                            MpVariantContent variantContentTmp = variantContentList.get(i);
                            final LatLng traceLatLngTmp = new LatLng(variantContentTmp.getLatitude(), variantContentTmp.getLongitude());
                            final double distanceTmp = distanceTo(traceLatLngTmp, positionLatLng);

                            if (distanceTmp < maxTunnelWidth) {
                                if (isInTunnelVariant) {
                                    isWrong = false;
                                }
                            }
                        }
                        isInTunnelVariant = !isWrong;
                    }
                }

                // -1 signals no match; the distance is the best one found, or 0 for an empty list.
                return Observable.just(Pair.create(-1, distance));
            }
        });
    }

    /**
     * Runs the same windowed search as the variant version, over allGpxPoints around
     * positionInTrack, with isInTunnel as the tunnel flag; sendBroadcast sets isInTunnel back to
     * true on a match.
     */
    Observable<Pair<Integer, Double>> getObservablePositionHike(LatLng positionLatLng) {
        return Observable.defer(new Callable<ObservableSource<? extends Pair<Integer, Double>>>() {
            @Override
            public ObservableSource<? extends Pair<Integer, Double>> call() throws Exception {
                int startPosition = positionInTrack - maxTunnelBeforPoints;
                int endPosition = positionInTrack + maxTunnelAFterPoints;
                int position = positionInTrack;
                if (startPosition < 0)
                    startPosition = 0;
                double distance = 0;
                if (allGpxPoints != null && !allGpxPoints.isEmpty()) {
                    if (endPosition > allGpxPoints.size() - 1)
                        endPosition = allGpxPoints.size() - 1;
                    if (!isInTunnel) {
                        endPosition = allGpxPoints.size() - 1;
                        startPosition = 0;
                    }
                }
                if (allGpxPoints != null && !allGpxPoints.isEmpty()) {
                    // position starts at positionInTrack, so a result equal to it means the user
                    // is still nearest the current point.
                    MpGpxPoint gpxPoint = allGpxPoints.get(position);
                    LatLng traceLatLng = new LatLng(gpxPoint.getLatitude(), gpxPoint.getLongitude());
                    distance = distanceTo(traceLatLng, positionLatLng);

                    for (int i = positionInTrack + 1; i <= endPosition; i++) {
                        MpGpxPoint traceTmp = allGpxPoints.get(i);
                        final LatLng traceLatLngTmp = new LatLng(traceTmp.getLatitude(), traceTmp.getLongitude());
                        if (distanceTo(traceLatLngTmp, positionLatLng) <= distance) {
                            distance = distanceTo(traceLatLngTmp, positionLatLng);
                            position = i;
                        }
                    }
                    if (distance < maxGpsPrecision) {
                        return Observable.just(Pair.create(position, distance));
                    }

                    for (int i = startPosition; i < positionInTrack; i++) {
                        MpGpxPoint traceTmp = allGpxPoints.get(i);
                        final LatLng traceLatLngTmp = new LatLng(traceTmp.getLatitude(), traceTmp.getLongitude());
                        if (distanceTo(traceLatLngTmp, positionLatLng) <= distance) {
                            distance = distanceTo(traceLatLngTmp, positionLatLng);
                            position = i;
                        }
                    }
                    if (distance < maxGpsPrecision) {
                        return Observable.just(Pair.create(position, distance));
                    }
                    if (isInTunnel) {
                        boolean isWrong = true;
                        for (int i = startPosition; i <= endPosition; i++) {
                            MpGpxPoint traceTmp = allGpxPoints.get(i);
                            final LatLng traceLatLngTmp = new LatLng(traceTmp.getLatitude(), traceTmp.getLongitude());
                            final double distanceTmp = distanceTo(traceLatLngTmp, positionLatLng);

                            if (distanceTmp < maxTunnelWidth) {
                                if (isInTunnel) {
                                    isWrong = false;
                                }
                            }
                        }
                        // Written from the io thread; on the next fix a false value widens the
                        // window to the whole track.
                        isInTunnel = !isWrong;
                    }
                }
                return Observable.just(Pair.create(-1, distance));
            }
        });
    }

    /**
     * Synchronous form of the hike search that returns the index or -1. Ties keep the earlier
     * candidate because the comparisons are strict. isInTunnel is assigned inside the loop, but
     * isWrong never returns to true, so the final value matches setting it after the loop.
     */
    private int searchPosition(LatLng positionLatLng) {
        int startPosition = positionInTrack - maxTunnelBeforPoints;
        int endPosition = positionInTrack + maxTunnelAFterPoints;
        int position = positionInTrack;
        if (startPosition < 0)
            startPosition = 0;
        double distance = 0;
        if (allGpxPoints != null && !allGpxPoints.isEmpty()) {
            if (endPosition > allGpxPoints.size() - 1)
                endPosition = allGpxPoints.size() - 1;
            if (!isInTunnel) {
                endPosition = allGpxPoints.size() - 1;
                startPosition = 0;
            }
        }
        if (allGpxPoints != null && !allGpxPoints.isEmpty()) {
            MpGpxPoint gpxPoint = allGpxPoints.get(position);
            LatLng traceLatLng = new LatLng(gpxPoint.getLatitude(), gpxPoint.getLongitude());
            distance = distanceTo(traceLatLng, positionLatLng);

            for (int i = positionInTrack + 1; i <= endPosition; i++) {
                MpGpxPoint traceTmp = allGpxPoints.get(i);
                final LatLng traceLatLngTmp = new LatLng(traceTmp.getLatitude(), traceTmp.getLongitude());
                if (distanceTo(traceLatLngTmp, positionLatLng) < distance) {
                    distance = distanceTo(traceLatLngTmp, positionLatLng);
                    position = i;
                }
            }
            if (distance < maxGpsPrecision) {
                return position;
            }

            for (int i = startPosition; i < positionInTrack; i++) {
                MpGpxPoint traceTmp = allGpxPoints.get(i);
                final LatLng traceLatLngTmp = new LatLng(traceTmp.getLatitude(), traceTmp.getLongitude());
                if (distanceTo(traceLatLngTmp, positionLatLng) < distance) {
                    distance = distanceTo(traceLatLngTmp, positionLatLng);
                    position = i;
                }
            }
            if (distance < maxGpsPrecision) {
                return position;
            }
            if (isInTunnel) {
                boolean isWrong = true;
                for (int i = startPosition; i <= endPosition; i++) {
                    MpGpxPoint traceTmp = allGpxPoints.get(i);
                    final LatLng traceLatLngTmp = new LatLng(traceTmp.getLatitude(), traceTmp.getLongitude());
                    final double distanceTmp = distanceTo(traceLatLngTmp, positionLatLng);

                    if (distanceTmp < maxTunnelWidth) {
                        if (isInTunnel) {
                            isWrong = false;
                        }
                    }
                    isInTunnel = !isWrong;
                }
            }
        }
        return -1;
    }

    /**
     * Starts the reload; the observer's onComplete arrives later on the main thread and is what
     * sets isReady.
     */
    public void initServiceWorker() {
        getObservableService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserverService());
    }

    Observable<Void> getObservableService() {
        return Observable.defer(new Callable<ObservableSource<? extends Void>>() {
            @Override
            public ObservableSource<? extends Void> call() throws Exception {
                // The lists are cleared first, so each onStartCommand call reloads them instead of
                // adding them on top of earlier ones.
                poiList.clear();
                partnersList.clear();
                allGpxPoints.clear();
                variantContentList.clear();
                poiList.addAll(MpMapDetailsManager.getInstance().getPoisList());
                partnersList.addAll(MpMapDetailsManager.getInstance().getPartnerList());
                allGpxPoints.addAll(MpMapDetailsManager.getInstance().getmTracePathPoints());
                variantContentList.addAll(MpMapDetailsManager.getInstance().getVariantList());
                // Emits nothing and completes, so all the observer's work happens in onComplete.
                return Observable.empty();
            }
        });
    }

    private Observer<Void> getObserverService() {
        return new Observer<Void>() {
            @Override
            public void onError(Throwable e) {
                // A load failure is only logged; isReady then stays false and fixes keep being
                // ignored.
                Log.i("Observable", "initServiceWorker TraceRecorder ==  onError====>" + e.toString());
            }

            @Override
            public void onComplete() {

                Log.i("Observable", "initServiceWorker TraceRecorder ==  onComplete====>");
                // For example, a POI with trigger distance 50 and triggerNumber 0 is kept, while
                // one with distance 0 or triggerNumber 1 is left only to the track-based POI
                // checks that scan poiList.
                poiListFiltered = poiList.stream().filter(poiList -> poiList.getTriggerDistance()>0 && poiList.getTriggerNumber() == 0).collect(Collectors.toList());
                poiListWithRadius = new ArrayList<>(poiListFiltered);
                // Set last, after the filtered lists exist, because the first fix after this uses
                // them.
                isReady = true;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Void Void) {

            }
        };
    }

    /**
     * Turns a matched index, or -1, into changes to the hike state and broadcasts. The first match
     * while lastPoint is null starts the hike. Later matches advance it, compute progress and the
     * distance to the next POI, and may end it. A -1 after the start may report the user as off
     * track.
     */
    private void sendBroadcast(int position, Location location) {
        LatLng positionLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Before the start, a -1 does nothing and lastPoint stays null, so the next match still
        // counts as the start.
        if (lastPoint == null) {
            if (position != -1) {
                isInTunnel = true;
                positionInTrack = position;
                isInTrack = true;
                // The parking flag is true when the first match is among the first seven points,
                // index 0 to 6.
                sendStartBroadCast(positionInTrack < 7, positionLatLng.latitude, positionLatLng.longitude);
                startTracking = true;
                int percentage = 0;
                if (allGpxPoints != null && allGpxPoints.size() != 0 && -allGpxPoints.size() != 0){

                    // Integer percent: index 49 of 200 points gives 24, and the last index of 100
                    // points gives 99.
                    percentage = position * 100 / allGpxPoints.size();
                }
                // At the start, the speed slot carries the raw fix speed and the POI distance is
                // 0; later updates send distanceWithSpeed instead.
                sendUpdateBroadCast(percentage, location.getSpeed(), 0);
                lastPoint = new LatLng(positionLatLng.latitude, positionLatLng.longitude);
            }
        } else {
            if (position == -1) {
                Log.i("sendUpdateDistance", "====>" + position);
                // Off-track reporting needs no active variant and a position at least 15 m from
                // every track point.
                if (!isInVariant && isLocationOutTrace(positionLatLng)) {
                    // The distance sent comes from the track or from the variant list, whichever
                    // produced the last progress update.
                    if (isUpdateProgressHike)
                        sendUpdateDistance(getDistanceNearestPoint(positionLatLng));
                    else
                        sendUpdateDistance(getDistanceNearestPointVariant(positionLatLng));
                    sendWrongWayBroadCast(lastPoint, positionLatLng);
                    // The alert fires once each time the track is lost, and only when the user is
                    // beyond the configured tunnel width from every point. isAlertedOfWrongWay
                    // blocks repeats until a match clears it.
                    if (shouldAlertUser(positionLatLng) && !isAlertedOfWrongWay) {
                        Log.i("sendUpdateDistance", "====>" + position);
                        isAlertedOfWrongWay = true;
                        sendWrongWayAlertBroadCast();
                    }
                }
            } else {
                int percent = 0;
                if (allGpxPoints != null && allGpxPoints.size() != 0 && -allGpxPoints.size() != 0){
                    percent = position * 100 / allGpxPoints.size();
                }
                // A match restores the tunnel and re-arms the wrong-way alert.
                isInTunnel = true;
                isAlertedOfWrongWay = false;
                positionInTrack = position;
                Log.e(TAG,"distanceToNextPoi ====> "+ distanceToNextPoi(positionInTrack));
                // distanceToNextPoi also updates activePoi, which the speed-based check below
                // uses.
                distanceToNextPoi = distanceToNextPoi(positionInTrack);
                sendUpdateBroadCast(percent, distanceWithSpeed, distanceToNextPoi);
                // The POI choice works as for variants. With zero look-ahead, only the matched
                // point's own POI ids count. Otherwise the next POI ahead fires once it is nearer
                // than distanceWithSpeed, for example 30 m ahead with a look-ahead of 45.
                if (distanceWithSpeed == 0) {
                    if (allGpxPoints.size() != 0 && -allGpxPoints.size() != 0) {
                        checkIfPoiReached(allGpxPoints.get(position).getPoiActive(), distanceToNextPoi, distanceWithSpeed);
                    }
                } else {
                    if (distanceToNextPoi < distanceWithSpeed) {
                        checkIfPoiReatchedwithSpeed(activePoi, distanceToNextPoi, distanceWithSpeed);
                    }
                }


                // getNavigationModel() is null-checked as in onLocationChanged; null counts as
                // non-gaming.
                if (MpSdkSingleton.get().getNavigationModel() != null && MpSdkSingleton.get().getNavigationModel().isGaming()) {
                    // In gaming mode the track only finishes when an arrival POI (type 10) exists
                    boolean seeArival = false;
                    for (MpPoiList p : poiList) {
                        if (p.getTypePoi() == 10) {
                            seeArival = true;
                            break;
                        }
                    }

                    if (position == allGpxPoints.size() - 1 && seeArival) {
                        isTrackFinished = true;
                        sendEndBroadCast();
                    }

                } else if (position == allGpxPoints.size() - 1) {
                    // Outside gaming mode, or with no navigation model, matching the last track
                    // point ends the hike.
                    isTrackFinished = true;
                    sendEndBroadCast();
                }
            }
            // lastPoint follows every call after the start, whether or not it matched.
            lastPoint = new LatLng(positionLatLng.latitude, positionLatLng.longitude);
        }
    }

    /**
     * Sums segment lengths forward from the matched point until the first point whose poiActive is
     * non-empty, and records that string in activePoi. For example, segments of 10 m and 20 m up
     * to a point carrying "3" give 30, with activePoi "3". With no POI ahead, it returns the
     * distance to the track's end and leaves activePoi unchanged; from the last point it returns
     * 0.
     */
    private int distanceToNextPoi(int position) {
        int distance = 0;
        if (allGpxPoints != null) {
            for (int i = position + 1; i <= allGpxPoints.size() - 1; i++) {
                MpGpxPoint positionInTrack = allGpxPoints.get(i);
                MpGpxPoint lastPosition = allGpxPoints.get(i-1);
                LatLng latPositionInTrack = new LatLng(positionInTrack.getLatitude(), positionInTrack.getLongitude());
                distance += distanceTo(new LatLng(lastPosition.getLatitude(), lastPosition.getLongitude()), latPositionInTrack);
                if (!positionInTrack.getPoiActive().equalsIgnoreCase("")){
                    activePoi = positionInTrack.getPoiActive();
                    break;
                }
            }
        }
        return distance;
    }

    /**
     * Variant counterpart of distanceToNextPoi; it stores the id string it finds in
     * activePoiVariant.
     */
    private int distanceToNextPoiVariant(int position) {
        int distance = 0;
        if (variantContentList != null){
            for (int i = position + 1; i <= variantContentList.size() - 1; i++) {
                MpVariantContent positionInTrack = variantContentList.get(i);
                MpVariantContent lastPosition = variantContentList.get(i-1);
                LatLng latPositionInTrack = new LatLng(positionInTrack.getLatitude(), positionInTrack.getLongitude());
                distance += distanceTo(new LatLng(lastPosition.getLatitude(), lastPosition.getLongitude()),latPositionInTrack);
                if (!positionInTrack.getPoiActive().equalsIgnoreCase("")){
                    activePoiVariant = positionInTrack.getPoiActive();
                    break;
                }
            }
        }
        return distance;
    }

    /**
     * Matches the POI ids listed in activePoi. Only the first unchecked match is
     * marked and announced per call.
     */
    private void checkIfPoiReatchedwithSpeed(String activePoi, int distanceToNextPoi, float distanceWithSpeed) {
        int i = -1;
        for (MpPoiList poi : poiList) {

            i++;
            // Splitting on runs of non-digits turns "12,15" into ids 12 and 15. i tracks the index
            // in poiList that is sent with the broadcast.
            if (Arrays.asList(activePoi.split("\\D+")).contains(String.valueOf(poi.getIdPoi()))) {
                if (!poi.isChecked()) {
                    poi.setChecked(true);
                    nbrPoiChecked += 1;
                    sendPoiReatchedBroadCast(i, String.valueOf(poi.getIdPoi()), poi.getTitle(), poi.getTypePoi());
                    break;
                }
            }
        }
    }

    /**
     * Same matching as the speed-based variant. It is called with the matched point's own
     * poiActive string, and neither distance argument is read.
     */
    private void checkIfPoiReached(String activePoi, int distanceToNextPoi, float distanceWithSpeed) {
        int i = -1;
        for (MpPoiList poi : poiList) {
            i++;
            if (Arrays.asList(activePoi.split("\\D+")).contains(String.valueOf(poi.getIdPoi()))) {
                if (!poi.isChecked()) {
                    poi.setChecked(true);
                    nbrPoiChecked += 1;
                    sendPoiReatchedBroadCast(i, String.valueOf(poi.getIdPoi()), poi.getTitle(), poi.getTypePoi());
                    break;
                }
            }
        }
    }

    /**
     * Minimum distance in meters from the position to any track point, seeded with the first
     * point; returns 0 for an empty list.
     */
    private Double getDistanceNearestPoint(LatLng positionLatLng) {
        double distance = 0;
        if (!allGpxPoints.isEmpty()) {
            MpGpxPoint traceTmp = allGpxPoints.get(0);
            final LatLng traceLatLngTmp = new LatLng(traceTmp.getLatitude(), traceTmp.getLongitude());
            distance = distanceTo(traceLatLngTmp, positionLatLng);
            for (int i = 0; i <= allGpxPoints.size() - 1; i++) {
                MpGpxPoint traceTmpIn = allGpxPoints.get(i);
                final LatLng traceLatLngTmpIn = new LatLng(traceTmpIn.getLatitude(), traceTmpIn.getLongitude());
                if (distanceTo(traceLatLngTmpIn, positionLatLng) < distance) {
                    distance = distanceTo(traceLatLngTmpIn, positionLatLng);
                }
            }
        }
        return distance;
    }

    /**
     * Same minimum over the variant points; returns 0 when there are none.
     */
    private Double getDistanceNearestPointVariant(LatLng positionLatLng) {
        double distance = 0;
        if (!variantContentList.isEmpty()) {
            MpVariantContent traceTmp = variantContentList.get(0);
            final LatLng traceLatLngTmp = new LatLng(traceTmp.getLatitude(), traceTmp.getLongitude());
            distance = distanceTo(traceLatLngTmp, positionLatLng);
            for (int i = 0; i <= variantContentList.size() - 1; i++) {
                MpVariantContent traceTmpIn = variantContentList.get(i);
                final LatLng traceLatLngTmpIn = new LatLng(traceTmpIn.getLatitude(), traceTmpIn.getLongitude());
                if (distanceTo(traceLatLngTmpIn, positionLatLng) < distance) {
                    distance = distanceTo(traceLatLngTmpIn, positionLatLng);
                }
            }
        }
        return distance;
    }

    /**
     * Returns true only when every track point is at least 15 m away. The loop has no early exit
     * and visits the whole list, and an empty track returns true.
     */
    private boolean isLocationOutTrace(LatLng positionLatLng) {
        boolean isWrong = true;
        for (int i = 0; i < allGpxPoints.size(); i++) {
            MpGpxPoint traceTmp = allGpxPoints.get(i);
            final LatLng traceLatLngTmp = new LatLng(traceTmp.getLatitude(), traceTmp.getLongitude());
            final double distanceTmp = distanceTo(traceLatLngTmp, positionLatLng);
            if (distanceTmp < 15) {
                isWrong = false;
            }
        }
        return isWrong;
    }

    /**
     * Same test as isLocationOutTrace, but against the configured tunnel width instead of 15 m,
     * re-read from MpTunnelValuesManager for every point.
     */
    private boolean shouldAlertUser(LatLng positionLatLng) {
        boolean isWrong = true;
        for (int i = 0; i < allGpxPoints.size(); i++) {
            MpGpxPoint traceTmp = allGpxPoints.get(i);
            final LatLng traceLatLngTmp = new LatLng(traceTmp.getLatitude(), traceTmp.getLongitude());
            final double distanceTmp = distanceTo(traceLatLngTmp, positionLatLng);
            if (distanceTmp < MpTunnelValuesManager.getInstance().getTunnelWidth(this)) {
                isWrong = false;
            }
        }
        return isWrong;
    }

    /**
     * The broadcast is skipped when no receiver is registered or the track is empty, but isInTrack
     * is set and the track-found sound plays either way.
     */
    private void sendStartBroadCast(boolean nearToStart, double Lat, double lang) {
        if (MpTraceRecorderManager.getInstance().isReceiverRegistred() && !allGpxPoints.isEmpty()) {
            MpGpxPoint gpxPoint = allGpxPoints.get(positionInTrack);
            Intent i = createTrackingIntent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("parking", nearToStart);
            bundle.putDouble("startedLat", Lat);
            bundle.putDouble("startedLong", lang);
            // The orientation comes from the matched track point, not from the fix.
            bundle.putFloat("pdatePositionOrientation", (float) gpxPoint.getOrientation());
            bundle.putInt("alertType", 0);
            i.putExtras(bundle);
            sendOrderedBroadcast(i, null);
        }
        isInTrack = true;
        soundPlayer.playTrackFound(this);

    }

    /**
     * poiId carries the list index, while service_alert_poi_ref carries the POI's own id as text.
     * The POI sound plays even without a registered receiver.
     */
    private void sendPoiReatchedBroadCast(int position, String idPoi, String titlePoi, int typePoi) {
        if (MpTraceRecorderManager.getInstance().isReceiverRegistred()) {
            Intent i = createTrackingIntent();
            Bundle bundle = new Bundle();
            bundle.putInt("poiId", position);
            bundle.putString("titlePoi", titlePoi);
            bundle.putInt("typePoi", typePoi);
            bundle.putInt("alertType", 4);
            bundle.putString("service_alert_poi_ref", idPoi);
            i.putExtras(bundle);
            sendOrderedBroadcast(i, null);
        }

        soundPlayer.playPoi(this);
    }
    private void sendPartnerReatchedBroadCast(int position, String idPartner, String titlePartner, int typePartner) {
        if (MpTraceRecorderManager.getInstance().isReceiverRegistred()) {
            Intent i = createTrackingIntent();
            Bundle bundle = new Bundle();
            bundle.putInt("partnerId", position);
            bundle.putString("titlePartner", titlePartner);
            bundle.putInt("typePartner", typePartner);
            bundle.putInt("alertType", 14);
            bundle.putString("service_alert_partner_ref", idPartner);
            i.putExtras(bundle);
            sendOrderedBroadcast(i, null);
        }
    }

    /**
     * Sent without checking for a registered receiver, like the distance and end broadcasts.
     */
    private void sendWrongWayBroadCast(LatLng lastPoint, LatLng positionLatLng) {
        Intent i = createTrackingIntent();
        Bundle bundle = new Bundle();
        bundle.putInt("alertType", 1);
        bundle.putDouble("wrongLastLat", lastPoint.latitude);
        bundle.putDouble("wrongLastLng", lastPoint.longitude);
        bundle.putDouble("wrongNewLat", positionLatLng.latitude);
        bundle.putDouble("wrongNewLng", positionLatLng.longitude);
        i.putExtras(bundle);
        // mLocation moves to the raw off-track position, so the 20 s sender reports where the user
        // actually is.
        mLocation.setLatitude(positionLatLng.latitude);
        mLocation.setLongitude(positionLatLng.longitude);
        sendOrderedBroadcast(i, null);
    }


    /**
     * Besides the broadcast, this asks MpTraceRecorderManager to show its out-of-trace alert. The
     * track-lost sound plays only on the transition out of the track.
     */
    private void sendWrongWayAlertBroadCast() {
        if (MpTraceRecorderManager.getInstance().isReceiverRegistred()) {
            Intent i = createTrackingIntent();
            Bundle bundle = new Bundle();
            bundle.putInt("alertType", 5);
            i.putExtras(bundle);
            sendOrderedBroadcast(i, null);
            MpTraceRecorderManager.getInstance().showOutOfTraceAlert();
        }
        if (isInTrack) {
            isInTrack = false;
            soundPlayer.playTrackLost(this);
        }
    }

    /**
     * The first parameter carries the progress percentage. The bundle describes the track point at
     * positionInTrack, and the size check skips the broadcast when that index is out of range.
     */
    private void sendUpdateBroadCast(int position, float distanceWithSpeed, float distanceToNextPoi) {
        isUpdateProgressHike = true;
        if (!allGpxPoints.isEmpty() && allGpxPoints.size() > positionInTrack) {
            MpGpxPoint gpxPoint = allGpxPoints.get(positionInTrack);
            Intent i = createTrackingIntent();
            Bundle bundle = new Bundle();
            bundle.putFloat("speedUser", distanceWithSpeed);
            bundle.putFloat("distanceToNextPoi", distanceToNextPoi);
            bundle.putInt("pdatePosition", position);
            // pdateDebugPsition carries newPosition as it stands, which under forced tracing is
            // already the next counter value.
            bundle.putInt("pdateDebugPsition", newPosition);
            bundle.putDouble("pdatePositionLat", gpxPoint.getLatitude());
            bundle.putDouble("pdatePositionLang", gpxPoint.getLongitude());
            bundle.putFloat("pdatePositionOrientation", (float) gpxPoint.getOrientation());
            bundle.putInt("alertType", 2);
            i.putExtras(bundle);

            // mLocation is snapped to the matched track point rather than the fix, for the
            // periodic sender.
            mLocation.setLatitude(gpxPoint.getLatitude());
            mLocation.setLongitude(gpxPoint.getLongitude());

            sendOrderedBroadcast(i, null);
        }
        // Getting back onto the track plays the found sound once.
        if (!isInTrack) {
            isInTrack = true;
            soundPlayer.playTrackFound(this);
        }

    }

    /**
     * Reports the off-track distance in meters, taken from the nearest track or variant point.
     */
    private void sendUpdateDistance(double wrongDistance) {
        Intent i = createTrackingIntent();

        Bundle bundle = new Bundle();
        bundle.putInt("alertType", 8);
        bundle.putDouble("wrongDistance", wrongDistance);

        i.putExtras(bundle);

        sendOrderedBroadcast(i, null);
    }

    /**
     * Can run more than once: on the last track point, on the last variant point and in onDestroy.
     */
    private void sendEndBroadCast() {
        Intent i = createTrackingIntent();
        Bundle bundle = new Bundle();
        bundle.putInt("alertType", 3);
        i.putExtras(bundle);
        sendOrderedBroadcast(i, null);
    }

    /**
     * Raw coordinates for each fix; sendPositionUser sends mLocation on the 20 s timer under a
     * different alertType.
     */
    private void sendLocation(Location location) {
        Intent i = createTrackingIntent();
        Bundle bundle = new Bundle();
        bundle.putInt("alertType", 9);
        bundle.putDouble("locationLatitude", location.getLatitude());
        bundle.putDouble("locationLongitude", location.getLongitude());
        i.putExtras(bundle);
        sendOrderedBroadcast(i, null);
    }


    // Great-circle distance in meters (spherical law of cosines)
    public int distanceTo(LatLng origin, LatLng destination) {
        // The sum below equals cos φ1·cos φ2·cos(λ1−λ2) + sin φ1·sin φ2, the cosine of the central
        // angle. For example, one degree of latitude along a meridian gives 6378137 × π/180 ≈
        // 111319 m. The result is truncated to whole meters.
        double latitudeArc = (origin.latitude) * DEG2RAD;
        double longitudeArc = (origin.longitude) * DEG2RAD;
        double prevLatitudeArc = (destination.latitude) * DEG2RAD;
        double prevLongitudeInRadians = (destination.longitude) * DEG2RAD;
        double cosLatitude = Math.cos(latitudeArc);
        double cosPrevLatitude = Math.cos(prevLatitudeArc);
        // For identical or nearly identical points, rounding can push the acos argument just above
        // 1; acos then returns NaN, and the int cast turns that into 0.
        return (int) (RADIUS_EARTH_METERS * Math.acos(Math.cos(longitudeArc) * cosLatitude * cosPrevLatitude * Math.cos(prevLongitudeInRadians)
                + cosLatitude * Math.sin(longitudeArc) * cosPrevLatitude * Math.sin(prevLongitudeInRadians)
                + Math.sin(latitudeArc) * Math.sin(prevLatitudeArc)));
    }

    /**
     * Every broadcast uses this one action, and setPackage limits delivery to the app's own
     * package.
     */
    private Intent createTrackingIntent() {
        Intent intent = new Intent("com.cytavio.traking.service");
        intent.setPackage(getPackageName());
        return intent;
    }

    private void sendPositionUser(Location location) {
        Intent i = createTrackingIntent();
        Bundle bundle = new Bundle();
        bundle.putInt("alertType", 11);
        bundle.putDouble("locationLatitude", location.getLatitude());
        bundle.putDouble("locationLongitude", location.getLongitude());
        i.putExtras(bundle);
        sendOrderedBroadcast(i, null);
    }

    /**
     * Appends to the loaded lists without clearing them; the next onStartCommand reload clears
     * them again. poiListFiltered is not rebuilt here, so appended POIs are reached only by the
     * track-based POI checks.
     */
    public void updateServiceGroup(ArrayList<MpPoiList> poiListgrouped, ArrayList<MpGpxPoint> gpxlistGrouped) {
        poiList.addAll(poiListgrouped);
        allGpxPoints.addAll(gpxlistGrouped);
    }

    /**
     * These provider callbacks are empty; provider state changes are not acted on.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

}
