/*
 * Dispatches a toolbar click, identified by an integer id, to the matching editor action on the
 * scene. Actions include opening panels, toggling auto enhance and starting voice recording, and
 * several of them log an analytics event. Each inlined action first asks PatchProxy whether a
 * patch handles it, and runs its own body only if not. Before dispatching, the play state is
 * updated. Afterwards the scene's onToolbarItemClick hears of the click, except for id 6 when
 * voice effect is disabled.
 */
package com.ss.android.ugc.gamora.editor

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.port.`in`.AVPermissions
import com.ss.android.ugc.aweme.port.`in`.AVServices
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter as EditEventHelper
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectEventHelper
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.IVideoLengthChecker
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.VideoLengthChecker
import com.ss.android.ugc.gamora.editor.toolbar.ToolbarIconHelper
import com.ss.android.ugc.tools.utils.ToolsLogUtil
import dmt.av.video.VideoPreviewControl

/**
 * Implements Function2, so it can be passed wherever a (BaseJediView, Int) -> Unit click callback
 * is expected.
 */
class ToolbarClickHandler internal constructor(private val scene: EditRootScene)
    : Function2<BaseJediView, Int, Unit> {

    override fun invoke(view: BaseJediView, toolbarId: Int) {
        // Robust hotfix hook; a patch may replace the whole method
        if (PatchProxy.proxy(arrayOf(view, toolbarId), this, changeQuickRedirect, false, 204751)
            .isSupported
        ) {
            // A supported patch replaces everything below, including the play-state update and the
            // final onToolbarItemClick notification.
            return
        }
        // updatePlayState receives false only for id 3 and true for every other id, including ids
        // that no branch below handles.
        EditRootScene.getModel(scene).updatePlayState(toolbarId != 3)
        // Each branch inlines a scene action behind its own PatchProxy check, so a patch can take
        // over a single action without taking over this dispatcher.
        when (toolbarId) {
            1 -> {
                if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false, 204923)
                        .isSupported
                ) {
                    // For a review video only a log line is written; nothing else in this branch
                    // runs.
                    if (scene.mModel.isReviewVideo()) {
                        ToolsLogUtil.log("review video does not support changing music")
                    } else {
                        // The length checker acts first: if handleEditSceneClick returns true, it
                        // has consumed the click and the music flow below is skipped.
                        val checker = VideoLengthChecker.createIVideoLengthCheckerbyMonsterPlugin(false)
                                as IVideoLengthChecker
                        if (!checker.handleEditSceneClick(scene.activity, scene.editViewModel)) {
                            // In music-panel mode the music panel opens directly; otherwise the
                            // change-music flow runs behind its own patch check.
                            if (scene.editViewModel.isMusicPanelMode()) {
                                scene.showMusicPanel(true)
                            } else if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect,
                                    false, 204839).isSupported
                            ) {
                                // Stick-point mode blocks changing music. The toast is shown only
                                // when the edit did not come from a draft, so draft edits get no
                                // message.
                                if (scene.mModel.isStickPointMode) {
                                    if (!scene.mModel.mIsFromDraft) {
                                        DmtToast.makeText(scene.activity, scene.z().getString(2131568791)).show()
                                    }
                                } else {
                                    // The steps run in order: the preview prepares for the change,
                                    // the toolbar redraws, playback is paused, music is disabled,
                                    // and then change_music is logged.
                                    scene.getPreviewScene().beforeChangeMusic()
                                    scene.getToolbarScene().refreshToolbar()
                                    val previewControlLiveData = scene.publishEditViewModel.previewControlLiveData
                                    // Assigning value goes through LiveData.setValue, which must
                                    // be called on the main thread.
                                    previewControlLiveData.value = VideoPreviewControl.pause()
                                    scene.musicController.setMusicEnabled(false)
                                    val model = scene.mModel
                                    if (!PatchProxy.proxy(arrayOf<Any?>(model), null,
                                            EditEventHelper.changeQuickRedirect, true, 174855).isSupported
                                    ) {
                                        EventLogger.onEvent("change_music", EventParamsBuilder.newBuilder()
                                            .appendParam("creation_id", model.creationId)
                                            .appendParam("shoot_way", model.mShootWay)
                                            .appendParam("draft_id", model.draftId)
                                            .appendParam("enter_from", "video_edit_page").paramMap)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false, 204854)
                        .isSupported
                ) {
                    // Info stickers are hidden before the effect panel is set up.
                    scene.setInfoStickerVisible(false)
                    // Multi-video edits hand the panel the editor handle from live data; the !!
                    // throws if that live data holds no value yet.
                    if (scene.mModel.isMultiVideoEdit()) {
                        scene.getEffectPanel().setEditorHandle(
                            scene.editViewModel.getEditorLiveData().value!!.getEditorHandle())
                    }
                    scene.getEffectPanel().show()
                    // The same changeToolbarState(false, false) call follows the opening of the
                    // effect, sticker, audio effect and template panels.
                    scene.editViewModel.changeToolbarState(false, false)
                    val model = scene.editViewModel.getEditModel()
                    if (!PatchProxy.proxy(arrayOf<Any?>(model), null, EditEventHelper.changeQuickRedirect,
                            true, 174818).isSupported
                    ) {
                        EventLogger.onEvent("click_effect_entrance", EventParamsBuilder.newBuilder()
                            .appendParam("creation_id", model.creationId)
                            .appendParam("shoot_way", model.mShootWay)
                            .appendParam("draft_id", model.draftId).paramMap)
                    }
                    // The toolbar is refreshed last, after the event has been logged.
                    scene.getToolbarScene().refreshToolbar()
                }
            }
            // Ids 3 and 13 call scene methods directly, with no patch check in this handler.
            3 -> scene.openFilterPanel()
            4 -> {
                if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false, 204908)
                        .isSupported
                ) {
                    // Item 4 is marked unselected and stickers are preloaded before the panel is
                    // shown; if getStickerPanel returns null, showing is skipped but the toolbar
                    // state still changes.
                    scene.getToolbarScene().setItemSelected(4, false)
                    AVServices.getInstance().getEditService().getStickerService().preloadStickers()
                    scene.getStickerPanel()?.setPanelShown(true)
                    scene.editViewModel.changeToolbarState(false, false)
                }
            }
            5 -> {
                if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false, 204885)
                        .isSupported
                ) {
                    // The clip scene becomes visible first. The event that follows carries the
                    // content type and source derived from the model, plus a fixed scene_id.
                    scene.getClipScene().setVisible(true)
                    val model = scene.editViewModel.getEditModel()
                    if (!PatchProxy.proxy(arrayOf<Any?>(model), null, EditEventHelper.changeQuickRedirect,
                            true, 174830).isSupported
                    ) {
                        EventLogger.onEvent("click_modify_entrance", EventParamsBuilder.newBuilder()
                            .appendParam("creation_id", model.creationId)
                            .appendParam("shoot_way", model.mShootWay)
                            .appendParam("content_type", EditEventHelper.getContentType(model))
                            .appendParam("content_source", EditEventHelper.getContentSource(model))
                            .appendParam("enter_from", "video_edit_page")
                            .appendParam("scene_id", "1004").paramMap)
                    }
                }
            }
            6 -> {
                if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false, 204937)
                        .isSupported
                ) {
                    // When voice effect is disabled only a toast appears. The closing
                    // onToolbarItemClick call is also skipped for this id.
                    if (scene.isVoiceEffectDisabled()) {
                        DmtToast.makeTextRes(scene.activity, 2131561468).show()
                    } else {
                        // If getAudioEffectPanel returns null, nothing is shown, yet the toolbar
                        // state still changes and the event is still logged.
                        scene.getAudioEffectPanel()?.show()
                        scene.editViewModel.changeToolbarState(false, false)
                        val model = scene.editViewModel.getEditModel()
                        if (!PatchProxy.proxy(arrayOf<Any?>(model), null, EditEventHelper.changeQuickRedirect,
                                true, 174859).isSupported
                        ) {
                            EventLogger.onEvent("click_voice_modify", EventParamsBuilder.newBuilder()
                                .appendParam("creation_id", model.creationId)
                                .appendParam("enter_from", "video_edit_page")
                                .appendParam("shoot_way", model.mShootWay)
                                .appendParam("content_source",
                                    AudioEffectEventHelper.getParam("content_source", model))
                                .appendParam("shoot_entrance",
                                    AudioEffectEventHelper.getParam("shoot_entrance", model))
                                .appendParam("content_type",
                                    AudioEffectEventHelper.getParam("content_type", model))
                                .appendParam("local_time_ms", System.currentTimeMillis()).paramMap)
                        }
                    }
                }
            }
            7 -> {
                if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false, 204887)
                        .isSupported
                ) {
                    // Any guide currently shown is dismissed before either audio panel opens.
                    scene.getGuideViewModel().getShowGuide().value = false
                    // The music panel opens only in music-panel mode when the edit has no original
                    // sound, voice-over or audio effect. If, say, original sound is present, the
                    // volume panel opens instead and edit_volumn is logged.
                    if (scene.editViewModel.isMusicPanelMode()
                        && !scene.editViewModel.hasOriginalSound()
                        && !scene.editViewModel.hasVoiceOver()
                        && !scene.editViewModel.hasAudioEffect()
                    ) {
                        if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false,
                                204914).isSupported
                        ) {
                            scene.getMusicPanel()?.show()
                        }
                    } else {
                        if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false,
                                204861).isSupported
                        ) {
                            scene.volumePanel.show()
                        }
                        val model = scene.editViewModel.getEditModel()
                        if (!PatchProxy.proxy(arrayOf<Any?>(model), null, EditEventHelper.changeQuickRedirect,
                                true, 174869).isSupported
                        ) {
                            EventLogger.onEvent("edit_volumn", EventParamsBuilder.newBuilder()
                                .appendParam("creation_id", model.creationId)
                                .appendParam("content_source", EditEventHelper.getContentSource(model))
                                .appendParam("content_type", EditEventHelper.getContentType(model))
                                .appendParam("shoot_way", model.mShootWay)
                                .appendParam("enter_from", "video_edit_page").paramMap)
                        }
                    }
                    // The toolbar is refreshed after either panel, whichever one opened.
                    scene.getToolbarScene().refreshToolbar()
                }
            }
            8 -> {
                if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false, 204880)
                        .isSupported
                ) {
                    scene.getGuideViewModel().getShowGuide().value = false
                    // The guide is dismissed and the preview stopped before the toolbar refresh
                    // and the event.
                    scene.setPreviewPlaying(false)
                    scene.getToolbarScene().refreshToolbar()
                    // The flag is 1 only when music cut is not disabled, canCutMusic is true, and
                    // the video duration exceeds the current music length by more than 1000. With
                    // duration 16000, music of 15000 gives 16000 > 16000, which is false, so the
                    // flag is 0. Music of 14500 gives 16000 > 15500, so the flag is 1.
                    val musicCutFlag = if (!scene.editViewModel.isMusicCutDisabled()
                        && scene.editViewModel.getVideoDuration() >
                        scene.editViewModel.getEditModel().mCurMusicLength + 1000
                        && scene.editViewModel.canCutMusic()
                    ) 1 else 0
                    val model = scene.mModel
                    // logMusicCut runs only when no patch handles this static helper call; the
                    // model, a null value and the flag are what it receives.
                    if (!PatchProxy.proxy(arrayOf<Any?>(model, null, musicCutFlag, 2, null), null,
                            EditEventHelper.changeQuickRedirect, true, 174860).isSupported
                    ) {
                        EditEventHelper.logMusicCut(model, null, musicCutFlag)
                    }
                }
            }
            9 -> {
                if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false, 204938)
                        .isSupported
                ) {
                    // The new state is the inverse of the model's current flag, and the icon and
                    // the controller both follow it.
                    val toStatus = !scene.mModel.autoEnhanceOn
                    val toolbar = scene.getToolbarScene()
                    // item 9 is auto enhance; state 1 is on, 2 is off
                    val drawable: Drawable = if (toStatus) {
                        // Both scene.activity and the loaded drawable are force-unwrapped, so a
                        // null activity or a missing icon throws here.
                        ContextCompat.getDrawable(scene.activity!!, ToolbarIconHelper.getIcon(9, 1))!!
                    } else {
                        ContextCompat.getDrawable(scene.activity!!, ToolbarIconHelper.getIcon(9, 2))!!
                    }
                    toolbar.setAutoEnhanceIcon(drawable)
                    // The controller is switched after the icon is set and before the toolbar
                    // refresh.
                    scene.getAutoEnhanceController().setAutoEnhance(toStatus)
                    scene.getToolbarScene().refreshToolbar()
                    val model = scene.editViewModel.getEditModel()
                    if (!PatchProxy.proxy(arrayOf<Any?>(model), null, EditEventHelper.changeQuickRedirect,
                            true, 174853).isSupported
                    ) {
                        // to_status is read from the model after setAutoEnhance, so it shows the
                        // new state only if the controller has updated autoEnhanceOn.
                        // improve_method is light for autoEnhanceType 1 and hdr for any other
                        // value.
                        val params = EventParamsBuilder.newBuilder()
                            .appendParam("creation_id", model.creationId)
                            .appendParam("shoot_way", model.mShootWay)
                            .appendParam("content_source", model.avetParameter.contentSource)
                            .appendParam("content_type", model.avetParameter.contentType)
                            .appendParam("enter_from", "video_edit_page")
                            .appendParam("to_status", if (model.autoEnhanceOn) "on" else "off")
                            .appendParam("improve_method", if (model.autoEnhanceType == 1) "light" else "hdr")
                        EventLogger.onEvent("click_quality_improve", params.paramMap)
                    }
                }
            }
            10 -> {
                if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false, 204833)
                        .isSupported
                ) {
                    val permissionChecker = AVServices.getInstance().getPermissionChecker()
                    // A permission state of 0 starts recording at once. Any other value requests
                    // RECORD_AUDIO and passes the result to PermissionResultHandler.
                    if (permissionChecker.getPermissionState(scene.activity!!) == 0) {
                        scene.startVoiceRecord()
                    } else {
                        val permissionRequester = AVPermissions.getInstance().getPermissionRequester()
                        // The cast throws if scene.activity is not a FragmentActivity.
                        permissionRequester.requestPermissions(scene.activity as FragmentActivity,
                            PermissionResultHandler(scene), "android.permission.RECORD_AUDIO")
                    }
                }
            }
            11 -> {
                // This hook differs from the other branches: it is a static check that receives
                // the scene and two further values among its arguments, with a null target.
                if (!PatchProxy.proxy(arrayOf<Any?>(scene, 0.toByte(), 1, null), null,
                        EditRootScene.changeQuickRedirect, true, 204845).isSupported
                ) {
                    scene.openCoverPanel(true)
                }
            }
            12 -> {
                if (!PatchProxy.proxy(arrayOf<Any?>(), scene, EditRootScene.changeQuickRedirect, false, 204892)
                        .isSupported
                ) {
                    // The toolbar state changes before the template scene becomes visible.
                    scene.editViewModel.changeToolbarState(false, false)
                    scene.getTemplateScene().setVisible(true)
                }
            }
            13 -> scene.openTextPanel()
        }

        // The scene is notified for every id, including ids with no branch, except id 6 when voice
        // effect is disabled. isVoiceEffectDisabled is evaluated again here, after branch 6 has
        // already checked it.
        if (toolbarId != 6 || !scene.isVoiceEffectDisabled()) {
            scene.onToolbarItemClick(toolbarId)
        }
    }

    /**
     * Holds the Robust patch slot that the PatchProxy check at the top of invoke reads for this
     * class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
