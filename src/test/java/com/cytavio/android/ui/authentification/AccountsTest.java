/*
 * Robolectric tests of the account flows started from the main screen's drawer: registration,
 * e-mail and Facebook login, refusals, profile editing, password reset and logout. setUp gives
 * each test a fresh MainScreen, which starts the REST server the app talks to, and tearDown stops
 * it. The screens the app opens are driven through MainScreen's opened, click and type helpers.
 * Each result is checked on both sides: in the users and requests the server recorded, and in what
 * the app kept in its credential store, shared preferences and Realm. Waits on background work go
 * through await, handed a check that returns null until its condition holds.
 */
package com.cytavio.android.ui.authentification;

import static com.cytavio.android.ui.main.MainScreen.click;
import static com.cytavio.android.ui.main.MainScreen.clickText;
import static com.cytavio.android.ui.main.MainScreen.dialogMessage;
import static com.cytavio.android.ui.main.MainScreen.type;
import static com.fenrero.server.LoopbackServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytavio.android.R;
import com.cytavio.android.ui.authentification.model.AuthentificationCredentials;
import com.cytavio.android.ui.login.helper.AuthentificationPersisterHelper;
import com.cytavio.android.ui.lostpassword.LostPasswordActivity;
import com.cytavio.android.ui.main.MainActivity;
import com.cytavio.android.ui.main.MainScreen;
import com.cytavio.android.ui.register.RegisterActivity;
import com.cytavio.backend.RestBackend;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack;
import com.dallevex.MPMhikesPresentation.models.FavoriteHike;
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.realm.Realm;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account screens as the main screen's drawer opens them, over the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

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

    /** The credentials the app keeps, once they are there with a token. */
    private AuthentificationCredentials stored() throws InterruptedException {
        // Polled because the credentials may be written after the login screen has closed; a
        // record with an empty token counts as not stored yet, so a returned record has a token.
        return await(() -> {
            AuthentificationCredentials c = AuthentificationPersisterHelper.getMemorizedAuthentificationCredentials(context);
            return c != null && !c.getUserToken().isEmpty() ? c : null;
        });
    }

    /** The drawer's log in / log out item. */
    private String drawerItem() {
        // The label is read because the same item shows the connexion text when logged out and
        // logout_txt when logged in, which the tests compare against.
        return ((TextView) screen.main.findViewById(R.id.connect_signout)).getText().toString();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        // With no one logged in, the profile header opens the login screen, and view9 on it leads
        // on to registration.
        screen.drawer(R.id.profile_header);
        LoginActivity login = screen.opened(LoginActivity.class);
        click(login, R.id.view9);
        RegisterActivity register = screen.opened(RegisterActivity.class);
        type(register, R.id.emailEditText, "anne@example.org");
        type(register, R.id.pseudoEditText, "Anne");
        type(register, R.id.passwordEditText, "secret1");
        click(register, R.id.checkBoxCguTwo);
        // The file is written first so that the picked URI points at real bytes, which the server
        // must later serve back unchanged.
        File photo = new File(context.getCacheDir(), "me.png");
        Files.write(photo.toPath(), RestBackend.PIXEL_PNG);
        click(register, R.id.user_photo);
        // The pick request the register screen started for a result is answered with the file's
        // URI, as a gallery would answer it; idle then lets that result be handled.
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        MainScreen.idle();
        register.getBinding().view5.performClick();
        // Registration finishes the register screen once the server has answered, and the login
        // screen under it is expected to finish with it.
        await(() -> register.isFinishing() ? Boolean.TRUE : null);
        assertTrue(login.isFinishing());
        RestBackend.User user = screen.rest.user("anne@example.org");
        assertEquals("Anne", user.firstname);
        // The picture is fetched from the URL the server recorded, so the comparison covers the
        // whole upload byte for byte.
        try (InputStream picture = new URL(user.picture).openStream()) {
            assertArrayEquals(RestBackend.PIXEL_PNG, picture.readAllBytes());
        }
        // Registering alone logs the user in: the stored token is the one the user's server record
        // gives.
        assertEquals(user.token(), stored().getUserToken());
        screen.backToMain();
        assertEquals("Anne", ((TextView) screen.main.findViewById(R.id.profile_name)).getText().toString());

        screen.drawer(R.id.log_out);
        screen.logIn("anne@example.org", "secret1");
        // Registering and this login each gave the user a token, so the stored one must match the
        // latest and not the first.
        assertEquals(2, user.tokens.size());
        assertEquals(user.token(), stored().getUserToken());
        assertEquals(context.getString(R.string.logout_txt), drawerItem());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        // The user exists only on the server; with no one logged in, the drawer's log_out item
        // opens the login screen.
        screen.rest.addUser("anne@example.org", "secret1", "Anne");
        screen.drawer(R.id.log_out);
        LoginActivity login = screen.opened(LoginActivity.class);
        type(login, R.id.emailEditText, "anne@example.org");
        type(login, R.id.passwordEditText, "wrong");
        click(login, R.id.view5);

        // The refusal reaches onLoginResult's ERROR case, which shows the server's message in a
        // dialog; the screen stays open and nothing is stored.
        assertEquals(context.getString(R.string.login_error_message), await(MainScreen::dialogMessage));
        assertFalse(login.isFinishing());
        assertNull(AuthentificationPersisterHelper.getMemorizedAuthentificationCredentials(context));
    }

    @Test
    public void aLoginAskedForByAHikesFavouriteGoesBackToTheHikeAfterARotation() throws Exception {
        screen.rest.addUser("anne@example.org", "secret1", "Anne");
        // Asks for a login the way a hike's favourite button does, instead of through the drawer.
        MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().goToLoginActivity(true, false);
        // recreate() destroys and rebuilds the login screen as a rotation does; the first instance
        // is not finishing, so its onDestroy keeps fromFavorite for the rebuilt one.
        LoginActivity login = screen.openedWithController(LoginActivity.class).recreate().get();
        type(login, R.id.emailEditText, "anne@example.org");
        type(login, R.id.passwordEditText, "secret1");
        click(login, R.id.view5);
        await(() -> login.isFinishing() ? Boolean.TRUE : null);
        // Drains every activity started meanwhile: none may be the main screen, which
        // onLoginResult opens only when neither fromFavorite nor fromDownload is set.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals("back to the hike, not to the main screen", MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void anEmptyEmailIsRefusedWithoutACall() {
        screen.drawer(R.id.log_out);
        LoginActivity login = screen.opened(LoginActivity.class);
        // Only the password is filled, so the e-mail check is the one that fails.
        type(login, R.id.passwordEditText, "secret1");
        // Snapshot of the requests before the tap; an equal list afterwards shows that the refused
        // form sent nothing.
        List<String> before = calls();
        click(login, R.id.view5);

        // Read without await: click idles the main looper, and the e-mail alert is already showing
        // by then.
        assertEquals(context.getString(R.string.alert_error_email), dialogMessage());
        assertEquals(before, calls());
    }

    /** The REST calls made so far, less the pictures that the home screen loads meanwhile. */
    private List<String> calls() {
        // Picture loads under /media/ are dropped because the home screen makes them at its own
        // pace, and they would make two snapshots differ with no login call made.
        List<String> calls = screen.rest.requests();
        calls.removeIf(request -> request.startsWith("GET /media/"));
        return calls;
    }

    @Test
    public void facebookLogIn() throws Exception {
        // The profile carries the fields observeLoginWithFacebook reads from the selected user
        // (email, first_name, last_name), under the same account id as the access token below.
        GraphRequest.setProfile("fb-42", new JSONObject()
                .put("first_name", "Bruno").put("last_name", "Marc").put("email", "bruno@example.org"));
        LoginManager.getInstance().setNextLoginResult(new LoginResult(new AccessToken("fb-token-1", "fb-42")));
        screen.drawer(R.id.log_out);
        LoginActivity login = screen.opened(LoginActivity.class);
        // The tap changes btnFBCliked, which LoginActivity's observer takes as a tap and starts
        // the Facebook connection; the account it yields then triggers the server login.
        click(login, R.id.loginFacebookButton);
        await(() -> login.isFinishing() ? Boolean.TRUE : null);

        RestBackend.User user = screen.rest.user("bruno@example.org");
        // The server created the account from the Facebook fields, under the Facebook id sent with
        // them.
        assertEquals("fb-42", user.facebookId);
        assertEquals("Bruno", user.firstname);
        AuthentificationCredentials kept = stored();
        assertEquals(user.token(), kept.getUserToken());
        // The kept credentials are marked as a social login, not an e-mail one.
        assertTrue(kept.isWithFacebookAndGoogle());
    }

    @Test
    public void editTheProfileThenLogInWithTheNewPassword() throws Exception {
        RestBackend.User user = screen.rest.addUser("anne@example.org", "secret1", "Anne");
        screen.logIn("anne@example.org", "secret1");
        screen.drawer(R.id.profile_header);
        RegisterActivity profile = screen.opened(RegisterActivity.class);
        // the rank badge, asked for with the token and kept
        String badge = await(() -> PreferenceManager.getDefaultSharedPreferences(context).getString("UserRanks", null));
        // The stored value is the full URL of the server's rank image, so it is built from the
        // server's address.
        assertEquals(screen.rest.url("/ranks/1.png"), badge);

        // Tapping the password field opens a dialog for the old and new passwords, and its
        // positive button accepts them.
        click(profile, R.id.passwordEditText);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        profile.getOldPasswordText().setText("secret1");
        profile.getNewPasswordText().setText("secret2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(profile, R.id.pseudoEditText, "Annie");
        // One save sends the new password and the new pseudo together, and the server records
        // both.
        profile.getBinding().view5.performClick();
        await(() -> profile.isFinishing() ? Boolean.TRUE : null);
        assertEquals("secret2", user.password);
        assertEquals("Annie", user.firstname);
        // The credential store is updated after the screen closes, so it is polled until it holds
        // the new password.
        await(() -> "secret2".equals(AuthentificationPersisterHelper.getMemorizedAuthentificationCredentials(context).getCurrentpassword())
                ? Boolean.TRUE : null);

        screen.backToMain();
        screen.drawer(R.id.log_out);
        // A login with the new password succeeds, and its token is the one kept.
        screen.logIn("anne@example.org", "secret2");
        assertEquals(user.token(), stored().getUserToken());
    }

    @Test
    public void resetForAnUnknownThenAKnownEmail() throws Exception {
        screen.rest.addUser("anne@example.org", "secret1", "Anne");
        screen.drawer(R.id.log_out);
        LoginActivity login = screen.opened(LoginActivity.class);
        // The link is found by its shown label; clickText takes the first view carrying that text.
        clickText(login, "Forgot your password?");
        LostPasswordActivity lost = screen.opened(LostPasswordActivity.class);

        type(lost, R.id.emailEditText, "nobody@example.org");
        click(lost, R.id.view5);
        // An unknown address gets an error dialog, and the same screen is then used again for a
        // known one.
        assertEquals("No account is registered with this e-mail address.", await(MainScreen::dialogMessage));
        type(lost, R.id.emailEditText, "anne@example.org");
        click(lost, R.id.view5);
        String sent = context.getString(R.string.reset_password_sent);
        // Polled until the dialog shows the sent message, since the earlier error dialog can still
        // be the latest one.
        await(() -> sent.equals(dialogMessage()) ? Boolean.TRUE : null);
        // The list holds only the known address, so the refused request left no reset behind.
        assertEquals(Collections.singletonList("anne@example.org"), screen.rest.passwordResets());
    }

    @Test
    public void logOutClearsTheUserAndFavourites() throws Exception {
        RestBackend.User user = screen.rest.addUser("anne@example.org", "secret1", "Anne");
        screen.logIn("anne@example.org", "secret1");
        try (Realm realm = Realm.getDefaultInstance()) {
            // A favourite stored under the user's id, so that logout can be seen to remove it.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(new FavoriteHike(1, "QP-001", "hike", user.id)));
        }
        assertEquals("Anne", ((TextView) screen.main.findViewById(R.id.profile_name)).getText().toString());

        // With a user logged in, the same drawer item logs out instead of opening the login
        // screen.
        screen.drawer(R.id.log_out);
        assertEquals(context.getString(R.string.connexion), drawerItem());
        assertEquals("", ((TextView) screen.main.findViewById(R.id.profile_name)).getText().toString());
        assertNull(AuthentificationPersisterHelper.getMemorizedAuthentificationCredentials(context));
        // Logout empties the credential store as well as the connected user kept in shared
        // preferences.
        assertNull(new SharedPrefUtils(context).getConnectedUser());
        try (Realm realm = Realm.getDefaultInstance()) {
            // No FavoriteHike of any user is left in Realm.
            assertEquals(0, realm.where(FavoriteHike.class).findAll().size());
        }
    }
}
