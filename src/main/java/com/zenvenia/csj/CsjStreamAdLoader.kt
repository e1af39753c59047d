/*
 * Requests a single express feed ad through the CSJ ad SDK and prepares it for display.
 * loadNativeExpressAd stores the caller's listener and builds a one-ad slot whose accepted size is
 * converted from pixels to dp. On success it keeps the first ad, attaches interaction, dislike and
 * download listeners that are each handed this loader, stamps loadTime and renders. destroy
 * releases the kept ad.
 */
package com.zenvenia.csj

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zenvenia.ad.core.data.PartnerAdSlotData
import com.zenvenia.ad.core.ext.loge
import com.zenvenia.ad.core.ext.logw
import com.zenvenia.ad.core.ext.px2dp
import com.zenvenia.ad.core.listener.StreamAdListener
import com.zenvenia.ad.core.loader.IStreamAdLoader
import com.zenvenia.ad.csj.CsjAd

/**
 * 信息流广告加载器
 */
class CsjStreamAdLoader : IStreamAdLoader {

    /**
     * Public fields without accessors; the listener objects created below receive this loader
     * itself.
     */
    @JvmField
    var adNative: TTAdNative? = null
    @JvmField
    var expressAd: TTNativeExpressAd? = null
    @JvmField
    var listener: StreamAdListener? = null
    @JvmField
    var loadTime = 0L
    @JvmField
    var downloadActiveLogged = false

    override fun loadNativeExpressAd(
        context: Context,
        slotData: PartnerAdSlotData,
        listener: StreamAdListener?,
    ) {
        this.listener = listener
        // If CsjAd.adManager is null, adNative stays null, the load call below is skipped and no
        // listener callback fires.
        this.adNative = CsjAd.adManager?.createAdNative(context)
        var adHeight = slotData.height
        // Negative heights are clamped here, so -2 also becomes 0; a height of 0 then logs the
        // warning and 0 is passed as the accepted height.
        if (adHeight < 0) {
            adHeight = 0
        }
        // -2 为 AdSlotData.AUTO_HEIGHT
        if (adHeight <= 0 && adHeight != -2) {
            logw("信息流广告的高度必须大于0或者为AdSlotData.AUTO_HEIGHT，已经将广告高度调整为AdSlotData.AUTO_HEIGHT")
        }
        // 创建广告位
        val adSlot = AdSlot.Builder()
            // 广告位id
            .setCodeId(slotData.placementId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                px2dp(context, slotData.width),
                px2dp(context, adHeight)
            )
            .build()
        // 加载广告
        adNative?.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {

            override fun onError(code: Int, message: String) {
                loge("load error : $code, $message")
                this@CsjStreamAdLoader.listener?.onAdFailed(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                // A null or empty list counts as a failure even though the request succeeded.
                if (ads == null || ads.isEmpty()) {
                    listener?.onAdFailed("请求成功，但是返回的广告为空")
                    return
                }
                // Only one ad is requested, so just the first element is kept.
                expressAd = ads[0]
                expressAd?.setExpressInteractionListener(StreamExpressListener(this@CsjStreamAdLoader))
                // dislike设置
                if (context is Activity) {
                    expressAd?.setDislikeCallback(
                        context,
                        StreamDislikeListener(this@CsjStreamAdLoader)
                    )
                }
                // 4 为下载类广告
                if (expressAd?.interactionType == 4) {
                    expressAd?.setDownloadListener(DownloadStatusListener(this@CsjStreamAdLoader))
                }
                // Wall-clock milliseconds, taken just before render.
                loadTime = System.currentTimeMillis()
                expressAd?.render()
            }
        })
    }

    override fun resume() {
    }

    override fun destroy() {
        // Only the ad is released; listener and adNative stay referenced.
        expressAd?.destroy()
    }

}
