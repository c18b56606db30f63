/*
 * Fills one row of a hot-search ranking list from a HotSearchItem: the rank number or a top badge,
 * the hot value, a label icon or label text, the word and, in discover mode, an image. Data flows
 * from bind, which sets rank, count and label, into bindContent, which sets the row height, picks
 * the placeholder or content view, writes the text and installs a click handler. That handler goes
 * through onItemClick, which debounces and forwards to the listener given to the constructor.
 * bindPosition reports a show event for currentItem, which only bindContent sets, so it depends on
 * a prior bind. Each method first asks PatchProxy whether a patch handles the call and returns
 * early if so.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.ImageBinder;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.discover.helper.DiscoverModeHelper;
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotLabelHelper;
import com.ss.android.ugc.aweme.discover.model.HotSearchItem;
import com.ss.android.ugc.aweme.discover.ui.SimpleTouchListener;
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener;
import com.ss.android.ugc.aweme.hotsearch.utils.HotSearchViewUtils;

public class MiniRankingListWordItemViewHolder extends RecyclerView.ViewHolder implements BindableViewHolder<HotSearchItem>{
    /**
     * Consulted by every PatchProxy check in this class; when a patch reports the call as
     * supported, the method returns at once or returns the patch's result.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(2131431832)
    View          mRootView;
    @BindView(2131436210)
    TextView      mNumView;
    @BindView(2131431859)
    View          mPlaceHolder;
    @BindView(2131436953)
    View          mImagePlaceHolder;
    @BindView(2131431795)
    View          mContentContainer;
    @BindView(2131435900)
    DmtTextView   mContentView;
    @BindView(2131430989)
    ImageView     icon;
    @BindView(2131435910)
    TextView      mCountView;
    @BindView(2131430275)
    ImageView     leftImage;
    @BindView(2131430993)
    RemoteImageView mImageView;
    /**
     * Read in bindContent to choose the click route: a touch listener on the content container
     * when true, a plain click listener on the root view when false, so it must be set before
     * binding.
     */
    public boolean useTouchListener = true;
    private HotSearchItemListener<HotSearchItem> listener;
    /**
     * Only bindContent assigns this, and only for a non-null, non-placeholder item; binding a
     * placeholder leaves the previous item in place for bindPosition.
     */
    private HotSearchItem currentItem;
    private boolean placeholderMode;
    /**
     * Starts at zero, so the first click always passes the 500 ms check in onItemClick.
     */
    private long lastClickTime;

    public MiniRankingListWordItemViewHolder(View view, HotSearchItemListener<HotSearchItem> listener) {
        super(view);
        this.listener = listener;
        // Fills the @BindView fields; bind and bindContent dereference them and rely on this
        // having run.
        ButterKnife.bind(this, view);
    }

    @Override
    public final void bind(HotSearchItem item, int idx) {
        if (PatchProxy.proxy(new Object[]{item, idx}, this, patchRedirect, false, 115774).isSupported) {
            return;
        }
        // Holders are recycled, so the badge is hidden and the rank number shown again before this
        // item's flags are applied.
        if (leftImage != null) {
            leftImage.setVisibility(View.INVISIBLE);
        }
        mNumView.setVisibility(View.VISIBLE);
        if (item != null) {
            if (!item.isPlaceholder()) {
                // Placeholder items leave the count view's visibility untouched here.
                mCountView.setVisibility(View.VISIBLE);
            }
            // Top items show a fixed badge in place of both the rank number and the count, but
            // only when the layout has leftImage.
            if (item.isTop()) {
                if (leftImage != null) {
                    leftImage.setVisibility(View.VISIBLE);
                    mNumView.setVisibility(View.INVISIBLE);
                    leftImage.setImageResource(2130840829);
                    mCountView.setVisibility(View.INVISIBLE);
                }
            }
            // For example, an item with position 3 yields 2; a placeholder ignores its own
            // position and uses idx.
            final int num = getPosition(item, idx);
            if (!item.isTrending()) {
                HotSearchViewUtils.bindRankText(itemView.getContext(), mNumView, num, true);
            }
            if (item != null && !item.isPlaceholder()) {
                HotSearchViewUtils.bindHotValue(mCountView, item.getHotValue());
                // Type 0 items get a label: in discover mode it is applied to the word text,
                // otherwise it becomes an icon whose width is converted from dp.
                if (item.getType() == 0) {
                    if (DiscoverModeHelper.isDiscoverMode()) {
                        HotSearchViewUtils.bindLabel(itemView.getContext(), mContentView, item.getLabel());
                    } else {
                        if (icon != null) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
                            params.width = (int) UIUtils.dip2Px(itemView.getContext(), ((HotSpotLabelHelper.HotSpotTagStyle) null).getTagWidth(item.getLabel(), true, false));
                            icon.setLayoutParams(params);
                            Drawable drawable = HotSpotLabelHelper.getLabelImageCallback(false, false, item.getLabel(), itemView.getContext());

                            // Without a drawable for the label, the icon is removed from layout
                            // rather than left empty.
                            if (drawable != null) {
                                icon.setVisibility(View.VISIBLE);
                                icon.setImageDrawable(drawable);
                            } else {
                                icon.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // This runs after bindHotValue, so trending items never show a count even when one was
            // set above.
            if (item.isTrending()) {
                mCountView.setVisibility(View.GONE);
            }
            bindContent(item, idx);
        }

    }

    /**
     * Only affects bindPosition: while set, no show events are sent.
     */
    public final void setPlaceholderMode(boolean useColdStatusWord) {
        placeholderMode = useColdStatusWord;
    }

    /**
     * Subtracts one from the item's stored position; placeholders return defPos unchanged. Called
     * from bind with the adapter index as defPos.
     */
    private int getPosition(HotSearchItem item , int defPos) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {item, defPos}, this, patchRedirect, false,
                115775);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int position = item.getPosition() - 1;
        if (item.isPlaceholder()) {
            position = defPos;
        }
        return position;
    }

    protected void bindContent(HotSearchItem item, int idx) {
        // Captured by the listeners below so a later click reports the item and index from this
        // bind.
        final HotSearchItem finalItem = item;
        final int finalIdx = idx;
        if (PatchProxy.proxy(new Object[]{item, idx}, this, patchRedirect, false, 115778).isSupported) {
            return;
        }
        // The height is changed on the item view's existing params object: 52 dp with the image in
        // discover mode, 48 dp otherwise.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (DiscoverModeHelper.isDiscoverMode()) {
            mImageView.setVisibility(View.VISIBLE);
            mImagePlaceHolder.setVisibility(View.VISIBLE);
            params.height = (int) UIUtils.dip2Px(itemView.getContext(), 52);
        } else {
            mImageView.setVisibility(View.GONE);
            mImagePlaceHolder.setVisibility(View.GONE);
            params.height = (int) UIUtils.dip2Px(itemView.getContext(), 48);
        }
        // INVISIBLE keeps the content's space in the row while the placeholder shows; returning
        // here skips setting currentItem and installing a listener.
        if (item == null || item.isPlaceholder()) {
            mPlaceHolder.setVisibility(View.VISIBLE);
            mContentContainer.setVisibility(View.INVISIBLE);
            return;
        }
        currentItem = item;
        mPlaceHolder.setVisibility(View.GONE);
        mContentContainer.setVisibility(View.VISIBLE);
        ImageBinder.bind(mImageView, item.getUrlModel());
        StringBuilder contentBuilder = new StringBuilder();
        // Type 1 words get a leading hash, so word "abc" is shown as "#abc".
        if (item.getType() == 1) {
            contentBuilder.append("#");
        }
        contentBuilder.append(item.getWord());

        mContentView.setText(contentBuilder.toString());
        // Only one of the two views receives a listener on each bind.
        if (useTouchListener) {
            mContentContainer.setOnTouchListener(
                    new SimpleTouchListener() {
                        @Override
                        public void onTouchClick(View v, MotionEvent motionEvent) {
                            if (PatchProxy.proxy(new Object[]{v, motionEvent}, this, patchRedirect, false, 115772).isSupported) {
                                return;
                            }
                            onItemClick(finalItem, finalIdx);
                        }
                    }
            );
        }else {
            mRootView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 115773).isSupported) {
                                return;
                            }
                            ClickAgent.onClick(v);
                            onItemClick(finalItem, finalIdx);
                        }
                    }
            );
        }
    }

    public final void onItemClick(HotSearchItem item, int idx) {
        if (PatchProxy.proxy(new Object[]{item, idx}, this, patchRedirect, false, 115777).isSupported) {
            return;
        }
        // Ignore clicks that follow the previous one within 500 ms
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        // The timestamp is updated before the empty-word check, so even an ignored empty-word
        // click restarts the 500 ms window.
        lastClickTime = System.currentTimeMillis();
        // Items whose word is null or empty are not forwarded to the listener.
        if (TextUtils.isEmpty(item.getWord())) {
            return;
        }
        listener.onItemClick(item, idx);
    }

    @Override
    public final void bindPosition(int idx) {
        if (PatchProxy.proxy(new Object[]{idx}, this, patchRedirect, false, 115776).isSupported) {
            return;
        }
        // Placeholder mode suppresses every show event, whatever item is bound.
        if (placeholderMode) {
            return;
        }
        // Reports with the idx passed here, which may differ from the index used in bind.
        if (currentItem != null && currentItem.getWord() != null) {
            listener.onItemShow(currentItem, idx);
        }

    }

}
