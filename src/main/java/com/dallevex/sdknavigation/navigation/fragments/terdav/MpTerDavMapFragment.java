package com.dallevex.sdknavigation.navigation.fragments.terdav;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.navigation.fragments.MpMapFragment;
import com.dallevex.sdknavigation.navigation.models.MpHike;

/**
 * The map of a hike opened in the TerDav mode (the host's extra "fromterdav"): the plain map
 * fragment, with the mode kept in its arguments so the pages it opens (POI pages with their review
 * button) can tell it. The navigation activity reaches it through getInstance when the mode is on.
 */
public class MpTerDavMapFragment extends MpMapFragment {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this fragment, so an
     * old fragment destroyed after a new one was created doesn't wipe the new one.
     */
    private static MpTerDavMapFragment mTerDavInstance;
    private boolean fromTerdav;

    /**
     * The system recreates the fragment through this constructor, which is why everything it needs
     * comes through the arguments.
     */
    public MpTerDavMapFragment() {
        // Required empty public constructor
    }

    /**
     * The instance on screen, or null when none is.
     */
    public static MpTerDavMapFragment getInstance() {
        return mTerDavInstance;
    }

    /**
     * The arguments are those MpMapFragment reads in onCreate, under the same keys, plus the mode
     * under MpApplicationStaticValues.FROM_TERDAV. The hike goes in as a Serializable.
     */
    public static MpTerDavMapFragment newInstance(MpHike track, String suggestionMail, String sdkSecurityInformation,
                                                  boolean isTravelApplication, boolean isTrailApplication, String cguUrl,
                                                  String appName, boolean isRealTimeTracking, String userId,
                                                  int distanceHorsTraceOne, int distanceHorsTraceTwo, String urlFondCarte,
                                                  String nameEntity, Boolean withSygic, boolean shareOnSocialMedia,
                                                  boolean uploadImages, boolean fromTerdav) {
        MpTerDavMapFragment mapFragment = new MpTerDavMapFragment();
        Bundle bundle = new Bundle();
        // The keys must stay the ones MpMapFragment reads; a renamed key drops its value without
        // error. The share flag goes under "socialMedia", not its parameter's name.
        bundle.putSerializable("parcours", track);
        bundle.putString("suggestionMail", suggestionMail);
        bundle.putString("sdkSecurityInformation", sdkSecurityInformation);
        bundle.putBoolean("isTravelApplication", isTravelApplication);
        bundle.putBoolean("isTrailApplication", isTrailApplication);
        bundle.putString(MpApplicationStaticValues.CGU_URL, cguUrl);
        bundle.putString("appName", appName);
        bundle.putBoolean("isRealTimeTracking", isRealTimeTracking);
        bundle.putString("userId", userId);
        bundle.putInt("distanceHorsTraceOne", distanceHorsTraceOne);
        bundle.putInt("distanceHorsTraceTwo", distanceHorsTraceTwo);
        bundle.putString("urlFondCarte", urlFondCarte);
        bundle.putString("nameEntity", nameEntity);
        // A null withSygic is kept as false.
        bundle.putBoolean("withSygic", withSygic != null && withSygic);
        bundle.putBoolean("socialMedia", shareOnSocialMedia);
        bundle.putBoolean("uploadImages", uploadImages);
        // The only value the plain map fragment's arguments don't carry.
        bundle.putBoolean(MpApplicationStaticValues.FROM_TERDAV, fromTerdav);
        mapFragment.setArguments(bundle);
        return mapFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, fromTerdav stays false.
        if (getArguments() != null) {
            fromTerdav = getArguments().getBoolean(MpApplicationStaticValues.FROM_TERDAV);
        }
        mTerDavInstance = this;
    }

    @Override
    public void onDestroy() {
        if (mTerDavInstance == this) {
            mTerDavInstance = null;
        }
        super.onDestroy();
    }

    /**
     * True when opened in the TerDav mode.
     */
    public boolean isFromTerdav() {
        return fromTerdav;
    }

    /**
     * The host of the TerDav map: the same calls as the plain map's host.
     */
    public interface OnFragmentTerDavMapInteractionListener extends MpMapFragment.OnFragmentMapInteractionListener {
    }
}
