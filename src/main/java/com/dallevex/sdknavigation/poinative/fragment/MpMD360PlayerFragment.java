/*
 * Shows a 360-degree panorama image on an OpenGL surface through MDVRLibrary, in normal display
 * mode with motion-driven viewing and pinch zoom off. newInstance packs the image path and title
 * into arguments, and onCreate reads them back. onCreateView builds the library, which asks for
 * its bitmap through loadImage; Glide then fetches the image without disk caching, sizes the
 * texture to it, hands it over and hides the progress bar. The library follows the fragment
 * through resume, pause, destroy and orientation changes. The close button and, when this fragment
 * is the back target, the BACK key notify the host, which must implement
 * OnFragmentInteractionListener.
 */
package com.dallevex.sdknavigation.poinative.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.texture.MD360BitmapTexture;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.poinative.utils.MpCustomProjectionFactory;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;

public class MpMD360PlayerFragment extends Fragment implements View.OnClickListener {
    private final static String TAG = MpMD360PlayerFragment.class.getSimpleName();

    /**
     * Set in onAttach and cleared in onDetach; loadImage and the library's lifecycle calls use it,
     * so a load requested while detached is skipped.
     */
    private Activity holderActivity = null;

    private TextView titlePoiTxv;
    private ImageView closeBtnImage;
    private MDVRLibrary mVRLibrary;
    private GLSurfaceView glSurfaceView;
    private ProgressBar progressBar;
    private String pathImageToShow = "";
    private String titlePoiToShow = "";


    private OnFragmentInteractionListener mListener = null;

    public MpMD360PlayerFragment() {
    }

    /**
     * Path and title travel in the argument Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static MpMD360PlayerFragment newInstance(String pathImageToShow, String titlePoiChosen) {
        MpMD360PlayerFragment fragment = new MpMD360PlayerFragment();
        Bundle args = new Bundle();
        args.putString("image_path", pathImageToShow);
        args.putString("image_title", titlePoiChosen);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        if (getArguments() != null) {
            pathImageToShow = getArguments().getString("image_path");
            titlePoiToShow = getArguments().getString("image_title");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
        // The cast happens before the listener check, so a context that is not an Activity throws
        // ClassCastException here.
        holderActivity = (Activity) context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach");
        holderActivity = null;
        mListener = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_panorama360, container, false);

        glSurfaceView = view.findViewById(R.id.gl_surface_view);
        progressBar = view.findViewById(R.id.progress);

        titlePoiTxv = view.findViewById(R.id.title_image_full);
        closeBtnImage = view.findViewById(R.id.close_btn_image);
        closeBtnImage.setOnClickListener(this);

        titlePoiTxv.setText(titlePoiToShow);

        // createVRLibrary builds onto glSurfaceView, so it must run after the findViewById above.
        mVRLibrary = createVRLibrary();

        // Places this surface above other regular SurfaceViews in the window while it stays behind
        // the window's own views, such as the title and close button.
        glSurfaceView.setZOrderMediaOverlay(true);

        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // BACK is ignored while the fragment is not resumed.
                        if (isResumed()) {
                            if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) holderActivity).equals(MpMD360PlayerFragment.class.getName())) {
                                if (mListener != null) {
                                    mListener.onFragmentImageFullCloseViewInteraction();
                                }
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        });
        return view;
    }

    /**
     * create panorama view
     */
    protected MDVRLibrary createVRLibrary() {
        // The bitmap is supplied on demand: the library calls onProvideBitmap, which starts the
        // Glide load of pathImageToShow.
        return MDVRLibrary.with(getContext())
                .displayMode(MDVRLibrary.DISPLAY_MODE_NORMAL)
                .interactiveMode(MDVRLibrary.INTERACTIVE_MODE_MOTION)
                .asBitmap(new MDVRLibrary.IBitmapProvider() {
                    @Override
                    public void onProvideBitmap(final MD360BitmapTexture.Callback callback) {
                        // The callback is passed through, so the bitmap reaches the texture once
                        // Glide finishes.
                        loadImage(Uri.parse(pathImageToShow), callback);
                    }
                })
                .pinchEnabled(false)//pinch to zoom
                .projectionFactory(new MpCustomProjectionFactory())
                .build(glSurfaceView);
    }

    /**
     * Load bitmap to textur
     *
     * @param uri
     * @param callback
     */
    private void loadImage(Uri uri, final MD360BitmapTexture.Callback callback) {
        // Skipped while detached; the callback then never receives a texture.
        if (holderActivity != null) {
            // Disk caching is off, so each open fetches the image again; HIGH priority ranks this
            // request ahead of lower-priority Glide requests.
            Glide
                    .with(holderActivity)
                    .load(uri)
                    .asBitmap()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.HIGH)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The texture is sized from the bitmap before the bitmap is handed
                            // over, and only then is the loading indicator hidden.
                            if (resource != null) {
                                getVRLibrary().onTextureResize(resource.getWidth(), resource.getHeight());
                                callback.texture(resource);//set result img
                                cancelBusy();//hide loading
                            }
                        }
                    });
        }
    }

    /**
     * to get instance for create contenu panorama
     */
    public MDVRLibrary getVRLibrary() {
        return mVRLibrary;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover lifecycle calls that arrive before onCreateView has built the
        // library.
        if (mVRLibrary != null) {
            mVRLibrary.onResume(holderActivity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVRLibrary != null) {
            mVRLibrary.onPause(holderActivity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVRLibrary != null) {
            mVRLibrary.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the library adjust to a new orientation when the activity handles configuration
        // changes itself.
        if (mVRLibrary != null) {
            mVRLibrary.onOrientationChanged(holderActivity);
        }

    }

    /**
     * hide progress when load image is complate
     */
    public void cancelBusy() {
        // Called from the Glide callback; progressBar exists only after onCreateView.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * show progress when load image
     */
    public void busy() {
        progressBar.setVisibility(View.VISIBLE);

    }


    /**
     * catch btnClose view clicked
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the close button is routed here; clicks from other views are ignored.
        if (view.getId() == R.id.close_btn_image) {
            if (mListener != null) {
                mListener.onFragmentImageFullCloseViewInteraction();
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentImageFullCloseViewInteraction();
    }
}
