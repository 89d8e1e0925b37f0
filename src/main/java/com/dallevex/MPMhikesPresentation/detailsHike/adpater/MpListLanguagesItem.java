/*
 * Provides a row view that inflates the language item layout into itself, then shows a language
 * name and a check mark that is visible only when the row is selected. displays sets both the name
 * and the mark, while display changes only the mark.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;

import java.util.Locale;

public class MpListLanguagesItem extends FrameLayout {
    Context context;
    private TextView titleLanguage;
    private ImageView languageCheckMarckImageView;

    private String languageCode = Locale.getDefault().getLanguage();


    public MpListLanguagesItem(Context context) {
        super(context);

        this.context = context;
       LayoutInflater.from(context).inflate(R.layout.mp_hike_details_item_language, this);

        // The view has no parent yet, so getRootView() returns this view itself and both lookups
        // search the layout just inflated into it.
        titleLanguage = getRootView().findViewById(R.id.mp_hike_details_title_language);
        languageCheckMarckImageView = getRootView().findViewById(R.id.language_check_marck_imageview);


    }




    public void displays(MPHikeLanguage mpHikeLanguage, boolean selected) {

        titleLanguage.setText(mpHikeLanguage.getLanguageName());
        this.display( selected);

    }

    public void display( boolean selected) {

        // Visibility is set in both branches because the list adapter reuses rows, and a row that
        // was selected before must lose its mark.
        if (!selected)
        {
            languageCheckMarckImageView.setVisibility(View.GONE);
        }
        else
        {
            languageCheckMarckImageView.setVisibility(View.VISIBLE);
        }
    }
}
