// Stand-in for the Jedi list-repository base, under the short name its callers import: a
// repository that loads a list through a request (a(req)), finds the list in the answer
// (a(req, resp)) and names the request by its key (b(req)).
package com.bytedance.jedi.model.f

import io.reactivex.Observable

abstract class a<K, T, Req, Resp> {
    /** Sends the request. */
    abstract fun a(req: Req): Observable<Resp>

    /** The list that the answer holds. */
    abstract fun a(req: Req, resp: Resp): T?

    /** The key of the request. */
    abstract fun b(req: Req): K
}
