/*
 * Binds a list of MPHike objects into rows of the item_hikes_pres layout for a RecyclerView. Each
 * bind fills the name, a Glide-loaded picture, a formatted duration and length, a star rating, a
 * difficulty tint, a favorite icon looked up in Realm and an optional downloaded icon, then
 * installs a click handler. A click sends an analytics event chosen by row position, records the
 * position and hike in static fields shared by every instance, and hands the hike to the
 * fragment's listener. getItemViewType returns the position and each holder is marked
 * non-recyclable, so holders are not shared between rows.
 */
package com.dallevex.MPMhikesPresentation.listHike.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.detailsHike.adpater.CountriesFlagsAdapter;
import com.dallevex.MPMhikesPresentation.listHike.fragments.MpListHikeFragment;
import com.dallevex.MPMhikesPresentation.models.FavoriteHike;

import io.realm.Realm;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class MpHikesAdapter extends RecyclerView.Adapter<MpHikesAdapter.HikeHolder> implements CountriesFlagsAdapter.CountriesFlagsAdapterListener {

    private Context context;
    /**
     * Static, so shared by every adapter instance; stays -1 until the first click, then holds the
     * most recently clicked position from any adapter.
     */
    public static int positionClicked = -1;
    /**
     * Static yet assigned in the constructor, so it holds the newest adapter's list; each adapter
     * binds from its own reference below.
     */
    public static ArrayList<MPHike> hikes = new ArrayList<>();
    /**
     * The list this adapter binds and counts; it is the caller's list reference, so later changes
     * to it show up once the caller notifies the adapter.
     */
    private ArrayList<MPHike> rowHikes;
    private MpListHikeFragment.OnHikeFragmentInteractionListener mListener;
    /**
     * Overwritten on every bind with the current hike's downloaded flag, so the constructor value
     * only lasts until the first bind.
     */
    private boolean isIconDownloadedDisplay;
    private boolean isFromProfil;
    /**
     * Starts as an empty MPHike and is replaced by the hike of each click, from any adapter
     * instance.
     */
    public static MPHike mhikeCliked = new MPHike();

    public MpHikesAdapter(Context context, ArrayList<MPHike> hikes , MpListHikeFragment.OnHikeFragmentInteractionListener mListener , boolean isFromProfil ,  boolean isIconDownloadedDisplay  ) {
        this.context = context;
        this.hikes = hikes;
        this.rowHikes = hikes;
        this.mListener = mListener;
        this.isFromProfil = isFromProfil;
        this.isIconDownloadedDisplay = isIconDownloadedDisplay;
    }

    @NonNull
    @Override
    public HikeHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from ( parent.getContext() ).inflate ( R.layout.item_hikes_pres, parent, false );
        return new HikeHolder ( view  );
    }

    @Override
    public void onBindViewHolder( @NonNull HikeHolder holder, final int p ) {
        // Marks the holder non-recyclable, so RecyclerView does not return it to the pool for
        // another row after it scrolls away.
        holder.setIsRecyclable ( false );
        final int position = p;
        final MPHike hike = rowHikes.get ( position );
        // Only a true flag changes the row: it clears the name padding and shows the downloaded
        // icon, while a false flag leaves both as the layout sets them.
        isIconDownloadedDisplay = rowHikes.get ( position ).getDownloaded() ;

        // Opens and closes a Realm instance on every bind, on the thread that binds the row.
        if(isHikeInFavoriteList(hike.getReference())){
            holder.ivFavoriteStatus.setImageResource(R.drawable.ic_add_favorite);
        }else {
            holder.ivFavoriteStatus.setImageResource(R.drawable.ic_favorite_empty);
        }

        if ( isIconDownloadedDisplay ) {
            final float scale = context.getResources ().getDisplayMetrics ().density;
            holder.hikeName.setPadding (0,0,0,0);
            holder.showIcondownloaded.setVisibility ( View.VISIBLE  );
        }

        holder.hikeName.setText(hike.getName());

        // Glide loads only a non-empty URL and shows the cellul drawable both while loading and on
        // failure; a missing or empty URL gets the same drawable directly.
        if (hike.getPictureUrl() != null && !hike.getPictureUrl().equalsIgnoreCase("") && context != null) {
            Glide.with(context).load(hike.getPictureUrl()).placeholder(R.drawable.cellul).error(R.drawable.cellul).skipMemoryCache(false).centerCrop().dontAnimate().into(holder.hikePicture);
        }else {
            holder.hikePicture.setImageDrawable(context.getResources().getDrawable( R.drawable.cellul));
        }

        // Worked cases: 45 gives "45 min", 120 gives " 2 h", 125 gives " 2h05" with the minutes
        // padded to two digits, 135 gives " 2h15", and 0 gives "0 min".
        if(hike.getDurationInMinutes() != 0){
            if(hike.getDurationInMinutes() >= 60){
                int hours = hike.getDurationInMinutes() / 60;
                int minutes = hike.getDurationInMinutes() % 60;
                if(minutes != 0){
                    String minutesWithSeparator = "";
                    if(minutes < 10){
                        minutesWithSeparator = "0"+String.valueOf(minutes);
                    }else {
                        minutesWithSeparator = minutes + "";
                    }
                    holder.hikeDuration.setText(" " +  hours + "h" + minutesWithSeparator);
                }else {
                    holder.hikeDuration.setText(" " +  hours + " h");
                }
            }else {
                holder.hikeDuration.setText(hike.getDurationInMinutes()+ " min");
            }
        }else {
            holder.hikeDuration.setText("0 min");
        }



        // One decimal, at least one integer digit, truncating; since the length is already rounded
        // to tenths below, DOWN only trims floating-point residue.
        NumberFormat formatter = new DecimalFormat("#0.0");
        formatter.setRoundingMode(RoundingMode.DOWN);

        setRatingStars(hike.getNote() , holder);

        // Ids 1 to 4 pick their own tint; any other id, 0 included, gets the same tint as 4. Every
        // case sets the same circular border.
        int hikeDifficulty = hike.getDifficultyId();
        switch (hikeDifficulty){
            case 1:
                ColorStateList color3 =   AppCompatResources.getColorStateList(context, R.color.difficulty_facile_color) ;
                holder.hikeTypeImg.setImageTintList(color3);
                holder.hikeTypeImg.setBackground ( context.getDrawable(R.drawable.circle_difficulty_border) );
                break;
            case 2:
                ColorStateList color =   AppCompatResources.getColorStateList(context, R.color.difficulty_moyen_color) ;
                holder.hikeTypeImg.setImageTintList(color);
                holder.hikeTypeImg.setBackground ( context.getDrawable(R.drawable.circle_difficulty_border) );
                break;
            case 3:
                ColorStateList color1 =   AppCompatResources.getColorStateList(context, R.color.difficulty_difficile_color) ;
                holder.hikeTypeImg.setImageTintList(color1);
                holder.hikeTypeImg.setBackground ( context.getDrawable(R.drawable.circle_difficulty_border) );
                break;
            case 4:
                ColorStateList color2 =   AppCompatResources.getColorStateList(context, R.color.difficulty_tres_difficile_color) ;
                holder.hikeTypeImg.setImageTintList(color2);
                holder.hikeTypeImg.setBackground ( context.getDrawable(R.drawable.circle_difficulty_border) );
                break;
            default:
                ColorStateList color4 =   AppCompatResources.getColorStateList(context, R.color.difficulty_tres_difficile_color) ;
                holder.hikeTypeImg.setImageTintList(color4);
                holder.hikeTypeImg.setBackground ( context.getDrawable(R.drawable.circle_difficulty_border) );
                break;
        }
        String difficulty = String.valueOf(hike.getDifficultyId());

        String subtypeDescription = hike.getSubTypeDescription();

        // Worked case: 12345 m is 12.345 km, and Math.round(123.45) is 123, so 12.3 formats as
        // "12.3" or "12,3" depending on the default locale, and the replace makes it "12,3 Km";
        // 5000 m gives "5,0", which the loop trims to "5".
        if(hike.getLengthInMetres() != 0){
            double lengthInKM = hike.getLengthInMetres() / 1000.0;
            String stringLenght = formatter.format( Math.round(lengthInKM * 10)/10.0).replace(".", ",");
            // Drop a trailing ",0" decimal part
            for (int stringIndex = 0; stringIndex < stringLenght.length(); stringIndex++) {
                // The #0.0 pattern always puts a digit after the separator, so the substring stays
                // in bounds; after the cut the string is shorter and the loop ends.
                if(stringLenght.charAt(stringIndex) == ',' && stringLenght.substring(stringIndex+1, stringIndex + 2).equals("0")){
                    stringLenght = stringLenght.substring(0,stringIndex);
                }
            }

            holder.hikeTypeText.setText(subtypeDescription+" - " + stringLenght +" Km");
            holder.hikeTypeText.setSelected(true);
        }else {
            // A zero length skips formatting and shows the subtype with 0 Km; a null subtype
            // description prints as null in either branch.
            holder.hikeTypeText.setText(subtypeDescription+" - 0 Km");
            holder.hikeTypeText.setSelected(true);
        }


        // Nothing happens on click without a listener. The order is analytics, then the static
        // position and hike, then the listener, so the statics are already set when
        // displayDetailsHikes runs; position is the value captured at bind time.
        holder.relativeHike.setOnClickListener( new View.OnClickListener () {
            @Override
            public void onClick( View view ) {
                if ( mListener != null ) {
                    googleAnalyticsPostionHikes (position );
                    positionClicked = position;
                    mhikeCliked = hike;
                    mListener.displayDetailsHikes ( hike , isFromProfil , hike.isUpdateFlag() );
                }
            }
        } );
    }

    /**
     * Notes 1 to 5 show the container and light that many stars from the left, e.g. 3 gives three
     * etoile_jaune and two etoile_clair; 0 hides the container after resetting all stars, and any
     * other value hides it without touching the stars.
     */
    private void setRatingStars( int note, HikeHolder holder) {
        switch (note){
            case 0 : holder.starsContainer.setVisibility ( View.INVISIBLE  );holder.starsParcours.setImageResource(R.drawable.etoile_clair);holder.starsParcours1.setImageResource(R.drawable.etoile_clair);holder.starsParcours2.setImageResource(R.drawable.etoile_clair);holder.starsParcours3.setImageResource(R.drawable.etoile_clair);holder.starsParcours4.setImageResource(R.drawable.etoile_clair);break;
            case 1: holder.starsContainer.setVisibility ( View.VISIBLE  );holder.starsParcours.setImageResource(R.drawable.etoile_jaune); holder.starsParcours1.setImageResource(R.drawable.etoile_clair);holder.starsParcours2.setImageResource(R.drawable.etoile_clair);holder.starsParcours3.setImageResource(R.drawable.etoile_clair);holder.starsParcours4.setImageResource(R.drawable.etoile_clair);break;
            case 2: holder.starsContainer.setVisibility ( View.VISIBLE  );holder.starsParcours.setImageResource(R.drawable.etoile_jaune); holder.starsParcours1.setImageResource(R.drawable.etoile_jaune);holder.starsParcours2.setImageResource(R.drawable.etoile_clair);holder.starsParcours3.setImageResource(R.drawable.etoile_clair);holder.starsParcours4.setImageResource(R.drawable.etoile_clair);break;
            case 3: holder.starsContainer.setVisibility ( View.VISIBLE  );holder.starsParcours.setImageResource(R.drawable.etoile_jaune); holder.starsParcours1.setImageResource(R.drawable.etoile_jaune);holder.starsParcours2.setImageResource(R.drawable.etoile_jaune);holder.starsParcours3.setImageResource(R.drawable.etoile_clair);holder.starsParcours4.setImageResource(R.drawable.etoile_clair);break;
            case 4: holder.starsContainer.setVisibility ( View.VISIBLE  );holder.starsParcours.setImageResource(R.drawable.etoile_jaune); holder.starsParcours1.setImageResource(R.drawable.etoile_jaune);holder.starsParcours2.setImageResource(R.drawable.etoile_jaune);holder.starsParcours3.setImageResource(R.drawable.etoile_jaune);holder.starsParcours4.setImageResource(R.drawable.etoile_clair);break;
            case 5: holder.starsContainer.setVisibility ( View.VISIBLE  );holder.starsParcours.setImageResource(R.drawable.etoile_jaune); holder.starsParcours1.setImageResource(R.drawable.etoile_jaune);holder.starsParcours2.setImageResource(R.drawable.etoile_jaune);holder.starsParcours3.setImageResource(R.drawable.etoile_jaune);holder.starsParcours4.setImageResource(R.drawable.etoile_jaune);break;
            default: holder.starsContainer.setVisibility ( View.INVISIBLE  );break;
        }
    }

    /**
     * Positions 0 to 3 each read their own string array, and any other position reads the fifth,
     * so every row from the fifth on reports alike. Each array is read at indices 0, 1 and 2, so
     * each resource needs at least three entries; mListener is used unchecked here, and the click
     * handler checks it before calling.
     */
    private void googleAnalyticsPostionHikes(int position) {
        if (position == 0 ) {
            if (context != null) {
                String[] clicSurPackageItem = context.getResources ().getStringArray ( R.array.Clic_sur_un_parcours_1 );
                mListener.sendTrackEvent(clicSurPackageItem[0] , clicSurPackageItem[1], clicSurPackageItem[2]  );
            }
        } else if (position == 1 ) {
            if (context != null) {
                String[] clicSurPackageItem = context.getResources ().getStringArray ( R.array.Clic_sur_un_parcours_2 );
                mListener.sendTrackEvent(clicSurPackageItem[0] , clicSurPackageItem[1], clicSurPackageItem[2]  );
            }
        } else if (position == 2 ) {
            if (context != null) {
                String[] clicSurPackageItem = context.getResources ().getStringArray ( R.array.Clic_sur_un_parcours_3 );
                mListener.sendTrackEvent(clicSurPackageItem[0] , clicSurPackageItem[1], clicSurPackageItem[2]  );
            }
        } else if (position == 3 ) {
            if (context != null) {
                String[] clicSurPackageItem = context.getResources ().getStringArray ( R.array.Clic_sur_un_parcours_4 );
                mListener.sendTrackEvent(clicSurPackageItem[0] , clicSurPackageItem[1], clicSurPackageItem[2]  );
            }
        } else {
            if (context != null) {
                String[] clicSurPackageItem = context.getResources ().getStringArray ( R.array.Clic_sur_un_parcours_5 );
                mListener.sendTrackEvent(clicSurPackageItem[0] , clicSurPackageItem[1], clicSurPackageItem[2]  );
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts rowHikes, not the static list, so a newer adapter replacing the static list does
        // not change this adapter's size.
        return rowHikes.size();
    }

    @Override
    public void onClickFlagsList(int position) {

    }

    /**
     * Looks up the first FavoriteHike whose objectId equals reference, inside a transaction begun
     * and committed on the default Realm, then closes that instance; true means at least one match
     * was found.
     */
    public boolean isHikeInFavoriteList(String reference){
        boolean favoriteExist = false;

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        FavoriteHike favoriteHike = realm.where(FavoriteHike.class).equalTo("objectId", reference).findFirst();
        if(favoriteHike != null){
            favoriteExist = true;
        }

        realm.commitTransaction();
        realm.close();

        return favoriteExist;
    }

    /**
     * Each position is its own view type, so holders are never shared between rows at different
     * positions; onCreateViewHolder ignores viewType when inflating.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row's views once per holder. Some names differ from their ids: hikeDuration is
     * hike_date, starsContainer is stars, and showIcondownloaded is check_icon_downloaded.
     */
    public class HikeHolder extends RecyclerView.ViewHolder {
        TextView hikeName;
        TextView hikeDuration;
        TextView hikeTypeText;
        ImageView hikeTypeImg;
        RoundedImageView hikePicture;
        ConstraintLayout relativeHike;
        ImageView starsParcours;
        ImageView starsParcours1;
        ImageView starsParcours2;
        ImageView starsParcours3;
        ImageView starsParcours4;
        ImageView ivFavoriteStatus;
        ConstraintLayout starsContainer;
        ImageView showIcondownloaded;

        public HikeHolder( View v) {
            super ( v );
            hikeName = v.findViewById ( R.id.hike_name );
            ivFavoriteStatus = v.findViewById(R.id.iv_favorite_status);
            hikeDuration = v.findViewById ( R.id.hike_date );
            hikeTypeText = v.findViewById ( R.id.hike_type_text );
            hikeTypeImg = v.findViewById ( R.id.hike_type_img );
            hikePicture = v.findViewById(R.id.hike_picture);
            relativeHike = v.findViewById(R.id.relative_hike);
            starsParcours = v.findViewById(R.id.stars_parcours);
            starsParcours1 = v.findViewById(R.id.stars_parcours1);
            starsParcours2 = v.findViewById(R.id.stars_parcours2);
            starsParcours3 = v.findViewById(R.id.stars_parcours3);
            starsParcours4 = v.findViewById(R.id.stars_parcours4);
            starsContainer = v.findViewById(R.id.stars);
            showIcondownloaded = v.findViewById(R.id.check_icon_downloaded);
        }
    }

}
