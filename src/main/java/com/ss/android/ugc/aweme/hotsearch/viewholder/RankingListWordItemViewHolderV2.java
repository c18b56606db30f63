/*
 * Renders one row of the hot-search ranking list: a rank number or a realtime marker, the word, a
 * hot value, an optional label image or looping live animation, and a line of video and room
 * counts. The adapter calls bind to fill the row. bind stores the item in currentItem for real
 * items and clears it for placeholders. bindPosition later reports a show event to the shared
 * listener only when a real item is stored and the holder is not silenced. Each step first asks
 * the Robust PatchProxy whether a patch handles it, and returns early if so.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotLabelHelper;
import com.ss.android.ugc.aweme.discover.model.HotSearchItem;
import com.ss.android.ugc.aweme.feed.utils.FeedUtils;
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener;
import com.ss.android.ugc.aweme.hotsearch.utils.HotSearchViewUtils;

/**
 * The row views are filled in by ButterKnife at construction. All per-item state is rewritten on
 * each bind, because the holder is recycled across items.
 */
public class RankingListWordItemViewHolderV2 extends RecyclerView.ViewHolder implements BindableViewHolder<HotSearchItem> {
     public static ChangeQuickRedirect patchRedirect;

     @BindView(2131430306)
     LottieAnimationView liveIcon;

     @BindView(2131430308)
     DmtTextView count;

     @BindView(2131430309)
     DmtTextView desc;

     @BindView(2131430310)
     ImageView ic;

     /**
      * Set once in the constructor. It receives onItemShow from bindPosition and onItemClick from
      * onWordClick.
      */
     HotSearchItemListener<HotSearchItem> listener;

     @BindView(2131436432)
     DmtTextView mTvTag;

     @BindView(2131430311)
     DmtTextView rankText;

     /**
      * When true, bindPosition sends no show events.
      */
     private boolean silent;

     long timestamp;

     @BindView(2131430312)
     DmtTextView title;

     /**
      * Set only when a non-placeholder item is bound. bindPosition stays quiet while it is null.
      */
     private HotSearchItem currentItem;
     @BindView(2131433553)
     View realtimeDrawable;
     @BindView(2131433525)
     View placeHolder;

