/*
 * Requests a splash ad for a slot and hands the result to SplashAdLoadListener, which puts the
 * splash view in the given container. The slot is sized by style type, and the load uses the
 * slot's timeOut value. resume and destroy do nothing here.
 */
package com.zenvenia.csj

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.zenvenia.ad.core.data.PartnerAdSlotData
import com.zenvenia.ad.core.ext.px2dp
import com.zenvenia.ad.core.listener.SplashAdListener
import com.zenvenia.ad.core.loader.ISplashAdLoader
import com.zenvenia.ad.csj.CsjAd

class CsjSplashAdLoader : ISplashAdLoader {

    /**
     * Holds the TTAdNative from the latest showSplashAd call; each call replaces it.
     */
    private var adNative: TTAdNative? = null

    override fun resume() {

    }

    override fun showSplashAd(
        activity: Activity,
        container: ViewGroup,
        slotData: PartnerAdSlotData,
        listener: SplashAdListener?
    ) {
        val adSlotBuilder = AdSlot.Builder()
            .setCodeId(slotData.placementId)
        // style type 4 takes an image size in pixels, the others an express view size in dp
        if (slotData.styleType != 4) {
            adSlotBuilder.setExpressViewAcceptedSize(
                activity.px2dp(slotData.width),
                activity.px2dp(slotData.height)
            )
        } else {
            adSlotBuilder
                .setImageAcceptedSize(
                    slotData.width,
                    slotData.height
                )
        }
        // Before a successful SDK init this is null, so the load below is skipped and the listener
        // gets no callback.
        adNative = CsjAd.adManager?.createAdNative(activity)
        // The slot's timeOut is the load's time limit; when it runs out,
        // SplashAdLoadListener.onTimeout reports a failure.
        adNative?.loadSplashAd(
            adSlotBuilder.build(),
            SplashAdLoadListener(listener, container),
            slotData.timeOut
        )
    }

    override fun destroy() {

    }

}
