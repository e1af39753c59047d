/*
 * Supported ad networks, each with the type string that keys its ready state.
 */
package com.zenvenia.ad.core.data

enum class AdPlatform(val type: String) {
    CSJ("csj"),
}
