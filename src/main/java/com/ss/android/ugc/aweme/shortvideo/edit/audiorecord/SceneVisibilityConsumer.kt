package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.view.View
import androidx.core.util.Consumer
import com.bytedance.scene.group.GroupScene

internal class SceneVisibilityConsumer<T>(private val scene: EditAudioRecordScene, private val visible: Boolean) : Consumer<Void> {
    override fun accept(t: Void?) {
        // False takes this scene off n_3 (b), so the next show adds a new one; the cast throws unless n_3 is a GroupScene or null.
        if (visible) {
            scene.mSaveView.visibility = View.VISIBLE
            scene.cancelView.visibility = View.VISIBLE
        } else {
            (scene.n_3 as GroupScene?)?.b(scene)
        }
    }
}
