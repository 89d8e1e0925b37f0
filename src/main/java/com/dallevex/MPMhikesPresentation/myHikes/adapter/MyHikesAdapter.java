/*
 * Shows a list of hike records as rows in a RecyclerView, one row per list entry. For each row,
 * onBindViewHolder fills in the name, favorite mark, picture, duration, star rating, difficulty
 * tint, and subtype with length. It uses setRatingStars for the stars. A tap on a row sends an
 * analytics event chosen by its position, then asks the fragment listener to open the hike's
 * details. A long press passes the hike to the adapter listener. The list is held by reference and
 * can be swapped through setItems; rows are only redrawn when the caller notifies the adapter.
 */
package com.dallevex.MPMhikesPresentation.myHikes.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.detailsHike.adpater.CountriesFlagsAdapter;
import com.dallevex.MPMhikesPresentation.favoritesManager.FavoriteManager;
import com.dallevex.MPMhikesPresentation.myHikes.fragment.MyHikesFragment;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Intent to listen on action click in the fragment My Hikes
 */
public class MyHikesAdapter extends RecyclerView.Adapter<MyHikesAdapter.MyParcoursViewHolder> implements CountriesFlagsAdapter.CountriesFlagsAdapterListener {
    /**
     * Backing list read by getItemCount and onBindViewHolder; it is not copied, so changes made by
     * the caller show up on the next bind.
     */
    private List<MPHikeDetails> parcourses;
    private boolean updateFlag;
    private MyHikesFragment.OnMyHikesFragmentInteractionListener mListener;
    private OnHikeAdapterInteractionListener mListenerAdapter;

    /**
     * Context used to load images, colors, drawables, strings and analytics arrays; binding reads
     * resources from it directly.
     */
    private final Context mActivity;

    /**
     * Adapter's class constructor.
     *
     * @param activity                    Context used to load images and resources.
     * @param parcourses                  A list containing Hike Details objects each one represents an item.
     * @param myHikesFragmentListener     The main listener from the MyHikesFragment for actions in this fragment.
     * @param myHikesAdapterInteractionListener The main listener from the MyHikesFragment for actions on items in this adapter.
     */
    public MyHikesAdapter(Context activity,  List<MPHikeDetails> parcourses, MyHikesFragment.OnMyHikesFragmentInteractionListener myHikesFragmentListener, OnHikeAdapterInteractionListener myHikesAdapterInteractionListener) {
        mActivity = activity;
        this.parcourses = parcourses;
        mListener =  myHikesFragmentListener;
        mListenerAdapter = myHikesAdapterInteractionListener;
        // Called only for its side effect; the returned instance is not kept, and favorite checks
        // later go through the static isHikeInFavoriteList.
        FavoriteManager.getInstance();
    }

