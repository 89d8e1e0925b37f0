package com.dallevex.MPMhikesPresentation.listHike.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dallevex.MPMhikesPresentation.R;

/**
 * The partners tab of the tabbed hikes screen: the partner search page.
 */
public class MpPartnersFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses false because the fragment manager adds the view to the container itself. True
        // would add it twice.
        return inflater.inflate(R.layout.fragment_mp_search_partner, container, false);
    }
}
