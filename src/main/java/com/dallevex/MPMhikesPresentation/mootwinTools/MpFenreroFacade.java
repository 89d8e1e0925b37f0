/*
 * Manages one process-wide Fenrero client session through static fields. initSettings stores the
 * context and registers a local receiver that forwards channel state changes to a
 * SessionStateListener. The client channel, push registration manager and continuous query factory
 * are each built on first use. CONNECTED_SIZE counts callers: connect opens the channel on the
 * first caller, disconnect only decrements, and checkForDisconnect or destroy act once the count
 * reaches zero. performDestroy clears every cached object and resets READY, so initSettings can
 * set things up again.
 */
package com.dallevex.MPMhikesPresentation.mootwinTools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.fenrero.android.broadcast.ClientChannelIntent;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.clientchannel.ClientChannelFactory;
import com.fenrero.android.notifmanager.registration.PushRegistrationManager;
import com.fenrero.android.notifmanager.registration.PushRegistrationManagerFactory;
import com.fenrero.android.streamdata.ContinuousQueryFactoryBuilder;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

/**
 * Static holder for the Fenrero client channel, push registration and continuous query factory;
 * initSettings must run before any getter, which otherwise fails checkState.
 */
public final class MpFenreroFacade {

    public static final String TAG = "FenreroFacade";
    public static final String NOTIFICATION_SETTING_FILE = "gcm.properties";
    private static final String MAPPING_FILE = "mp_sdk_mapping.properties";

    private static final String CONF_SERVER = MpApplicationStaticValues.SHARED_MAPPING;
    private static PushRegistrationManager PUSH_REGISTRATION_MANAGER;
    private static ClientChannel CLIENT_CHANNEL;
    private static BroadcastReceiver CLIENT_CHANNEL_STATE_RECEIVER;
    /**
     * Holds whatever Context initSettings received until performDestroy clears it.
     */
    public static Context APPLICATION_CONTEXT;
    private static com.fenrero.android.streamdata.ContinuousQueryFactory CONTINUOUS_QUERY_FACTORY= null;

    /**
     * Gates the one-time setup in initSettings and the checkState calls in the getters.
     */
    private static boolean READY = false;
    private static TimerTask DEESTROY_TASK;
    /**
     * Created in initSettings, so connect, disconnect and destroy throw NullPointerException if
     * called before it.
     */
    private static AtomicInteger CONNECTED_SIZE;

    /**
     * The last Context passed to initSettings that implements the interface; cleared in
     * performDestroy.
     */
    private static SessionStateListener sessionStateListener;

    public interface SessionStateListener {
        void sessionDidOpened();
        void sessionConnectionStateChanged(boolean isConnected);
    }

    private MpFenreroFacade() {

    }

    /**
     * Init :APPLICATION_CONTEXT,CLIENT_CHANNEL_STATE_RECEIVER
     *
     * @param aContect
     */
    public static void initSettings(final Context aContect) {
        // Setup runs only while READY is false, on the first call or after performDestroy or
        // setREADY(false). Repeated calls only refresh the listener.
        if (!READY) {
            APPLICATION_CONTEXT = aContect;
            READY = true;

            // Broadcast receiver to get client channel state
            CLIENT_CHANNEL_STATE_RECEIVER = new BroadcastReceiver() {

                @Override
                public void onReceive(final Context context, final Intent intent) {
                    // Any other intent type throws IllegalArgumentException.
                    checkArgument(intent instanceof ClientChannelIntent,
                            "Unexpected intent type %s", intent);
                    handleClientChannelStateChanged((ClientChannelIntent) intent);
                }
            };

            // LocalBroadcastManager delivers only intents broadcast in this process with that
            // exact action.
            LocalBroadcastManager.getInstance(APPLICATION_CONTEXT).registerReceiver(CLIENT_CHANNEL_STATE_RECEIVER,
                    new IntentFilter("com.fenrero.android.network.clientchannel.ActionStateChanged"));

            // Any earlier task is cancelled before a new one wraps performDestroy.
            if (DEESTROY_TASK != null) {
                DEESTROY_TASK.cancel();
            }

            DEESTROY_TASK = new TimerTask() {

                @Override
                public void run() {
                    performDestroy();

                }
            };
            CONNECTED_SIZE = new AtomicInteger(0);

        }

        // keep the latest session state listener
        if (aContect instanceof SessionStateListener) {
            sessionStateListener = (SessionStateListener) aContect;
        }

    }

    public static PushRegistrationManager getPushRegistrationManager() {
        checkState(READY, "Fenrero Facade is not ready. Use initSettings before this");
        // Built lazily; building also creates the client channel if it does not exist yet.
        if (PUSH_REGISTRATION_MANAGER == null) {
            PUSH_REGISTRATION_MANAGER = PushRegistrationManagerFactory.build(APPLICATION_CONTEXT,
                    getClientChannel(), NOTIFICATION_SETTING_FILE);
        }
        return PUSH_REGISTRATION_MANAGER;
    }

    public static void connect() {
        CONNECTED_SIZE.incrementAndGet();
        // Only the call that takes the count from 0 to 1 opens the channel. With two callers the
        // count goes 1 then 2, and connect runs once.
        if (CONNECTED_SIZE.intValue() == 1) {
            getClientChannel().connect();
        }
    }

