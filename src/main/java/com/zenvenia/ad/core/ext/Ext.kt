/*
 * Logs under one shared tag, and turns pixels into dp by display density, e.g. 900 px at density 3
 * into 300.
 */
package com.zenvenia.ad.core.ext

import android.content.Context
import android.util.Log

private const val TAG = "YqAd"

fun logd(msg: String) {
    Log.d(TAG, msg)
}

fun logw(msg: String) {
    Log.w(TAG, msg)
}

fun loge(msg: String) {
    Log.e(TAG, msg)
}

/** Pixels to dp by the display density. */
fun px2dp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

/**
 * Without this name, both functions would compile to the same static px2dp(Context, int).
 */
@JvmName("contextPx2dp")
fun Context.px2dp(px: Int): Float = px2dp(this, px)
