/*
 * Covers a partner met near the trace and the hike's altitude profile. Two tests move the seed
 * partner about 17 m off point 9 with a 30 m trigger, then walk there. They check the partner's
 * details page, its call, web and navigation actions, and that the page survives activity
 * recreation. The third test opens the profile from the progress panel and checks the figures
 * computed from the trace's altitudes. Pages are found among the activity's fragments by class.
 */
package com.dallevex.sdknavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallevex.sdknavigation.detailsPartner.MpDetailsPartnersFragment;
import com.dallevex.sdknavigation.lineChart.LineFragment;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A partner's page reached on the way, and the altitude profile of the seed hike. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SerialOrderedBroadcasts.class)
public class PartnerAndProfileTest extends NavigationHarness {

    <T extends Fragment> T page(Class<T> kind) {
        // Returns the first fragment of the given class in the activity's support fragment
        // manager, and fails the test if none is attached.
        for (Fragment f : activity.get().getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return kind.cast(f);
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    @Test
    public void aPartnerNearTheTraceShowsItsPageWithItsContacts() throws Exception {
        File data = PoiPagesTest.downloadedMedia();
        // The media folder holds no refugio.png, so poi.png is renamed to the partner's picture
        // name.
        assertTrue(new File(data, "poi.png").renameTo(new File(data, "refugio.png")));
        model = seedModel(RuntimeEnvironment.getApplication());
        MpPartners partner = model.getPartnersList().get(0);
        partner.setLatitude(LAT - 9 * STEP); // 17 m east of point 9
        // With the 30 m trigger set next, the page opens on reaching point 9, about 17 m away.
        partner.setLongitude(LNG + 0.0002);
        partner.setTriggerDistance(30);
        partner.setCategory("Refugio de montaña");
        partner.setNote("4/5");
        partner.setDescription("Refugio con vista al glaciar, abierto todo el año.");
        // Two numbers joined by a slash and a non-breaking-space entity. The page must split them
        // into two callable rows, the second reading 0294 422 222.
        partner.setPhone("0294 411 111/&nbsp;0294 422 222");
        // A null mail must hide the mail line.
        partner.setEmail(null); // no mail given
        partner.setWebsite("refugio.example");
        partner.setAddress("Camino al glaciar");
        partner.setPostCode("8400");
        partner.setCity("Bariloche");
        partner.setPrix("$ 20");
        // Opening hours on two lines, checked through the second one.
        partner.setOpeningTime("Lun-Vie 9-18\nSáb 10-14");
        partner.setCapacity("40");
        partner.setCriteriaList(Arrays.asList("Agua", "Camas"));
        partner.setPictureUrl("refugio.png");
        // With the call permission granted, a tap on a number starts the tel: intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        open();
        startService();
        for (int p = 0; p <= 9; p++) fixAt(p); // the page of the POI passed before is cleared
        // Point 9 is given twice so its match, and with it the partner's trigger, is processed.
        fixAt(9);
        assertEquals(MpDetailsPartnersFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));

        View page = page(MpDetailsPartnersFragment.class).getView();
        assertEquals("Refugio", ((TextView) page.findViewById(R.id.tv_partner_name)).getText().toString());
        // Category and note are joined with " - ".
        assertEquals("Refugio de montaña - 4/5", ((TextView) page.findViewById(R.id.tv_partner_category_and_note)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_partner_contact_mail).getVisibility());
        assertEquals("Bariloche", ((TextView) page.findViewById(R.id.tv_partner_city)).getText().toString());
        assertEquals("Sáb 10-14", ((TextView) page.findViewById(R.id.tv_horair)).getText().toString().split("\n")[1]);
        assertEquals("Agua, Camas", ((TextView) page.findViewById(R.id.tv_services)).getText().toString());
        // the local picture, not tinted by a resource id taken for a colour
        PorterDuffColorFilter filter = (PorterDuffColorFilter) ((ImageView) page.findViewById(R.id.partners_picture)).getColorFilter();
        // The picture's colour filter must carry the transparent colour resolved from resources.
        assertEquals(activity.get().getResources().getColor(R.color.background_Transparent_color), filter.getColor());

        RecyclerView phones = page.findViewById(R.id.tv_partner_contact_phone);
        // A RecyclerView creates no children until it is measured and laid out, so it gets a 480
        // by 800 frame first.
        phones.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        phones.layout(0, 0, 480, 800);
        assertEquals(2, phones.getChildCount());
        phones.getChildAt(1).performClick();
        assertEquals("tel:0294 422 222", shadowOf(activity.get()).getNextStartedActivity().getDataString());
        page.findViewById(R.id.tv_partner_contact_site_web).performClick();
        assertEquals("http://refugio.example", shadowOf(activity.get()).getNextStartedActivity().getDataString());
        page.findViewById(R.id.btn_navigate).performClick(); // no maps app here: offers to install it
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Accepting the install dialog opens the maps app's store page.
        assertEquals("market://details?id=com.google.android.apps.maps", shadowOf(activity.get()).getNextStartedActivity().getDataString());

        page.findViewById(R.id.icon_back_details).performClick();
        idle();
        // An empty name means no page is left above the map.
        assertEquals("", MpMapFunctions.getNameFragmentOnBack(activity.get()));
    }

    @Test
    public void aPartnersPageRecreatedWithItsActivityKeepsItsPartner() {
        model = seedModel(RuntimeEnvironment.getApplication());
        MpPartners partner = model.getPartnersList().get(0);
        partner.setLatitude(LAT - 9 * STEP);
        partner.setLongitude(LNG + 0.0002);
        partner.setTriggerDistance(30);
        open();
        startService();
        for (int p = 0; p <= 9; p++) fixAt(p);
        fixAt(9);
        // Recreation rebuilds the fragment from saved state, so the page must still know its
        // partner and show the same dialog.
        activity.recreate();
        idle();
        View page = page(MpDetailsPartnersFragment.class).getView();
        assertEquals("Refugio", ((TextView) page.findViewById(R.id.tv_partner_name)).getText().toString());
        page.findViewById(R.id.btn_navigate).performClick(); // no maps app here: offers to install it
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void theProfileIsDrawnFromTheTracesAltitudes() throws Exception {
        File data = PoiPagesTest.downloadedMedia();
        assertTrue(new File(data, "pano.png").renameTo(new File(data, "deniv-B-HD.png"))); // the hike has a profile
        open();
        // A tap on the progress panel opens the profile page.
        click(R.id.progression_track_progres_layout);
        assertEquals(LineFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));

        ViewGroup profile = (ViewGroup) page(LineFragment.class).getView();
        // The page's third child is the chart and its second is the summary line.
        LineFragment.AltitudeChartView chart = (LineFragment.AltitudeChartView) profile.getChildAt(2);
        assertEquals(POINTS, chart.getProfile().size());
        // Altitudes start at 800 m and rise 5 m per point, so 12 points reach 855 m with 55 m of
        // climb and no descent.
        assertEquals(800, chart.getProfile().getMinAltitude(), 0);
        assertEquals(800 + 5 * (POINTS - 1), chart.getProfile().getMaxAltitude(), 0);
        assertEquals(5 * (POINTS - 1), chart.getProfile().getClimb(), 0.01);
        assertEquals(245, chart.getProfile().getTotalDistance(), 2); // 11 steps of 0.0002° of latitude
        // The summary rounds 245 m to 0.2 km with a dot, unlike the comma used on the map's
        // panels.
        assertEquals("0.2 km   \u2191 55 m   \u2193 0 m   min 800 m   max 855 m", ((TextView) profile.getChildAt(1)).getText().toString());
    }
}
