/*
 * Fills a hike detail screen from an MPHikeDetails object by writing straight into the public
 * widgets of the owning fragment: title, difficulty badge, distance, duration, elevation, picture,
 * expandable text blocks, action buttons, partner list and weather panel. loadHikeFromLocal chains
 * setHikeValue, a tracking event and the partner list. setHikeValue first runs updateHikeStatus,
 * which combines the listener's download status pair with a storage check and hands the result to
 * updateUI to choose between the download and navigate button sets. The delete dialog reruns that
 * same check after removing data. Expand toggles keep their state in instance fields, while
 * partner list objects live in static fields shared by every instance.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.detailsHike.adpater.CountriesFlagsAdapter;
import com.dallevex.MPMhikesPresentation.detailsHike.adpater.PartnersAdapter;
import com.dallevex.MPMhikesPresentation.detailsHike.detailhikeDAO.MpDetailHikeDataUtil;
import com.dallevex.MPMhikesPresentation.detailsHike.presenter.MpPresenterDetailsHikes;
import com.dallevex.MPMhikesPresentation.detailsHike.weather.Common.Common;
import com.dallevex.MPMhikesPresentation.detailsHike.weather.Model.WeatherResult;
import com.dallevex.MPMhikesPresentation.detailsHike.weather.Retrofit.IOpenWeatherMap;
import com.dallevex.MPMhikesPresentation.download.utils.CompressHelper;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner;
import com.dallevex.MPMhikesPresentation.utils.ExpandableTextView;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;

public class MpDetailsHikeViewManger  {


    /**
     * The fragment whose widgets every method here writes; the dialogs and partner setup also need
     * it attached, since they read its activity.
     */
    MpDetailsHikesFragment view;


    Context mContext;
    MpPresenterDetailsHikes presenterDetailsHikes;

    private boolean isHikeDownload = true;

    /**
     * Replaced each time initRecyclePartner builds the partner list; being static, the latest one
     * is shared by all instances.
     */
    public static LinearLayoutManager layoutManager;
    public static PartnersAdapter mAdapter;
    /**
     * Set to false on every initRecyclePartner call; inside that method a parameter with the same
     * name shadows it, so the branch there reads the argument, not this field.
     */
    public static boolean isInitialSize;

    /**
     * Expanded state of the description, attention and steps blocks in that order; false means the
     * next tap expands, true means it collapses to three lines.
     */
    boolean clicked = false;
    boolean clicked2 = false;
    boolean clicked3 = false;
    int incremment = 0;

    /**
     * Static list handed to PartnersAdapter; initRecyclePartner clears and refills this same
     * object instead of replacing it.
     */
    public static ArrayList<MPPartner> MPPartners1 = new ArrayList<>();
    /**
     * Holds the last partner list passed to initRecyclePartner, as given.
     */
    public static List<MPPartner> mMPPartners;


    /**
     * Only stores references; no widget is touched until setHikeValue or loadHikeFromLocal runs.
     */
    public MpDetailsHikeViewManger(Context mContext, MpDetailsHikesFragment view, MpPresenterDetailsHikes presenterDetailsHikes) {
        this.view = view;
        this.mContext = mContext;
        this.presenterDetailsHikes = presenterDetailsHikes;

    }

    /**
     * The button state is refreshed for any non-null hike, but the rest of the screen is filled
     * only when shouldDownloadHike is also true; otherwise the download button is dimmed and made
     * unclickable.
     */
    public void setHikeValue(final MPHikeDetails currentHike, final String TAG, final Activity activity, boolean shouldDownloadHike, String deeplink, String src, String[] displayDownloadMsg, String compassServerURL, String compassVersion, MpDetailsHikesFragment.OnFragmentInteractionListener mListener, Pair<Integer,Integer> statusDownload, MPHikeDetails entity, MPHikeDetails servrEntity, boolean isFristEntity){

        if (currentHike != null) {
            // Runs before the content so the download or navigate buttons match storage even when
            // the content is not filled.
            updateHikeStatus( currentHike.getReference(), mListener, statusDownload, src, entity, servrEntity, false);
        }

        if ( currentHike!= null && currentHike != null && shouldDownloadHike) {

            if (currentHike.getUrlHikeInfo() != null && !currentHike.getUrlHikeInfo().equalsIgnoreCase("")) {
                if( currentHike.getUrlHikeInfo() !=null && currentHike.getUrlHikeInfo() !=null ) {
                    String urlgetUrlHikeInfo = currentHike.getUrlHikeInfo();
                    // The Info button appears only with a non-empty info URL and this exact src
                    // value; nothing here hides it again, so an earlier visible state stays.
                    if (src.equals("5d3e9629538228.86760599"))
                        view.btnInfo.setVisibility(View.VISIBLE);
                }
            }
            if (currentHike.getName() != null && !currentHike.getName().equalsIgnoreCase("")) {
                view.nameHikeTextView.setText(currentHike.getName());
                // Selecting the TextView is what lets a marquee ellipsize scroll, if its layout
                // uses one.
                view.nameHikeTextView.setSelected(true);
            }


            // Same rule as checkForComments: any non-zero comment count shows the button.
            if(currentHike != null && currentHike.getCommentsCount() != 0){
                view.commentsButton.setVisibility(View.VISIBLE);
            }else {
                view.commentsButton.setVisibility(View.GONE);
            }

            if(currentHike != null && currentHike.getUrlSchema() != null){
            }

            int difficulty = currentHike.getDifficultyId();
            String[] difficultyArray = activity.getResources().getStringArray(R.array.mp_search_difficulty_list);
            String difficultyDesctiption;

            // Ids 1 to 4 each pick a tint colour with the same circular border; any other id,
            // including 0 or a negative one, falls back to the id-4 colour. The difficulty array
            // must hold at least five entries, since index 4 is read.
            switch (difficulty) {
                case 1:
                    ColorStateList couleur = AppCompatResources.getColorStateList(activity,R.color.difficulty_facile_color);
                    view.difficultyHikeImageView.setImageTintList(couleur);
                    view.difficultyHikeImageView.setBackground(activity.getResources().getDrawable(R.drawable.circle_difficulty_border));

                    difficultyDesctiption = difficultyArray[1];
                    break;
                case 2:
                    ColorStateList couleurmoyenne = AppCompatResources.getColorStateList(activity,R.color.difficulty_moyen_color);
                    view.difficultyHikeImageView.setImageTintList(couleurmoyenne);
                    view.difficultyHikeImageView.setBackground(activity.getDrawable(R.drawable.circle_difficulty_border));

                    difficultyDesctiption = difficultyArray[2];
                    break;
                case 3:
                    ColorStateList couleurdifficile = AppCompatResources.getColorStateList(activity,R.color.difficulty_difficile_color);
                    view.difficultyHikeImageView.setBackground(activity.getResources().getDrawable(R.drawable.circle_difficulty_border));
                    view.difficultyHikeImageView.setImageTintList(couleurdifficile);

                    difficultyDesctiption = difficultyArray[3];
                    break;
                case 4:
                    ColorStateList couleurmtresdifficile = AppCompatResources.getColorStateList(activity,R.color.difficulty_tres_difficile_color);
                    view.difficultyHikeImageView.setImageTintList(couleurmtresdifficile);
                    view.difficultyHikeImageView.setBackground(activity.getResources().getDrawable(R.drawable.circle_difficulty_border));

                    difficultyDesctiption = difficultyArray[4];
                    break;
                default:
                    ColorStateList couleur2 = AppCompatResources.getColorStateList(activity,R.color.difficulty_tres_difficile_color);
                    view.difficultyHikeImageView.setImageTintList(couleur2);
                    view.difficultyHikeImageView.setBackground(activity.getResources().getDrawable(R.drawable.circle_difficulty_border));

                    difficultyDesctiption = difficultyArray[4];
                    break;
            }


            // The visible label comes from the hike's own two description fields joined by " - ",
            // not from the array entry picked above.
            view.difficultyHikeTextView.setText(currentHike.getDifficultyDescription() + " - " + currentHike.getSubTypeDescription());

            // One decimal place with truncating rounding; the pattern uses the default locale's
            // symbols, so the separator may already be a comma before the replace below.
            NumberFormat df = new DecimalFormat("#0.0");
            df.setRoundingMode(RoundingMode.DOWN);

            if(currentHike.getLengthInMetres() != 0) {
                // Metres are rounded to tenths of a kilometre first, e.g. 12345 m gives 12.345,
                // times 10 is 123.45, Math.round gives 123, divided by 10. gives 12.3, shown as
                // "12,3".
                String toto = df.format(Math.round(((double) (currentHike.getLengthInMetres()) / 1000) * 10) / 10.).replace(".", ",");


                // The pattern always yields one decimal digit, so i+2 stays in range; a zero
                // decimal drops the comma and the digit, so 12000 m turns "12,0" into "12". After
                // the cut the loop ends because i reaches the new length.
                for (int i = 0; i < toto.length(); i++) {
                    if (toto.charAt(i) == ',') {

                        if (toto.substring(i + 1, i+2).equals("0")) toto = toto.substring(0, i);
                    }
                }
                // No space before the unit; a zero length shows "0Km".
                view.distanceText.setText(toto + "Km");
            }else {
                view.distanceText.setText("0Km");

            }


            if(currentHike != null && currentHike.getDurationInMinutes() != 0) {
                if (currentHike.getDurationInMinutes() != 0) {
                    int totalMinutes = currentHike.getDurationInMinutes();
                    // Worked cases: 135 min shows " 2h15", 125 min pads to " 2h05", 120 min shows
                    // " 2h", 45 min shows "45min". Hour forms start with a space, minute-only
                    // forms do not.
                    if (totalMinutes >= 60) {
                        if (totalMinutes % 60 != 0) {
                            String toto = "";

                            if ((totalMinutes % 60) < 10) {

                                toto = "0" + String.valueOf((totalMinutes % 60));
                            } else {
                                toto = String.valueOf((totalMinutes % 60));
                            }
                            view.durationText.setText(" " + String.valueOf(totalMinutes / 60) + "h" + toto);
                        } else {
                            view.durationText.setText(" " + String.valueOf(totalMinutes / 60) + "h");
                        }
                    } else {
                        view.durationText.setText(totalMinutes + "min");
                    }
                } else {
                    view.durationText.setText("0min");
                }
            }
            else {
                view.durationText.setText("0min");
            }
            // Non-zero values print as "<n>m" with no space, while zero prints "0 m"; the stored
            // value is printed with whatever sign it has.
            if (currentHike.getHeightDifferenceNegative() != 0) {
                view.mpDetailValueDeniveleMoinsHike.setText( currentHike.getHeightDifferenceNegative()+ "m");
            } else {
                view.mpDetailValueDeniveleMoinsHike.setText(  "0 m");

            }
            if (currentHike.getHeightDifference() != 0) {
                view.alititudeText.setText( currentHike.getHeightDifference()  + "m");
            } else
                view.alititudeText.setText(  "0 m");

            if (currentHike.getPresentationUrl() != null && !currentHike.getPresentationUrl().equalsIgnoreCase("")) {
                // Glide downsizes to 500x500 then centre-crops, and uses the same placeholder
                // drawable while loading and on error.
                Glide.with(activity)
                        .load(currentHike.getPresentationUrl())
                        .override(500, 500)
                        .placeholder(R.drawable.holder_detail_hike)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .centerCrop()
                        .error(R.drawable.holder_detail_hike).into(view.hikePictureImageView);
            } else {
               // Without a picture URL the placeholder is set directly and given the filter
               // colour.
               view.hikePictureImageView.setImageDrawable(activity.getDrawable(R.drawable.holder_detail_hike));
               view.hikePictureImageView.setColorFilter(activity.getResources().getColor(R.color.filtre_hikes));
            }


            // Only the "fr" language entry supplies the start and state texts, and the loop stops
            // at the first one found; getListeLanguage() must not return null.
            for(int j= 0; j < currentHike.getListeLanguage().size();j++){

                if(currentHike.getListeLanguage().get(j).getCode().equals("fr")){



                    if(currentHike.getListeLanguage().get(j).getStart() != null && !currentHike.getListeLanguage().get(j).getStart().equalsIgnoreCase("")){
                        // Containers are only made visible here; with no text they keep their
                        // layout visibility.
                        view.stepsContainer.setVisibility(View.VISIBLE);

                        // Steps text goes through the HTML formatter (descr 0) and its expand
                        // button depends on character length rather than line count.
                        configExpandableTextstepsContainer(currentHike.getListeLanguage().get(j).getStart(), view.stepsDescription, view.stepsBtnExpand,0);

                    }

                    if(currentHike.getListeLanguage().get(j).getState() != null && !currentHike.getListeLanguage().get(j).getState().equalsIgnoreCase("")) {
                        view.attentionContainer.setVisibility(View.VISIBLE);
                        configExpandableTextAttentionContainer(currentHike.getListeLanguage().get(j).getState(), view.attentionDescription, view.attentionBtnExpand,0);

                    }
                    break;
                }
            }

            // The description is passed with descr 1, so it is shown as the raw string, not
            // formatted HTML; an empty one hides the whole block and clears any previous text.
            if(currentHike.getDescription() != null && !currentHike.getDescription().equalsIgnoreCase("")) {

                configExpandableTexts(currentHike.getDescription(), view.hikeDescription, view.btnExpand,1);
            }else {
                view.descriptionContainer.setVisibility(View.GONE);
                view.hikeDescription.setText("");
            }
            // The download button becomes usable only once the content has been filled.
            visibilityDetailHike(true);

        } else {
            visibilityDetailHike(false);
        }
    }


    /**
     * The HTML is always parsed, but descr 1 shows the raw string instead. The button is hidden
     * first and shown only if the laid-out text exceeds three lines; the check is posted because
     * the line count is known only after layout. The toggle state lives in the clicked field, so a
     * second call keeps the state of the first.
     */
    private void configExpandableTexts(String description, ExpandableTextView view, FloatingActionButton button, int descr) {

        Spanned react = HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(description)
                .setImageGetter(new HtmlResImageGetter(view.getContext())));

        if (descr == 1 ) {
            view.setText(description, TextView.BufferType.SPANNABLE);
        } else {
            view.setText(react);
        }

        button.hide();

        view.post(new Runnable() {
            @Override
            public void run() {
                Log.v("Line count: ", "" + view.getLineCount());

                if (view.getLineCount() > 3) {
                    button.show();
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                if (!clicked) {
                    button.setImageResource(R.drawable.collapse_btn);
                    // 999999 lines acts as no limit; collapsing goes back to three.
                    view.setMaxLines(999999);
                    clicked = true;

                } else {
                    button.setImageResource(R.drawable.add_btn);
                    view.setMaxLines(3);
                    clicked = false;

                }
            }
        });

    }

    /**
     * Same as configExpandableTexts but the button shows at three or more lines, or at zero;
     * getLineCount() returns 0 while the TextView has no layout yet, so that case also shows it.
     * State is kept in clicked2.
     */
    private void configExpandableTextAttentionContainer(String description, ExpandableTextView view, FloatingActionButton button, int descr) {

        Spanned react  = HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(description)
                .setImageGetter(new HtmlResImageGetter(view.getContext())));

        if (descr == 1 ) {
            view.setText(description, TextView.BufferType.SPANNABLE);
        } else {
            view.setText(react);
        }

        button.hide();
        view.post(new Runnable() {
            @Override
            public void run() {
                Log.v("Line count: ", "" + view.getLineCount());
                if (view.getLineCount() >= 3|| view.getLineCount() == 0) {
                    button.show();
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                if (!clicked2) {
                    button.setImageResource(R.drawable.collapse_btn);
                    view.setMaxLines(999999);
                    clicked2 = true;


                } else {
                    button.setImageResource(R.drawable.add_btn);
                    view.setMaxLines(3);
                    clicked2 = false;


                }
            }
        });

    }

    /**
     * Steps variant: the button is toggled with setVisibility rather than hide/show, and it
     * appears only when the formatted text is longer than 200 characters, whatever the line count.
     * State is kept in clicked3.
     */
    private void configExpandableTextstepsContainer(String description, ExpandableTextView view, FloatingActionButton button , int descr) {

        Spanned react  = HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(description)
                .setImageGetter(new HtmlResImageGetter(view.getContext())));

        if (descr == 1 ) {
            view.setText(description, TextView.BufferType.SPANNABLE);
        } else {
            view.setText(react);
        }
        // Captured before posting so the runnable compares the formatted length, even when descr 1
        // shows the raw string.
        int length = react.length();
        button.setVisibility(View.GONE);

         view.post(new Runnable() {
            @Override
            public void run() {
                Log.v("Line count: ", "" + view.getLineCount());

                if (length > 200) {
                    button.setVisibility(View.VISIBLE);
                    Log.v("button", "show steps expand ");
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                if (!clicked3) {
                    button.setImageResource(R.drawable.collapse_btn);
                    view.setMaxLines(999999);
                    clicked3 = true;
                } else {
                    button.setImageResource(R.drawable.add_btn);
                    view.setMaxLines(3);
                    clicked3 = false;
                }
            }

        });

    }

    /**
     * After layout: fewer than five lines hides the button; visible text as long as the
     * HTML-stripped description also hides it; visible text shorter than that (the <= branch is
     * reached only for strictly shorter) shows it.
     */
    private void configExpandButton(final String description) {

        view.hikeDescription.post(new Runnable() {

            public void run() {

                if (view.hikeDescription.getLineCount() < 5) {
                    view.btnExpand.setVisibility(View.GONE);
                } else if (view.hikeDescription.getText().length() == Html.fromHtml(description).toString().length()) {
                    view.btnExpand.setVisibility(View.GONE);

                } else if (view.hikeDescription.getText().length() <= Html.fromHtml(description).toString().length()) {

                    view.btnExpand.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    /**
     * Only alpha and clickability change; isEnabled() stays as it was, and that is what
     * AutomaticDownloadIfNeeded checks.
     */
    public void visibilityDetailHike(boolean visibleHikePresentation) {

        if(visibleHikePresentation) {
            view.btnDownload.setAlpha(1f);
            view.btnDownload.setClickable(true);

        }else {
            view.btnDownload.setAlpha(0.5f);
            view.btnDownload.setClickable(false);
        }
    }

    /**
     * Does nothing with an empty id or a null listener. The hike counts as downloaded when storage
     * has it and either element of the listener's pair equals 1, e.g. (0,1) with stored files
     * gives the downloaded buttons, while (1,0) without files does not. The listener must return a
     * non-null pair.
     */
    public void updateHikeStatus(String entityId, MpDetailsHikesFragment.OnFragmentInteractionListener mListener, Pair<Integer,Integer> statusDownload, String src, MPHikeDetails entity, MPHikeDetails servrEntity , boolean isFristEntity) {



        if(entityId!= null && !entityId.equalsIgnoreCase("") && mListener != null) {


           Pair<Integer,Integer> currentStatus = mListener.getStatusDownload(entityId);

           if (CompressHelper.checkIfHikeExist(entityId) && (currentStatus.first == 1 || currentStatus.second == 1)) {

               updateUI(true , src,  entity,  servrEntity, entityId,  isFristEntity );
           }

            else {

               updateUI(false , src,  entity,  servrEntity, entityId,  isFristEntity );
            }


        }
    }


    /**
     * The downloaded state swaps Download for Navigate and Maps. Update is shown only when storage
     * marks the hike both downloaded and flagged for update. entity must be non-null in that
     * branch; a null getUrlHikeInfo() leaves the Info button as it was.
     */
    public void updateUI(boolean IsHikeDownloaded, String src, MPHikeDetails entity, MPHikeDetails servrEntity, String entityId, boolean isFristEntity){

        if(IsHikeDownloaded){

            view.btnDownload.setVisibility(View.GONE);
            view.btnNavigate.setVisibility(View.VISIBLE);
            // Share is hidden in the downloaded state; the other branch does not show it again.
            view.btnShare.setVisibility(View.GONE);

            // An info URL containing the text "null" anywhere counts as absent.
            if(entity.getUrlHikeInfo() != null && !entity.getUrlHikeInfo().equals("") && !entity.getUrlHikeInfo().contains("null")){
                view.btnInfo.setVisibility(View.VISIBLE);

            }
            view.btnGoogleMaps.setVisibility(View.VISIBLE);

            if (MpDetailHikeDataUtil.isHAsUpdateFlagRealm(entityId) && MpDetailHikeDataUtil.isDownloadedHikeRealm(entityId)) {
                view.btnUpdate.setVisibility(View.VISIBLE);

            } else {

                view.btnUpdate.setVisibility(View.GONE);


            }


        }else {

            view.btnDownload.setVisibility(View.VISIBLE);
            view.btnNavigate.setVisibility(View.GONE);
            view.btnGoogleMaps.setVisibility(View.GONE);
            view.btnUpdate.setVisibility(View.GONE);

        }

    }

    /**
     * Runs only when isDialog is true and the fragment is attached; Cancel just closes the dialog.
     */
    public void showDeleteDialog(final String entityReference, Boolean isDialog, MpDetailsHikesFragment.OnFragmentInteractionListener mListener, Pair<Integer,Integer> statusDownload, String src, MPHikeDetails entity, MPHikeDetails servrEntity ){

        if(isDialog && view.getActivity() != null) {
            new AlertDialog.Builder(view.getActivity())
                    .setTitle(view.getActivity().getResources().getString(R.string.mp_download_warning))
                    .setMessage(view.getActivity().getResources().getString(R.string.mp_detail_delete_hike))
                    .setPositiveButton(R.string.mp_download_ok_button, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // continue with delete

                        dialog.dismiss();
                            // Deletion must come before the status refresh so the storage check no
                            // longer finds the hike and the buttons return to the download state.
                            DataUtils.deleteHike(entityReference);
                            updateHikeStatus(entityReference, mListener , statusDownload, src, entity, servrEntity, false);
                        }
                    })
                    .setNegativeButton(R.string.mp_download_cancel_button, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();


                        }
                    })
                    .show();
        }

    }

    /**
     * Informational only; a false flag shows nothing, and the fragment must be attached when it is
     * true.
     */
    public void showIsDownloadingDialog(boolean isDownloading) {

        if(isDownloading) {
            new AlertDialog.Builder(view.getActivity())
                    .setTitle(view.getActivity().getString(R.string.mp_download_warning))
                    .setMessage(view.getActivity().getString(R.string.mp_download_running_text))
                    .setPositiveButton(R.string.mp_download_ok_button, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Same visibility rule setHikeValue uses, callable on its own when only the comment count
     * changes.
     */
    public void checkForComments(MPHikeDetails currentHike){

        if(currentHike != null && currentHike.getCommentsCount() != 0){
            view.commentsButton.setVisibility(View.VISIBLE);
        }else {
            view.commentsButton.setVisibility(View.GONE);
        }

    }

    /**
     * Simulates a tap so the fragment's own download handler runs; it depends on updateUI having
     * already set the button's visibility from storage.
     */
    public void AutomaticDownloadIfNeeded(boolean shouldDownloadHike){

        if(shouldDownloadHike && view.btnDownload.isEnabled() && view.btnDownload.getVisibility() == View.VISIBLE){
            view.btnDownload.performClick();
        }

    }

    /**
     * The panel is shown before the request, then filled when the response arrives. The request
     * uses the hike's coordinates, the device language and metric units; work runs on the io
     * scheduler and results are delivered on the main thread, so views are written on the UI
     * thread. The subscription is added to the caller's CompositeDisposable, so clearing it stops
     * delivery.
     */
    public void getWeatherInformation(CompositeDisposable mCompositeDisposable, IOpenWeatherMap mService, MPHikeDetails currentHike, Activity context, String entityId) {

        String lang = Locale.getDefault().getLanguage();
        view.weather_panel.setVisibility(View.VISIBLE);

        mCompositeDisposable.add(mService.getWeatherByLatLng(
                String.valueOf(currentHike.getLatitude()),
                String.valueOf(currentHike.getLongitude()),
                lang,"YOUR_OPENWEATHERMAP_API_KEY", "metric")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeatherResult>() {
                    @Override
                    public void accept(WeatherResult weatherResult) throws Exception {


                        //Load image
                        Picasso.with(context).
                                load(new StringBuilder("https://openweathermap.org/img/wn/").append(weatherResult.getWeather().get(0).getIcon())
                                        .append(".png").toString()).into(view.img_weather);

                        //Load info
                        view.txt_city_name.setText(weatherResult.getName());
                        // The metric response gives the wind in m/s: 3.6 km/h each.
                        view.txt_wind.setText(new StringBuilder(
                                String.format("%.0f",weatherResult.getWind().getSpeed() * 3.6)).append(" Km/h"));
                        view.txt_description.setText(new StringBuilder(weatherResult.getWeather().get(0).getDescription()));
                        // Rounded to whole degrees, using the default locale's number format.
                        view.txt_temperature.setText(new StringBuilder(String.format("%.0f",weatherResult.getMain().getTemp())).append("°C"));
                        view.txt_date_time.setText(Common.convertUnixToHour(weatherResult.getDt()));
                        String prssure = String.valueOf(weatherResult.getMain().getPressure());
                        // A decimal pressure such as 1013.5 is shown as "1013,5 hpa".
                        if(prssure.contains(".")) prssure = prssure.replace(".", ",");

                        view.txt_pressure.setText(prssure +" hpa");
                        // %.0f needs a floating-point value, so humidity is read as a float or
                        // double.
                        view.txt_humidity.setText(new StringBuilder(String.format("%.0f",weatherResult.getMain().getHumidity())).append("%"));
                        view.weather_panel.setVisibility(View.VISIBLE);

                    }

                    },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            // Failures are only logged; the panel stays visible with whatever it
                            // showed before.
                            Log.i("Weather", ""+throwable.getMessage() );
                            }
                        }));

    }

    public void visibilityWeather(int visibility) {

        // Takes a raw View visibility constant such as View.GONE.
        view.weather_panel.setVisibility(visibility);
    }

    public void initRecycleCountriesFlags(List<MPHikeLanguage> mpCountriesFlags, boolean isInitialSize,  final String TAG,  ArrayList<MPHikeLanguage> mpHikeLanguagesList, CountriesFlagsAdapter.CountriesFlagsAdapterListener listener) {


        // The handler runs on the main thread, so the runnable below may touch the RecyclerView.
        final Handler mHandler = new Handler(Looper.getMainLooper());
        final Runnable mAutoScrollRunnable = new Runnable() {
            // 10 px every 10 ms is about 1000 px per second, ignoring frame timing.
            private final int duration = 10;
            private final int pixelsToMove = 10;

            CompositeDisposable compositeDisposable;
            IOpenWeatherMap mService;



            @Override
            public void run() {

                // Each run scrolls and schedules the next one only while there are more than two
                // languages, so a short list stops after one check.
                if(mpHikeLanguagesList != null && !mpHikeLanguagesList.isEmpty() && mpHikeLanguagesList.size() >2) {

                    view.mpRecycleCountriesFlags.smoothScrollBy(pixelsToMove, 0);
                    mHandler.postDelayed(this, duration);
                }
            }

        };

        FragmentActivity activity = view.getActivity();

        // Beyond the runnable, the method only logs the flag count, and only when isInitialSize is
        // true and the fragment is attached.
        if (isInitialSize && activity != null) {
            Log.e("MpDetailHike", " mpCountriesFlags ===> " + mpCountriesFlags.size());
        }
    }


    /**
     * The static list is refilled on every call, but a new adapter and layout manager are built
     * only when the isInitialSize argument is true, the fragment is attached and the list is
     * non-empty. partnersList must not be null, since addAll reads it before any check.
     */
    public void initRecyclePartner(Context contextDetailsHikes, List<MPPartner> partnersList, boolean isInitialSize, MpDetailsHikesFragment.OnFragmentInteractionListener mListener) {

        Activity activity = view.getActivity();
        this.mMPPartners = partnersList;
        //Build adapter
        MPPartners1.clear();
        // Assigns the static field; the condition below reads the parameter of the same name.
        this.isInitialSize = false;
        MPPartners1.addAll(partnersList);

        if (isInitialSize && activity != null) {

            Log.e("MpDetailHIke", "partnersList ===> " + partnersList.size());




            if (partnersList != null && partnersList.size() != 0) {
                visibilityPartnerBlock(true);
                this.mAdapter = new PartnersAdapter(this.MPPartners1, activity, mListener);

                // Build and assign layout manager
                this.layoutManager = new LinearLayoutManager((Context) activity.getApplicationContext());
                // Orientation 1 is vertical in RecyclerView's constants.
                this.layoutManager.setOrientation(1);
                this.layoutManager.setAutoMeasureEnabled(false);
                view.mpDetailPartnersRecycle.setLayoutManager(this.layoutManager);

                // No item animator, so list changes appear without animation.
                view.mpDetailPartnersRecycle.setItemAnimator(null);
                view.mpDetailPartnersRecycle.setAdapter(this.mAdapter);

            } else {
                visibilityPartnerBlock(false);
            }
        }

    }


    public void visibilityPartnerBlock(boolean visibleRelativePartners) {
        if (visibleRelativePartners) {
            view.mpDetailRelativePartners.setVisibility(View.VISIBLE);
        } else {
            view.mpDetailRelativePartners.setVisibility(View.GONE);
        }
    }


    public void loadHikeFromLocal(MPHikeDetails currentHike, String backfromDraws, boolean isFirstEntity, String Entity, String backfromDetails, String[] params, String currentEntity, String simulateHike, boolean isSimulateMode, MpDetailsHikesFragment.OnFragmentInteractionListener mListener, ArrayList<MPHikeLanguage> mpHikeLanguagesList, CountriesFlagsAdapter.CountriesFlagsAdapterListener listener, String whereLog, Pair<Integer,Integer> statusDownload, MPHikeDetails servrEntity , boolean isFristEntity) {
        // Arguments pass by position: backfromDraws becomes TAG, isFirstEntity becomes
        // shouldDownloadHike, Entity becomes deeplink, backfromDetails becomes src, params,
        // currentEntity and simulateHike fill the message, server and version slots, and
        // currentHike is also used as entity. currentHike must be non-null because getNameEntity
        // is called next.
        setHikeValue(currentHike, backfromDraws, view.getActivity(), isFirstEntity, Entity, backfromDetails, params, currentEntity, simulateHike, mListener, statusDownload, currentHike, servrEntity, isFristEntity);
        setNameEntity(currentHike.getNameEntity(), mListener, whereLog );
        if (currentHike.getPartnerList() != null && currentHike.getPartnerList().size() != 0) {
            // isFirstEntity also decides whether the partner adapter is built.
            initRecyclePartner(mContext, currentHike.getPartnerList(), isFirstEntity, mListener);
        } else {
            visibilityPartnerBlock(false);
        }
    }

    /**
     * The event is sent only when both the listener and the name are non-null, and it carries
     * whereLog, not the name. A null name only logs, even with a listener, and a non-null name
     * with a null listener does nothing.
     */
    public void setNameEntity(String nameEntity, MpDetailsHikesFragment.OnFragmentInteractionListener mListener, String whereLog ){
        if(mListener != null && nameEntity!= null){
            mListener.sendTrackEvent("Screen", "Route_screen", whereLog +";;");
        }else if (nameEntity == null) {
            String Tag = "DetailMpHike";
            Log.d(Tag, "setNameEntity: ");
        } else if (mListener!= null) {

            mListener.sendTrackEvent("Screen", "Route_screen", whereLog +";;");
        }

    }

}
