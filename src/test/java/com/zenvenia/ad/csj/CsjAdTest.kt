/*
 * Robolectric tests drive the CSJ adapter through the loader interfaces the host app uses, against
 * the stubbed SDK, which answers each load before it returns. Before each test, the app context is
 * set and init runs with an app id. Loaders come from loaderFor, and AdEvents records the
 * callbacks. Banner and stream views are added to page when they are delivered, and the splash
 * uses page as its container. The splash's timed callbacks need idle to advance the main looper.
 */
package com.zenvenia.ad.csj

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.zenvenia.ad.core.api.YqAd
import com.zenvenia.ad.core.data.AdPlatform
import com.zenvenia.ad.core.data.PartnerAdSlotData
import com.zenvenia.ad.core.loader.IBannerAdLoader
import com.zenvenia.ad.core.loader.ISplashAdLoader
import com.zenvenia.ad.core.loader.IStreamAdLoader
import com.zenvenia.ad.core.manager.open.YqAdPlatformManager
import com.zenvenia.csj.BannerNativeAdListener
import com.zenvenia.csj.CsjBannerAdLoader
import com.zenvenia.csj.CsjStreamAdLoader
import com.zenvenia.example.AdEvents
import com.zenvenia.example.loaderFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Runs at density 3, so that a size passed in dp instead of pixels shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class CsjAdTest {
    /**
     * Each test instance builds a resumed activity whose content is page, so views added to page
     * attach to a window and fire their attach listeners.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val page = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * Pixels: at density 3, 900 by 300 px is 300 by 100 dp.
     */
    private val slot = PartnerAdSlotData("887654321", 900, 300)

    @Before
    fun init() {
        YqAd.appContext = activity.applicationContext
        CsjAd.init(activity, "5001121")
    }

    /**
     * idle() runs only tasks already due, such as posted ones; idle(5) also runs those that come
     * due within five seconds.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun splash(slotData: PartnerAdSlotData = slot) =
        AdEvents("splash").also { loaderFor<ISplashAdLoader>("splash").showSplashAd(activity, page, slotData, it) }

    private fun banner(slotData: PartnerAdSlotData = slot) =
        AdEvents("banner", page::addView).also { loaderFor<IBannerAdLoader>("banner").loadBannerAd(activity, slotData, it) }

    private fun stream(loader: IStreamAdLoader = loaderFor("stream"), slotData: PartnerAdSlotData = slot) =
        AdEvents("stream", page::addView).also { loader.loadNativeExpressAd(activity, slotData, it) }

    @Test
    fun initRegistersLoadersAndReportsReady() {
        assertEquals(true, YqAdPlatformManager.platformStatus[AdPlatform.CSJ.type])
        assertEquals(setOf("splash", "stream", "banner"), YqAdPlatformManager.platforms[AdPlatform.CSJ]?.keys)
        assertNotNull(CsjAd.adManager)
    }

    @Test
    fun initWithoutAppIdIsNotReadyAndLoadsNothing() {
        // Running init again with an empty app id overrides the @Before state; after that, no load
        // may call back at all, not even with onAdFailed.
        CsjAd.init(activity, "")
        assertEquals(false, YqAdPlatformManager.platformStatus[AdPlatform.CSJ.type])
        assertNull(CsjAd.adManager)
        assertEquals(emptyList<String>(), banner().events + stream().events + splash().events)
    }

    @Test
    fun splashIsShownInContainerThenEndsAfterCountdown() {
        val events = splash()
        assertEquals(1, page.childCount)
        // Exposure comes from a posted task, and dismiss comes from the 5000 ms countdown that
        // task schedules; both fall within idle(5).
        idle(5)
        assertEquals(listOf("onAdViewLoaded", "onAdExposure", "onAdDismiss"), events.events)
    }

    @Test
    fun splashSizesByPixelsForStyleFourAndByDpOtherwise() {
        // Each style must give 900 px: either 900 kept in pixels as the image size, or 300 dp of
        // express size scaled back by density 3.
        for (style in listOf(4, 0)) {
            splash(slot.copy(styleType = style))
            assertEquals(900, page.getChildAt(0).layoutParams.width)
        }
    }

    @Test
    fun splashSkipEndsCountdownAndFailuresReachListener() {
        val events = splash()
        // Without this idle, the skip would cancel no countdown. The exposure task run by idle(5)
        // would then schedule one, adding a second onAdDismiss.
        idle()
        (page.getChildAt(0) as FrameLayout).getChildAt(0).performClick()
        idle(5)
        assertEquals(listOf("onAdViewLoaded", "onAdExposure", "onAdDismiss"), events.events)
        // A zero timeOut makes the SDK call onTimeout, which must reach the listener as
        // onAdFailed.
        assertEquals(listOf("onAdFailed 请求超时"), splash(slot.copy(timeOut = 0)).events)
        assertEquals(listOf("onAdFailed code id is empty"), splash(slot.copy(placementId = "")).events)
    }

    @Test
    fun bannerDeliversViewSizedFromPixels() {
        val events = banner()
        val view = page.getChildAt(0)
        assertEquals(900, view.layoutParams.width)
        // Clicking the ad view itself, not its close button, gives onAdClicked; exposure fired
        // when place added the view.
        view.performClick()
        assertEquals(listOf("onAdViewLoaded", "onAdExposure", "onAdClicked"), events.events)
    }

    @Test
    fun bannerDislikeDestroysAdBeforeDismiss() {
        val loader = loaderFor<CsjBannerAdLoader>("banner")
        var destroyedFirst = false
        loader.loadBannerAd(activity, slot, object : AdEvents("banner", page::addView) {
            override fun onAdDismiss() {
                destroyedFirst = loader.expressAd == null
            }
        })
        (page.getChildAt(0) as FrameLayout).getChildAt(0).performClick()
        assertTrue(destroyedFirst)
    }

    @Test
    fun bannerFailuresReachListener() {
        assertEquals(listOf("onAdFailed code id is empty"), banner(slot.copy(placementId = "")).events)
        assertEquals(
            listOf("onAdFailed express view width must be greater than 0"),
            banner(slot.copy(width = 0)).events,
        )
        val events = AdEvents("banner")
        // The stubbed load builds adCount ads, so an empty result is fed to the loader's listener
        // directly.
        BannerNativeAdListener(CsjBannerAdLoader(), events, slot, activity).onNativeExpressAdLoad(mutableListOf())
        assertEquals(listOf("onAdFailed 请求成功，但是返回的广告为空"), events.events)
    }

    @Test
    fun streamDeliversViewAndDismissesOnDislike() {
        val events = stream()
        val view = page.getChildAt(0) as FrameLayout
        view.getChildAt(0).performClick()
        assertEquals(listOf("onAdViewLoaded", "onAdExposure", "onAdDismiss"), events.events)
    }

    @Test
    fun streamClampsNegativeHeightAndReportsFailure() {
        stream(slotData = slot.copy(height = -300))
        // Passed through unchanged, -300 px would become -100 dp and then a -300 px view at
        // density 3.
        assertEquals(0, page.getChildAt(0).layoutParams.height)
        assertEquals(listOf("onAdFailed code id is empty"), stream(slotData = slot.copy(placementId = "")).events)
    }

    @Test
    fun streamDownloadReportsActiveDownloadOnce() {
        val loader = loaderFor<CsjStreamAdLoader>("stream")
        stream(loader)
        // Each click reports one more MiB of four as an active download, so twice here, yet only
        // one log line is expected.
        repeat(2) { page.getChildAt(0).performClick() }
        assertTrue(loader.downloadActiveLogged)
        assertEquals(1, ShadowLog.getLogsForTag("YqAd").count { it.msg == "下载中，点击暂停" })
    }
}
