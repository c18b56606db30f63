package com.ss.android.ugc.aweme.effect;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;
import com.ss.android.ugc.aweme.shortvideo.model.VEEffectSelectOp;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.tools.utils.CollectionUtils2;

import dmt.av.video.EditorState;
import dmt.av.video.EffectData;

/**
 * Dispatches an effect selection op by mType: 1 seeks, 2 adds an effect of fixed length, 3 starts
 * or ends an effect depending on action, and 4 applies a range effect over the video. Null ops are
 * ignored.
 */
public final class VEEffectHelper$$Lambda$6 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$6(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92765).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            VEEffectSelectOp op = (VEEffectSelectOp) obj;
            if (!PatchProxy.proxy(new Object[]{op}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92789).isSupported && op != null) {
                int i = op.mType;
                if (i != 1) {
                    if (i == 2) {
                        EffectModel model = op.mEffectModel;
                        // No new effect starts while the time helper is busy.
                        if (!PatchProxy.proxy(new Object[]{model}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92791).isSupported && !stickerPanelController.timeHelper.isBusy()) {
                            long start = stickerPanelController.timeHelper.getCurrentTime();
                            EffectData dynamicEffect = EffectData.create(model.resDir, start);
                            // startTime holds the helper's current position, while create receives
                            // its current time, so the two are kept separately.
                            dynamicEffect.startTime = stickerPanelController.timeHelper.getCurrentPosition();
                            dynamicEffect.color = model.color;
                            dynamicEffect.key = model.key;
                            dynamicEffect.name = model.name;
                            dynamicEffect.timeMode = stickerPanelController.timeHelper.getTimeMode();
                            dynamicEffect.category = model.category;
                            // duration is copied on this path only; the action 0 path does not set
                            // it.
                            dynamicEffect.duration = (long) model.duration;
                            dynamicEffect.extra = model.extra;
                            // The start effect is published first and the closing marker second.
                            // setValue delivers each one to active observers before returning, so
                            // they arrive in that order.
                            stickerPanelController.effectLiveData.setValue(dynamicEffect);
                            stickerPanelController.notifyChanged();
                            // The end is startTime plus the model's duration, for example 2000 +
                            // 1500 = 3500, narrowed to int before toEditorTime.
                            long time = dynamicEffect.startTime + ((long) model.duration);
                            EffectData data2 = EffectData.createAt((long) stickerPanelController.editor.toEditorTime((int) time));
                            data2.endTime = time;
                            data2.timeMode = stickerPanelController.timeHelper.getTimeMode();
                            stickerPanelController.effectLiveData.setValue(data2);
                            // Logged only after both values are published.
                            EventLogger.INSTANCE.onEvent("effect_click", EventMapBuilder.newBuilder().appendParam("creation_id", stickerPanelController.creationParams.creationId).appendIntParam("scene_id", 1003).appendParam("shoot_way", stickerPanelController.creationParams.mShootWay).appendParam("draft_id", stickerPanelController.creationParams.draftId).appendParam("tab_name", stickerPanelController.tabName).appendParam("effect_name", model.name).appendParam("effect_id", model.key).params);
                            return;
                        } else {
                            return;
                        }
                    } else if (i != 3) {
                        // Types other than 1 to 4 return here with no effect.
                        if (i != 4) {
                            return;
                        }
                        EffectModel model3 = op.mEffectModel;
                        EffectPointModel previousModel = op.mPreviousModel;
                        if (!PatchProxy.proxy(new Object[]{model3, previousModel}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92796).isSupported) {
                            // The editor goes into range mode at 0 before the effect is built.
                            EditorState state = EditorState.ofRange(0L);
                            stickerPanelController.editorStateLiveData.setValue(state);
                            VideoEditViewModel videoEditViewModel = stickerPanelController.timeline.getVideoEditViewModel();
                            long end;
                            // A single clip limits the effect to that clip's length, otherwise the whole video is used
                            if (videoEditViewModel != null && !CollectionUtils2.isEmpty(videoEditViewModel.getOriginVideoList()) && videoEditViewModel.getOriginVideoList().size() == 1) {
                                end = ((VideoSegment2) videoEditViewModel.getOriginVideoList().get(0)).duration;
                            } else {
                                end = stickerPanelController.editor.getDuration();
                            }
                            // rangeEnd uses the converted end, while endTime below keeps the
                            // unconverted value.
                            long convertedEnd = stickerPanelController.timeHelper.convert(end);
                            EffectData result;
                            if (previousModel == null) {
                                String resDir = model3.resDir;
                                // If a patch handles creation, its result is used as is, but the
                                // fields below still overwrite it.
                                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resDir, 0L, convertedEnd}, null, EffectData.changeQuickRedirect, true, 211584);
                                if (proxyResult.isSupported) {
                                    result = (EffectData) proxyResult.result;
                                } else {
                                    result = new EffectData();
                                    result.type = 5;
                                    result.resDir = resDir;
                                    result.rangeStart = 0L;
                                    result.rangeEnd = convertedEnd;
                                }
                            } else {
                                // With a previous model, the new effect carries that model's index
                                // as its only entry.
                                String resDir = model3.resDir;
                                int index = previousModel.getIndex();
                                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resDir, 0L, convertedEnd, index}, null, EffectData.changeQuickRedirect, true, 211579);
                                if (proxyResult.isSupported) {
                                    result = (EffectData) proxyResult.result;
                                } else {
                                    result = new EffectData();
                                    result.type = 8;
                                    result.resDir = resDir;
                                    result.rangeStart = 0L;
                                    result.rangeEnd = convertedEnd;
                                    result.indices = new int[]{index};
                                }
                            }
                            // Range effects always start at 0 in both time and range.
                            result.startTime = 0L;
                            result.endTime = end;
                            result.color = model3.color;
                            result.key = model3.key;
                            result.name = model3.name;
                            result.timeMode = stickerPanelController.timeHelper.getTimeMode();
                            result.category = model3.category;
                            result.extra = model3.extra;
                            // Publishing and notifying come after all field assignments, so
                            // observers see a complete effect.
                            stickerPanelController.effectLiveData.setValue(result);
                            stickerPanelController.notifyChanged();
                        }
                    } else {
                        int action = op.action;
                        EffectModel model2 = op.mEffectModel;
                        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(action), model2}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92831).isSupported) {
                            // Action 0 starts an effect at the current time. If the editor is
                            // missing, this is logged and nothing else happens.
                            if (action == 0) {
                                if (stickerPanelController.editor == null) {
                                    AppServices.getInstance().getLogger().log("VEEffectHelper selectFilterEffect mVEEditor is null");
                                } else if (!stickerPanelController.timeHelper.isBusy()) {
                                    long start2 = stickerPanelController.timeHelper.getCurrentTime();
                                    EffectData data3 = EffectData.create(model2.resDir, start2);
                                    data3.startTime = stickerPanelController.timeHelper.getCurrentPosition();
                                    data3.color = model2.color;
                                    data3.key = model2.key;
                                    data3.name = model2.name;
                                    data3.timeMode = stickerPanelController.timeHelper.getTimeMode();
                                    data3.category = model2.category;
                                    data3.extra = model2.extra;
                                    stickerPanelController.effectLiveData.setValue(data3);
                                    stickerPanelController.notifyChanged();
                                    EventLogger.INSTANCE.onEvent("effect_click", EventMapBuilder.newBuilder().appendParam("creation_id", stickerPanelController.creationParams.creationId).appendIntParam("scene_id", 1003).appendParam("shoot_way", stickerPanelController.creationParams.mShootWay).appendParam("draft_id", stickerPanelController.creationParams.draftId).appendParam("tab_name", stickerPanelController.tabName).appendParam("effect_name", model2.name).appendParam("effect_id", model2.key).params);
                                }
                            } else if (action == 1) {
                                // Action 1 only closes an effect whose current value has type 0;
                                // otherwise the action is ignored.
                                EffectData dynamicEffect2 = (EffectData) stickerPanelController.effectLiveData.getValue();
                                if (dynamicEffect2 != null && dynamicEffect2.type == 0) {
                                    EffectData endEffect = EffectData.createAt(stickerPanelController.timeHelper.getCurrentTime());
                                    endEffect.endTime = stickerPanelController.timeHelper.getCurrentPosition();
                                    endEffect.timeMode = stickerPanelController.timeHelper.getTimeMode();
                                    // The closing marker is published before playback resumes.
                                    stickerPanelController.effectLiveData.setValue(endEffect);
                                    stickerPanelController.startPlayback();
                                }
                            }
                        }
                    }
                } else {
                    // Type 1 only seeks, with the flag false.
                    stickerPanelController.seekTo(op.mTimePosition, false);
                }
            }
        }
    }
}
