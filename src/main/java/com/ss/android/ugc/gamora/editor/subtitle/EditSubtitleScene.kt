package com.ss.android.ugc.gamora.editor.subtitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.InfoStickerHelper
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleModule
import com.ss.android.ugc.gamora.editor.story.EnhanceAddTextViewModelContract

/**
 * Only passes the helper through to SubtitleModule; the companion is empty.
 * SubtitleModule is no scene: [hostScene] is the scene the component adds, whose view holds the
 * panel's views and shows while the panel is visible.
 */
class EditSubtitleScene(infoStickerHelper: InfoStickerHelper) : SubtitleModule(infoStickerHelper) {
    /** The edit page's text-enhance contract, handed in by the component. */
    var enhanceAddTextContract: EnhanceAddTextViewModelContract? = null

    private var visible = false

    val hostScene: Scene = object : Scene() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { visibility = if (visible) View.VISIBLE else View.GONE }
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        hostScene.view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
    }
}
