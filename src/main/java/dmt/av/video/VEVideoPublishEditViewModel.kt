package dmt.av.video

import com.ss.android.ugc.aweme.shortvideo.edit.audiorecord.AudioRecorderParam
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.shortvideo.audio.AudioTimeInfo
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.filter.event.FilterEvent
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp

/**
 * The edit page's shared state for its player: the volume changes posted for the voice and
 * music tracks, the latest one last, and the filters posted to it.
 */
class VEVideoPublishEditViewModel : ViewModel() {
    val volumeChangeOpLiveData = MutableLiveData<VEVolumeChangeOp>()

    /** The voice-over to lay over the video, or (marked needDel) to take off it. */
    val audioRecorderParamLiveData = MutableLiveData<AudioRecorderParam>()

    /** The edit's time effect over the timeline, as the page opens it. */
    val videoEffectData = MutableLiveData<VideoEffectItem>()

    /** The effects to lay over the video, one at a time (a draft's saved ones, replayed by EffectApplier). */
    val effectOperationData = MutableLiveData<EffectPointModel>()

    private val filterLiveData = MutableLiveData<FilterEvent>()

    fun getFilterLiveData(): MutableLiveData<FilterEvent> = filterLiveData

    /** The music clip of the lyric sticker being edited, as the lyric panel last set it. */
    val lyricAudioTimeLiveData = MutableLiveData<AudioTimeInfo>()

    /** Whether a sticker's time-edit view is open (null: closed). */
    val inTimeEditView = MutableLiveData<Boolean>()

    /** Whether a sticker's pin-edit view is open (null: closed). */
    val inPinEditView = MutableLiveData<Boolean>()

    /** The last order to the player (play or pause). */
    val previewControlLiveData = MutableLiveData<VideoPreviewControl>()

    /** The music the preview plays, from musicStart ms (the status background re-posts it after a change). */
    val previewMusicParams = MutableLiveData<PreviewMusicParams>()
}
