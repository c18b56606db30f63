package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Stores the current playing position in the pending seek event, sends it and syncs the bottom bar.
 */
class PositionSyncObserver(private val scene: CutVideoEditScene) : Observer<Void> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Void?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172273).isSupported) {
            return
        }
        // The shared pending seek event is updated in place with the current position before it is
        // sent. Setting the position after sending would send the stale one.
        scene.pendingSeek.position = scene.videoEditView().getPlayingPosition()
        scene.cutterViewModel().sendEvent(scene.pendingSeek)
        scene.bottomBarViewModel().setSelectedTime(scene.videoEditView().getSelectedTime())
        scene.editViewModel().setSeekEnabled(true)
    }
}
