/*
 * Robolectric tests of hike photo uploads: a user logs in, the main screen opens the image
 * selector for hike QP-001, a photo is picked in it, and the server is checked for the upload. The
 * helper below does that setup in this order, since the upload carries the logged-in user's id,
 * and the tests wait on background work through await. The second test rebuilds the selector, as a
 * rotation would, to check that the pick survives.
 */
package com.cytavio.android.ui.main;

import static com.fenrero.server.LoopbackServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.cytavio.android.R;
import com.cytavio.backend.RestBackend;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** A hike's photos picked during the navigation (the main screen's image selector) and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    private MainScreen screen;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        screen = new MainScreen();
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    /** Anne logged in, the hike QP-001's image selector opened and a photo picked in it: the upload screen. */
    private MatisseActivity pickedByAnne() throws Exception {
        screen.logIn("anne@example.org", "secret1");
        File photo = new File(context.getCacheDir(), "summit.png");
        Files.write(photo.toPath(), RestBackend.PIXEL_PNG);
        // Opens the selector for this hike reference, which the upload later carries.
        screen.main.onMultipleImageSelector("QP-001");
        MatisseActivity picker = screen.opened(MatisseActivity.class);
        // The selector's own pick request is answered with the file's URI, as a gallery would
        // answer it.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return picker;
    }

    @Test
    public void aPickedPhotoIsReceivedByTheServer() throws Exception {
        RestBackend.User user = screen.rest.addUser("anne@example.org", "secret1", "Anne");
        MatisseActivity picker = pickedByAnne();

        // Polled until the server has received a first upload.
        RestBackend.Upload upload = await(() -> screen.rest.uploads().isEmpty() ? null : screen.rest.uploads().get(0));
        assertEquals(user.id, upload.userId);
        assertEquals("QP-001", upload.reference);
        // The entity id sent is the app's TARGET_ENTITY_ID string resource.
        assertEquals(context.getString(R.string.TARGET_ENTITY_ID), upload.entityId);
        assertArrayEquals(RestBackend.PIXEL_PNG, upload.image);
        await(() -> picker.isFinishing() ? Boolean.TRUE : null);
    }

    @Test
    public void anUploadScreenRecreatedWithItsActivityKeepsItsPhotos() throws Exception {
        screen.rest.addUser("anne@example.org", "secret1", "Anne");
        MatisseActivity picker = pickedByAnne();

        // Robolectric's shadow holds the controller that built the selector; it is reached by
        // reflection so that the same activity can be recreated.
        ActivityController<MatisseActivity> controller = ReflectionHelpers.getField(shadowOf(picker), "controller");
        MatisseActivity again = controller.recreate().get();
        // The rebuilt screen still counts one photo out of one, so the pick survived the
        // recreation.
        assertEquals("Photo 1/1 ", ((TextView) again.findViewById(com.zhihu.matisse.R.id.download_info_title)).getText().toString());
        await(() -> again.isFinishing() ? Boolean.TRUE : null); // its upload was accepted
    }
}
