/*
 * Feeds a list of MPCriteria into a list widget and draws each entry as an MpListCriterialItem
 * whose checkmark shows that criterion's isActive flag. The same list object goes to ArrayAdapter
 * and is also kept here, and the count, item lookup and row binding all read the kept reference.
 */
package com.dallevex.MPMhikesPresentation.searchHike.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;

import java.util.ArrayList;
import java.util.List;

public class MpAdapterSearchCriteria extends ArrayAdapter<MPCriteria> {
    private List<MPCriteria> criterialApiResponseList;
    private FragmentActivity activity;
    public Context context;
    public List<Integer> selectedPositions;



    public MpAdapterSearchCriteria(Context _context, List<MPCriteria> _criterial, FragmentActivity _activity) {
        // Resource id 0 is never inflated, because getView builds its own rows.
        super(_context, 0, _criterial);
        activity = _activity;
        context = _context;
        selectedPositions = new ArrayList<>();
        criterialApiResponseList = _criterial;
    }

    @Override
    public int getCount() {
        return criterialApiResponseList.size();
    }

    @Override
    public MPCriteria getItem(int position) {
        return criterialApiResponseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MpListCriterialItem view;
        // Recycled views are cast directly, so this adapter must only get back rows it created
        // itself.
        if (convertView == null)
            view = new MpListCriterialItem(activity);
        else
            view = (MpListCriterialItem) convertView;

        MPCriteria criteria = criterialApiResponseList.get(position);
        view.display(criterialApiResponseList.get(position), criteria.isActive());
        return view;
    }

}
