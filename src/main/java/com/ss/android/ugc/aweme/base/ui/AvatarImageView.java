/*
 * Shows a remote image clipped to a circle: every constructor runs init after its matching super
 * constructor.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;

/** A user's avatar: a remote image shown as a circle. */
public class AvatarImageView extends RemoteImageView {
    public AvatarImageView(Context context) {
        super(context);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Needs the hierarchy that the super constructor built, so it must run after super.
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }
}
