/*
 * Handles the dislike dialog of a stream express ad: a chosen reason is logged and reported as a
 * dismissal to the loader's listener, whether or not the SDK forces removal.
 */
package com.zenvenia.csj

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.zenvenia.ad.core.ext.logd

class StreamDislikeListener(val loader: CsjStreamAdLoader) : TTAdDislike.DislikeInteractionCallback {
    override fun onShow() {

    }

    override fun onSelected(position: Int, value: String, enforce: Boolean) {
        logd("点击 $value")
        if (enforce) {
            logd("模版信息流 sdk强制移除View")
        }
        loader.listener?.onAdDismiss()
    }

    override fun onCancel() {
        logd("点击取消")
    }
}
