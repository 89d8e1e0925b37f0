/*
 * Shows a screen with three tabbed pages (a map, a hike list and partners) in a ViewPager. The
 * factory writes the display settings into the arguments Bundle, and onCreateView reads them back
 * into fields and binds the pager and tab views. Each onResume builds a new adapter and its pages.
 * onStop detaches that adapter, so the pages are rebuilt every time the fragment returns to the
 * foreground.
 */
package com.dallevex.MPMhikesPresentation.listHike.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dallevex.MPMhikesPresentation.R
import com.dallevex.MPMhikesPresentation.requests.sendSearch.model.SearchCriteriaParams
import com.dallevex.MPMhikesPresentation.utils.customView.ViewPagerAdapter

class MpListHikeFragmentV2 : Fragment() {

    /**
     * Both are bound in initView during onCreateView, so onResume and onStop can only use them
     * after the view exists.
     */
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    /**
     * These defaults stay in place when the fragment is made by the no-argument newInstance,
     * because getArgument then finds no Bundle.
     */
    private var isMapDisplay = false
    private var isClustering = true
    private var isSearchDisplay = false
    private var entityId: String = ""
    private var searchCriteriaParams: SearchCriteriaParams? = null
    private var listRef: ArrayList<String>? = ArrayList()


    companion object {
        fun newInstance(): MpListHikeFragmentV2 {
            return MpListHikeFragmentV2()
        }

        // The Bundle keys written here must match the keys getArgument reads, or the values
        // silently come back as defaults or null.
        fun newInstance(
            entityId: String,
            isMapDisplay: Boolean,
            isClustering: Boolean,
            isSearchDisplay: Boolean,
            searchCriteriaParams: SearchCriteriaParams,
            isListIconDisplay: Boolean,
            listRef: ArrayList<String>?
        ): MpListHikeFragmentV2 {
            val mpListHikeFragment = MpListHikeFragmentV2()
            val args = Bundle()
            args.putBoolean("isMpMap", isMapDisplay)
            args.putBoolean("isMpClustering", isClustering)
            args.putBoolean("isDisplaySearch", isSearchDisplay)
            args.putString("mpListEntityId", entityId)
            args.putSerializable("mpListSearchParam", searchCriteriaParams)
            args.putBoolean("mpListIconIsShow", isListIconDisplay)
            args.putStringArrayList("mpFilterByGroupHikeRef", listRef)
            mpListHikeFragment.arguments = args
            return mpListHikeFragment
        }
    }

    private var isFromProfil = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_mp_list_hike_fragment_v2, container, false)
        // Reading the arguments here fills the fields before onResume passes them on to the map
        // page.
        getArgument()
        initView(rootView)
        return rootView
    }

    private fun initView(rootView: View?) {
        viewPager = rootView!!.findViewById(R.id.viewPager)
        tabLayout = rootView.findViewById(R.id.tabs_container)
    }

    private fun getArgument() {
        if (arguments != null) {
            isMapDisplay = arguments!!.getBoolean("isMpMap")
            isClustering = arguments!!.getBoolean("isMpClustering")
            isSearchDisplay = arguments!!.getBoolean("isDisplaySearch")
            // When arguments exist, they must hold the entity id and the search params, as the
            // second newInstance writes them. Otherwise the non-null assertion or the cast throws.
            entityId = arguments!!.getString("mpListEntityId")!!
            searchCriteriaParams = arguments!!.getSerializable("mpListSearchParam") as SearchCriteriaParams
            // This uses a safe call, so listRef can end up null if the list was stored as null.
            listRef = arguments?.getStringArrayList("mpFilterByGroupHikeRef")
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh adapter is made on every resume because onStop clears the previous one from the
        // pager.
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        initFragment(viewPagerAdapter, searchCriteriaParams)
    }

    private fun initFragment(viewPagerAdapter: ViewPagerAdapter, searchCriteriaParams: SearchCriteriaParams?) {
        if (activity != null) {
            // With search params, the map page gets the stored settings and the list icon flag set
            // to true. Without them, it gets a default map page. The hike and partner pages are
            // the same in both branches.
            if (searchCriteriaParams != null) {
                viewPagerAdapter.addFragment(
                    MpHikeMapFragment.newInstance(
                        entityId,
                        isMapDisplay,
                        isClustering,
                        isSearchDisplay,
                        searchCriteriaParams,
                        true,
                        listRef
                    ),
                    activity!!.resources.getString(R.string.mp_map)
                )
                viewPagerAdapter.addFragment(MpHikeListFragment(), activity!!.resources.getString(R.string.mp_hikes))
                viewPagerAdapter.addFragment(MpPartnersFragment(), activity!!.resources.getString(R.string.mp_partners))
            } else {
                viewPagerAdapter.addFragment(
                    MpHikeMapFragment.newInstance(),
                    activity!!.resources.getString(R.string.mp_map)
                )
                viewPagerAdapter.addFragment(MpHikeListFragment(), activity!!.resources.getString(R.string.mp_hikes))
                viewPagerAdapter.addFragment(MpPartnersFragment(), activity!!.resources.getString(R.string.mp_partners))
            }
        }

        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // the adapter is set.
        viewPager.adapter = viewPagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // Add a right margin to every tab view
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            // The TabLayout's first child is the strip holding the tab views. With three pages, i
            // runs from 0 to 2, and each tab gets a 20-pixel right margin.
            val vg = tabLayout.getChildAt(0) as ViewGroup
            val tabChild = vg.getChildAt(i)
            val layoutParams = tabChild.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 20, 0)
            tabChild.requestLayout()
        }

    }

    override fun onStop() {
        super.onStop()
        // Dropping the adapter here pairs with onResume, which always installs a new one.
        viewPager.adapter = null
    }


}
