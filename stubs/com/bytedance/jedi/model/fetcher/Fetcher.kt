// Stand-in for the Jedi model layer: fetches the response of a request as an Observable.
package com.bytedance.jedi.model.fetcher

import io.reactivex.Observable

abstract class Fetcher<Req, Resp> {
    abstract fun request(req: Req): Observable<Resp>
}
