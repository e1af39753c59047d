/*
 * Puts a slot's splash ad into the given container and reports to a nullable listener; resume and
 * destroy follow the call.
 */
package com.zenvenia.ad.core.loader

import android.app.Activity
import android.view.ViewGroup
import com.zenvenia.ad.core.data.PartnerAdSlotData
import com.zenvenia.ad.core.listener.SplashAdListener

interface ISplashAdLoader {
    fun showSplashAd(
        activity: Activity,
        container: ViewGroup,
        slotData: PartnerAdSlotData,
        listener: SplashAdListener?
    )
    fun resume()
    fun destroy()
}
