/*
 * Turns sticking-point progress reports into movement of the scene's bottom panel. A progress of
 * exactly 1 reports a show and animates the bottom with false. Any other value reports a hide and
 * animates through a HideBottomCallback that wraps this adapter. The showReported and hideReported
 * flags are kept on the scene, not here, and once set they stop the matching report from being
 * sent again.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.ContentTypeResolver
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.ProgressCallback

class StickingPointAdapter(internal val scene: CutVideoMultiBottomScene) : ProgressCallback {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onProgress(progress: Int) {
        // A supported PatchProxy result ignores the progress value.
        if (PatchProxy.proxy(
                arrayOf(
                    Integer.valueOf(
                        progress
                    )
                ), this,
                changeQuickRedirect, false, 172561
            ).isSupported
        ) {
            return
        }
        // Only 1 counts as the show case; 0, 2 or negative values all take the hide path.
        if (progress == 1) {
            if (!scene.showReported) {
                ContentTypeResolver.reporter.reportShow(
                    CutVideoMultiBottomScene.getStickingPointHelper(
                        scene
                    ).getContentType()
                )
                scene.showReported = true
            }
            scene.animateBottom(false)
            // Returning here keeps progress 1 from also reaching the hide report and the animation
            // below.
            return
        }
        if (!scene.hideReported) {
            ContentTypeResolver.reporter.reportHide(
                CutVideoMultiBottomScene.getStickingPointHelper(
                    scene
                ).getContentType()
            )
            scene.hideReported = true
        }
        // Unlike the show path, hiding goes through a callback object, so further work can run
        // when the bottom animation finishes.
        this.scene.animateBottomWithCallback(HideBottomCallback(this@StickingPointAdapter))
    }
}
