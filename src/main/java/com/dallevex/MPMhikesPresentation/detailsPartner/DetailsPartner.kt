/*
 * Shows the details screen for one partner. The partner object is bound to the inflated layout's
 * widgets through a presenter. The lifecycle order matters: onAttach stores the context and the
 * host activity as the listener, then onCreateView restores the partner if needed, builds the
 * presenter, binds the views and wires the clicks. Mail, phone and website taps go to the host
 * through the nested listener interface, while the navigate button goes to the presenter. The
 * single phone string is split into a list shown in a RecyclerView.
 */
package com.dallevex.MPMhikesPresentation.detailsPartner

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dallevex.MPMhikesPresentation.R
import com.dallevex.MPMhikesPresentation.detailsHike.adpater.MpPartnerPhoneNumbersAdapter
import com.dallevex.MPMhikesPresentation.detailsPartner.presenter.DetailsPartnerPresenter
import com.dallevex.MPMhikesPresentation.detailsPartner.view.DetailsPartnerView
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner
import com.dallevex.MPMhikesPresentation.utils.ExpandableTextView
import com.dallevex.MPMhikesPresentation.utils.ExpandableTextsView

class DetailsPartner() : Fragment(), DetailsPartnerView.DetailsPartnerConnect {
    private val TAG = DetailsPartner::class.java.simpleName
    /**
     * Set in onAttach from the host activity, which must implement the nested interface; every
     * click handler below goes through it.
     */
    private lateinit var mListener: OnDetailsPartnersInteractionListener
    private lateinit var mContext: Context
    /**
     * Set either by the one-argument constructor or, after the system recreates the fragment, read
     * back from the arguments in onCreateView. Every later method reads it.
     */
    private lateinit var partner: MPPartner

    /**
     * The partner is passed through this constructor, which also stores it in the arguments
     * bundle, so a fragment recreated by the system with the no-argument constructor reads it back
     * from there in onCreateView.
     */
    constructor(partner: MPPartner) : this() {
        this.partner = partner
        arguments = Bundle().apply { putSerializable("partner", partner) }
    }
    private lateinit var mPartnerPresenter: DetailsPartnerPresenter

    private lateinit var partnerPicture: ImageView
    private lateinit var tvPartnerName: TextView
    private lateinit var partnerCategory: TextView
    private lateinit var partnersDescription: ExpandableTextView
    private lateinit var tvIndicativePrice: TextView
    private lateinit var tvHorair: ExpandableTextsView
    private lateinit var tvCapacity: TextView
    private lateinit var tvServices: TextView
    private lateinit var adressePartener: TextView
    private lateinit var tvPartnerPostCode: TextView
    private lateinit var tvPartnerCity: TextView
    private lateinit var phonePartener: RecyclerView
    private  lateinit var mailPartener: TextView
    private  lateinit var webSiteTxt: TextView
    private  lateinit var containerPartnerDescription: ConstraintLayout
    private  lateinit var indicativePriceContainer: LinearLayout
    private  lateinit var horairContainer: LinearLayout
    private  lateinit var capacityContainer: LinearLayout
    private  lateinit var servicesContainer: LinearLayout
    private  lateinit var contactContainer: LinearLayout
    private lateinit var iconBack:ImageView
    private lateinit var iconPartener:ImageView
    private lateinit var btnNavigate:FloatingActionButton
    private lateinit var btnExpand:FloatingActionButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only a fragment built with the no-argument constructor reaches this branch. If it also
        // has no arguments bundle, the !! throws a NullPointerException.
        if (!::partner.isInitialized) {
            partner = arguments!!.getSerializable("partner") as MPPartner
        }
        val view = inflater.inflate(R.layout.fragment_details_partner, container, false)
        // The presenter needs both the partner (from the one-argument constructor, or read back
        // from the arguments above) and the context, so onAttach must already have run; otherwise
        // a lateinit access throws here.
        mPartnerPresenter = DetailsPartnerPresenter(this,partner, mContext)

