package com.ss.android.ugc.aweme.account.vcd.accmanagement

import android.view.View
import android.widget.TextView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.Fail
import com.bytedance.sdk.account.api.AccountApi
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Nobody is signed in: the account request fails and the page's status view says so; a tap on it
 * asks again, and once someone has signed in the page shows the account.
 */
@RunWith(RobolectricTestRunner::class)
class VcdAccountActivityTest {
    @After
    fun signOut() = AccountApi.logout()

    @Test
    fun accountRequestFailsWhileNobodyIsSignedInAndATapOnTheErrorAsksAgain() {
        val activity = Robolectric.buildActivity(VcdAccountActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.viewModel.state.accountManagement is Fail)
        val statusView = activity.findViewById<DmtStatusView>(R.id.vcd_account_StatusView)
        assertEquals(DmtStatusView.STATUS_ERROR, statusView.status)
        val error = (0 until statusView.childCount).map { statusView.getChildAt(it) }.single { it.visibility == View.VISIBLE } as TextView
        assertEquals(activity.getString(R.string.vcd_account_not_signed_in), error.text.toString())

        // Signed in meanwhile (through the sign-in stand-in), a tap on the error shows the account.
        AccountApi.login {}
        error.performClick()
        val name = activity.findViewById<TextView>(R.id.vcd_account_name)
        LocalServer.waitFor { name.text.toString() == AccountApi.LOCAL_USER_ID }
        assertEquals(AccountApi.LOCAL_USER_ID, name.text.toString())
        assertEquals(DmtStatusView.STATUS_NONE, statusView.status)
    }
}
