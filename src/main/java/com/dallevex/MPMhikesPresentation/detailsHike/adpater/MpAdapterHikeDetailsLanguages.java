/*
 * Feeds a list of hike languages to an adapter view, with one MpListLanguagesItem row per
 * MPHikeLanguage and a check mark on each language whose isActive() is true. Count, items and ids
 * all come straight from the list given to the constructor, which is stored by reference and not
 * copied.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;

import java.util.ArrayList;
import java.util.List;

public class MpAdapterHikeDetailsLanguages extends ArrayAdapter<MPHikeLanguage> {

    private FragmentActivity activity;
    public List<Integer> selectedPositions;
    public Context context;
    private List<MPHikeLanguage> languagesList;


    public MpAdapterHikeDetailsLanguages(Context context, List<MPHikeLanguage> languagesList, FragmentActivity Fragmentactivity) {
        super(context, 0,languagesList );
        activity = Fragmentactivity;
        this.context = context;
        selectedPositions = new ArrayList<>();
        this.languagesList = languagesList;
    }

    @Override
    public int getCount() {
        return languagesList.size();
    }

    @Override
    public MPHikeLanguage getItem(int position) {
        return languagesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an id stays tied to the slot rather than to the
        // language when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

       MpListLanguagesItem rowView;
        // Recycled rows are reused by casting convertView. This holds because this method only
        // returns MpListLanguagesItem rows, and new rows are built from the stored activity.
        if (convertView == null) {
            rowView = new MpListLanguagesItem(activity);

        }
        else
        {
            rowView = (MpListLanguagesItem) convertView;
        }
       MPHikeLanguage mpHikeLanguage = languagesList.get(position);

        // Sets the name and the check mark on every call, so a recycled row never keeps the
        // previous language's state.
        rowView.displays(this.languagesList.get(position), mpHikeLanguage.isActive());

        return rowView;
    }
}
