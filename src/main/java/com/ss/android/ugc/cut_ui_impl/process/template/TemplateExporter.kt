/*
 * Exports a template to a video file in phases that share one progress value: loading materials,
 * optionally compressing media, then previewing and compiling. prepareJob registers a callback on
 * the TemplateSource and starts it. When items arrive, it calls prepareAndPlay directly, or after
 * compression has swapped in compressed paths. prepareAndPlay writes video and text segments into
 * the templateSource property and builds a TemplatePlayer; when the player reports code 1002, it
 * compiles on the IO dispatcher into the workspace output folder. Progress spans 0–20 for loading,
 * 20–30 for compression and 30–100 for compiling.
 */
package com.ss.android.ugc.cut_ui_impl.process.template

import android.app.Activity
import com.ss.android.ugc.aweme.base.utils.ListUtils
import com.ss.android.ugc.cut_android.CacheDirs.WorkspaceDirs
import com.ss.android.ugc.cut_android.TemplatePlayer
import com.ss.android.ugc.cut_android.TemplateSource
import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.CutResultData
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.core.ITemplatePlayer
import com.ss.android.ugc.cut_ui.core.listener.PlayerListenerAdapter
import com.ss.android.ugc.cut_ui_impl.core.SourceLoader
import com.ss.android.ugc.cut_ui_impl.coroutine.CoroutineDispatchers
import com.ss.android.ugc.cut_ui_impl.process.MediaProcessor
import com.ss.android.ugc.cutsame.model.autogen.VideoCompileParam
import com.ss.android.ugc.cutsame.model.autogen.VideoSegment
import com.ss.android.ugc.transcode.CompressFailure
import com.ss.android.ugc.transcode.CompressInit
import com.ss.android.ugc.transcode.CompressedMedia
import com.ss.android.ugc.transcode.Compressor
import com.ss.android.ugc.transcode.EncodeConfig
import com.ss.android.ugc.tools.utils.FileUtils
import com.ss.android.ugc.veadapter.CompileListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Acts as its own coroutine scope, so the compile work launched from the player listener runs
 * under parentJob.
 */
class TemplateExporter : CoroutineScope {
    /**
     * Holds one of the STATE_ constants from the companion and starts at STATE_IDLE.
     */
    var state = STATE_IDLE
    /**
     * Polled, not observed: it is read only before loading, after loading and before compiling, so
     * setting it does not stop a compression or compile already running.
     */
    var cancelled = false
    /**
     * Receives compile progress, errors and the final result from prepareAndPlay; prepareJob
     * reports loading and compression through its own callback parameter instead.
     */
    var callback: ProcessCallback? = null
    /**
     * Receives the segments written by prepareAndPlay and is handed to the player; when it is
     * null, the segment setters are skipped.
     */
    var templateSource: TemplateSource? = null

    val progressStart = 20 // 加载素材进度20
    val progressTail = 10 // 压缩素材进度10
    /**
     * Last value sent to onProgress; each phase overwrites it with a value inside its own range.
     */
    var progress = 0
    /** Set once an export is prepared; reset with the exporter. */
    var isExporting = false

    /**
     * Created by prepareAndPlay; the compile coroutine reads it and reports
     * ERROR_COMPILE_NO_RUNNING when it is null.
     */
    var player: TemplatePlayer? = null