    @NonNull
    @Override
    public MyParcoursViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the root's layout params are resolved.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_hikes_item_adapter, parent, false);
        return new MyParcoursViewHolder(view);
    }

    View view = null;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyParcoursViewHolder holder, int position) {
        final MPHikeDetails hike = parcourses.get(position);

        // The downloaded check icon is made visible on every row, whatever the hike.
        holder.showIcondownloaded.setVisibility(View.VISIBLE);

        holder.hikeName.setText(hike.getName());

        /**
         * mark hikes are favorite
         */
        if(FavoriteManager.isHikeInFavoriteList(hike.getReference())){
            holder.ivFavoriteStatus.setImageResource(R.drawable.ic_add_favorite);
        }else {
            holder.ivFavoriteStatus.setImageResource(R.drawable.ic_favorite_empty);
        }

        // Glide runs only when there is a non-empty URL and a context; otherwise the local
        // placeholder is set, so a recycled row does not keep an old picture.
        if(hike.getPresentationUrl()!= null && !hike.getPresentationUrl().equalsIgnoreCase("") && mActivity != null) {
            Glide.with(mActivity)
                    .load(hike.getPresentationUrl())
                    .placeholder(R.drawable.cellul)
                    .error(R.drawable.cellul)
                    .skipMemoryCache(false)
                    .centerCrop()
                    .dontAnimate()
                    .into(holder.parcoursBackgroundDefault);
        }else {
            holder.parcoursBackgroundDefault.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.cellul));
        }
        // The color filter is applied in both branches, so loaded pictures and the placeholder get
        // the same tint.
        holder.parcoursBackgroundDefault.setColorFilter(mActivity.getResources().getColor(R.color.filtre_hikes));
        // Format Duration
        int hour;
        int min;
        String minToString;
        // Durations are shown as hours and zero-padded minutes from 60 minutes up. For example,
        // 135 gives " 2h15", 65 gives " 1h05" and 120 gives " 2 h". Below 60, 45 gives "45 min",
        // and 0 gives "0 min".
        if (hike.getDurationInMinutes() != 0) {
            final int duration = hike.getDurationInMinutes();
            if (duration >= 60) {
                min = duration % 60;
                if (min != 0) {
                    if (min < 10)
                        minToString = "0" + String.valueOf(min);
                    else minToString = String.valueOf(min);
                    hour = duration / 60;
                    holder.durationText.setText(" " + String.valueOf(hour) + "h" + minToString);

                } else holder.durationText.setText(" " + String.valueOf(duration / 60) + " h");

            } else {
                holder.durationText.setText(duration + " min");
            }
        } else holder.durationText.setText("0 min");

        /**
         * Rating stars for hikes
         */
        setRatingStars(hike.getNote(), holder);

        /**
         * Display difficulty for hikes
         */
        switch (hike.getDifficultyId()) {
            case 1:
                ColorStateList facileColor = (AppCompatResources.getColorStateList(mActivity, R.color.difficulty_facile_color));
                holder.parcoursTypeImg.setImageTintList(facileColor);
                holder.parcoursTypeImg.setBackground(mActivity.getDrawable(R.drawable.circle_difficulty_border));
                break;
            case 2:
                ColorStateList moyenColor = (AppCompatResources.getColorStateList(mActivity, R.color.difficulty_moyen_color));
                holder.parcoursTypeImg.setImageTintList(moyenColor);
                holder.parcoursTypeImg.setBackground(mActivity.getDrawable(R.drawable.circle_difficulty_border));
                break;
            case 3:
                ColorStateList difficileColor = (AppCompatResources.getColorStateList(mActivity, R.color.difficulty_difficile_color));
                holder.parcoursTypeImg.setImageTintList(difficileColor);
                holder.parcoursTypeImg.setBackground(mActivity.getDrawable(R.drawable.circle_difficulty_border));
                break;
            case 4:
                ColorStateList tresDifficileColor = (AppCompatResources.getColorStateList(mActivity, R.color.difficulty_tres_difficile_color));
                holder.parcoursTypeImg.setImageTintList(tresDifficileColor);
                holder.parcoursTypeImg.setBackground(mActivity.getDrawable(R.drawable.circle_difficulty_border));
                break;
            default:
                ColorStateList defaultColor = (AppCompatResources.getColorStateList(mActivity, R.color.difficulty_tres_difficile_color));
                holder.parcoursTypeImg.setImageTintList(defaultColor);
                holder.parcoursTypeImg.setBackground(mActivity.getDrawable(R.drawable.circle_difficulty_border));
        }

        /**
         * Format type and length
         */
        String type;
        final String rando;
        hike.getSubTypeDescription();
        // The string is loaded only when the device language is French; the text shown below comes
        // from the hike's subtype description in every language.
        if (Locale.getDefault().getLanguage().equals("fr")) {
            rando = mActivity.getString(R.string.rando);
        }
        type = hike.getSubTypeDescription();

        // DOWN truncates rather than rounds, so 1,999 m formats as 1.9 and not 2.0. The decimal
        // separator follows the default locale.
        NumberFormat formatter = new DecimalFormat("#0.0");
        formatter.setRoundingMode(RoundingMode.DOWN);
        String Length;

        // A length of 0 skips formatting and shows "0 Km" directly.
        if (hike.getLengthInMetres() != 0) {

            Length = formatter.format((double) (hike.getLengthInMetres()) / 1000);
            //eliminate the right zero in decimal : 400.0m = 400m
            Length = Length.replace(".", ",");
            // Scans for a comma followed by "0" and cuts the string there. For example, 2,000 m
            // becomes "2.0", then "2,0", then "2", shown as "2 Km". 12,345 m becomes "12,3" and is
            // left unchanged.
            for (int i = 0; i < Length.length(); i++) {
                if (Length.charAt(i) == ',' && Length.substring(i + 1, i + 2).equals("0")) {
                    Length = Length.substring(0, i);
                }
            }
            holder.parcoursText.setText(type + " - " + Length + " Km");
        } else holder.parcoursText.setText(type + " - " + "0 Km");

        // Listeners are set again on every bind, so each recycled row's listener captures the
        // current hike and its index at bind time.
        holder.myItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is acted on only when the adapter listener was given. The analytics
                // event is sent first, then the fragment listener is asked to open the details
                // with the hike's update flag.
                if(mListenerAdapter != null){

                    googleAnalyticsPostionHikes(position);
                    mListener.openDeatilsHikeFragment(hike, true, hike.isUpdateFlag());
                }
            }
        });
        holder.myItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mListenerAdapter != null){
                    mListenerAdapter.onLongClickItem(hike);
                }
                // Returning true consumes the long press, so Android does not also fire the tap
                // handler for the same touch.
                return true;
            }
        });
    }

    /**
     * Track the click position on the hike
     */
    private void googleAnalyticsPostionHikes(int position){

        if(position == 0){
            if(mActivity != null){
                String[] params = mActivity.getResources().getStringArray(R.array.Clic_sur_Mes_parcours_1);
                mListener.sendTrackEvent( params[0],params[1],params[2]);
            }

        }else if(position == 1){
            if(mActivity != null){
                String[] params = mActivity.getResources().getStringArray(R.array.Clic_sur_Mes_parcours_2);
                mListener.sendTrackEvent( params[0],params[1],params[2]);
            }
        }else if(position == 2){
            if(mActivity != null){
                String[] params = mActivity.getResources().getStringArray(R.array.Clic_sur_Mes_parcours_3);
                mListener.sendTrackEvent( params[0],params[1],params[2]);
            }

        }else if(position == 3){
            if(mActivity != null){
                String[] params = mActivity.getResources().getStringArray(R.array.Clic_sur_Mes_parcours_4);
                mListener.sendTrackEvent( params[0],params[1],params[2]);
            }
        }else{
            if(mActivity != null){
                String[] params = mActivity.getResources().getStringArray(R.array.Clic_sur_Mes_parcours_5);
                mListener.sendTrackEvent( params[0],params[1],params[2]);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reads the current backing list, which is whichever list setItems last assigned.
        return parcourses.size();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean UpdateFlag = false;

    /**
     * Rating stars for parcours
     */
    private void setRatingStars(final int note, MyParcoursViewHolder holder) {
        switch (note) {
            case 0:
                holder.starsContainer.setVisibility(View.INVISIBLE);

                holder.starsParcours.setImageResource(R.drawable.etoile_clair);
                holder.starsParcours1.setImageResource(R.drawable.etoile_clair);
                holder.starsParcours2.setImageResource(R.drawable.etoile_clair);
                holder.starsParcours3.setImageResource(R.drawable.etoile_clair);
                holder.starsParcours4.setImageResource(R.drawable.etoile_clair);
                break;
            case 1:
                holder.starsContainer.setVisibility(View.VISIBLE);

                holder.starsParcours.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours1.setImageResource(R.drawable.etoile_clair);
                holder.starsParcours2.setImageResource(R.drawable.etoile_clair);
                holder.starsParcours3.setImageResource(R.drawable.etoile_clair);
                holder.starsParcours4.setImageResource(R.drawable.etoile_clair);
                break;
            case 2:
                holder.starsContainer.setVisibility(View.VISIBLE);

                holder.starsParcours.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours1.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours2.setImageResource(R.drawable.etoile_clair);
                holder.starsParcours3.setImageResource(R.drawable.etoile_clair);
                holder.starsParcours4.setImageResource(R.drawable.etoile_clair);
                break;
            case 3:
                holder.starsContainer.setVisibility(View.VISIBLE);

                holder.starsParcours.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours1.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours2.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours3.setImageResource(R.drawable.etoile_clair);
                holder.starsParcours4.setImageResource(R.drawable.etoile_clair);
                break;
            case 4:
                holder.starsContainer.setVisibility(View.VISIBLE);

                holder.starsParcours.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours1.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours2.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours3.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours4.setImageResource(R.drawable.etoile_clair);
                break;
            case 5:
                holder.starsContainer.setVisibility(View.VISIBLE);

                holder.starsParcours.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours1.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours2.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours3.setImageResource(R.drawable.etoile_jaune);
                holder.starsParcours4.setImageResource(R.drawable.etoile_jaune);
                break;
            default:
                holder.starsContainer.setVisibility(View.INVISIBLE);
                break;
        }

    }

    /**
     * Replaces the list reference only; RecyclerView redraws after the caller invokes one of the
     * adapter's notify methods.
     */
    public void setItems(ArrayList<MPHikeDetails> parcourses) {
        this.parcourses = parcourses;
    }

    /**
     * Callback for items click, will be processed by the MyHikesFragment listener.
     *
     * Interface when it comes down to defined actions that occur on item click & long click.
     */
    public interface OnHikeAdapterInteractionListener{
        void onClickItem(MPHikeDetails hike);
        void onLongClickItem(MPHikeDetails hike);
    }

    /**
     * Looks up each row's child views once when the row is inflated, so every bind reuses them
     * instead of searching the layout again.
     */
    public class MyParcoursViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout myItemLayout;
        RoundedImageView parcoursBackgroundDefault;
        TextView durationText;
        TextView parcoursText;
        ImageView parcoursTypeImg;
        ImageView starsParcours;
        ImageView starsParcours1;
        ImageView starsParcours2;
        ImageView starsParcours3;
        ImageView starsParcours4;
        ConstraintLayout starsContainer;
        ImageView showIcondownloaded;
        ImageView ivFavoriteStatus;
        TextView hikeName;
        Button stateOpen;

        public MyParcoursViewHolder(View v) {
            super(v);
            myItemLayout = (ConstraintLayout) v.findViewById(R.id.relative_hike);
            parcoursBackgroundDefault = (RoundedImageView) v.findViewById(R.id.hike_picture);
            durationText = (TextView) v.findViewById(R.id.hike_date);
            parcoursText = (TextView) v.findViewById(R.id.hike_type_text);
            parcoursTypeImg = (ImageView) v.findViewById(R.id.hike_type_img);
            starsParcours = (ImageView) v.findViewById(R.id.stars_parcours);
            starsParcours1 = (ImageView) v.findViewById(R.id.stars_parcours1);
            starsParcours2 = (ImageView) v.findViewById(R.id.stars_parcours2);
            starsParcours3 = (ImageView) v.findViewById(R.id.stars_parcours3);
            starsParcours4 = (ImageView) v.findViewById(R.id.stars_parcours4);
            starsContainer = (ConstraintLayout) v.findViewById(R.id.stars);
            showIcondownloaded = (ImageView) v.findViewById(R.id.check_icon_downloaded);
            // Assigned without a cast, since findViewById infers the target type from the field.
            ivFavoriteStatus = v.findViewById(R.id.iv_favorite_status);
            hikeName = v.findViewById(R.id.hike_name);
        }

    }

    @Override
    public void onClickFlagsList(int position) {

    }
}
