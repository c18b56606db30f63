/*
 * Saves the brush drawing to the given path and registers it in the publisher's model as an image
 * sticker layer beneath every existing info sticker. The call runs three guarded stages in order.
 * First the brush controller writes the file. Then the publisher checks that the file exists.
 * Finally a sticker is appended with a layer weight one below the lowest present, and a duration
 * taken from the video, or from a settings value for video type 9. It returns Boolean.TRUE unless
 * a patch hook supplies another result.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker;
import com.ss.android.ugc.aweme.port.PortServices;
import com.ss.android.ugc.aweme.property.AppProperties;
import com.ss.android.ugc.aweme.story.shootvideo.brushsticker.BrushStickerController;
import com.ss.android.ugc.aweme.story.shootvideo.publish.StoryPublisher;
import com.ss.android.ugc.aweme.video.VideoFileUtils;

import java.util.concurrent.Callable;

public final class PaintStickerCallable implements Callable {
    public static ChangeQuickRedirect robustRedirect;
    private final StoryEditor editor;
    private final String path;

    PaintStickerCallable(StoryEditor editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    @Override
    public final Object call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, robustRedirect, false, 189637);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult editorResult = PatchProxy.proxy(new Object[]{path}, editor, StoryEditor.robustRedirect,
                false, 189711);
        if (editorResult.isSupported) {
            return (Boolean) editorResult.result;
        }
        BrushStickerController brushManager = editor.brushStickerManager;
        PatchProxyResult brushResult = PatchProxy.proxy(new Object[]{path}, brushManager,
                BrushStickerController.patchRedirect, false, 189593);
        // When the brush-controller hook handles the save, its integer result is read and
        // discarded and the file write below is skipped.
        if (brushResult.isSupported) {
            ((Integer) brushResult.result).intValue();
        } else if (brushManager.brushView != null) {
            VideoFileUtils.prepareFile(path, true);
            brushManager.brushView.saveToFile(path);
        }
        StoryPublisher publisher = editor.publisher;
        // Registration happens only when no patch takes it over and the file now exists. A failed
        // or skipped save therefore adds no sticker, yet the call still returns TRUE.
        if (!PatchProxy.proxy(new Object[]{path}, publisher, StoryPublisher.robustRedirect, false,
                189879).isSupported && VideoFileUtils.checkFileExists(path)) {
            if (!publisher.model.hasInfoStickers()) {
                // The sticker model is created in the draft directory on first use so its stickers
                // list can be appended to.
                publisher.model.infoStickerModel = new InfoStickerModel(publisher.model.draftDir());
            }
            // The paint layer goes below the lowest existing one.
            int minLayerWeight = 1;
            // The search is seeded with 1. For example, weights 3 and -2 give a minimum of -2, so
            // the paint layer gets -3. With no stickers at all it gets 0.
            for (InfoSticker sticker : publisher.model.infoStickerModel.stickers) {
                if (sticker.layerWeight < minLayerWeight) {
                    minLayerWeight = sticker.layerWeight;
                }
            }
            int duration;
            if (publisher.model.videoType == 9) {
                duration = PortServices.SETTINGS.getIntProperty(AppProperties.Key.StoryImagePlayTime);
            } else {
                duration = publisher.model.getVideoLength();
            }
            InfoSticker paintSticker = new InfoSticker("", path, "", minLayerWeight - 1, false, 0,
                    duration, 6);
            paintSticker.isImageStickerLayer = true;
            publisher.model.infoStickerModel.stickers.add(paintSticker);
        }
        return Boolean.TRUE;
    }
}
