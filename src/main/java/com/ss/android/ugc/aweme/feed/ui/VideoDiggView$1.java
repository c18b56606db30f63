package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;

import com.ss.android.ugc.aweme.account.AccountService;

/**
 * The digg button's tap: diggs when signed in, else asks to sign in and diggs when that ends OK.
 */
public final class VideoDiggView$1 implements View.OnClickListener {
    final VideoDiggView diggView;

    VideoDiggView$1(VideoDiggView diggView) {
        this.diggView = diggView;
    }

    @Override
    public void onClick(View view) {
        if (AccountService.getUserService().isLogin()) {
            digg(view);
        } else {
            this.diggView.requestLogin(new DiggResultCallback(this, view));
        }
    }

    void digg(View view) {
        this.diggView.toggleDigg(view);
    }
}
