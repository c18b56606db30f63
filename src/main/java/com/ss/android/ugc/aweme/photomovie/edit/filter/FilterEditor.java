/*
 * Editor contract that can be state-checked, holding a filter, edit settings and a JSON config,
 * with reset and a getter for the current filter.
 */
package com.ss.android.ugc.aweme.photomovie.edit.filter;

import com.ss.android.ugc.aweme.filter.Filter;
import com.ss.android.ugc.aweme.photomovie.edit.EditStateChecker;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSettings;

import org.json.JSONObject;

public interface FilterEditor extends EditStateChecker{

    void setFilter(Filter filter);

    void setEditSettings(EditSettings settings);

    void setConfig(JSONObject config);

    void reset();

    Filter getFilter();
}
