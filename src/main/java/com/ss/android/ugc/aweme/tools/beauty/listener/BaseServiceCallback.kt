package com.ss.android.ugc.aweme.tools.beauty.listener

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyItem
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyItemView
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyOperations
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyPanelService

/**
 * The beauty panel's callbacks carried onto the recorder's beauty ([ops]): values, colours, item
 * lists, the beauty switch and the reset. A host says what closing the panel does.
 */
abstract class BaseServiceCallback(protected val ops: BeautyOperations) : BeautyPanelService.Listener {
    override fun onCleared() {
        ops.reset()
    }

    /** A makeup item switched on or off (a guess: the item's category is not told apart). */
    override fun onItemChanged(view: BeautyItemView?, categoryId: Int, enable: Boolean) {
        ops.setMakeupEnabled(enable)
    }

    override fun onValueChanged(categoryName: String?, effectName: String?, value: Float) {
        ops.setEffectValue(categoryName, effectName, value)
    }

    override fun onItemsChanged(items: MutableList<BeautyItem>?, tabId: Int) {
        ops.setItemList(items, tabId)
    }

    override fun onItemsMerged(diffItems: MutableList<BeautyItem>?, select: MutableList<BeautyItem>?, categoryId: Int) {
        ops.mergeItems(diffItems, select, categoryId)
    }

    override fun onStateChanged(isOn: Boolean) {
        ops.setBeautyEnabled(isOn)
    }

    override fun onRgbResolved(categoryName: String?, effectName: String?): IntArray? =
        ops.getRgbValues(categoryName, effectName)
}
