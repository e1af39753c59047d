/*
 * Loads a slot's banner for an Activity and reports it, view included, to a nullable listener.
 */
package com.zenvenia.ad.core.loader

import android.app.Activity
import com.zenvenia.ad.core.data.PartnerAdSlotData
import com.zenvenia.ad.core.listener.BannerAdListener

interface IBannerAdLoader {
    fun loadBannerAd(activity: Activity, slotData: PartnerAdSlotData, listener: BannerAdListener?)
    fun resume()
    fun destroy()
}
