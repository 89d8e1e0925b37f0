/*
 * Receives push registration broadcasts and passes each one to its manager's
 * handleRegistrationResult, which acts only on SUCCESS results.
 */
package com.fenrero.android.notifmanager.registration.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Preconditions;
import com.fenrero.android.notifmanager.registration.broadcast.PushRegistrationIntent;

final class PushRegistrationReceiver extends BroadcastReceiver {
    private PushRegistrationManagerImpl manager;

    PushRegistrationReceiver(PushRegistrationManagerImpl aManager) {
        super();
        manager = aManager;
    }

    @Override
    public final void onReceive(Context aContext, Intent aIntent) {
        // Any other Intent type throws IllegalArgumentException, with the offending intent
        // included in the message.
        Preconditions.checkArgument(aIntent instanceof PushRegistrationIntent, "Unexpected intent type %s", aIntent);
        PushRegistrationIntent intent = (PushRegistrationIntent) aIntent;
        manager.handleRegistrationResult(intent);

    }
}
