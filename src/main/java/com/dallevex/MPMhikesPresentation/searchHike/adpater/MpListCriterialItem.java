package com.dallevex.MPMhikesPresentation.searchHike.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;

/**
 * Row view with the criterion name and a check mark shown only when active.
 */
public class MpListCriterialItem extends FrameLayout {
    private TextView titleCriterial;
    private ImageView criterialCheckMarckImageView;
    Context context;

    public MpListCriterialItem(Context _context) {
        super(_context);
        context = _context;

        // Inflates into this FrameLayout, so the layout's views become its children.
        LayoutInflater.from(context).inflate(R.layout.mp_search_item_criterial, this);
        titleCriterial = getRootView().findViewById(R.id.mp_search_title_criterial);
        criterialCheckMarckImageView = getRootView().findViewById(R.id.criterial_check_marck_imageview);
    }

    /**
     * MPCriteria contains criterial item and active bool item used to display criterial if it is selected or not
     * @param criteria
     * @param active
     */
    public void display(MPCriteria criteria, boolean active) {
        titleCriterial.setText(criteria.getName());
        display(active);
    }

    /**
     * to display if item is selected or not
     * @param _visible
     */
    public void display(boolean _visible) {
        if (!_visible) {
            // GONE, not INVISIBLE, so the hidden mark takes no space.
            criterialCheckMarckImageView.setVisibility(View.GONE);
        } else {
            criterialCheckMarckImageView.setVisibility(View.VISIBLE);
        }
    }
}
