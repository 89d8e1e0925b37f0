/*
 * Lets the user rate either a partner or a hike track from one to five stars, add a text comment,
 * and hand both to the shared navigation interaction listener. Each constructor stores its target
 * in fields and also in the arguments bundle, and onCreateView restores the fields from that
 * bundle when the instance came from the no-argument constructor. Each star handler repaints all
 * five stars and records the rating in note, which the send button reads. Sending and the back
 * button both leave through the activity's back handling.
 */
package com.dallevex.sdknavigation.avis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpPartners;

public class AddAvisFragment extends Fragment {


    ImageView starOne;
    ImageView starTwo;
    ImageView starThree;
    ImageView starFour;
    ImageView starFive;
    ImageView backBtnAvis;
    /**
     * Defaults to 0 and only changes through the star handlers, so sending before any star is
     * tapped passes 0 to sendAvis.
     */
    int note;
    EditText commentaire_text;
    TextView titlePoi;
    Button btnSendAvis;
    /**
     * Set by the partner constructor; when non-null it decides both the title shown and which
     * sendAvis overload is called.
     */
    MpPartners partners;
    MpHike track;
    String poiTitle;

    /**
     * Used when the fragment is re-instantiated from saved state; the fields stay null until
     * onCreateView reads them back from the arguments.
     */
    public AddAvisFragment() {
    }

    public AddAvisFragment(String titleTrack, MpHike track) {
        this.track = track;
        this.poiTitle = titleTrack;
        Bundle args = new Bundle();
        args.putString("poiTitle", titleTrack);
        // Uses the same keys that onCreateView reads back, so renaming a key here requires the
        // same change there.
        args.putSerializable("track", track);
        setArguments(args);
    }

    public AddAvisFragment(MpPartners partners) {
        this.partners = partners;
        Bundle args = new Bundle();
        args.putSerializable("partners", partners);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restoring only when both targets are null skips the bundle for instances built by the
        // two-argument constructors, whose fields are already set; for a partner bundle, track and
        // poiTitle come back null.
        if (partners == null && track == null && getArguments() != null) {
            partners = (MpPartners) getArguments().getSerializable("partners");
            track = (MpHike) getArguments().getSerializable("track");
            poiTitle = getArguments().getString("poiTitle");
        }
        View view = inflater.inflate(R.layout.fragment_add_avis, container, false);
        starOne = (ImageView) view.findViewById(R.id.star_one);
        starTwo = (ImageView) view.findViewById(R.id.star_two);
        starThree = (ImageView) view.findViewById(R.id.star_three);
        starFour = (ImageView) view.findViewById(R.id.star_four);
        starFive = (ImageView) view.findViewById(R.id.star_five);
        commentaire_text = (EditText) view.findViewById(R.id.edit_text_comment);
        titlePoi = (TextView) view.findViewById(R.id.title_poi);
        backBtnAvis = (ImageView) view.findViewById(R.id.back_btn_avis);
        btnSendAvis = (Button) view.findViewById(R.id.end_button);

        // The partner path never sets poiTitle, so the partner's name is used instead.
        if (partners != null)
            titlePoi.setText(partners.getName());
        else
            titlePoi.setText(poiTitle);

        // The five star listeners each delegate to their own handler, which sets every star so
        // earlier taps never leave stale colours.
        starOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStarOneClick();
            }
        });

        starTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStarTwoClick();
            }
        });

        starThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStarThreeClick();
            }
        });

        starFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStarFourClick();
            }
        });

        starFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStarFiveClick();
            }
        });

        btnSendAvis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Partners take priority; the track path is used otherwise, with the same note and
                // the current comment text read at the moment of the tap.
                if (partners != null) {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().sendAvis(partners, note, commentaire_text.getText().toString());
                    // Closes this screen after handing the review off; this fragment waits for no
                    // result from sendAvis.
                    getActivity().onBackPressed();
                } else {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().sendAvis(track, note, commentaire_text.getText().toString());
                    getActivity().onBackPressed();
                }
            }
        });

        backBtnAvis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only star one becomes yellow, the other four grey, giving a rating of 1.
     */
    void onStarOneClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 1;
    }


    void onStarTwoClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 2;

    }

    /**
     * For example, tapping the third star paints stars one to three with etoilejaune, four and
     * five with etoilegrise, and sets note to 3.
     */
    void onStarThreeClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 3;

    }

    void onStarFourClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 4;

    }

    /**
     * All five stars become yellow, the highest rating.
     */
    void onStarFiveClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        note = 5;

    }
}
