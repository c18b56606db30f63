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
        diggView.setOnClickListener(new DiggClickListener(this));
    }

    /** Asks the sign-in service to log in; the callback hears OK once it has. */
    void requestLogin(ActivityResultCallback callback) {
        AccountService.getUserService().login(callback::onResultOK);
    }

    void toggleDigg(View view) {
        view.setSelected(!view.isSelected());
    }

    /**
     * The digg button's tap: diggs when signed in, else asks to sign in and diggs when that ends OK.
     */
    public static final class DiggClickListener implements View.OnClickListener {
        final VideoDiggViewV1 diggView;

        DiggClickListener(VideoDiggViewV1 diggView) {
            this.diggView = diggView;
        }

        @Override
        public void onClick(View view) {
            if (AccountService.getUserService().isLogin()) {
                digg(view);
            } else {
                this.diggView.requestLogin(new DiggV1ResultCallback(this, view));
            }
        }

        void digg(View view) {
            this.diggView.toggleDigg(view);
        }
    }
}
