/*
 * Declares the music service contract that callers program against: it converts between MusicModel
 * and AVMusic, fetches, searches, downloads and reports music, and builds UI pieces such as the
 * music panel, list views and stick-point adapters. Results come back in several ways: direct
 * return values, the nested callback interfaces, Kotlin lambdas, or an RxJava Observable. Nested
 * types hold the callbacks and UI handles that the factory methods hand out or accept. MusicPanel
 * and MusicListView are driven by index, and IStickPointMusicAdapter gives no-op defaults so a
 * subclass overrides only the parts it uses.
 */
package com.ss.android.ugc.aweme.port.`in`

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.bp.music.BridgeRequest
import com.ss.android.ugc.aweme.bp.music.DismissListener
import com.ss.android.ugc.aweme.bp.music.Dismissable
import com.ss.android.ugc.aweme.bp.music.FilterParams
import com.ss.android.ugc.aweme.bp.music.LoadListener
import com.ss.android.ugc.aweme.bp.music.MusicChangeListener
import com.ss.android.ugc.aweme.bp.music.MusicProvider
import com.ss.android.ugc.aweme.bp.music.MusicRecommendCallback
import com.ss.android.ugc.aweme.bp.music.MusicResult
import com.ss.android.ugc.aweme.bp.music.MusicSelectionListener
import com.ss.android.ugc.aweme.bp.music.PanelConfig
import com.ss.android.ugc.aweme.bp.music.PlayListener
import com.ss.android.ugc.aweme.bp.music.StringPairListener
import com.ss.android.ugc.aweme.discover.model.Challenge
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import com.ss.android.ugc.aweme.shortvideo.Challenge2
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import io.reactivex.Observable
import java.io.File
import java.io.Serializable
import org.json.JSONArray

//音乐服务
interface IAnotherMusicService : MusicService {

    /**
     * Empty marker type: registerCallback takes it, yet it declares no methods.
     */
    interface MusicCallback {

    }
    /**
     * reportMusic delivers its result here as a numeric code, a message and a JSON array.
     */
    interface MusicReportCallback {
        fun onReport(code: Int, msg: String, json: JSONArray)
    }

    /**
     * Callback for downloadMusic: onSuccess gets a file path and its AVMusic, onError gets the
     * exception.
     */
    interface MusicResultCallback {
        fun onSuccess(path: String, music: AVMusic)
        fun onError(e: Exception)
    }


    /**
     * The load path is passed on failure and on success alike.
     */
    interface MusicLoadCallback {
        fun onFailure(e: Exception, loadPath: String)
        fun onLoaded(list: List<@JvmSuppressWildcards AVMusic>, loadPath: String)
    }

        /**
         * These members belong to IAnotherMusicService itself despite the deeper indentation, and
         * so do refreshMusic, reloadMusic and clearMusic below.
         */
        fun getSelectedMusicList(): MutableList<MusicModel>

        fun getPlayerListener(): MusicActionListener

        fun refreshMusic();

        fun reloadMusic();

        fun clearMusic();

    /**
     * Handle returned by showMusicPanel: besides showing and hiding, it takes the select, play,
     * change, dismiss and load listeners and gives index-based access to its music.
     */
    interface MusicPanel {

        fun hidePanel()

            fun setCategories(categories: MutableList<String>)

            fun setVisible(visible: Boolean)

            fun setOnSelectListener(dismissable: Dismissable)

            fun setOnPlayListener(playListener: PlayListener)

            fun setOnChangeListener(changeListener: MusicChangeListener)

            fun setOnDismissListener(dismissListener: DismissListener)

            fun setOnLoadListener(loadListener: LoadListener)

            fun showPanel()

            fun reload()

            /**
             * attachTo places the panel in a FrameLayout of the given activity, and onPause and
             * onResume let that host forward its lifecycle.
             */
            fun attachTo(activity: AppCompatActivity, container: FrameLayout)

            fun onPause()

            fun onResume()

            /**
             * getSelectedIndex, getMusicAt, removeMusicAt and selectIndex all address music by
             * integer position within the panel.
             */
            fun getSelectedIndex(): Int

