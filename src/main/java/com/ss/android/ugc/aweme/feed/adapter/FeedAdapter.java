package com.ss.android.ugc.aweme.feed.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.TopViewLiveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a feed pager, one aweme a page (a VideoViewHolder's view). A made page is the
 * IFeedViewHolder getHolderAt hands out.
 */
public class FeedAdapter extends PagerAdapter {
    private final List<Aweme> items = new ArrayList<>();
    private final SparseArray<Object> pages = new SparseArray<>();
    int selectedPosition = -1;

    public void setItems(List<Aweme> awemes) {
        this.items.clear();
        this.items.addAll(awemes);
        notifyDataSetChanged();
    }

    public void addItems(List<Aweme> awemes) {
        this.items.addAll(awemes);
        notifyDataSetChanged();
    }

    /** Takes the aweme with this aid out of the list; false when none has it. */
    public boolean removeAweme(String aid) {
        for (int i = 0; i < this.items.size(); i++) {
            if (TextUtils.equals(aid, this.items.get(i).getAid())) {
                this.items.remove(i);
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    /** Where the aweme stands in the list, -1 when it is not in it. */
    public int indexOf(Aweme aweme) {
        return this.items.indexOf(aweme);
    }

    /** The top-view aweme's author is live or not: that aweme shows as a live item or a video. */
    public void bindTopViewLive(TopViewLiveInfo info) {
        for (Aweme aweme : this.items) {
            if (TextUtils.equals(info.awemeId, aweme.getAid()) && aweme.isLive() != info.isLiving) {
                aweme.setLive(info.isLiving);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /** Null for a position outside the list (-1 stands for "none" with the callers). */
    public Aweme getAwemeAt(int position) {
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    /** The page made for position (a VideoViewHolder), null while it is not made. */
    public Object getPageAt(int position) {
        return this.pages.get(position);
    }

    /** The feed page made for position, when it is one and is made. */
    public IFeedViewHolder getHolderAt(int position) {
        Object page = this.pages.get(position);
        return page instanceof IFeedViewHolder ? (IFeedViewHolder) page : null;
    }

    /** The pager settled on position (scrolled: by a swipe); the position is the selected page's. */
    public void onPageSelected(int position, boolean scrolled, boolean notFeedTab) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /** Empties the feed, as before its first load. */
    public void reset() {
        this.items.clear();
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VideoViewHolder holder = VideoViewHolder.create(container);
        holder.bindAwemeAt(this.items.get(position), position);
        container.addView(holder.itemView);
        this.pages.put(position, holder);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((VideoViewHolder) object).itemView);
        this.pages.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((VideoViewHolder) object).itemView == view;
    }

    /** Pages are made again after a change of the list. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
