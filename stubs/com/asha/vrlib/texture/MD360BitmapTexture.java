// Stand-in for MD360Player4Android's bitmap texture (com.asha.vrlib, not served): only its
// Callback is used, through which the code hands over the picture to show.
package com.asha.vrlib.texture;

import android.graphics.Bitmap;

public final class MD360BitmapTexture {

    public interface Callback {
        void texture(Bitmap bitmap);
    }

    private MD360BitmapTexture() {
    }
}
