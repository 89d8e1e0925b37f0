/*
 * Shows one partner's details (name, address, contacts, description, icon and picture) under a
 * collapsing app bar, and sends the user's actions on to other screens. onCreateView first
 * restores partners, track and withSygic from the arguments if needed, then binds the views. It
 * then calls setArgumentsPartner to fill them, configToolbar to wire the collapse behaviour,
 * configBtnNavigation to set the navigate button's visibility and OnClick to attach the click
 * handlers. Navigation goes either to the SDK's Sygic listener or to a Google Maps directions
 * dialog or install prompt. Mail, phone and website taps go to the host listener captured in
 * onAttach, and the review button stacks an AddAvisFragment on top.
 */
package com.dallevex.sdknavigation.detailsPartner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.avis.AddAvisFragment;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.fragments.MpGoogleDirectionDialogFragment;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;

import java.io.File;
import java.util.Objects;

/**
 * Reads partners and track directly while building the view, so both must be available, from the
 * constructor or the arguments, before onCreateView runs.
 */
public class MpDtailsPartnersWithAvisFragment extends Fragment {


    /**
     * Partner being shown; nearly every view and click handler dereferences it.
     */
    private MpPartners partners;
    /**
     * Hike whose travel id and reference locate the downloaded icon and picture files on disk.
     */
    private MpHike track;
    /**
     * Chooses the navigation route: true hands off to the Sygic listener, false uses Google Maps;
     * it is unboxed, so it must not be null when navigating.
     */
    Boolean withSygic;
    Activity mActivity;
    TextView titlePartner;
    TextView toolbarNamePartener;
    ImageView back_btn;
    TextView webSiteTxt;
    ImageView partnerPicture;
    RelativeLayout partnersPictureLayout;
    TextView partnersDescription;

    //---------ELEMENT IN EXPANDED TOOLBAR
    LinearLayout containerButton;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBarLayout;
    FloatingActionButton btnNavigate;
    LinearLayout thirdLinear;
    TextView DateDetails;
    TextView hikeDate;
    TextView hikeDateDetails;
    Toolbar toolbar;


    /**
     * Host callback for mail, phone and website taps. Its type is the listener nested in
     * MpDetailsPartnersFragment, not the interface declared further down in this class.
     */
    private MpDetailsPartnersFragment.OnDetailsPartnersFragmentInteractionListener mListener;

    ImageView iconPartener;
    TextView adressePartener;
    TextView posteCodePartener;
    TextView cityPartener;
    TextView phonePartener;
    TextView mailPartener;
    View viewParteners;
    Button avis_btn;

    /**
     * Used when the framework recreates the fragment; the model then comes only from the arguments
     * bundle.
     */
    public MpDtailsPartnersWithAvisFragment() {
        // Required empty public constructor
    }

