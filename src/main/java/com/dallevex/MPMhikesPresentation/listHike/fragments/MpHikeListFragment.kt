/*
 * Shows a vertical list of hikes in a fragment that serves as the remote view of MpHikePresenter.
 * The presenter is created in onCreateView with this fragment as its callback target.
 * onHikeSuccess then filters the delivered hikes by the club's sub-entity id, builds the
 * RecyclerView adapter through initHikesList and keeps a copy in listHikes.
 */
package com.dallevex.MPMhikesPresentation.listHike.fragments

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.zbra.androidlinq.Linq
import br.com.zbra.androidlinq.delegate.Predicate
import com.dallevex.MPMhikesPresentation.R
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike
import com.dallevex.MPMhikesPresentation.listHike.adapter.MpHikesAdapter
import com.dallevex.MPMhikesPresentation.listHike.presenter.MpHikePresenter
import com.dallevex.MPMhikesPresentation.listHike.view.MpHikeView

class MpHikeListFragment : Fragment(), MpHikeView.HikeRemoteView {
    private val TAG = MpListHikeFragment::class.java.name
    private val listHikes: ArrayList<MPHike> = ArrayList()
    private lateinit var mListener: MpListHikeFragment.OnHikeFragmentInteractionListener
    private lateinit var mpHikesAdapter :    MpHikesAdapter
    private var hikeAction :MpHikeView.HikeAction?=null
    private var mLocation :Location?=null
    private var SousentityIdClub:String?=null
    private var clubName : String?=null
    private var listRef: ArrayList<String>?=null
    private var mLatitude : Double = 0.0
    private var mLongitude : Double = 0.0
    private var isFromProfil: Boolean = false

    /**
     * When true, onHikeSuccess leaves the list as it is, and a non-null listRef has the same
     * effect.
     */
    internal var DownloadedFromRealm = false
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
      // Created on every view creation, passing this fragment so the presenter can call
      // onHikeSuccess and the other view callbacks.
      hikeAction =  MpHikePresenter(this, context)
        return inflater.inflate(R.layout.fragment_mp_hike_list, container, false)
    }

    private fun initHikesList(hikes: ArrayList<MPHike>) {
        val llm = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Uses the inflated view, so this may only run after onCreateView has returned. A fixed
        // size tells the RecyclerView that item changes do not alter its own dimensions.
        with(view!!.findViewById<RecyclerView>(R.id.mp_hikes_recycler)) {
            setHasFixedSize(true)
            layoutManager = llm
        }
        with(MpHikesAdapter.hikes){
         mpHikesAdapter = MpHikesAdapter( activity, hikes, mListener,isFromProfil,false)
        }
        val recyclerView = view!!.findViewById(R.id.mp_hikes_recycler) as RecyclerView
        recyclerView.adapter = mpHikesAdapter
        mpHikesAdapter.notifyDataSetChanged()
        hideProgress()
    }
    override fun hideProgress() {
        TODO("not implemented")
    }

    override fun onHikeFailure(typeFailure: Int) {
        TODO("not implemented")
    }

    override fun onHikeSuccess(hikes: ArrayList<MPHike>) {
        Log.e(TAG, " onHikeSuccess ===> ")
        // An empty list from the presenter leaves the screen untouched.
        if (hikes.isNotEmpty()) {
            val hikes1: ArrayList<MPHike> = ArrayList()

            // With no sub-entity id set, hikes1 takes every hike, so the list below shows them all.
            if(SousentityIdClub!=null && !SousentityIdClub.equals("", ignoreCase = true)){
                hikes1.addAll(Linq.stream(hikes).where(object : Predicate<MPHike> {
                    override fun apply(mpHike: MPHike): Boolean {
                        // Compares by equality, so a sub-entity id of "12" keeps a hike with
                        // entityId "12" and drops one with "120".
                        return mpHike.entityId == SousentityIdClub
                    }
                }).toList())
                // No hike belongs to this club, so the empty-state text is shown and the
                // activity's progress bar is hidden. The list setup below still runs, with the
                // empty list.
                if (hikes1.isEmpty()){
                    view!!.findViewById<TextView>(R.id.mp_txt_no_data_list).visibility = View.VISIBLE
                    requireActivity().findViewById<ContentLoadingProgressBar>(R.id.sdk_progress).visibility = View.GONE
                }
            } else {
                hikes1.addAll(hikes)
            }



            if(listRef==null && !DownloadedFromRealm){

                // The adapter is built before listHikes is replaced, so it receives hikes1 rather
                // than the cached list.
                initHikesList(hikes1)
                listHikes.clear()
                listHikes.addAll(hikes1)

            }
            hideProgress()
        }
    }

    override fun showProgress() {
        TODO("not implemented")
    }

}
