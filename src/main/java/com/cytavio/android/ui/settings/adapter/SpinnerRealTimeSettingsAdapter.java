/*
 * Supplies spinner rows from a list of strings. Each row inflates title_settings_real_time_spinner
 * and puts the string at its position into the spinnerItemStyle TextView. The adapter keeps the
 * caller's list reference rather than a copy, so count and items always reflect that same list
 * object.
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

public class SpinnerRealTimeSettingsAdapter extends BaseAdapter {
    private Activity parentActivity;
    private ArrayList<String> myList;
    private LayoutInflater inflater;

    public SpinnerRealTimeSettingsAdapter(Activity parentActivity, ArrayList<String> myList) {
        super();
        this.parentActivity = parentActivity;
        this.myList = myList;
        // The inflater is looked up once here and reused for every row.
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
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // Reuses the recycled row the spinner passes in and inflates only when none is given; with
        // a null parent, the layout's root parameters are not applied.
        if (v == null) {
            v = inflater.inflate(R.layout.title_settings_real_time_spinner, null);
        }

        TextView name = v.findViewById(R.id.spinnerItemStyle);
        name.setText(myList.get(position));

        // Selected state lets a TextView with marquee ellipsizing scroll text that is too long to
        // fit.
        name.setSelected(true);

        return v;
    }

    /**
     * BaseAdapter's default returns getView here, so drop-down rows use the same layout and text
     * as the closed spinner.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return super.getDropDownView(position, convertView, parent);
    }
}