     @Override
     public final void bindPosition(int i) {
          // Nothing is reported when a patch handles the call, when setSilent(true) is in effect,
          // or when the last bind was a placeholder.
          if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 115823).isSupported || this.silent || this.currentItem == null) {
               return;
          }
          this.listener.onItemShow(this.currentItem, i);
     }

     public RankingListWordItemViewHolderV2(View view, HotSearchItemListener<HotSearchItem> listener) {
          super(view);
          this.listener = listener;
          // Fills every @BindView field through the generated _ViewBinding class. It must run
          // before bind touches any view.
          ButterKnife.bind(this, view);
     }

     public final void setSilent(boolean silent) {
          this.silent = silent;
     }

     /** A tap on a word opens it through the list's listener. */
     final void onWordClick(HotSearchItem item, int i, View v) {
          if (this.listener != null) {
               this.listener.onItemClick(item, i);
          }
     }

     @Override
     public final void bind(HotSearchItem object, int i) {
          HotSearchItem item = (HotSearchItem) object;
          if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(i)}, this, patchRedirect, false, 115821).isSupported) {
               return;
          }
          // A patch may supply the rank index outright, skipping the position arithmetic below.
          PatchProxyResult result = PatchProxy.proxy(new Object[]{item, Integer.valueOf(i)}, this, patchRedirect, false, 115822);
          int rankIndex;
          if (result.isSupported) {
               rankIndex = (Integer) result.result;
          } else {
               // placeholders are ranked by adapter position, real items by their 1-based position
               rankIndex = item.getPosition() - 1;
               if (item.isPlaceholder()) {
                    rankIndex = i;
               }
          }
          // Non-trending rows get their rank text from bindRankText. Trending rows hide it here,
          // and the trending branch at the end hides it again.
          if (!item.isTrending()) {
               Context context = this.itemView.getContext();
               DmtTextView rankTextView = this.rankText;
               if (!PatchProxy.proxy(new Object[]{context, rankTextView, Integer.valueOf(rankIndex)}, null, HotSearchViewUtils.changeQuickRedirect, true, 115696).isSupported) {
                    HotSearchViewUtils.bindRankText(context, rankTextView, rankIndex, true);
               }
          } else {
               this.rankText.setVisibility(View.GONE);
          }
          // Placeholders skip the hot value and label setup, so count, ic and liveIcon keep
          // whatever the previous bind of this recycled holder set.
          if (!item.isPlaceholder()) {
               HotSearchViewUtils.bindHotValue(this.count, item.getHotValue());
               // Labels are drawn only for type 0. For other types, ic and liveIcon are
               // hidden.
               if (item.getType() == 0) {
                    // When a label drawable exists, it takes precedence over the live animation.
                    Drawable drawable = HotSpotLabelHelper.renderer.createLabelDrawable(false, false, item.getLabel(), this.itemView.getContext());
                    if (drawable != null) {
                         this.liveIcon.setVisibility(View.GONE);
                         this.ic.setVisibility(View.VISIBLE);
                         // ic is resized to the label's tag width, converted from dp to pixels,
                         // before the drawable is set.
                         ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.ic.getLayoutParams();
                         layoutParams.width = (int) UIUtils.dip2Px(this.itemView.getContext(),
                                   ((HotSpotLabelHelper.HotSpotTagStyle) null).getTagWidth(item.getLabel(), true, false));
                         this.ic.setLayoutParams(layoutParams);
                         this.ic.setImageDrawable(drawable);
                    } else if (item.getLabel() == ((HotSpotLabelHelper.HotSpotTagStyle) null).getLiveLabel()) {
                         this.liveIcon.setVisibility(View.VISIBLE);
                         // The live animation loops without end from the live_tag.json asset.
                         this.liveIcon.setRepeatCount(LottieDrawable.INFINITE);
                         this.liveIcon.setAnimation("live_tag.json");
                         this.liveIcon.playAnimation();
                         this.ic.setVisibility(View.GONE);
                    } else {
                         this.liveIcon.setVisibility(View.GONE);
                         this.ic.setVisibility(View.GONE);
                    }
               } else {
                    this.liveIcon.setVisibility(View.GONE);
                    this.ic.setVisibility(View.GONE);
               }
          }
          // A second patch hook; if it is supported, the title, description and trending state are
          // left untouched.
          if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(i)}, this, patchRedirect, false, 115824).isSupported) {
               return;
          }
          if (item == null) {
               return;
          }
          if (!item.isPlaceholder()) {
               this.placeHolder.setVisibility(View.GONE);
               // This is the item that bindPosition later passes to onItemShow.
               this.currentItem = item;
               StringBuilder builder = new StringBuilder();
               // Type 1 words get a leading "#", so the word abc is shown as #abc.
               if (item.getType() == 1) {
                    builder.append("#");
               }
               builder.append(item.getWord());
               this.title.setText(builder.toString());
               // A fresh listener per bind captures this item and position, so a recycled row
               // never reports a stale item.
               this.itemView.setOnClickListener(new HotSearchWordClickListener(this, item, i));
               String text;
               // A positive room count picks the two-argument string (video count, room count).
               // Otherwise only the video count is formatted.
               if (item.getRoomCount() > 0) {
                    text = this.desc.getContext().getResources().getString(2131568602,
                              new Object[]{Integer.valueOf(item.getVideoCount()), Integer.valueOf(item.getRoomCount())});
               } else {
                    text = this.desc.getContext().getResources().getString(2131568601,
                              new Object[]{Integer.valueOf(item.getVideoCount())});
               }
               this.desc.setText(text);
          } else {
               this.placeHolder.setVisibility(View.VISIBLE);
               // Clearing currentItem keeps bindPosition from reporting placeholder rows.
               this.currentItem = null;
          }
          // Trending rows swap the hot count and rank number for the realtime marker.
          if (item.isTrending()) {
               this.count.setVisibility(View.GONE);
               this.realtimeDrawable.setVisibility(View.VISIBLE);
               this.rankText.setVisibility(View.GONE);
               // The custom tag shows only with the experiment enabled and a non-empty label.
               // Otherwise mTvTag is hidden.
               if (FeedUtils.tagExperiment.isEnabled() && !TextUtils.isEmpty(item.getCustomerLable())) {
                    this.mTvTag.setVisibility(View.VISIBLE);
                    this.mTvTag.setText(item.getCustomerLable());
                    return;
               } else {
                    this.mTvTag.setVisibility(View.GONE);
               }
          } else {
               this.count.setVisibility(View.VISIBLE);
               this.realtimeDrawable.setVisibility(View.GONE);
               this.rankText.setVisibility(View.VISIBLE);
               this.mTvTag.setVisibility(View.GONE);
          }
     }
}
