/*
 * Shows HotSearchStarItem entries with no header row: positions 0 to size-1 are entries and
 * position size is the footer. It reuses the base class's entries, placeholders and exposure flag,
 * but overrides counting, typing and binding so adapter positions map straight to entry indices.
 * Entry rows get a RankingListStarItemViewHolder that shares the one listener passed in.
 */
package com.ss.android.ugc.aweme.hotsearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener;
import com.ss.android.ugc.aweme.hotsearch.model.HotSearchStarItem;
import com.ss.android.ugc.aweme.hotsearch.viewholder.RankingListStarItemViewHolder;
import com.ss.android.ugc.aweme.hotsearch.viewholder.BindableViewHolder;

public class SingleHotSearchStarAdapter extends BaseHotSearchAdapter<HotSearchStarItem> {
    public static ChangeQuickRedirect patchRedirect;
    private HotSearchItemListener<HotSearchStarItem> listener;

    public SingleHotSearchStarAdapter(Context context, HotSearchItemListener<HotSearchStarItem> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 115443);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // Every entry holder receives the same listener given to the constructor.
        return new RankingListStarItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131691248, viewGroup, false), this.listener);
    }

    @Override
    final HotSearchStarItem createItem() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 115445);
        if (proxyResult.isSupported) {
            return (HotSearchStarItem) proxyResult.result;
        }
        // A fresh default item serves as one placeholder in fillPlaceholders.
        return new HotSearchStarItem();
    }

    /**
     * Unlike the base class, an empty list still gives one row, the footer.
     */
    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 115444);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // items plus footer, no header
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 115442);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // With four entries, positions 0 to 3 are type 0 and position 4 is the footer, type 3; no
        // position here is type 1.
        if (i == this.items.size()) {
            return 3;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(i)}, this, patchRedirect, false, 115441).isSupported) {
            if (getItemViewType(i) == 0) {
                BindableViewHolder bindableViewHolder = (BindableViewHolder) viewHolder;
                // With no header offset, the position is used both as the entry index and for
                // bindPosition.
                bindableViewHolder.bind(getItem(i), i);
                if (this.exposureEnabled) {
                    bindableViewHolder.bindPosition(i);
                }
            }
        }
    }
}
