/*
 * Keeps a music library as gson JSON strings in the private "music_library" preferences, keyed by
 * idOf, and answers every list, search and query from it. Downloads go through
 * AVDownloadServiceImpl into fileService's music directory, and their target paths are held in
 * downloading while they run; a finished download of library music is saved back into the store.
 * Only one MediaPlayer plays at a time: playMusic replaces it and release drops it, while
 * currentPath keeps the resolved path playMusic was last given. PlayerListener matches the
 * selected models, filled by reloadMusic, against that path by localPath.
 */
package com.ss.android.ugc.aweme.tools.music

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.bp.music.BridgeRequest
import com.ss.android.ugc.aweme.bp.music.FilterParams
import com.ss.android.ugc.aweme.bp.music.MusicChangeListener
import com.ss.android.ugc.aweme.bp.music.MusicProvider
import com.ss.android.ugc.aweme.bp.music.MusicRecommendCallback
import com.ss.android.ugc.aweme.bp.music.StringPairListener
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel
import io.reactivex.Observable
import com.ss.android.ugc.aweme.bp.music.MusicResult
import com.ss.android.ugc.aweme.bp.music.MusicSelectionListener
import com.ss.android.ugc.aweme.bp.music.PanelConfig
import com.ss.android.ugc.aweme.choosemusic.ChooseMusicActivity
import com.ss.android.ugc.aweme.common.download.FileDownloadCallback
import com.ss.android.ugc.aweme.discover.model.Challenge
import com.ss.android.ugc.aweme.port.IAnotherMusicService
import com.ss.android.ugc.aweme.port.`in`.AIMusicService
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicActionListener
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicCallback
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicFilterBuilder
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicListView
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicLoadCallback
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicPanel
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicReportCallback
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicResultCallback
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.IStickPointMusicAdapter
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.ResponseHandler
import com.ss.android.ugc.aweme.port.`in`.MusicChoices
import com.ss.android.ugc.aweme.port.`in`.MusicFileService
import com.ss.android.ugc.aweme.port.`in`.MusicService.MusicDownloadCallback
import com.ss.android.ugc.aweme.port.`in`.PlayCallback
import com.ss.android.ugc.aweme.services.download.AVDownloadServiceImpl
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import com.ss.android.ugc.aweme.shortvideo.Challenge2
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import org.json.JSONArray
import java.io.File
import java.io.Serializable

/**
 * The app's music service: a local music library (the music that was downloaded or made here,
 * kept in SharedPreferences by id), its files in the music directory, downloads through the
 * download service and playback through MediaPlayer. Music lists come from that library: there is
 * no music server in this build. The chooser and the editor's panel list that library; the list
 * view, stick-point adapter and filter builder are not in this build.
 */
class AnotherMusicServiceImpl(private val fileService: MusicFileService) : IAnotherMusicService {

    private val aiMusicService = AIMusicService()
    /**
     * Filled only by reloadMusic, pruned by refreshMusic and emptied by clearMusic;
     * getSelectedMusicList hands out this same list, so callers can change it.
     */
    private val selected = mutableListOf<MusicModel>()
    private val callbacks = mutableListOf<MusicCallback>()
    /**
     * Absolute target paths of downloads in flight. Each started download adds one entry, so the
     * same path started twice appears twice.
     */
    private val downloading = mutableListOf<String>()
    /**
     * At most one player at a time; null before the first playMusic, after a failed one, and after
     * release.
     */
    private var player: MediaPlayer? = null
    /**
     * Kept after release, so the lookups in PlayerListener still compare against the last played
     * path.
     */
    private var currentPath = ""

    /** Loads the choosers' music lists: the local library, with the music directory. */
    val proxy: MusicChoices = object : MusicChoices {
        // Each call builds a new callback with its own done flag; once onDone has run, onResult
        // does nothing and returns false.
        override fun createMusicChoices(callback: MusicChoices.MusicListCallback) = object : MusicChoices.VoidCallback {
            private var done = false

            override fun onResult(vararg args: Any?): Boolean {
                if (done) return false
                // A RuntimeException while reading the library, such as an entry gson cannot
                // parse, is reported through onError and still counts as handled.
                val list = try {
                    library().toMutableList()
                } catch (e: RuntimeException) {
                    callback.onError(e, e.message ?: "")
                    return true
                }
                callback.onMusicList(list, getCacheDir())
                return true
            }

            override fun onDone() {
                done = true
            }
        }

        // Only the fragment and requestCode are used to start the chooser, and the listener
        // reaches the fragment only when it is a MusicChooseFragment.
        override fun chooseMusic(fragment: Fragment, requestCode: Int, creationId: String?, shootWay: String?,
                                 challenge: Any?, enterFrom: String?, musicId: String?, duration: Int,
                                 sticker: String?, videoPath: String?, extras: Bundle?,
                                 listener: ((MusicResult) -> Unit)?) {
            (fragment as? MusicChooseFragment)?.listener = listener
            fragment.startActivityForResult(Intent(fragment.requireContext(), ChooseMusicActivity::class.java), requestCode)
        }
    }

