package com.cytavio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.cytavio.backend.RestBackend;
import com.dallevex.MPMhikesPresentation.network.BackendHosts;
import com.dallevex.sdknavigation.SerialOrderedBroadcasts;
import com.fenrero.server.FenreroServer;
import com.google.android.gms.maps.model.Marker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureActivity;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The program hosted by Robolectric: starts the back end's stand-ins and the activity, prints the screen as text and saves it as a PNG,
 * then takes commands from stdin: click ID [N] | tap TEXT | hold ID [N] | type ID TEXT | fix LAT LON | marker N | wait SECONDS | back | show
 * | quit, and the device's parts (Device): contact NAME NUMBER | scan TEXT | pick | locale LANG. Without an activity given it starts the
 * manifest's launcher; the activities the app starts are followed, and a result goes back to the activity that asked for it. Views are
 * looked for in the shown popup windows, then in the shown dialog or else on the screen (a dialog is modal); a click is a finger's tap
 * (touch down, up), on a list's row an item click.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {SerialOrderedBroadcasts.class, ProcessRestart.class, Device.Speech.class, Device.Starts.class},
        instrumentedPackages = "com.jakewharton.processphoenix")
public class AppSession {
    // The top activity comes first, and peek gives the one that commands act on.
    private final Deque<Activity> screens = new ArrayDeque<>();
    private File externalFolder;
    /** The activities started for a result, with the intent that started them; the requests for a result to other apps. */
    private final Map<Activity, Intent> asked = new HashMap<>();
    private final List<Intent> outside = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // An absent property or no arguments gives one empty element, which selects the launcher.
        String[] args = System.getProperty("app.args", "").split("\n");
        // the stand-ins of the back end: the fenrero server on a free port (the SDK reads the setting),
        // the REST server on the port that the app's setting backend_hosts.properties names
        FenreroServer fenrero = new FenreroServer(0).start();
        // Set before the app starts, so the SDK reads the port the system actually picked.
        System.setProperty(FenreroServer.PORT_SETTING, String.valueOf(fenrero.getPort()));
        BackendHosts.init(RuntimeEnvironment.getApplication());
        RestBackend rest = new RestBackend().start(HttpUrl.parse(BackendHosts.rewrite("https://pro.trailservice.example/")).port());
        // the user grants what the manifest asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Device.setUp(RuntimeEnvironment.getApplication());
        Intent intent;
        if (args[0].isEmpty()) { // the manifest's launcher
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(args[0]));
        }
        for (String extra : Arrays.copyOfRange(args, 1, args.length)) {
            // The split is at the first '=' only, so a value may contain '='. An argument with no
            // '=' throws StringIndexOutOfBoundsException.
            String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
            // The boolean test comes first, so "a#=true" becomes a boolean under the key "a#". For
            // example, "mpAllMsg#=3" becomes int extra mpAllMsg = 3.
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (key.endsWith("#")) intent.putExtra(key.substring(0, key.length() - 1), Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        // Kept so that idle can create this folder again after the app empties it.
        externalFolder = RuntimeEnvironment.getApplication().getExternalCacheDir().getParentFile();
        launch(intent);
        show();
        System.out.println("commands: click ID [N] | tap TEXT | hold ID [N] | type ID TEXT | fix LAT LON | marker N | wait SECONDS | back | show"
                + " | quit | contact NAME NUMBER | scan TEXT | pick | locale LANG   (stdin; ends at end of input)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // There are at most 3 parts, so the third keeps its spaces and type ID TEXT accepts a
            // text with spaces.
            String[] w = line.trim().split("\\s+", 3);
            // Read before the command runs. After back, the same activity stays on top until the
            // next idle pops it.
            Activity activity = screens.peek();
            if (w[0].equals("quit")) break;
            if (w[0].equals("back")) { // the back key goes to the top window: a shown dialog, else the screen
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed(); else activity.onBackPressed();
            }
            if (w[0].equals("fix") && w.length > 2) { // a location fix from the GPS, as a walker gives it
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(w[1]));
                fix.setLongitude(Double.parseDouble(w[2]));
                // Accuracy of 5 m, stamped with the current wall and elapsed times, so the
                // location is fresh.
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            }
            if (w[0].equals("marker") && w.length > 1) { // a tap on the Nth marker of the first map on screen
                List<Object> maps = maps(activity);
                // N counts from 1 on the command line.
                int n = Integer.parseInt(w[1]) - 1;
                if (!maps.isEmpty() && maps.get(0) instanceof com.androidmapsextensions.GoogleMap
                        && n < ((com.androidmapsextensions.GoogleMap) maps.get(0)).getDisplayedMarkers().size()) {
                    // Reads the map's private listener field and calls it directly, as a tap on
                    // the marker would.
                    com.androidmapsextensions.GoogleMap.OnMarkerClickListener tap = ReflectionHelpers.getField(maps.get(0), "onMarkerClickListener");
                    tap.onMarkerClick(((com.androidmapsextensions.GoogleMap) maps.get(0)).getDisplayedMarkers().get(n));
                } else if (!maps.isEmpty() && maps.get(0) instanceof com.google.android.gms.maps.GoogleMap
                        && n < ((com.google.android.gms.maps.GoogleMap) maps.get(0)).getMarkers().size()) {
                    com.google.android.gms.maps.GoogleMap.OnMarkerClickListener tap = ReflectionHelpers.getField(maps.get(0), "onMarkerClickListener");
                    tap.onMarkerClick(((com.google.android.gms.maps.GoogleMap) maps.get(0)).getMarkers().get(n));
                } else System.out.println("no marker " + w[1]);
            }
            if (w[0].equals("contact") && w.length > 2) Device.addContact(activity, w[1], w[2]);
            if (w[0].equals("scan") && w.length > 1) { // the camera of the open scan screen reads a QR code that says TEXT
                if (activity instanceof CaptureActivity) {
                    // substring(4) drops "scan" and keeps any spaces inside TEXT.
                    BarcodeResult read = new BarcodeResult(new Result(line.trim().substring(4).trim(), null, null, BarcodeFormat.QR_CODE), null);
                    // The read goes to the activity's field capture through its private
                    // returnResult method.
                    ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(activity, "capture"), "returnResult",
                            ReflectionHelpers.ClassParameter.from(BarcodeResult.class, read));
                } else System.out.println("no scan open");
            }
            if (w[0].equals("pick")) { // the gallery that the app opened answers with a photo
                Intent request = null;
                // When several picker requests wait, the latest one is answered.
                for (Intent i : outside) if (Intent.ACTION_PICK.equals(i.getAction()) || Intent.ACTION_GET_CONTENT.equals(i.getAction())) request = i;
                if (request == null) System.out.println("no picker open");
                else {
                    outside.remove(request);
                    // The result goes to the activity that made the request, not to the top
                    // screen.
                    shadowOf(Device.ASKED_BY.remove(request)).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Device.photo(activity)));
                }
            }
            if (w[0].equals("locale") && w.length > 1) { // the user changes the device's language: the system tells the apps
                // The default locale, the resource qualifiers and the broadcast all change, as
                // they do on a device.
                Locale.setDefault(new Locale(w[1]));
                RuntimeEnvironment.setQualifiers("+" + w[1]);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
            }
            if (w[0].equals("wait") && w.length > 1) {
                // Counts real seconds. Each idle round takes about a second, so "wait 3" runs
                // about three rounds.
                for (long end = System.currentTimeMillis() + 1000 * Long.parseLong(w[1]); System.currentTimeMillis() < end; ) idle();
            }
            if (w[0].equals("tap") && w.length > 1) { // a tap on the first shown view with that text
                View view = null;
                // The first match in root order wins: popups first, then the dialog or else the
                // screen.
                for (View root : roots(activity)) if (view == null) view = withText(root, line.trim().substring(4).trim());
                if (view == null) { System.out.println("no view with text " + line.trim().substring(4).trim()); continue; }
                tap(view);
            }
            if (w[0].equals("click") || w[0].equals("type") || w[0].equals("hold")) {
                // Ids are looked up by name in the app's resources. 0 means no such id.
                int id = w.length > 1 ? activity.getResources().getIdentifier(w[1], "id", activity.getPackageName()) : 0;
                if (id == 0 && w.length > 1) id = activity.getResources().getIdentifier(w[1], "id", "android"); // a dialog's button1
                List<View> found = new ArrayList<>();
                if (id != 0) for (View root : roots(activity)) find(root, id, found);
                // For click and hold, N counts from 1. type always takes the first match, because
                // its third part is the text.
                int n = !w[0].equals("type") && w.length > 2 ? Integer.parseInt(w[2]) - 1 : 0;
                // An unknown id also ends here, since found stays empty.
                if (n >= found.size()) { System.out.println("no view with id " + (w.length > 1 ? w[1] : "")); continue; }
                if (w[0].equals("click")) tap(found.get(n));
                else if (w[0].equals("hold")) found.get(n).performLongClick();
                else if (found.get(0) instanceof EditText) ((EditText) found.get(0)).setText(w.length > 2 ? w[2] : "");
            }
            // Reached by every command except quit and the not-found cases that use continue.
            show();
        }
    }

    private void launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity up to resumed and visible.
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
        // Only intents started for a result are in Device.ASKED_BY. Their result is returned once
        // the activity finishes.
        if (Device.ASKED_BY.containsKey(intent)) asked.put(screens.peek(), intent);
    }

    /** Runs the main looper a while; follows the activities the app starts and leaves. */
    private void idle() throws Exception {
        // the looper's clock goes with the real one, so that animations (the drawer's slide) and delayed posts end
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50); }
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An intent with no component counts as leaving the app.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) launch(next);
            else handOff(next);
        }
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
            // A service only gets created and one start command, with startId 1. It is never bound
            // or destroyed here.
            Robolectric.buildService(type, service).create().startCommand(0, 1);
        }
        // The first screen is never popped, so peek never returns null. A finished root activity
        // stays shown.
        while (screens.size() > 1 && screens.peek().isFinishing()) {
            Activity done = screens.pop();
            Intent request = asked.remove(done);
            if (request != null) { // its result goes back to the activity that asked for it
                shadowOf(Device.ASKED_BY.remove(request)).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                // Runs what the result posts before the next screen is examined.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        if (!ProcessRestart.STARTS.isEmpty()) { // the app restarts its process (ProcessPhoenix): the new process starts these
            System.out.println("(the app restarts)");
            // Copied and cleared before launching, so starts added during these launches are
            // handled in a later idle.
            List<Intent> starts = new ArrayList<>(ProcessRestart.STARTS);
            ProcessRestart.STARTS.clear();
            screens.clear();
            for (Intent start : starts) launch(start);
        }
        // the hike list's first opening empties the app's external folder: the system makes it again, as a device does
        externalFolder.mkdirs();
    }

    /** The roots of the shown windows that take a touch, the top one first: the popup windows (latest first), then the dialog or else the screen. */
    private static List<View> roots(Activity activity) throws Exception {
        List<View> roots = new ArrayList<>();
        // mViews is private. It holds every window root added in this process, in the order they
        // were added.
        List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        for (View window : windows) {
            // Matched by class name because PopupDecorView is private. add(0) puts the latest
            // popup first.
            if (window.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView") && window.isShown()) roots.add(0, window);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        else roots.add(activity.getWindow().getDecorView()); // a shown dialog is modal: the screen behind it takes no touch
        return roots;
    }

    /**
     * A finger's tap at the view's middle: touch down and up, to the view or, when it takes no touch, to the first of its parents that
     * takes it; on a list's row, an item click; a view that no touch reaches is clicked.
     */
    private static void tap(View v) {
        int[] at = new int[2], from = new int[2];
        v.getLocationInWindow(at);
        for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            // Checked before any touch, so a row gets performItemClick even when a child view
            // would take the touch.
            if (t.getParent() instanceof AdapterView) { // a list's row
                AdapterView<?> list = (AdapterView<?>) t.getParent();
                int position = list.getPositionForView(t);
                list.performItemClick(t, position, list.getItemIdAtPosition(position));
                return;
            }
            t.getLocationInWindow(from);
            // Coordinates are in t's own frame: v's offset in t plus half of v's size. With v at
            // (100,300), t at (0,200) and v 80×40, the tap lands at (140,120).
            float x = at[0] - from[0] + v.getWidth() / 2f, y = at[1] - from[1] + v.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // A consumed ACTION_DOWN means t takes the gesture. Only then is UP sent, 50 ms later
            // on the event clock, well before a long press.
            if (t.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))) {
                t.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // Reached when no view up the chain took ACTION_DOWN.
        v.performClick();
    }

    private static View withText(View v, String text) {
        // An invisible or gone view hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** An intent that leaves the app, printed in full; one asked for a result waits for the other app's answer. */
    private void handOff(Intent intent) {
        String app = Device.appFor(RuntimeEnvironment.getApplication(), intent);
        StringBuilder text = new StringBuilder("(the app hands on to " + (app != null ? app : "another app") + ": " + intent.getAction());
        if (intent.getDataString() != null) text.append(' ').append(intent.getDataString());
        if (intent.getType() != null) text.append(" type ").append(intent.getType());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) text.append(", ").append(key).append('=').append(intent.getExtras().get(key));
        }
        System.out.println(text.append(')'));
        // Only requests for a result wait for the pick command. Other hand-offs are just printed.
        if (Device.ASKED_BY.containsKey(intent)) outside.add(intent);
    }

    private static void find(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    private void show() throws Exception {
        idle();
        Activity a = screens.peek();
        List<Object> maps = maps(a);
        View decor = a.getWindow().getDecorView();
        // drawn first: a drawing ends the running slides (the drawer's), so that the text shows what the picture shows
        Bitmap b = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        System.out.println("---- " + a.getClass().getSimpleName() + ": " + a.getTitle() + " ----");
        dump(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            dump(dialog.getWindow().getDecorView());
        }
        // roots also returns the dialog or the screen, so only the popups are printed here.
        for (View popup : roots(a)) {
            if (popup.getClass().getName().endsWith("PopupDecorView")) { System.out.println("-- popup --"); dump(popup); }
        }
        for (Object map : maps) {
            if (map instanceof com.androidmapsextensions.GoogleMap) {
                System.out.println("map: " + ((com.androidmapsextensions.GoogleMap) map).getMarkers().size() + " markers, shown as "
                        + ((com.androidmapsextensions.GoogleMap) map).getDisplayedMarkers());
            } else {
                List<Marker> markers = ((com.google.android.gms.maps.GoogleMap) map).getMarkers();
                System.out.println("map: " + markers.size() + " markers");
                // Marker numbers count from 1, as the marker command expects.
                for (int i = 0; i < markers.size(); i++) System.out.println("  marker " + (i + 1) + ": " + markers.get(i).getTag() + " at " + markers.get(i).getPosition());
            }
        }
        // The path is relative to the working directory, and each show overwrites the same file.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("(screen saved to " + png + ")");
    }

    /** The maps of the screen's fragments (maps-extensions' or Google's); the map itself draws nothing. */
    private static List<Object> maps(Activity a) {
        List<Object> maps = new ArrayList<>();
        if (a instanceof FragmentActivity) maps(((FragmentActivity) a).getSupportFragmentManager(), maps);
        // The map callbacks arrive through the main looper. This idle lets them fill the list
        // before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return maps;
    }

    private static void maps(FragmentManager fragments, List<Object> maps) {
        for (Fragment f : fragments.getFragments()) {
            // Only maps that are shown count. A hidden fragment's map is left out.
            if (f instanceof com.androidmapsextensions.SupportMapFragment && f.getView() != null && f.getView().isShown()) {
                ((com.androidmapsextensions.SupportMapFragment) f).getExtendedMapAsync(maps::add);
            } else if (f instanceof com.google.android.gms.maps.SupportMapFragment && f.getView() != null && f.getView().isShown()) {
                ((com.google.android.gms.maps.SupportMapFragment) f).getMapAsync(maps::add);
            }
            // Child fragments are searched too. Only an added fragment has a usable child manager.
            if (f.isAdded()) maps(f.getChildFragmentManager(), maps);
        }
    }

    private static void dump(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only app resource ids (package 0x7f) get a name. Framework ids and generated ids print
        // none.
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (v instanceof WebView) { // draws nothing here: the page that it loaded
            System.out.println("WebView" + (id.isEmpty() ? "" : " #" + id) + ": loaded " + shadowOf((WebView) v).getLastLoadedUrl());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + ": " + ((TextView) v).getText());
        } else if (!id.isEmpty() && !(v instanceof ViewGroup)) {
            System.out.println(v.getClass().getSimpleName() + " #" + id);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
        }
    }
}
