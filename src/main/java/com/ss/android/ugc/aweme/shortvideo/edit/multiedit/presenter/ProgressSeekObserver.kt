/*
 * Turns each non-null seek position into a type-3 cut event flagged OnGoing, the event type
 * PlaybackStateObserver handles as a seek. Null values, and any values that arrive while the
 * presenter is inactive, are dropped.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

class ProgressSeekObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Long?> {
    override fun onChanged(seekPos: Long?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(seekPos),
                this,
                redirect,
                false,
                176213
            ).isSupported
        ) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        // Example: a value of 2500 posts a seek event with position 2500; no range or clamp check
        // is applied here.
        if (seekPos != null) {
            MultiEditPlayerPresenter.getCutViewModel(presenter)!!.post(
                CutEvent(
                    3,
                    seekPos,
                    VEEditor.SeekFlag.EDITOR_SEEK_FLAG_OnGoing
                )
            )
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
