/*
 * Shows a hike's altitude profile. newInstance packs the points, the hike and the travel flag into
 * the arguments, and onCreate reads them back. onCreateView builds the page in code: a header with
 * the hike name and a close button, then either a summary line and an AltitudeChartView, or the
 * hike's stored profile picture. AltitudeProfile.of makes one pass over the points to get
 * cumulative distances, altitudes, extremes, climb and descent. The chart maps those arrays onto
 * its canvas.
 */
package com.dallevex.sdknavigation.lineChart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The altitude profile of the hike: the trace's altitudes along the distance walked, drawn as a
 * line chart, with the lowest and highest altitudes and the total climb and descent. When the
 * trace carries no altitudes, the profile picture of the hike's download (data/deniv-B-HD.png) is
 * shown instead.
 */
public class LineFragment extends Fragment {

    /**
     * Argument keys; onCreate must read with the same keys that newInstance writes.
     */
    private static final String ARG_POINTS = "points";
    private static final String ARG_HIKE = "hike";
    private static final String ARG_IS_TRAVEL = "isTravelApplication";
    private static final String PROFILE_PICTURE = "deniv-B-HD.png";

    /**
     * Stays empty when no arguments exist, so the profile of an empty list is built and the
     * picture branch is taken.
     */
    private ArrayList<MpGpxPoint> points = new ArrayList<>();
    private MpHike hike;
    private boolean isTravelApplication;

    public LineFragment() {
        // Required empty public constructor
    }

