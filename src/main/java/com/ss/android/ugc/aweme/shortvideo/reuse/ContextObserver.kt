/*
 * Watches RecordState and asks the view model to show its layout when recording holds nothing: no
 * segments, zero duration, and a short-video context that is not in photo mode. This observer only
 * ever turns visibility on.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.tools.RecordState

class ContextObserver(private val model: MainReuseViewModel) : Observer<RecordState> {
    override fun onChanged(value: RecordState?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false,
                179034).isSupported) {
            return
        }
        // A null state is dropped before the emptiness check runs.
        if (value == null) return
        // 列表为空、时长为 0 且非图片模式时显示
        if (value.segments.isEmpty() && value.duration == 0L && !model.shortVideoContext().isPhotoMode) {
            model.setVisibility(true)
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
