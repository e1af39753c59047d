/*
 * Splash callbacks; no view is passed, as the loader fills the caller's container.
 */
package com.zenvenia.ad.core.listener

interface SplashAdListener {
    fun onAdViewLoaded()
    fun onAdClicked()
    fun onAdExposure()
    fun onAdDismiss()
    fun onAdFailed(msg: String?)
}
