/*
 * Forwards the click, exposure and render events of a stream express ad to the listener held by
 * CsjStreamAdLoader. Both render results are logged with the time passed since the loader's
 * loadTime.
 */
package com.zenvenia.csj

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zenvenia.ad.core.ext.loge
import com.zenvenia.ad.core.ext.logd

class StreamExpressListener(val loader: CsjStreamAdLoader) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View, type: Int) {
        logd("广告被点击")
        loader.listener?.onAdClicked()
    }

    override fun onAdShow(view: View, type: Int) {
        logd("广告展示")
        loader.listener?.onAdExposure()
    }

    override fun onRenderFail(view: View, msg: String, code: Int) {
        // Unlike the banner path, a failed render here does not destroy the loader's ad.
        loge("onRenderFail: $msg code:$code: ${System.currentTimeMillis() - loader.loadTime}")
        loader.listener?.onAdFailed(msg)
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        // The elapsed time is the current time minus loadTime: a loadTime of 1000 and a current
        // time of 1450 logs 450.
        logd("onRenderSuccess: 耗时 ${System.currentTimeMillis() - loader.loadTime} ms")
        loader.listener?.onAdViewLoaded(view)
    }
}
