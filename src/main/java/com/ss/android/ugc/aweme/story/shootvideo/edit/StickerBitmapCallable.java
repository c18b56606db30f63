/*
 * Captures the preview frame and, when stickers or a poi are present, draws the rendered sticker
 * layer over it at the frame's own size. The combined bitmap is returned.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bytedance.common.utility.Lists;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.sticker.story.StickerSaver;
import com.ss.android.ugc.aweme.utils.BitmapUtils;

import java.util.concurrent.Callable;

public final class StickerBitmapCallable implements Callable {
    public static ChangeQuickRedirect robustRedirect;
    private final StoryEditor editor;

    StickerBitmapCallable(StoryEditor editor) {
        this.editor = editor;
    }

    @Override
    public final Object call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, robustRedirect, false, 189633);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult editorResult = PatchProxy.proxy(new Object[0], editor, StoryEditor.robustRedirect, false,
                189675);
        if (editorResult.isSupported) {
            return (Bitmap) editorResult.result;
        }
        Bitmap bitmap = editor.previewView.captureBitmap();
        // With no stickers and no poi, the bare capture is returned as is, which may be null.
        if (!Lists.notEmpty(editor.stickerContainer.getStickers()) && !editor.poiInteractor.hasPoi()) {
            return bitmap;
        }
        // A null capture skips compositing and is returned as null.
        if (bitmap != null) {
            // Draw the rendered stickers on top of the captured frame.
            Bitmap stickerBitmap = StickerSaver.renderStickers(editor.stickerContainer.stickerLayout,
                    bitmap.getWidth(), bitmap.getHeight());
            // If sticker rendering yields null, the plain frame is returned unchanged.
            if (stickerBitmap != null) {
                // The Canvas draws straight into the captured bitmap, so the capture is changed in
                // place. Android requires that bitmap to be mutable.
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(stickerBitmap, 0.0F, 0.0F, null);
                canvas.save();
                // The sticker bitmap is recycled once drawn, since only the composite is returned.
                BitmapUtils.recycleBitmap(stickerBitmap);
            }
        }
        return bitmap;
    }
}
