/*
 * Gives a spinner two kinds of row, both plain TextViews built in code. The closed view is one
 * line that scrolls as a marquee when it is too long; each drop-down row holds up to two lines,
 * cut with an ellipsis. getView and getDropDownView each reuse a convertView that is a TextView,
 * or else call newRow with the matching flag. Both then set the item's text through
 * String.valueOf.
 */
package com.dallevex.sdknavigation.navigation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;

import java.util.ArrayList;

/**
 * Entries of the real-time tracking spinner of the map's settings, one line of text each, in the
 * order given (the map fragment maps positions to tracking states). The list is held by reference.
 */
public class MpSpinnerRealTimeSettingsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Raw list, so elements of any type are shown through String.valueOf.
     */
    private final ArrayList items;

    public MpSpinnerRealTimeSettingsAdapter(Context context, ArrayList items) {
        this.context = context;
        // A null list becomes an empty one, so the spinner shows no entries instead of failing on
        // size().
        this.items = items != null ? items : new ArrayList();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, as getView and
        // getDropDownView do.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : newRow(false);
        text.setText(String.valueOf(items.get(position)));
        // Selected, a marquee scrolls a text too long for the closed spinner.
        text.setSelected(true);
        return text;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : newRow(true);
        text.setText(String.valueOf(items.get(position)));
        return text;
    }

    private TextView newRow(boolean dropDown) {
        // Drop-down rows get 12 dp on every side and the closed view gets 8 dp, the closed spinner
        // being the more compact of the two.
        int padding = MpPixelUtil.dpToPx(context, dropDown ? 12 : 8);
        TextView text = new TextView(context);
        text.setTextColor(Color.parseColor("#212121"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setPadding(padding, padding, padding, padding);
        if (dropDown) {
            // Longer entries keep their first two lines and end in an ellipsis.
            text.setMaxLines(2);
            text.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            // A marquee only works on a single line, and it runs only while the view is selected,
            // which getView sets.
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }
}
