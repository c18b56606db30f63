/*
 * Declares filter control: choosing and applying a filter by index, toggling mirroring and beauty
 * and reading them back, registering and removing listeners, and exposing the FilterManager.
 */
package com.ss.android.ugc.aweme.port.in;

import com.ss.android.ugc.aweme.filter.Filter;
import com.ss.android.ugc.aweme.filter.api.FilterManager;

public interface FilterController {
    void setFilterIndex(int index);

    void applyFilter(Filter mFilter, int prev_index);

    void setMirrored(boolean flag);

    void setBeautyEnabled(boolean enabled);

    void addListener(FilterListener cb);
    void removeListener(FilterListener cb);

    boolean isBeautyEnabled();

    boolean isMirrored();

    FilterManager getFilterManager();
}