    /**
     * 素材加载后准备模板，再进行编译
     */
    suspend fun prepareJob(
        activity: Activity,
        source: TemplateSource,
        cutSameLogicParams: CutSameLogicParams,
        callback: ProcessCallback?
    ) {
        if (cancelled) return
        state = STATE_PREPARING
        isExporting = true

        // When the loader returns null, the apply block is skipped: no callback is registered,
        // source.start() is not called and nothing is reported.
        val sourceManager = SourceLoader(activity).load()

        sourceManager?.apply {
            source.setCallback(object : TemplateSourceCallback() {
                override fun onProgress(progress: Float) {
                    // Scales the loading fraction into 0–20; for example, 0.5 gives 20 * 0.5 = 10.
                    this@TemplateExporter.progress = (progressStart * progress).toInt()
                    callback?.onProgress(this@TemplateExporter.progress)
                }

                override fun onError(errorCode: Int, errPath: String?) {
                    // Loading errors are passed through with their original code and path.
                    callback?.onError(errorCode, errPath)
                }

                override fun onItemsLoaded(
                    mediaItems: ArrayList<MediaItem>?,
                    textItems: ArrayList<CompressResultMeta>?
                ) {
                    // Loaded items are dropped when cancel was set while the source was loading.
                    if (cancelled) return
                    val compressConfig = cutSameLogicParams.compressConfig
                    // Without a compression config, the loaded items go straight to the player;
                    // otherwise they are compressed first and the player is built from the
                    // compressed paths.
                    if (compressConfig == null) {
                        if (!prepareAndPlay(
                                activity,
                                cutSameLogicParams.pathList,
                                mediaItems,
                                textItems
                            )
                        ) {
                            // Every false return of prepareAndPlay is reported with this one code
                            // and an empty message.
                            callback?.onError(ERROR_PRECOMPILE_INIT, "")
                        }
                    } else {
                        if (ListUtils.isEmpty(mediaItems)) {
                            callback?.onError(ERROR_PRECOMPILE_INIT, "media item not valid")
                            return
                        }
                        //init compressor
                        EncodeConfig.settings = compressConfig
                        // Smart-casts mediaItems to non-null, so the local function below can use
                        // it without null checks.
                        mediaItems!!

                        fun compress() {

                            // Outer handler: maps compression progress into 20–30 and, on
                            // completion, hands the already patched mediaItems to prepareAndPlay.
                            val listener = object : ProgressListener() {
                                override fun onProgress(p: Int) {
                                    // For example, p = 50 gives 20 + 10 * 50 / 100 = 25; integer
                                    // division truncates.
                                    this@TemplateExporter.progress = progressStart + progressTail * p / 100
                                    callback?.onProgress(this@TemplateExporter.progress)
                                }

                                override fun onError(failure: CompressFailure) {
                                    callback?.onError(ERROR_PRECOMPILE_COMPRESS, failure.message)
                                }

                                override fun onComplete(mediaList: List<CompressedMedia>) {
                                    if (!prepareAndPlay(
                                            activity,
                                            cutSameLogicParams.pathList,
                                            mediaItems, textItems
                                        )
                                    ) {
                                        callback?.onError(ERROR_PRECOMPILE_INIT, "")
                                    }
                                }
                            }

                            // One flag per media item, in the same order, looked up by material
                            // id, so items that share an id all take the flag of the first such
                            // item.
                            val reverses = ArrayList<Boolean>().apply {
                                mediaItems.forEach {
                                    add(mediaItems.firstOrNull { item -> item.materialId == it.materialId }?.isReverse ?: false)
                                }
                            }
                            CompressInit.init(activity)
                            val inMediaList = mediaItems.map { MediaProcessor.convert(it) }
                            // The inner listener adapts the compressor's callbacks and patches the
                            // item paths before forwarding to the outer handler.
                            Compressor.compress(activity, reverses, inMediaList, object : ProgressListener() {
                                override fun onProgress(i: Int) {
                                    listener.onProgress(i)
                                }

                                override fun onError(failure: CompressFailure) {
                                    listener.onError(failure)
                                }

                                override fun onComplete(mediaList: List<CompressedMedia>) {
                                    // Output index i replaces only the path of media item i, so
                                    // the result list is taken to be in input order; entries that
                                    // were not compressed keep their original path.
                                    mediaList.forEachIndexed { index, media ->
                                        if (media.isCompressed) {
                                            mediaItems[index] = mediaItems[index].copy(path = media.outputPath)
                                        }
                                    }
                                    listener.onComplete(mediaList)
                                }
                            })
                        }
                        // Runs the local function once, right away; the function only groups the
                        // compression setup.
                        compress()
                    }
                }
            })

            // Called after setCallback, so the callback is in place when loading begins.
            source.start()
        }
    }

