package com.ss.android.ugc.aweme.editSticker.compile;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Turns the stickers of an editor into image files: where each sticker's file goes, the image of
 * one sticker drawn alone over its parent, and the two steps that make the file of one sticker.
 */
public abstract class StickerPathProvider {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The file of the sticker at index under rootPath.
     */
    public abstract String getStickerFilePath(String rootPath, int index);

    /**
     * Draws the sticker alone over its parent (the part at left, top, width by height; a size of 0
     * is the default video size) on the main thread (StickerCaptureCallable), then writes it off
     * that thread as the PNG of index under rootPath (StickerSaveContinuation). The task gives the
     * file and the sticker's place among the parent's children, or null when it was not written.
     */
    @SuppressWarnings("unchecked")
    public Task<StickerInfo> compileSticker(String rootPath, int index, ViewGroup parent, View sticker,
                                            int width, int height, int left, int top) {
        return Task.call(new StickerCaptureCallable(this, width, height, parent, sticker, left, top), Task.UI_THREAD_EXECUTOR)
                .continueWith(new StickerSaveContinuation(getStickerFilePath(rootPath, index), sticker), Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Draws the parent with only this sticker showing: the parent's other children are hidden
     * while render runs and shown again afterwards.
     */
    public Bitmap captureStickerBitmap(ViewGroup parent, View sticker, Function1<ViewGroup, Bitmap> render) {
        List<View> hidden = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != sticker && child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.INVISIBLE);
                hidden.add(child);
            }
        }
        try {
            return render.invoke(parent);
        } finally {
            for (View child : hidden) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }
}
