package com.ss.android.ugc.aweme.hotsearch.viewholder;

/**
 * A ranking-list row that an adapter binds: bind puts the item (at its place in the list) in the
 * row; bindPosition tells the row its adapter position once it shows, for the show event.
 */
public interface BindableViewHolder<T> {
    void bind(T item, int position);

    void bindPosition(int position);
}