    /**
     * Looked up from the app context on each access. Each entry maps a library id to the gson JSON
     * of an AVMusic.
     */
    private val store
        get() = AppServices.getContext().getSharedPreferences("music_library", Context.MODE_PRIVATE)

    fun getAIMusicService(): AIMusicService = aiMusicService

    /** Keeps the music in the library, so that queryMusic and the lists find it. */
    fun saveMusic(music: AVMusic) {
        // A second save under the same id replaces the first. apply writes to disk later, but the
        // in-memory preferences change at once, so a queryMusic straight after finds it.
        store.edit().putString(idOf(music), AppServices.get().gson.toJson(music)).apply()
    }

    /**
     * String values are parsed in the map's order, which is not fixed; any other value types are
     * skipped.
     */
    private fun library(): List<AVMusic> = store.all.values.mapNotNull {
        (it as? String)?.let { json -> AppServices.get().gson.fromJson(json, AVMusic::class.java) }
    }

    /**
     * The first non-empty of musicId and mid wins; with both null or empty, the numeric id is
     * used, for example 42 gives "42".
     */
    private fun idOf(music: AVMusic): String =
        music.musicId?.takeIf { it.isNotEmpty() } ?: music.mid?.takeIf { it.isNotEmpty() } ?: music.id.toString()

    /**
     * Only musicId is read. An empty id returns null without touching the store, and so does an id
     * with no entry.
     */
    override fun queryMusic(musicId: String, withLyric: Boolean, retryCount: Int, source: Int): AVMusic? {
        if (musicId.isEmpty()) return null
        val json = store.getString(musicId, null) ?: return null
        return AppServices.get().gson.fromJson(json, AVMusic::class.java)
    }

    override fun isReady(): Boolean = File(fileService.getMusicDir()).isDirectory

    override fun getCacheDir(): String = fileService.getMusicDir()

    /**
     * A relative name is placed in the music directory, for example "a.mp3" with the directory
     * "/m" gives "/m/a.mp3"; an absolute path is returned unchanged.
     */
    override fun resolvePath(path: String): String =
        if (File(path).isAbsolute) path else File(fileService.getMusicDir(), path).absolutePath

    override fun getCurrentPath(): String = currentPath

    override fun isPlaying(): Boolean = player?.isPlaying == true

    override fun playMusic(path: String, callback: PlayCallback) {
        // The old player is released first, so two players never play together.
        release()
        // currentPath is set before preparing, so it names the new path even if preparing fails.
        currentPath = resolvePath(path)
        player = MediaPlayer().apply {
            try {
                setDataSource(currentPath)
                isLooping = true
                // prepare is synchronous and blocks the calling thread until the source is ready.
                prepare()
                start()
            } catch (e: Exception) {
                // On failure, the half-made player is released and the exception rethrown; since
                // apply never returns, player stays null from the release above.
                release()
                throw e
            }
        }
    }

    /**
     * localPath is null when the music's file is not on disk.
     */
    override fun toMusicModel(music: AVMusic): MusicModel = MusicModel().apply {
        name = getMusicName(music)
        localPath = getMusicPath(music)
    }

    override fun toMusicPath(musicModel: MusicModel): String =
        musicModel.localPath ?: resolvePath(musicModel.name ?: "")

    /**
     * Returns the first library entry whose file on disk has this path. Entries with missing files
     * have no path, so they never match. Otherwise a new AVMusic is built from the path and given
     * the model's name; it is not saved.
     */
    override fun toAvMusic(musicModel: MusicModel): AVMusic {
        val path = toMusicPath(musicModel)
        return library().firstOrNull { getMusicPath(it) == path } ?: createMusic(path, false, 0, 0).apply {
            musicName = musicModel.name
            name = musicModel.name
        }
    }

    override fun convertMusicList(full: List<out MusicModel>): List<AVMusic> = full.map { toAvMusic(it) }

    override fun isDownloading(): Boolean = downloading.isNotEmpty()

