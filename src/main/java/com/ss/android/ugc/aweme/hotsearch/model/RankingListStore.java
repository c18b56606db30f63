package com.ss.android.ugc.aweme.hotsearch.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

/**
 * Holds the ranking board's data center, where the hot search results are published
 * ("hot_search_status", "hot_search_data") for the board's widgets to observe.
 */
public class RankingListStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DataCenter dataCenter;

    public RankingListStore(DataCenter dataCenter) {
        this.dataCenter = dataCenter;
    }
}
