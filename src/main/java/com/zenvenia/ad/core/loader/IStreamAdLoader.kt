/*
 * Loads a slot's native express ad with any Context, not only an Activity, reporting to a nullable
 * listener.
 */
package com.zenvenia.ad.core.loader

import android.content.Context
import com.zenvenia.ad.core.data.PartnerAdSlotData
import com.zenvenia.ad.core.listener.StreamAdListener

interface IStreamAdLoader {
    fun loadNativeExpressAd(context: Context, slotData: PartnerAdSlotData, listener: StreamAdListener?)
    fun resume()
    fun destroy()
}
