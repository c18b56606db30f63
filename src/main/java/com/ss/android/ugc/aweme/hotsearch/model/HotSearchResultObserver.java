/*
 * Turns each hot-search API result into values in the RankingListStore's data center. A failed
 * result only sets hot_search_status to 1. A successful one posts the banner matching the current
 * dark or light theme on the event bus, builds one list from the main entries plus, when there are
 * enough, a trending section, and stores it together with the update time, share info and log data
 * as one ParamsBuilder under hot_search_data.
 */
package com.ss.android.ugc.aweme.hotsearch.model;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.discover.api.result.ApiResult;
import com.ss.android.ugc.aweme.discover.model.HotSearchItem;
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse;
import com.ss.android.ugc.aweme.arch.ParamsBuilder;
import com.ss.android.ugc.aweme.setting.DarkThemeSettings;
import com.ss.android.ugc.aweme.utils.EventBus2;

import java.util.ArrayList;
import java.util.List;

public final class HotSearchResultObserver implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Store whose data center receives every result; set once in the constructor.
     */
    private final RankingListStore store;

    public HotSearchResultObserver(RankingListStore store) {
        this.store = store;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 115612).isSupported) {
            RankingListStore rankingListStore = this.store;
            // The observed value must be an ApiResult; any other type fails this cast.
            ApiResult apiResult = (ApiResult) obj;
            if (!PatchProxy.proxy(new Object[]{apiResult}, rankingListStore, RankingListStore.changeQuickRedirect, false, 115626).isSupported) {
                if (!apiResult.success) {
                    // hot_search_data is not written on failure, so its previous value stays.
                    rankingListStore.dataCenter.put("hot_search_status", Integer.valueOf(1));
                    return;
                }
                HotSearchListResponse hotSearchListResponse = (HotSearchListResponse) apiResult.data;
                // Only the banner for the active theme is posted, and a missing one posts nothing.
                UrlModel urlModel = DarkThemeSettings.isDarkTheme() ? hotSearchListResponse.getBannerDark() : hotSearchListResponse.getBannerLight();
                if (urlModel != null) {
                    EventBus2.post(urlModel);
                }
                ParamsBuilder paramsBuilder = new ParamsBuilder();
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(hotSearchListResponse.getData().getList());
                List trendingList = hotSearchListResponse.getData().getTrendingList();
                // with at least five trending entries, a header item (hot value -1) precedes them
                if (trendingList != null && trendingList.size() >= 5) {
                    HotSearchItem hotSearchItem = new HotSearchItem();
                    // With no description the header keeps the default word of a new
                    // HotSearchItem.
                    if (!TextUtils.isEmpty(hotSearchListResponse.getData().getTrendingDesc())) {
                        hotSearchItem.setWord(hotSearchListResponse.getData().getTrendingDesc());
                    }
                    hotSearchItem.setHotValue(-1L);
                    arrayList.add(hotSearchItem);
                    // Flags the response's own trending items in place before they are appended.
                    for (int i = 0; i < trendingList.size(); i++) {
                        ((HotSearchItem) trendingList.get(i)).setIsTrending(true);
                    }
                    arrayList.addAll(trendingList);
                }
                // Status 0 marks success, and action_type is fixed at 1 on this path.
                paramsBuilder.put("hot_search_status", Integer.valueOf(0)).put("action_type", Integer.valueOf(1)).put("list_data", arrayList).put("hot_search_last_update_time", hotSearchListResponse.getData().getLastUpdateTime()).put("hot_search_share_info", hotSearchListResponse.getData().getShareInfo()).put("hot_search_log_pb", hotSearchListResponse.getLogPb());
                // Storing every field in one ParamsBuilder lets a reader get the list and its
                // metadata in a single update.
                rankingListStore.dataCenter.put("hot_search_data", paramsBuilder);
            }
        }
    }
}
