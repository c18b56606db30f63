package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.bytedance.als.SafeMutableLiveData

/**
 * The record states the story toolbar follows: [togoRecordState] is whether the page is going to
 * record (guessed from its name; nothing sets it yet).
 */
class ToolbarStateHolder {
    private val togoRecord = SafeMutableLiveData<Boolean>()

    fun togoRecordState(): SafeMutableLiveData<Boolean> = togoRecord
}