            fun getMusicAt(index: Int): AVMusic

            fun removeMusicAt(index: Int): AVMusic

            fun refresh()

            fun setEnabled(enabled: Boolean)

            fun selectIndex(index: Int)

            /** Whether the panel plays the music it shows without a tap. */
            fun setAutoPlay(autoPlay: Boolean)

        /**
         * An empty companion still lets extension functions be declared on MusicPanel.Companion.
         */
        companion object
    }

    /**
     * hasMusicAt lets a caller test a position before reading from it.
     */
    fun hasMusicAt(i: Int): Boolean;

    fun getMusicIndex(musicId: String): Int

    /**
     * toAvMusic maps one MusicModel, while convertMusicList maps a whole list.
     */
    fun toAvMusic(musicModel: MusicModel): AVMusic;

    fun cancelDownload(musicPath: String);

    /**
     * Nullable, so callers must handle a null cache file.
     */
    fun getMusicCacheFile(): File?;

    /**
     * The parameter is typed Any, so the compiler checks nothing and the implementation decides
     * which inputs it accepts.
     */
    fun resolveUrl(localMusicFileUrlModel: Any): UrlModel

    /**
     * Any adapter returned extends IStickPointMusicAdapter, whose defaults below do nothing.
     */
    fun createStickPointAdapter(
        musicList: List<AVMusic>,
        candidate: MusicChangeListener
    ): IStickPointMusicAdapter

    /**
     * The caller then drives the returned panel through showPanel, hidePanel and its listener
     * setters.
     */
    fun showMusicPanel(
        activity: AppCompatActivity,
        editor: VideoEditor,
        activityListener: PanelConfig,
        userScrollStartMusic: Boolean
    ): MusicPanel

    fun createMusicListView(
        activityListener: MusicChangeListener,
        candidate: Boolean
    ):MusicListView

    /**
     * Wraps the given MusicLoadCallback in a ResponseHandler, the varargs-based interface declared
     * below.
     */
    fun createLoadCallback(callback: MusicLoadCallback): ResponseHandler

    /**
     * withTags and withOptions both return the builder, so calls can be chained from this starting
     * point.
     */
    fun createFilterBuilder(filterParams: FilterParams): MusicFilterBuilder

    fun createMusic(
        path: String,
        nativeVAD: Boolean,
        duration: Int,
        start: Int
    ): AVMusic

    fun getChallengeMusic(challenge: Challenge): Challenge2

    /**
     * parseMusic turns a Serializable into AudioWaveData, and toMusicPayload turns AudioWaveData
     * into an untyped payload.
     */
    fun parseMusic(data: Serializable): AudioWaveData

    fun toMusicPayload(audioWaveData: AudioWaveData): Any

    /**
     * page is nullable here as in searchMusicList, and both return the list directly rather than
     * through a callback.
     */
    fun getMusicList(musicType: Int, page: String?): MutableList<AVMusic>

    fun searchMusicList(
        musicType: Int,
        specifiedList: String?,
        keyword: String,
        page: String?
    ): MutableList<AVMusic>

    /**
     * List<out MusicModel> accepts lists of any MusicModel subtype.
     */
    fun convertMusicList(full: List<out MusicModel>): List<AVMusic>

    /**
     * The result arrives through the callback lambda, and handler is nullable, so passing null is
     * allowed.
     */
    fun chooseMusic(
        activity: Activity,
        requestCode: Int,
        listener: BridgeRequest,
        callback: (MusicResult) -> Unit,
        handler: (() -> Unit)?
    )

    /**
     * The caller supplies the ProgressDialog, and the outcome comes back through
     * MusicResultCallback.
     */
    fun downloadMusic(
        context: Context,
        name: String,
        callbackId: Int,
        loaded: Boolean,
        progressDialog: ProgressDialog,
        musicResultCallback: MusicResultCallback
    )

    fun reportMusic(musicId: String, type: Int,callback: MusicReportCallback)

    /**
     * Base adapter whose open methods all default to no-ops, with both position getters returning
     * -1. Subclasses still have to implement RecyclerView.Adapter's abstract methods.
     */
    abstract class IStickPointMusicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        open fun setMusicList(musicList: List<AVMusic>) {
        }

