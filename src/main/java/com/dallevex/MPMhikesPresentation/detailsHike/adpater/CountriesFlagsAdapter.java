/*
 * Shows one flag per hike language in a RecyclerView and highlights the flag whose language code
 * matches the code given to the constructor. The constructor copies the given languages into the
 * adapter's own list, so later changes to the caller's list are not seen here. When there are more
 * than two languages, getItemCount reports Integer.MAX_VALUE and onBindViewHolder wraps each
 * position back into the list, which makes the row scroll like an endless carousel. Taps go to
 * CountriesFlagsAdapterListener with the raw adapter position.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;

import java.util.ArrayList;
import java.util.List;

public class CountriesFlagsAdapter extends RecyclerView.Adapter<CountriesFlagsAdapter.CountriesFlagsViewHolder> {

    private static final String TAG = CountriesFlagsAdapter.class.getSimpleName();
    private Context context;
    private List<MPHikeLanguage> mpHikeLanguagesList = new ArrayList<>();
    private CountriesFlagsAdapterListener mListener;
    /**
     * Each MPHikeLanguage.getCode() is compared with this code to decide which flag is
     * highlighted; it is set only in the constructor, so the highlight cannot change for the
     * adapter's lifetime.
     */
    private String languageCode;


    public CountriesFlagsAdapter(Context context,List<MPHikeLanguage> languages,String languageCode,CountriesFlagsAdapterListener mListener) {
        this.context = context;
        mpHikeLanguagesList.clear();
        this.languageCode= languageCode;
        // A null list leaves the adapter empty, so getItemCount returns 0 and no row is ever
        // bound.
        if(languages != null)
        mpHikeLanguagesList.addAll(languages);
        this.mListener = mListener;
    }

    @Override
    public CountriesFlagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.mp_countries_flags_item, parent, false);

        return new CountriesFlagsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CountriesFlagsViewHolder holder, final int position) {
        // The list is shown as an endless carousel, so wrap the position around
        final int adjPosition = position % (mpHikeLanguagesList.size());
        // With three languages, adapter position 7 gives adjPosition 7 % 3 = 1, the second
        // language. This method only runs when getItemCount was non-zero, so the modulo never
        // divides by zero.
        MPHikeLanguage language = mpHikeLanguagesList.get(adjPosition);

        // Image loading and border styling both need the context; without it the holder keeps
        // whatever a recycled row last showed.
        if (context != null) {

            Glide.with(context).
                    load(language.getFlag()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate().into(holder.countriesFlagsImageView);

            // Both branches set the border and the underline visibility, so a recycled holder
            // never carries the previous row's highlight over to a new language.
            if (!language.getCode().equals(languageCode))
            {
                holder.mpCountriesFlagsRelativeLayout.setBackgroundResource(R.drawable.unselected_flag_border);
                holder.underlineFlagSelected.setVisibility(View.GONE);
            }
            else
            {
                holder.mpCountriesFlagsRelativeLayout.setBackgroundResource(R.drawable.selected_flag_border);
                holder.underlineFlagSelected.setVisibility(View.VISIBLE);
                holder.underlineFlagSelected.setBackgroundResource(R.drawable.selected_flag_underline_view);
            }


        }

        holder.mpCountriesFlagsRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the unwrapped position, which can be far larger than the list size in
                // carousel mode; a receiver that needs a list index has to take it modulo the list
                // size.
                mListener.onClickFlagsList(position);
            }
        });





    }


    @Override
    public int getItemCount() {
        // Zero, one or two languages are shown as they are; three or more become effectively
        // endless, and onBindViewHolder maps every position back onto the real list.
        return mpHikeLanguagesList.size() > 2 ? Integer.MAX_VALUE : mpHikeLanguagesList.size();
    }

    public class CountriesFlagsViewHolder extends RecyclerView.ViewHolder {
        private ImageView countriesFlagsImageView;

        private RelativeLayout mpCountriesFlagsRelativeLayout;

        private View underlineFlagSelected;

        public CountriesFlagsViewHolder(View itemView) {
            super(itemView);
            countriesFlagsImageView = itemView.findViewById(R.id.mp_countries_flags_image_view);

            mpCountriesFlagsRelativeLayout = itemView.findViewById(R.id.mp_countries_flags_relative_layout);

            underlineFlagSelected = itemView.findViewById(R.id.underline_flag_selected);

        }
    }

    public interface CountriesFlagsAdapterListener {
        void onClickFlagsList(int position);
    }


}
