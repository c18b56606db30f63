/*
 * Builds a bubble holding one re-edit action inside the base class's dark row. Tapping the action
 * reports the click, dismisses the bubble, then notifies the callback.
 */
package com.ss.android.ugc.aweme.editSticker.bubble

import android.view.View
import android.widget.LinearLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

class ActionBubble(contentView: View, callback: BubbleCallback?) :
    BubblePopup(contentView, callback) {

    override fun createContentView(): View {
        val result = createLayout()
        val action = createItem(R.drawable.sp_ic_bubble_reedit, R.string.sp_bubble_re_edit)
        action!!.setOnClickListener {
            ClickAgent.onClick(it)
            // Dismissal comes before the callback, so the bubble is already closing when the
            // callback runs.
            dismiss()
            callback?.onClick()
        }
        result!!.addView(action)
        return result
    }

}
