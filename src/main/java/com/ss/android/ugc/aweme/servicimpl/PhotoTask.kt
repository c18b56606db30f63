/*
 * Groups what a captured photo needs for saving: the activity, camera component, source image
 * path, short-video context and the filter, beauty and sticker modules. Of the two variants,
 * PhotoPathCallable and PhotoConvertContinuation only accept PhotoTaskWithEnd, which they reach
 * through PhotoSaveTask.photoTask.
 */
package com.ss.android.ugc.aweme.servicimpl

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.services.upload.IPhotoPreDownloadMusic
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

/**
 * 照片任务封装
 */
sealed class PhotoTask<RETURN_VALUE> {
    /**
     * Adds endAction and a nullable musicDownload to the shared field set, and is the variant the
     * photo save path casts to.
     */
    class PhotoTaskWithEnd(

        /**
         * 上下文.
         */
        val activity: FragmentActivity,

        /**
         * 相机控制.
         */
        val cameraComponent: CameraComponent,

        /**
         * 待转换的本地图像路径.
         */
        val localPath: String,

        /**
         * 短视频控制.
         */
        val shortVideoContext: ShortVideoContext,

        /**
         * 滤镜模块.
         */
        val filterModule: FilterRecorder,

        /**
         * 美颜模块.
         */
        val beautyModule: RecordBeautyView,

        /**
         * 贴纸模块.
         */
        val stickerModule: Lazy<StickerCore>,

        /**
         * 结束操作.
         */
        val endAction: Runnable,

        /**
         * 音乐.
         */
        val musicDownload: IPhotoPreDownloadMusic?
    ) : PhotoTask<Unit>()

    /**
     * Has the same fields minus endAction and musicDownload, so the save path's casts throw on it;
     * stickerModule is Lazy, so its StickerCore is only built on first access.
     */
    class PhotoTaskPlain(

        /**
         * 上下文.
         */
        val activity: FragmentActivity,

        /**
         * 相机控制.
         */
        val cameraComponent: CameraComponent,

        /**
         * 待转换的本地图像路径.
         */
        val localPath: String,

        /**
         * 短视频控制.
         */
        val shortVideoContext: ShortVideoContext,

        /**
         * 滤镜模块.
         */
        val filterModule: FilterRecorder,

        /**
         * 美颜模块.
         */
        val beautyModule: RecordBeautyView,

        /**
         * 贴纸模块.
         */
        val stickerModule: Lazy<StickerCore>
    ) : PhotoTask<Unit>()
}
