/*
 * Chooses a frame-extraction task for an upload source and turns that task's segments into a JSON
 * summary of expected file counts. createFrameExtractor picks the task by testing session flags in
 * a fixed order and writes a type code into lastVideoType. createFrameCount calls it first, so
 * each check report that follows carries that code. buildFrameCountJson combines the frame count
 * with an original-audio count, and both depend on flag values read through the property objects.
 */
package com.ss.android.ugc.aweme.tools.extract

import android.app.Application
import com.google.common.base.Function
import com.google.common.collect.Lists
import com.ss.android.ugc.aweme.common.OptionPickerParams
import com.ss.android.ugc.aweme.common.toVideoImageExtractBean
import com.ss.android.ugc.aweme.media.MvSourceItem
import com.ss.android.ugc.aweme.br.util.MonitorReporter
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext
import com.ss.android.ugc.aweme.property.CloseUploadExtractFrames
import com.ss.android.ugc.aweme.property.UploadOriginalAudioTrack
import com.ss.android.ugc.aweme.setting.EnableNewMvMode
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewDefaults
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.MediaLoader
import com.ss.android.ugc.tools.utils.CollectionUtils3
import com.ss.android.ugc.tools.utils.FileUtils
import org.json.JSONArray
import org.json.JSONObject

object UploadFrameExtractorHelper {

    /**
     * 上次抽帧请求类型, 用于上报
     */
    private var lastVideoType = -1

    /**
     * 根据session 返回对应的抽帧任务
     */
    @JvmStatic
    fun createFrameExtractor(application: Application, source: Any?): ExtractTaskBase? {
        // Photo-movie sources are handled before the EditSession test, so they never reach the
        // when below.
        if (source is PhotoMovieContext) {
            lastVideoType = 9
            // 图集
            return ImageExtractTask(application, source.mImageList)
        }

        if (source !is EditSession) {
            return null
        }

        // Branches are tried top to bottom and the first match wins, so a session that is both an
        // MV theme and cut-same gets an MV task.
        return when {
            // mv直出
            source.isMvThemeVideoType -> {
                // The mixed-template path needs both the template flag and EnableNewMvMode;
                // isMixedTemplateMv applies the same test.
                if (source.mvCreateVideoData.isMixedTemPlate && EnableNewMvMode.value) {
                    // 图文混合 MV
                    lastVideoType = 5
                    // Lists.transform returns a lazy Guava view, so sourceItemConverter runs each
                    // time an element is read, not once here.
                    VideoImageExtractTask(application,
                        Lists.transform(source.mvCreateVideoData.sourceItemList, sourceItemConverter))
                } else {
                    if (source.mvCreateVideoData.isUseRGBAMode) {
                        lastVideoType = 4
                        RgbaExtractTask(application, source.mvCreateVideoData.srcSelectMediaList,
                            source.mvCreateVideoData.rgbaModeResRatio)
                    } else {
                        lastVideoType = 1
                        ImageExtractTask(application, source.mvCreateVideoData.srcSelectMediaList)
                    }
                }
            }
            // 剪同款
            source.isCutSameVideoType -> {
                lastVideoType = 2
                // Moment videos are a subset of cut-same ones, so code 2 is overwritten with 3.
                if (source.isMomentVideoType) {
                    lastVideoType = 3
                }
                ExtractTask(application, source.cutSameEditData.segments)
            }
            // 图片状态, 背景图来自上传
            source.isStatusVideoType && "upload" == source.statusCreateVideoData.bgFrom -> {
                // Only status videos whose background came from upload reach this branch; other
                // status videos fall through to the later branches.
                lastVideoType = 8
                ImageExtractTask(application, listOf(source.statusCreateVideoData.bgSrcImage))
            }

            // 含背景视频的图文，需要提取图文的背景视频
            source.containBackgroundVideo -> {
                lastVideoType = 10
                BackgroundVideoExtractTask(application, source)
            }

            // 图文混合快速导入
            source.isVideoImageMixFastImport && source.previewInfo != null && !CollectionUtils3.isEmpty(source.previewInfo.videoList) -> {
                // Reached only when previewInfo is non-null and has a non-empty videoList;
                // otherwise a fast-import session falls through to the cut check below.
                lastVideoType = 7
                val extractList = Lists.transform(source.previewInfo.videoList, segmentConverter)
                // An anonymous subclass whose only change is the tag, which becomes
                // extract_upload.
                val extractList1 = object : VideoImageExtractTask(application, extractList){
                    override fun getTag(): String {
                        return "extract_upload"
                    }
                }
                return extractList1
            }

            // 普通视频走统一的抽帧方式
            source.mFromCut || source.mFromMultiCut || PreviewDefaults.isCutVideo(source) -> {
                // Plain videos qualify only when cut, multi-cut or judged cut by PreviewDefaults;
                // anything else yields null and leaves lastVideoType unchanged.
                lastVideoType = 6
                UploadFrameExtractor(application, source.previewInfo)
            }
            else -> null
        }
    }

