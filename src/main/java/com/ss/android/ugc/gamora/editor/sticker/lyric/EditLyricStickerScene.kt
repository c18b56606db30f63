package com.ss.android.ugc.gamora.editor.sticker.lyric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.als.ApiCenter
import com.bytedance.jedi.arch.BaseJediView
import com.ss.android.ugc.gamora.editor.music.MusicService
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.gamora.editor.LyricStyleModel
import dmt.av.video.VEVideoPublishEditViewModel
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.bp.music.BridgeRequest
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.LyricStickerItem
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene
import com.ss.android.ugc.effectmanager.effect.model.Effect
import dmt.av.video.LyricTimeInfo
import org.json.JSONArray
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.gamora.editor.sticker.info.EditInfoStickerViewModel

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

    /** The music whose lyrics were last fetched, with the style (effect) and extra they show in. */
    var music: AVMusic? = null
        private set
    var lyricStyle: Effect? = null
        private set
    var extra: String? = null
        private set

    /** The lyrics last fetched (the music service's report); null before any arrive. */
    var lyrics: JSONArray? = null
        private set

    /** Draws the lyric stickers' colour and lyric. */
    val lyricPresenter = LyricStickerPresenter(this)

    /** The edit page's music panel; null where the page has none. */
    val musicService: MusicService?
        get() = ApiCenter.of(requireActivity()).getOrNull(MusicService::class.java)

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

    /** The lyric panel's view model, the one the editor's activity holds. */
    fun lyricViewModel(): EditLyricStickerViewModel =
        JediViewModelProviders.of(requireActivity() as FragmentActivity)[EditLyricStickerViewModel::class.java]

    /** The info stickers' view model, the activity's: whether their time editing is open. */
    val infoStickerViewModel: EditInfoStickerViewModel
        get() = ViewModelProvider(requireActivity() as FragmentActivity)[EditInfoStickerViewModel::class.java]

    /** Logs a finished lyric edit, with the music and the style it ended in (the event's name is a guess). */
    fun logEditComplete() {
        EventLogger.onEvent("complete_lyricsticker_edit", EventMapBuilder.newBuilder()
                .appendParam("creation_id", publishModel().creationId)
                .appendParam("shoot_way", publishModel().mShootWay)
                .appendParam("music_id", PublishManager.inst().currentMusic?.musicId ?: "")
                .appendParam("dynamics", getState(lyricViewModel()).lyricStyle?.effect?.name ?: "")
                .params)
    }

    /** The editor's publish view model, which carries the lyric sticker's music clip. */
    val publishEditViewModel: VEVideoPublishEditViewModel
        get() = ViewModelProvider(requireActivity() as FragmentActivity)[VEVideoPublishEditViewModel::class.java]

    /** Shows the lyric panel, in [style] when one is given ([extra] goes with it). */
    fun showLyricPanel(style: Effect?, extra: String?) {
        if (style != null) {
            lyricStyle = style
            this.extra = extra
            lyricViewModel().setState { SetLyricStyle(LyricStyleModel(style))(this) }
        }
        lyricViewModel().setState { SetVisible(true)(this) }
    }

    /**
     * Fetches the lyrics of [music] through the music service (report type 2, the lyrics, a guess);
     * LyricDownloadCallback applies them in [effect]'s style and then tells [callback]. [auto]: the
     * editor adds the sticker by itself (the report is the same).
     */
    fun loadLyrics(music: AVMusic, effect: Effect?, extra: String?, auto: Boolean, callback: (() -> Unit)?) {
        val service: IAnotherMusicService = AppServices.getInstance().getMusicService()
        service.reportMusic(music.musicId ?: "", LYRIC_REPORT_TYPE,
                LyricDownloadCallback(this, System.currentTimeMillis(), music, effect, extra, callback))
    }

    /** Keeps the fetched lyrics of [music] with the style they show in. */
    fun applyLyrics(music: AVMusic, effect: Effect?, extra: String?, lyrics: JSONArray) {
        this.music = music
        this.lyricStyle = effect
        this.extra = extra
        this.lyrics = lyrics
    }

    /** Drops the fetched lyrics: no lyric sticker shows. */
    fun removeLyrics() {
        lyrics = null
    }

    /**
     * Opens the music chooser to find another song for the lyric sticker; the song picked is
     * loaded in [effect]'s style (LyricEffectApplyHandler), leaving it goes back to [prePage]
     * (LyricEditFinishHandler).
     */
    fun openSongSearch(effect: Effect?, extra: String?, music: AVMusic?, prePage: Int) {
        val request = BridgeRequest(null, 0, false, false, null, "edit_page_lyricsticker", null, true, false)
        request.creationId = publishModel().creationId
        request.shootWay = publishModel().mShootWay
        request.musicId = music?.musicId
        AppServices.getInstance().getMusicService().chooseMusic(requireActivity(), SONG_SEARCH_REQUEST, request,
                LyricEffectApplyHandler(this, effect, extra, prePage), LyricEditFinishHandler(this, prePage))
    }

    /** Leaves lyric edit: no lyric sticker is selected and the lyric panel hides. */
    fun exitLyricEdit() {
        lyricItem = null
        selectSticker(-1)
        lyricViewModel().setState { SetVisible(false)(this) }
    }

    /** Puts the scene's clip on the selected lyric sticker; nothing when none is selected. */
    fun onLyricTimeChanged() {
        lyricItem?.stickerItem?.let {
            it.mLyricInPoint = inPoint
            it.mLyricStartTime = startTime
            it.mLyricOutPoint = outPoint
        }
    }

    /** The lyric panel's colour goes to the selected sticker; its music model opens the song search. */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lyricViewModel().selectSubscribe(EditLyricStickerState::color, subscriber = LyricColorChangeHandler(this))
        lyricViewModel().selectSubscribe(EditLyricStickerState::musicModel, subscriber = LyricSongSearchHandler(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        FrameLayout(requireActivity())

    companion object {
        const val LYRIC_REPORT_TYPE = 2
        const val SONG_SEARCH_REQUEST = 1
    }
}
