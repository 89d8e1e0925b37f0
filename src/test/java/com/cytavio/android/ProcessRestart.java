package com.cytavio.android;

import android.content.Context;
import android.content.Intent;

import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For tests: ProcessPhoenix's restart of the app, which ends the process (Runtime.exit) and starts the given
 * activities in a new one; the tests' process goes on, and keeps the activities the new process would start.
 */
@Implements(ProcessPhoenix.class)
public class ProcessRestart {

    /**
     * Static, so it outlives a test; the tests clear it before each one.
     */
    static final List<Intent> STARTS = new ArrayList<>();

    @Implementation
    protected static void triggerRebirth(Context context, Intent... nextIntents) {
        // Kept in the order given, instead of the process ending; the context is not used.
        STARTS.addAll(Arrays.asList(nextIntents));
    }
}
