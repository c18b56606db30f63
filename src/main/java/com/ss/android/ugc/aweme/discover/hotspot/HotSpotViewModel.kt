package com.ss.android.ugc.aweme.discover.hotspot

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The hot-spot page's bottom bar: what a tap on its "more" does (the page shows its list of spots). */
class HotSpotViewModel : ViewModel() {
    var moreClickListener: (() -> Unit)? = null

    fun onMoreClick() {
        moreClickListener?.invoke()
    }

    companion object {
        @JvmStatic
        fun get(activity: FragmentActivity): HotSpotViewModel = ViewModelProvider(activity).get(HotSpotViewModel::class.java)
    }
}
