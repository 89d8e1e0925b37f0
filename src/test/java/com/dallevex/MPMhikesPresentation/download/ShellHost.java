/*
 * Acts as the app's host for the hikes screens. install makes a new instance the listener of the
 * MpSdkListMapCallBack singleton. After that, a download click puts MpDownloadFragment into
 * mp_sdk_frame_layout, and a login request is written to calls. The tracking, map, navigation,
 * share, creation and location callbacks have empty bodies. DownloadTest installs it in setUp and
 * removes the listener in tearDown.
 */
package com.dallevex.MPMhikesPresentation.download;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm;
import com.dallevex.MPMhikesPresentation.download.fragment.MpDownloadFragment;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The host of the hikes presentation as the shell is (MainActivityViewModel, not in the build yet):
 * the download button puts MpDownloadFragment in mp_sdk_frame_layout (addFragmentSdkPres), a
 * login asked for is noted.
 */
public class ShellHost implements MpSdkListMapCallBack.MpSdkListMapCallBackInteraction {

    /**
     * Holds one entry per login request, as "login <disconnection> <openLogin>".
     * goToLoginActivity(false, true) gives "login false true", the entry DownloadTest expects
     * after a click with no signed-in user.
     */
    public final List<String> calls = new ArrayList<>();

    public static ShellHost install() {
        ShellHost host = new ShellHost();
        MpSdkListMapCallBack.getInstance().setMpSdkListMapCallBackInteractionListener(host);
        return host;
    }

    @Override
    public void onHikePresentationDownloadButtonClicked(MPHikeDetails hike, FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag is the class's simple name, the same name DownloadTest's downloadScreen uses to
        // look the fragment up.
        String tag = MpDownloadFragment.class.getSimpleName();
        transaction.replace(R.id.mp_sdk_frame_layout, MpDownloadFragment.newInstance(hike), tag);
        // Because the transaction is on the back stack, a back press or pop brings back whatever
        // the replace took out of the frame.
        transaction.addToBackStack(tag);
        // commit only schedules the transaction on the main thread, so the fragment exists only
        // after the looper has run. That is why the tests wait for it.
        transaction.commit();
    }

    @Override
    public void goToLoginActivity(Boolean disconnection, Boolean openLogin) {
        calls.add("login " + disconnection + " " + openLogin);
    }

    /**
     * The host does nothing for tracking events, so screens can report them without any effect
     * here.
     */
    @Override
    public void trackEventScreen(String category, String action) {
    }

    @Override
    public void trackEvent(String category, String action, String label) {
    }

    @Override
    public void trackScreenView(String screen) {
    }

    @Override
    public void onHikePresentationMapButtonClicked(LatLng latLng) {
    }

    @Override
    public void onHikePresentationNavigationButtonClicked(MPHikeDetails hike, List<PoiRealm> pois, ArrayList<GpxPoint> points,
                                                         String path, String packageName, Context context) {
    }

    @Override
    public void onHikePresentationShareButtonClicked(MPHikeDetails hike, FragmentManager fragmentManager) {
    }

    @Override
    public void onHikePresentationCreateHikeButtonClicked(Activity activity) {
    }

    @Override
    public void onHikeGamingPresentationNavigationButtonClicked(MPHikeDetails hike, List<PoiGaming> pois, List<List<GpxPoint>> points,
                                                               String path, String packageName, Context context) {
    }

    @Override
    public void onLocationTRacker(Double lat, Double lng) {
    }
}
