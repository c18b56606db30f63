/*
 * Logs an upload_duration_adjust analytics event each time the observed signal fires, unless the
 * cut-video UI state reports locked. The event carries the scene's creation and shoot values, a
 * fixed clip_edit_page source, a content type derived from the edit view's total duration, and the
 * selected time scaled by 1000.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.ContentTypeResolver

/**
 * Logs the duration adjustment event unless the cut video UI state is locked.
 */
class CutVideoUploadObserver(private val scene: CutVideoEditScene) : Observer<Void> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Void?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172300).isSupported) {
            return
        }
        if (!scene.cutVideoViewModel.uiState().isLocked) {
            // The selected time is multiplied by 1000 and truncated toward zero, so 2.5f becomes
            // 2500.
            EventLogger.log(
                "upload_duration_adjust",
                EventParamsBuilder.create()
                    .put("creation_id", scene.creationId)
                    .put("shoot_way", scene.shootWay)
                    .put("enter_from", "clip_edit_page")
                    .put("content_type", ContentTypeResolver.resolve(scene.videoEditView().totalDuration()))
                    .put("content_duration_ms", (scene.videoEditView().getSelectedTime() * 1000f).toInt())
                    .paramMap
            )
        }
    }
}
