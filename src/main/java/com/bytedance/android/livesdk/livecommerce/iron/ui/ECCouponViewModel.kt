package com.bytedance.android.livesdk.livecommerce.iron.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bolts.Task
import com.bytedance.android.livesdk.livecommerce.card.ECCouponItem
import com.bytedance.android.livesdk.livecommerce.card.ECCouponListResponse
import java.util.concurrent.Callable

/**
 * The coupons of the room: the ones in use, the others, and an event when there are none.
 */
class ECCouponViewModel : ViewModel() {
    val useCouponList = MutableLiveData<List<ECCouponItem>>()
    val moreCouponList = MutableLiveData<List<ECCouponItem>>()
    val emptyCouponEvent = MutableLiveData<Void?>()

    /** Loads the list in the background and posts what it holds. */
    fun loadCoupons(request: Callable<ECCouponListResponse?>): Task<Void> =
        Task.callInBackground(request).continueWith(ResponseHandler(this))
}
