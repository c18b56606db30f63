/*
 * Connects MiniRankingListStarItemViewHolder's view fields to views in its row layout and later
 * releases them. The constructor looks up each required view by id and stores it in the holder,
 * casting where the field has a narrower type. unbind nulls those fields and drops the holder
 * reference, so it can succeed only once.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;

public class MiniRankingListStarItemViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until the first unbind; null marks the bindings as cleared.
     */
    private MiniRankingListStarItemViewHolder holder;

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 115771).isSupported) {
            MiniRankingListStarItemViewHolder miniRankingListStarItemViewHolder = this.holder;
            if (miniRankingListStarItemViewHolder != null) {
                // Cleared before the fields so that a second unbind reaches the exception below.
                this.holder = null;
                miniRankingListStarItemViewHolder.mRootView = null;
                miniRankingListStarItemViewHolder.mNumView = null;
                miniRankingListStarItemViewHolder.mPlaceHolder = null;
                miniRankingListStarItemViewHolder.mContentContainer = null;
                miniRankingListStarItemViewHolder.mContentView = null;
                miniRankingListStarItemViewHolder.mCountView = null;
                miniRankingListStarItemViewHolder.mImageView = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    public MiniRankingListStarItemViewHolder_ViewBinding(MiniRankingListStarItemViewHolder miniRankingListStarItemViewHolder, View view) {
        this.holder = miniRankingListStarItemViewHolder;
        // Each lookup throws an exception naming the field if its view is absent, so a layout
        // missing any of these views cannot produce a holder.
        miniRankingListStarItemViewHolder.mRootView = Utils.findRequiredView(view, 2131171022, "field 'mRootView'");
        // The typed lookups also check that the found view is a TextView or AvatarImageView,
        // failing with the field name otherwise.
        miniRankingListStarItemViewHolder.mNumView = (TextView) Utils.findRequiredViewAsType(view, 2131176510, "field 'mNumView'", TextView.class);
        miniRankingListStarItemViewHolder.mPlaceHolder = Utils.findRequiredView(view, 2131171066, "field 'mPlaceHolder'");
        miniRankingListStarItemViewHolder.mContentContainer = Utils.findRequiredView(view, 2131170971, "field 'mContentContainer'");
        miniRankingListStarItemViewHolder.mContentView = (TextView) Utils.findRequiredViewAsType(view, 2131171900, "field 'mContentView'", TextView.class);
        miniRankingListStarItemViewHolder.mCountView = (TextView) Utils.findRequiredViewAsType(view, 2131176105, "field 'mCountView'", TextView.class);
        miniRankingListStarItemViewHolder.mImageView = (AvatarImageView) Utils.findRequiredViewAsType(view, 2131168032, "field 'mImageView'", AvatarImageView.class);
    }
}
