package com.ss.android.ugc.aweme.feed.param

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The feed parameters of one activity, for the parts of its page that read them. */
class FeedParamProvider : ViewModel() {
    var param: FeedParam = FeedParam()

    companion object {
        @JvmStatic
        fun get(activity: Activity): FeedParam =
            ViewModelProvider(activity as FragmentActivity).get(FeedParamProvider::class.java).param

        @JvmStatic
        fun set(activity: FragmentActivity, param: FeedParam) {
            ViewModelProvider(activity).get(FeedParamProvider::class.java).param = param
        }
    }
}
