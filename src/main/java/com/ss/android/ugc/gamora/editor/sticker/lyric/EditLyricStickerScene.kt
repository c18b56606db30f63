package com.ss.android.ugc.gamora.editor.sticker.lyric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.LyricStickerItem
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene
import dmt.av.video.LyricTimeInfo

/**
 * The lyric sticker's scene, a child of the editor's sticker layer (EditStickerScene): the lyric
 * sticker being edited and the clip of the music its lyrics show, as the lyric handlers and
 * observers read and set it (in point, start and out point, in ms; the lyrics' timing last given).
 */
class EditLyricStickerScene : GroupScene(), BaseJediView {

    /** The lyric sticker being edited; null until one is selected. */
    var lyricItem: LyricStickerItem? = null

    /** The timing of the lyrics last loaded; null before any arrive. */
    var lyricInfo: LyricTimeInfo? = null

    var inPoint: Int = 0
    var startTime: Int = 0
    var outPoint: Int = 0

    /** Set before leaving lyric edit: the next exit shows the root's edit views again. */
    var restoreRootOnExit: Boolean = false

    /** Set before leaving lyric edit: the next exit does nothing. */
    var skipNextExit: Boolean = false

    private var stickerId: Int = -1

    private val stickerScene: EditStickerScene
        get() = n_3 as EditStickerScene

    /** The id of the selected lyric sticker, -1 when none is. */
    fun currentStickerId(): Int = stickerId

    fun selectSticker(id: Int) {
        stickerId = id
    }

    /** The edit being worked on, as the sticker layer holds it. */
    fun publishModel(): EditSession = stickerScene.editSession

    fun editViewModel(): EditViewModel = stickerScene.getEditViewModel()

    /** Puts the scene's clip on the selected lyric sticker; nothing when none is selected. */
    fun onLyricTimeChanged() {
        lyricItem?.stickerItem?.let {
            it.mLyricInPoint = inPoint
            it.mLyricStartTime = startTime
            it.mLyricOutPoint = outPoint
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        FrameLayout(requireActivity())
}
