/*
 * Registers the CSJ platform with YqAdPlatformManager and starts the TTAdSdk, whose outcome
 * CsjInitListener reports back as the platform's status. The loaders reach the SDK only through
 * adManager, which yields null until the SDK reports a successful init, so every load they start
 * is skipped until then.
 */
package com.zenvenia.ad.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zenvenia.ad.core.api.YqAd
import com.zenvenia.ad.core.api.YqAdInit
import com.zenvenia.ad.core.data.AdPlatform
import com.zenvenia.ad.core.data.YqAdConst
import com.zenvenia.ad.core.ext.loge
import com.zenvenia.ad.core.manager.open.YqAdPlatformManager
import com.zenvenia.csj.CsjBannerAdLoader
import com.zenvenia.csj.CsjSplashAdLoader
import com.zenvenia.csj.CsjStreamAdLoader

object CsjAd : YqAdInit {

    override fun init(context: Context, appId: String?) {
        // Maps each ad kind to the class name of its loader, so the platform manager can find the
        // right loader by kind.
        val params = mutableMapOf(
            "splash" to CsjSplashAdLoader::class.java.name,
            "stream" to CsjStreamAdLoader::class.java.name,
            "banner" to CsjBannerAdLoader::class.java.name,
        )
        YqAdPlatformManager.addPlatform(AdPlatform.CSJ, params)
        val config = TTAdConfig.Builder()
            .appId(appId)
            .appName(YqAd.appContext.packageName)
            .useTextureView(false)
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(false)
            .supportMultiProcess(true)
        // When downloadConfirm is set, a fixed set of three network types is passed; otherwise the
        // call gets no network types at all.
        if (YqAdConst.downloadConfirm) {
            config.directDownloadNetworkType(
                4,
                5,
                3,
            )
        } else {
            config.directDownloadNetworkType()
        }
        TTAdSdk.init(context, config.build(), CsjInitListener())
    }

    /**
     * Callers use safe calls on this value, so before init succeeds a load does nothing and no
     * listener is called.
     */
    val adManager: TTAdManager?
        get() = if (TTAdSdk.isInitSuccess()) {
            TTAdSdk.getAdManager()
        } else {
            loge("TTAdSdk is not init, please check.")
            null
        }
}
