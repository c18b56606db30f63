/*
 * Loads the hot spot list off the calling thread. getAllSpots hands TaskRunner a Callable along
 * with the handler and value given at construction, and that Callable fetches through the
 * HotSpotDataRepo held in ref.
 */
package com.ss.android.ugc.aweme.discover

import android.os.Handler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.TaskRunner
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSpotDataRepo
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

class HotSpotRepo(
    private val handler: Handler,
    private val ref: Ref.ObjectRef<Any?>,
    private val value: Int
) : IHotSpotRepo {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getAllSpots() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 82942).isSupported) {
            return
        }
        TaskRunner.getInstance().commit(
                handler, object : Callable<HotSearchListResponse> {

            // The anonymous Callable has its own instance changeQuickRedirect, separate from the
            // companion one, so the two proxy checks are set independently.
            var changeQuickRedirect: ChangeQuickRedirect? = null
            // ref.element is read only when call runs, not at construction, so it must hold a
            // HotSpotDataRepo by then. A null or any other type makes the cast throw.
            override fun call(): HotSearchListResponse {
                val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 82941)
                if (result.isSupported) return result.result as HotSearchListResponse
                // Loads the hot spot list with the default request and waits for it.
                return (ref.element as HotSpotDataRepo).fetchHotSpots()
                        .blockingGet()
            }
        }, value
        )
    }
}
