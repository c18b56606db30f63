package com.ss.android.ugc.aweme.services.filter;

import com.ss.android.ugc.aweme.filter.Filter;

/**
 * The filters offered to other modules: refreshed on demand, read by index.
 */
public interface IFilterService {
    void refreshData();

    String getFilterEnName(int type);

    Filter getFilter(int type);
}
