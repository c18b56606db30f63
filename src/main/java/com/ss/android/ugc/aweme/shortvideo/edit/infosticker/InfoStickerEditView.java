package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The layer over the video where info stickers are edited. It edits either the default stickers
 * or the secondary ones ({@link #mode}), and its {@link #interactor} handles their gestures; it
 * takes none while a sticker animates.
 */
public class InfoStickerEditView extends FrameLayout {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SECONDARY = 1;

    public int mode = MODE_DEFAULT;
    public final StickerGestureHandler interactor = new StickerGestureHandler(this);
    boolean animating;

    public InfoStickerEditView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return animating || !isEnabled() || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return animating || !isEnabled() || super.onTouchEvent(event);
    }

    /** A sticker's animation has ended: gestures reach the stickers again. */
    public void onAnimationFinished() {
        animating = false;
    }
}
