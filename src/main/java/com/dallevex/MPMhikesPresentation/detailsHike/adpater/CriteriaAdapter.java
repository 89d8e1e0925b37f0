/*
 * Shows each MPCriteria as an icon that Glide loads from the criterion's enabled-state picture URL
 * and that is tinted white. The constructor copies the given criteria into the adapter's own list,
 * and every row uses the same single layout and holder type.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;

import java.util.ArrayList;
import java.util.List;

public class CriteriaAdapter extends RecyclerView.Adapter {

    private static final String TAG = CriteriaAdapter.class.getSimpleName();
    private Context context;
    private List<MPCriteria> mpCriteriaList = new ArrayList<>();



    /**
     * The list must not be null, because ArrayList.addAll throws NullPointerException on a null
     * collection.
     */
    public CriteriaAdapter(Context context,List<MPCriteria> criterias) {
        this.context= context;
        mpCriteriaList.clear();
        mpCriteriaList.addAll(criterias);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= null;

            itemView = LayoutInflater.from(context).
                    inflate(R.layout.mp_criteria_item, parent, false);

            return new CriteriaViewHolder(itemView) ;

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

            MPCriteria criteria = mpCriteriaList.get(position);

            // The cast always holds because onCreateViewHolder only ever creates
            // CriteriaViewHolder.
            CriteriaViewHolder holder=(CriteriaViewHolder)h;

            if (context != null) {

                // DiskCacheStrategy.ALL caches both the downloaded data and the decoded image, so
                // rebinding a scrolled-back row does not fetch it again.
                Glide.with(context).
                        load(criteria.getPictureEnabledUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate().into(holder.criteriaImageView);
                // The filter paints the icon white whatever colors the loaded picture has.
                holder.criteriaImageView.setColorFilter(ContextCompat.getColor(context, R.color.white));

            }
        }




    @Override
    public int getItemCount() {
        return mpCriteriaList.size();
    }


    private class CriteriaViewHolder extends RecyclerView.ViewHolder {
         public ImageView criteriaImageView;

        public CriteriaViewHolder(@NonNull View itemView) {
            super(itemView);
            criteriaImageView = itemView.findViewById(R.id.mp_criteria_image_view);
        }
    }
}
