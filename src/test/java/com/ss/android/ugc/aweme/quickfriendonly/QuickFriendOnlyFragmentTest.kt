/*
 * Adds a QuickFriendOnlyFragment to a bare FragmentActivity. It checks that getWidgetView returns
 * the view with id avatar_layout and that the fragment's root view is INVISIBLE.
 */
package com.ss.android.ugc.aweme.quickfriendonly

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The fragment's view places its widget in the avatar area and starts hidden. */
@RunWith(RobolectricTestRunner::class)
class QuickFriendOnlyFragmentTest {
    @Test
    fun widgetSitsInTheAvatarLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = QuickFriendOnlyFragment()
        // commitNow runs the transaction before returning, so requireView below already has a
        // view. With a plain commit, the view might not exist yet.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val root = fragment.requireView()
        assertSame(root.findViewById<View>(R.id.avatar_layout), fragment.getWidgetView())
        assertEquals(View.INVISIBLE, root.visibility)
    }
}
