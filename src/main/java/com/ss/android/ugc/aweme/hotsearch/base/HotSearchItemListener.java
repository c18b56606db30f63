/*
 * Callbacks an item holder uses to report a click on, or a display of, item t at position i.
 */
package com.ss.android.ugc.aweme.hotsearch.base;

public interface HotSearchItemListener<T> {
    void onItemClick(T t, int i);

    void onItemShow(T t, int i);
}
