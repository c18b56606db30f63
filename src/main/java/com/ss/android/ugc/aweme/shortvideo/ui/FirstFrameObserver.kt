/*
 * Reports the record page's first camera frame as analytics events. It turns the timestamps in
 * FirstFrameData and timing and status extras from the launching intent into durations. It then
 * logs three events: a first-frame performance event, an "enter_video_shoot_page" event with
 * filter, sticker, MV, memory and camera details, and a 4K-import flag event. The activity's
 * firstFrameReported flag and the process-wide ColdStartFlag.firstRecord are shared state that
 * stop reports from repeating.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.text.TextUtils
import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.common.ScreenBrightnessUtils
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.property.VboostCompile
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.ui.component.FirstFrameData
import com.ss.android.ugc.aweme.shortvideo.ui.sandbox.SandboxChecker
import com.ss.android.ugc.aweme.shortvideo.util2.CameraInitEntrance
import com.ss.android.ugc.aweme.shortvideo.util2.MemoryInfoUtils
import com.ss.android.ugc.aweme.shortvideo.util2.Video4kHelper
import com.ss.android.ugc.tools.utils.ToolsLogUtil
import dmt.av.video.encode.ColdStartFlag

class FirstFrameObserver internal constructor(private val activity: VideoRecordNewActivity) : Observer<Any?> {

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(o: Any?) {
        if (redirect != null
                && PatchProxy.proxy(arrayOf(o), this, redirect, false, 181617).isSupported) {
            return
        }
        // The observed value must be a FirstFrameData.
        val firstFrameData = o as FirstFrameData
        // firstFrameReported is tested here and set just below, so later frames on the same
        // activity log nothing.
        if (!PatchProxy.proxy(arrayOf<Any?>(firstFrameData), activity, VideoRecordNewActivity.patchRedirect,
                        false, 181680).isSupported && !activity.firstFrameReported) {
            val firstFrameTime = firstFrameData.firstFrameTime
            val effectFirstFrameTime = firstFrameData.effectFirstFrameTime
            activity.firstFrameReported = true
            val filter = activity.filterApi().currentFilter.value
            val mvEffect = activity.shortVideoContext.mvEffect
            // With no MV effect, both the MV id and name are reported as empty strings.
            val effectId: String?
            val name: String?
            if (mvEffect != null) {
                effectId = mvEffect.effectId
                name = mvEffect.name
            } else {
                name = ""
                effectId = name
            }
            // A missing start time reads as 0, so firstFrameDuration then equals the raw
            // firstFrameTime. For example, start 1000 and first frame 1450 give 450.
            val startRecordTime = activity.intent.getLongExtra("extra_start_record_time", 0L)
            val firstFrameDuration = firstFrameTime - startRecordTime
            val loadVeSoStatus = activity.intent.getIntExtra("sdk_load_ve_so_status", -1)
            val preloadVeSoCostTime = activity.intent.getLongExtra("preload_ve_so_cost_time", -1L)
            val preloadVeSoTaskStatus = activity.intent.getIntExtra("preload_ve_so_task_status", -1)
            // Every timing or status extra falls back to the default given here when the intent
            // lacks it, and that default is reported as it is.
            val decompressTime = activity.intent.getLongExtra("extra_decompress_time", -10086L)
            val builder = StringBuilder("So decompress: VideoRecordNewActivity, decompress time:")
            builder.append(decompressTime)
            ToolsLogUtil.log(builder.toString())
            // Only the first report after launch counts as a cold start.
            val coldStart: Boolean
            // The first report in the process takes the flag and clears it, so every later report,
            // from any activity, sends cold_start false.
            if (ColdStartFlag.firstRecord) {
                ColdStartFlag.firstRecord = false
                coldStart = true
            } else {
                coldStart = false
            }
            val effectDownloadDuration = activity.intent.getLongExtra("effect_download_duration", -1L)
            val musicDownloadDuration = activity.intent.getLongExtra("music_download_duration", -1L)
            val videoDownloadDuration = activity.intent.getLongExtra("video_download_duration", -1L)
            // effect_first_frame_duration is the effect time minus the first-frame time, and
            // total_first_frame_duration is the effect time minus the start time. For example,
            // start 1000, first frame 1450 and effect 1600 give 450, 150 and 600.
            EventLogger.onEvent("tool_performance_record_first_frame",
                    EventMapBuilder.newBuilder().appendParam("sdk_load_ve_so_status", loadVeSoStatus)
                            .appendParam("preload_ve_so_task_status", preloadVeSoTaskStatus)
                            .appendParam("preload_ve_so_cost_time", preloadVeSoCostTime)
                            .appendParam("extra_decompress_time", decompressTime)
                            .appendParam("first_frame_duration", firstFrameDuration)
                            .appendParam("effect_first_frame_duration", effectFirstFrameTime - firstFrameTime)
                            .appendParam("total_first_frame_duration", effectFirstFrameTime - startRecordTime)
                            .appendParam("shoot_way", activity.shortVideoContext.shootWay)
                            .appendParam("enter_from", activity.shortVideoContext.enterFrom)
                            .appendParam("creation_id", activity.shortVideoContext.creationId)
                            .appendParam("cold_start", coldStart)
                            .appendParam("is_sandbox", SandboxChecker.Companion.isSandbox(activity))
                            .appendParam("effect_download_duration", effectDownloadDuration)
                            .appendParam("music_download_duration", musicDownloadDuration)
                            .appendParam("video_download_duration", videoDownloadDuration)
                            .appendParam("camera_type", CameraInitEntrance.getCameraTypeName(
                                    activity.recordControlApi.cameraOperation().getCurrentCameraType())).params)
            val contextParams = EventMapBuilder.newBuilder()
                    .appendParam("creation_id", activity.shortVideoContext.creationId)
                    .appendParam("shoot_way", activity.shortVideoContext.shootWay)
                    .appendParam("draft_id", activity.shortVideoContext.draftId)
            // A missing current filter is reported as an empty name and id 0.
            val enName: String?
            if (filter != null) {
                enName = filter.enName
            } else {
                enName = ""
            }
            val filterParams = contextParams.appendParam("filter_list", enName)
            val filterId: Int
            if (filter != null) {
                filterId = filter.id
            } else {
                filterId = 0
            }
            val enterParams = filterParams.appendParam("filter_id_list", filterId)
                    .appendParam("enter_from", activity.shortVideoContext.enterFrom)
            // The prop id is the activity redirect's result when PatchProxy handles the call.
            // Otherwise it is the current prop of the sticker API's sticker info.
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(), activity, VideoRecordNewActivity.patchRedirect,
                    false, 181639)
            val propId: String?
            if (proxyResult.isSupported) {
                propId = proxyResult.result as String?
            } else {
                propId = activity.stickerApi().currentStickerInfo().getCurrentPropId()
            }
            // getMemoryInfo is called twice with the same tag. The first element of its result
            // fills app_mem_use and the second fills availble_mem.
            val shootPageParams = enterParams.appendParam("prop_id", propId).appendParam("mv_id", effectId)
                    .appendParam("mv_name", name).appendParam("cold_start", coldStart)
                    .appendParam("app_mem_use",
                            MemoryInfoUtils.getMemoryInfo("av_video_record_init").first as Any?)
                    .appendParam("availble_mem",
                            MemoryInfoUtils.getMemoryInfo("av_video_record_init").second as Any?)
                    .appendParam("download_res_time",
                            activity.intent.getLongExtra("extra_start_record_download_res_time", 0L))
                    .appendParam("camera_type", CameraInitEntrance.getCameraTypeName(
                            activity.recordControlApi.cameraOperation().getCurrentCameraType()))
            shootPageParams.appendParam("brightness", ScreenBrightnessUtils.getBrightness(activity))
            // The duration key is added only when both values are positive. Start 0 (extra absent)
            // leaves it out, while start 1000 with frame 1450 adds 450.
            if (startRecordTime > 0L && firstFrameDuration > 0L) {
                shootPageParams.appendParam("duration", firstFrameDuration)
            }
            // is_vboost is sent only when VboostCompile is on, and new_selected_method only when
            // it is non-empty.
            if (VboostCompile.getValue()) {
                shootPageParams.appendParam("is_vboost", PublishManager.isVboostEnabled())
            }
            if (!TextUtils.isEmpty(activity.shortVideoContext.newSelectedMethod)) {
                shootPageParams.appendParam("new_selected_method", activity.shortVideoContext.newSelectedMethod)
            }
            EventLogger.onEvent("enter_video_shoot_page", shootPageParams.params)
            EventLogger.onEvent("tool_performance_4k_video_import",
                    EventMapBuilder.newBuilder()
                            .appendParam("is_4k_enable", Video4kHelper.Companion.isEnabled()).params)
        }
    }
}
