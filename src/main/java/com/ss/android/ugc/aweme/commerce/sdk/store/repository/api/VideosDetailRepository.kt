/*
 * Fetcher that loads a BatchDetailList for a string key by passing the key unchanged to
 * getVideosDetail on the shared StoreApi.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store.repository.api

import com.bytedance.jedi.model.fetcher.Fetcher
import com.ss.android.ugc.aweme.detail.model.BatchDetailList
import io.reactivex.Observable

class VideosDetailRepository : Fetcher<String, BatchDetailList>() {
    override fun request(req: String): Observable<BatchDetailList> {
        return StoreApiHolder.api.getVideosDetail(req)
    }
}
