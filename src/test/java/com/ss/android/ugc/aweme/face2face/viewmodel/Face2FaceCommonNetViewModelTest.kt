/*
 * Feeds Guava futures that have already finished to asLiveData, then reads each live data's
 * MvpResult after idling the main looper.
 */
package com.ss.android.ugc.aweme.face2face.viewmodel

import android.os.Looper
import com.google.common.util.concurrent.Futures
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A request's outcome reaches its live data on the main thread: the result, or the error.
 */
@RunWith(RobolectricTestRunner::class)
class Face2FaceCommonNetViewModelTest {
    @Test
    fun resultAndErrorArriveAsMvpResults() {
        val model = Face2FaceCommonNetViewModel()
        val ok = model.asLiveData(Futures.immediateFuture("token"))
        val failed = model.asLiveData(Futures.immediateFailedFuture<String>(IllegalStateException("offline")))
        // The values are set through the main looper, so they may still be null until its posted
        // work runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MvpResult.ResultState.SUCCESS, ok.value!!.state)
        assertEquals("token", ok.value!!.data)
        assertEquals(MvpResult.ResultState.ERROR, failed.value!!.state)
    }
}
