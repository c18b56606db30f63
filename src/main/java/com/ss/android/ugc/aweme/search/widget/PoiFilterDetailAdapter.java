/*
 * Shows POI filter items in a RecyclerView. Each row has a name, a check icon when the item is
 * selected, and dividers that appear only above the first row and below the last. updateItems
 * replaces the whole list and redraws every row. A row click flows from PoiFilterItemClickListener
 * to the holder's bindViewClick and then to the listener given to the constructor, carrying the
 * position and item captured at bind time.
 */
package com.ss.android.ugc.aweme.search.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.R;

import java.util.List;

public class PoiFilterDetailAdapter extends RecyclerView.Adapter<PoiFilterDetailAdapter.PoiFilterDetailViewHolder> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Passed to every holder made in onCreateViewHolder. It may be null, in which case row clicks
     * do nothing.
     */
    private OnPoiFilterItemListener listener;
    /**
     * Null until updateItems is first called. Meanwhile getItemCount reports 0, so no row is bound
     * against the null list.
     */
    List<PoiFilterItem> items;

    public interface OnPoiFilterItemListener {
        void onItemClick(int position, PoiFilterItem item);
    }

    public PoiFilterDetailAdapter(OnPoiFilterItemListener listener) {
        this.listener = listener;
    }

    public void updateItems(List<PoiFilterItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, quickRedirect, false, 164636).isSupported) {
            return;
        }
        // The caller's list is kept by reference. A full notifyDataSetChanged is used because the
        // dividers of every row depend on the item count.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PoiFilterDetailViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, quickRedirect, false, 164635).isSupported) {
            return;
        }
        int count = getItemCount();
        // The total count is passed along because the bottom divider depends on whether this row
        // is the last one.
        holder.bindView(position, count, items.get(position));
    }

    @Override
    public PoiFilterDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, viewType}, this, quickRedirect, false, 164637);
        if (proxy.isSupported) {
            return (PoiFilterDetailViewHolder) proxy.result;
        }
        // Inflated with the parent for layout parameters but not attached, since RecyclerView
        // attaches rows itself.
        return new PoiFilterDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi_filter_detail, parent, false), listener);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 164638);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return items == null ? 0 : items.size();
    }

    public static class PoiFilterDetailViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect quickRedirect;
        DmtTextView nameView;
        ImageView selectedIcon;
        View topDivider;
        View bottomDivider;
        OnPoiFilterItemListener listener;

        PoiFilterDetailViewHolder(View itemView, OnPoiFilterItemListener listener) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            selectedIcon = itemView.findViewById(R.id.iv_selected);
            topDivider = itemView.findViewById(R.id.divider_top);
            bottomDivider = itemView.findViewById(R.id.divider_bottom);
            this.listener = listener;

        }

        /**
         * Every view's visibility is set in both directions because holders are recycled; skipping
         * one would keep the state of the row it showed before. Example: with 3 items, row 0 shows
         * the top divider, row 2 shows the bottom one and row 1 shows neither. With 1 item, that
         * row shows both.
         */
        void bindView(int position, int count, PoiFilterItem item) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Integer.valueOf(count), item}, this, quickRedirect, false, 164634).isSupported) {
                return;
            }
            nameView.setText(item.getName());
            if (item.isSelected()) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }

            if (position == 0) {
                topDivider.setVisibility(View.VISIBLE);
            } else {
                topDivider.setVisibility(View.GONE);
            }

            if (position == count - 1) {
                bottomDivider.setVisibility(View.VISIBLE);
            } else {
                bottomDivider.setVisibility(View.GONE);
            }

            // A new handler on each bind captures the current position and item, so a recycled
            // view reports the row it now shows.
            itemView.setOnClickListener(new PoiFilterItemClickListener(this, position, item));

        }

        void bindViewClick(int position, PoiFilterItem item, View v) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item, v}, this, quickRedirect, false, 164633).isSupported) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        }

    }
}
