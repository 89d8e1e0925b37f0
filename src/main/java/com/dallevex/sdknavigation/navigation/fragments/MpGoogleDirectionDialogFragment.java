/*
 * Shows a dialog whose one button opens directions to a destination taken from the fragment
 * arguments. onCreateView reads the coordinates into the fields and wires the button; onClick puts
 * them in a maps directions URL, hands it to an ACTION_VIEW intent and closes the dialog.
 */
package com.dallevex.sdknavigation.navigation.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallevex.sdknavigation.R;

public class MpGoogleDirectionDialogFragment extends DialogFragment implements View.OnClickListener {

    double lat;
    double lng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.mp_direction_dialog_layout, container, false);

        // Arguments must be set before the dialog is shown; a missing "lat" or "long" key yields
        // 0.0.
        Bundle bundle = getArguments();
        lat = bundle.getDouble("lat");
        lng = bundle.getDouble("long");

        Button dismissButton = v.findViewById(R.id.ok);
        dismissButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        // %s prints each double through Double.toString, so 48.85 and 2.35 become daddr=48.85,2.35
        // whatever the device locale.
        String google = String.format("https://maps.google.com/maps?f=d&daddr=%s,%s", lat, lng);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(google));
        getActivity().startActivity(intent);
        dismiss();
    }
}
