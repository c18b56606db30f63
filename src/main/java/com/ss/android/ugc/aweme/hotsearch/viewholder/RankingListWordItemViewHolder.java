/*
 * Binds one word row through HotSearchViewUtils and reports taps and shows to an optional
 * listener. The tap handler is replaced on each bind and captures the item and position given to
 * that bind. Every listener call is skipped when the listener is null or the item is a
 * placeholder.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.discover.model.HotSearchItem;
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener;
import com.ss.android.ugc.aweme.hotsearch.utils.HotSearchViewUtils;

/**
 * A word of the ranking list in the first style (and of its trending block): its rank, the word
 * and its heat. A tap opens the word; a shown row reports itself once per bind.
 */
public class RankingListWordItemViewHolder extends RecyclerView.ViewHolder implements BindableViewHolder<HotSearchItem> {
    private final HotSearchItemListener<HotSearchItem> listener;
    private final TextView rankText;
    private final TextView title;
    private final TextView count;
    private HotSearchItem item;

    public RankingListWordItemViewHolder(View view, HotSearchItemListener<HotSearchItem> listener) {
        super(view);
        this.listener = listener;
        rankText = view.findViewById(R.id.item_rank_text);
        title = view.findViewById(R.id.item_title);
        count = view.findViewById(R.id.item_count);
    }

    @Override
    public void bind(HotSearchItem item, int position) {
        // The item must not be null, since isTrending is called on it straight away.
        this.item = item;
        // Trending words show only the word, with no rank or heat.
        if (item.isTrending()) {
            rankText.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
        } else {
            rankText.setVisibility(View.VISIBLE);
            // A real word shows its own 1-based place: getPosition 5 becomes index 4 and shows
            // "5". A placeholder falls back to the adapter position.
            HotSearchViewUtils.bindRankText(itemView.getContext(), rankText, item.isPlaceholder() ? position : item.getPosition() - 1, true);
            count.setVisibility(View.VISIBLE);
            HotSearchViewUtils.bindHotValue(count, item.getHotValue());
        }
        title.setText(item.getWord());
        // Null removes any handler left from an earlier bind of this recycled row, so a
        // placeholder row ignores taps.
        itemView.setOnClickListener(item.isPlaceholder() || listener == null ? null : v -> listener.onItemClick(item, position));
    }

    @Override
    public void bindPosition(int position) {
        if (listener != null && item != null && !item.isPlaceholder()) {
            listener.onItemShow(item, position);
        }
    }
}
