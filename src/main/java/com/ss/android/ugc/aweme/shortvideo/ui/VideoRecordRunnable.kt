/*
 * When run, makes the record presenter visible and does nothing if the activity has none.
 * VideoRecordPresenterState.show calls it directly.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VideoRecordRunnable internal constructor(private val activity: VideoRecordNewActivity) : Runnable {

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (redirect != null
                && PatchProxy.proxy(arrayOf<Any>(), this, redirect,
                        false, 181625).isSupported) {
            return
        }
        if (activity.recordPresenter() != null) {
            activity.recordPresenter().setVisible(true)
        }
    }
}