        open fun bindMusic(music: AVMusic) {
        }

        open fun setSelectedPosition(selectedPosition: Int) {
        }

        open fun getSelectedPosition(): Int {
            // -1 is what any subclass that does not override this reports; one that only overrides
            // setMusicList, for example, gets -1 here.
            return -1
        }

        open fun setItemSelected(position: Int, selected: Boolean) {
        }

        open fun getPlayingPosition(): Int {
            return -1
        }

        open fun setPlayingPosition(playingPosition: Int) {
        }

        open fun setItemPlaying(position: Int, playing: Boolean) {
        }

        open fun clearSelection() {
        }

        open fun notifyMusicChanged() {
        }
    }

    interface MusicFilterBuilder {
        /**
         * Each method returns the builder type itself, spelled with its fully qualified name.
         */
        fun withTags(list: List<String>): com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicFilterBuilder
        fun withOptions(musicSelectionListener: MusicSelectionListener): com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicFilterBuilder
    }

    interface ResponseHandler {
        /**
         * Arguments are untyped varargs, and the Boolean result is decided by the implementation.
         */
        fun handleEvent(vararg args: Any): Boolean;
        fun onCancel();
    }
    interface MusicListView{
        val count: Int
        /**
         * step is passed to the implementation unchanged, and consumer is called with each AVMusic
         * it visits.
         */
        fun forEachMusic(step: Int,  consumer: (AVMusic) -> Unit)
        fun setItemChecked(position: Int, checked: Boolean)
        fun setPageIndex(firstVisibleItem: Int)
        fun setLoadMoreListener(listener: LoadMoreRecyclerViewAdapter.ILoadMore)
        fun getMusicItem(position: Int): MusicModel
        fun scrollToTop()
        fun setItemFocused(position: Int, selected: Boolean)
        fun clearItems()
        fun getAdapter(): RecyclerView.Adapter<*>
        fun resetLoadMoreState()
        /**
         * Accepts null as well as a list.
         */
        fun setData(musicModels: List<MusicModel>?)
        fun setShowFooter(showFooter: Boolean)
        fun showLoadMoreEmpty()
        fun showLoadMoreLoading()
        }

    /**
     * Handed out by getPlayerListener; it mixes playback controls (start, stop, loop, mute) with
     * callbacks for extracted frames, clips and segments.
     */
    interface MusicActionListener{
        fun onStatusChanged(listener: MusicRecommendCallback)
        fun onProgressChanged(listener: StringPairListener)
        fun getMusicEditor(): MusicProvider
        fun onFramesExtracted(param: ExtractFramesModel?, param1: Boolean, s: String?)
        fun onFramesWithRange(param: ExtractFramesModel?, param1: Boolean, s: String?, s1: String?, l: Long)
        fun onClipSaved(pathA: String, pathB: String?, audioFadeOutInfo:String?, start: Long, duration: Long)
        fun onClipsChanged(list: MutableList<out MediaModel>?, talkAudioPath: String?)
        fun onSegmentsAdded(list: MutableList<String>?, originalPath: String?, si: String?)
        fun onSegmentsUpdated(list: MutableList<String>?, talkAudioPath: String?, result: Boolean)
        fun setPlaying(playing: Boolean)
        fun startPlayback()
        fun onTrimChanged(param: StringPairListener?)
        fun setMuted(muted: Boolean)
        fun stopPlaybackNow()
        fun setLooping(looping: Boolean)
        /**
         * Nullable, so there may be no current music.
         */
        fun getCurrentMusic(): MusicModel?
        fun setAutoPlay(autoPlay: Boolean)
        fun reset()
        /**
         * Pages come back as an RxJava Observable of MutableList<MusicModel> rather than through a
         * callback.
         */
        fun loadMusicPage(page: Int, repeatCount: Int, refresh: Boolean): Observable<MutableList<MusicModel>>
    }

    companion object

    /**
     * The only member that takes the empty MusicCallback marker.
     */
    fun registerCallback(musicCallback: MusicCallback)
}
