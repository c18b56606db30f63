package com.ss.android.ugc.gamora.editor

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.asve.editor.VideoEditor

/**
 * A panel or page of the editor that a toolbar item opens (effects, clips, templates, cover, text,
 * voice effect): whether it shows, and the editor it works on. The panel's own scene follows
 * [visible]; the root scene keeps one for each.
 */
class EditPanelState {
    val visible = MutableLiveData<Boolean>(false)

    /** The editor the panel applies its work to, where it is handed one. */
    var editor: Any? = null
        private set

    fun setVisible(show: Boolean) {
        visible.value = show
    }

    fun show() = setVisible(true)

    fun show(animate: Boolean) = setVisible(true)

    fun setEditorHandle(handle: Any?) {
        editor = handle
    }
}

/** The engine editor that the preview's editor drives: what a panel applies its work to. */
fun VideoEditor.getEditorHandle(): Any = veEditor
