/*
 * A fragment that only inflates the search-partner layout and adds no behavior of its own.
 */
package com.dallevex.MPMhikesPresentation.searchPartner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dallevex.MPMhikesPresentation.R

class MpSearchPartnerFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments and sets no Bundle; each call returns a new instance.
         */
        fun newInstance(): MpSearchPartnerFragment {
            return MpSearchPartnerFragment()
        }
    }

    /**
     * attachToRoot is false because the FragmentManager attaches the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mp_search_partner, container, false)
    }
}
