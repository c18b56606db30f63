package com.ss.android.ugc.aweme.discover.hotspot

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.widget.Widget
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.ViewUtils

/**
 * The row under a hot-spot list's title that names the spot being played: once bound to its view,
 * it follows the activity's current word (SpotCurWordChangeCallBack) while owner lives.
 */
class SubTitleViewHolder(private val owner: LifecycleOwner, itemView: View) : Widget() {
    private val subTitle: TextView = itemView.findViewById(R.id.hot_spot_subtitle)

    override fun onAttach(view: View) {
        super.onAttach(view)
        val activity = ViewUtils.getActivity(view) as? FragmentActivity ?: return
        SpotCurWordChangeCallBack.observeCurWord(activity, owner) { word -> subTitle.text = word }
    }
}
