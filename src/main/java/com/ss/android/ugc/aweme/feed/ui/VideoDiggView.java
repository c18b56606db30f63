package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.component.ActivityResultCallback;

/**
 * The digg (like) button of a feed page: a tap diggs or takes the digg back (the button's selected
 * state). A signed-out user is asked to sign in first, and the tap is made again when that ends OK.
 * Sign-in is a stand-in here: it always ends cancelled.
 */
public class VideoDiggView {
    final View diggView;

    public VideoDiggView(View diggView) {
        this.diggView = diggView;
        diggView.setOnClickListener(new VideoDiggView$1(this));
    }

    /** Asks the user to sign in; the sign-in stand-in ends cancelled. */
    void requestLogin(ActivityResultCallback callback) {
        callback.onResultCancelled(null);
    }

    void toggleDigg(View view) {
        view.setSelected(!view.isSelected());
    }
}
