/*
 * Finishes a background music change on the edit root scene. Once the music task completes, it
 * hides loading and then takes one of two paths. On success it sets the video length and,
 * optionally, the music segment, updates the effect and sticker view models, resumes preview and
 * reports the new music. On failure it shows an error toast. The task result pairs a non-negative
 * music id with its wave data, and the constructor values are read only in then.
 */
package com.ss.android.ugc.gamora.editor

import android.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import bolts.Continuation
import bolts.Task
import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.MusicWaveData
import com.ss.android.ugc.aweme.utils.AudioDurationUtils
import com.ss.android.ugc.gamora.editor.sticker.info.EditInfoStickerViewModel
import com.ss.android.vesdk.VEEditor
import dmt.av.video.VideoPreviewControl

class EditEffectRefreshContinuation internal constructor(
    private val scene: EditRootScene,
    private val musicPath: String,
    private val applySegment: Boolean,
    private val segmentIndex: Int,
    private val previewPosition: Int,
) : Continuation<Pair<Int, MusicWaveData>, Void> {

    /**
     * Loading is hidden before any check, so it clears even when the task is null, failed or
     * cancelled; every path returns null.
     */
    override fun then(task: Task<Pair<Int, MusicWaveData>>?): Void? {
        scene.hideLoading()
        if (task == null) {
            return null
        }
        val result: Pair<Int, MusicWaveData>? = task.result
        // Success needs a task that is neither faulted nor cancelled and whose first value is
        // non-negative; any other outcome falls to the failure toast.
        if (!task.isFaulted && !task.isCancelled && result != null && result.first != null && result.first.toInt() >= 0) {

            if (scene.hasPendingChanges()) {
                ToastUtils.makeSuccessToast(scene.v(), scene.a(2131565757)).show()
            }

            val second = result.second

            // With no video editor the method returns early, after the success toast but before
            // any length is set.
            val duration = if (scene.editorViewModel.videoEditorLiveData.value == null) {
                return null
            } else {
                scene.editorViewModel.videoEditorLiveData.value!!.getDuration()
            }

            // Example: a shoot duration of 15000 and a music file of 15400 differ by under 1000,
            // so the length is min(video, 15400); a 30000 file instead gives min(video, 15000).
            if (PublishManager.inst().getCurMusic() != null && PublishManager.inst().getCurMusic()!!.shootDuration > 0) {
                val musicDuration = AudioDurationUtils.getDuration(musicPath, false)
                if (Math.abs(musicDuration - PublishManager.inst().getCurMusic()!!.shootDuration) < 1000) {
                    scene.musicCutActions.setVideoLength(Math.min(duration, musicDuration))
                } else {
                    scene.musicCutActions.setVideoLength(Math.min(duration, PublishManager.inst().getCurMusic()!!.shootDuration))
                }
            } else {
                scene.musicCutActions.setVideoLength(duration)
            }


            if (applySegment) {
                scene.musicCutActions.setMusicSegment(second, segmentIndex, 0)
            }

            ViewModelProviders.of(scene.l_3 as FragmentActivity).get(EditEffectVideoModel::class.java).videoLengthLiveData.value = duration
            // The layer weight falls back to 0 when no editor is present.
            val currentLayerWeight = scene.editorViewModel.videoEditorLiveData.value?.getCurrentLayerWeight() ?: 0
            JediViewModelProviders.of(scene.l_3 as FragmentActivity).get(EditInfoStickerViewModel::class.java)
                .notifySegmentDeleted(kotlin.Pair(currentLayerWeight, duration))
            // Seek and play are issued only while the scene is resumed.
            if (scene.lifecycle.currentState == Lifecycle.State.RESUMED) {
                scene.publishEditViewModel.previewControlLiveData.apply {
                    scene.editorViewModel.videoEditorLiveData.value?.seek(previewPosition, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
                    value = VideoPreviewControl.play()
                }
            }

            scene.videoEditorCallbacks.onMusicChanged(scene.editorViewModel.createMusicInfo(musicPath))
        } else {
            ToastUtils.makeFailureToast(scene.v(), scene.a(2131565756)).show()
        }
        return null
    }
}
