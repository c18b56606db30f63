package com.ss.android.ugc.aweme.account.vcd.accmanagement

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.Fail
import com.ss.android.ugc.aweme.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Nobody is signed in: the account request fails and the page's status view shows the error. */
@RunWith(RobolectricTestRunner::class)
class VcdAccountActivityTest {
    @Test
    fun accountRequestFailsWhileNobodyIsSignedIn() {
        val activity = Robolectric.buildActivity(VcdAccountActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.viewModel.state.accountManagement is Fail)
        assertEquals(DmtStatusView.STATUS_ERROR, activity.findViewById<DmtStatusView>(R.id.vcd_account_StatusView).status)
    }
}
