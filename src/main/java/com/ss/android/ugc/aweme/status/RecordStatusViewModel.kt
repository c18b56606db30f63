package com.ss.android.ugc.aweme.status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The record page's shared status, one per activity: whether a tab's panel is shown over the page. */
class RecordStatusViewModel : ViewModel() {
    val panelVisible = MutableLiveData<Boolean>()
}
