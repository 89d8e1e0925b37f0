/*
 * Shows one image full screen with a title bar and a close button, and tells the hosting activity
 * when the user wants it closed. onCreate reads the path, title and image type from the arguments.
 * onCreateView loads the image with Glide, turning panorama images by -90 degrees, then installs
 * click and back-key handlers that both call the listener. The host must implement
 * OnFragmentImageFullInteractionListener or attaching throws; the listener is cleared on detach,
 * and both handlers check it for null.
 */
package com.dallevex.sdknavigation.poinative.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.poinative.enums.typeImage;
import com.dallevex.sdknavigation.poinative.utils.MPRotateTransformation;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import com.dallevex.sdknavigation.poinative.utils.MpTouchImageView;

public class MpImageFullFragment extends Fragment {

    private final static String TAG = MpImageFullFragment.class.getSimpleName();

    private OnFragmentImageFullInteractionListener mListener;
    private View view;
    private String pathImageToShow = "";
    private String titlePoiToShow = "";
    private int imageType = -1;
    private MpTouchImageView imageViewTouch;
    private RelativeLayout headerImage, footerImage;
    private ImageView closeBtn;
    private TextView titlePoi;
    private String refrenceTravel, refrenceTrack;


    public MpImageFullFragment() {
        // Required empty public constructor
    }


    /**
     * Sets no arguments, so the fields keep their defaults (empty path and title, type -1) unless
     * the caller passes a Bundle through setArguments.
     */
    public static MpImageFullFragment newInstance() {
        MpImageFullFragment fragment = new MpImageFullFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pathImageToShow = getArguments().getString("image_path");
            titlePoiToShow = getArguments().getString("image_title");
            // getInt returns 0 when "image_type" is absent, which replaces the -1 default.
            imageType = getArguments().getInt("image_type");
            refrenceTrack = getArguments().getString("trackReference");
            refrenceTravel = getArguments().getString("travelReference");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.mp_fragment_image_full, container, false);
        imageViewTouch = (MpTouchImageView) view.findViewById(R.id.sdk_image_view_touch);
        footerImage = (RelativeLayout) view.findViewById(R.id.footer_image_full);
        headerImage = (RelativeLayout) view.findViewById(R.id.header_image_full);
        closeBtn = (ImageView) view.findViewById(R.id.close_btn_image);
        titlePoi = (TextView) view.findViewById(R.id.title_image_full);
        // A TextView must be selected for marquee ellipsizing to scroll its text.
        titlePoi.setSelected(true);
        titlePoi.setText(titlePoiToShow);
        // Any type other than image or panorama loads nothing, and the image view stays empty.
        if (imageType == typeImage.image.getIntValue()) {
            Glide.with(this)
                    .load(pathImageToShow)
                    .fitCenter()
                    .into(imageViewTouch);
        } else if (imageType == typeImage.panorama.getIntValue()) {
            // Panorama images are rotated by -90 degrees before fitCenter scales them into the
            // view.
            Glide.with(this)
                    .load(pathImageToShow)
                    .transform(new MPRotateTransformation(getActivity(), -90f))
                    .fitCenter()
                    .into(imageViewTouch);

        }

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onFragmentImageFullCloseViewInteraction();
                }
            }
        });
        // Installs the back-key listener; it uses view, so it must come after the inflate above.
        onBackPressed();
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void onBackPressed() {
        // The root view must be focusable in touch mode and hold focus to receive key events such
        // as BACK.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting on ACTION_DOWN alone means one press triggers a single close, not one for
                // down and another for up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // BACK is consumed only when MpMapFunctions.getNameFragmentOnBack names
                        // this class. Otherwise false is returned and the activity handles the
                        // key. The cast requires the host to be an AppCompatActivity.
                        if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())) {
                            if (mListener != null) {
                                mListener.onFragmentImageFullCloseViewInteraction();
                            }
                            return true;
                        }
                    }
                }

                return false;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking at attach time means the handlers later only need to guard against a null
        // listener after detach.
        if (context instanceof OnFragmentImageFullInteractionListener) {
            mListener = (OnFragmentImageFullInteractionListener) context;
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


    public interface OnFragmentImageFullInteractionListener {
        void onFragmentImageFullCloseViewInteraction();
    }
}
