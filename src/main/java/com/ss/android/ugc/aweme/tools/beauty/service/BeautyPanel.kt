/*
 * Describes a beauty panel that can be shown, hidden and attached to a ViewGroup container.
 * Through its nested Listener, the panel reports item switches, value changes, item list updates
 * and merges, on/off state, clearing and dismissal, and asks its owner for RGB values.
 */
package com.ss.android.ugc.aweme.tools.beauty.service

import android.view.ViewGroup
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyItem

interface BeautyPanel {
    interface Marker {
    }

    interface Listener {
        fun onCleared()

        /**
         * 切换美妆
         */
        fun onItemChanged(view: BeautyItemView?, categoryId: Int, enable: Boolean)

        /**
         * 调节美妆
         */
        fun onValueChanged(categoryName: String?, effectName: String?, value: Float)

        fun onItemsChanged(items: MutableList<BeautyItem>?, tabId: Int)

        fun onItemsMerged(diffItems: MutableList<BeautyItem>?, select: MutableList<BeautyItem>?, categoryId: Int)

        /**
         * 启动美颜，关闭美颜
         */
        fun onStateChanged(isOn: Boolean)

        /**
         * 获取美妆rgb
         */
        fun onRgbResolved(categoryName: String?, effectName: String?): IntArray?

        /**
         * 关闭面板
         */
        fun onDismiss()
    }

    fun show()
    fun hide()

    fun setContainer(viewGroup: ViewGroup?)
}
