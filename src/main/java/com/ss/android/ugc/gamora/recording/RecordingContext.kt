/*
 * Gathers in one mutable object the handles a recording screen works with: music, sticker, filter
 * and beauty modules, camera, media and record control, the recorder, the host activity and the
 * shoot context. Each lateinit field must be assigned before it is read, or Kotlin throws
 * UninitializedPropertyAccessException. Only recordingPanel may stay null.
 */
package com.ss.android.ugc.gamora.recording

import androidx.fragment.app.FragmentActivity
import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.ss.android.ugc.asve.recorder.api.RecorderApi
import com.ss.android.ugc.asve.recorder.media.MediaController
import com.ss.android.ugc.aweme.services.recording.IRecordingOperationPanel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.music.MusicModule
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView
import com.ss.android.ugc.asve.recorder.effect.EffectController as EditorTools
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

class RecordingContext {
    lateinit var sourceTag: String
    lateinit var musicModule: MusicModule
    /**
     * This is held as a Lazy, so callers reach the sticker core through its value property.
     */
    lateinit var stickerModule: Lazy<StickerCore>
    lateinit var filterModule: FilterRecorder
    lateinit var cameraApiComponent: CameraComponent
    lateinit var beautyApi: RecordBeautyView
    lateinit var mediaController: MediaController
    lateinit var recorderApi: RecorderApi
    lateinit var recordController: RecordControlApi
    lateinit var activity: FragmentActivity
    lateinit var shortVideoContext: ShortVideoContext
    lateinit var editorTools: EditorTools
    /** Where a tab sets the shoot's duration limits when it changes them. */
    lateinit var durationController: DurationController

    @JvmField
    var recordingPanel: IRecordingOperationPanel? = null
}
