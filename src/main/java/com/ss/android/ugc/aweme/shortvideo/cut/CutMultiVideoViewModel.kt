package com.ss.android.ugc.aweme.shortvideo.cut

import androidx.lifecycle.ViewModel

/**
 * What the cut screens share about the clip list being trimmed: the last left end the user let
 * go of, in ms.
 */
class CutMultiVideoViewModel : ViewModel() {
    var leftSeekingValue: Long = 0L
}
