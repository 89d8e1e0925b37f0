package com.cytavio.android.utils.slider.sliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One slide of the slider: a title, a description and an image (a URL or a resource), shown by the
 * view its subclass builds. A click on the slide goes to the listener given.
 */
public abstract class BaseSliderView {

    /**
     * Glide loads through this context, so with an Activity context the load follows that
     * activity's lifecycle.
     */
    private final Context mContext;
    private Bundle mBundle;
    private String mUrl;
    private int mRes;
    private String mTitle;
    private String mDescription;
    /**
     * Fit maps to FIT_XY, which stretches the image to the view and ignores its aspect ratio.
     */
    private ScaleType mScaleType = ScaleType.Fit;
    private OnSliderClickListener mOnSliderClickListener;

    public enum ScaleType {
        CenterCrop, CenterInside, Fit, FitCenterCrop
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView title(String title) {
        mTitle = title;
        return this;
    }

    public BaseSliderView description(String description) {
        mDescription = description;
        return this;
    }

    /** The image at this URL; it replaces an image resource given before. */
    public BaseSliderView image(String url) {
        mUrl = url;
        mRes = 0;
        return this;
    }

    /** This drawable or colour resource as the image; it replaces a URL given before. */
    public BaseSliderView image(int res) {
        mRes = res;
        mUrl = null;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mOnSliderClickListener = listener;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public String getTitle() {
        return mTitle;
    }

    public Context getContext() {
        return mContext;
    }

    /** The view of this slide. */
    public abstract View getView();

    /**
     * Sends clicks on the slide view to the listener and shows the image in target, with this
     * slide's scale type.
     */
    protected void bindEventAndShow(final View v, ImageView target) {
        // The click is bound even when target is null, so a slide without an image view still
        // reports clicks.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        // With no target, no scale type is set and no image is loaded.
        if (target == null) {
            return;
        }
        switch (mScaleType) {
            case CenterCrop:
            // FitCenterCrop is handled the same as CenterCrop.
            case FitCenterCrop:
                target.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case CenterInside:
                target.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            default:
                target.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
        }
        // At most one source is set, because each image() call clears the other. With neither set
        // (for example after image(null)), the target keeps whatever it showed before.
        if (mUrl != null) {
            // Glide refuses to start a load for an Activity that is already destroyed.
            Glide.with(mContext).load(mUrl).into(target);
        } else if (mRes != 0) {
            target.setImageResource(mRes);
        }
    }
}
