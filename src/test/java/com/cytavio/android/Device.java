package com.cytavio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The device's own parts for the start command (AppSession), as a phone gives them and not rebuilt: its contacts, its gallery (media store), the apps
 * installed beside the app (a messaging app that takes shared text, the maps app), its speech engine and media player, the gallery's picture,
 * a back camera (whose decoded QR code the start command gives); and who asked for a result, so that a result goes back to the activity that asked for it.
 */
public final class Device {
    /**
     * The maps app's package. install gives its application and its activity the label "Maps", and
     * appFor answers with that label.
     */
    static final String MAPS = "com.google.android.apps.maps";

    private Device() {
    }

    /** Installs the apps and the contacts store; the speech engine knows French and English. */
    static void setUp(Application app) throws Exception {
        // Messages takes plain text shared with ACTION_SEND and sms or smsto links with
        // ACTION_SENDTO. Both filters sit on one activity, so either intent resolves to the label
        // "Messages".
        ComponentName messages = install(app, "com.android.messaging", "Messages", ".ShareIntentActivity");
        IntentFilter text = filter(Intent.ACTION_SEND);
        text.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(messages, text);
        IntentFilter sms = filter(Intent.ACTION_SENDTO);
        sms.addDataScheme("smsto");
        sms.addDataScheme("sms");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(messages, sms);
        // Only https links to the host maps.google.com resolve to Maps. A null port matches any
        // port.
        IntentFilter directions = filter(Intent.ACTION_VIEW);
        directions.addDataScheme("https");
        directions.addDataAuthority("maps.google.com", null);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(install(app, MAPS, "Maps", ".MapsActivity"), directions);
        // One camera at index 0, facing back, so a search for the back camera finds it first.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Each provider is registered under the authority the app resolves: the contacts authority
        // comes from Phone.CONTENT_URI, the other is the media store's.
        Robolectric.setupContentProvider(Contacts.class, Phone.CONTENT_URI.getAuthority());
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        // the media player plays the sounds it is given (the seed's last a second)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
    }

