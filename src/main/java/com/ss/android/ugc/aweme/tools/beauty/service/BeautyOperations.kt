/*
 * Declares the operations a beauty backend exposes. It has on/off switches and index selection for
 * beauty, filter, makeup, eye, skin, slim and sticker settings, plus read-only levels and face and
 * makeup flags. It also has per-effect values and an RGB lookup keyed by category and effect name,
 * item lists that are set or merged per tab id, a selected tab and a reset.
 */
package com.ss.android.ugc.aweme.tools.beauty.service

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyItem

interface BeautyOperations {
    fun setBeautyEnabled(enable: Boolean)
    fun setFilterEnabled(enable: Boolean)
    fun setFilterIndex(index: Int)
    fun setMakeupEnabled(enable: Boolean)
    fun setMakeupIndex(index: Int)
    fun setEyeEnabled(enable: Boolean)
    fun setSkinEnabled(enable: Boolean)
    fun setSlimEnabled(enable: Boolean)
    fun setBeautyIndex(index: Int)
    fun setStickerIndex(index: Int)
    val smoothLevel: Int
    val whitenLevel: Int
    val ruddyLevel: Int
    val slimLevel: Int
    val enlargeLevel: Int
    val filterLevel: Int
    val isFaceDetected: Boolean
    val isMakeupOn: Boolean
    fun setSelectedTab(index: Int)
    fun setEffectValue(categoryName: String?, effectName: String?, value: Float)
    fun getRgbValues(categoryName: String?, effectName: String?): IntArray?
    fun setItemList(items: MutableList<BeautyItem>?, tabId: Int)
    fun mergeItems(diffItems: MutableList<BeautyItem>?, select: MutableList<BeautyItem>?, tabId: Int)
    fun setFilterItems(items: MutableList<BeautyItem>?, tabId: Int)
    fun setMakeupItems(items: MutableList<BeautyItem>?, tabId: Int)
    fun reset()
}
