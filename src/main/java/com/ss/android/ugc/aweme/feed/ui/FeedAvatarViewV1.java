package com.ss.android.ugc.aweme.feed.ui;

import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

/**
 * The avatar of the newer feed page: as FeedAvatarView, and it follows the author's follow state
 * when it changes elsewhere (the follow button shows only while the author is not followed).
 */
public class FeedAvatarViewV1 extends FeedAvatarView {
    final String authorUid;

    public FeedAvatarViewV1(View followView, String authorUid) {
        super(followView);
        this.authorUid = authorUid;
    }

    @Override
    void showLoginDialog(View clickedView) {
        new android.app.AlertDialog.Builder(clickedView.getContext())
                .setMessage(R.string.feed_login_to_follow)
                .setPositiveButton(android.R.string.ok, new AvatarLoginClickListener(this, clickedView))
                .setNegativeButton(android.R.string.cancel, AvatarDismissListener.dismissListener)
                .show();
    }

    /** A follow state changed; the author's is shown once the view's queue gets to it. */
    public void onFollowStatusChanged(FollowStatus status) {
        if (TextUtils.equals(this.authorUid, status.getUserId())) {
            this.followView.post(new FollowStatusUpdater(this, status));
        }
    }

    void updateFollowStatusUi(FollowStatus status) {
        this.followed = status.getFollowStatus() != 0;
        this.followView.setSelected(this.followed);
        this.followView.setVisibility(this.followed ? View.GONE : View.VISIBLE);
    }
}
