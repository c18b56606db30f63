/*
 * Each test drives one holder, on a Robolectric activity or on the main looper. An event holder
 * gives an observer only the values posted after it subscribed, and it rejects an observer that is
 * already registered. A state holder hands its current value to a new observer at once. A distinct
 * holder's queued posts settle on the last one.
 */
package com.bytedance.als

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The value holders the record components talk through. */
@RunWith(RobolectricTestRunner::class)
class SafeLiveDataTest {
    @Test
    fun lateObserverMissesEarlierEventsAndSameObserverTwiceThrows() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = MutableLiveEvent<Int>()
        val first = mutableListOf<Int?>()
        val firstObserver = Observer<Int> { first.add(it) }
        events.observe(owner, firstObserver)
        events.post(1)

        val late = mutableListOf<Int?>()
        // This observer subscribes after 1 was posted, so it should see only 2, while the first
        // observer sees both.
        events.observe(owner, Observer { late.add(it) })
        events.post(2)

        assertEquals(listOf(1, 2), first)
        assertEquals(listOf(2), late)
        assertThrows(IllegalArgumentException::class.java) { events.observe(owner, firstObserver) }
    }

    @Test
    fun stateKeepsItsValueForLateObservers() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val state = LiveState<Int?>(null)
        state.setValue(3)
        val seen = mutableListOf<Int?>()
        state.observe(owner, Observer { seen.add(it) })
        assertEquals(listOf<Int?>(3), seen)
    }

    @Test
    fun distinctHolderKeepsTheLastPostedValue() {
        val holder = DistinctValueHolder(1)
        holder.postValue(2)
        holder.postValue(1)
        // postValue only queues the change; running the main looper applies the queue, so posting
        // 2 and then 1 ends on 1.
        ShadowLooper.idleMainLooper()
        assertEquals(1, holder.value)
    }
}
