package com.ss.android.ugc.aweme.main.page

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The aweme shown in one activity: the pager tells it when the page changes, and the page's other
 * parts (panels, widgets, holders) observe it.
 */
class AwemeChangeCallBack : ViewModel() {
    val aweme = MutableLiveData<Aweme?>()

    interface AwemeChangeListener {
        fun onAwemeChanged(aweme: Aweme?)
    }

    companion object {
        private fun of(activity: FragmentActivity): AwemeChangeCallBack =
            ViewModelProvider(activity).get(AwemeChangeCallBack::class.java)

        /** Runs the listener with each aweme shown from now on while owner lives (nothing without an activity). */
        @JvmStatic
        fun observe(activity: FragmentActivity?, owner: LifecycleOwner, listener: AwemeChangeListener) {
            activity ?: return
            of(activity).aweme.observe(owner) { listener.onAwemeChanged(it) }
        }

        @JvmStatic
        fun notifyAwemeChanged(activity: FragmentActivity?, aweme: Aweme?) {
            activity ?: return
            of(activity).aweme.value = aweme
        }
    }
}
