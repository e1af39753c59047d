/*
 * Reports the result of the TTAdSdk init started in CsjAd.init to YqAdPlatformManager, marking CSJ
 * available on success and unavailable on failure; the failure code and message are dropped.
 */
package com.zenvenia.ad.csj

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zenvenia.ad.core.data.AdPlatform
import com.zenvenia.ad.core.manager.open.YqAdPlatformManager

class CsjInitListener : TTAdSdk.InitCallback {
    override fun success() {
        YqAdPlatformManager.updatePlatformStatus(AdPlatform.CSJ.type, true)
    }

    override fun fail(code: Int, msg: String?) {
        YqAdPlatformManager.updatePlatformStatus(AdPlatform.CSJ.type, false)
    }
}
