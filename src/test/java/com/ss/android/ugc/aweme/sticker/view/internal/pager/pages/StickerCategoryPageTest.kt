/*
 * Adds a StickerCategoryFragment to a FragmentActivity and calls its observers directly rather
 * than through LiveData. StickerChangeObserver fills the fragment's RecyclerView.
 * StickerErrorObserver shows the sticker_load_error toast for an error Event.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.arch.Event
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StickerCategoryPageTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * commitNow attaches the fragment at once, so its view exists when the test calls requireView.
     */
    private val fragment = StickerCategoryFragment().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    @Test
    fun pageListsTheStickersHandedOnAndTipsOnceOnAnError() {
        StickerChangeObserver(fragment).onChanged(listOf(Effect().apply { name = "hat" }))
        // The fragment's root view is the RecyclerView itself, and it holds one row for the one
        // effect.
        assertEquals(1, (fragment.requireView() as RecyclerView).adapter!!.itemCount)

        val error = Event(Effect())
        val observer = StickerErrorObserver(fragment)
        observer.onChanged(error)
        // The same Event is delivered twice but only one toast is shown, so the observer does
        // nothing for an event it has already handled.
        observer.onChanged(error)
        assertEquals(activity.getString(R.string.sticker_load_error), ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
