/*
 * Turns the result of a splash load into SplashAdListener calls and shows the ad. A loaded ad is
 * reported, placed in the container, and its clicks and exposure are forwarded, while a null ad, a
 * timeout or an error becomes onAdFailed.
 */
package com.zenvenia.csj

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.zenvenia.ad.core.ext.logd
import com.zenvenia.ad.core.listener.SplashAdListener

class SplashAdLoadListener(
    val listener: SplashAdListener?,
    val container: ViewGroup,
) : TTAdNative.SplashAdListener {
    override fun onSplashAdLoad(ad: TTSplashAd?) {
        logd("onSplashAdLoad")
        if (ad == null) {
            listener?.onAdFailed("请求成功，但是返回的广告为空")
            return
        }
        // The listener is told the ad loaded before its view is added to the container.
        listener?.onAdViewLoaded()

        // Whatever the container held is removed first, so only the splash view is shown.
        container.removeAllViews()
        container.addView(ad.splashView)
        ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                logd("onAdClicked")
                listener?.onAdClicked()
            }

            override fun onAdShow(view: View?, type: Int) {
                logd("onAdShow")
                listener?.onAdExposure()
            }

            // Skipping and running out of time both map to onAdDismiss, so the listener cannot
            // tell the two ends apart.
            override fun onAdSkip() {
                logd("onAdSkip")
                listener?.onAdDismiss()
            }

            override fun onAdTimeOver() {
                logd("onAdTimeOver")
                listener?.onAdDismiss()
            }

        })
    }

    override fun onTimeout() {
        logd("onTimeout")
        listener?.onAdFailed("请求超时")
    }

    override fun onError(code: Int, message: String?) {
        logd("onError $code $message")
        listener?.onAdFailed(message)
    }
}
