package com.ss.android.ugc.aweme.editSticker.compile;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Turns the stickers of an editor into image files: where each sticker's file goes, and the image
 * of one sticker drawn alone over its parent.
 */
public abstract class StickerPathProvider {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The file of the sticker at index under rootPath.
     */
    public abstract String getStickerFilePath(String rootPath, int index);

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
