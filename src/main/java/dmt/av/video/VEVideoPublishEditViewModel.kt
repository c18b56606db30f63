package dmt.av.video

import com.ss.android.ugc.aweme.shortvideo.edit.audiorecord.AudioRecorderParam
import androidx.lifecycle.MutableLiveData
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

    private val filterLiveData = MutableLiveData<FilterEvent>()

    fun getFilterLiveData(): MutableLiveData<FilterEvent> = filterLiveData
}