    /**
     * Only the music is consulted: it is valid when its file exists or it has at least one play
     * URL.
     */
    override fun checkMusicValid(music: AVMusic, activity: Context, isAutoDownload: Boolean): Boolean =
        getMusicPath(music) != null || !music.playUrl?.urlList.isNullOrEmpty()

    /**
     * Only the first play URL is fetched, to fileService's local path for the music. On success
     * the music is saved to the library before the callback runs, so queries and lists then find
     * it. startTime and beatAlign are not used.
     */
    override fun downloadMusic(activity: Context, music: AVMusic, startTime: Int, beatAlign: Boolean, callback: MusicDownloadCallback) {
        val url = music.playUrl?.urlList?.firstOrNull()
        if (url.isNullOrEmpty()) {
            callback.onDownloadFailed(activity, music, IllegalArgumentException("music has no url"), false)
            return
        }
        download(url, File(fileService.getMusicLocalPath(music)), object : FileDownloadCallback {
            override fun onSuccess(url: String, filePath: String) {
                saveMusic(music)
                callback.onDownloadSuccess(filePath, false)
            }

            override fun onFailure(error: Exception?, message: String?, code: Int?) {
                callback.onDownloadFailed(activity, music, error, false)
            }
        })
    }

    /**
     * The AVMusic here exists only to carry the URLs to the failure callback. A successful
     * download is not saved to the library.
     */
    override fun downloadUrlMusic(activity: Context, path: String, urlList: UrlModel?, callback: MusicDownloadCallback) {
        val music = AVMusic().apply { playUrl = urlList }
        val url = urlList?.urlList?.firstOrNull()
        if (url.isNullOrEmpty()) {
            callback.onDownloadFailed(activity, music, null, false)
            return
        }
        download(url, File(resolvePath(path)), object : FileDownloadCallback {
            override fun onSuccess(url: String, filePath: String) = callback.onDownloadSuccess(filePath, false)
            override fun onFailure(error: Exception?, message: String?, code: Int?) =
                callback.onDownloadFailed(activity, music, error, false)
        })
    }

    /**
     * name is looked up as a library id. Unknown music fails at once without a download; a missing
     * exception or path is replaced with an IllegalStateException or "".
     */
    override fun downloadMusic(context: Context, name: String, callbackId: Int, loaded: Boolean,
                               progressDialog: ProgressDialog, musicResultCallback: MusicResultCallback) {
        val music = queryMusic(name, false, 0, callbackId)
        if (music == null) {
            musicResultCallback.onError(IllegalArgumentException("no music $name"))
            return
        }
        downloadMusic(context, music, 0, false, object : MusicDownloadCallback {
            override fun onDownloadFailed(activity: Context, music: AVMusic, ex: Exception?, isAutoDownload: Boolean) =
                musicResultCallback.onError(ex ?: IllegalStateException("download failed"))

            override fun onDownloadSuccess(path: String?, isAutoDownload: Boolean) =
                musicResultCallback.onSuccess(path ?: "", music)
        })
    }

    private fun download(url: String, target: File, callback: FileDownloadCallback) {
        // The path is registered before the download starts, so isDownloading is already true
        // while it runs.
        downloading.add(target.absolutePath)
        // A target with no parent directory falls back to the music directory.
        AVDownloadServiceImpl().downloadFile(url, target.parent ?: fileService.getMusicDir(), target.name, object : FileDownloadCallback {
            override fun onSuccess(url: String, filePath: String) {
                // A path that cancelDownload removed is no longer present, so its result is
                // dropped without calling the callback. remove takes out a single entry.
                if (!downloading.remove(target.absolutePath)) return
                callback.onSuccess(url, filePath)
            }

            override fun onFailure(error: Exception?, message: String?, code: Int?) {
                if (!downloading.remove(target.absolutePath)) return
                callback.onFailure(error, message, code)
            }
        })
    }

    /**
     * Matches absolute paths exactly and drops every entry for them. The download service is not
     * told, so only the result is ignored.
     */
    override fun cancelDownload(musicPath: String) {
        downloading.removeAll { it == musicPath }
    }

    /**
     * currentPath is left as it is.
     */
    override fun release() {
        player?.release()
        player = null
    }

    override fun getMusicPath(music: AVMusic): String? =
        fileService.getMusicLocalPath(music).takeIf { File(it).exists() }

    override fun getMusicName(music: AVMusic): String = music.musicName ?: music.name ?: ""

    override fun getSelectedMusicList(): MutableList<MusicModel> = selected

