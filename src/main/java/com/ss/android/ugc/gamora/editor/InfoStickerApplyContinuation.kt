/*
 * Rebuilds image info stickers on the scene's video editor and then applies the video cover. then
 * walks the sticker model and skips null and subtitle entries. For each remaining sticker it
 * resolves the file path, adds image sticker layers with their offset, scale, rotation, time and
 * layer, and collects the returned ids in order. When the cover listener fires, those ids are
 * restacked and saved on the publish view model before the preview updates.
 */
package com.ss.android.ugc.gamora.editor

import bolts.Continuation
import bolts.Task
import com.bytedance.common.utility.Lists
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.listener.CoverChangeListener
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.VideoCoverApplier
import com.ss.android.ugc.tools.ToolsConfig
import com.ss.android.ugc.tools.utils.ErrorLogger
import com.ss.android.ugc.tools.utils.FileUtils
import com.ss.android.ugc.tools.utils.LogUtils
import java.io.File

/** 把信息贴纸添加到编辑器, 然后应用视频封面.  */
class InfoStickerApplyContinuation<TTaskResult, TContinuationResult>(
    val scene: EditRootScene,
    val isRefresh: Boolean,
    val needReset: Boolean,
    val onComplete: Runnable?,
    val isAutoPlay: Boolean,
    val forceUpdate: Boolean,
) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>?): Any? {
        // stickerIds is null when the scene has no video editor, and an empty list when the model
        // has no stickers.
        val stickerIds = scene.videoEditor?.run {
            mutableListOf<Int>().also { newList ->
                val infoStickerModel = scene.publishViewModel.infoStickerModel
                if (infoStickerModel != null && !Lists.isEmpty(infoStickerModel.stickers)) {
                    for (sticker in infoStickerModel.stickers) {
                        // Null entries and failed adds throw only in debug builds; otherwise they
                        // are skipped.
                        if (sticker == null) {
                            if (ToolsConfig.isDebug()) {
                                throw IllegalStateException("VeSdk add infoSticker failed $infoStickerModel")
                            }
                            continue
                        }
                        if (sticker.isSubtitle || sticker.isSubtitleRule) {
                            continue
                        }
                        // If the stored path is gone, the file name is looked up in the draft
                        // directory, so /old/cache/a.png becomes draftDir/a.png.
                        val path = if (FileUtils.checkFileExists(sticker.path)) {
                            sticker.path
                        } else {
                            infoStickerModel.infoStickerDraftDir + File.separator + File(sticker.path).name
                        }
                        // Missing files throw in debug builds and are logged and skipped
                        // otherwise.
                        if (!FileUtils.checkFileExists(path)) {
                            if (ToolsConfig.isDebug()) {
                                throw IllegalStateException("infoSticker not exist $infoStickerModel")
                            } else {
                                ErrorLogger.ANDROID_LOG.log(
                                    Exception("infoSticker not exist $sticker")
                                )
                                continue
                            }
                        }

                        // Only image sticker layers are added; other stickers stay out of the
                        // list.
                        if (sticker.isImageStickerLayer) {
                            val id: Int = addSticker(path, 0.0f, 0.0f, 1.0f, 1.7777778f)
                            LogUtils.d("changeInfoSticker id = $id")
                            // An id of -1 means the add failed, so no properties are set and the
                            // id is not kept.
                            if (id == -1) {
                                if (ToolsConfig.isDebug()) {
                                    throw IllegalStateException("VeSdk add infoSticker failed $infoStickerModel")
                                }
                                continue
                            }
                            setStickerOffset(id, sticker.currentOffsetX, sticker.currentOffsetY)
                            setStickerScale(id, sticker.scale)
                            // The stored rotation angle is negated before it reaches the editor.
                            setStickerRotate(id, -sticker.rotateAngle)
                            setStickerTime(id, sticker.startTime, sticker.endTime)
                            setStickerLayer(id, sticker.layerWeight)
                            newList.add(id)
                        }
                    }
                }
            }
        }


        VideoCoverApplier(scene.videoEditor,
            scene.publishViewModel.statusCreateVideoData.videoCoverImgPath,
            scene.publishViewModel.statusCreateVideoData.videoCoverStartTime, object : CoverChangeListener {
                override fun onCoverChanged() {
                    if (!stickerIds.isNullOrEmpty()) {
                        // Layers are reassigned by list position, replacing each sticker's own
                        // layer weight: ids [7, 9] get layers 1 and 2.
                        for (index in stickerIds.indices) {
                            val stickerId = stickerIds[index]
                            scene.videoEditor?.setStickerLayer(stickerId, index + 1)
                        }
                    }
                    // A null list leaves imageStickerIds null.
                    scene.publishViewModel.imageStickerIds = stickerIds?.toIntArray()
                    scene.videoEditor?.updatePreview()
                }
            })
        // The continuation always yields null to the next task.
        return null
    }

}
