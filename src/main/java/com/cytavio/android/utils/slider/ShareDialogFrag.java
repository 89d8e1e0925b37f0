/*
 * Shows a title-less, transparent dialog that lists every app accepting a plain-text ACTION_SEND,
 * then shares the hike given to newInstance with whichever app the user taps. newInstance stores
 * the hike in the fragment arguments and onCreate reads it back into hikePresentation.
 * onCreateView then fills the list with initShare, and only after that does shareTrack attach the
 * click listener that does all the sharing. The tapped app's package name picks one of four paths:
 * a Facebook link dialog, an email intent, an SMS intent or a generic send. The last three attach
 * the hike's local track image and may swap in a presentation image downloaded with Glide.
 */
package com.cytavio.android.utils.slider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cytavio.android.R;
import com.cytavio.android.base.MhikesApplication;
import com.cytavio.android.utils.TracksZippedFileHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The click handler built by shareTrack reads mContext, adapterShare and hikePresentation on every
 * tap, so all three must be set before the first tap.
 */
public class ShareDialogFrag extends DialogFragment {

    private View view;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Raw list of ResolveInfo entries from the package manager query; its order is the order of
     * rows in listShare.
     */
    private List activities;
    /**
     * Built from the same entries as activities, so a row position maps straight back to a
     * ResolveInfo through getItem.
     */
    public ShareAdapter adapterShare;
    private ListView listShare;


    /**
     * Set in onAttach and used for resources, the FileProvider lookup, Glide loads and every
     * startActivity call.
     */
    private Context mContext ;

    /**
     * Stays null when the fragment has no arguments; in that case the subtype lookup and the
     * presentation URL checks in the click handler cannot run.
     */
    private MPHikeDetails hikePresentation;



