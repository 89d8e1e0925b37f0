// Stand-in for Anko's runOnUiThread (org.jetbrains.anko:anko-commons, not served): runs the block on
// the main thread, at once when already there.
@file:JvmName("AnkoUiThread")

package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() === Looper.myLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}
