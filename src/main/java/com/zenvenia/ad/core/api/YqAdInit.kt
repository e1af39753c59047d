package com.zenvenia.ad.core.api

import android.content.Context

/**
 * Implemented by each platform's init object; the app calls it once before loading ads.
 */
interface YqAdInit {
    /**
     * May run again; CsjAdTest shows a later call with an empty id resets readiness.
     */
    fun init(context: Context, appId: String?)
}
