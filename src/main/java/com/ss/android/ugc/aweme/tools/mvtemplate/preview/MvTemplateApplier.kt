/*
 * Hands a media selection to a VideoEditor as an MV template and trims single clips.
 * applyMvTemplate builds one name per selected media item and registers a callback that pushes
 * mask results per clip and track. It then initializes the template from the unzipped resource
 * path, sets the original audio level, and applies the timeline through MvTimelineHelper.
 * applyMvItemCrop forwards one item's path, start time, duration and crop to
 * MvTimelineHelper.applyCrop. Both functions do nothing when the editor is null.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.text.TextUtils
import com.ss.android.ugc.asve.editor.VideoEditor
import com.bytedance.common.utility.collection.CollectionUtils
import com.ss.android.ugc.aweme.media.MediaSelectionParams
import com.ss.android.ugc.aweme.media.MvItemCrop
import com.ss.android.ugc.aweme.photomv.MvTimelineHelper
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.vesdk.VEListener
import com.ss.android.vesdk.VEMVAlgorithmConfig

/**
 * 应用 MV 模板：读取 MediaSelectionParams，将模板路径与媒体列表交给 VideoEditor，
 * 并设置原声音量，应用时间线剪辑
 */
fun VideoEditor?.applyMvTemplate(mediaSelectionParams: MediaSelectionParams) {
    val editor = this ?: return
    val filemedianame: MutableList<String> = ArrayList()
    val selectMediaList = mediaSelectionParams.selectMediaList
    // The names line up by index with selectMediaList for initMv; every entry gets the same name,
    // "bgimg" for mixed templates and "img" otherwise.
    for (i in selectMediaList.indices) {
        val fileName = if (mediaSelectionParams.isMixedTemPlate) "bgimg" else "img"
        filemedianame.add(fileName)
    }
    editor.setMvListener(object : VEListener.t {
        override fun a() {
            // With no mask data, the callback does nothing.
            if (CollectionUtils.isEmpty(mediaSelectionParams.newMaskFileData)) {
                return
            }
            // For each entry, a non-empty picture path is sent as video when it ends in .mp4 and
            // as image otherwise. A non-empty info path is also sent as JSON, so one entry can
            // produce two results for the same clip and track.
            for ((clipIndex, trackIndex, picPath, mvInfoPath) in mediaSelectionParams.newMaskFileData) {
                if (!TextUtils.isEmpty(picPath)) {
                    if (picPath.endsWith(".mp4")) {
                        editor?.setMvAlgorithmResult(
                            clipIndex,
                            trackIndex,
                            picPath,
                            VEMVAlgorithmConfig.MV_REESULT_IN_TYPE.MV_REESULT_IN_TYPE_VIDEO
                        )
                    } else {
                        editor?.setMvAlgorithmResult(
                            clipIndex,
                            trackIndex,
                            picPath,
                            VEMVAlgorithmConfig.MV_REESULT_IN_TYPE.MV_REESULT_IN_TYPE_IMAGE
                        )
                    }
                }
                if (!TextUtils.isEmpty(mvInfoPath)) {
                    editor?.setMvAlgorithmResult(
                        clipIndex,
                        trackIndex,
                        mvInfoPath,
                        VEMVAlgorithmConfig.MV_REESULT_IN_TYPE.MV_REESULT_IN_TYPE_JSON
                    )
                }
            }
        }
    })
    val zipPackagePath = mediaSelectionParams.mvResUnzipPath
    editor?.initMv(
        zipPackagePath,
        selectMediaList.toTypedArray(),
        filemedianame.toTypedArray()
    )
    // Original audio plays at half volume when enabled and is muted otherwise; the first argument
    // is true either way.
    if (mediaSelectionParams.enableOriginAudio) {
        editor?.setOriginAudioVolume(true, 0.5f)
    } else {
        editor?.setOriginAudioVolume(true, 0.0f)
    }
    // The timeline is applied last, once the template and the audio level are set.
    MvTimelineHelper.applyTimeline(editor, mediaSelectionParams)
}

/**
 * 应用单个媒体项的裁剪：根据 mvItemCrop 设置裁剪 filter，
 * 并按 MediaItem 的起始时间和时长更新对应 clip 的 timeline 参数
 */
fun VideoEditor?.applyMvItemCrop(mediaItem: MediaItem, mvItemCrop: MvItemCrop) {
    val editor = this ?: return
    val filePath = mediaItem.path
    MvTimelineHelper.applyCrop(
        editor,
        filePath,
        mediaItem.startTime,
        mediaItem.duration,
        mvItemCrop
    )
}
