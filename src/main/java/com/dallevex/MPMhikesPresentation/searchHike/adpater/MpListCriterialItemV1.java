/*
 * Row view for a search criterion that shows its name and a picture that Glide loads from the
 * criterion's enabled-picture URL. Both are tinted white when inactive and primaryColor when
 * active. display(MPCriteria, boolean) binds a new item, and display(boolean) alone restyles the
 * row when only the selection changes.
 */
package com.dallevex.MPMhikesPresentation.searchHike.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;

public class MpListCriterialItemV1 extends FrameLayout {
    private TextView titleCriterial;
    private ImageView criterialImageView;
    Context context;

    public MpListCriterialItemV1(Context _context) {
        super(_context);
        context = _context;

        // Inflates into this FrameLayout itself. Before the row is attached, getRootView() returns
        // this view, so the lookups find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.mp_search_item_criterial_v1, this);
        titleCriterial = getRootView().findViewById(R.id.mp_search_title_criterial);
        criterialImageView = getRootView().findViewById(R.id.mp_search_criterial_imageView);
    }

    public void display(MPCriteria criteria, boolean active) {
        titleCriterial.setText(criteria.getName());

        display(active);

        // Caching every variant on disk and skipping the animation stop the picture from fading in
        // again each time a recycled row is rebound.
        Glide.with(context)
                .load(criteria.getPictureEnabledUrl())
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .dontAnimate()
                .into(criterialImageView);
    }

    /**
     * to display if item is selected or not
     * @param active
     */
    public void display(boolean active) {
        if (!active) {
            criterialImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            titleCriterial.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            criterialImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.primaryColor));
            titleCriterial.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryColor));
        }
    }
}
