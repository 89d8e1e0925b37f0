/*
 * Lets the user pick a photo and hands it to the host activity. On first creation the fragment
 * opens the system chooser for openable images. The result comes back to onActivityResult, which
 * reads the whole content into memory, writes the bytes to a new file in the cache directory, and
 * passes the host the bytes in base64 with the file's path. The fragment dismisses itself after
 * any result, whether a photo was passed on or not.
 */
package com.dallevex.eventtpm.ui.editProfile.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a profile photo with Android's own picker. The photo is copied into the app's cache, and
 * the host activity, an {@link OnPhotoSelectedListener}, gets it in base64 with the copy's path.
 */
public class SelectPhoto extends DialogFragment {

    private static final String TAG = "SelectPhoto";
    /**
     * Request code of the picker launch; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_PICK_PHOTO = 1541;

    public interface OnPhotoSelectedListener {
        void getImageBase64(String encodeImage, String imagePath);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the system picker is the whole dialog
        setShowsDialog(false);
        // Runs only on first creation: after the fragment is recreated, the pending picker result
        // still arrives, so launching again would open a second picker.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_PHOTO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a result without a URI, or a host that is not a listener passes
        // nothing on, but the fragment is still dismissed below.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && getActivity() instanceof OnPhotoSelectedListener) {
            try {
                byte[] bytes = read(data.getData());
                // The name comes from the current time in milliseconds; the file lives in the
                // cache directory, which the system may clear.
                File photo = new File(requireContext().getCacheDir(), "profile_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    out.write(bytes);
                }
                ((OnPhotoSelectedListener) getActivity()).getImageBase64(Base64.encodeToString(bytes, Base64.NO_WRAP), photo.getPath());
            } catch (IOException e) {
                // On a read or write failure the host gets no callback.
                Log.e(TAG, "photo not read", e);
            }
        }
        // Used instead of dismiss because the result can arrive after the activity has saved its
        // state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    private byte[] read(Uri uri) throws IOException {
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            // A null stream from the resolver counts as a failed read, and the caller handles it
            // like any other IOException.
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB chunks until read returns -1 at the end of the content.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
