package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;

import com.ss.android.ugc.aweme.account.AccountService;
import com.ss.android.ugc.aweme.base.component.ActivityResultCallback;

/**
 * The digg (like) button of a feed page: a tap diggs or takes the digg back (the button's selected
 * state). A signed-out user is asked to sign in first, and the tap is made again when that ends OK.
 * Sign-in is a stand-in here: it always ends cancelled.
 */
public class VideoDiggViewV1 {
    final View diggView;

    public VideoDiggViewV1(View diggView) {
        this.diggView = diggView;
        diggView.setOnClickListener(new VideoDiggViewV1$1(this));
    }

    /** Asks the sign-in service to log in; the callback hears OK once it has. */
    void requestLogin(ActivityResultCallback callback) {
        AccountService.getUserService().login(callback::onResultOK);
    }

    void toggleDigg(View view) {
        view.setSelected(!view.isSelected());
    }
}
