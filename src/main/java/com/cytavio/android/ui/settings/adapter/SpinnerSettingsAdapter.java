/*
 * Supplies spinner rows from a list of strings using the title_settings_spinner layout. Each row's
 * spinnerItemStyle TextView shows the string at that position. Count, items and ids all come from
 * the stored list reference, which the adapter never copies or changes.
 */
package com.cytavio.android.ui.settings.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavio.android.R;

import java.util.ArrayList;

public class SpinnerSettingsAdapter extends BaseAdapter {
    private Activity parentActivity;
    private ArrayList<String> myList;
    private LayoutInflater inflater;

    public SpinnerSettingsAdapter(Activity parentActivity, ArrayList<String> myList) {
        super();
        this.parentActivity = parentActivity;
        this.myList = myList;
        // Obtained once from the activity and shared by every getView call.
        inflater = (LayoutInflater) parentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return myList.size();
    }

    @Override
    public Object getItem(int position) {
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across reordering.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // A null convertView means there is no row to recycle; otherwise the given view is
        // refilled rather than inflated again.
        if (v == null) {
            v = inflater.inflate(R.layout.title_settings_spinner, null);
        }

        TextView name = v.findViewById(R.id.spinnerItemStyle);
        name.setText(myList.get(position));

        // Selecting the TextView is what allows marquee scrolling when the layout enables it.
        name.setSelected(true);

        return v;
    }

    /**
     * Falls through to BaseAdapter, which reuses getView, so the drop-down list shows the same row
     * layout.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return super.getDropDownView(position, convertView, parent);
    }

}
