// Stand-in for html-textview's HtmlHttpImageGetter (org.sufficientlysecure:html-textview, not served):
// an <img src="http..."> is fetched on a background thread; the empty placeholder returned at once
// takes the picture when it arrives and the text view is laid out again.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "HtmlHttpImageGetter");
        thread.setDaemon(true);
        return thread;
    });

    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final Placeholder placeholder = new Placeholder();
        if (source == null || source.isEmpty()) {
            return placeholder;
        }
        // Each image is fetched on one of two shared daemon threads, where the library starts an
        // AsyncTask for each image; a source that new URL rejects, such as a relative path, or a
        // failed download leaves the placeholder empty at zero size.
        LOADER.execute(() -> {
            Bitmap bitmap = fetch(source);
            if (bitmap == null) {
                return;
            }
            container.post(() -> {
                BitmapDrawable picture = new BitmapDrawable(container.getResources(), bitmap);
                int width = picture.getIntrinsicWidth();
                int height = picture.getIntrinsicHeight();
                int available = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                if (available > 0 && width > available) {
                    height = height * available / width;
                    width = available;
                }
                picture.setBounds(0, 0, width, height);
                placeholder.picture = picture;
                placeholder.setBounds(0, 0, width, height);
                // the spans keep the placeholder: setting the text again measures it at its new size
                container.setText(container.getText());
            });
        });
        return placeholder;
    }

    private static Bitmap fetch(String source) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static final class Placeholder extends Drawable {
        volatile Drawable picture;

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
