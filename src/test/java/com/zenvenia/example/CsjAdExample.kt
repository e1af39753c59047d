/*
 * Plays the host app's part on one Robolectric activity. It sets the app context, initialises CSJ,
 * and then builds a splash, a banner and a stream loader from the class names stored under CSJ.
 * All three get the same slot. AdEvents serves as the listener for every kind and, together with
 * loaderFor, is reused by CsjAdTest. Afterwards the main looper is advanced so the splash's timed
 * callbacks can fire.
 */
package com.zenvenia.example

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zenvenia.ad.core.api.YqAd
import com.zenvenia.ad.core.data.AdPlatform
import com.zenvenia.ad.core.data.PartnerAdSlotData
import com.zenvenia.ad.core.listener.BannerAdListener
import com.zenvenia.ad.core.listener.SplashAdListener
import com.zenvenia.ad.core.listener.StreamAdListener
import com.zenvenia.ad.core.loader.IBannerAdLoader
import com.zenvenia.ad.core.loader.ISplashAdLoader
import com.zenvenia.ad.core.loader.IStreamAdLoader
import com.zenvenia.ad.core.manager.open.YqAdPlatformManager
import com.zenvenia.ad.csj.CsjAd
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Prints every callback it hears, keeps it in [events], and hands a delivered view to [place]. */
open class AdEvents(private val name: String, private val place: (View) -> Unit = {}) :
    SplashAdListener, BannerAdListener, StreamAdListener {
    // Event names only, in arrival order; a failure's message is folded into its name, which is
    // what the tests compare.
    val events = mutableListOf<String>()

    private fun heard(event: String, argument: Any? = "") {
        println("$name: $event $argument")
        events += event
    }

    override fun onAdViewLoaded() = heard("onAdViewLoaded")
    // The event is heard before the view is placed, so when attaching fires exposure, onAdExposure
    // follows onAdViewLoaded.
    override fun onAdViewLoaded(view: View) {
        heard("onAdViewLoaded", view)
        place(view)
    }
    override fun onAdClicked() = heard("onAdClicked")
    override fun onAdExposure() = heard("onAdExposure")
    override fun onAdDismiss() = heard("onAdDismiss")
    override fun onAdFailed(msg: String?) = heard("onAdFailed $msg")
}

/** Creates the loader that CSJ registered for [kind], as the host app does. */
fun <T> loaderFor(kind: String): T =
    @Suppress("UNCHECKED_CAST")
    (Class.forName(YqAdPlatformManager.platforms.getValue(AdPlatform.CSJ).getValue(kind)).getDeclaredConstructor().newInstance() as T)

/** Does the host app's part: mvn -B test -Dtest=CsjAdExample [-DappId= -DplacementId= -Dwidth= -Dheight=] */
@RunWith(RobolectricTestRunner::class)
class CsjAdExample {
    @Test
    fun run() {
        // Sends Log output, such as lines under the YqAd tag, to standard output alongside the
        // println lines.
        ShadowLog.stream = System.out
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val splashContainer = FrameLayout(activity)
        val page = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // The splash container comes first in the vertical page, so banner and stream views
        // appended later sit below it.
        page.addView(splashContainer)
        activity.setContentView(page)

        YqAd.appContext = activity.applicationContext
        // A -DappId= left empty gives an empty id rather than the default, and CsjAdTest shows
        // init then reports CSJ as not ready.
        CsjAd.init(activity, System.getProperty("appId", "5001121"))
        println("platform status: ${YqAdPlatformManager.platformStatus}")

        // Sizes are in pixels. Integer.getInteger falls back to its default for an empty or
        // non-numeric value, whereas an empty -DplacementId stays empty.
        val slot = PartnerAdSlotData(
            System.getProperty("placementId", "887654321"),
            Integer.getInteger("width", 1080),
            Integer.getInteger("height", 540),
        )
        loaderFor<ISplashAdLoader>("splash").showSplashAd(activity, splashContainer, slot, AdEvents("splash"))
        loaderFor<IBannerAdLoader>("banner").loadBannerAd(activity, slot, AdEvents("banner", page::addView))
        loaderFor<IStreamAdLoader>("stream").loadNativeExpressAd(activity, slot, AdEvents("stream", page::addView))
        // Five seconds reaches the stubbed splash's 5000 ms countdown, so its dismiss is printed
        // before the run ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // getChildAt gives null when the container is empty.
        println("splash container holds ${splashContainer.getChildAt(0)}")
    }
}
