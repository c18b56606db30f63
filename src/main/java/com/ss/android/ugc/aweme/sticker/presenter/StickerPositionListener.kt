/*
 * Callback taking a tab, item and sub position with an optional effect name.
 */
package com.ss.android.ugc.aweme.sticker.presenter

interface StickerPositionListener {
    fun onPositionChanged(tabPos: Int, itemPos: Int, subPos: Int, effectName: String?)
}
