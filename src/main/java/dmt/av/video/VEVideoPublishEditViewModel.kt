package dmt.av.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp

/**
 * The edit page's shared state for its player: the volume changes posted for the voice and
 * music tracks, the latest one last.
 */
class VEVideoPublishEditViewModel : ViewModel() {
    val volumeChangeOpLiveData = MutableLiveData<VEVolumeChangeOp>()
}
