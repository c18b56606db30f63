/*
 * Assigns each annotated view field of RankingListWordItemViewHolderV2 from the row view by
 * resource id, and clears them again on unbind. The constructor does all lookups at once, so a row
 * layout lacking any of these ids fails at creation rather than during bind. unbind may succeed
 * only once per binding instance.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;

/**
 * Holds the target holder between binding and unbind. A null target marks the bindings as already
 * cleared.
 */
public class RankingListWordItemViewHolderV2_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private RankingListWordItemViewHolderV2 target;

    public RankingListWordItemViewHolderV2_ViewBinding(RankingListWordItemViewHolderV2 rankingListWordItemViewHolderV2, View view) {
        this.target = rankingListWordItemViewHolderV2;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field description is used in that error message.
        rankingListWordItemViewHolderV2.rankText = (DmtTextView) Utils.findRequiredViewAsType(view, R.id.item_rank_text, "field 'rankText'", DmtTextView.class);
        rankingListWordItemViewHolderV2.title = (DmtTextView) Utils.findRequiredViewAsType(view, R.id.item_title, "field 'title'", DmtTextView.class);
        rankingListWordItemViewHolderV2.desc = (DmtTextView) Utils.findRequiredViewAsType(view, R.id.item_desc, "field 'desc'", DmtTextView.class);
        rankingListWordItemViewHolderV2.ic = (ImageView) Utils.findRequiredViewAsType(view, R.id.item_ic, "field 'ic'", ImageView.class);
        rankingListWordItemViewHolderV2.liveIcon = (LottieAnimationView) Utils.findRequiredViewAsType(view, R.id.item_live_ic, "field 'liveIcon'", LottieAnimationView.class);
        rankingListWordItemViewHolderV2.count = (DmtTextView) Utils.findRequiredViewAsType(view, R.id.item_count, "field 'count'", DmtTextView.class);
        // placeHolder and realtimeDrawable are only shown or hidden, so they are fetched as plain
        // Views without a type check.
        rankingListWordItemViewHolderV2.placeHolder = Utils.findRequiredView(view, R.id.ww_placeholder, "field 'placeHolder'");
        rankingListWordItemViewHolderV2.realtimeDrawable = Utils.findRequiredView(view, R.id.realtime_drawable, "field 'realtimeDrawable'");
        rankingListWordItemViewHolderV2.mTvTag = (DmtTextView) Utils.findRequiredViewAsType(view, R.id.item_hot_search_tag, "field 'mTvTag'", DmtTextView.class);
    }

    @Override
    public void unbind() {
        // When a patch handles unbind, the fields are left as they are.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 115826).isSupported) {
            RankingListWordItemViewHolderV2 rankingListWordItemViewHolderV2 = this.target;
            if (rankingListWordItemViewHolderV2 != null) {
                // The target is cleared before the fields, so a second unbind reaches the throw
                // below instead of clearing twice.
                this.target = null;
                rankingListWordItemViewHolderV2.rankText = null;
                rankingListWordItemViewHolderV2.title = null;
                rankingListWordItemViewHolderV2.desc = null;
                rankingListWordItemViewHolderV2.ic = null;
                rankingListWordItemViewHolderV2.liveIcon = null;
                rankingListWordItemViewHolderV2.count = null;
                rankingListWordItemViewHolderV2.placeHolder = null;
                rankingListWordItemViewHolderV2.realtimeDrawable = null;
                rankingListWordItemViewHolderV2.mTvTag = null;
                return;
            }
            // Reached only when unbind is called again on a binding whose target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
