package com.cytavio.android;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs {@link AppSession}, the program hosted by Robolectric, outside the test suite.
 * Arguments: [activity class [extra=value ...]] (none: the manifest's launcher); an extra is a boolean ("true", "false"), an int when its name
 * ends with "#" (mpAllMsg#=3), else a string.
 */
public final class AppMain {
    public static void main(String[] args) {
        // Robolectric then instruments the Android classes as they load instead of using prebuilt
        // instrumented jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Robolectric loads AppSession in a class loader of its own: the arguments go by a system property
        System.setProperty("app.args", String.join("\n", args));
        Result r = new JUnitCore().run(Request.method(AppSession.class, "run"));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // The exit status is 0 only when the run passed. Failure traces go to stderr first.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
