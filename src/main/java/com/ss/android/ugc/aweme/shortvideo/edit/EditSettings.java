package com.ss.android.ugc.aweme.shortvideo.edit;

import com.ss.android.ugc.aweme.filter.Filter;

/** What an editor panel is set up with; a filter panel reports its filters through {@link FilterCallback}. */
public class EditSettings {
    /** A swipe between two filters (the offset blends them), and the filter the user settles on. */
    public interface FilterCallback {
        void onFilterScrolled(Filter left, Filter right, float offset);

        void onFilterSelected(Filter filter);
    }
}
