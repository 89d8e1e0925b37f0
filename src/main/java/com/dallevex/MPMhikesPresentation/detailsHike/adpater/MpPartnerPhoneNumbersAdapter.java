/*
 * Lists a partner's phone numbers, one TextView per string, and dials the tapped number through
 * whichever of two callback interfaces was supplied. The fragment listener takes priority over the
 * partner-details listener, and with neither of them a tap does nothing. PartnersAdapter builds
 * one instance per partner card and passes only the fragment listener.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.adpater;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.detailsHike.fragments.MpDetailsHikesFragment;
import com.dallevex.MPMhikesPresentation.detailsPartner.DetailsPartner;

import java.util.ArrayList;

public class MpPartnerPhoneNumbersAdapter extends RecyclerView.Adapter<MpPartnerPhoneNumbersAdapter.ViewHolder> {
    private static final String TAG = MpPartnerPhoneNumbersAdapter.class.getSimpleName();
    private ArrayList<String> phoneNumbers = new ArrayList<>();
    private DetailsPartner.OnDetailsPartnersInteractionListener alistner;
    private MpDetailsHikesFragment.OnFragmentInteractionListener mListener;



    public MpPartnerPhoneNumbersAdapter(ArrayList<String> phoneNumbers,
                                        MpDetailsHikesFragment.OnFragmentInteractionListener listener,DetailsPartner.OnDetailsPartnersInteractionListener alistner) {
        // The list is stored by reference, not copied.
        this.phoneNumbers = phoneNumbers;
        this.mListener = listener;
        this.alistner=alistner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.mp_partner_phone_numbers, parent,false);
        return  new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
         final String number=getItemAt(position);

        // The accent color is applied only when the fragment listener is present; otherwise the
        // layout's own text color stays.
        if (mListener != null){
            holder.phone.setTextColor(Color.parseColor("#CAD22B"));
        }
        // A null or empty entry does not change the text.
        if (number != null && !number.isEmpty()){
            holder.phone.setText(number);
        }
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    // Strips the label prefix before dialing, so "Tel : 0123" is passed on as
                    // "0123".
                    mListener.callPhone(number.replace("Tel : ",""));
                }else if (alistner != null){
                    // Used only when no fragment listener was given, for example when the adapter
                    // is built from partner details.
                    alistner.callPhone(number.replace("Tel : ",""));
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return phoneNumbers.size();
    }

    private String getItemAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, which RecyclerView
        // does not request while the count matches the list size.
        return phoneNumbers.get(position);
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {
        private TextView phone;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            phone = itemView.findViewById(R.id.mp_detail_partner_text_view_number_phone_address);
        }
    }
}
