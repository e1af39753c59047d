package com.zenvenia.ad.core.api

import android.content.Context

/**
 * Holds what the app hands to the ad SDK; appContext must be set before any platform's init.
 */
object YqAd {
    /**
     * lateinit: reading it before the app sets it throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
}
