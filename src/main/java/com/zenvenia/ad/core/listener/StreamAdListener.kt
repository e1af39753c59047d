/*
 * Stream ad callbacks; the loaded ad arrives as a view for the caller to place.
 */
package com.zenvenia.ad.core.listener

import android.view.View

interface StreamAdListener {
    fun onAdViewLoaded(view: View)
    fun onAdClicked()
    fun onAdExposure()
    fun onAdDismiss()
    fun onAdFailed(msg: String?)
}
