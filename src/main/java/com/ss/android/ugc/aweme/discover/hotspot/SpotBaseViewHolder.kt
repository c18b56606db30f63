package com.ss.android.ugc.aweme.discover.hotspot

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.base.utils.ViewUtils
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainViewModel

/**
 * A panel of the hot-spot page laid over its videos: its view, what of it fades (contentView),
 * and the page's view model, which the page made before its panels.
 */
abstract class SpotBaseViewHolder(val itemView: View) : IdentitySubscriber {
    open val contentView: View
        get() = itemView

    /** Called when the panel's views are bound; a panel fills its own views here. */
    open fun onBindView() {}

    fun mainViewModel(): HotSpotMainViewModel =
        ViewModelProvider(ViewUtils.getActivity(itemView) as FragmentActivity).get(HotSpotMainViewModel::class.java)
}
