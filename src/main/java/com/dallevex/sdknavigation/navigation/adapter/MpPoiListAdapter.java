/*
 * Fills a ListView with rows built in code by RowHolder, and reuses them through the view tag.
 * Each bind sets the row's number from its position and its title from the POI. The POI's passed
 * flag decides the text colour and whether the check mark shows.
 */
package com.dallevex.sdknavigation.navigation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;

import java.util.List;

/**
 * Rows of the hike's POI list in the progression panel: the POI's number and title, with a check
 * mark and greyed text once the POI has been passed. The list is held by reference, so changes to
 * it show after notifyDataSetChanged.
 */
public class MpPoiListAdapter extends BaseAdapter {

    private static final int COLOR_TEXT = Color.parseColor("#212121");
    private static final int COLOR_PASSED = Color.parseColor("#9E9E9E");
    private static final int COLOR_CHECK = Color.parseColor("#4CAF50");

    private final Context context;
    private final List<MpPoiList> poiList;

    public MpPoiListAdapter(Context context, List<MpPoiList> poiList) {
        this.context = context;
        this.poiList = poiList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no items.
        return poiList == null ? 0 : poiList.size();
    }

    @Override
    public MpPoiList getItem(int position) {
        return poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The POI's own id serves as the row id.
        return poiList.get(position).getIdPoi();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        // New rows are built only when the list has none to recycle; the holder rides on the
        // view's tag so recycled rows skip the lookups.
        if (convertView == null) {
            holder = new RowHolder(context);
            convertView = holder.row;
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        MpPoiList poi = poiList.get(position);
        boolean passed = poi.isPassed();
        // The number is the row's place in the list, counted from 1, not the POI's id.
        holder.number.setText(String.valueOf(position + 1));
        holder.title.setText(poi.getTitle() != null ? poi.getTitle() : "");
        // Both colours are set on every bind, because a recycled row may come from a passed POI.
        holder.title.setTextColor(passed ? COLOR_PASSED : COLOR_TEXT);
        holder.number.setTextColor(passed ? COLOR_PASSED : COLOR_TEXT);
        // INVISIBLE keeps the check's space, so titles keep the same width whether or not the POI
        // is passed.
        holder.check.setVisibility(passed ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    private static class RowHolder {
        final LinearLayout row;
        final TextView number;
        final TextView title;
        final TextView check;

        RowHolder(Context context) {
            int padding = MpPixelUtil.dpToPx(context, 12);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            // AbsListView.LayoutParams, since the row's parent is a ListView.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            number = new TextView(context);
            number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            number.setTypeface(Typeface.DEFAULT_BOLD);
            // A minimum width of 28 dp keeps titles aligned across one- and two-digit numbers.
            number.setMinWidth(MpPixelUtil.dpToPx(context, 28));
            row.addView(number, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Long titles are cut to two lines and end with an ellipsis.
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            check = new TextView(context);
            check.setText("\u2713");
            check.setTextColor(COLOR_CHECK);
            check.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            check.setPadding(padding / 2, 0, 0, 0);
            row.addView(check, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
