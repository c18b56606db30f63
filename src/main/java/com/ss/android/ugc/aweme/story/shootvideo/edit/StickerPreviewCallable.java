/*
 * Renders only the sticker layer, without any video frame, into a bitmap sized to the editor's
 * canvas. The call can run as a Callable-based job.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.sticker.story.StickerSaver;

import java.util.concurrent.Callable;

public final class StickerPreviewCallable implements Callable {
    public static ChangeQuickRedirect robustRedirect;
    private final StoryEditor editor;

    StickerPreviewCallable(StoryEditor editor) {
        this.editor = editor;
    }

    @Override
    public final Object call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, robustRedirect, false, 189635);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult editorResult = PatchProxy.proxy(new Object[0], editor, StoryEditor.robustRedirect, false,
                189709);
        if (editorResult.isSupported) {
            return (Bitmap) editorResult.result;
        }
        // The size comes from canvasSize rather than from a captured frame, as
        // StickerBitmapCallable uses. Whatever the renderer returns, null included, is passed
        // back.
        return StickerSaver.renderStickers(editor.stickerContainer.stickerLayout, editor.canvasSize.getWidth(),
                editor.canvasSize.getHeight());
    }
}
