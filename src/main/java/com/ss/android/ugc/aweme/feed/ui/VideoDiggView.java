package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.account.AccountService;
import com.ss.android.ugc.aweme.base.component.ActivityResultCallback;
import com.ss.android.ugc.aweme.feed.api.FeedApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The digg (like) button of a feed page and its count: a tap diggs the page's video or takes the
 * digg back through its request, and the button's selected state and the count follow the answer.
 * A signed-out user is asked to sign in first, and the tap is made again when that ends OK.
 */
public class VideoDiggView {
    final View diggView;
    final TextView countView;
    Aweme aweme;
    boolean diggInFlight;

    public VideoDiggView(View diggView, TextView countView) {
        this.diggView = diggView;
        this.countView = countView;
        diggView.setOnClickListener(new DiggClickListener(this));
    }

    /** Shows the video's digg state and count. */
    public void bind(Aweme aweme) {
        this.aweme = aweme;
        this.diggView.setSelected(aweme.isUserDigg());
        this.countView.setText(String.valueOf(aweme.getDiggCount()));
    }

    /** Asks the sign-in service to log in; the callback hears OK once it has. */
    void requestLogin(ActivityResultCallback callback) {
        AccountService.getUserService().login(callback::onResultOK);
    }

    void toggleDigg(View view) {
        if (diggInFlight) {
            return;
        }
        Aweme target = this.aweme;
        boolean digg = !target.isUserDigg();
        diggInFlight = true;
        FeedApi.API.digg(target.getAid(), digg ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    diggInFlight = false;
                    target.setUserDigg(digg);
                    target.setDiggCount(target.getDiggCount() + (digg ? 1 : -1));
                    if (this.aweme == target) {
                        bind(target);
                    }
                }, error -> diggInFlight = false);
    }

    /**
     * The digg button's tap: diggs when signed in, else asks to sign in and diggs when that ends OK.
     */
    public static final class DiggClickListener implements View.OnClickListener {
        final VideoDiggView diggView;

        DiggClickListener(VideoDiggView diggView) {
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
}
