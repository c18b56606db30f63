package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The lyric sticker layer's component (LyricComponentFactory makes it for the sticker scene): once
 * created it puts EditLyricStickerScene into the sticker scene's container, and it serves the
 * layer's api. The layer shows one lyric sticker once a music's lyrics have been applied.
 */
class EditLyricStickerComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    private val containerId: Int
) : LogicComponent(), LyricStickerComponent, ContainerApi {

    val lyricScene = EditLyricStickerScene()

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun provideApi(): ComponentApi = this

    override fun create() {
        super.create()
        if (!parentScene.e(lyricScene)) {
            parentScene.a(containerId, lyricScene, "EditLyricStickerScene")
        }
    }

    override fun getCount(): Int = if (lyricScene.lyrics != null) 1 else 0

    override fun lyricStyle(): Effect? = lyricScene.lyricStyle

    override fun addLyricSticker(music: AVMusic, effect: Effect?, extra: String?, auto: Boolean, callback: (() -> Unit)?) {
        lyricScene.loadLyrics(music, effect, extra, auto, callback)
    }

    override fun dismiss() = lyricScene.exitLyricEdit()

    override fun removeLyrics() {
        lyricScene.removeLyrics()
    }
}
