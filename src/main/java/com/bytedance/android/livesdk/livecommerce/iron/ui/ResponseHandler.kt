/*
 * Bolts continuation that runs after a coupon-list request finishes and routes the outcome into
 * ECCouponViewModel. Each non-empty list is sent to its own LiveData through postValue, so this
 * can run off the main thread. When nothing was posted, emptyCouponEvent fires instead. That
 * happens for a faulted task, a null result, a nonzero statusCode, or two empty lists.
 */
package com.bytedance.android.livesdk.livecommerce.iron.ui

import bolts.Continuation
import bolts.Task
import com.bytedance.android.livesdk.livecommerce.card.ECCouponListResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ResponseHandler(private val viewModel: ECCouponViewModel) : Continuation<ECCouponListResponse?, Void> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun then(task: Task<ECCouponListResponse?>): Void? {
        val patchRedirect = PatchProxy.proxy(arrayOf(task), this, changeQuickRedirect, false, 33703)
        if (patchRedirect.isSupported) {
            return (patchRedirect.result as? Void)
        }
        val response = task.result
        var hasCoupon = false

        // Any failure skips both lists, which leaves hasCoupon false and leads to the empty event.
        if (!task.isFaulted && response != null && response.statusCode == 0) {
            // An empty list is not posted, so observers of that LiveData keep whatever value they
            // already had.
            response.useList.takeUnless { it.isEmpty() }?.let { useList ->
                hasCoupon = true
                viewModel.useCouponList.postValue(useList)
            }
            response.moreList.takeUnless { it.isEmpty() }?.let { moreList ->
                hasCoupon = true
                viewModel.moreCouponList.postValue(moreList)
            }
        }

        // Neither list delivered anything: signal the empty state.
        if (!hasCoupon) {
            viewModel.emptyCouponEvent.postValue(null)
        }

        // The continuation's result type is Void, so nothing is handed on down the task chain.
        return null
    }
}
