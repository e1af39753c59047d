package com.zenvenia.ad.core.manager.open

import com.zenvenia.ad.core.data.AdPlatform

/**
 * Keeps each platform's loader class names by ad kind ("splash", "stream", "banner"), and whether
 * its SDK is ready, keyed by the platform's type.
 */
object YqAdPlatformManager {
    /**
     * Values are class names loaded by reflection, so renaming a loader class breaks lookup.
     */
    val platforms = mutableMapOf<AdPlatform, Map<String, String>>()
    val platformStatus = mutableMapOf<String, Boolean>()

    fun addPlatform(platform: AdPlatform, params: Map<String, String>) {
        platforms[platform] = params
    }

    /**
     * Overwrites: a later failed init turns a ready platform back to false.
     */
    fun updatePlatformStatus(type: String, success: Boolean) {
        platformStatus[type] = success
    }
}
