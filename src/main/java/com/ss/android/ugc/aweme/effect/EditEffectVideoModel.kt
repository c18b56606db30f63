package com.ss.android.ugc.aweme.effect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The effect panel's view of the edited video, shared through the activity: its length (ms) after each music change. */
class EditEffectVideoModel : ViewModel() {
    val videoLengthLiveData = MutableLiveData<Int>()
}
