package com.ss.android.ugc.aweme.feed.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.account.AccountService;

/**
 * The author's avatar on a feed page with its follow button. A signed-out user who taps follow is
 * asked to sign in first (sign in, or dismiss); once signed in, the tap is made again.
 */
public class FeedAvatarView implements View.OnClickListener {
    final View followView;
    /** Whether the followed state was set by the tap. */
    boolean followed;

    public FeedAvatarView(View followView) {
        this.followView = followView;
        followView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!AccountService.getUserService().isLogin()) {
            showLoginDialog(view);
            return;
        }
        this.followed = !this.followed;
        view.setSelected(this.followed);
    }

    void showLoginDialog(View clickedView) {
        new AlertDialog.Builder(clickedView.getContext())
                .setMessage(R.string.feed_login_to_follow)
                .setPositiveButton(android.R.string.ok, new FeedAvatarLoginClickListener(this, clickedView))
                .setNegativeButton(android.R.string.cancel, FeedAvatarDismissListener.dismissListener)
                .show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The dialog's sign-in button: the dialog goes, and the tap is made again once signed in. */
    void startLogin(View clickedView, DialogInterface dialog, int which) {
        dialog.dismiss();
        AccountService.getUserService().login(clickedView::performClick);
    }
}
