/*
 * Forwards the click, exposure and render events of a loaded banner express ad to the
 * BannerAdListener held by the BannerNativeAdListener that created it.
 */
package com.zenvenia.csj

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zenvenia.ad.core.ext.logd

class BannerExpressListener(private val nativeListener: BannerNativeAdListener): TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View, type: Int) {
        logd("onAdClicked")
        nativeListener.listener?.onAdClicked()
    }

    override fun onAdShow(view: View, type: Int) {
        logd("onAdShow")
        nativeListener.listener?.onAdExposure()
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        logd("onRenderSuccess")
        // The rendered view reaches the app only here, not when the load itself returns.
        nativeListener.listener?.onAdViewLoaded(view)
    }

    /**
     * The loader's ad is destroyed before the failure is reported, so the loader holds no ad
     * afterwards.
     */
    override fun onRenderFail(view: View, msg: String?, code: Int) {
        logd("onRenderFail")
        nativeListener.loader.destroy()
        nativeListener.listener?.onAdFailed(msg)
    }

}
