package com.ss.android.ugc.aweme.story.shootvideo.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

/**
 * The story editor's preview, shown on a texture.
 */
public class StoryPreviewView extends TextureView {
    public StoryPreviewView(Context context) {
        super(context);
    }

    /** The frame now shown, as a new mutable bitmap; null while the texture is not available. */
    public Bitmap captureBitmap() {
        return getBitmap();
    }
}
