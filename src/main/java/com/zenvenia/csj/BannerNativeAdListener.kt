/*
 * Receives the result of a banner load started by CsjBannerAdLoader. On success it stores the
 * first ad on the loader, attaches the express and dislike listeners and starts rendering. Errors
 * and empty results go to the BannerAdListener as onAdFailed.
 */
package com.zenvenia.csj

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zenvenia.ad.core.data.PartnerAdSlotData
import com.zenvenia.ad.core.ext.logd
import com.zenvenia.ad.core.listener.BannerAdListener

class BannerNativeAdListener(
    val loader: CsjBannerAdLoader,
    val listener: BannerAdListener?,
    val slotData: PartnerAdSlotData,
    val activity: Activity,
) : TTAdNative.NativeExpressAdListener {
    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        logd("onNativeExpressAdLoad")
        if (ads == null || ads.isEmpty()) {
            listener?.onAdFailed("请求成功，但是返回的广告为空")
            return
        }
        // Only the first ad is kept; the loader asks for a single ad.
        loader.expressAd = ads[0]
        loader.expressAd?.apply {
            // The interval is multiplied by 1000 before it is set, so 30 becomes 30000; zero or a
            // negative value leaves the ad's own setting.
            if (slotData.refreshInterval > 0) {
                setSlideIntervalTime(slotData.refreshInterval * 1000)
            }
            setExpressInteractionListener(BannerExpressListener(this@BannerNativeAdListener))
            setDislikeCallback(activity, BannerDislikeListener(this@BannerNativeAdListener))
            // The outcome of the render arrives in BannerExpressListener.
            render()
        }
    }

    override fun onError(code: Int, message: String?) {
        logd("onError $code $message")
        loader.destroy()
        listener?.onAdFailed(message)
    }
}
