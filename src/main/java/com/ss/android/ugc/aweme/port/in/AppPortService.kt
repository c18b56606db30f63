package com.ss.android.ugc.aweme.port.`in`

import com.google.gson.Gson
import com.ss.android.ugc.aweme.infra.resource.ResourceLoader
import com.ss.android.ugc.aweme.common.click.ClickTracker
import com.ss.android.ugc.aweme.filter.api.FilterDependencies
import com.ss.android.ugc.aweme.port.internal.DraftService
import com.ss.android.ugc.aweme.port.internal.EffectPanelService
import com.ss.android.ugc.aweme.property.BeautySettings
import com.ss.android.ugc.aweme.property.ExperimentManager
import com.ss.android.ugc.aweme.property.FeatureSettings
import com.ss.android.ugc.aweme.port.PublishService2
import com.ss.android.ugc.aweme.bp.music.MusicProvider
import com.ss.android.ugc.aweme.shortvideo.record.callback.RecordCallback
import com.ss.android.ugc.asve.recorder.camera.CameraService

/**
 * This interface is the entry point in the app to get instance of internal service
 */
interface AppPortService {

    /**
     * get the access to resource of host app.
     */
    val resourceLoader: ResourceLoader

    /**
     * Like every property here, this is non-null, so an implementation must supply each service.
     */
    val cameraService: CameraService

    val recorder: RecordCallback

    val recordingService: RecordingService

    /**
     * Typed as AnalyticsLogger; callers get that interface's members through this property.
     */
    val editorService: AnalyticsLogger

    val publishService2: PublishService2

    val videoService: VideoService

    val imageService: ImageService

    /**
     * user data service
     */
    val accountService: AccountService

    val publishService: PublishService

    val channel: String

    /**
     * draft service to manager drafts
     */
    val draftService: DraftService

    val beautySettings: BeautySettings

    val effectService: EffectPanelService

    fun getGson(): Gson

    fun getVideoConfigService(): VideoConfig

    /**
     * Same return type as getVideoConfigService; both hand back the VideoConfig.
     */
    fun getVideoConfigServiceCompat(): VideoConfig

    fun getDataProvider(): DataProvider

    /**
     * Event recorder for host app
     */
    fun getEventRecorder(): AnalyticsLogger

    fun getClickTracker(): ClickTracker

    fun getFeatureSettings(): FeatureSettings

    fun getExperimentManager(): ExperimentManager

    fun getMusicProvider(): MusicProvider

    fun getFilterPanel(): FilterDependencies

    fun getMusicService(): MusicService

    /**
     * onStart, onStop and init take no arguments and return nothing; implementations keep any
     * state themselves.
     */
    fun onStart()

    fun onStop()

    fun init()

    /**
     * Return type is VideoExportService.
     */
    fun getTransitionService(): VideoExportService

    fun getPermissionService(): PermissionService

    /**
     * Return type is the NetworkService, which creates the Retrofit APIs.
     */
    fun getStoryService(): NetworkService

    fun getShareService(): ShareService

    /**
     * Min and max durations are separate Long calls; this interface does not fix their unit.
     */
    fun getMaxDuration(): Long

    fun getMinDuration(): Long

    fun getLoginService(): LoginService

    fun getUploadService(): UploadService
}
