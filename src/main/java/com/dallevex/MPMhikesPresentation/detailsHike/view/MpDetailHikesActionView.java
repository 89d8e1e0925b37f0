/*
 * Actions a hike detail screen asks for: loading a hike, and opening a link, an email or a phone
 * number.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.view;

import android.content.Context;

public interface MpDetailHikesActionView
{

    void loadHike(String hikeId, String latHike, long timeDrive, String hikeName);

    void openLink(String link, Context context);

    void openEmail(String Email, Context context);

    void callPhone(String phone, Context context);

}