    public static void disconnect() {
        // Does not close the channel; callers follow with checkForDisconnect. For example, counts
        // 2, 1, 0, then checkForDisconnect disconnects.
        CONNECTED_SIZE.decrementAndGet();
    }

    public static void checkForDisconnect() {
        // The READY check stops getClientChannel from failing its checkState after performDestroy.
        if (CONNECTED_SIZE.intValue() == 0 && READY) {
            getClientChannel().disconnect();
        }
    }

    public static ClientChannel getClientChannel() {
        checkState(READY, "Fenrero Facade is not ready. Use initSettings before this");
        if (CLIENT_CHANNEL == null) {
            // Built once from the server settings and mapping file, then reused until
            // performDestroy clears it.
            CLIENT_CHANNEL = ClientChannelFactory.build(CONF_SERVER, MAPPING_FILE, APPLICATION_CONTEXT);
        }
        return CLIENT_CHANNEL;
    }

    public static void destroy() {
        // Teardown happens only with no connected callers; performDestroy repeats the check for
        // the timer path.
        if (CONNECTED_SIZE.intValue() == 0) {
            performDestroy();
        }

    }

    public static void setREADY(final boolean ready) {
        // Writes the flag directly. False makes getters throw and lets the next initSettings redo
        // setup; true skips that setup.
        MpFenreroFacade.READY = ready;
    }

    private static void performDestroy() {
        if (CONNECTED_SIZE.intValue() == 0) {
            if (CLIENT_CHANNEL_STATE_RECEIVER != null) {
                // Unregistering must come before APPLICATION_CONTEXT is cleared, because
                // LocalBroadcastManager.getInstance needs the context.
                LocalBroadcastManager.getInstance(APPLICATION_CONTEXT).unregisterReceiver(CLIENT_CHANNEL_STATE_RECEIVER);
            }
            CLIENT_CHANNEL = null;
            PUSH_REGISTRATION_MANAGER = null;
            APPLICATION_CONTEXT = null;
            CLIENT_CHANNEL_STATE_RECEIVER = null;
            if (CONTINUOUS_QUERY_FACTORY != null) {
                // The factory is closed before its reference is dropped.
                CONTINUOUS_QUERY_FACTORY.close();
                CONTINUOUS_QUERY_FACTORY = null;
            }
            READY = false;
            sessionStateListener = null;
        }
    }

    private static void handleClientChannelStateChanged(final ClientChannelIntent aIntent) {
        checkNotNull(aIntent, "aIntent cannot be null");

        // Avoid to handle state changed for other client channel instances

        if (!aIntent.getClientChannel().equals(CLIENT_CHANNEL)) {
            return;
        }

        // Only SESSION_OPENED, CONNECTED and DISCONNECTED reach the listener; the other states are
        // only logged.
        switch (aIntent.getClientChannelState()) {
            case SESSION_OPENED:
                Logger.i(TAG, "Activity. FenreroFacade client chanel state: %s",
                        "SESSION_OPENED");
                if(sessionStateListener != null) {
                    sessionStateListener.sessionDidOpened();
                }
                break;
            case CONNECTED:
                Logger.i(TAG, "Activity. FenreroFacade client chanel state: %s",
                        "CONNECTED");
                if(sessionStateListener != null) {
                    sessionStateListener.sessionConnectionStateChanged(true);
                }
                break;
            case DISCONNECTED:
                Logger.i(TAG, "Activity. FenreroFacade client chanel state: %s",
                        "DISCONNECTED");
                if(sessionStateListener != null) {
                    sessionStateListener.sessionConnectionStateChanged(false);
                }
                break;
            case CLOSED:
                Logger.i(TAG, "Activity. FenreroFacade client chanel state: %s",
                        "CLOSED");
                break;
            case REJECTED:
                Logger.i(TAG, "Activity. FenreroFacade client chanel state: %s",
                        "REJECTED");
                break;
            default:
                Logger.i(TAG, "Activity. FenreroFacade client chanel state: %s",
                        "default");
                break;
        }
    }

    /**
     * Return a factory for cursor
     *
     * @return
     */

    public static synchronized com.fenrero.android.streamdata.ContinuousQueryFactory getContinuousQueryFactory() {
        // Synchronized lazy build; it needs initSettings first, because getClientChannel checks
        // READY and APPLICATION_CONTEXT must be set.
        if (CONTINUOUS_QUERY_FACTORY == null)
            CONTINUOUS_QUERY_FACTORY = ContinuousQueryFactoryBuilder
                    .build(M.DATABASE_NAME, APPLICATION_CONTEXT,
                            getClientChannel());
        return CONTINUOUS_QUERY_FACTORY;
    }

    public static synchronized com.fenrero.android.streamdata.ContinuousQueryFactory getNewContinuousQueryFactory() {
        // Clearing the cache forces a fresh build with the same arguments; unlike performDestroy,
        // the earlier instance is not closed here.
        CONTINUOUS_QUERY_FACTORY = null;
        return getContinuousQueryFactory();
    }

    public static boolean isConnected() {
        // Reflects the caller count, not the channel's network state; returns false before
        // initSettings, while the counter is null.
        return (CONNECTED_SIZE != null && CONNECTED_SIZE.intValue() != 0);
    }
}
