/*
 * Drives the messages screen of MpListMapActivity through the HikeScreens helper and its server
 * object. It opens the screen, checks the empty state, has the server add one message, and waits
 * until the list, the title counter and the date label show it. Receipt and reading are checked on
 * the server side, and reading is also checked in the local Realm store. A fresh HikeScreens is
 * built before each test and closed after it, so no server or screen state carries from one test
 * to the next.
 */
package com.dallevex.MPMhikesPresentation.messages;

import static com.dallevex.MPMhikesPresentation.HikeScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.MPMhikesPresentation.HikeScreens;
import com.dallevex.MPMhikesPresentation.MpListMapActivity;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The entity's messages screen, fed by the real-time messages query; reading one tells the server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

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
    public void aMessageArrivesAndReadingItReachesTheServer() throws Exception {
        MpListMapActivity activity = screens.open("mpShowMsgView");
        assertEquals("Aucun message pour le moment.", screens.text(R.id.messages_empty));

        // The id the server returns is the key used later for both server marks and the Realm
        // lookup.
        int id = screens.fenrero.server.addMessage(HikeScreens.ENTITY, "Orage annoncé cet après-midi.", "alerte");
        // The lambda answers null while the list is missing or empty, and the list itself once a
        // row appears; that list is what await hands back.
        List<String> shown = await(() -> {
            List<String> rows = screens.rows(R.id.messages_recycler_view, R.id.message_content);
            return rows != null && !rows.isEmpty() ? rows : null;
        });
        assertEquals("Orage annoncé cet après-midi.", shown.get(0).trim());
        assertEquals("Messages [1/1]", screens.text(R.id.messages_title));
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertTrue(screens.rows(R.id.messages_recycler_view, R.id.time_message).get(0).startsWith(today));
        // Receipt is awaited before the click, so the read mark checked next belongs to a message
        // already marked as received.
        await(() -> screens.fenrero.server.isMessageMarked("receiveMessage", id) ? true : null);

        screens.row(R.id.messages_recycler_view, R.id.message_content, shown.get(0)).findViewById(R.id.message_content).performClick();
        await(() -> screens.fenrero.server.isMessageMarked("readMessage", id) ? true : null);
        Realm realm = Realm.getDefaultInstance();
        // The local record must also show the message as read, so the click has to reach both the
        // server and Realm.
        assertTrue(realm.where(messagesRealTime.class).equalTo("idMessage", id).findFirst().isRead());
        realm.close();
    }
}