    /**
     * 抽帧校验上报
     * @param checkResult 上报值
     * @param videoType 本次抽帧视频的类型, 用于统计异常率
     */
    private fun reportFrameCheck(checkResult: Int, videoType: Int) {
        // Every check result goes out under one event name, with the type code as a parameter so
        // results can be split by source type.
        MonitorReporter.reportEvent("upload_frame_check", checkResult,
            EventParamsBuilder.create().put("video_type", videoType).build())
    }

    @JvmStatic
    fun needsOriginalSoundUpload(session: EditSession): Boolean {
        return when {
            // The sound flag gates everything: when it is off, false is returned even for a
            // mixed-template MV.
            UploadOriginalAudioTrack.getValue() -> {
                when {
                    session.shouldUploadOriginalSound() -> true
                    isMixedTemplateMv(session) -> true
                    else -> false
                }
            }
            else -> false
        }
    }

    @JvmStatic
    fun shouldExtractFrames(source: Any?): Boolean {
        // Any non-zero value turns extraction off for every source, including photo movies.
        if (CloseUploadExtractFrames.value != 0) {
            return false
        }

        // Photo movies and MV, status, cut-same and fast-import sessions always extract; other
        // sessions defer to shouldUploadExtractFrames.
        return when (source) {
            is PhotoMovieContext -> true
            is EditSession -> {
                when {
                    source.isMvThemeVideoType || source.isStatusVideoType || source.isCutSameVideoType -> true
                    source.isVideoImageMixFastImport -> true
                    else -> source.shouldUploadExtractFrames()
                }
            }
            else -> false
        }
    }

    /**
     * 创建上传端插帧数量json
     * @param application 应用
     * @param source 构建上传session
     */
    @JvmStatic
    fun buildFrameCountJson(application: Application, source: Any?): String? {
        if(!EnableUploadFrameCheckData.value) {
            return null
        }

        val isEditSessionSource = source is EditSession

        // 图文分离不配置插帧校验参数
        if (isEditSessionSource && (source as EditSession).hasImageStickers()) {
            // Sessions with image stickers get no JSON at all, so the caller receives null rather
            // than an empty array.
            return null
        }

        // Non-session sources have no audio count, so only a frame entry can be written for them.
        val audioTrack = if(isEditSessionSource) getAudioTrackCount(source as EditSession) else null

        // This call also sends the check report, so it runs even when the count ends up unused.
        val frameCount = createFrameCount(application, source)
        // 构造json
        val array = JSONArray()
        // A count of -1 or 0 writes no frame entry; with neither entry the result is the string
        // [].
        if (frameCount > 0) {
            val frameEntry = JSONObject()
            try {
                frameEntry.put("type", 1)
                frameEntry.put("file_count", frameCount)
                array.put(0, frameEntry)
            } catch (exception: Exception) {
            }
        }
        if (audioTrack != null && audioTrack > 0) {
            val audioEntry = JSONObject()
            try {
                audioEntry.put("type", 2)
                audioEntry.put("file_count", audioTrack)
                // The audio entry moves to index 0 when there is no frame entry, so the array has
                // no gap. For 12 frames and one track the result is [{type 1, file_count 12},{type
                // 2, file_count 1}].
                array.put(if(frameCount > 0) 1 else 0, audioEntry)
            } catch (exception: Exception) {
            }
        }
        return array.toString()
    }

