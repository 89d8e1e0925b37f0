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
import android.view.View;
import android.view.ViewGroup;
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
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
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
 * then takes commands from stdin: click ID [N] (ID, or the text of a view with no id) | type ID TEXT | fix LAT LON | marker N | wait SECONDS | back | show | quit. Without an
 * activity given it starts the manifest's launcher; the activities the app starts are followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = SerialOrderedBroadcasts.class)
public class AppSession {
    private final Deque<Activity> screens = new ArrayDeque<>();
    private File externalFolder;

    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("app.args", "").split("\n");
        // the stand-ins of the back end: the fenrero server on a free port (the SDK reads the setting),
        // the REST server on the port that the app's setting backend_hosts.properties names
        FenreroServer fenrero = new FenreroServer(0).start();
        System.setProperty(FenreroServer.PORT_SETTING, String.valueOf(fenrero.getPort()));
        BackendHosts.init(RuntimeEnvironment.getApplication());
        RestBackend rest = new RestBackend().start(HttpUrl.parse(BackendHosts.rewrite("https://pro.trailservice.example/")).port());
        // the user grants what the manifest asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent;
        if (args[0].isEmpty()) { // the manifest's launcher
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(args[0]));
        }
        for (String extra : Arrays.copyOfRange(args, 1, args.length)) {
            String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (key.endsWith("#")) intent.putExtra(key.substring(0, key.length() - 1), Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        externalFolder = RuntimeEnvironment.getApplication().getExternalCacheDir().getParentFile();
        launch(intent);
        show();
        System.out.println("commands: click ID [N] | type ID TEXT | fix LAT LON | marker N | wait SECONDS | back | show | quit   (stdin; ends at end of input)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            Activity activity = screens.peek();
            if (w[0].equals("quit")) break;
            if (w[0].equals("back")) activity.onBackPressed();
            if (w[0].equals("fix") && w.length > 2) { // a location fix from the GPS, as a walker gives it
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(w[1]));
                fix.setLongitude(Double.parseDouble(w[2]));
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            }
            if (w[0].equals("marker") && w.length > 1) { // a tap on the Nth marker of the first map on screen
                List<Object> maps = maps(activity);
                int n = Integer.parseInt(w[1]) - 1;
                if (!maps.isEmpty() && maps.get(0) instanceof com.androidmapsextensions.GoogleMap
                        && n < ((com.androidmapsextensions.GoogleMap) maps.get(0)).getDisplayedMarkers().size()) {
                    com.androidmapsextensions.GoogleMap.OnMarkerClickListener tap = ReflectionHelpers.getField(maps.get(0), "onMarkerClickListener");
                    tap.onMarkerClick(((com.androidmapsextensions.GoogleMap) maps.get(0)).getDisplayedMarkers().get(n));
                } else if (!maps.isEmpty() && maps.get(0) instanceof com.google.android.gms.maps.GoogleMap
                        && n < ((com.google.android.gms.maps.GoogleMap) maps.get(0)).getMarkers().size()) {
                    com.google.android.gms.maps.GoogleMap.OnMarkerClickListener tap = ReflectionHelpers.getField(maps.get(0), "onMarkerClickListener");
                    tap.onMarkerClick(((com.google.android.gms.maps.GoogleMap) maps.get(0)).getMarkers().get(n));
                } else System.out.println("no marker " + w[1]);
            }
            if (w[0].equals("wait") && w.length > 1) {
                for (long end = System.currentTimeMillis() + 1000 * Long.parseLong(w[1]); System.currentTimeMillis() < end; ) idle();
            }
            if (w[0].equals("click") || w[0].equals("type")) {
                int id = w.length > 1 ? activity.getResources().getIdentifier(w[1], "id", activity.getPackageName()) : 0;
                if (id == 0 && w.length > 1) id = activity.getResources().getIdentifier(w[1], "id", "android"); // a dialog's button1
                List<View> found = new ArrayList<>();
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (id != 0 && dialog != null && dialog.isShowing()) find(dialog.getWindow().getDecorView(), id, found);
                if (id != 0) find(activity.getWindow().getDecorView(), id, found);
                if (id == 0 && w.length > 1) { // a view with no id of its own (a quiz's answer): by its text
                    if (dialog != null && dialog.isShowing()) findText(dialog.getWindow().getDecorView(), w[1], found);
                    findText(activity.getWindow().getDecorView(), w[1], found);
                }
                int n = w[0].equals("click") && w.length > 2 ? Integer.parseInt(w[2]) - 1 : 0;
                if (n >= found.size()) { System.out.println("no view with id " + (w.length > 1 ? w[1] : "")); continue; }
                if (w[0].equals("click")) found.get(n).performClick();
                else if (found.get(0) instanceof EditText) ((EditText) found.get(0)).setText(w.length > 2 ? w[2] : "");
            }
            show();
        }
    }

    private void launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Runs the main looper a while; follows the activities the app starts and leaves. */
    private void idle() throws Exception {
        // the looper's clock goes with the real one, so that animations (the drawer's slide) and delayed posts end
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50); }
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) launch(next);
            else System.out.println("(the app hands on to another app: " + next + ")");
        }
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
            Robolectric.buildService(type, service).create().startCommand(0, 1);
        }
        while (screens.size() > 1 && screens.peek().isFinishing()) screens.pop();
        // the hike list's first opening empties the app's external folder: the system makes it again, as a device does
        externalFolder.mkdirs();
    }

    private static void find(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    private static void findText(View v, String text, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findText(((ViewGroup) v).getChildAt(i), text, found);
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
        for (Object map : maps) {
            if (map instanceof com.androidmapsextensions.GoogleMap) {
                System.out.println("map: " + ((com.androidmapsextensions.GoogleMap) map).getMarkers().size() + " markers, shown as "
                        + ((com.androidmapsextensions.GoogleMap) map).getDisplayedMarkers());
            } else {
                List<Marker> markers = ((com.google.android.gms.maps.GoogleMap) map).getMarkers();
                System.out.println("map: " + markers.size() + " markers");
                for (int i = 0; i < markers.size(); i++) System.out.println("  marker " + (i + 1) + ": " + markers.get(i).getTag() + " at " + markers.get(i).getPosition());
            }
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("(screen saved to " + png + ")");
    }

    /** The maps of the screen's fragments (maps-extensions' or Google's); the map itself draws nothing. */
    private static List<Object> maps(Activity a) {
        List<Object> maps = new ArrayList<>();
        if (a instanceof FragmentActivity) maps(((FragmentActivity) a).getSupportFragmentManager(), maps);
        shadowOf(Looper.getMainLooper()).idle();
        return maps;
    }

    private static void maps(FragmentManager fragments, List<Object> maps) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof com.androidmapsextensions.SupportMapFragment && f.getView() != null && f.getView().isShown()) {
                ((com.androidmapsextensions.SupportMapFragment) f).getExtendedMapAsync(maps::add);
            } else if (f instanceof com.google.android.gms.maps.SupportMapFragment && f.getView() != null && f.getView().isShown()) {
                ((com.google.android.gms.maps.SupportMapFragment) f).getMapAsync(maps::add);
            }
            if (f.isAdded()) maps(f.getChildFragmentManager(), maps);
        }
    }

    private static void dump(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + ": " + ((TextView) v).getText());
        } else if (!id.isEmpty() && !(v instanceof ViewGroup)) {
            System.out.println(v.getClass().getSimpleName() + " #" + id);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
        }
    }
}
