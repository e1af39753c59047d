/*
 * Loads one banner express ad for a slot and keeps it in expressAd until destroy.
 * BannerNativeAdListener fills that field when the load returns, and the express and dislike
 * listeners call destroy on render failure or dislike.
 */
package com.zenvenia.csj

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zenvenia.ad.core.data.PartnerAdSlotData
import com.zenvenia.ad.core.ext.px2dp
import com.zenvenia.ad.core.listener.BannerAdListener
import com.zenvenia.ad.core.loader.IBannerAdLoader
import com.zenvenia.ad.csj.CsjAd

class CsjBannerAdLoader : IBannerAdLoader {
    var expressAd: TTNativeExpressAd? = null
    override fun resume() {

    }

    override fun loadBannerAd(
        activity: Activity,
        slotData: PartnerAdSlotData,
        listener: BannerAdListener?
    ) {
        // Any earlier ad is released first, so loading again does not leave the old one alive.
        destroy()
        val adSlot = AdSlot.Builder()
            .setCodeId(slotData.placementId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                activity.px2dp(slotData.width),
                activity.px2dp(slotData.height)
            )
            .build()
        // The slot width and height are in pixels and are converted to dp above; with no adManager
        // no request is made.
        CsjAd.adManager?.createAdNative(activity)
            ?.loadBannerExpressAd(adSlot, BannerNativeAdListener(this, listener, slotData, activity))
    }

    override fun destroy() {
        expressAd?.destroy()
        expressAd = null
    }
}