    /**
     * points: the trace in walking order; isTravelApplication: the hike's files lie under its
     * travel id (travel apps) rather than under its reference.
     */
    public static LineFragment newInstance(List<MpGpxPoint> points, MpHike hike, boolean isTravelApplication) {
        LineFragment fragment = new LineFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value and the List
        // interface is not one; a null list is stored as empty.
        args.putSerializable(ARG_POINTS, points != null ? new ArrayList<>(points) : new ArrayList<MpGpxPoint>());
        args.putSerializable(ARG_HIKE, hike);
        args.putBoolean(ARG_IS_TRAVEL, isTravelApplication);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast: the value was stored as an ArrayList of points by newInstance.
            ArrayList<MpGpxPoint> list = (ArrayList<MpGpxPoint>) getArguments().getSerializable(ARG_POINTS);
            if (list != null) {
                points = list;
            }
            hike = (MpHike) getArguments().getSerializable(ARG_HIKE);
            isTravelApplication = getArguments().getBoolean(ARG_IS_TRAVEL);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = MpPixelUtil.dpToPx(context, 12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The map below must not get the touches meant for this page.
        root.setClickable(true);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding / 2, padding / 2);
        TextView title = new TextView(context);
        title.setText(hike != null && hike.getName() != null ? hike.getName() : "");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#212121"));
        // Width 0 with weight 1 gives the title all the width the close button leaves, which
        // pushes the button to the right edge.
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(Color.TRANSPARENT);
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // Closing behaves like the back key, so the activity's back handling decides
                    // what leaves the screen.
                    getActivity().onBackPressed();
                }
            }
        });
        header.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Computed once per view creation and shared by the summary and the chart.
        AltitudeProfile profile = AltitudeProfile.of(points);
        if (profile.hasAltitudes()) {
            TextView summary = new TextView(context);
            summary.setPadding(padding, 0, padding, padding / 2);
            summary.setTextColor(Color.parseColor("#616161"));
            // For example, a total of 12345 m with a climb of 512.4 m shows "12.3 km ↑ 512 m …";
            // the decimal separator follows the device locale.
            summary.setText(String.format(Locale.getDefault(), "%.1f km   \u2191 %d m   \u2193 %d m   min %d m   max %d m",
                    profile.totalDistance / 1000f, Math.round(profile.climb), Math.round(profile.descent),
                    Math.round(profile.minAltitude), Math.round(profile.maxAltitude)));
            root.addView(summary, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            AltitudeChartView chart = new AltitudeChartView(context);
            chart.setProfile(profile);
            // Height 0 with weight 1 lets the chart fill the height left under the header and
            // summary.
            root.addView(chart, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else {
            ImageView picture = new ImageView(context);
            picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            File file = getProfilePicture();
            // With no file, or one that cannot be decoded (null bitmap), the image view stays
            // empty.
            if (file != null && file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                picture.setImageBitmap(bitmap);
            }
            root.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        return root;
    }

    /**
     * Where the map fragment found the profile picture of the hike's download.
     */
    private File getProfilePicture() {
        // Without a reference no path can be built, even for travel apps that use the travel id as
        // the first folder.
        if (hike == null || hike.getReference() == null) {
            return null;
        }
        // The top folder is the travel id in travel apps and the reference otherwise; the
        // reference folder follows in both cases.
        String folder = isTravelApplication ? hike.getTravelId() : hike.getReference();
        // Gives SDK_DOWNLOAD_PATH/<folder>/<reference>/data/deniv-B-HD.png.
        return new File(MpApplicationStaticValues.SDK_DOWNLOAD_PATH + "/" + folder + "/" + hike.getReference()
                + "/data/" + PROFILE_PICTURE);
    }

    /**
     * Host of the profile page; it asks nothing of it.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Distances along the trace (metres from its start) and the altitudes there, with the
     * figures shown above the chart.
     */
    public static class AltitudeProfile {
        /**
         * Parallel arrays with one entry per point: distances[i] is metres from the first point,
         * and altitudes[i] is that point's elevation.
         */
        final float[] distances;
        final float[] altitudes;
        float totalDistance;
        float minAltitude;
        float maxAltitude;
        float climb;
        /**
         * Climb and descent are sums of the rises and the drops between consecutive points, both
         * positive.
         */
        float descent;

        private AltitudeProfile(int size) {
            distances = new float[size];
            altitudes = new float[size];
        }

        public static AltitudeProfile of(List<MpGpxPoint> points) {
            int size = points == null ? 0 : points.size();
            AltitudeProfile profile = new AltitudeProfile(size);
            // Reused output array for Location.distanceBetween, which writes the distance in
            // metres into result[0].
            float[] result = new float[1];
            // Sentinels replaced by the first altitude; they are never returned, since an empty
            // list gets 0 below.
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            for (int i = 0; i < size; i++) {
                MpGpxPoint point = points.get(i);
                float altitude = (float) point.getEle();
                if (i > 0) {
                    MpGpxPoint previous = points.get(i - 1);
                    Location.distanceBetween(previous.getLatitude(), previous.getLongitude(),
                            point.getLatitude(), point.getLongitude(), result);
                    // distances[0] stays 0, and each later point adds its straight-line distance
                    // from the previous point.
                    profile.distances[i] = profile.distances[i - 1] + result[0];
                    // For example, altitudes 100, 120, 110 give a climb of 20 and a descent of 10;
                    // a step of 0 goes to the else branch and adds nothing.
                    float step = altitude - profile.altitudes[i - 1];
                    if (step > 0) {
                        profile.climb += step;
                    } else {
                        profile.descent -= step;
                    }
                }
                profile.altitudes[i] = altitude;
                min = Math.min(min, altitude);
                max = Math.max(max, altitude);
            }
            // An empty list gives 0 for the distance and both extremes, instead of the sentinels.
            profile.totalDistance = size > 0 ? profile.distances[size - 1] : 0;
            profile.minAltitude = size > 0 ? min : 0;
            profile.maxAltitude = size > 0 ? max : 0;
            return profile;
        }

        public int size() {
            return altitudes.length;
        }

        /**
         * At least two points, and not every altitude zero (a trace recorded without altitudes).
         */
        public boolean hasAltitudes() {
            // One point cannot make a line, so it counts as having no altitudes.
            if (size() < 2) {
                return false;
            }
            for (float altitude : altitudes) {
                if (altitude != 0f) {
                    return true;
                }
            }
            return false;
        }

        public float getTotalDistance() {
            return totalDistance;
        }

        public float getMinAltitude() {
            return minAltitude;
        }

        public float getMaxAltitude() {
            return maxAltitude;
        }

        public float getClimb() {
            return climb;
        }

        public float getDescent() {
            return descent;
        }
    }

    /**
     * The chart: altitude (vertical, labelled in metres) against distance (horizontal, labelled in
     * kilometres), the area under the line filled.
     */
    public static class AltitudeChartView extends View {

        private static final int LINE_COLOR = Color.parseColor("#2E7D32");
        private static final int FILL_COLOR = Color.parseColor("#552E7D32");
        private static final int GRID_COLOR = Color.parseColor("#BDBDBD");
        private static final int LABEL_COLOR = Color.parseColor("#616161");
        /**
         * Four gaps give five grid lines on each axis, labelled from the minimum to the maximum.
         */
        private static final int GRID_LINES = 4;

        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path linePath = new Path();
        private final Path fillPath = new Path();
        private AltitudeProfile profile;

        public AltitudeChartView(Context context) {
            super(context);
            // Sizes are given in dp and scaled by the screen density.
            float density = context.getResources().getDisplayMetrics().density;
            linePaint.setColor(LINE_COLOR);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2.5f * density);
            linePaint.setStrokeJoin(Paint.Join.ROUND);
            fillPaint.setColor(FILL_COLOR);
            fillPaint.setStyle(Paint.Style.FILL);
            gridPaint.setColor(GRID_COLOR);
            gridPaint.setStrokeWidth(density);
            gridPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
            labelPaint.setColor(LABEL_COLOR);
            // scaledDensity makes the labels follow the user's font size setting.
            labelPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        public void setProfile(AltitudeProfile profile) {
            this.profile = profile;
            invalidate();
        }

        public AltitudeProfile getProfile() {
            return profile;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is drawn before setProfile is called, or with fewer than two points.
            if (profile == null || profile.size() < 2) {
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            // The left margin holds the altitude labels and is sized on a four-digit label.
            float labelWidth = labelPaint.measureText("0000 m") + 6 * density;
            float textHeight = labelPaint.getTextSize();
            float left = getPaddingLeft() + labelWidth;
            float right = getWidth() - getPaddingRight() - 12 * density;
            // One text height is kept above the plot, and two below it for the kilometre labels.
            float top = getPaddingTop() + textHeight;
            float bottom = getHeight() - getPaddingBottom() - textHeight * 2;
            // A view too small for the margins draws nothing.
            if (right <= left || bottom <= top) {
                return;
            }

            // A flat trace still gets some height, so its line sits inside the chart.
            float minAltitude = profile.minAltitude;
            float maxAltitude = profile.maxAltitude;
            // For example, a 200 to 204 m trace is drawn over 195 to 209 m; this also keeps the
            // divisor below from being 0 when every altitude is equal.
            if (maxAltitude - minAltitude < 10f) {
                minAltitude -= 5f;
                maxAltitude += 5f;
            }
            // When all points lie at one spot the distance is taken as 1 m, so the x mapping never
            // divides by 0.
            float distance = profile.totalDistance > 0 ? profile.totalDistance : 1f;

            for (int i = 0; i <= GRID_LINES; i++) {
                // i = 0 lies on the bottom edge and i = GRID_LINES on the top edge.
                float y = bottom - (bottom - top) * i / GRID_LINES;
                canvas.drawLine(left, y, right, y, gridPaint);
                float altitude = minAltitude + (maxAltitude - minAltitude) * i / GRID_LINES;
                String label = Math.round(altitude) + " m";
                canvas.drawText(label, left - labelPaint.measureText(label) - 4 * density, y + textHeight / 3, labelPaint);
            }
            for (int i = 0; i <= GRID_LINES; i++) {
                float x = left + (right - left) * i / GRID_LINES;
                String label = String.format(Locale.getDefault(), "%.1f km", distance * i / GRID_LINES / 1000f);
                // Each label is centred under its tick but pulled left when it would run past the
                // right edge of the view.
                float labelX = Math.min(x - labelPaint.measureText(label) / 2, getWidth() - labelPaint.measureText(label));
                canvas.drawText(label, labelX, bottom + textHeight * 1.5f, labelPaint);
            }

            linePath.reset();
            fillPath.reset();
            for (int i = 0; i < profile.size(); i++) {
                // For example, a point at half the total distance lands halfway between left and
                // right, and the minimum altitude lands on bottom.
                float x = left + (right - left) * profile.distances[i] / distance;
                float y = bottom - (bottom - top) * (profile.altitudes[i] - minAltitude) / (maxAltitude - minAltitude);
                if (i == 0) {
                    linePath.moveTo(x, y);
                    // The fill starts on the baseline under the first point, so the closed path
                    // encloses the area below the line.
                    fillPath.moveTo(x, bottom);
                }
                linePath.lineTo(x, y);
                fillPath.lineTo(x, y);
            }
            // With a total distance above 0 the last point sits at right, so this drops straight
            // to the baseline before the path closes.
            fillPath.lineTo(right, bottom);
            fillPath.close();
            // The fill is drawn first so the line stays visible on top of it.
            canvas.drawPath(fillPath, fillPaint);
            canvas.drawPath(linePath, linePaint);
        }
    }
}
