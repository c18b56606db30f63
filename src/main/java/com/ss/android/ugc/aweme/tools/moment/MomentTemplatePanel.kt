package com.ss.android.ugc.aweme.tools.moment

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.tools.moment.cutsame.MediaItemUtils
import com.ss.android.ugc.cut_android.TemplatePlayer
import com.ss.android.ugc.cut_ui_impl.textedit.TextLayoutInfo
import com.ss.android.ugc.cut_ui_impl.textedit.controller.TextEditController

class MomentTemplatePanel(val activity: FragmentActivity, val parent: ViewGroup) {
    private var player: TemplatePlayer? = null
    /**
     * Each read builds a new lambda. It overwrites padding, scale and rotation from
     * MediaItemUtils, and the rotation is doubled.
     */
    val BoxDataInitializer: (TextLayoutInfo) -> Unit
        get() = {boxData: TextLayoutInfo ->
            boxData.paddingY = MediaItemUtils.columnCount
            boxData.paddingX = MediaItemUtils.rowCount
            boxData.scaleX = MediaItemUtils.offsetY
            boxData.scaleY = MediaItemUtils.offsetY
            boxData.rotation = MediaItemUtils.rotation * 2
        }
    var textEditor = TextEditController()

    var onEditResult: ((String, String) -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    fun setPlayer(player: TemplatePlayer) {
        this.player = player
    }

    /**
     * getTextList returns all texts, while getTextBoxList keeps only the enabled ones.
     */
    fun getTextList() = textEditor.getTexts()
    fun getTextBoxList() = textEditor.getEnabledTexts()

    fun isEdited() = textEditor.thumbnailsLoaded

    fun clearEdits() {
        textEditor.onConfirm()
    }
}