    /**
     * Both the package's application and its activity carry the label. The activity's class is the
     * package plus the suffix, e.g. "com.android.messaging" and ".ShareIntentActivity" give
     * com.android.messaging.ShareIntentActivity.
     */
    private static ComponentName install(Application app, String pkg, String label, String activity) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + activity);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        return component;
    }

    private static IntentFilter filter(String action) {
        IntentFilter filter = new IntentFilter(action);
        // startActivity adds CATEGORY_DEFAULT to an implicit intent, so every filter lists it to
        // be matched as a real start would be.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    /** The app of the device that takes an intent that leaves the app, or null. */
    static String appFor(Context context, Intent intent) {
        if (intent.getComponent() != null) { // an explicit intent goes to the activity it names, as Android sends it
            try {
                return context.getPackageManager().getActivityInfo(intent.getComponent(), 0).loadLabel(context.getPackageManager()).toString();
            } catch (PackageManager.NameNotFoundException e) {
                // A named activity that is not installed: no app on the device takes it.
                return null;
            }
        }
        ResolveInfo app = context.getPackageManager().resolveActivity(intent, 0);
        // No match, or a match without an activity, gives null.
        return app == null || app.activityInfo == null ? null : app.loadLabel(context.getPackageManager()).toString();
    }

    /** A contact saved on the device. */
    static void addContact(Context context, String name, String number) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        context.getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    /** A photo in the gallery: a plain picture of one colour, as a file; its Uri is what the gallery answers. */
    static Uri photo(Context context) throws Exception {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not read; it is false when the folder already exists.
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(46, 125, 50));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A file: Uri of its own, not one from the Gallery provider.
        return Uri.fromFile(file);
    }

    /** The device's contacts store, which Robolectric lacks: the phone numbers (contact id, name, number) with their contacts. */
    public static class Contacts extends ContentProvider {
        private final List<Object[]> phones = new ArrayList<>(); // _id, contact_id, display_name, data1

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The order in which rows store their values. A requested column's index here is its
            // index in the row.
            String[] all = {Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER};
            String[] columns = projection != null ? projection : all;
            // Sorting a copy keeps the stored list in insertion order.
            List<Object[]> rows = new ArrayList<>(phones);
            // Always by display name, ignoring case. sortOrder, selection and selectionArgs are
            // ignored, so every phone comes back. A contact saved with a null name makes this
            // comparison throw NullPointerException.
            rows.sort((a, b) -> ((String) a[2]).compareToIgnoreCase((String) b[2]));
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : rows) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    int at = java.util.Arrays.asList(all).indexOf(columns[i]);
                    // A column outside all, e.g. Phone.TYPE, comes back null.
                    values[i] = at < 0 ? null : row[at];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids run 1, 2, 3… in insertion order. Nothing is ever removed, so an id never
            // repeats. _id and contact_id are equal, so each contact has exactly one number.
            long id = phones.size() + 1;
            phones.add(new Object[] {id, id, values.getAsString(Phone.DISPLAY_NAME), values.getAsString(Phone.NUMBER)});
            // e.g. the third insert answers Phone.CONTENT_URI with "/3" appended.
            return Uri.withAppendedPath(Phone.CONTENT_URI, String.valueOf(id));
        }

        @Override
        public String getType(Uri uri) {
            // The same type for every Uri, a single row's included.
            return Phone.CONTENT_TYPE;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The device's media store, which Robolectric lacks: the pictures saved to the gallery, each a file of its own. */
    public static class Gallery extends ContentProvider {
        /**
         * Index i holds the file of id i + 1.
         */
        private final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only a file name in the cache dir is reserved (gallery-1.jpg, gallery-2.jpg…) and
            // the values are dropped. The file itself is made when the Uri is opened with "w",
            // whose mode creates it.
            pictures.add(new File(getContext().getCacheDir(), "gallery-" + (pictures.size() + 1) + ".jpg"));
            // The id is the new size, so the second insert answers id 2, which openFile maps to
            // pictures.get(1).
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only the Uri's id is read. Id 0 or one past the list throws
            // IndexOutOfBoundsException, and a non-numeric last segment throws
            // NumberFormatException. Reading a reserved file before anything was written to it
            // throws FileNotFoundException.
            return ParcelFileDescriptor.open(pictures.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // No rows to list: every query answers null.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed but keeps nothing of the values.
            return 1;
        }
    }

    /** The speech engine: ready at once (onInit SUCCESS, as a device's engine answers), each text spoken is printed. */
    @Implements(TextToSpeech.class)
    public static class Speech extends ShadowTextToSpeech {
        @Implementation
        @Override
        protected void __constructor__(Context context, TextToSpeech.OnInitListener listener, String engine, String packageName, boolean useFallback) {
            // The shadow's own state is set up before the listener can run.
            super.__constructor__(context, listener, engine, packageName, useFallback);
            // Posted rather than called, so onInit comes after the TextToSpeech constructor has
            // returned, once the main looper runs. With a null listener nothing is posted.
            if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInit(TextToSpeech.SUCCESS));
        }

        /** The engine that the device's settings name. */
        @Implementation
        protected String getDefaultEngine() {
            // Always this package name, whatever is stored in the settings.
            return "com.google.android.tts";
        }

        @Implementation
        @Override
        protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
            // Printed so the run's output shows what was said; the result is the shadow's.
            System.out.println("(speech: " + text + ")");
            return super.speak(text, queueMode, params, utteranceId);
        }
    }

    /** The activity that asked for each result, by the intent that it started. */
    static final Map<Intent, Activity> ASKED_BY = new IdentityHashMap<>();

    /** Keeps who starts an activity for a result (Robolectric keeps the request code alone). */
    @Implements(Instrumentation.class)
    public static class Starts extends ShadowInstrumentation {
        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                Intent intent, int requestCode, Bundle options) {
            // A request code below 0 is a plain startActivity with no result to return, and a null
            // target is a start from a context that is not an activity; neither is kept.
            if (requestCode >= 0 && target != null) ASKED_BY.put(intent, target);
            // Still recorded by the shadow, so getNextStartedActivity and
            // getNextStartedActivityForResult see the start as before.
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }
    }
}
