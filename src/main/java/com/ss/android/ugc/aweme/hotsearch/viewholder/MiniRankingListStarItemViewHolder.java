/*
 * Binds one star entry into a compact 48 dp ranking row, showing either a placeholder or the
 * avatar, formatted name and count. bind sets the rank text for every row, then either shows the
 * placeholder over an invisible content area or fills the content and installs a touch listener
 * that reports clicks, at most one per 500 ms. bindPosition reports the row as shown only once a
 * real item has been bound and while clicks are not disabled.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.ImageBinder;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.discover.ui.SimpleTouchListener;
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener;
import com.ss.android.ugc.aweme.hotsearch.model.HotSearchStarItem;
import com.ss.android.ugc.aweme.hotsearch.utils.HotSearchViewUtils;
import com.ss.android.ugc.aweme.i18n.NumberFormatUtils;
import com.ss.android.ugc.aweme.utils.TextFormatUtils;

public class MiniRankingListStarItemViewHolder extends RecyclerView.ViewHolder implements BindableViewHolder<HotSearchStarItem> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set through setClickDisabled; while true, bindPosition reports nothing.
     */
    private boolean clickDisabled;
    @BindView(2131435910)
    TextView mCountView;
    @BindView(2131431795)
    View mContentContainer;
    @BindView(2131435900)
    TextView mContentView;
    @BindView(2131430993)
    AvatarImageView mImageView;
    @BindView(2131436210)
    TextView mNumView;
    @BindView(2131431859)
    View mPlaceHolder;
    @BindView(2131431832)
    View mRootView;
    public HotSearchItemListener<HotSearchStarItem> listener;
    /**
     * Time of the last click passed to the listener, shared by every touch listener this holder
     * installs across binds.
     */
    public long lastClickTime;
    /**
     * Last non-placeholder item bound, which bindPosition reports.
     */
    private HotSearchStarItem starItem;

    @Override
    public final void bind(HotSearchStarItem hotSearchStarItem, int i) {
        if (!PatchProxy.proxy(new Object[]{hotSearchStarItem, Integer.valueOf(i)}, this, patchRedirect, false, 115769).isSupported) {
            // The rank is bound from the position before any null check, so placeholder rows show
            // a rank too.
            HotSearchViewUtils.bindRankText(this.itemView.getContext(), this.mNumView, i, true);
            if (hotSearchStarItem != null && !hotSearchStarItem.isPlaceholder()) {
                // Null or placeholder items skip the count text.
                this.mCountView.setText(String.format(this.mCountView.getResources().getString(2131567276), NumberFormatUtils.formatNumber(hotSearchStarItem.count)));
            }
            if (!PatchProxy.proxy(new Object[]{hotSearchStarItem, Integer.valueOf(i)}, this, patchRedirect, false, 115768).isSupported) {
                // Row height is reset to 48 dp on every bind, converted to pixels for the current
                // screen.
                this.itemView.getLayoutParams().height = (int) UIUtils.dip2Px(this.itemView.getContext(), 48.0f);
                if (hotSearchStarItem == null || hotSearchStarItem.isPlaceholder()) {
                    this.mPlaceHolder.setVisibility(View.VISIBLE);
                    // Invisible, not gone, so the content still takes up space behind the
                    // placeholder.
                    this.mContentContainer.setVisibility(View.INVISIBLE);
                    return;
                }
                this.starItem = hotSearchStarItem;
                this.mPlaceHolder.setVisibility(View.GONE);
                this.mContentContainer.setVisibility(View.VISIBLE);
                ImageBinder.bindImage(this.mImageView, hotSearchStarItem.user.getAvatarThumb());
                this.mContentView.setText(TextFormatUtils.formatText(this.starItem.user));
                // Each bind installs a new listener that replaces the previous one and captures
                // this item and position for the click.
                this.mContentContainer.setOnTouchListener(new SimpleTouchListener() {
                    public ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onTouchClick(View view, MotionEvent motionEvent) {
                        if (!PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 115767).isSupported) {
                            // touches within 500 ms of the last handled one are ignored
                            if (System.currentTimeMillis() - MiniRankingListStarItemViewHolder.this.lastClickTime >= 500) {
                                MiniRankingListStarItemViewHolder.this.lastClickTime = System.currentTimeMillis();
                                MiniRankingListStarItemViewHolder.this.listener.onItemClick(hotSearchStarItem, i);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void bindPosition(int i) {
        // Before any real item has been bound this reports nothing; afterwards it reports the last
        // real item with the given position.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 115770).isSupported && !this.clickDisabled && this.starItem != null) {
            this.listener.onItemShow(this.starItem, i);
        }
    }

    public final void setClickDisabled(boolean clickDisabled) {
        this.clickDisabled = clickDisabled;
    }

    public MiniRankingListStarItemViewHolder(View view, HotSearchItemListener<HotSearchStarItem> hotSearchItemListener) {
        super(view);
        this.listener = hotSearchItemListener;
        // ButterKnife.bind looks up the matching _ViewBinding class, which fills the view fields.
        ButterKnife.bind(this, view);
    }
}
