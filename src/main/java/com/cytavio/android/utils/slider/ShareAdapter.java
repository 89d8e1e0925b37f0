/*
 * Each row is built from the platform's activity_list_item layout and reused through convertView.
 * The array holds plain Objects, but getView casts each one to ResolveInfo, so an item of any
 * other type throws ClassCastException when its row is drawn.
 */
package com.cytavio.android.utils.slider;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the share list: the icon and the label of each app that can receive the share
 * (ResolveInfo items).
 */
public class ShareAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final Object[] mItems;

    public ShareAdapter(Activity activity, Object[] items) {
        mActivity = activity;
        mItems = items;
    }

    @Override
    public int getCount() {
        // The array is the one passed to the constructor.
        return mItems.length;
    }

    @Override
    public Object getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow positions rather than particular apps.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // Inflated only when there is no row to reuse; attachToRoot is false because the list
            // adds the row itself.
            row = LayoutInflater.from(mActivity).inflate(android.R.layout.activity_list_item, parent, false);
        }
        ResolveInfo info = (ResolveInfo) mItems[position];
        // The label and icon are loaded from the PackageManager on every bind, with no caching.
        PackageManager pm = mActivity.getPackageManager();
        ((TextView) row.findViewById(android.R.id.text1)).setText(info.loadLabel(pm));
        ((ImageView) row.findViewById(android.R.id.icon)).setImageDrawable(info.loadIcon(pm));
        return row;
    }
}
