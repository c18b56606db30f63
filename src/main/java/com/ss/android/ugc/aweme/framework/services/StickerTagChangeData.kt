/*
 * Value record of a sticker tag change's panel and tab.
 */
package com.ss.android.ugc.aweme.framework.services

data class StickerTagChangeData(
    val panel: String,
    val tabName: String,
    val tabKey: String
)
