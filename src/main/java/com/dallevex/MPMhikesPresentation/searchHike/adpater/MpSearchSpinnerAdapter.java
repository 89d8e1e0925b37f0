/*
 * Shows a list of strings in a spinner, inflating mp_search_spinner_item rows and reusing recycled
 * ones. The closed spinner and its drop-down use the same row, because getDropDownView falls back
 * to BaseAdapter, which returns getView.
 */
package com.dallevex.MPMhikesPresentation.searchHike.adpater;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallevex.MPMhikesPresentation.R;

import java.util.ArrayList;

/**
 * here, this adapter is used for a spinner of strings
 */
public class MpSearchSpinnerAdapter extends BaseAdapter {

    private Activity parentActivity;
    private ArrayList<String> myList;
    private LayoutInflater inflater;

    public MpSearchSpinnerAdapter(Activity activity,
                           ArrayList<String> myList) {
        this.parentActivity = activity;
        this.myList = myList;
        // The inflater is fetched once from the activity and reused for every row.
        inflater = (LayoutInflater) parentActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        View result = convertView;
        if (convertView == null) {
            // With a null parent, layout parameters on the row's root element are ignored during
            // inflation.
            result = inflater.inflate(R.layout.mp_search_spinner_item, null);
        }

        TextView textView = result.findViewById(R.id.spinnerItemStyle);
        textView.setText(myList.get(position));
        // Marks the text selected, which TextView needs before it will scroll marquee-ellipsized
        // text.
        textView.setSelected(true);

        return result;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        return super.getDropDownView(position, convertView, parent);
    }

}
