/*
 * Drives the comment-guide popup from list scrolling: each scroll event compares the anchor's
 * screen position against a band from the list top to 100dp above the screen bottom. Inside the
 * band it builds the popup lazily and shows it above the anchor, or moves it if it is already
 * showing. Leaving the band while showing dismisses it for good. All state lives in the shared
 * CommentGuidePopup, so no scroll handling happens without a schema URL and an anchor.
 */
package com.ss.android.ugc.aweme.comment

import android.text.TextUtils
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import android.widget.PopupWindow
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.ss.android.ugc.aweme.R

class GuideScrollListener(private val guidePopup: CommentGuidePopup) : RecyclerView.OnScrollListener() {

    /**
     * 锚点在可见区域内时显示弹窗并跟随锚点更新位置，移出区域时关闭弹窗。
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!TextUtils.isEmpty(guidePopup.schemaUrl) && guidePopup.anchorView != null) {
            // Runs only before the first dismissal, and only while the popup is either not yet
            // built or still showing.
            if (!guidePopup.dismissedByScroll && (guidePopup.popup == null || guidePopup.popup?.isShowing() == true)) {
                val locations = IntArray(2)
                guidePopup.anchorView?.apply {
                    getLocationOnScreen(locations)
                }
                // Screen y of the anchor's top edge.
                val loc = locations[1]
                // 可见区域：列表顶部到屏幕底部上方 100dp
                val listLocations = IntArray(2)
                // Without a RecyclerView the band starts at screen y 0.
                val top = guidePopup.recyclerView?.let {
                    it.getLocationOnScreen(listLocations)
                    listLocations[1]
                } ?: 0
                // For example, a 2000px screen at density 3 gives bottom = 2000 - 300 = 1700.
                val bottom = (UIUtils.getScreenHeight(guidePopup.activity) - UIUtils.dip2Px(guidePopup.activity, 100f)).toInt()
                // Out of band when loc <= top or loc >= bottom; with top 300, y 300 is out and y
                // 301 is in.
                if (top + 1 > loc || bottom <= loc) {
                    // Not showing yet: the flag stays unset, so the popup can still appear once
                    // the anchor scrolls into the band.
                    if (guidePopup.popup?.isShowing() != true) {
                        return
                    }
                    guidePopup.popup?.dismiss()
                    guidePopup.dismissedByScroll = true
                    return
                }
                // Built only once, on the first in-band scroll event that has an activity; later
                // events reuse it.
                if (guidePopup.popup == null && guidePopup.activity != null) {
                    guidePopup.popup = DropdownPopup.Builder(guidePopup.activity!!).setDuration(5000L).setFocusable(false).setAutoDismiss(true).setContentLayout(R.layout.comment_guide_pop).setOnClickListener(CommentGuidePopup.OpenRouteListener(guidePopup)).setOnShowListener(CommentGuidePopup.GuideShownListener()).setOnDismissListener(CommentGuidePopup.ScrollDismissListener(guidePopup) as PopupWindow.OnDismissListener).build()
                }
                if (guidePopup.anchorView == null) {
                    return
                }
                val dropdownPopup = guidePopup.popup
                if (dropdownPopup != null) {
                    val view = guidePopup.anchorView!!
                    // x offset = anchor width / 2 - popup width / 2, e.g. 50 - 200 = -150. y offset =
                    // -(popup height + 8dp), with 8dp = 24px at density 3.
                    val halfPopupWidth = guidePopup.popup!!.getPopupWidth() / 2
                    val xOff = 0 - (halfPopupWidth - guidePopup.anchorView!!.width / 2)
                    val yOff = 0 - guidePopup.popup!!.getPopupHeight() - UIUtils.dip2Px(guidePopup.activity, 8f).toInt()
                    if (dropdownPopup.isShowing()) {
                        dropdownPopup.update(view, xOff, yOff, -1, -1)
                    } else {
                        dropdownPopup.show(view, Gravity.BOTTOM, xOff.toFloat(), yOff)
                    }
                }
            }
        }
    }

}
