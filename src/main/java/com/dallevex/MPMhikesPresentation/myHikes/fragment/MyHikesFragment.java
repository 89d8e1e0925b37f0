/*
 * Lists the hikes that are stored locally and marked as downloaded, and lets the user delete one
 * by long-pressing it. The fragment is the view for a presenter created in onCreateView. onResume
 * and a bus message matching HikeDeleted both call loadMyHikes, which answers through
 * onLoadHikeSucces. A confirmed delete goes through deleteHike, which answers through
 * onDeleteHikeSucces. The fragment stays registered on GlobalBus from onCreateView until
 * onDestroyView, and the host activity must implement OnMyHikesFragmentInteractionListener, which
 * is also handed to the adapter and used for screen tracking.
 */
package com.dallevex.MPMhikesPresentation.myHikes.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.BaseFragmentInteraction;
import com.dallevex.MPMhikesPresentation.base.EventAction;
import com.dallevex.MPMhikesPresentation.base.Events;
import com.dallevex.MPMhikesPresentation.base.GlobalBus;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.download.helper.DownloadsVerificationHelper;
import com.dallevex.MPMhikesPresentation.myHikes.adapter.MyHikesAdapter;
import com.dallevex.MPMhikesPresentation.myHikes.presenter.IMyHikePresenter;
import com.dallevex.MPMhikesPresentation.myHikes.presenter.MyHikePresenterImpl;
import com.dallevex.MPMhikesPresentation.myHikes.view.IMyHikeView;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyHikesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */


public class MyHikesFragment extends Fragment implements MyHikesAdapter.OnHikeAdapterInteractionListener, IMyHikeView {

    private RecyclerView mRecyclerView;

    private MyHikesAdapter mAdapter;
    private TextView mEmptyView;

    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null while the fragment is
     * detached.
     */
    private OnMyHikesFragmentInteractionListener mListener;


    private ImageView iconBack;

    /**
     * Created in onCreateView, which runs before onResume first calls loadMyHikes.
     */
    IMyHikePresenter mIMyHikePresenter;

    /**
     * Hike confirmed for deletion; it has to be set before deleteHike runs because the presenter's
     * success callback reads it and then clears it.
     */
    private MPHikeDetails mToDeleteHikeDetails;

    /**
     * Starts empty and is replaced by each list a load delivers; the adapter is built on this list
     * and deletes remove entries from it.
     */
    private List<MPHikeDetails> MyHikeList = new ArrayList<>();

    // Required empty public constructor
    public MyHikesFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MyHikesFragment.
     */
    public static MyHikesFragment newInstance() {
        MyHikesFragment fragment = new MyHikesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.my_hikes_track_list_sdk, container, false);
        // Registered here and unregistered in onDestroyView, so getMessage only receives bus
        // events while the view exists.
        GlobalBus.getBus().register(this);

        mRecyclerView = view.findViewById(R.id.my_hikes_recycler_view);
        mEmptyView = view.findViewById(R.id.emptyText);
        iconBack = view.findViewById(R.id.icon_back_my_hikes);
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        mIMyHikePresenter = new MyHikePresenterImpl(this);
        return view;
    }


    /**
     * Reloads when a bus message equals the string form of EventAction.HikeDeleted, ignoring case;
     * any other message is only logged.
     */
    @Subscribe
    public void getMessage(Events.SentEvent sentEvent) {
        Log.e("sentEvent ", "=======>" + sentEvent.getMessage());
        if (sentEvent.getMessage().equalsIgnoreCase(String.valueOf(EventAction.HikeDeleted))) {
            // Skips the reload while the fragment is not visible; onResume reloads anyway when the
            // screen comes back.
            if (isVisible()) {
                mIMyHikePresenter.loadMyHikes();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnMyHikesFragmentInteractionListener) {
            mListener = (OnMyHikesFragmentInteractionListener) context;
        } else {
            // Fails at attach time when the host lacks the listener, since the adapter and the
            // tracking call depend on it.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so hikes downloaded or deleted while the screen was away show
        // up; tracking is skipped while detached.
        mIMyHikePresenter.loadMyHikes();
        if (mListener != null)
            mListener.sendTrackEvent("Screen", "Downloaded_routes", " ");
        getActivity();
    }

    @Override
    public void onLongClickItem(final MPHikeDetails mpHikeDetails) {
        Log.d("-*-*-*-*-*", "onLongClickItem");
        // Asks for confirmation first; the negative button only closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .content(R.string.delete_hike)
                .negativeText(R.string.exitDialogueNo)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.exitDialogueOk)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // Set before deleteHike because the presenter calls onDeleteHikeSucces
                        // before deleteHike returns, and that callback reads this field; the zip
                        // is removed only after the list has been updated.
                        mToDeleteHikeDetails = mpHikeDetails;
                        mIMyHikePresenter.deleteHike(mpHikeDetails.getReference());
                        DownloadsVerificationHelper.deleteZip(mpHikeDetails.getReference());

                    }
                })
                .show();
    }


    @Override
    public void onClickItem(MPHikeDetails mpHikeDetails) {
        Log.d("-*-*-*-*-*", "onClickItem");

    }

    @Override
    public void onLoadHikeSucces(List<MPHikeDetails> mpHikeDetailsList) {
        MyHikeList = mpHikeDetailsList;
        if (MyHikeList != null && !MyHikeList.isEmpty()) {

            mAdapter = new MyHikesAdapter(getActivity(), MyHikeList, mListener, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setHasFixedSize(true);

            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setAdapter(null);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadHikeSuccess(List<MPHike> mpHikeList) {
        if (mpHikeList != null && !mpHikeList.isEmpty()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(null);
            mAdapter = new MyHikesAdapter(getActivity(), MyHikeList, mListener, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadHikeFaild() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteHikeSucces() {

        // Removal relies on equals, so the pending hike has to match an entry of the current list.
        // The adapter then redraws from that list, and the empty text appears once no rows remain.
        // Example: deleting the only hike leaves 0 items, so the message shows.
        if (mToDeleteHikeDetails != null && MyHikeList.contains(mToDeleteHikeDetails)) {
            MyHikeList.remove(mToDeleteHikeDetails);
        }
        mAdapter.notifyDataSetChanged();
        mToDeleteHikeDetails = null;
        if (mAdapter.getItemCount() < 1) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteHikeFaild() {

    }

    /**
     * Navigation the host provides for this screen, on top of BaseFragmentInteraction, which
     * supplies sendTrackEvent.
     */
    public interface OnMyHikesFragmentInteractionListener extends BaseFragmentInteraction {
        void openTrackDetail(MPHikeDetails mpHikeDetails, String fragment, boolean fromList);

        void openDeatilsHikeFragment(MPHikeDetails details, boolean restart, boolean exploreMap);

        void onFragmentMyHikesMesChronoPressedInteraction();
    }
}
