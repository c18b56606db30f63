/*
 * Fetches a hot search list for one list type and turns it into items. A request with a hotword
 * goes to the nearby-list endpoint and any other request to the hot search endpoint. Top items are
 * then dropped, and the work is subscribed on the IO scheduler. The second a override reads the
 * list out of such a response, and b returns the request keyword. Each method returns the
 * PatchProxy result instead when the proxy reports support.
 */
package com.ss.android.ugc.aweme.discover.hotspot.data

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commercialize.utils.CommercializeRequestUtils
import com.ss.android.ugc.aweme.discover.api.HotSearchApi
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * List repo for hot search.
 */
class HotSearchListRepository(val type: Int)
    : com.bytedance.jedi.model.f.a<String, List<HotSearchItem>, HotSearchRequest, HotSearchListResponse>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Sent with every list call as its own argument next to req.keyword; it is read when a(req) is
     * called, so set it first.
     */
    var keyword: String = ""

    override fun a(req: HotSearchRequest): Observable<HotSearchListResponse> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(req), this, changeQuickRedirect, false, 85445)
        if (proxyResult.isSupported) {
            return proxyResult.result as Observable<HotSearchListResponse>
        }

        // An empty hotword picks the plain list. For example, hotword "" calls getHotSearchList,
        // while hotword "x" calls getHotNearbyList with the same arguments plus the hotword.
        val hasHotword = req.hotword.isNotEmpty()
        // a hotword selects the nearby list instead of the hot search list
        val result = if (hasHotword) {
            HotSearchApi.instance.getHotNearbyList(1,
                    CommercializeRequestUtils.Companion.getRequestParam(), type,
                    req.keyword, keyword, req.extra, req.hotword)
        } else {
            HotSearchApi.instance.getHotSearchList(1,
                    CommercializeRequestUtils.Companion.getRequestParam(), type,
                    req.keyword, keyword, req.extra)
        }
        // subscribeOn puts the subscription, and so the request, on the IO scheduler wherever it
        // sits in the chain, and NonTopFilter runs on each response.
        return result
                .map(NonTopFilter)
                .subscribeOn(Schedulers.io())
    }

    /**
     * should find list and transfer it to List<T>
     */
    override fun a(req: HotSearchRequest,
                   resp: HotSearchListResponse): List<HotSearchItem>? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(req, resp), this, changeQuickRedirect, false, 85447)
        if (proxyResult.isSupported) {
            return proxyResult.result as List<HotSearchItem>?
        }

        return resp.data.list
    }

    /**
     * should get keyword
     */
    override fun b(req: HotSearchRequest): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(req), this, changeQuickRedirect, false, 85444)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return req.keyword
    }

    /**
     * Filter for non-top hot search items.
     */
    private object NonTopFilter : Function<HotSearchListResponse, HotSearchListResponse> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun apply(response: HotSearchListResponse): HotSearchListResponse {
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 85443)
            if (proxyResult.isSupported) {
                return proxyResult.result as HotSearchListResponse
            }
            // filterNot builds a new list that replaces the old one in the same response object,
            // so [top, A, B] becomes [A, B]. A null data leaves the response untouched.
            response.data?.list = response.data?.list?.filterNot {
                it.isTop
            }

            return response
        }
    }
}
