/*
 * Binds rows the same way as MpAdapterSearchCriteria, but each row is an MpListCriterialItemV1.
 * That row shows a downloaded picture for each criterion and tints the picture and the name by the
 * isActive flag instead of toggling a checkmark.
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

/**
 * here, this adapter is used to charge criterial user for search
 */
public class MpAdapterSearchCriteriaV1 extends ArrayAdapter<MPCriteria> {
    private List<MPCriteria> criterialApiResponseList;
    private FragmentActivity activity;
    public Context context;
    public List<Integer> selectedPositions;



    public MpAdapterSearchCriteriaV1(Context _context, List<MPCriteria> _criterial, FragmentActivity _activity) {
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
        // Ids are just positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MpListCriterialItemV1 view;
        // Rows are created with the activity rather than the context argument. A recycled
        // convertView is cast without a check, so only rows built here may come back.
        if (convertView == null)
            view = new MpListCriterialItemV1(activity);
        else
            view = (MpListCriterialItemV1) convertView;

        MPCriteria criteria = criterialApiResponseList.get(position);
        // The active state is read fresh on every bind, so a recycled row never keeps an earlier
        // item's tint.
        view.display(criterialApiResponseList.get(position), criteria.isActive());
        return view;
    }

}
