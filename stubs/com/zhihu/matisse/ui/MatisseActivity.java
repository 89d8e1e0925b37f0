// Stand-in for the Matisse picker's activity (com.zhihu.android:matisse, a fork; not served). The picking is
// done by Android's own content picker; the photos picked then go, as in the fork, to its upload screen
// (UploadImagesFragment, the app's own code in that package) with the entity, the user's token and the hike
// reference given to choose(). The activity closes when the upload screen leaves, or at once when nothing is
// picked; its result holds the picked items.
package com.zhihu.matisse.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MatisseActivity extends AppCompatActivity {

    public static final String EXTRA_MIME_TYPES = "matisse.mimeTypes";
    public static final String EXTRA_MAX_SELECTABLE = "matisse.maxSelectable";
    public static final String EXTRA_ENTITY_ID = "matisse.entityId";
    public static final String EXTRA_ACCESS_TOKEN = "matisse.accessToken";
    public static final String EXTRA_REFERENCE = "matisse.reference";

    private static final String TAG = "MatisseActivity";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(pickIntent(), REQUEST_PICK);
        }
    }

    /** Android's picker for the chosen types (ACTION_GET_CONTENT, or ACTION_PICK when no app answers it). */
    private Intent pickIntent() {
        String[] types = getIntent().getStringArrayExtra(EXTRA_MIME_TYPES);
        String type = types.length == 1 ? types[0] : commonType(types);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type);
        }
        // This only turns multiple selection on or off. Android's picker has no upper limit, so
        // more items than maxSelectable can come back; Matisse's own grid stops at maxSelectable.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1);
        return intent;
    }

    /** "image/*" when all types are images, else any type. */
    private static String commonType(String[] types) {
        String prefix = null;
        for (String type : types) {
            String head = type.substring(0, type.indexOf('/'));
            if (prefix == null) {
                prefix = head;
            } else if (!prefix.equals(head)) {
                return "*/*";
            }
        }
        return prefix == null ? "*/*" : prefix + "/*";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = path(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", uris)
                .putStringArrayListExtra("extra_result_selection_path", paths));
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UploadImagesFragment(uris, paths,
                        getIntent().getStringExtra(EXTRA_ENTITY_ID), getIntent().getStringExtra(EXTRA_ACCESS_TOKEN),
                        getIntent().getStringExtra(EXTRA_REFERENCE)))
                .commit();
    }

    /** The file of a picked item: its own for a file, else a copy of its content in the cache. */
    @Nullable
    private String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A content item is copied into the cache, so the returned path names that copy, and every
        // pick adds another file. Matisse returns the path of the media file itself.
        File copy = new File(getCacheDir(), "picked_" + System.nanoTime());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException e) {
            Log.e(TAG, "not read: " + uri, e);
            return null;
        }
    }
}
