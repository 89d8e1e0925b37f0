/*
 * Opens a hike's details, waits for its two partners, taps one and checks the partner page's
 * contact fields and hours. It then makes a maps app look installed and checks the directions
 * intent that the navigate button starts. Each test gets its own HikeScreens, closed afterwards.
 */
package com.dallevex.MPMhikesPresentation.detailsPartner;

import static com.dallevex.MPMhikesPresentation.HikeScreens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dallevex.MPMhikesPresentation.HikeScreens;
import com.dallevex.MPMhikesPresentation.MpListMapActivity;
import com.dallevex.MPMhikesPresentation.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A partner's page, opened from its row in a hike's details: contacts, hours, directions. */
@RunWith(RobolectricTestRunner.class)
public class PartnerDetailsTest {

    private HikeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HikeScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.close();
    }

    @Test
    public void aPartnersPageShowsItsContacts() throws Exception {
        MpListMapActivity activity = screens.openDetails("Les rives de la Laïta");
        // The supplier returns null rather than false while fewer than two partner rows show, so
        // the wait treats that as "not yet".
        await(() -> screens.rows(R.id.mp_detail_partners_recycle, R.id.mp_detail_partner_text_view_title_address).size() == 2 ? true : null);
        screens.row(R.id.mp_detail_partners_recycle, R.id.mp_detail_partner_text_view_title_address, "Gîte de Lothéa").performClick();

        assertEquals("Gîte de Lothéa", await(() -> screens.text(R.id.tv_partner_name)));
        assertEquals("Lieu-dit Lothéa", screens.text(R.id.tv_partner_contact_address));
        // The phone numbers sit in a list of their own, so they are read as rows, one string per
        // number, here just one.
        assertEquals(Arrays.asList("Tel : 02 98 00 00 02"),
                screens.rows(R.id.tv_partner_contact_phone, R.id.mp_detail_partner_text_view_number_phone_address));
        assertEquals("gite@lothea.example", screens.text(R.id.tv_partner_contact_mail));
        assertEquals("https://lothea.example", screens.text(R.id.tv_partner_contact_site_web));
        assertEquals("Toute l'année", screens.text(R.id.tv_horair));

        // directions to the partner, with Google Maps on the device
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        // Registering the maps package with the shadow package manager makes that app seem
        // installed before the navigate click. The started intent is then read back from the
        // shadow activity instead of being launched.
        shadowOf(activity.getPackageManager()).installPackage(maps);
        activity.findViewById(R.id.btn_navigate).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://maps.google.com/maps?f=d&daddr=47.8601,-3.561", directions.getDataString());
    }
}
