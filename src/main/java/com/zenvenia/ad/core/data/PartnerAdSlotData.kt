package com.zenvenia.ad.core.data

/**
 * What an ad request carries: sizes in pixels, timeOut in milliseconds, refreshInterval in seconds.
 */
data class PartnerAdSlotData(
    val placementId: String,
    val width: Int = 0,
    val height: Int = 0,
    val styleType: Int = 0,
    val timeOut: Int = 3000,
    val refreshInterval: Int = 0,
)