    /**
     * Callers should use this factory instead of the constructor, so the hike survives fragment
     * re-creation as a Parcelable argument.
     */
    public static ShareDialogFrag newInstance( MPHikeDetails hikesValue)
    {
        ShareDialogFrag shareDialogFrag = new ShareDialogFrag() ;
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads, or hikePresentation stays null.
        bundle.putParcelable("SharedParcours",hikesValue);
        shareDialogFrag.setArguments(bundle);
        return shareDialogFrag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as a field because the Glide callbacks and the click handler run later and need a
        // Context that outlives the local variables.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A builder with no detections enabled replaces the whole process's VM policy with an
        // empty one, so every VM check, including file URI exposure, is turned off from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        if (getArguments() != null) {
            // The cast assumes the argument stored under this key is the MPHikeDetails that
            // newInstance put there.
            hikePresentation =(MPHikeDetails) getArguments().getParcelable("SharedParcours");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Facebook SDK is initialised before the ShareDialog below is created, which needs it.
        FacebookSdk.sdkInitialize(getActivity());

        view = inflater.inflate(R.layout.layout_share, container, false);

        // Window features must be requested before the dialog gets its content, so this runs while
        // the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // listShare must be found before initShare, which sets its adapter, and before shareTrack,
        // which sets its click listener.
        listShare = (ListView) view.findViewById(R.id.listView);
        initShare();

        //Code pour partage Facebook
        callbackManager = CallbackManager.Factory.create();
        // The callback does nothing on success, cancel or error, so the outcome of a Facebook
        // share is never reported back to this screen.
        shareDialog = new ShareDialog(getActivity());
        shareDialog.registerCallback( callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }
            @Override
            public void onCancel() {

            }
            @Override
            public void onError(FacebookException error) {

            }
        });
        //Création du partage Apk , FB, Sms et Email
        this.shareTrack(hikePresentation);
        return view;
    }


    /**
     * Il s'agit d'initialiser le menu popup de partage
     */
    private  void initShare() {
        // Only apps that declare they accept a text/plain ACTION_SEND are listed; flag 0 means no
        // extra match filtering.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        activities = getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
        // The adapter receives an Object array copy of the list; the click handler casts each item
        // back to ResolveInfo.
        adapterShare = new ShareAdapter(getActivity(), activities.toArray());
        listShare.setAdapter(adapterShare);
    }

    /**
     * Il s'agit de partager l'image de la liste d'hikes
     */

    public void shareTrack(final MPHikeDetails hikesValuePresentation) {
        // Each call replaces the previous listener, so the most recent hike passed in is the one
        // shared.
        listShare.setVisibility(View.VISIBLE);
        listShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // With a null hike a tap does nothing at all: no intent, no toast.
                if (hikesValuePresentation != null) {

                    // The local track image path is derived from the hike reference; Uri.parse
                    // only wraps the string, so the file is not checked for existence here.
                    Uri fileToShare = Uri.parse(TracksZippedFileHelper.getTrackImagePath(hikesValuePresentation.getReference()));
                    final File file = new File(fileToShare.getPath());

                    // On API 24 and later the file is re-exposed through a content URI from the
                    // FileProvider; the authority string has to match a provider declared for the
                    // app, or getUriForFile throws.
                    if (Build.VERSION.SDK_INT >= 24) {
                        fileToShare = FileProvider.getUriForFile(
                                mContext,
                                "com.cytavio.eureloir" + ".provider",
                                file);
                    }

                    // The cast requires getItem to return the ResolveInfo objects that initShare
                    // handed to the adapter.
                    final ResolveInfo info = (ResolveInfo) adapterShare.getItem(position);

                    String finalUrlParcours;
                    // getVisibility() must not be null. A public hike gets share_public_url
                    // followed by its reference, e.g. base + "ABC12"; any other value shares
                    // share_default_url alone.
                    if (hikesValuePresentation.getVisibility().equals("public")) {
                        String baseUrl = mContext.getApplicationContext().getString((R.string.share_public_url));
                        finalUrlParcours = baseUrl + hikesValuePresentation.getReference();
                    } else {
                        String baseUrl = mContext.getApplicationContext().getString(R.string.share_default_url);
                        finalUrlParcours = baseUrl;
                    }

                    // This is the same URL as finalUrlParcours, parsed for the Facebook link
                    // content.
                    Uri fileToShareFacebook = Uri.parse(finalUrlParcours);

                    //Partage du Twitter
                    if (info.activityInfo.packageName.contains("twitter")) {

                        if (mContext != null) {
                            // The analytics call reads indexes 0, 1 and 2, so the string array
                            // needs at least three entries. Twitter is only tracked here; the
                            // share itself goes through whichever later branch its package name
                            // matches.
                            String[] menuTwitterEtFacebook = mContext.getResources().getStringArray(R.array.Partage_Facebook_et_Twitter);
                            MhikesApplication.getInstance().trackEvent(menuTwitterEtFacebook[0], menuTwitterEtFacebook[1] + " Twitter", menuTwitterEtFacebook[2] + " " + hikesValuePresentation.getName());
                        }
                    }

                    //Partage du Facebook
                    if (info.activityInfo.packageName.contains("facebook")) {
                        // Because this check comes before the others, a package containing
                        // "facebook" never reaches the email, SMS or generic branches.
                        if (mContext != null) {
                            String[] menuTwitterEtFacebook = mContext.getResources().getStringArray(R.array.Partage_Facebook_et_Twitter);
                            MhikesApplication.getInstance().trackEvent(menuTwitterEtFacebook[0], menuTwitterEtFacebook[1] + " Facebook", menuTwitterEtFacebook[2] + " " + hikesValuePresentation.getName());
                        }

                        //Calcul distance
                        String distanceString = "0";
                        // Rounding DOWN truncates instead of rounding: 12 390 m is 12.39 km and
                        // formats as "12.3", not "12.4".
                        DecimalFormat formatter = new DecimalFormat("#0.0");
                        formatter.setRoundingMode(RoundingMode.DOWN);

                        // A length of 0 skips the formatting and yields "0 Km".
                        if (hikesValuePresentation.getLengthInMetres() != 0) {
                            double distanceDouble = hikesValuePresentation.getLengthInMetres() / 1000.0;
                            distanceString = formatter.format(distanceDouble);
                            distanceString = distanceString.replace(".", ",");
                            // Trims a zero after the decimal comma. For 12 040 m: 12.04 formats as
                            // "12.0", becomes "12,0", the comma at index 2 is followed by "0", and
                            // the string is cut to "12". The loop condition reads the new, shorter
                            // length, so the loop ends after the cut.
                            for (int i = 0; i < distanceString.length(); i++) {
                                final Character carac = distanceString.charAt(i);
                                if (carac.equals(',')) {
                                    if (distanceString.substring(i + 1, i + 2).equals("0")) {
                                        distanceString = distanceString.substring(0, i);
                                    }
                                }
                            }
                        }
                        // Final label examples: "12,3 Km" or "12 Km".
                        distanceString = distanceString + " Km";

                        String type = "";
                        if (hikesValuePresentation != null) {
                            if (hikesValuePresentation.getReference() != null) {
                                // The numeric note chooses a fallback type only when the argument
                                // hike has no non-empty subtype description.
                                final int typeHike = hikesValuePresentation.getNote();
                                if (hikePresentation.getSubTypeDescription() != null && !hikePresentation.getSubTypeDescription().equals("")) {
                                    type = hikePresentation.getSubTypeDescription();
                                } else {
                                    // Note 1, 2 and 3 select filter_type_foot, filter_type_byc and
                                    // filter_type_raq; any other value also falls back to
                                    // filter_type_foot.
                                    switch (typeHike) {
                                        case 1:
                                            type = mContext.getString(R.string.filter_type_foot);
                                            break;
                                        case 2:
                                            type = mContext.getString(R.string.filter_type_byc);
                                            break;
                                        case 3:
                                            type = mContext.getString(R.string.filter_type_raq);
                                            break;
                                        default:
                                            type = mContext.getString(R.string.filter_type_foot);
                                            break;
                                    }
                                }
                            }
                        }


                        // Title has the form app name - hike name - type - distance.
                        String titleFB = mContext.getResources().getString(R.string.app_name) + " - " + hikesValuePresentation.getName() +
                                " - " + type + " - " + distanceString;


                        ShareLinkContent linkContent = null;

                        // setContentUrl is called twice with the same URL string; the second call
                        // sets the value that is kept.
                        linkContent = new ShareLinkContent.Builder().setContentTitle(titleFB).setContentDescription("trails.example").setContentUrl(Uri.parse(finalUrlParcours)).setContentUrl(fileToShareFacebook).build();

                        // The shareDialog is created once in onCreateView and reused for every
                        // Facebook tap.
                        shareDialog.show(linkContent);
                    } else if (info.activityInfo.packageName.contains("email") || info.activityInfo.packageName.contains("gm")) {
                        //Partage par email
                        if (fileToShare != null) {
                            // Package names are matched by substring, so any package whose name
                            // contains "gm" also takes this path.
                            final Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            // Setting the explicit component sends the intent straight to the
                            // tapped activity instead of opening a chooser.
                            share.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                            share.setType("image/*");
                            share.putExtra(Intent.EXTRA_STREAM, fileToShare);

                            // A presentation URL containing the text "null" counts as having no
                            // image; the mail then keeps the local track image and is sent at once
                            // without a download.
                            if (hikePresentation.getPresentationUrl().contains("null")) {
                                share.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.share_label_content_title) + mContext.getResources().getString(R.string.app_name) + ", " + hikesValuePresentation.getName());
                                final String introPartageEmail = "<p>" + mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.app_name) + ", " + hikesValuePresentation.getName() + " : ";
                                final String textHyperLien = "<a href=" + finalUrlParcours + "\">" + finalUrlParcours + "</a></p>";
                                final String textDisponible = "<p>" + mContext.getResources().getString(R.string.share_label_disponible) + ":</p>";

                                //Change URL android
                                final String linkAndroid = mContext.getResources().getString(R.string.share_link_play_store);
                                final String googlePlay = "Google Play " + mContext.getResources().getString(R.string.share_link_play_store) + "</a></p>";
                                final String androidPlayer = "<p>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "\u2022" + "&nbsp;&nbsp;" + "<a href=" + linkAndroid + "\">" + googlePlay;

                                //Change URL iOS
                                final String linkIPhone = mContext.getResources().getString(R.string.share_link_itunes);
                                final String iStore = "Apple Store " + mContext.getResources().getString(R.string.share_link_itunes) + "</a></p>";
                                final String iPhonePlayer = "<p>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "\u2022" + "&nbsp;&nbsp;" + "<a href=" + linkIPhone + "\">" + iStore;

                                // Html.fromHtml turns the markup into styled text, so the
                                // receiving mail app gets the link and store entries as rich text,
                                // not raw tags.
                                share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<html><body>" + introPartageEmail + textHyperLien + textDisponible
                                        + androidPlayer + iPhonePlayer + "</ul></body></html>"));
                                mContext.startActivity(share);
                            } else {
                                // The bitmap is requested at 100 x 100; the intent is only started
                                // from one of the two callbacks below, once the load finishes or
                                // fails.
                                Glide.with(mContext)
                                        .load(hikesValuePresentation.getPresentationUrl())
                                        .asBitmap().into(new SimpleTarget<Bitmap>(100, 100) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // insertImage saves the downloaded bitmap to the shared
                                        // image store and returns a content URI string for it,
                                        // which replaces the track image as the attachment.
                                        final Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(), resource, "", null));
                                        share.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.share_label_content_title) + mContext.getResources().getString(R.string.app_name) + ", " + hikesValuePresentation.getName());
                                        final String introPartageEmail = "<p>" + mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.app_name) + ", " + hikesValuePresentation.getName() + " : ";
                                        final String textHyperLien = "<a href=" + finalUrlParcours + "\">" + finalUrlParcours + "</a></p>";
                                        final String textDisponible = "<p>" + mContext.getResources().getString(R.string.share_label_disponible) + ":</p>";

                                        //Change URL android
                                        final String android = mContext.getResources().getString(R.string.share_link_play_store);
                                        final String googlePlayer = "Google Play " + mContext.getResources().getString(R.string.share_link_play_store) + "</a></p>";
                                        final String androidPlayer = "<p>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "\u2022" + "&nbsp;&nbsp;" + "<a href=" + android + "\">" + googlePlayer;

                                        //Change URL iOS
                                        final String iPhone = mContext.getResources().getString(R.string.share_link_itunes);
                                        final String iPhonePlayer = "Apple Store " + mContext.getResources().getString(R.string.share_link_itunes) + "</a></p>";
                                        final String iosPhone = "<p>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "\u2022" + "&nbsp;&nbsp;" + "<a href=" + iPhone + "\">" + iPhonePlayer;

                                        share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<html><body>" + introPartageEmail + textHyperLien + textDisponible
                                                + androidPlayer + iosPhone + "</ul></body></html>"));
                                        // The type and stream are set again so the downloaded
                                        // image, not the local track file, is what gets sent.
                                        share.setType("image/*");
                                        share.putExtra(Intent.EXTRA_STREAM, uri);
                                        mContext.startActivity(share);
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        // On failure the intent keeps the local track image as its
                                        // stream, and only a plain-text body with the share URL is
                                        // added, without a subject.
                                        share.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.app_name) + ", " + hikesValuePresentation.getName() + " \n" + finalUrlParcours);
                                        mContext.startActivity(share);
                                    }
                                });
                            }

                        } else {
                            Toast.makeText(getActivity(), mContext.getResources().getString(R.string.unknown_error), Toast.LENGTH_LONG);
                        }
                    } else if (info.activityInfo.packageName.contains("messaging") || info.activityInfo.packageName.contains("mms")) {
                        if (fileToShare != null) {
                            // ACTION_SENDTO together with the explicit component targets the
                            // messaging app directly.
                            final Intent share = new Intent(Intent.ACTION_SENDTO);
                            share.setType("text/plain");
                            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            share.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                            share.setType("image/*");
                            share.setType("vnd.android-dir/mms-sms");
                            share.putExtra(Intent.EXTRA_STREAM, fileToShare);

                            // The same "null" check as in the email path decides whether to send
                            // immediately or to download the presentation image first.
                            if (hikePresentation.getPresentationUrl().contains("null")) {
                                // sms_body carries the plain-text message; the HTML EXTRA_TEXT
                                // below repeats it as a formatted link.
                                share.putExtra("sms_body", mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.app_name) + ", " + hikesValuePresentation.getName() + " \n" + finalUrlParcours);
                                String introPartageEmail = "<p>" + mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.app_name) + ",  <a href="
                                        + finalUrlParcours + "\">" + finalUrlParcours + "</a>" + "</p>";
                                share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<html><body>" + introPartageEmail + "</body></html>"));
                                mContext.startActivity(share);
                            } else {
                                // Unlike the email path, this load is tied to the activity instead
                                // of mContext.
                                Glide.with(getActivity())
                                        .load(hikesValuePresentation.getPresentationUrl())
                                        .asBitmap().into(new SimpleTarget<Bitmap>(100, 100) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        final Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(), resource, "", null));
                                        share.setType("image/*");
                                        share.putExtra(Intent.EXTRA_STREAM, uri);
                                        share.putExtra("sms_body", mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.app_name) + ", " + hikesValuePresentation.getName() + " \n" + finalUrlParcours);
                                        String introPartageEmail = "<p>" + mContext.getResources().getString(R.string.share_label_content_description) + " "
                                                + mContext.getResources().getString(R.string.app_name) + ",  <a href="
                                                + finalUrlParcours + "\">" + finalUrlParcours + "</a>" + "</p>";
                                        share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<html><body>" + introPartageEmail + "</body></html>"));
                                        mContext.startActivity(share);
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        // On failure only the text body is added; the stream stays
                                        // the local track image and the type stays the MMS/SMS
                                        // type.
                                        share.putExtra("sms_body", mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.app_name) + ", " + hikesValuePresentation.getName() + " \n" + finalUrlParcours);
                                        mContext.startActivity(share);
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.unknown_error), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (fileToShare != null) {
                            //Partage par Apk
                            final Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            share.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                            share.setType("image/*");
                            share.putExtra(Intent.EXTRA_STREAM, fileToShare);
                            // Every other target always goes through the Glide load, even when the
                            // presentation URL contains "null". The share starts once the bitmap
                            // arrives, or with the local track image if the load fails.
                            Glide.with((Context) mContext)
                                    .load(hikesValuePresentation.getPresentationUrl())
                                    .asBitmap().into(new SimpleTarget<Bitmap>(100, 100) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The downloaded bitmap is saved to the image store and its
                                    // URI replaces the track image as the stream before the intent
                                    // starts.
                                    final Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(), resource, "", null));
                                    share.setType("image/*");
                                    share.putExtra(Intent.EXTRA_STREAM, uri);
                                    share.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.app_name) + ", " + hikesValuePresentation.getName() + " \n" + finalUrlParcours);
                                    // The subject uses the app_name string while the body uses
                                    // title_home; both end with the hike name and the share URL on
                                    // a new line.
                                    share.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.title_home) + ", " + hikesValuePresentation.getName() + " \n" + finalUrlParcours);
                                    mContext.startActivity(share);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    // The failure path sends the same subject and text as the
                                    // success path but keeps the local track image as the
                                    // attachment.
                                    share.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.app_name) + ", " + hikesValuePresentation.getName() + " \n" + finalUrlParcours);
                                    share.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.share_label_content_description) + " " + mContext.getResources().getString(R.string.title_home) + ", " + hikesValuePresentation.getName() + " \n" + finalUrlParcours);
                                    mContext.startActivity(share);
                                }
                            });
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.unknown_error), Toast.LENGTH_LONG);
                        }
                    }
                }
            }
        });
    }
}
