package com.dallevex.sdknavigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric hands an ordered broadcast's result to its receiver when the broadcast is sent, not
 * when it is delivered, so a service that sends several ordered broadcasts in a row (as the trace
 * recorder does for each fix) makes one receiver finish the same result twice. As a device does,
 * this keeps each result until its own delivery.
 */
@Implements(BroadcastReceiver.class)
public class SerialOrderedBroadcasts extends ShadowBroadcastReceiver {
    /**
     * The receiver this shadow belongs to.
     */
    @RealObject BroadcastReceiver receiver;
    /**
     * Pending results in the order they were set, one per ordered broadcast sent, handed out one
     * per delivery.
     */
    private final ArrayDeque<BroadcastReceiver.PendingResult> results = new ArrayDeque<>();

    @Implementation
    protected void setPendingResult(BroadcastReceiver.PendingResult result) {
        // The field is still set at once, as before; onReceive replaces it with the oldest queued
        // result when the delivery actually happens.
        results.add(result);
        ReflectionHelpers.setField(receiver, "mPendingResult", result);
    }

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        // Deliveries follow send order, so the head of the queue belongs to this delivery. With an
        // empty queue, the field is left as it is.
        if (!results.isEmpty()) ReflectionHelpers.setField(receiver, "mPendingResult", results.poll());
        super.onReceive(context, intent, abort);
    }
}
