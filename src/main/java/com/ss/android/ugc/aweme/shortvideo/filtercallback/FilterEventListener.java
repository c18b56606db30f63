/*
 * Callback contract told about a Filter's lifecycle: when it starts, when its index or name
 * changes, when it stops and when it is reset.
 */
package com.ss.android.ugc.aweme.shortvideo.filtercallback;

import com.ss.android.ugc.aweme.filter.Filter;

public interface FilterEventListener {
    void onFilterStart(Filter filter);
    void onFilterIndexChanged(Filter filter, int index);
    void onFilterNameChanged(Filter filter, String name);
    void onFilterStop(Filter filter);
    void onFilterReset(Filter filter);
}
