package com.ss.android.ugc.gamora.editor.statusBackground

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The edit page's status video state: whether the video has a background, whether the editor
 * takes input (off while a background is being set) and whether the panel is animating.
 */
class StatusViewModel : ViewModel() {
    var hasBackground = false
    val editorEnabled = MutableLiveData<Boolean>()
    val panelAnimating = MutableLiveData<Boolean>()

    fun setEditorEnabled(enabled: Boolean) {
        editorEnabled.value = enabled
    }

    fun setPanelAnimating(animating: Boolean) {
        panelAnimating.value = animating
    }
}