    override fun refreshMusic() {
        // Drops the models whose local file has gone; models without a localPath are kept.
        selected.retainAll { it.localPath == null || File(it.localPath!!).exists() }
    }

    override fun reloadMusic() {
        selected.clear()
        // Rebuilds the list from the library in the library's order, with one model per entry.
        selected.addAll(library().map { toMusicModel(it) })
    }

    override fun clearMusic() {
        selected.clear()
    }

    override fun hasMusicAt(i: Int): Boolean = i in selected.indices

    /**
     * Returns -1 when the id is unknown or no selected model has that local path. The path is
     * compared even when its file is missing.
     */
    override fun getMusicIndex(musicId: String): Int {
        val path = queryMusic(musicId, false, 0, 0)?.let { fileService.getMusicLocalPath(it) } ?: return -1
        return selected.indexOfFirst { it.localPath == path }
    }

    override fun getMusicCacheFile(): File? = File(fileService.getMusicDir()).takeIf { it.isDirectory }

    /**
     * The argument's toString is taken as a path, resolved against the music directory and turned
     * into a file URI.
     */
    override fun resolveUrl(localMusicFileUrlModel: Any): UrlModel = UrlModel().apply {
        urlList = listOf(File(resolvePath(localMusicFileUrlModel.toString())).toURI().toString())
    }

    /**
     * Names come from the file name, for example "/x/beat.mp3" gives "beat" for id and names.
     * nativeVAD and start are unused, and the result is not saved.
     */
    override fun createMusic(path: String, nativeVAD: Boolean, duration: Int, start: Int): AVMusic = AVMusic().apply {
        val file = File(resolvePath(path))
        musicId = file.nameWithoutExtension
        name = file.nameWithoutExtension
        musicName = file.nameWithoutExtension
        this.duration = duration
        playUrl = UrlModel().apply { urlList = listOf(file.toURI().toString()) }
    }

    override fun getMusicList(musicType: Int, page: String?): MutableList<AVMusic> = library().toMutableList()

    /**
     * Case-insensitive substring match on the name; an empty keyword matches every entry.
     */
    override fun searchMusicList(musicType: Int, specifiedList: String?, keyword: String, page: String?): MutableList<AVMusic> =
        library().filter { getMusicName(it).contains(keyword, ignoreCase = true) }.toMutableList()

    override fun registerCallback(musicCallback: MusicCallback) {
        callbacks.add(musicCallback)
    }

    override fun reportMusic(musicId: String, type: Int, callback: MusicReportCallback) {
        // No music server to report to.
        callback.onReport(-1, "no music server", JSONArray())
    }

    override fun getPlayerListener(): MusicActionListener = playerListener

    /**
     * Created once, so getPlayerListener always returns the same instance.
     */
    private val playerListener = PlayerListener()

