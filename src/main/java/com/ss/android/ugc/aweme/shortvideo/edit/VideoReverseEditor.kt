/*
 * Reverses the video held by a source editor and reports whether that worked through a shared
 * Bolts task. prepare() returns at once when the source editor already has result paths; otherwise
 * it starts one reverse job over the scene range, using per-segment parameters built from
 * editPreviewInfo. The job's onDone callback completes prepareTask. Every path query is passed
 * straight to the source editor.
 */
package com.ss.android.ugc.aweme.shortvideo.edit

import bolts.Task
import bolts.TaskCompletionSource
import com.ss.android.ugc.asve.editor.EditorFactory
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.shortvideo.cut.RotationConverter
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.vesdk.EditorParams
import com.ss.android.vesdk.VEListener

class VideoReverseEditor(srcVEEditor: VideoEditor, editPreviewInfo: EditPreviewInfo) :
    VideoReverser {
    @JvmField
    var prepareTask: TaskCompletionSource<Boolean> = TaskCompletionSource()
    @JvmField
    var reversed = false
    private var reverseEditor: VideoEditor? = null
    private val sourceEditor: VideoEditor = srcVEEditor
    private val editPreviewInfo: EditPreviewInfo = editPreviewInfo
    override fun prepare(): Task<Boolean> {
        // The source editor already holds reversed output
        if (getResultPaths() != null) {
            reversed = true
            // trySetResult leaves an already-completed task unchanged, while setResult would
            // throw.
            prepareTask.trySetResult(reversed)
            return prepareTask.task
        } else {
            // Only the first call starts a reverse job; later calls get the same pending task.
            if (reverseEditor == null) {
                val inOut = getInOut()
                val `in` = inOut[0]
                val out = inOut[1]
                reverseEditor = EditorFactory.genReverseVideo(
                    sourceEditor.getResManager(),
                    getVEEditorParams(),
                    `in`,
                    out,
                    object : VEListener.ReverseVideoListener {
                        override fun onProgress(progress: Double) {}

                        override fun onDone(complete: Int) {
                            // Only code 0 counts as success; any other code still completes the
                            // task, with false rather than an error.
                            reversed = complete == 0
                            prepareTask.setResult(reversed)
                        }
                    }
                )
            }
            return prepareTask.task
        }
    }

    override fun isPrepared(): Boolean {
        return getResultPaths() != null
    }

    override fun getResultPaths(): Array<String>? {
        return sourceEditor.getResultPaths()
    }

    override fun getPreviewPaths(): Array<String>? {
        return sourceEditor.getPreviewPaths()
    }

    override fun getThumbnailPaths(): Array<String>? {
        return sourceEditor.getThumbnailPaths()
    }

    // Scene range if one is set, otherwise the whole duration of the source
    private fun getInOut(): IntArray {
        // If either bound is positive, the scene range is used: sceneIn 0 and sceneOut 3000 gives
        // [0, 3000]. Only when both are 0 is the full duration used.
        return if (editPreviewInfo.sceneIn > 0 || editPreviewInfo.sceneOut > 0) {
            intArrayOf(editPreviewInfo.sceneIn.toInt(), editPreviewInfo.sceneOut.toInt())
        } else {
            intArrayOf(0, sourceEditor.getDuration())
        }
    }

    private fun getVEEditorParams(): EditorParams {
        val paths = Array<String>(editPreviewInfo.videoList.size)
        { index -> editPreviewInfo.videoList[index].videoPath }
        val editorParam = EditorParams(paths)
        // Indexes match the paths array; segments without videoCutInfo keep the EditorParams
        // default times, speed and rotation.
        editPreviewInfo.videoList.forEachIndexed { index, editVideoSegment ->
            editVideoSegment.videoCutInfo?.let { videoCutInfo ->
                editorParam.startTimes[index] = videoCutInfo.start.toInt()
                editorParam.endTimes[index] = videoCutInfo.end.toInt()
                editorParam.speeds[index] = videoCutInfo.speed
                editorParam.rotate[index] = RotationConverter.toVERotate(videoCutInfo.rotate)
            }
        }
        return editorParam
    }
}
