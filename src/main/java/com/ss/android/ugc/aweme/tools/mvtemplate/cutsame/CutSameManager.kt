/*
 * Resolves a cut-same template from its numeric id and then either turns the user's local clips
 * into a finished video or opens the template's detail screen. startCutSame fetches the template
 * detail and reports an error code, or the template info with 0, to a (UlikeInfo?, Int) callback;
 * ProcessStarter and DetailResultHandler both have that shape. ProcessStarter checks the clips
 * against the template's media slots, runs a TemplateExporter and may launch the edit screen,
 * while DetailResultHandler caches the template and opens MvDetailActivity. Both read the
 * manager's extras and shootWay; ProcessStarter also honours isCancelled, shouldEnterEdit and
 * cutProcessor, which releaseIfNeed resets.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.ListUtils
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.cut.TextExtraBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.EditVideoModel
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter
import com.ss.android.vesdk.VEUtils
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutSameMvCache
import com.ss.android.ugc.aweme.tools.cutsamemv.data.UlikeInfo
import com.ss.android.ugc.aweme.tools.cutsamemv.data.UlikeMergedTemplateInfo
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct
import com.ss.android.ugc.aweme.tools.cutsamemv.detail.MvDetailActivity
import com.ss.android.ugc.aweme.tools.cutsamemv.detail.MvDetailLoader
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.tools.mvtemplate.CutSameMvController
import com.ss.android.ugc.aweme.mediachoose.music.MediaChooseHelper
import com.ss.android.ugc.aweme.utils.DelayUtils
import com.ss.android.ugc.cut_android.TemplateSource
import com.ss.android.ugc.cut_downloader.CutDownloader
import com.ss.android.ugc.cut_ui.CutResultData
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui_impl.fetcher.NetworkFetcherAdapter
import com.ss.android.ugc.cut_ui_impl.process.template.CutSameLogicParams
import com.ss.android.ugc.cut_ui_impl.process.template.ProcessCallback
import com.ss.android.ugc.cut_ui_impl.process.template.TemplateExporter
import com.ss.android.ugc.tools.utils.CollectionUtils3
import com.ss.android.ugc.tools.utils.FileUtils
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.ArrayList
import java.util.UUID

/**
 * Holds the per-run state read by the nested handlers. Every method here first hands its arguments
 * to PatchProxy with redirectTarget and returns the proxy's result instead whenever isSupported is
 * true.
 */
class CutSameManager {

    /**
     * Checked by ProcessStarter before it starts an export and again inside onComplete, so setting
     * it true drops a late result without opening any screen, releasing the exporter or calling
     * onSuccess; progress and error callbacks still reach the listener.
     */
    var isCancelled: Boolean = false
    /**
     * Replaced with a new TemplateExporter on each ProcessStarter call that receives a template;
     * releaseIfNeed clears its player, source and callback but keeps this reference.
     */
    var cutProcessor: TemplateExporter? = null
    @Suppress("PublicApiImplicitType")
    var extras: Bundle = Bundle()
    @Suppress("PublicApiImplicitType")
    var shouldEnterEdit = true
    @Suppress("PublicApiImplicitType")
    var shootWay: String? = null

    companion object {
        @JvmField
        var redirectTarget: ChangeQuickRedirect? = null
    }