    /**
     * 获取插帧数量
     * @param application 应用
     * @param source 构建上传session
     */
    private fun createFrameCount(application: Application, source: Any?): Int {
        // Stays -1 whenever checking is skipped, the segment list is empty, or a segment fails.
        var frameCount = -1

        // 获取插帧数
        val segments = createFrameExtractor(application, source)?.segments
        // The extractor is built first so that lastVideoType is set before any report below reads
        // it.
        val needCheckFrame = shouldExtractFrames(source)
        // 如果不需要抽帧, 即不需要对frame做规制检查
        if (!needCheckFrame) {
            // 上报1, 表示无需抽帧
            reportFrameCheck(1, lastVideoType)
        } else if (!CollectionUtils3.isEmpty(segments)) {
            // 需要抽帧, 且数据不为空
            var errFrameCheck = false
            frameCount = 0
            // The first null segment or missing file stops the loop, so later segments are never
            // examined.
            for (segment in segments!!) {
                if (segment == null) {
                    // 异常上报-2
                    reportFrameCheck(-2, lastVideoType)
                    errFrameCheck = true
                    break
                }
                if(!FileUtils.isExist(segment.path)) {
                    // 异常上报-3
                    reportFrameCheck(-3, lastVideoType)
                    errFrameCheck = true
                    break
                }
                // Images count as one frame each. Videos add one per 500 units of duration,
                // rounded down by integer division, so a duration of 2300 adds 4 and 400 adds 0.
                if (MediaLoader.isImage(segment.path!!)) {
                    frameCount++
                } else {
                    frameCount += (segment.duration / 500).toInt()
                }
            }
            if (errFrameCheck) {
                // 发生异常，返回-1并保证json不传给服务端
                frameCount = -1
            } else {
                // 上报0:需要抽帧的视频, 分辨抽帧成功得到非空结果
                reportFrameCheck(0, lastVideoType)
            }
        } else {
            if (needCheckFrame) {
                // 上报-1. 需要抽帧, 但抽帧获取结果为空
                reportFrameCheck(-1, lastVideoType)
            } else {
                // 预期内空白
                reportFrameCheck(2, lastVideoType)
            }
        }
        return frameCount
    }

    /**
     * 获取原始音频轨的数量
     */
    private fun getAudioTrackCount(editSession: EditSession) =
        when {
            // -1 rather than 0 marks no track, and buildFrameCountJson writes an audio entry only
            // for values above 0.
            editSession.shouldUploadOriginalSound() -> 1
            else -> -1
        }

    /**
     * 判定是否为新mv模式下的图文混合模板
     */
    @JvmStatic
    fun isMixedTemplateMv(session: EditSession): Boolean {
        return when {
            session.isMvThemeVideoType && session.mvCreateVideoData.isMixedTemPlate && EnableNewMvMode.value -> true
            else -> false
        }
    }
    /**
     * Turns an edit segment into picker params. With cut info it uses the cut start and the length
     * end minus start, so start 1000 and end 4000 give a length of 3000. Without cut info it uses
     * the whole file from 0. Null segments map to null.
     */
    private val segmentConverter = Function<EditVideoSegment?, OptionPickerParams?> {
        if (it != null) {
            val videoCutInfo = it.videoCutInfo
            if (videoCutInfo != null) {
                OptionPickerParams(it.videoPath, videoCutInfo.start, videoCutInfo.end - videoCutInfo.start)
            } else {
                OptionPickerParams(it.videoPath, 0L, it.videoFileInfo.duration)
            }
        } else {
            null
        }
    }

    /**
     * Null items map to null; all others go through toVideoImageExtractBean.
     */
    private val sourceItemConverter = Function<MvSourceItem?, OptionPickerParams?> {
        it?.toVideoImageExtractBean()
    }
}
