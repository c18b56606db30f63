/*
 * Holds the state of a comment-guide popup that GuideScrollListener reads and changes while a list
 * scrolls, plus the listeners attached to that popup. When the popup shows, a flag is stored in a
 * persistent Keva repo. A tap opens schemaUrl through SmartRouter, and each dismissal that reaches
 * the dismiss listener sets dismissedByScroll. destroy dismisses the popup and clears every held
 * reference.
 */
package com.ss.android.ugc.aweme.comment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.PopupWindow
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter

class CommentGuidePopup {
    /**
     * 发评论指导弹窗。
     */
    @JvmField var activity: Activity? = null
    @JvmField var anchorView: View? = null
    internal var recyclerView: RecyclerView? = null
    internal var popup: DropdownPopup? = null
    @JvmField var schemaUrl: String? = null
    /**
     * Once true, the scroll listener neither shows nor moves the popup again.
     */
    @JvmField var dismissedByScroll = false

    /**
     * 关闭弹窗并释放持有的引用
     */
    fun destroy() {
        popup?.dismiss()
        popup = null
        anchorView = null
        recyclerView = null
        activity = null
    }

    companion object Companion {

        private const val GUIDE_SHOWN_KEY = "COMMENT_GUIDE_SP_HAS_SHOWN"

        @JvmField var guideRepo: Keva = Keva.getRepo("COMMENT_GUIDE_SP")

    }

    interface Marker

    interface AnchorProvider {

        /**
         * 弹窗的位置锚点，也就是“在哪里出小弹窗”
         */
        fun getAnchorView(): View

    }

    /**
     * 跳转监听
     */
    class OpenRouteListener(private val guidePopup: CommentGuidePopup) : DropdownPopup.OnClickListener {

        override fun onClick() {
            if (!TextUtils.isEmpty(guidePopup.schemaUrl)) {
                // activity must still be set here; after destroy the non-null assertion throws.
                SmartRouter.buildRoute(guidePopup.activity!!, guidePopup.schemaUrl).open()
            }
        }

    }

    /**
     * 记录引导已展示
     */
    class GuideShownListener : DropdownPopup.OnShowListener {

        override fun onShow() {
            guideRepo.storeBoolean(GUIDE_SHOWN_KEY, true)
        }

    }

    class ScrollDismissListener(private val guidePopup: CommentGuidePopup) : PopupWindow.OnDismissListener {

        /**
         * Fires on any dismissal, not only scroll-driven ones, so each dismissal that reaches this
         * listener blocks showing the popup again.
         */
        override fun onDismiss() {
            // 弹窗关闭后不再显示
            guidePopup.dismissedByScroll = true
        }

    }

}
