/*
 * Shows each string of the list as one plain TextView row, built in code. Each bind sets a click
 * handler that strips the prefix and passes the number to the partner listener.
 */
package com.dallevex.sdknavigation.detailsPartner.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.sdknavigation.detailsPartner.MpDetailsPartnersFragment;
import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;

import java.util.ArrayList;

/**
 * Lists a partner's phone numbers ("Tel : 02 98 ..."); a tapped number is called through the
 * partner page's listener, without its "Tel : " prefix.
 */
public class MpPartnerPhoneNumbersAdapter extends RecyclerView.Adapter<MpPartnerPhoneNumbersAdapter.ViewHolder> {

    private final ArrayList<String> phoneNumbers;
    private final MpDetailsPartnersFragment.OnDetailsPartnersFragmentInteractionListener mListener;

    /**
     * The list is kept by reference; with a null listener taps do nothing.
     */
    public MpPartnerPhoneNumbersAdapter(ArrayList<String> phoneNumbers,
                                        MpDetailsPartnersFragment.OnDetailsPartnersFragmentInteractionListener listener) {
        // A null list is replaced by an empty one, so the adapter shows no rows; this empty list
        // is not shared with the caller.
        this.phoneNumbers = phoneNumbers != null ? phoneNumbers : new ArrayList<String>();
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView phone = new TextView(parent.getContext());
        // 4 dp above and below, turned into pixels for this screen.
        int padding = MpPixelUtil.dpToPx(parent.getContext(), 4);
        phone.setPadding(0, padding, 0, padding);
        phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        phone.setTextColor(Color.parseColor("#212121"));
        phone.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(phone);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String number = phoneNumbers.get(position);
        // A null entry still gets a row, with blank text.
        holder.phone.setText(number != null ? number : "");
        // The click handler is set again on every bind because holders are recycled, and each
        // handler must call the number of its current position.
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && number != null) {
                    // For example, "Tel : 02 98 00 00 00" is called as "02 98 00 00 00"; every
                    // "Tel : " in the string is removed, not only a leading one.
                    mListener.callPhone(number.replace("Tel : ", "").trim());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return phoneNumbers.size();
    }

    /**
     * The row view is the TextView itself, so the cast below holds only for views made by
     * onCreateViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView phone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            phone = (TextView) itemView;
        }
    }
}
