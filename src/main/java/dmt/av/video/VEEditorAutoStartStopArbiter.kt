package dmt.av.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.ugc.asve.editor.VideoEditor

/**
 * Starts and stops the editor's playback with its page (start / stop), but only while active:
 * the multi-edit presenter switches it on and off together with the player.
 */
class VEEditorAutoStartStopArbiter(private val editor: VideoEditor?) : LifecycleObserver {
    var isActive = false
        private set

    fun setActive(active: Boolean) {
        isActive = active
    }

    /** Set while the preview is scaled down for a panel or pinned: the page's start then plays nothing. */
    private var held = false

    fun updateScaleState(scaling: Boolean) {
        held = scaling
    }

    fun updateScaleStateWithPin(scaling: Boolean, pinning: Boolean) {
        held = scaling || pinning
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (isActive && !held) editor?.play()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (isActive) editor?.pause()
    }
}
