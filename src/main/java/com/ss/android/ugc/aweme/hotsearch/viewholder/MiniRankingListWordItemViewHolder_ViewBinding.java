/*
 * Looks up each view the ranking-row holder uses by id in the row's view and assigns it to the
 * holder's fields, and unbind later clears them. All lookups are required except leftImage. The
 * stored holder reference links the constructor to unbind.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

public class MiniRankingListWordItemViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private MiniRankingListWordItemViewHolder holder;

  public MiniRankingListWordItemViewHolder_ViewBinding(MiniRankingListWordItemViewHolder listItemViewHolder,
      View view) {
    this.holder = listItemViewHolder;
    // ButterKnife's required lookups throw when the id is absent, naming the quoted field in the
    // message.
    listItemViewHolder.mRootView = Utils.findRequiredView(view, 2131171022, "field 'mRootView'");
    listItemViewHolder.mNumView =  Utils.findRequiredViewAsType(view, 2131176510, "field 'mNumView'", TextView.class);
    listItemViewHolder.mPlaceHolder = Utils.findRequiredView(view, 2131171066, "field 'mPlaceHolder'");
    listItemViewHolder.mImagePlaceHolder = Utils.findRequiredView(view, 2131177502, "field 'mImagePlaceHolder'");
    listItemViewHolder.mContentContainer = Utils.findRequiredView(view, 2131170971, "field 'mContentContainer'");
    listItemViewHolder.mContentView = Utils.findRequiredViewAsType(view, 2131171900, "field 'mContentView'", DmtTextView.class);
    listItemViewHolder.icon = Utils.findRequiredViewAsType(view, 2131168088, "field 'icon'", ImageView.class);
    listItemViewHolder.mCountView = Utils.findRequiredViewAsType(view, 2131176105, "field 'mCountView'", TextView.class);
    // Optional lookup: leftImage stays null when the layout lacks it, which is why bind checks it
    // before use.
    listItemViewHolder.leftImage = Utils.findOptionalViewAsType(view, 2131168964, "field 'leftImage'", ImageView.class);
    listItemViewHolder.mImageView = Utils.findRequiredViewAsType(view, 2131168032, "field 'mImageView'", RemoteImageView.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 115779).isSupported) {
      return;
    }
    MiniRankingListWordItemViewHolder holder = this.holder;
    // Calling unbind a second time throws instead of clearing again.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The holder reference is dropped first, then each field is nulled so the holder no longer
      // keeps the views.
      this.holder = null;
      holder.mRootView = null;
      holder.mNumView = null;
      holder.mPlaceHolder = null;
      holder.mImagePlaceHolder = null;
      holder.mContentContainer = null;
      holder.mContentView = null;
      holder.icon = null;
      holder.mCountView = null;
      holder.leftImage = null;
      holder.mImageView  = null;
    }
  }
}
