package com.ss.android.ugc.aweme.tools.draft

import android.graphics.Bitmap
import android.view.View
import android.widget.CompoundButton
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.services.effect.IEffectService

/** A row's swipe: a row swiped open (its icon hidden) counts as expanded. */
class DraftScrollListener(private val holder: AwemeDraftViewHolder) : DraftItemView.ScrollListener {
    override fun onScroll(dx: Int, hidden: Boolean) {
        holder.expanded = hidden
    }
}

/** A tap on a row hands its position and draft to the box. */
class DraftClickListener(private val holder: AwemeDraftViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val draft = holder.item ?: return
        holder.listener?.onPositionAction(holder.adapterPosition, draft)
    }
}

/** Holding a row hands the row and its draft to the box. */
class DraftLongClickListener(private val holder: AwemeDraftViewHolder) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val draft = holder.item ?: return false
        holder.listener?.onViewAction(view, draft)
        return true
    }
}

/** Ticking a row's box selects its draft for the box's multi-select. */
class DraftCheckedChangeListener(private val holder: AwemeDraftViewHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        holder.item?.selected = isChecked
    }
}

/** The draft's cover, once loaded, goes on the row if the row still shows that draft. */
class DraftCallback(private val holder: AwemeDraftViewHolder, private val draft: Draft) : IEffectService.OnVideoCoverCallback {
    override fun onGetVideoCoverSuccess(bitmap: Bitmap) {
        val cover = holder.coverView ?: return
        if (cover.tag == draft.coverKey()) cover.setImageBitmap(bitmap)
    }

    override fun onGetVideoCoverFailed(errorCode: Int) {}
}
