package com.ss.android.ugc.aweme.tools.beauty.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.beauty.BeautyParams
import com.ss.android.ugc.aweme.beauty.UlikeBeautyData
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyPanel

/**
 * The beauty panel's view as [Builder] makes it: one row per downloaded beauty effect it is given
 * (its effect id), added to its container when it first shows; hiding it tells the listener that
 * the panel was dismissed.
 */
class BeautyView(
    context: Context,
    val params: BeautyParams?,
    val effects: List<UlikeBeautyData>,
    private var container: ViewGroup?,
    val marker: BeautyPanel.Marker?
) : BeautyPanel {
    @JvmField
    var listener: BeautyPanel.Listener? = null

    val view = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        effects.forEach { addView(TextView(context).apply { text = it.effectId }) }
    }

    override fun show() {
        if (view.parent == null) container?.addView(view)
        view.visibility = View.VISIBLE
    }

    override fun hide() {
        view.visibility = View.GONE
        listener?.onDismiss()
    }

    override fun setContainer(viewGroup: ViewGroup?) {
        (view.parent as? ViewGroup)?.removeView(view)
        container = viewGroup
    }
}
