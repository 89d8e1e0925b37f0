/*
 * Checks that two continuous queries deliver the server's data to their listeners, one for a
 * hike's comments and one for messages, and deliver again after the loopback server adds a record.
 * Each test registers a callback that turns the cursor into a list and stores it in an
 * AtomicReference. It then starts the query, waits for the first list and clears the reference.
 * Last, it adds data on the server and waits for the next list. The backend is created before and
 * closed after each test, so no server data carries from one test to the next.
 */
package com.dallevex.MPMhikesPresentation.continuousQuery;

import static com.fenrero.server.LoopbackServer.await;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.callbackCQ.MpCommentCallback;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.helper.MpCommentCursorHelper;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.manager.MpCommentCqManager;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.model.MpComment;
import com.dallevex.MPMhikesPresentation.continuousQuery.message.MessageCQCallback;
import com.dallevex.MPMhikesPresentation.continuousQuery.message.MessageCQHelper;
import com.dallevex.MPMhikesPresentation.continuousQuery.message.MessageCQManager;
import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;
import com.fenrero.android.streamdata.ContinuousQueryController;
import com.fenrero.server.LoopbackServer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's continuous queries, through the fenrero SDK, kept up to date by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContinuousQueriesTest {

    /**
     * Loopback server the queries connect to; replaced for every test by connect.
     */
    private LoopbackServer backend;

    @Before
    public void connect() throws Exception {
        backend = new LoopbackServer();
    }

    @After
    public void disconnect() throws Exception {
        // Closed after each test, after the test itself has stopped its query.
        backend.close();
    }

    @Test
    public void aCommentAddedOnTheServerReachesTheCommentsListener() throws Exception {
        // Shared between the callback and the test thread; null means no list has arrived since
        // the last clear, so await keeps waiting.
        AtomicReference<List<MpComment>> comments = new AtomicReference<>();
        MpCommentCqManager manager = new MpCommentCqManager("QP-001");
        manager.addListener(new MpCommentCallback() {
            public void onCommentListDataChanged(ContinuousQueryController c, Cursor cursor) {
                // Each change rebuilds the whole list from the cursor and replaces the stored one,
                // so the test always sees the full current list and not a difference.
                comments.set(MpCommentCursorHelper.FetchCommentList(cursor));
            }
            // The no-data, timeout and sync callbacks store nothing, so none of them can end an
            // await.
            public void onCommentListNoData() { }
            public void onCommentListDidTimeOut() { }
            public void onSyncStatusChanged(ContinuousQueryController c, ContinuousQueryController.SyncStatus s) { }
        });
        manager.startContiniousQuery();
        // The first delivery holds the two comments the server already has for QP-001.
        assertEquals(2, await(comments::get).size());

        // Clearing before adding data makes the next await return only a list delivered after the
        // additions.
        comments.set(null);
        backend.server.addComment("QP-001", "Jeanne", "Le Bihan", "Les sous-bois sont splendides en mai.", 5);
        // Added to another hike, QP-002, so the expected size of 3 and not 4 shows the query keeps
        // only comments of QP-001.
        backend.server.addComment("QP-002", "Paul", "Riou", "Une autre randonnée.", 2);
        List<MpComment> updated = await(comments::get);
        assertEquals(3, updated.size());
        // The new comment is expected after the two existing ones, at index 2.
        MpComment added = updated.get(2);
        assertEquals("Jeanne", added.getFirstName());
        assertEquals("Les sous-bois sont splendides en mai.", added.getComment());
        // The rating is given to the server as the number 5 and read back as the string "5".
        assertEquals("5", added.getNote());
        // Stopped inside the test, before disconnect closes the backend.
        manager.stopContinousQuery();
    }

    @Test
    public void aMessagePublishedOnTheServerReachesTheMessagesListener() throws Exception {
        AtomicReference<List<messagesRealTime>> messages = new AtomicReference<>();
        // The third argument is a time in whole seconds, one second before now: integer division
        // drops the milliseconds, so 1,000,000,000,500 ms gives 1,000,000,000 and then
        // 999,999,999.
        MessageCQManager manager = new MessageCQManager("59cb78c4d98ff3.76307391", RuntimeEnvironment.getApplication(),
                System.currentTimeMillis() / 1000 - 1);
        manager.addListener(new MessageCQCallback() {
            public void onMessageDataChanged(ContinuousQueryController c, Cursor cursor) {
                messages.set(MessageCQHelper.createRealTimeMessages(cursor));
            }
            public void onMessageSyncChanged(ContinuousQueryController c, ContinuousQueryController.SyncStatus s) { }
            public void onMessageCQNoData() { }
            public void onMessageDidTimeOut() { }
        });
        manager.startRealTimeMessageContinuousQuery();
        // The first delivery is an empty list and not null, so await returns on it.
        assertEquals(0, await(messages::get).size());

        messages.set(null);
        // Published under the same id the manager was built with, which is what lets it reach this
        // listener.
        backend.server.addMessage("59cb78c4d98ff3.76307391", "Orage annoncé cet après-midi.", "alerte");
        List<messagesRealTime> received = await(messages::get);
        assertEquals(1, received.size());
        assertEquals("Orage annoncé cet après-midi.", received.get(0).getMessage());
        // Stopped before disconnect closes the backend.
        manager.stopRealTimeMessageContinuousQuery();
    }
}
