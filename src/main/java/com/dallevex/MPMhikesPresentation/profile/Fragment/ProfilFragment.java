/*
 * Shows an author's profile page: description, portrait, cover image and name, with a collapsing
 * app bar and a button that opens the author's list of hikes. onCreate reads the author id and the
 * hike details from the arguments. onCreateView then creates the ProfilPresenter, wires the views,
 * shows progress when the network is up and requests the profile. The presenter answers through
 * onSuccess or onFailure, and both hide progress. Progress, tracking and navigation go through the
 * host activity, which must implement OnProfilFragmentInteractionListener.
 */
package com.dallevex.MPMhikesPresentation.profile.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.BaseFragmentInteraction;
import com.dallevex.MPMhikesPresentation.profile.Presenter.ProfilPresenter;
import com.dallevex.MPMhikesPresentation.profile.View.ProfileRemoteView;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.profil.model.model.MPAuthor;
import com.dallevex.MPMhikesPresentation.utils.NetworkAvailable;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProfilFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProfilFragment extends Fragment implements ProfileRemoteView {

    private static final String TAG = ProfilFragment.class.getSimpleName();

    private TextView profilText, firstNameAuthor;
    private String authorId;
    /**
     * Empty until a profile loads; the list button swaps in a default label if it is still empty
     * when pressed.
     */
    private String authorName = "";
    private Toolbar mToolbar;
    MPHikeDetails mpHikeDetails;
    private AppBarLayout appBarLayout;
    private ImageView picture;
    private ImageView iconBack;
    private ImageView iconProfile;
    private Button circuitsProfil;
    private OnProfilFragmentInteractionListener mListener;
    private ProfilPresenter profilPresenter;
    /**
     * Refreshed by isInternetAvailable; if the check throws, the previous value stays.
     */
    boolean isConnected = false;

    // Required empty public constructor
    public ProfilFragment() {
    }


    /**
     * The keys here must match the ones read in onCreate; the hike details are stored as a
     * Serializable.
     */
    public static ProfilFragment newInstance(String authorId, MPHikeDetails m) {
        ProfilFragment fragment = new ProfilFragment();
        Bundle args = new Bundle();
        args.putString("authorId", authorId);
        args.putSerializable("MpHikedetails", m);
        Log.i(TAG, "newInstance: " + authorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments authorId stays null and is still passed to the presenter.
        if (getArguments() != null) {
            authorId = getArguments().getString("authorId");
            mpHikeDetails = (MPHikeDetails) getArguments().getSerializable("MpHikedetails");
            Log.i(TAG, "onCreate: " + authorId);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        profilPresenter = new ProfilPresenter(this);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mp_profil, container, false);
        // Consuming every touch on the root keeps taps from reaching views behind this fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        iconProfile = (ImageView) view.findViewById(R.id.icon_profile);
        picture = (ImageView) view.findViewById(R.id.profil_picture);
        profilText = (TextView) view.findViewById(R.id.profil_description);
        circuitsProfil = (Button) view.findViewById(R.id.button_Profil);

        mToolbar = view.findViewById(R.id.toolbar);
        final TextView toolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        iconBack = (ImageView) view.findViewById(R.id.icon_back);

        firstNameAuthor = view.findViewById(R.id.first_name_author);
        firstNameAuthor.setSelected(true);

        addToolBar();
        onDependentViewChanged();
        onOpenFragmentListParcours();
        isInternetAvailable();

        // Progress is only shown when online, but the profile is requested either way, and both
        // presenter callbacks hide progress.
        if (isConnected) {

            showProgress();

        }
        profilPresenter.getProfilAuthor(authorId);
        return view;
    }


    /**
     * check isInternetAvailable
     */
    private boolean isInternetAvailable() {
        try {
            isConnected = NetworkAvailable.getInstance().isNetworkAvailable(getActivity());
        } catch (Exception e) {
            Log.e(TAG, "isNetworkAvailable Exception" + e.toString());
        }
        return isConnected;
    }

    public void addToolBar() {
        iconBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Switches the toolbar between solid and transparent as the app bar collapses. The offset runs
     * from 0 when expanded to minus the total scroll range when fully collapsed, and the range is
     * cached on the first call. Example: with a range of 300, an offset of -300 sums to 0, so the
     * toolbar turns solid and the picture hides. A later offset of -120 makes the toolbar
     * transparent again and brings the picture back. isShow keeps that second branch from
     * rerunning on every offset change.
     */
    public void onDependentViewChanged() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + i == 0) {
                    mToolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.toolbar_background_color));
                    isShow = true;
                    picture.setVisibility(View.GONE);
                } else if (isShow) {
                    mToolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
                    isShow = false;
                    picture.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Fills the views from the loaded author. A missing or empty description or first name leaves
     * the layout's text, and a missing photo or cover shows its placeholder. Glide needs an
     * activity, so while the fragment is detached the images are left as they are.
     */
    public void configProfilAuthor(MPAuthor mpAuthor) {


        if (mpAuthor.getDescription() != null && !mpAuthor.getDescription().equalsIgnoreCase("") && !mpAuthor.getDescription().equalsIgnoreCase(null)){
            profilText.setText(mpAuthor.getDescription());
        }

        if (mpAuthor != null && mpAuthor.getPhoto() != null && !mpAuthor.getPhoto().equalsIgnoreCase("")) {
            if (getActivity() != null){
                Glide.with(getActivity()).load(mpAuthor.getPhoto()).placeholder(R.drawable.placeholder_user).error(R.drawable.placeholder_user).skipMemoryCache(false).centerCrop().dontAnimate().into(picture);
            }
        } else {
            if (getActivity() != null) {
                picture.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.placeholder_user));
            }
        }

        if (mpAuthor != null && mpAuthor.getCoverPhoto() != null && !mpAuthor.getCoverPhoto().equalsIgnoreCase("")) {
            if (getActivity() != null){
                Glide.with(getActivity()).load(mpAuthor.getCoverPhoto()).placeholder(R.drawable.cellul).error(R.drawable.cellul).skipMemoryCache(false).centerCrop().dontAnimate().into(iconProfile);
            }
        } else {
            if (getActivity() != null) {
                iconProfile.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cellul));
            }
        }

        if (mpAuthor != null && mpAuthor.getFirstName() != null && !mpAuthor.getFirstName().equalsIgnoreCase("")){
            firstNameAuthor.setText(mpAuthor.getFirstName() + " " + mpAuthor.getLastName());
        }
        // Stored for the list button, whatever the first-name check above decided.
        authorName = mpAuthor.getFirstName() + " " + mpAuthor.getLastName();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnProfilFragmentInteractionListener) {
            mListener = (OnProfilFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Delegates to the host and does nothing while detached; the same holds for showProgress.
     */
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

    @Override
    public void onSuccess(MPAuthor mpAuthor) {
        configProfilAuthor(mpAuthor);
        Log.i(TAG, "onSuccess: " + mpAuthor);
        hideProgress();
    }

    /**
     * The views keep their layout defaults; only the error code is logged.
     */
    @Override
    public void onFailure(int ErorrCode) {
        hideProgress();
        Log.i(TAG, "onFailure:" + ErorrCode);

    }

    /**
     * Checks the network again at click time. With a connection and an attached host, it opens the
     * author's hike list. When hike details were passed in, it also sends a tracking label of the
     * hike name and entity name joined by two semicolons, or the name plus two semicolons when the
     * entity is missing. In every other case, including while detached, it shows the no-connection
     * alert.
     */
    public void onOpenFragmentListParcours() {

        circuitsProfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetAvailable();
                if (isConnected && mListener != null) {
                    if (authorName.equalsIgnoreCase("")) {
                        authorName = getResources().getString(R.string.author_textview_default_value);
                    }
                    mListener.displayListHikesAuthor(authorName, authorId, mpHikeDetails);
                    if (mpHikeDetails != null && mpHikeDetails.getNameEntity() != null) {
                        mListener.sendTrackEvent("Screen", "List_course_of_the_creator", mpHikeDetails.getName() + ";;" + mpHikeDetails.getNameEntity());
                    } else if (mpHikeDetails != null) {
                        mListener.sendTrackEvent("Screen", "List_course_of_the_creator", mpHikeDetails.getName() + ";;");
                    }
                } else {
                    showAlertNoConnection();
                }
            }
        });
    }

    /**
     * A plain alert whose OK button only closes it.
     */
    private void showAlertNoConnection(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("Attention");
        alertDialog.setMessage(getString(R.string.mp_download_check_internet));
        alertDialog.setPositiveButton("OK", null);
        AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.show();
    }




    /**
     * Host callback that opens an author's hikes; the progress and tracking calls used here come
     * from BaseFragmentInteraction.
     */
    public interface OnProfilFragmentInteractionListener extends BaseFragmentInteraction {
        void displayListHikesAuthor(String authorFullName, String authorId, MPHikeDetails hikeDetails);


    }
}
