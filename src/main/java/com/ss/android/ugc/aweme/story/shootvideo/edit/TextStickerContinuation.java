/*
 * Bolts continuation that saves the bitmap from the preceding task to the given path and records
 * it in the publisher's model as info stickers placed above all existing ones. When the poi
 * interactor holds a poi with a non-empty effect id, it appends a poi sticker one above the
 * current maximum layer weight and a text image layer one above that. Otherwise only the text
 * image layer is added. Both branches create the sticker model on first use and take the duration
 * from the video, or from a settings value for video type 9. A non-null bitmap gives TRUE, a null
 * one FALSE.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker;
import com.ss.android.ugc.aweme.port.PortServices;
import com.ss.android.ugc.aweme.property.AppProperties;
import com.ss.android.ugc.aweme.sticker.story.StickerSaver;
import com.ss.android.ugc.aweme.story.shootvideo.publish.StoryPublisher;
import com.ss.android.ugc.aweme.video.VideoFileUtils;

import java.util.Iterator;

public final class TextStickerContinuation implements Continuation {
    public static ChangeQuickRedirect robustRedirect;
    private final StoryEditor editor;
    private final String path;

    TextStickerContinuation(StoryEditor editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    public final Object then(Task task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, robustRedirect, false, 189636);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult editorResult = PatchProxy.proxy(new Object[]{path, task}, editor,
                StoryEditor.robustRedirect, false, 189695);
        if (editorResult.isSupported) {
            return (Boolean) editorResult.result;
        }
        // Only a null result leads to FALSE; the task's fault state is not checked here.
        if (task.getResult() != null) {
            StickerSaver.saveBitmap((Bitmap) task.getResult(), path);
            if (editor.poiInteractor.hasPoi()) {
                StoryPublisher publisher = editor.publisher;
                String effectId = editor.poiInteractor.effectId;
                // Registration needs both that no patch takes over and that the saved file exists
                // at path. Otherwise the bitmap stays on disk but no sticker is added.
                if (!PatchProxy.proxy(new Object[]{path, effectId}, publisher, StoryPublisher.robustRedirect, false,
                        189885).isSupported && VideoFileUtils.checkFileExists(path)) {
                    if (!publisher.model.hasInfoStickers()) {
                        publisher.model.infoStickerModel = new InfoStickerModel(publisher.model.draftDir());
                    }
                    // New layers go above the highest existing one.
                    int maxLayerWeight;
                    // An empty list skips the loop and goes straight to the seed value of 1.
                    if (publisher.model.infoStickerModel.stickers.size() > 0) {
                        Iterator iterator = publisher.model.infoStickerModel.stickers.iterator();
                        // weight is seeded with 1 and keeps the largest layerWeight seen.
                        // maxLayerWeight copies it before each hasNext check, so it ends at that
                        // maximum. For example, weights 2 and 5 give 5, while weights all below 1
                        // give 1.
                        int weight = 1;
                        while (true) {
                            maxLayerWeight = weight;
                            if (!iterator.hasNext()) {
                                break;
                            }
                            InfoSticker sticker = (InfoSticker) iterator.next();
                            if (sticker.layerWeight > weight) {
                                weight = sticker.layerWeight;
                            }
                        }
                    } else {
                        maxLayerWeight = 1;
                    }
                    int duration;
                    if (publisher.model.videoType == 9) {
                        duration = PortServices.SETTINGS.getIntProperty(AppProperties.Key.StoryImagePlayTime);
                    } else {
                        duration = publisher.model.getVideoLength();
                    }
                    // An empty effect id skips the poi sticker, so the text layer still lands at
                    // maximum plus one.
                    if (!StringUtils.isEmpty(effectId)) {
                        // For example, a maximum of 5 makes the poi sticker 6 and the text layer
                        // 7.
                        maxLayerWeight++;
                        // The poi sticker uses the same path as the text layer, so both entries
                        // refer to the one saved bitmap.
                        InfoSticker poiSticker = new InfoSticker(effectId, path, "", maxLayerWeight, false,
                                0, duration, 1);
                        publisher.model.infoStickerModel.stickers.add(poiSticker);
                    }
                    InfoSticker textSticker = new InfoSticker("", path, "", maxLayerWeight + 1, false, 0,
                            duration, 2);
                    textSticker.isImageStickerLayer = true;
                    publisher.model.infoStickerModel.stickers.add(textSticker);
                }
            } else {
                // Without a poi, the publisher is asked through a separate hook and only the text
                // layer is appended, at maximum plus one.
                StoryPublisher publisher = editor.publisher;
                if (!PatchProxy.proxy(new Object[]{path}, publisher, StoryPublisher.robustRedirect, false,
                        189884).isSupported && VideoFileUtils.checkFileExists(path)) {
                    if (!publisher.model.hasInfoStickers()) {
                        publisher.model.infoStickerModel = new InfoStickerModel(publisher.model.draftDir());
                    }
                    // Same maximum search as in the poi branch, seeded with 1.
                    int maxLayerWeight;
                    if (publisher.model.infoStickerModel.stickers.size() > 0) {
                        Iterator iterator = publisher.model.infoStickerModel.stickers.iterator();
                        int weight = 1;
                        while (true) {
                            maxLayerWeight = weight;
                            if (!iterator.hasNext()) {
                                break;
                            }
                            InfoSticker sticker = (InfoSticker) iterator.next();
                            if (sticker.layerWeight > weight) {
                                weight = sticker.layerWeight;
                            }
                        }
                    } else {
                        maxLayerWeight = 1;
                    }
                    int duration;
                    if (publisher.model.videoType == 9) {
                        duration = PortServices.SETTINGS.getIntProperty(AppProperties.Key.StoryImagePlayTime);
                    } else {
                        duration = publisher.model.getVideoLength();
                    }
                    InfoSticker textSticker = new InfoSticker("", path, "", maxLayerWeight + 1, false, 0,
                            duration, 2);
                    publisher.model.infoStickerModel.stickers.add(textSticker);
                    // The flag is set after the add and still takes effect, because the list holds
                    // the same object.
                    textSticker.isImageStickerLayer = true;
                }
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
