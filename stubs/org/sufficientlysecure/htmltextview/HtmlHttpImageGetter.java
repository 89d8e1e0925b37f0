// Stand-in for html-textview's HtmlHttpImageGetter (org.sufficientlysecure:html-textview, not
// served): an <img src="http..."> is fetched on a background thread; until it arrives an empty
// placeholder stands in the text, then the picture (scaled down to the view's width if wider)
// takes its place and the text view lays its text out again.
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

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView textView;

    public HtmlHttpImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final Placeholder placeholder = new Placeholder();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(source);
                if (bitmap == null) {
                    return;
                }
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        Drawable picture = new BitmapDrawable(textView.getResources(), bitmap);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (available > 0 && width > available) {
                            height = height * available / width;
                            width = available;
                        }
                        picture.setBounds(0, 0, width, height);
                        placeholder.picture = picture;
                        placeholder.setBounds(0, 0, width, height);
                        textView.setText(textView.getText());
                    }
                });
            }
        }, "HtmlHttpImageGetter").start();
        return placeholder;
    }

    private static Bitmap fetch(String source) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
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

    /** Empty until the picture has come, then draws it. */
    private static class Placeholder extends Drawable {
        Drawable picture;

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