    /**
     * The music player as the edit page's AI music prompt reads it: the music this service plays,
     * the library as its list and pages. No recommender answers here (AIMusicService), so the
     * recommendation and progress listeners are never told, and the frames, clips and segments
     * reported for the analysis go nowhere.
     */
    private inner class PlayerListener : MusicActionListener, MusicProvider {
        override fun onStatusChanged(listener: MusicRecommendCallback) {}
        override fun onProgressChanged(listener: StringPairListener) {}
        override fun onTrimChanged(param: StringPairListener?) {}
        override fun onFramesExtracted(param: ExtractFramesModel?, param1: Boolean, s: String?) {}
        override fun onFramesWithRange(param: ExtractFramesModel?, param1: Boolean, s: String?, s1: String?, l: Long) {}
        override fun onClipSaved(pathA: String, pathB: String?, audioFadeOutInfo: String?, start: Long, duration: Long) {}
        override fun onClipsChanged(list: MutableList<out MediaModel>?, talkAudioPath: String?) {}
        override fun onSegmentsAdded(list: MutableList<String>?, originalPath: String?, si: String?) {}
        override fun onSegmentsUpdated(list: MutableList<String>?, talkAudioPath: String?, result: Boolean) {}

        // The listener serves as its own MusicProvider.
        override fun getMusicEditor(): MusicProvider = this

        // Reads the store afresh on each call.
        override fun getMusicList(): List<AVMusic> = library()

        override fun isPlaying(): Boolean = this@AnotherMusicServiceImpl.isPlaying()

        override fun seekTo(startTimeMs: Long) {
            // Negative positions are clamped to 0; nothing happens with no player.
            player?.seekTo(startTimeMs.coerceAtLeast(0).toInt())
        }

        /** The playing music's length in ms; -1 with none. */
        override fun getDuration(): Long = player?.duration?.toLong() ?: -1L

        // Gives null rather than -1 when no selected model plays.
        override fun getSelectedIndex(): Int? = selected.indexOfFirst { it.localPath == currentPath }.takeIf { it >= 0 }

        override fun setPlaying(playing: Boolean) {
            // Only a playing player is paused.
            if (playing) startPlayback() else player?.takeIf { it.isPlaying }?.pause()
        }

        override fun startPlayback() {
            player?.start()
        }

        // Rewinding after the pause makes the next start begin at 0. The player is kept, unlike
        // with reset.
        override fun stopPlaybackNow() {
            player?.takeIf { it.isPlaying }?.pause()
            player?.seekTo(0)
        }

        // Both channels are set to 0 or full. The setting is not stored, so a new player from
        // playMusic plays at the player's default volume.
        override fun setMuted(muted: Boolean) {
            val volume = if (muted) 0f else 1f
            player?.setVolume(volume, volume)
        }

        override fun setLooping(looping: Boolean) {
            // playMusic sets looping again on each new player.
            player?.isLooping = looping
        }

        // The selected model whose localPath equals currentPath, or null.
        override fun getCurrentMusic(): MusicModel? = selected.firstOrNull { it.localPath == currentPath }

        /** Music plays only through playMusic here: nothing starts by itself. */
        override fun setAutoPlay(autoPlay: Boolean) {}

        override fun reset() = release()

        /** The library is one page: the first holds all of it, later ones nothing. */
        override fun loadMusicPage(page: Int, repeatCount: Int, refresh: Boolean): Observable<MutableList<MusicModel>> =
            Observable.fromCallable { (if (page == 0) library() else emptyList()).map { toMusicModel(it) }.toMutableList() }
    }
    /**
     * Throws as soon as it is called.
     */
    override fun createStickPointAdapter(musicList: List<AVMusic>, candidate: MusicChangeListener): IStickPointMusicAdapter =
        throw UnsupportedOperationException(NO_UI)
    /**
     * Neither activity nor activityListener is passed on; the panel gets this service, the editor
     * and the scroll flag.
     */
    override fun showMusicPanel(activity: AppCompatActivity, editor: VideoEditor, activityListener: PanelConfig,
                                userScrollStartMusic: Boolean): MusicPanel = LibraryMusicPanel(this, editor, userScrollStartMusic)
    override fun createMusicListView(activityListener: MusicChangeListener, candidate: Boolean): MusicListView =
        throw UnsupportedOperationException(NO_UI)
    override fun createLoadCallback(callback: MusicLoadCallback): ResponseHandler = MusicChoiceDelegate(this, callback)
    override fun createFilterBuilder(filterParams: FilterParams): MusicFilterBuilder = throw UnsupportedOperationException(NO_UI)

    /**
     * Opens the chooser over [activity]: from a view-less fragment that hears its answer (the pick
     * goes to [callback], leaving it to [handler]), or, from an activity without fragments, for
     * the activity's own result under [requestCode].
     */
    override fun chooseMusic(activity: Activity, requestCode: Int, listener: BridgeRequest,
                             callback: (MusicResult) -> Unit, handler: (() -> Unit)?) {
        // Without a FragmentActivity, listener, callback and handler go unused, and the result
        // comes back to the activity's own onActivityResult.
        if (activity !is FragmentActivity) {
            activity.startActivityForResult(Intent(activity, ChooseMusicActivity::class.java), requestCode)
            return
        }
        val fragment = MusicChooseFragment().also { it.onCancel = handler }
        // commitNowAllowingStateLoss attaches the fragment synchronously, so it is ready before
        // FragmentChooseAction runs, even after state is saved. Each call adds another fragment.
        activity.supportFragmentManager.beginTransaction().add(fragment, "choose_music").commitNowAllowingStateLoss()
        // The callback is set on the request before the action hands the request on.
        listener.listener = callback
        FragmentChooseAction(this, requestCode, listener).invoke(fragment)
    }
    override fun getChallengeMusic(challenge: Challenge): Challenge2 = throw UnsupportedOperationException(NO_UI)
    override fun parseMusic(data: Serializable): AudioWaveData = throw UnsupportedOperationException(NO_UI)
    override fun toMusicPayload(audioWaveData: AudioWaveData): Any = throw UnsupportedOperationException(NO_UI)

    private companion object {
        const val NO_UI = "the music library's UI is not part of this build"
    }
}