    /**
     * Only this constructor sets partners, track, withSygic and mActivity. It also keeps the first
     * three in the arguments, which onCreateView reads back when a framework-recreated instance
     * (empty constructor) has them null. mActivity is not kept, so the back arrow then does nothing.
     */
    public MpDtailsPartnersWithAvisFragment(MpPartners partners, MpHike track, Boolean withSygic, Activity mActivity) {
        this.partners = partners;
        this.track = track;
        this.mActivity = mActivity;
        this.withSygic = withSygic;
        Bundle args = new Bundle();
        args.putSerializable("partners", partners);
        args.putSerializable("track", track);
        args.putSerializable("withSygic", withSygic);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only a null partners triggers the restore, which covers the empty-constructor case; an
        // instance built with data keeps its fields.
        if (partners == null && getArguments() != null) {
            partners = (MpPartners) getArguments().getSerializable("partners");
            track = (MpHike) getArguments().getSerializable("track");
            withSygic = (Boolean) getArguments().getSerializable("withSygic");
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mp_dtails_partners_with_avis, container, false);
        titlePartner = view.findViewById(R.id.title_toolbar);
        toolbarNamePartener = view.findViewById(R.id.toolbar_name_hike);
        back_btn = view.findViewById(R.id.back_btn);
        webSiteTxt = view.findViewById(R.id.text_web_site);
        partnerPicture = view.findViewById(R.id.partners_picture);
        partnersPictureLayout = view.findViewById(R.id.partners_picture_layout);
        partnersDescription = view.findViewById(R.id.partners_description);
        containerButton = view.findViewById(R.id.button_floating_container);
        collapsingToolbar = view.findViewById(R.id.collapsing_toolbar);
        appBarLayout = view.findViewById(R.id.appbar);
        toolbar = view.findViewById(R.id.toolbar);
        btnNavigate = view.findViewById(R.id.btn_navigate);
        thirdLinear = view.findViewById(R.id.third_linear);
        DateDetails = view.findViewById(R.id.hike_date_details);
        hikeDate = view.findViewById(R.id.hike_date);
        iconPartener = view.findViewById(R.id.icon_partener);
        adressePartener = view.findViewById(R.id.adresse_partener);
        posteCodePartener = view.findViewById(R.id.poste_code_partener);
        cityPartener = view.findViewById(R.id.city_partener);
        phonePartener = view.findViewById(R.id.phone_partener);
        mailPartener = view.findViewById(R.id.mail_partener);
        viewParteners = view.findViewById(R.id.view_partener);
        avis_btn = view.findViewById(R.id.open_avis_fragment);

        // Order matters: every view must be bound first, because these helpers write to them and
        // attach listeners without null checks.
        setArgumentsPartner();
        configToolbar();
        configBtnNavigation();
        OnClick();
        // Any key's ACTION_DOWN that reaches this view is consumed and turned into a host back
        // press; other actions return false so the event is not consumed.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails with a RuntimeException unless the host activity implements the
        // listener, so contact taps can call mListener without a type check.
        if (context instanceof MpDetailsPartnersFragment.OnDetailsPartnersFragmentInteractionListener) {
            mListener = (MpDetailsPartnersFragment.OnDetailsPartnersFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Sets the title from the partner and installs the collapse listener; partners must be
     * non-null here.
     */
    public void configToolbar() {


        titlePartner.setText(partners.getName());
        titlePartner.setSelected(true);
        appBarLayout.setExpanded(true);
        collapsingToolbar.setTitleEnabled(false);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    mActivity.onBackPressed();
                }


            }
        });
        // Switches which name view is visible as the app bar collapses or expands; isShow stores
        // the last state so each branch runs once per transition.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The total scroll range is read on the first callback only and cached, using -1
                // as the not-yet-read marker.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset is zero when expanded and goes negative while collapsing; with a
                // range of 300, an offset of -300 sums to 0, meaning fully collapsed, so the
                // compact title shows and the detail rows hide.
                if (scrollRange + verticalOffset == 0) {

                    if (partners != null && partners.getName() != null) {
                        toolbarNamePartener.setText(partners.getName());
                    }
                    toolbarNamePartener.setSelected(true);
                    thirdLinear.setVisibility(View.GONE);
                    iconPartener.setVisibility(View.GONE);
                    isShow = true;
                    containerButton.setVisibility(View.GONE);
                    titlePartner.setVisibility(View.VISIBLE);
                    toolbarNamePartener.setVisibility(View.GONE);
                } else if (isShow) {
                    toolbarNamePartener.setText(partners.getName());
                    thirdLinear.setVisibility(View.VISIBLE);
                    iconPartener.setVisibility(View.VISIBLE);
                    toolbarNamePartener.setSelected(true);
                    isShow = false;
                    containerButton.setVisibility(View.VISIBLE);

                    titlePartner.setVisibility(View.GONE);
                    toolbarNamePartener.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void configBtnNavigation() {

        // Coordinates of exactly 0 and 0 count as no location, so the navigate button hides; any
        // nonzero value on either axis shows it.
        if (partners.getLatitude() == 0 && partners.getLongitude() == 0) {
            btnNavigate.setVisibility(View.GONE);
        } else {
            btnNavigate.setVisibility(View.VISIBLE);
        }
    }

    public void navigation() {


        // Sygic gets the coordinates, a null third argument, the pinned picture and the fragment
        // manager; otherwise the Google Maps path is taken.
        if (withSygic) {

            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().
                    onStartSygic(partners.getLatitude(), partners.getLongitude(), null, partners.getPicturePinned(), getFragmentManager());

        } else {
            //--- SHOW GOOGLE MAP DIALOG
            showGpsNavigationDialog(partners.getLatitude(), partners.getLongitude());


        }


    }

    public boolean isGoogleMapsInstalled() {

        try {

            // getApplicationInfo throws NameNotFoundException when the package is not found, which
            // is caught below and turned into false.
            ApplicationInfo info = getActivity().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            Log.e("GoogleMaps", info.toString());
            return true;

        } catch (PackageManager.NameNotFoundException e) {

            return false;

        }

    }

    //------ SHOW GOOGLE MAPS NAVIGATION DIALOG OR INSTALL PROMPT
    private void showGpsNavigationDialog(Double destinationLat, Double destinationLong) {

        // With Maps present, a directions dialog fragment gets the destination under the keys
        // "lat" and "long"; without it, a dialog offers to open the store page.
        if (isGoogleMapsInstalled()) {
            Log.i("isGoogleMapsInstalled", "true");
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            MpGoogleDirectionDialogFragment googleNavigationDialog = new MpGoogleDirectionDialogFragment();
            Bundle args = new Bundle();
            // putDouble takes primitives, so both Double arguments are unboxed here and must be
            // non-null.
            args.putDouble("lat", destinationLat);
            args.putDouble("long", destinationLong);

            googleNavigationDialog.setArguments(args);
            googleNavigationDialog.show(fragmentManager, "");

        } else {
            Log.i("isGoogleMapsInstalled", "false");

            new MaterialDialog.Builder(getActivity())
                    .title(getActivity().getString(R.string.app_name))
                    .content(getActivity().getString(R.string.install_google_map))
                    .positiveText(R.string.ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The market scheme opens the app store's listing for the Maps
                            // package, and the dialog is dismissed afterwards.
                            Intent googleMapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
                            getActivity().startActivity(googleMapIntent);
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Drops the host reference; the contact click handlers use mListener without a null check.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Declares website, phone and mail callbacks; the mListener field in this class is typed to
     * the listener nested in MpDetailsPartnersFragment instead.
     */
    public interface OnDetailsPartnersFragmentInteractionListener {


        void openWebsite(String website);

        void callPhone(String phone);

        void OpenMail(String mail);


    }

    private void OnClick() {
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation();
            }
        });
        avis_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(new AddAvisFragment(partners), true);
            }
        });
        mailPartener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OpenMail(partners.getEmail());
            }
        });

        phonePartener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.callPhone(partners.getPhone());
            }
        });
        webSiteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.openWebsite(partners.getWebsite());
            }
        });
        // Setting a second listener on btnNavigate replaces the one set above; this one takes the
        // same Sygic or Google Maps branch as navigation().
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (withSygic) {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().
                            onStartSygic(partners.getLatitude(), partners.getLongitude(), null, partners.getPicturePinned(), getFragmentManager());

                } else {
                    //--- SHOW GOOGLE MAP DIALOG
                    showGpsNavigationDialog(partners.getLatitude(), partners.getLongitude());


                }

            }
        });
        // The toolbar's navigation icon goes back through getActivity(), unlike back_btn, which
        // depends on mActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Adds rather than replaces inside R.id.frame_home, so this fragment stays underneath. The
     * back-stack entry is named after the fragment's class, so back returns here.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack) {

        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        if (addToBackStack) {
            transaction.addToBackStack(backStateName);
        }

        transaction.add(R.id.frame_home, fragment);
        transaction.commit();

    }

    /**
     * Builds the icon path by appending fil to the directory from getIconUrL(travelId, reference).
     * If the file exists, Glide loads it into iconPartener and true is returned; otherwise nothing
     * is loaded and false is returned.
     */
    private Boolean loadImagePartner(String fil) {
        File imageFile = new File(MpTracksZippedFileHelper.getIconUrL(track.getTravelId(), track.getReference()) + fil);
        if (imageFile.exists()) {
            Uri imageUri = Uri.fromFile(imageFile);
            Glide.with(getActivity()).load(imageUri).into(iconPartener);
            return true;
        } else {
            return false;

        }
    }

    private void setArgumentsPartner() {

        if (partners != null) {
            mailPartener.setText(partners.getEmail());
            phonePartener.setText(partners.getPhone());
            cityPartener.setText(partners.getCity());
            posteCodePartener.setText(partners.getPostCode());
            adressePartener.setText(partners.getAddress());
            titlePartner.setText(partners.getName());
            toolbarNamePartener.setText(partners.getName());
            webSiteTxt.setText(partners.getWebsite());
            // The date row is set INVISIBLE, not GONE, so it still takes up its space in the
            // layout.
            hikeDate.setVisibility(View.INVISIBLE);

            // A null or empty description hides the text view but keeps its space.
            if (partners.getDescription() != null && !partners.getDescription().equals("")) {
                partnersDescription.setText(partners.getDescription());
            } else {
                partnersDescription.setText(partners.getDescription());
                partnersDescription.setVisibility(View.INVISIBLE);
            }


            toolbarNamePartener.setSelected(true);

            // A true result means the icon file exists and has already been loaded; false falls
            // back to the bundled default pin drawable.
            if (loadImagePartner(partners.getPicturePinnedFromId())) {
                loadImagePartner(partners.getPicturePinnedFromId());
            } else {
                iconPartener.setImageDrawable(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.default_pin_partner));
            }


            // The detail picture is loaded only when pictureUrl is non-empty and the file exists
            // at SDK_DOWNLOAD_PATH/travelId/travelId/data/pictureUrl. In that case the picture
            // container's background turns transparent.
            if (partners != null && partners.getPictureUrl() != null && !partners.getPictureUrl().equalsIgnoreCase("")) {
                File imgFile = new File(MpApplicationStaticValues.SDK_DOWNLOAD_PATH + "/" + track.getTravelId() + "/" + track.getTravelId() + "/data" + "/" + partners.getPictureUrl());
                if (imgFile.exists()) {
                    Glide.with(getContext()).load(imgFile).placeholder(R.drawable.details_partner).error(R.drawable.details_partner).into(partnerPicture);
                    partnersPictureLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }

            // A null pictureUrl shows a transparent colour instead of a picture.
            if (partners.getPictureUrl() == null) {
                partnerPicture.setImageDrawable(getResources().getDrawable(R.color.background_Transparent_color));
            }
            // The circled picture is used only when it is non-empty and pictureUrl is non-null but
            // empty. Glide then loads that value with the details_partner drawable as placeholder
            // and error image.
            if (partners != null &&
                    partners.getPictureCircled() != null &&
                    !partners.getPictureCircled().equalsIgnoreCase("") && partners.getPictureUrl()
                    != null) {
                if (partners.getPictureUrl().equalsIgnoreCase("")) {
                    Glide.with(getContext()).load(partners.getPictureCircled()).placeholder(R.drawable.details_partner).error(R.drawable.details_partner).into(partnerPicture);
                }
            } else {
                // Reached when the circled picture is null or empty, or pictureUrl is null. It
                // sets the transparent colour even when a non-empty pictureUrl was loaded above.
                partnerPicture.setImageDrawable(getResources().getDrawable(R.color.background_Transparent_color));
            }
        }
    }
}
