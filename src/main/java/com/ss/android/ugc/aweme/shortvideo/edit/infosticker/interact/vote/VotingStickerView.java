package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The voting sticker shown over a video: placed, turned and scaled by its owner from the
 * sticker's recorded position.
 */
public class VotingStickerView extends FrameLayout {
    public VotingStickerView(Context context) {
        super(context);
    }

    public VotingStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
