// Stand-in for Sneaker's click callback (com.irozon.sneaker, not served): called with the banner
// view when the user taps it.
package com.irozon.sneaker.interfaces;

import android.view.View;

public interface OnSneakerClickListener {
    void onSneakerClick(View view);
}
