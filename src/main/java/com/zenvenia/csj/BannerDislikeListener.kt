/*
 * Handles the dislike dialog of a banner express ad: picking a reason destroys the loader's ad and
 * reports a dismissal to the banner listener, while cancel and show are only logged.
 */
package com.zenvenia.csj

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.zenvenia.ad.core.ext.logd

class BannerDislikeListener(
    val nativeListener: BannerNativeAdListener
) : TTAdDislike.DislikeInteractionCallback {
    override fun onSelected(position: Int, value: String, enforce: Boolean) {
        logd("Dislike onSelected")
        nativeListener.loader.destroy()
        nativeListener.listener?.onAdDismiss()
    }

    override fun onCancel() {
        logd("onCancel")
    }

    override fun onShow() {
        logd("onShow")
    }
}