    /**
     * Returns false without creating a player when paths or items are missing, counts differ or a
     * path's file is absent; returns true once a player is created and preparing. Items already
     * replaced stay replaced in mediaItems even when a later check fails.
     */
    fun prepareAndPlay(
        activity: Activity?,
        pathList: ArrayList<String>?,
        mediaItems: ArrayList<MediaItem>?,
        textItems: ArrayList<CompressResultMeta>?
    ): Boolean {
        if (ListUtils.isEmpty(pathList) || ListUtils.isEmpty(mediaItems)) {
            return false
        }

        // check item count valid
        val size = mediaItems!!.count { it.isMutable }
        // Each supplied path fills exactly one mutable slot and fixed items take none, so the two
        // counts must match.
        if (pathList!!.size != size) {
            return false
        }
        run {
            // Index into pathList, advanced only on mutable items; for example, items [mutable,
            // fixed, mutable] with paths [a, b] put a into item 0 and b into item 2.
            var j = 0
            mediaItems.forEachIndexed { index, item ->
                if (item.isMutable) {
                    pathList[j].apply {
                        if (!FileUtils.checkFileExists(this)) {
                            // This non-local return out of the inline forEachIndexed ends
                            // prepareAndPlay with false.
                            return false
                        }
                        // The chosen path becomes both the source and working path, and the type
                        // is forced to video.
                        mediaItems[index] = item.copy(sourcePath = this).copy(path = this).copy(type = "video")

                        j++
                    }
                }
            }
        }

        // set media items
        templateSource?.setVideoSegments(ArrayList<VideoSegment>().apply {
            mediaItems.forEach {
                val segment = VideoSegment().apply {
                    materialId = it.materialId
                    isMutable = it.isMutable
                    alignMode = it.alignMode
                    path = it.path
                    isReverse = it.isReverse
                    isSubVideo = it.isSubVideo
                    targetStartTime = it.targetStartTime
                    width = it.width.toLong()
                    height = it.height.toLong()
                    cropScale = it.cropScale.toDouble()
                    sourceStartTime = it.sourceStartTime
                    type = it.type
                }

                // Expands the two stored corners into four. The rectangle is axis-aligned, so
                // upper-right takes the right x and top y, and lower-left takes the left x and
                // bottom y.
                segment.crop.apply {
                    upperLeftX(it.crop.upperLeftX.toDouble())
                    upperLeftY(it.crop.upperLeftY.toDouble())
                    upperRightX(it.crop.lowerRightX.toDouble())
                    upperRightY(it.crop.upperLeftY.toDouble())
                    lowerLeftX(it.crop.upperLeftX.toDouble())
                    lowerLeftY(it.crop.lowerRightY.toDouble())
                    lowerRightX(it.crop.lowerRightX.toDouble())
                    lowerRightY(it.crop.lowerRightY.toDouble())
                }
                add(segment)
            }
        })

        // set text items
        if (!ListUtils.isEmpty(textItems)) {
            // setTextSegments is called only when text items exist.
            templateSource?.setTextSegments(SegmentConverter.toTextSegments(textItems!!))
        }

        // Each call replaces the player property with a new instance.
        player = TemplatePlayer().apply {
            initDefault(activity)
            setInfoListener(object : PlayerListenerAdapter() {
                override fun seekTo(templatePlayer: ITemplatePlayer, what: Int) {
                    when (what) {
                        1002 -> {//准备完成，可以开始合成
                            if (cancelled) return
                            this@TemplateExporter.state = STATE_COMPILING
                            // Compiles on the IO dispatcher under the exporter's SupervisorJob, so
                            // a failing compile does not cancel the scope.
                            this@TemplateExporter.launch(CoroutineDispatchers.io()) {
                                // Checked inside the coroutine because player is a mutable
                                // property that is read only after launch.
                                if (player == null) {
                                    callback?.onError(ERROR_COMPILE_NO_RUNNING, "")
                                    return@launch
                                }
                                // Timestamp to the second, formatted in the default locale.
                                val name =
                                    "compile_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".mp4"
                                val dir = WorkspaceDirs.getPath(activity!!, WorkspaceDirs.OUTPUT)
                                val path = "$dir/$name"

                                // Fixed 720x1280 portrait output at 30 fps, a bitrate of 16 * 1024
                                // * 1024 = 16,777,216 bps, a GOP size of 35 and no hardware
                                // encoder.
                                val videoCompileParam = VideoCompileParam().apply {
                                    width = 720L
                                    height = 1280L
                                    setBps(1024 * 1024 * 16L)
                                    setFps(30L)
                                    setGopSize(35L)
                                    setSupportHwEncoder(false)
                                    setAudioFilePath("")
                                }

                                player!!.compile(
                                    path,
                                    videoCompileParam,
                                    object : CompileListener {
                                        override fun onCompileDone() {
                                            // The result carries only the output path.
                                            callback?.onComplete(CutResultData(path, null))
                                        }

                                        override fun onCompileProgress(unit: Float) {
                                            // Compiling fills the rest of the scale: unit 0.5
                                            // gives 20 + 10 + (0.5 * 70) = 65, and unit 1.0 gives
                                            // 100.
                                            progress = progressStart + progressTail + (unit * (100 - progressStart - progressTail)).toInt()
                                            callback?.onProgress(progress)
                                        }

                                        override fun onCompileError(
                                            errorCodeExtra: Int,
                                            value: Int,
                                            value1: Float,
                                            msg: String?
                                        ) {
                                            callback?.onError(ERROR_COMPILE, msg)
                                        }
                                    })
                            }
                        }
                    }
                }
            })
            // Set after the segment setters above, so the source already holds the new segments
            // when preparation starts.
            setTemplateSource(templateSource)
            prepareAsync()
        }//end of new templateplayer

        // Set as soon as prepareAsync returns; the ready callback later moves the state to
        // STATE_COMPILING.
        state = STATE_PLAYING
        return true
    }

    private val parentJob: Job = SupervisorJob()
    /**
     * Runs on the IO dispatcher by default; the SupervisorJob keeps one failed child from
     * cancelling the others.
     */
    override val coroutineContext: CoroutineContext = CoroutineDispatchers.io() + parentJob

    companion object {
        /**
         * Values taken by the state property.
         */
        const val STATE_IDLE = 1000
        const val STATE_PREPARING = 1001
        const val STATE_PLAYING = 1002
        const val STATE_COMPILING = 1003

        /**
         * Codes passed to ProcessCallback.onError; ERROR_PRECOMPILE_INIT also covers a false
         * return from prepareAndPlay.
         */
        const val ERROR_PRECOMPILE_INIT = -2001
        const val ERROR_PRECOMPILE_COMPRESS = -2002
        const val ERROR_COMPILE_NO_RUNNING = -2003
        const val ERROR_COMPILE = -2003

        /**
         * Static for Java callers; it gives the same result as SegmentConverter.parseMediaItems,
         * including null for empty input.
         */
        @JvmStatic
        fun parseMediaItems(segmentListStr: String?): ArrayList<MediaItem>? {
            return SegmentConverter.parseMediaItems(segmentListStr)
        }
    }
}
