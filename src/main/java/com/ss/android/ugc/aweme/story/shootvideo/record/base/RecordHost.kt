/*
 * Declares the views, modules and callbacks a recording screen exposes to the components that need
 * its containers, filters, gestures, JSON data and camera switching.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.recorder.gesture.DefaultGesturePresenter
import com.google.common.base.Supplier
import com.ss.android.ugc.aweme.filter.module.FilterModule
import com.ss.android.ugc.aweme.story.shootvideo.record.StoryShortVideoContextViewModel
import com.ss.android.ugc.aweme.story.shootvideo.record.RecordModule
import com.ss.android.ugc.tools.view.widget.StatusView
import org.json.JSONObject

interface RecordHost {
    /**
     * Nullable like the context view model and lifecycle owner, so callers must cope with a host
     * that has none.
     */
    fun getGesturePresenter(): DefaultGesturePresenter?
    fun getOverlayContainer(): FrameLayout
    fun getFilterModule(): FilterModule
    fun getJsonSupplier(): Supplier<JSONObject>
    fun getPreviewContainer(): FrameLayout
    fun getRecordModule(): RecordModule
    fun getContextViewModel(): StoryShortVideoContextViewModel?
    fun getStatusView(): StatusView
    fun getLifecycleOwner(): LifecycleOwner?
    fun onSwitchCamera(view: View)
}