    /**
     * Returns -1007 if any source clip is shorter than the media item at the same index, otherwise
     * 0; every clip is checked and the code stays -1007 once set. targetSourceList must have at
     * least as many entries as sourceFileList, which ProcessStarter ensures by requiring equal
     * sizes. An unreadable clip gives -1, so it fails against any positive slot duration; for
     * example, clips of 3000 and 5000 against slots of 3000 and 6000 fail on the second.
     */
    fun validateParams(sourceFileList: ArrayList<String>, targetSourceList: ArrayList<MediaItem>): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(sourceFileList, targetSourceList), this, redirectTarget, false, 196197)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        };var ret = 0
        sourceFileList.forEachIndexed { index, path ->
            val srcVideoDuration = path.getVideoDuration()
            if (srcVideoDuration < targetSourceList[index].duration) {
                ret = -1007
            }
        }
        return ret
    }

    /**
     * Yields -1 when FileUtils.isValidFile rejects the path or when VEUtils.getVideoFileInfo
     * returns a nonzero status; otherwise it returns the value that call wrote into the info
     * array.
     */
    private fun String?.getVideoDuration(): Long {
        val proxyResult = PatchProxy.proxy(arrayOf(this), this@CutSameManager, redirectTarget, false, 196195)
        if (proxyResult.isSupported) {
            return proxyResult.result as Long
        };if (FileUtils.isValidFile(this)) {
            val info = IntArray(10)
            // index 3 holds the duration
            if (VEUtils.getVideoFileInfo(this!!, info) == 0) {
                return info[3].toLong()
            }
            return -1L
        }
        return -1L
    }

    /**
     * Each call makes a fresh random creationId. The AVETParameter copies the id and shootWay only
     * after both are set on the context, so the two objects always agree.
     */
    fun createShortVideoContext(): ShortVideoContext {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, redirectTarget, false, 196198)
        if (proxyResult.isSupported) {
            return proxyResult.result as ShortVideoContext
        };val shortVideoContext = ShortVideoContext()
        shortVideoContext.creationId = UUID.randomUUID().toString()
        shortVideoContext.shootWay = shootWay

        shortVideoContext.parameter = AVETParameter().also {
            it.creationId = shortVideoContext.creationId
            it.shootWay = shortVideoContext.shootWay
        }

        return shortVideoContext
    }

    /**
     * radarName must parse as a Long, or toLong throws before any request is made. The detail is
     * fetched for a one-item list at index 0. function receives -1004 when no items come back,
     * -1005 when the first item lacks zipUrl or url, and otherwise the first item's info with 0.
     * Fetch failures go to ErrorHandler, which wraps the same function.
     */
    fun startCutSame(activity: Activity, radarName: String, function: (UlikeInfo?, Int) -> Unit) {
        val proxyResult = PatchProxy.proxy(arrayOf(activity, radarName, function), this, redirectTarget, false, 196196)
        if (proxyResult.isSupported) {
            return
        };val mvInfo = UlikeMergedTemplateInfo(radarName.toLong(), 1)
        val mvInfoList = ArrayList<UlikeMergedTemplateInfo>()
        mvInfoList.add(mvInfo)
        MvDetailLoader.fetchDetail(activity, mvInfoList, 0, false, { response ->
            val lambdaProxyResult = PatchProxy.proxy(arrayOf(response), this, redirectTarget, false, 196182)
            if (lambdaProxyResult.isSupported) {
                return@fetchDetail
            };if (CollectionUtils3.isEmpty(response.items)) {
                function(null, -1004)
                return@fetchDetail
            }
            val zipUrl = response.items[0].ulikeInfo?.zipUrl
            val url = response.items[0].ulikeInfo?.url
            if (TextUtils.isEmpty(zipUrl) || TextUtils.isEmpty(url)) {
                function(null, -1005)
                return@fetchDetail
            }
            function(response.items[0].ulikeInfo, 0)
        }, ErrorHandler(function))
    }

    /**
     * Receives the outcome of ProcessStarter or DetailResultHandler. onSuccess gets the exported
     * file path from ProcessStarter and an empty string from DetailResultHandler.
     */
    interface CutSameListener {

        fun onSuccess(path : String)

        fun onProgress(progress: Int)

        fun onError(code: Int, msg: String = "")

        companion object

    }

    /**
     * When it gets code 0 and a non-null info, it checks the template's media slots against
     * pathList and starts an export. Any other code is forwarded to listener.onError unchanged.
     * pathList must be non-null whenever a template arrives.
     */
    class ProcessStarter(
        val cutSameManager: CutSameManager,
        val listener: CutSameListener?,
        val pathList: ArrayList<String>?,
        val activity: Activity
    ) : (UlikeInfo?, Int) -> Unit {
        companion object {
            @JvmField
            var redirectTarget: com.meituan.robust.ChangeQuickRedirect? = null

        }

        override fun invoke(info: UlikeInfo?, code: Int) {
            val proxyResult = PatchProxy.proxy(arrayOf(info, code), this, redirectTarget, false, 196193)
            if (proxyResult.isSupported) {
                return
            };if (cutSameManager.isCancelled) {
                return
            }
            if (code == 0 && info != null) {
                cutSameManager.cutProcessor = TemplateExporter()
                val targetSourceList: ArrayList<MediaItem>? =
                        if (cutSameManager.cutProcessor != null) TemplateExporter.parseMediaItems(info.zipUrl) else null
                // -1005 is reported when the zip yields no media items. -1006 is reported when the
                // clip count differs from the slot count, for example 3 clips for a 4-slot
                // template.
                if (CollectionUtils3.isEmpty(targetSourceList)) {
                    listener?.onError(-1005)
                    return
                }
                if (pathList!!.size != targetSourceList!!.size) {
                    listener?.onError(-1006)
                    return
                }
                // This runs only after the sizes match, so validateParams can index
                // targetSourceList by each clip's position.
                val validateErrorCode = cutSameManager.validateParams(pathList, targetSourceList)
                if (validateErrorCode != 0) {
                    listener?.onError(validateErrorCode)
                    return
                }
                // Builds the export request from the template id, its url as a URL cut source, its
                // tracks and the user's clips, in the same order that validateParams checked them.
                val reqeust = CutSameLogicParams(
                        id = info.id.toString(),
                        cutSource = CutSource(value = info.url!!, type = CutSourceType.URL),
                        tracks = info.tracks,
                        pathList = pathList
                )
                val exporter = cutSameManager.cutProcessor
                if (exporter != null) {
                    // No callback calls the listener directly; each one goes through
                    // DelayUtils.post first, so listener methods never run inside the exporter's
                    // own callback invocation.
                    val callback = object : ProcessCallback {
                        override fun onProgress(progress: Int) {
                            val callbackProxyResult = PatchProxy.proxy(arrayOf(progress), this, redirectTarget, false, 196190)
                            if (callbackProxyResult.isSupported) {
                                return
                            };DelayUtils.post {
                                listener?.onProgress(progress)
                            }
                        }

                        override fun onError(code: Int, msg: String?) {
                            val callbackProxyResult = PatchProxy.proxy(arrayOf(code, msg), this, redirectTarget, false, 196191)
                            if (callbackProxyResult.isSupported) {
                                return
                            };DelayUtils.post {
                                listener?.onError(code, msg ?: "")
                            }
                        }

                        // A null result and a missing concatenated file both report -1008. On
                        // success, the edit screen is started first when shouldEnterEdit is true,
                        // then the exporter is released, and only then does onSuccess receive the
                        // path.
                        override fun onComplete(result: CutResultData?) {
                            val callbackProxyResult = PatchProxy.proxy(arrayOf(result), this, redirectTarget, false, 196192)
                            if (callbackProxyResult.isSupported) {
                                return
                            };DelayUtils.post {
                                if (cutSameManager.isCancelled) {
                                    return@post
                                }
                                if (result == null) {
                                    listener?.onError(-1008)
                                    return@post
                                }
                                if (!FileUtils.isValidFile(result.conactFilePath)) {
                                    listener?.onError(-1008)
                                    return@post
                                }
                                if (cutSameManager.shouldEnterEdit) {
                                    val context = cutSameManager.createShortVideoContext()
                                    val mvItem = MvItem(1, info.id, Video())
                                    val intent = CutSameManager2.buildCutSameIntent(context = activity, compileData = result, cutSameData = mvItem, shortVideoContext = context)
                                    if (intent != null) {
                                        // A micro_app_info extra sets NEW_TASK and
                                        // enter_record_from_other_platform, and adds the model's
                                        // title and text structs. The full extras are copied
                                        // afterwards, so a key of the same name in extras replaces
                                        // video_title or struct_list.
                                        if (cutSameManager.extras.getSerializable("micro_app_info") != null) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            intent.putExtra("enter_record_from_other_platform", true)
                                            val microAppModel = cutSameManager.extras.getSerializable("micro_app_info") as EditVideoModel
                                            appendMicroAppParam(intent, microAppModel)
                                        }
                                        intent.putExtras(cutSameManager.extras)
                                        intent.putExtra("is_direct_enter_edit_mini_app", true)
                                        // setClass replaces whatever component buildCutSameIntent
                                        // chose, so any intent built here targets
                                        // VEVideoPublishEditActivity.
                                        intent.setClass(activity, VEVideoPublishEditActivity::class.java)
                                    }
                                    CutSameActivityStarter.start(activity, intent)
                                }

                                cutSameManager.releaseIfNeed()
                                listener?.onSuccess(result.conactFilePath!!)
                            }
                        }

                        // TextExtraBuilder fills the title text and the matching struct list from
                        // the model. Each one is attached only if it comes back non-empty.
                        fun appendMicroAppParam(intent: Intent, mvInfo: EditVideoModel) {
                            val callbackProxyResult = PatchProxy.proxy(arrayOf(intent, mvInfo), this, redirectTarget, false, 196189)
                            if (callbackProxyResult.isSupported) {
                                return
                            };val sb = StringBuilder()
                            val structList = ArrayList<AVTextExtraStruct>()
                            TextExtraBuilder.appendPublishExtra(mvInfo, sb, structList)
                            if (sb.isNotEmpty()) {
                                intent.putExtra("video_title", sb.toString())
                            }
                            if (structList.isNotEmpty()) {
                                intent.putExtra("struct_list", structList as Serializable)
                            }
                        }

                    }
                    // The callback is attached before the checks below, so their error paths also
                    // report through it and therefore through DelayUtils.post.
                    exporter.callback = callback
                    if (reqeust.cutSource == null) {
                        callback.onError(-2000, "invalid params")
                        return
                    }
                    val input = reqeust.pathList!!
                    // An export starts only with a non-empty clip list and an activity that is not
                    // finishing. The effect region is read from the launching activity's intent.
                    // prepareJob runs in a coroutine launched on the exporter, so invoke returns
                    // before any progress arrives.
                    if (!ListUtils.isEmpty(input) && !activity.isFinishing) {
                        val templateSource =
                                TemplateSource(activity, reqeust.cutSource!!, activity.intent.getStringExtra("effect_region"), reqeust.tracks)
                        exporter.templateSource = templateSource
                        templateSource.setNetworkFileFetcher(NetworkFetcherAdapter(CutDownloader(activity)))
                        exporter.launch {
                            exporter.prepareJob(activity, templateSource, reqeust, callback)
                        }
                        return
                    }
                    // Reached when the clip list is empty or the activity is finishing.
                    callback.onError(-2002, "input path not valid")
                }
                return
            }
            listener?.onError(code)
        }
    }

    /**
     * Detaches the cached exporter without dropping it. The player is released, the source and
     * callback are cleared, and state, the export flag and progress are reset. The shared
     * CutSameMvManager.service is cleared even when there is no exporter.
     */
    fun releaseIfNeed() {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, redirectTarget, false, 196201)
        if (proxyResult.isSupported) {
            return
        }
        cutProcessor?.let {
            // 之前缓存的,clean掉
            it.player?.releaseObject()
            it.player = null
            it.templateSource = null
            it.callback = null
            it.state = 1000
            it.isExporting = false
            it.progress = 0
        }
        CutSameMvManager.service = null
    }

    /**
     * Skips the export entirely. It checks that the template has media items, prepares a
     * controller, the media chooser and a one-item cache, then opens MvDetailActivity at position
     * 0 and reports success with an empty path.
     */
    class DetailResultHandler(
            val cutSameManager: CutSameManager,
            val listener: CutSameListener?,
            val activity: Activity
    ) : (UlikeInfo?, Int) -> Unit {
        companion object {

            @JvmField
            var redirectTarget: com.meituan.robust.ChangeQuickRedirect? = null

        }
        override fun invoke(info: UlikeInfo?, code: Int) {
            val proxyResult = PatchProxy.proxy(arrayOf(info, code), this, redirectTarget, false, 196184)
            if (proxyResult.isSupported) {
                return
            };if (code != 0 || info == null) {
                listener?.onError(code)
                return
            }
            TemplateExporter()
            val mediaItems = TemplateExporter.parseMediaItems(info.zipUrl)
            if (CollectionUtils3.isEmpty(mediaItems)) {
                listener?.onError(-1005)
                return
            }
            val intent = Intent()

            val context = cutSameManager.createShortVideoContext()
            // The micro_app_info value is used only when it is an EditVideoModel; it then becomes
            // the context's editVideoModel and the intent gets NEW_TASK.
            val microAppModel = cutSameManager.extras.getSerializable("micro_app_info")
            if (microAppModel != null && microAppModel is EditVideoModel) {
                context.editVideoModel = microAppModel
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Sets the shared service that releaseIfNeed later clears. The cache holds only this
            // template, so key_position 0 points at it.
            CutSameMvManager.service = CutSameMvController(context)
            MediaChooseHelper.prepare(activity.applicationContext)
            val itemList = ArrayList<MvItem>()
            itemList.add(info.toMvItem())
            CutSameMvCache.setItemList(itemList)

            intent.putExtra("is_direct_enter_edit_mini_app", true)
            intent.putExtra("key_position", 0)
            intent.putExtra("is_use_cutsame_detail_guide", false)
            // The extras are copied last, so keys of the same name in extras override the three
            // flags set above.
            intent.putExtras(cutSameManager.extras)
            MvDetailActivity.start(activity, intent)
            listener?.onSuccess("")
        }
    }
}
