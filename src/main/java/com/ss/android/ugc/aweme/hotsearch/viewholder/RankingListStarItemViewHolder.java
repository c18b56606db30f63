/*
 * Shows one star row and reports its taps and shows to the listener. bind keeps the star in a
 * field that both the click listener, set once in the constructor, and bindPosition read, so both
 * act on the last bound star; a null or placeholder star makes both do nothing. The rank comes
 * from the adapter position given to bind, not from the star.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ImageBinder;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener;
import com.ss.android.ugc.aweme.hotsearch.model.HotSearchStarItem;
import com.ss.android.ugc.aweme.hotsearch.utils.HotSearchViewUtils;
import com.ss.android.ugc.aweme.i18n.NumberFormatUtils;
import com.ss.android.ugc.aweme.utils.TextFormatUtils;

/**
 * One star row of the star board: rank, avatar, name and heat. A tap hands the star to the
 * listener; a placeholder row shows only its rank.
 */
public class RankingListStarItemViewHolder extends RecyclerView.ViewHolder implements BindableViewHolder<HotSearchStarItem> {
    private final HotSearchItemListener<HotSearchStarItem> listener;
    private final TextView rankView;
    private final AvatarImageView avatarView;
    private final TextView nameView;
    private final TextView countView;
    /**
     * Last star passed to bind, null until the first bind; read by the tap handler and
     * bindPosition.
     */
    private HotSearchStarItem item;

    public RankingListStarItemViewHolder(View view, HotSearchItemListener<HotSearchStarItem> listener) {
        super(view);
        this.listener = listener;
        rankView = view.findViewById(R.id.star_rank);
        avatarView = view.findViewById(R.id.star_avatar);
        nameView = view.findViewById(R.id.star_name);
        countView = view.findViewById(R.id.star_count);
        // Set once rather than per bind: the tap reads the current star and getAdapterPosition
        // when clicked, so a recycled row reports its new star and place.
        view.setOnClickListener(v -> {
            if (item != null && !item.isPlaceholder()) {
                listener.onItemClick(item, getAdapterPosition());
            }
        });
    }

    @Override
    public void bind(HotSearchStarItem star, int position) {
        item = star;
        // Position 0 shows "1" in the first highlight colour; position 3 shows "4" in grey.
        HotSearchViewUtils.bindRankText(itemView.getContext(), rankView, position, true);
        // A null star counts as a placeholder: rank only, a null avatar, and name and heat set
        // blank so a recycled row drops the previous star's text.
        boolean real = star != null && !star.isPlaceholder();
        ImageBinder.bindImage(avatarView, real ? star.user.getAvatarThumb() : null);
        nameView.setText(real ? TextFormatUtils.formatText(star.user) : "");
        countView.setText(real ? itemView.getResources().getString(R.string.hotsearch_star_hot_value, NumberFormatUtils.formatNumber(star.count)) : "");
    }

    @Override
    public void bindPosition(int position) {
        if (item != null && !item.isPlaceholder()) {
            listener.onItemShow(item, position);
        }
    }
}
