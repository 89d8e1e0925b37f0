package com.dallevex.sdknavigation.navigation.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpTTSManager;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpGpsLocationHelper;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener,
        MpAlertDialogFragmentCallback, OnMapReadyCallback,
        MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener {
    private static final String TAG = MpMapFragment.class.getSimpleName();
    RelativeLayout itemLayoutPartener;
    int wrongDistance = 0, isWrongDistance = 0;
    TextView titledTxt, subAddressTxt, addressTxt, descriptionTxt, numberPhoneTxt, emailTxt,
            webSiteTxt;
    Button guideMeTxt;
    ImageView warningButton;
    View relativeMap;
    private Timer timerTaskAlert, timerTaskAlertMiddleDistance, timerTaskAlertLongDistance;
    private MpHike track;
    private FragmentManager fragmentManager;
    private String appName;
    private OnFragmentMapInteractionListener mListener;
    private boolean isSonsorActivate = false;
    private float bearing = 0;
    private MpTTSManager ttsManager = null;
    private int distanceHorsTraceOne,
            distanceHorsTraceTwo;

    private boolean isRunningThread = false;
    private boolean isRunningThreadMiddleDistance = false;
    private boolean isRunningThreadLongDistance = false;
    private boolean isWarningButtonClicked = false;

    private String minToHoursAndMinutes(double minutes) {

        int mMinutes = 0;
        int mHours = 0;

        long currentTime = System.currentTimeMillis();
        // The formatted result is discarded, and the hour and minute come from Calendar below.
        new SimpleDateFormat("hh:mm").format(currentTime);
        try {
            Calendar calendar = Calendar.getInstance();
            mHours = calendar.get(Calendar.HOUR_OF_DAY);
            mMinutes = calendar.get(Calendar.MINUTE);
        } catch (Exception e) {
        }

        // Adds the remaining minutes to the current wall-clock time of day. Example: 14:50 plus
        // 25.7 gives 890 + 25.7 = 915, so 15:15. The cast truncates fractions.
        int totalTime = (int) ((mHours * 60) + mMinutes + minutes);

        int hours = (totalTime / 60);
        int minute = totalTime - (hours * 60);
        // Subtracts 24 only once, so a total of 48 hours or more still shows an hour of 24 or
        // higher.
        if (hours >= 24)
            hours -= 24;
        // Pads the minutes to two digits, so 5 becomes "05" and 0 becomes "00".
        String minutesString = minute == 0 ? "00" : (minute < 10) ? ("0" + minute) : (minute + "");
        return hours + ":" + minutesString;
    }

    /**
     * Fills the partner card, but only cellType 2 populates its fields. Any other cellType leaves
     * the layout visible with whatever values it showed before. A null partner hides the card.
     */
    private void showPartenerDetail(final MpPartners partner) {

        itemLayoutPartener.setVisibility(View.VISIBLE);

        if (partner != null) {
            if (partner.getCellType() == 2) {

                titledTxt.setText(partner.getName());
                titledTxt.setSelected(true);

                // Description
                if (partner.getDescription() != null &&
                        !partner.getDescription().equalsIgnoreCase("")) {
                    descriptionTxt.setText(partner.getDescription());
                    descriptionTxt.setSelected(true);
                    descriptionTxt.setVisibility(View.VISIBLE);
                } else {
                    descriptionTxt.setVisibility(View.GONE);
                }

                // show maps
                if (partner.getLatitude() != 0 &&
                        partner.getLatitude() != 0) {
                    guideMeTxt.setVisibility(View.VISIBLE);
                } else {
                    guideMeTxt.setVisibility(View.GONE);
                }

                // Address
                addressTxt.setSelected(true);
                if (partner.getAddress() != null) {
                    if (partner.getAddress().equalsIgnoreCase(""))
                        addressTxt.setVisibility(View.GONE);
                    else {
                        addressTxt.setText(partner.getAddress());
                        addressTxt.setVisibility(View.VISIBLE);
                    }
                } else addressTxt.setVisibility(View.GONE);

                // city

                String subAddress = "";
                if (partner.getCity() != null) {
                    if (partner.getPostCode() != null) {
                        subAddress = partner.getPostCode() + " " + partner.getCity();
                    } else {
                        subAddress = partner.getCity();
                    }
                }
                subAddressTxt.setSelected(true);
                if (subAddress != null) {
                    if (subAddress.equalsIgnoreCase(""))
                        subAddressTxt.setVisibility(View.GONE);
                    else subAddressTxt.setVisibility(View.VISIBLE);
                    subAddressTxt.setText(subAddress);
                } else subAddressTxt.setVisibility(View.GONE);


                // Phone number
                if (partner.getPhone() != null) {
                    if (partner.getPhone().equalsIgnoreCase(""))
                        numberPhoneTxt.setVisibility(View.GONE);
                    else {
                        numberPhoneTxt.setVisibility(View.VISIBLE);
                        numberPhoneTxt.setText(partner.getPhone());
                    }
                } else numberPhoneTxt.setVisibility(View.GONE);

                // Email
                if (partner.getEmail() != null) {
                    if (partner.getEmail().equalsIgnoreCase(""))
                        emailTxt.setVisibility(View.GONE);
                    else emailTxt.setVisibility(View.VISIBLE);
                } else emailTxt.setVisibility(View.GONE);

                // Website
                if (partner.getWebsite() != null) {
                    if (partner.getWebsite().equalsIgnoreCase(""))
                        webSiteTxt.setVisibility(View.GONE);
                    else webSiteTxt.setVisibility(View.VISIBLE);
                } else webSiteTxt.setVisibility(View.GONE);

                // Click listeners are set again on every call, so they always capture the partner
                // shown most recently.
                descriptionTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                    }
                });

                guideMeTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        showGpsNavigationDialogPartener(
                                partner.getLatitude(),
                                partner.getLongitude());
                    }
                });

                numberPhoneTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        callPartner(partner.getPhone());
                    }
                });

                emailTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        sendPartnerEmail(getActivity(), partner.getEmail());
                    }
                });

                webSiteTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        openWebSite(partner.getWebsite());
                    }
                });

            }

        } else {
            itemLayoutPartener.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a scheme only when "http" appears nowhere in the string, so an input that already
     * contains "https" is kept as it is. A null website throws on contains().
     */
    public void openWebSite(final String website) {

        String site = website;
        if (!site.contains("http"))
            site = "http://".concat(website);
        final Intent sense = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(site));
        getActivity().startActivity(sense);
    }

    /**
     * The address goes in as the scheme-specific part of a mailto URI, and the chooser lets the
     * user pick a mail app.
     */
    public void sendPartnerEmail(final Context context, final String email) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", email, null));
        context.startActivity(Intent.createChooser(intent, "Email"));

    }

    /**
     * Calls go through the host listener. When there is no listener, nothing happens. If the
     * listener throws, a toast is shown instead.
     */
    public void callPartner(final String phoneNumber) {
        try {
            if (mListener != null) {
                mListener.callPhone(phoneNumber);
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), getActivity()
                    .getString(R.string.error_call), Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * With the Maps app installed, the coordinates go to the direction dialog under the keys "lat"
     * and "long". Without it, the user is offered the store page for that package.
     */
    private void showGpsNavigationDialogPartener(Double lat, Double longi) {
        if (isGoogleMapsInstalled()) {
            MpGoogleDirectionDialogFragment directionDialogFragment = new MpGoogleDirectionDialogFragment();
            Bundle data = new Bundle();
            // putDouble unboxes the Double, so a null coordinate throws here.
            data.putDouble("lat", lat);
            data.putDouble("long", longi);
            directionDialogFragment.setArguments(data);
            directionDialogFragment.show(fragmentManager, "");
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title(getActivity().getString(R.string.app_name))
                    .content(getActivity().getString(R.string.install_google_map))
                    .positiveText(R.string.ok)
                    .positiveColor(getResources().getColor(R.color.primary_color))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent i =
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id="
                                                    + "com.google.android.apps.maps"));
                            getActivity().startActivity(i);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * The result depends only on whether the package manager can resolve the Maps package.
     * NameNotFoundException means it is absent.
     */
    public boolean isGoogleMapsInstalled() {
        boolean installed = false;
        try {
            ApplicationInfo info = getActivity().getPackageManager().getApplicationInfo(
                    "com.google.android.apps.maps", 0);
            Log.e("GoogleMaps", info.toString());
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Builds an HTML suggestion message with the current GPS position and a link to the hike.
     * Public hikes link to their own page; other hikes link to a generic page.
     */
    private void suggestionHike(String to) {
        double[] gps = MpGpsLocationHelper.getGPS(getActivity());
        double latitude = gps[0];
        double longitude = gps[1];
        String coordUsr = latitude + " , " + longitude;
        String url;
        if (track.getVisibility().equals("public")) {
            url = "http://www.outdoor-app.example/?page=hike_description&hike=" + track.getReference();
        } else {
            url = "https://www.outdoor-app.example/parcours.html";
        }

        // appName is reset to an empty string when null but is not read afterwards in this method.
        if (appName == null)
            appName = "";
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");

        // This second setType replaces the "message/rfc822" type set just before, so the intent is
        // sent as plain text.
        emailIntent.setType("text/plain");
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{to});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                getActivity().getResources().getString(R.string.suggession_label_title) + "\"" + track.getName() + "\"");
        String bonjour = "<p>" + getActivity().getResources().getString(R.string.suggession_labes_bonjour) + " <br><br></p>";
        String voulez = "<p>" + getActivity().getResources().getString(R.string.suggession_labes_voulez_vous) + " <br><br></p>";
        String curl = "<p>" + getActivity().getResources().getString(R.string.suggession_labes_consener) + "<a href=\"" + url + "\">\"" +
                track.getName() + "\"</a><br>";
        String position = getActivity().getResources().getString(R.string.suggession_labes_position) + " : <a href=\"https://www.google.com/maps?q=" + latitude + "," + longitude + "\">\"" +
                coordUsr + "\"</a></p><br>";
        String rediger = "<p><font color=\"#BFBFBF\"> " + getActivity().getResources().getString(R.string.suggession_labes_rediger) + " </font></p><br>";
        String remercie = "<p> " + getActivity().getResources().getString(R.string.suggession_labes_remercie) + "</p>";
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                Html
                        .fromHtml("<html><body>"
                                + bonjour + voulez + curl + position + rediger + remercie + "</body></html>"));
        getActivity().startActivity(emailIntent);
    }

    /**
     * Each updateAlertSound* variant marks only its own band as running, unless the user has muted
     * alerts. It starts its timer only when isStart is true.
     */
    private void updateAlertSound(boolean isStart) {
        if (!isWarningButtonClicked) {
            isRunningThread = true;
            isRunningThreadLongDistance = false;
            isRunningThreadMiddleDistance = false;
        }
        if (isStart) {
            startRepeatingTaskAlert();
        }
    }

    private void updateAlertSoundMiddleDistance(boolean isStart) {
        if (!isWarningButtonClicked) {
            isRunningThreadLongDistance = false;
            isRunningThreadMiddleDistance = true;
            isRunningThread = false;
        }
        if (isStart) {
            startRepeatingTaskAlertMiddleDistance();
        }
    }

    private void updateAlertSoundLongDistance(boolean isStart) {
        if (!isWarningButtonClicked) {
            isRunningThreadLongDistance = true;
            isRunningThread = false;
            isRunningThreadMiddleDistance = false;
        }
        if (isStart) {
            startRepeatingTaskAlertLongDistance();
        }
    }

    /**
     * The background pulses forever between transparent and the band colour, one second each way.
     * Each call starts a new animator without stopping the previous one.
     */
    private void updateProgressionAnimateView(int color, Drawable drawable) {
        ObjectAnimator anim = ObjectAnimator.ofInt(relativeMap, "backgroundColor", getActivity().getResources().getColor(
                R.color.transparent), color);
        anim.setDuration(1000);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
        // While alerts are muted, the pulsing overlay stays hidden but the warning icon is still
        // updated and shown.
        if (!isWarningButtonClicked) {
            if (relativeMap != null)
                relativeMap.setVisibility(View.VISIBLE);
        }
        warningButton.setImageDrawable(drawable);
        warningButton.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the other two band timers so only one spoken alert repeats. The task first runs after
     * 100 ms, then every 35 s.
     */
    private void startRepeatingTaskAlert() {
        if (timerTaskAlertLongDistance != null) {
            timerTaskAlertLongDistance.cancel();
        }
        if (timerTaskAlertMiddleDistance != null) {
            timerTaskAlertMiddleDistance.cancel();
        }
        // Any earlier timer for this same band is replaced without being cancelled, so it keeps
        // running.
        timerTaskAlert = new Timer();
        timerTaskAlert.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    ttsManager.initQueue(getActivity().getResources().getString(R.string.out_of_trace_title) + distanceHorsTraceOne +
                            getActivity().getResources().getString(R.string.metres));

                } catch (Exception e) {
                }
            }
        }, 100, 35000);
    }

    private void startRepeatingTaskAlertMiddleDistance() {
        if (timerTaskAlert != null) {
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertLongDistance != null) {
            timerTaskAlertLongDistance.cancel();
        }
        timerTaskAlertMiddleDistance = new Timer();
        timerTaskAlertMiddleDistance.schedule(new TimerTask() {
            @Override
            public void run() {
                try {

                    ttsManager.initQueue(getActivity().getResources().getString(R.string.out_of_trace_title) + distanceHorsTraceTwo +
                            getActivity().getResources().getString(R.string.metres));

                } catch (Exception e) {
                }
            }
        }, 100, 35000);
    }

    private void startRepeatingTaskAlertLongDistance() {
        if (timerTaskAlert != null) {
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertMiddleDistance != null) {
            timerTaskAlertMiddleDistance.cancel();
        }
        timerTaskAlertLongDistance = new Timer();
        timerTaskAlertLongDistance.schedule(new TimerTask() {
            @Override
            public void run() {
                try {

                    // The long-distance alert speaks a fixed message without a distance value.
                    ttsManager.initQueue(getActivity().getResources().getString(R.string.out_of_trace_three_title));

                } catch (Exception e) {
                }
            }
        }, 100, 35000);
    }

    /**
     * Confirms muting. The "yes" choice sits on the negative button and does the muting, while
     * "no" on the positive button only closes the dialog.
     */
    private void showDisableAlertDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.title_sonore_map))
                .content(getString(R.string.disable_sonore_content_map))
                .cancelable(false)
                .positiveColor(getResources().getColor(R.color.primary_color))
                .positiveText(R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeText(R.string.yes)
                .negativeColor(getResources().getColor(R.color.primary_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        isWarningButtonClicked = true;
                        if (relativeMap != null) {
                            if (relativeMap.getVisibility() == View.VISIBLE)
                                relativeMap.setVisibility(View.GONE);
                        }
                        // Setting all three flags to true marks every band as running, so later
                        // updates do not restart alerts.
                        isRunningThreadLongDistance = true;
                        isRunningThread = true;
                        isRunningThreadMiddleDistance = true;
                        shutDownTts();
                    }
                })
                .show();
    }

    /**
     * Shuts down speech and cancels every band timer. Cancelled timers are not recreated until one
     * of the startRepeatingTask* methods runs again.
     */
    void shutDownTts() {
        ttsManager.shutDown();
        if (timerTaskAlert != null) {
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertMiddleDistance != null) {
            timerTaskAlertMiddleDistance.cancel();
        }
        if (timerTaskAlertLongDistance != null) {
            timerTaskAlertLongDistance.cancel();
        }
    }

    /**
     * Re-enabling turns speech back on, then sorts the last off-trace distance into a band and
     * restarts that band's alert. Distances below distanceHorsTraceOne cancel all timers instead.
     */
    private void showEnableAlertDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.title_sonore_map))
                .content(getString(R.string.enable_sonore_content_map))
                .cancelable(false)
                .positiveColor(getResources().getColor(R.color.primary_color))
                .positiveText(R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeText(R.string.yes)
                .negativeColor(getResources().getColor(R.color.primary_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        isWarningButtonClicked = false;
                        // init tts
                        if (ttsManager != null) {
                            ttsManager.init(getActivity());
                        }
                        try {

                            // Band 1 runs from distanceHorsTraceOne to distanceHorsTraceTwo
                            // inclusive, and this check comes first so it wins at the shared
                            // boundary.
                            if (wrongDistance >= distanceHorsTraceOne &&
                                    wrongDistance <= distanceHorsTraceTwo) {
                                isWrongDistance = 1;

                            } else if (wrongDistance > distanceHorsTraceTwo &&
                                    wrongDistance <= (distanceHorsTraceOne + 10)) {
                                isWrongDistance = 2;

                            } else if (wrongDistance > (distanceHorsTraceTwo + 10)) {

                                isWrongDistance = 3;

                            } else if (wrongDistance < distanceHorsTraceOne) {
                                isWrongDistance = 0;
                            }

                            if (isWrongDistance == 1) {
                                updateProgressionAnimateView(getActivity().getResources().getColor(
                                        R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_orange));
                                // The flag is cleared just before it is tested, so
                                // updateAlertSound always runs here and always starts a new timer.
                                isRunningThread = false;
                                if (!isRunningThread) {
                                    updateAlertSound(true);
                                }

                            } else if (isWrongDistance == 2) {
                                updateProgressionAnimateView(getActivity().getResources().getColor(
                                        R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_rouge));
                                isRunningThreadMiddleDistance = false;
                                if (!isRunningThreadMiddleDistance) {
                                    updateAlertSoundMiddleDistance(true);
                                }

                            } else if (isWrongDistance == 3) {
                                updateProgressionAnimateView(getActivity().getResources().getColor(
                                        R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_rouge));
                                isRunningThreadLongDistance = false;
                                if (!isRunningThreadLongDistance) {
                                    updateAlertSoundLongDistance(true);
                                }

                            } else {
                                if (timerTaskAlert != null) {
                                    timerTaskAlert.cancel();

                                }
                                if (timerTaskAlertLongDistance != null) {
                                    timerTaskAlertLongDistance.cancel();

                                }
                                if (timerTaskAlertMiddleDistance != null) {
                                    timerTaskAlertMiddleDistance.cancel();

                                }

                            }

                        } catch (Exception e) {
                            Log.e("Exception", e.toString());
                        }
                    }
                })
                .show();
    }

    @Override
    public void onBearingChanged(double bearing) {
        // Folds the bearing into the range below 360. Java's % keeps the sign, so -10 stays -10.
        this.bearing = (float) (bearing % 360);
        Log.e(TAG, "Compass ==> onBearingChanged ==> " + this.bearing);
    }

    @Override
    public void onSonsorDetected(boolean isSonsorActivate) {
        this.isSonsorActivate = isSonsorActivate;
    }
}
