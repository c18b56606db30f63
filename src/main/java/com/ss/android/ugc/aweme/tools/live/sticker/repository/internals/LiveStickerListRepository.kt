/*
 * Fetches a sticker list by wrapping the effect platform's video-used sticker query in an
 * Observable, with the request parameters given as a string map.
 */
package com.ss.android.ugc.aweme.tools.live.sticker.repository.internals

import com.bytedance.jedi.model.fetcher.Fetcher
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse
import io.reactivex.Observable

class LiveStickerListRepository(val effectPlatform: EffectPlatform) : Fetcher<Map<String, String>, EffectListResponse>() {

    override fun request(req: Map<String, String>): Observable<EffectListResponse> {
        // Observable.create runs the Subscriber once per subscription, so each subscriber starts
        // its own query.
        return Observable.create(Subscriber(this, req))
    }
}