        // initViews must run before OnClick, because OnClick attaches listeners to lateinit views
        // that only initViews assigns.
        initViews(view)
        OnClick()
        return view
    }

    /**
     * Only writes a log entry at error level. The presenter itself is built in onCreateView.
     */
    override fun initPresenter() {
        Log.e(TAG, "initPresenter")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context != null) {
            mContext = context
        }
        // Attaching fails with a RuntimeException unless the host implements the listener, so
        // later listener calls never meet an uninitialised field.
        if (context is OnDetailsPartnersInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }


    /**
     * Binds every widget by id, moves the two overlay icons below the status bar and builds the
     * phone list. It then passes all the views to the presenter last, once each one is assigned.
     */
    private fun initViews(view: View) {
        partnerPicture = view.findViewById(R.id.partners_picture)
        iconBack = view.findViewById(R.id.icon_back_details)
        iconPartener = view.findViewById(R.id.icon_partener)
        btnNavigate = view.findViewById(R.id.btn_navigate)
        btnExpand = view.findViewById(R.id.btn_expand)
        tvPartnerName = view.findViewById(R.id.tv_partner_name)
        partnerCategory = view.findViewById(R.id.tv_partner_category_and_note)
        partnersDescription = view.findViewById(R.id.tv_partner_discription_content)
        tvIndicativePrice = view.findViewById(R.id.tv_indicative_price)
        tvHorair = view.findViewById(R.id.tv_horair)
        tvCapacity = view.findViewById(R.id.tv_capacity)
        tvServices = view.findViewById(R.id.tv_services)
        adressePartener = view.findViewById(R.id.tv_partner_contact_address)
        tvPartnerPostCode = view.findViewById(R.id.tv_partner_post_code)
        tvPartnerCity = view.findViewById(R.id.tv_partner_city)
        phonePartener = view.findViewById(R.id.tv_partner_contact_phone)
        mailPartener = view.findViewById(R.id.tv_partner_contact_mail)
        webSiteTxt = view.findViewById(R.id.tv_partner_contact_site_web)
        containerPartnerDescription = view.findViewById(R.id.container_partner_discription)
        indicativePriceContainer = view.findViewById(R.id.indicative_price_container)
        horairContainer = view.findViewById(R.id.horair_container)
        capacityContainer = view.findViewById(R.id.capacity_container)
        servicesContainer = view.findViewById(R.id.services_container)
        contactContainer = view.findViewById(R.id.contact_container)

        // Push the overlay icons below the status bar
        val  layoutParamsIconBack = iconBack.layoutParams as ViewGroup.MarginLayoutParams

        val  layoutParamsIconPartener = iconPartener.layoutParams as ViewGroup.MarginLayoutParams
        // Both icons get the same top margin, replacing the one from the layout. For example, with
        // a 63 px status bar each icon's top margin becomes 63 px, and with no status bar
        // dimension it becomes 0.
        layoutParamsIconBack.topMargin = statusBarHeight

        layoutParamsIconPartener.topMargin = statusBarHeight


        // Assigning the params back makes the views request a new layout, so the changed margins
        // take effect.
        iconBack.layoutParams = layoutParamsIconBack
        iconPartener.layoutParams = layoutParamsIconPartener


        // The list is filled only for a non-empty phone string. Otherwise the RecyclerView is set
        // to GONE so it takes no space.
        if (partner.phone != null && partner.phone.isNotEmpty() && !partner.phone.equals("",ignoreCase = true)) {
            // Several numbers are separated by "/"
            val phoneStr = partner.phone
            // Replaces the "/&nbsp;" sequence with "/" before splitting, so the entity never ends up
            // in a number. Example: "0123/&nbsp;0456" becomes "0123/0456", and "0123/0456" splits
            // into "0123" and "0456".
            val cleanedPhoneStr = phoneStr.replace("/&nbsp;", "/")
            val items = cleanedPhoneStr.split("/".toRegex()).toTypedArray()
            val phoneNumberList = ArrayList<String>()
            // Each piece is prefixed but not trimmed. For example "0123/" splits into "0123" and
            // an empty piece, giving "Tel : 0123" and "Tel : ".
            for (i in items.indices) {
                val phoneWithName = "Tel : ${items[i]}"
                phoneNumberList.add(phoneWithName)
            }
            // The adapter receives the formatted list and the host listener.
            val mpPhoneNumberAdapter = MpPartnerPhoneNumbersAdapter(phoneNumberList, null,mListener)
            val mLayoutManager = LinearLayoutManager(mContext.applicationContext)
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            phonePartener.layoutManager = mLayoutManager
            // Disabling nested scrolling lets the short list move with the page instead of
            // scrolling on its own.
            phonePartener.setNestedScrollingEnabled(false)
            phonePartener.adapter = mpPhoneNumberAdapter
            phonePartener.visibility = View.VISIBLE
        } else {
            phonePartener.visibility = View.GONE
        }
        // Arguments are positional, so this order must match the presenter's parameter list; the
        // city view comes last.
        mPartnerPresenter.setArgumentsPartner(partnerPicture, iconBack, iconPartener,btnNavigate,btnExpand, tvPartnerName, partnerCategory, partnersDescription, tvIndicativePrice, tvHorair, tvCapacity, tvServices, adressePartener, tvPartnerPostCode,   phonePartener, mailPartener, webSiteTxt, containerPartnerDescription,indicativePriceContainer,horairContainer,capacityContainer,servicesContainer,contactContainer,tvPartnerCity)

    }



    /**
     * Looks up the platform dimension "status_bar_height" in the "android" package. getIdentifier
     * returns 0 when there is no such resource, so the result stays 0. Reading resources needs the
     * fragment to be attached.
     */
    val statusBarHeight: Int
        get() {
            var result = 0
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }



    /**
     * Wires the tap handlers. It reads the partner and the views, so it must run after initViews.
     */
    private fun OnClick() {
        mailPartener.setOnClickListener {
            mListener.OpenMail(partner.email)
        }

        phonePartener.setOnClickListener {

            // Hands the whole raw phone string to the host, including any "/" separators, not one
            // of the split numbers.
            mListener.callPhone(partner.phone)
        }

        webSiteTxt.setOnClickListener {
            mListener.openWebsite(partner.website)

        }

        btnNavigate.setOnClickListener {
           // Passes the partner's coordinates to the presenter, which handles the navigation
           // choice.
           mPartnerPresenter.showGpsNavigationDialog(partner.latitude,partner.longitude)
        }

        iconBack.setOnClickListener {
            // Throws if the fragment is no longer attached to an activity. Otherwise it runs the
            // host's back navigation.
            activity!!.onBackPressed()

        }
    }


    /**
     * Implemented by the host activity, as enforced in onAttach. Each method receives the partner
     * field as stored, without formatting.
     */
    interface OnDetailsPartnersInteractionListener {
        fun openWebsite(website: String)
        fun OpenMail(mail: String)
        fun callPhone(phoneNumber: String)
    }
}
