/*
 * Shows the comments of one hike in a list and keeps them current through a continuous query run
 * by a presenter. The hike id travels in the fragment arguments and is read in onCreate. The query
 * starts from onCreateView once the views and adapter exist, and onDestroyView stops it. Results
 * refill one list shared with the adapter, failures and time-outs show a no-comments text, and
 * progress calls go to the host activity, which must implement the listener interface.
 */
package com.dallevex.MPMhikesPresentation.detailsHikesComments.fragment;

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

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.BaseFragmentInteraction;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.model.MpComment;
import com.dallevex.MPMhikesPresentation.detailsHikesComments.Adapter.AdapterComments;
import com.dallevex.MPMhikesPresentation.detailsHikesComments.presenter.MpCommentPrresenter;
import com.dallevex.MPMhikesPresentation.detailsHikesComments.view.MpCommentAction;
import com.dallevex.MPMhikesPresentation.detailsHikesComments.view.MpCommentRemoteView;

import java.util.ArrayList;
import java.util.List;

public class MpFragmentComments extends Fragment implements MpCommentRemoteView {

    private static final String TAG = MpFragmentComments.class.getSimpleName() ;

    private static final String HIKE_ID_KEY = "hikeId";

    private RecyclerView recyclerViewComments ;

    private String hikeId ;

    private TextView noComments ;
    private ImageView iconBack ;

    private MpCommentAction mpCommentAction ;


    /**
     * Handed to the adapter by reference, so it must be changed in place, never reassigned. As a
     * field it outlives the view, so a recreated view first shows the last comments received.
     */
    private List<MpComment> listComments = new ArrayList<>();
    private AdapterComments adapterComments ;
    private OnCommentFragmentInteractionListener mListener;

    /**
     * Android recreates fragments with this constructor, which is why the hike id is passed in the
     * arguments bundle rather than as a constructor parameter.
     */
    public MpFragmentComments() {
        // Required empty public constructor
    }


    public static MpFragmentComments newInstance(String hikeId) {
        MpFragmentComments fragment = new MpFragmentComments();
        Bundle args = new Bundle();
        args.putString(HIKE_ID_KEY, hikeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hikeId = getArguments().getString(HIKE_ID_KEY);
        }
        // The presenter gets this fragment as its view and is built before onCreateView, which
        // starts the query with it.
        mpCommentAction = new MpCommentPrresenter(this) ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_mp_comments, container, false);
        recyclerViewComments = rootView.findViewById(R.id.mp_detail_comment_recycle) ;
        noComments = rootView.findViewById(R.id.mp_no_comments) ;
        iconBack = rootView.findViewById(R.id.icon_back) ;
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity is null once the fragment is detached, so a late click does nothing.
                if (getActivity() != null )
                getActivity().onBackPressed(); ;
            }
        });
        // The list and adapter are set up before the query starts, because the query's callbacks
        // refresh the adapter and toggle the list's visibility.
        initRecyclerComments();
        // A null or empty id means no query runs.
        if (hikeId != null && !hikeId.equalsIgnoreCase(""))
        {
            mpCommentAction.startCQComments(hikeId) ;
        }
        return rootView;
    }


    public void initRecyclerComments()
    {
        recyclerViewComments.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewComments.hasFixedSize();
        adapterComments = new AdapterComments(listComments, getContext());

        recyclerViewComments.setAdapter(adapterComments);
        adapterComments.notifyDataSetChanged();
    }

    private void visibilityRecycle(boolean noHaveComments)
    {
        if (noHaveComments)
        {
            recyclerViewComments.setVisibility(View.GONE);
            noComments.setVisibility(View.VISIBLE);
        }
        else
        {
            recyclerViewComments.setVisibility(View.VISIBLE);
            noComments.setVisibility(View.GONE);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnCommentFragmentInteractionListener ) {
            mListener = (OnCommentFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that progress calls made after detaching are ignored instead of reaching an
        // activity that is gone.
        mListener = null;
    }


    @Override
    public void onCommentListSuccess(List<MpComment> commentList)
    {
        hideProgress();
        // Calling clear and then addAll keeps the adapter's list instance. The adapter null check
        // covers a result that arrives before initRecyclerComments.
        listComments.clear();
        listComments.addAll(commentList);
        if (adapterComments != null )
        adapterComments.notifyDataSetChanged();
        visibilityRecycle(false);
        for (int i = 0 ; i < commentList.size() ; i++)
        {
           Log.e(TAG ," onCommentListSuccess ===> "+commentList.get(i).toString() );
        }
    }

    @Override
    public void onCommentListFailure() {
        Log.e(TAG ," onCommentListFailure ===> " );
        // Failure and time-out both swap the list for the no-comments text.
        visibilityRecycle(true);
    }

    @Override
    public void onCommentListTimeOut() {
        Log.e(TAG ," onCommentListTimeOut ===> " );
        visibilityRecycle(true);
    }

    @Override
    public void hideProgress() {
        if (mListener != null)
        {
            mListener.hideProgress();
        }
    }

    @Override
    public void showProgress() {

        if (mListener != null)
        {
            mListener.showProgress();
        }
    }

    @Override
    public void onDestroyView() {

       // Stopping here ends callbacks that would touch views about to be dropped. A new view
       // restarts the query in onCreateView.
       super.onDestroyView();
        if(mpCommentAction != null)
        mpCommentAction.stopCQComments();
    }

    public interface OnCommentFragmentInteractionListener extends BaseFragmentInteraction {


    }
}
