/*
 * Backs a RecyclerView whose rows are a header at position 0, one row per entry of items, and a
 * footer after the last entry. Subclasses supply the entry view holder and a blank entry, and
 * fillPlaceholders uses that blank entry to show getPlaceholderCount copies until setItems swaps
 * in real data. getItemViewType maps a position to type 0, 1 or 3, onCreateViewHolder builds the
 * holder for that type, and onBindViewHolder binds only types 0 and 1, shifting adapter positions
 * down by one to index items. Most methods first call PatchProxy and, when it reports the call as
 * supported, return its result or skip their own body.
 */
package com.ss.android.ugc.aweme.hotsearch.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.hotsearch.viewholder.HotSearchFootViewHolder;
import com.ss.android.ugc.aweme.hotsearch.viewholder.UpdateTimeViewHolder;
import com.ss.android.ugc.aweme.hotsearch.viewholder.BindableViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHotSearchAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * When true, each entry row that is bound also gets bindPosition with its adapter position, so
     * its holder can report the row as shown.
     */
    public boolean exposureEnabled;
    /**
     * Text shown in the header row; with the empty default the header keeps its icon animating.
     */
    public String updateTime = "";
    protected Context context;
    /**
     * Entries only, with no header or footer stored here; created empty in the constructor and
     * afterwards only cleared and refilled, never replaced.
     */
    protected List<T> items;

    abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup);

    abstract T createItem();

    public void setItems(List<T> list) {
        // Empty input leaves the current entries and display as they are, so this method cannot
        // clear the list.
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 115397).isSupported && this.items != null && !CollectionUtils.isEmpty(list)) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Number of blank entries fillPlaceholders creates; subclasses may override it.
     */
    public int getPlaceholderCount() {
        return 10;
    }

    public final void fillPlaceholders() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 115395).isSupported) {
            ArrayList arrayList = new ArrayList();
            // getPlaceholderCount is called again on each pass, so an override should return a
            // fixed value.
            for (int i = 0; i < getPlaceholderCount(); i++) {
                arrayList.add(createItem());
            }
            setItems(arrayList);
        }
    }

    public final T getItem(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 115401);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        } else if (CollectionUtils.isEmpty(this.items) || i >= this.items.size() || i < 0) {
            return null;
        } else {
            return this.items.get(i);
        }
    }

    BaseHotSearchAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 115398);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // position 0 is the update-time header, the one after the last item is the footer
        if (i == 0) {
            return 1;
        }
        // With three entries, positions 1 to 3 are entries and position 4 is the footer, type 3.
        if (i == this.items.size() + 1) {
            return 3;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 115400);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (CollectionUtils.isEmpty(this.items)) {
            // An empty list shows no rows at all, not even the header or footer.
            return 0;
        } else {
            // items plus header and footer
            return this.items.size() + 2;
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(i)}, this, patchRedirect, false, 115396).isSupported) {
            switch (getItemViewType(i)) {
                case 0:
                    BindableViewHolder bindableViewHolder = (BindableViewHolder) viewHolder;
                    // Shift past the header: adapter position 3 binds entry index 2, while
                    // bindPosition still receives 3.
                    int itemIndex = i - 1;
                    bindableViewHolder.bind(getItem(itemIndex), itemIndex);
                    if (this.exposureEnabled) {
                        bindableViewHolder.bindPosition(i);
                        return;
                    }
                    return;
                case 1:
                    UpdateTimeViewHolder updateTimeViewHolder = (UpdateTimeViewHolder) viewHolder;
                    String str = this.updateTime;
                    if (!PatchProxy.proxy(new Object[]{str}, updateTimeViewHolder, UpdateTimeViewHolder.patchRedirect, false, 115830).isSupported) {
                        // An empty time shows the text with an empty argument and keeps the icon
                        // animating. A known time stops the animation and hides the icon.
                        if (TextUtils.isEmpty(str)) {
                            updateTimeViewHolder.timeText.setText(updateTimeViewHolder.itemView.getResources().getString(2131564654, new Object[]{""}));
                            updateTimeViewHolder.timeIcon.startAnimation(updateTimeViewHolder.animation);
                            return;
                        }
                        updateTimeViewHolder.timeIcon.clearAnimation();
                        updateTimeViewHolder.timeIcon.setVisibility(View.GONE);
                        updateTimeViewHolder.timeText.setText(updateTimeViewHolder.itemView.getResources().getString(2131564654, new Object[]{str}));
                        return;
                    }
                    return;
                // Footer rows, type 3, carry no data to bind.
                default:
                    return;
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, 115399);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        } else if (i == 0) {
            return createItemViewHolder(viewGroup);
        } else {
            if (i == 1) {
                return new UpdateTimeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131691249, viewGroup, false));
            }
            if (i != 3) {
                // Any view type other than 0, 1 or 3 yields null.
                return null;
            }
            return new HotSearchFootViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131691242, viewGroup, false));
        }
    }
}
