/*
 * Builds each row of a share list in code, with no layout file: a horizontal LinearLayout holding
 * an icon and a label. The row's views are kept in a RowHolder stored as the row's tag, so a
 * recycled row skips the building. getView fills the holder from the item at the given position. A
 * ResolveInfo gets its label and icon loaded through the PackageManager taken from the context;
 * any other item falls back to its string form.
 */
package com.dallevex.sdknavigation.navigation.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;

/**
 * Rows of the share list: for each app that takes a shared text (a ResolveInfo, as given by
 * PackageManager.queryIntentActivities), its icon and its name. getItem gives the ResolveInfo.
 */
public class MpShareAdapter extends BaseAdapter {

    private final Context context;
    private final Object[] items;
    /**
     * Taken once from the context and used by getView to load each label and icon.
     */
    private final PackageManager packageManager;

    public MpShareAdapter(Context context, Object[] items) {
        this.context = context;
        // A null array is replaced with an empty one, so getCount gives 0 and getItem and getView
        // never index a null array.
        this.items = items != null ? items : new Object[0];
        this.packageManager = context.getPackageManager();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check: a position outside 0 to length-1 throws
        // ArrayIndexOutOfBoundsException, as getView does at the same position.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the row's place in the array, not the app shown
        // there.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        // A row built here carries its RowHolder as its tag, so a recycled row only needs its
        // views refilled.
        if (convertView == null) {
            holder = new RowHolder(context);
            convertView = holder.row;
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        Object item = items[position];
        if (item instanceof ResolveInfo) {
            ResolveInfo info = (ResolveInfo) item;
            holder.label.setText(info.loadLabel(packageManager));
            holder.icon.setImageDrawable(info.loadIcon(packageManager));
        } else {
            holder.label.setText(String.valueOf(item));
            holder.icon.setImageDrawable(null);
        }
        return convertView;
    }

    private static class RowHolder {
        final LinearLayout row;
        final ImageView icon;
        final TextView label;

        RowHolder(Context context) {
            int padding = MpPixelUtil.dpToPx(context, 10);
            int iconSize = MpPixelUtil.dpToPx(context, 36);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Top and bottom get half the side padding, halved in pixels with integer division, so
            // 25 px sides give 12 px vertically.
            row.setPadding(padding, padding / 2, padding, padding / 2);
            // AbsListView.LayoutParams is used because the row is handed to a list view as its
            // item.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

            label = new TextView(context);
            label.setTextColor(Color.parseColor("#212121"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            label.setPadding(padding, 0, 0, 0);
            // A width of 0 with weight 1 lets the label take all the width left after the
            // fixed-size icon.
            row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
