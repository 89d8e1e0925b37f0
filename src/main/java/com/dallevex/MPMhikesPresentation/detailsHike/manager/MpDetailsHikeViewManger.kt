/*
 * Reads partners page by page on a background coroutine and appends them to a list shared through
 * the companion object. addRecyclerPartners starts each slice at the current size of
 * MpDetailsHikeViewManger.MPPartners1, adds that slice to MPPartner, and then reports through the
 * remote view that items were loaded.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.manager

import android.content.Context
import android.util.Log
import com.dallevex.MPMhikesPresentation.detailsHike.fragments.MpDetailsHikeViewManger
import com.dallevex.MPMhikesPresentation.detailsHike.fragments.MpDetailsHikesFragment
import com.dallevex.MPMhikesPresentation.detailsHike.view.MpDetailHikesRemoteView
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner
import java.util.stream.Collectors
import java.util.stream.IntStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MpDetailsHikeViewMangerKt {

    var mContext: Context?= null

    var view: MpDetailsHikesFragment?= null
    var mpDetailHikesRemoteView: MpDetailHikesRemoteView?= null

    constructor()

    constructor(mContext: Context?, view: MpDetailsHikesFragment, mpDetailHikesRemoteView: MpDetailHikesRemoteView?) {
        this.view=view
        this.mContext=mContext
        this.mpDetailHikesRemoteView=mpDetailHikesRemoteView
    }

    companion object {
        /**
         * Shared by every instance, so each addRecyclerPartners call grows the same list.
         */
        var MPPartner = ArrayList<MPPartner>()
    }

    fun addRecyclerPartners(mMPPartner: List<MPPartner>) {
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Log.e("TAG", "CoroutineExceptionHandler", e)
        }
        GlobalScope.launch(Dispatchers.IO + exceptionHandler){
            // With 25 partners and 20 in MPPartners1, reading starts at index 20 and the limit is
            // min(10, 5) = 5, giving indices 20 to 24. If MPPartners1 is the larger, the negative
            // limit makes IntStream.limit throw, and the catch below only logs it.
            try {
                // next 10 partners, starting after the ones already shown
                val list: MutableList<MPPartner> = IntStream.iterate(MpDetailsHikeViewManger.MPPartners1.size) { i: Int -> i + 1 }.limit(minOf(10, mMPPartner.size - MpDetailsHikeViewManger.MPPartners1.size).toLong())
                        .mapToObj { mMPPartner[it] }
                        .collect(Collectors.toList())

                // Appended only after the items were read; the read stops at the end of
                // mMPPartner, so a final page with fewer than 10 entries is added as well.
                MPPartner.addAll(list)
                mpDetailHikesRemoteView?.onLoadingItems(true)

            } catch (e: Throwable) {
                Log.e("TAG", " addRecyclerPartners :" + e.message)
            } }

     }

}
