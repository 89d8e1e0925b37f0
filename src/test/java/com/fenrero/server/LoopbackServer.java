/*
 * Test helper that starts a FenreroServer on a loopback port and connects the app's channel
 * through MpFenreroFacade, waiting until a CONNECTED state broadcast arrives. Waiting means
 * pumping the main looper in await, which tests can reuse for their own results; close tears the
 * client down before stopping the server.
 */
package com.fenrero.server;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.fenrero.android.broadcast.ClientChannelIntent;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import org.robolectric.RuntimeEnvironment;

/**
 * For tests: the stand-in server on a free loopback port, and the app's channel connected to it
 * (its CONNECTED broadcast delivered). It posts only the messages that a test adds.
 */
public final class LoopbackServer {

    public final FenreroServer server;

    public LoopbackServer() throws IOException, InterruptedException {
        System.setProperty(FenreroServer.MESSAGES_SETTING, "-1");
        // Port 0 lets the server take a free port; the real one is published as a system property
        // ahead of initSettings and connect.
        server = new FenreroServer(0).start();
        System.setProperty(FenreroServer.PORT_SETTING, String.valueOf(server.getPort()));
        Context context = RuntimeEnvironment.getApplication();
        AtomicBoolean connected = new AtomicBoolean();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (((ClientChannelIntent) intent).getClientChannelState() == ClientChannelIntent.ClientChannelState.CONNECTED) {
                    connected.set(true);
                }
            }
        };
        // Registered before connect so a state change sent during connecting reaches the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter("com.fenrero.android.network.clientchannel.ActionStateChanged"));
        MpFenreroFacade.initSettings(context);
        MpFenreroFacade.connect();
        // await stops only on a non-null value, so false maps to null; no connection within 20 s
        // ends in an AssertionError.
        await(() -> connected.get() ? Boolean.TRUE : null);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * The client disconnects and is destroyed before the server stops; the port property is
     * cleared so it does not outlast this server.
     */
    public void close() throws IOException {
        MpFenreroFacade.disconnect();
        MpFenreroFacade.checkForDisconnect();
        MpFenreroFacade.destroy();
        server.stop();
        System.clearProperty(FenreroServer.PORT_SETTING);
    }

    /** Runs the main looper (where the SDK delivers) until the value is there, for at most 20 s. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        // Wall-clock deadline: with the 10 ms sleep plus each idle, the value is polled at most
        // about 2000 times.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on the main looper, so posted deliveries happen before the
            // value is read.
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            // Gives the SDK's background threads time to move before the next poll.
            Thread.sleep(10);
        }
        throw new AssertionError("Nothing arrived within 20 s");
    }
}
