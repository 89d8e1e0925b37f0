package com.cytavio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavio.android.utils.slider.ShareDialogFrag;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** A hike's share button (from the hike screens): the apps that can send it are listed. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private MainScreen screen;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        screen = new MainScreen();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the main screen and both servers and clears the port setting, so the next test's
        // setUp starts its own back end on a fresh free port.
        screen.close();
    }

    /** An app on the device that receives text sent to it. */
    private void install(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".SendActivity");
        // The label set here is the text the share list is expected to show for this app.
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // addDataType throws a checked exception; rethrowing it as AssertionError fails the
            // test and keeps install free of a throws clause.
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        pm.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void theShareTargetsAreListed() {
        install("com.example.mail", "Mail");
        install("com.example.messaging", "Messages");
        install("com.facebook.katana", "Facebook");
        MPHikeDetails hike = new MPHikeDetails();
        hike.setReference("QP-001");
        hike.setName("Les Roches du Diable");
        hike.setVisibility("public");

        MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction()
                .onHikePresentationShareButtonClicked(hike, screen.main.getSupportFragmentManager());
        // Runs the main looper's pending work, so the dialog fragment is added before it is looked
        // up by its tag.
        MainScreen.idle();

        ShareDialogFrag share = (ShareDialogFrag) screen.main.getSupportFragmentManager().findFragmentByTag("dialog");
        ListView list = share.getDialog().findViewById(com.cytavio.android.R.id.listView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row for each position, so each
            // label is read from its own view.
            shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1)).getText().toString());
        }
        // Sorting drops the adapter's order, so only the set of labels is compared: Facebook,
        // Mail, Messages.
        shown.sort(null);
        assertEquals(Arrays.asList("Facebook", "Mail", "Messages"), shown);
    }
}
