/*
 * Builds a RecyclerView list from MPPartner entries that mixes section headers with partner cards.
 * getItemViewType maps cell type 1 to header type 0, and anything else, including a null entry, to
 * card type 2. onCreateViewHolder and onBindViewHolder switch on the same two codes. Each card
 * hides its empty fields, nests a MpPartnerPhoneNumbersAdapter for the phone numbers and sends
 * taps to MpDetailsHikesFragment.OnFragmentInteractionListener. setData appends more partners to
 * the same list.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.adpater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.detailsHike.fragments.MpDetailsHikesFragment;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner;

import java.util.ArrayList;
import java.util.Arrays;

public class PartnersAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference: setData appends into this same object, so the caller's list grows as
     * well.
     */
    private ArrayList<MPPartner> partnersList;

    private Context mContext;
    /**
     * May be null; every click handler checks it first and ignores the tap when it is missing.
     */
    private MpDetailsHikesFragment.OnFragmentInteractionListener mListener;

    public PartnersAdapter(ArrayList<MPPartner> partnersList, Context context,
                           MpDetailsHikesFragment.OnFragmentInteractionListener listener) {
        this.partnersList = partnersList;
        this.mContext = context;
        this.mListener=listener;

    }

    @Override
    public int getItemViewType(int position) {
        MPPartner type = partnersList.get(position);

        // A null entry falls through to the card type, and the card binding then skips all of its
        // setup for that row.
        if (type != null) {
            // Cell type 1 marks a section header
            if (type.getCellType() == 1) {
                return 0;
            } else {
                return  2;
            }
        }
        return  2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         // Every view type other than 2 gets the header layout; getItemViewType only ever returns
         // 0 as the other value.
         if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.mp_partner_detail_item, parent, false);
              return new PartnerViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.mp_partner_detail_header, parent, false);
             return new HeaderViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  final int position) {
        final MPPartner partner = getItemAt(position);
        // Switching on the holder's own view type keeps each cast matched to the holder class that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()){
            case 0 :
                HeaderViewHolder headerViewHolder=(HeaderViewHolder)holder;
                if (partner != null)
                {
                    // The header shows the partner's type string as the section title.
                    headerViewHolder.partnerTypeName.setText(partner.getType());
                }

                  break;

            case 2 :
                final  PartnerViewHolder  partnerViewHolder = (PartnerViewHolder) holder;

                if (partner!=null)
                {
                    partnerViewHolder.partnerTitle.setText(partner.getName());
                    partnerViewHolder.partnerTitle.setSelected(true);
                    // A null description and an empty description both hide the line. Visibility
                    // is set on every path, so a recycled card never shows an older partner's
                    // description.
                    if (partner.getDescription()!=null)
                    {
                        if (partner.getDescription().equalsIgnoreCase(""))
                        {
                            partnerViewHolder.partnerSpecialtyAdress.setVisibility(View.GONE);
                        }
                        else
                        {
                            partnerViewHolder.partnerSpecialtyAdress.setText(partner.getDescription());
                            partnerViewHolder.partnerSpecialtyAdress.setVisibility(View.VISIBLE);
                            partnerViewHolder.partnerSpecialtyAdress.setSelected(false);
                        }
                    }
                    else
                    {
                        partnerViewHolder.partnerSpecialtyAdress.setVisibility(View.GONE);
                    }

                    // A zero latitude or a zero longitude counts as missing coordinates, so (45.9,
                    // 0) also hides the guide-me button.
                    if (partner.getLatitude() == 0 || partner.getLongitude() == 0)
                        partnerViewHolder.partnerGuideMe.setVisibility(View.GONE);
                    else
                        partnerViewHolder.partnerGuideMe.setVisibility(View.VISIBLE);

                    partnerViewHolder.partnerAdress.setSelected(true);
                    // The address line follows the same rule: null or empty hides it, and anything
                    // else sets the text and shows it.
                    if (partner.getAddress()!=null)
                    {
                        if (partner.getAddress().equalsIgnoreCase(""))
                        {
                            partnerViewHolder.partnerAdress.setVisibility(View.GONE);
                        }
                        else
                        {
                            partnerViewHolder.partnerAdress.setText(partner.getAddress());
                            partnerViewHolder.partnerAdress.setVisibility(View.VISIBLE);
                        }

                    }
                    else
                    {
                        partnerViewHolder.partnerAdress.setVisibility(View.GONE);
                    }

                    // Builds the second address line. Postcode "74400" and city "Chamonix" give
                    // "74400 Chamonix", a missing postcode gives just the city, and a null city
                    // leaves an empty string, which hides the line even when there is a postcode.
                    String  post_code ="";
                    if (partner.getPostCode()!=null && !partner.getPostCode().equals("")) post_code=partner.getPostCode();
                    String  city="";
                    if (partner.getCity()!=null)
                    {
                        if (post_code.equals("")) city=partner.getCity();
                        else
                            city =post_code +" "+partner.getCity();
                    }

                    partnerViewHolder.partnerSubAddress.setSelected(true);
                    if (city!=null)
                    {
                        if (city.equalsIgnoreCase(""))
                        {
                            partnerViewHolder.partnerSubAddress.setVisibility(View.GONE);
                        }
                        else
                        {
                            partnerViewHolder.partnerSubAddress.setVisibility(View.VISIBLE);
                            partnerViewHolder.partnerSubAddress.setText(city);
                        }

                    }
                    else
                    {
                        partnerViewHolder.partnerSubAddress.setVisibility(View.GONE);
                    }

                    // A null or empty phone hides the nested number list; otherwise the string is
                    // split into one row per number.
                    if (partner.getPhone()!=null)
                    {
                        if (partner.getPhone().equalsIgnoreCase(""))
                        {
                            partnerViewHolder.partnerNumberPhone.setVisibility(View.GONE);
                        }
                        else
                        {
                            // The phone field may hold several numbers split by "/", with
                            // "&nbsp;" removed first, e.g. "01/&nbsp;02" gives ["01", "02"].
                            String[] phoneNumbers= partner.getPhone().replace("&nbsp;","").split("/");
                            // Each bind creates a fresh nested adapter with only the fragment
                            // listener, so tapping one number dials through mListener once the
                            // "Tel : " prefix is removed.
                            ArrayList<String> partnerNumbers =  new ArrayList<String>(Arrays.asList(phoneNumbers));
                            MpPartnerPhoneNumbersAdapter listAdapter = new MpPartnerPhoneNumbersAdapter(partnerNumbers,mListener,null);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
                            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            partnerViewHolder.partnerNumberPhone.setLayoutManager(linearLayoutManager);
                            // With nested scrolling off, the inner list lays out inside the outer
                            // list and does not scroll on its own.
                            partnerViewHolder.partnerNumberPhone.setNestedScrollingEnabled(false);
                            partnerViewHolder.partnerNumberPhone.setAdapter(listAdapter);
                            partnerViewHolder.partnerNumberPhone.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        partnerViewHolder.partnerNumberPhone.setVisibility(View.GONE);
                    }

                    // For email and website only visibility is set here; no text from the partner
                    // is put into these views, and the values are read when they are tapped.
                    if (partner.getEmail()!=null)
                    {
                        if (partner.getEmail().equalsIgnoreCase(""))
                        {
                            partnerViewHolder.partnerEmail.setVisibility(View.GONE);
                        }
                        else
                        {
                            partnerViewHolder.partnerEmail.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        partnerViewHolder.partnerEmail.setVisibility(View.GONE);
                    }

                    if (partner.getWebsite()!=null)
                    {
                        if (partner.getWebsite().equalsIgnoreCase(""))
                        {
                            partnerViewHolder.partnerWebSite.setVisibility(View.GONE);
                        }
                        else
                        {
                            partnerViewHolder.partnerWebSite.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        partnerViewHolder.partnerWebSite.setVisibility(View.GONE);
                    }



                    // Coordinates are read from the bound partner when the button is tapped; the
                    // button is visible only when both coordinates are non-zero.
                    partnerViewHolder.partnerGuideMe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null){
                                mListener.showGpsNavigationDialog(partner.getLatitude(),partner.getLongitude());
                            }
                        }
                    });

                    // This handler is attached to the nested RecyclerView itself and passes the
                    // whole unsplit phone string; taps on single numbers are handled by the nested
                    // adapter's rows.
                    partnerViewHolder.partnerNumberPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null){
                                mListener.callPhone(partner.getPhone());
                            }
                        }
                    });

                    partnerViewHolder.partnerEmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null && partner.getEmail()!=null){
                                mListener.sendPartnerEmail(partner.getEmail());
                            }
                        }
                    });

                    // Tapping anywhere on the card opens that partner's own details through
                    // displayPartnerFragment.
                    partnerViewHolder.partnerItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null ){
                                mListener.displayPartnerFragment(partner);
                            }
                        }
                    });


                    partnerViewHolder.partnerWebSite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The website is passed on as stored, with no changes.
                            if (mListener != null && partner.getWebsite() !=null ){
                                mListener.openWebSite(partner.getWebsite());
                            }
                        }
                    });
                }
                    break;
        }



    }

    public void setData(ArrayList<MPPartner> partnerArrayList){
        // Appends the new partners and notifies only the new range: with 5 partners and 3 added,
        // items 5 to 7 are reported as inserted, so the existing rows are not rebound.
        int beforSize = this.partnersList.size();

        this.partnersList.addAll(partnerArrayList);

        Log.e("TAG", "setData " + this.partnersList.size() );
        notifyItemRangeInserted(beforSize, partnerArrayList.size());
    }

    private MPPartner getItemAt(int position) {
        return partnersList.get(position);
    }



    @Override
    public int getItemCount() {
        return partnersList.size();
    }


    /**
     * Holds every view of a partner card; the phone numbers are a nested RecyclerView and not a
     * TextView, so the number count can vary per partner.
     */
    public class PartnerViewHolder extends  RecyclerView.ViewHolder{

        TextView partnerTitle,partnerSpecialtyAdress,partnerAdress,partnerSubAddress,partnerGuideMe,partnerEmail,partnerWebSite;
        RecyclerView  partnerNumberPhone;
        RelativeLayout partnerItem;
        public PartnerViewHolder(@NonNull View itemView) {
            super(itemView);
            partnerTitle = itemView.findViewById(R.id.mp_detail_partner_text_view_title_address);
            partnerSpecialtyAdress = itemView.findViewById(R.id.mp_detail_partner_text_view_specialty_address);
            partnerAdress = itemView.findViewById(R.id.mp_detail_partner_text_view_address);
            partnerSubAddress = itemView.findViewById(R.id.mp_detail_partner_text_view_sub_address);
            partnerNumberPhone = itemView.findViewById(R.id.mp_detail_partner_text_view_number_phone_address);
            partnerGuideMe = itemView.findViewById(R.id.mp_detail_partner_text_view_guide_me_address);
            partnerEmail = itemView.findViewById(R.id.mp_detail_partner_text_view_email_address);
            partnerWebSite = itemView.findViewById(R.id.mp_detail_partner_text_view_web_site_address);
            partnerItem = itemView.findViewById(R.id.partenr_item_holder);
        }
    }

    /**
     * Header rows need only the section title view.
     */
    public class HeaderViewHolder extends  RecyclerView.ViewHolder{
        TextView partnerTypeName;
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            partnerTypeName = itemView.findViewById(R.id.partner_type_name);

        }
    }







}
