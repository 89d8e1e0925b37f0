/*
 * Opens a hike's details through HikeScreens and checks the shown fields, partners and weather. It
 * also checks the favourite, navigate and web-page buttons, and the screen's state when the server
 * refuses the details. setUp installs a dynamic proxy as the host-app listener of the shared
 * MpSdkListMapCallBack, and the proxy records each call's method name and first argument in
 * hostCalls. call then finds a recorded call by name, and tearDown removes the listener and closes
 * the screens.
 */
package com.dallevex.MPMhikesPresentation.detailsHike;

import static com.dallevex.MPMhikesPresentation.HikeScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dallevex.MPMhikesPresentation.HikeScreens;
import com.dallevex.MPMhikesPresentation.MpListMapActivity;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack;
import com.dallevex.MPMhikesPresentation.models.ConnectedUser;
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils;
import com.cytavio.backend.RestBackend;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A hike's details from a list row: the server's fields, the weather at its start, its buttons. */
@RunWith(RobolectricTestRunner.class)
public class HikeDetailsTest {

    private HikeScreens screens;
    /**
     * Each entry holds a method name and its first argument, or null when the method has none.
     */
    private final List<Object[]> hostCalls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        screens = new HikeScreens();
        // the host app: records what the details hand on to it
        MpSdkListMapCallBack.getInstance().setMpSdkListMapCallBackInteractionListener((MpSdkListMapCallBack.MpSdkListMapCallBackInteraction)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{MpSdkListMapCallBack.MpSdkListMapCallBackInteraction.class},
                        (proxy, method, args) -> {
                            // args is null for a method without parameters, so null is recorded
                            // instead of indexing into it.
                            hostCalls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                            // Returning null suits void methods; for a method with a primitive
                            // return type the proxy would throw NullPointerException.
                            return null;
                        }));
    }

    @After
    public void tearDown() throws Exception {
        // Removed so that later tests do not record into this test's list.
        MpSdkListMapCallBack.getInstance().removeMpSdkListMapCallBackInteractionListener();
        screens.close();
    }

    @Test
    public void detailsShowTheServersFieldsAndTheWeather() throws Exception {
        RestBackend.User user = screens.rest.addUser("anne@example.org", "secret", "Anne");
        // A connected user is stored, so the favourite click below has a user and token to send.
        new SharedPrefUtils(RuntimeEnvironment.getApplication()).setUser(new ConnectedUser(user.id, user.token()));
        MpListMapActivity activity = screens.openDetails("Les rives de la Laïta");

        // Each field is compared with the exact text the screen formats, such as the decimal comma
        // and unit in "8,4Km" and the leading space in " 2h30".
        assertEquals("8,4Km", screens.text(R.id.distance_text));
        assertEquals(" 2h30", screens.text(R.id.duration_text));
        assertEquals("120m", screens.text(R.id.climax_text));
        assertEquals("118m", screens.text(R.id.levels_text));
        assertEquals("Une boucle le long de la Laïta, entre forêt et abbaye.", screens.text(R.id.mp_detail_hike_description));
        assertEquals("Passerelle de Lothéa fermée : passer par le pont de la D49.", screens.text(R.id.attention_text));
        // The partner rows fill in after the details, so they are awaited and not read at once.
        assertEquals(Arrays.asList("Gîte de Lothéa", "Crêperie du Port"),
                await(() -> screens.rows(R.id.mp_detail_partners_recycle, R.id.mp_detail_partner_text_view_title_address)));
        // the weather of the start (47.87 N, 3.55 W), from the weather service's stand-in
        assertEquals("Brest", await(() -> "".equals(screens.text(R.id.txt_city_name)) ? null : screens.text(R.id.txt_city_name)));
        // Read only after the city name has appeared, so the temperature comes from the same
        // weather answer.
        assertEquals("7°C", screens.text(R.id.txt_temperature));

        activity.findViewById(R.id.favorite_btn).performClick();
        // The favourite is sent in the background, so the test waits until the backend lists one
        // for the user.
        await(() -> screens.rest.favourites(HikeScreens.ENTITY, user.id).isEmpty() ? null : true);
        assertEquals("QP-001", screens.rest.favourites(HikeScreens.ENTITY, user.id).get(0).objectId);

        activity.findViewById(R.id.mp_detail_btn_navigate).performClick();
        // The navigate click hands the start coordinates to the host app as its first argument.
        assertEquals(new LatLng(47.8727, -3.5499), call("onHikePresentationMapButtonClicked"));
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://quimperle.example/rando/laita"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers an activity for this VIEW intent, so a resolver query for the page finds one.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.findViewById(R.id.calendar_btn).performClick();
        // The calendar_btn click is checked to start a VIEW of the hike's web page.
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://quimperle.example/rando/laita", info.getDataString());
    }

    @Test
    public void aHikeWhoseDetailsTheServerRefusesShowsTheError() throws Exception {
        // The extras that open the details for one hike; the reference QP-404 is one the server
        // refuses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MpListMapActivity.class);
        intent.putExtra("mpListEntityId", HikeScreens.ENTITY);
        intent.putExtra("mpListIsFromClosestHike", true);
        intent.putExtra("MpHikeReference", "QP-404");
        intent.putExtra("MpHikeName", "Disparue");
        MpListMapActivity activity = screens.open(intent);
        // Waits until at least one failure has been logged.
        await(() -> failures() > 0 ? true : null);
        // Then runs the main looper about fifty times, 20 ms apart, about one second in all, so
        // that a second request would have time to fail and be logged before the count is checked.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // asked once, refused once (the Realm copy, absent, does not ask again); the details stay
        // empty, the loaders go and the download button is greyed out
        assertEquals(1, failures());
        assertFalse(activity.findViewById(R.id.loading_view).isShown());
        assertFalse(activity.findViewById(R.id.mLoadingBg).isShown());
        assertEquals("", screens.text(R.id.mp_detail_hike_name));
        View download = activity.findViewById(R.id.mp_detail_btn_download);
        // Alpha 0.5 together with not clickable is how the screen shows the download button as
        // unavailable.
        assertEquals(0.5f, download.getAlpha(), 0);
        assertFalse(download.isClickable());
    }

    private static long failures() {
        // Counts log entries under the fragment's tag whose message contains onFailureLoadHike, so
        // it depends on that fragment logging each failure.
        return ShadowLog.getLogsForTag("MpDetailsHikesFragment").stream().filter(l -> l.msg.contains("onFailureLoadHike")).count();
    }

    /**
     * Returns the first argument of the first recorded call with that name, or fails with the
     * number of calls recorded.
     */
    private Object call(String name) {
        for (Object[] c : hostCalls) {
            if (c[0].equals(name)) {
                return c[1];
            }
        }
        throw new AssertionError(name + " not called; calls: " + hostCalls.size());
    }
}
