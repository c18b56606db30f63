/*
 * Handles a tap on one beauty list row. If the row's beauty is disabled, it shows a toast through
 * the shared BeautyManager toaster when one is set, and the tap stops there. Otherwise it hands
 * the beauty and the row position to the holder's click callback.
 */
package com.ss.android.ugc.aweme.tools.beauty.adapter

import android.view.View
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager

class BeautyItemClickListener(
    private val holder: BeautyListViewHolder,
    private val model: UrlModel,
    private val beauty: ComposerBeauty,
    private val isLocked: Boolean,
    private val isSelected: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!beauty.enable) {
            BeautyManager.toaster?.showToast(
                holder.view.context,
                holder.view.context.getString(R.string.shoot_Beauty_toast)
            )
            return
        }
        // layoutPosition is read at click time, so the callback gets the row's current position
        // rather than its position when the listener was built.
        holder.onItemClick?.invoke(beauty, holder.layoutPosition)
    }
}
