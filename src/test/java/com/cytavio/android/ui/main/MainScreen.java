package com.cytavio.android.ui.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavio.android.R;
import com.cytavio.android.ui.authentification.LoginActivity;
import com.cytavio.android.ui.authentification.model.AuthentificationCredentials;
import com.cytavio.android.ui.login.helper.AuthentificationPersisterHelper;
import com.cytavio.android.ui.register.RegisterViewModel;
import com.cytavio.backend.RestBackend;
import com.dallevex.MPMhikesPresentation.network.BackendHosts;
import com.fenrero.server.LoopbackServer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * For tests: the app's main screen open over the stand-ins of its back end (the REST server on a free
 * port, the fenrero server), and the screens the app opens from it followed. The main screen is never
 * destroyed (its onDestroy ends the process).
 */
public final class MainScreen {

    public final RestBackend rest;
    public final MainActivity main;
    private final LoopbackServer fenrero;
    private final ActivityController<MainActivity> controller;

    public MainScreen() throws Exception {
        // as in a new process: no profile photo picked yet (the app keeps it in a static)
        RegisterViewModel.Companion.setPathImage("");
        rest = new RestBackend().start(0);
        System.setProperty(BackendHosts.PORT_SETTING, String.valueOf(rest.port()));
        fenrero = new LoopbackServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    /** The main screen stopped (it lets go of the channel, as when the app is left), the servers stopped. */
    public void close() throws Exception {
        controller.pause().stop();
        fenrero.close();
        rest.stop();
        System.clearProperty(BackendHosts.PORT_SETTING);
    }

    /** The main screen shown again, as when the user comes back to it. */
    public void backToMain() {
        controller.pause().resume();
        idle();
    }

    /** Opens the drawer (the home screen's button) and clicks its item. */
    public void drawer(int item) {
        click(main, R.id.open_drawer);
        click(main, item);
    }

    /** Logs in from the drawer's item (the user logged out) and comes back to the main screen. */
    public void logIn(String email, String password) throws InterruptedException {
        drawer(R.id.log_out);
        LoginActivity login = opened(LoginActivity.class);
        type(login, R.id.emailEditText, email);
        type(login, R.id.passwordEditText, password);
        click(login, R.id.view5);
        LoopbackServer.await(() -> login.isFinishing() ? Boolean.TRUE : null);
        // the app keeps the user in the background during the second it waits (a second that passes at once here)
        LoopbackServer.await(() -> {
            AuthentificationCredentials kept = AuthentificationPersisterHelper.getMemorizedAuthentificationCredentials(main);
            return kept != null && !kept.getUserToken().isEmpty() ? Boolean.TRUE : null;
        });
        backToMain();
    }

    /** The activity the app started last, created and shown as Android would (the others started are dropped). */
    public <T extends Activity> T opened(Class<T> type) {
        return openedWithController(type).get();
    }

    /** As opened, with its controller (to recreate it, as a rotation does). */
    public <T extends Activity> ActivityController<T> openedWithController(Class<T> type) {
        idle();
        Intent intent = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                intent = next;
            }
        }
        assertNotNull("the app did not open " + type.getSimpleName(), intent);
        ActivityController<T> activity = Robolectric.buildActivity(type, intent).setup();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the first view shown that has this text. */
    public static void clickText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        withText(activity.getWindow().getDecorView(), text, found);
        found.get(0).performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** The message of the dialog shown last, or null when none shows. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static void withText(View v, String text, List<View> found) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                withText(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }
}
