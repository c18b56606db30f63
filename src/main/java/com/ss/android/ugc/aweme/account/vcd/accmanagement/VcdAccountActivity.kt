package com.ss.android.ugc.aweme.account.vcd.accmanagement

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R

/**
 * The linked account page: asks the sign-in service for the account, shows the request's state
 * in its status view and, once it is known, the account. Sign-in is a stand-in here (nobody is
 * signed in), so the page shows the error state, which a tap retries.
 */
class VcdAccountActivity : AppCompatActivity(), JediView {
    val viewModel: AccountManagementViewModel by lazy {
        JediViewModelProviders.of(this).get(AccountManagementViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vcd_account)
        findViewById<TextView>(R.id.vcd_account_name).setOnClickListener(VcdAccountActivityClickListener(this))
        // Loading shows a spinner; the error says nobody is signed in, and a tap on it asks again.
        findViewById<DmtStatusView>(R.id.vcd_account_StatusView).setBuilder(DmtStatusView.Builder.createDefaultBuilder(this)
            .setErrorView(DmtDefaultView(this).apply {
                setStatus(getString(R.string.vcd_account_not_signed_in))
                setOnClickListener(VcdAccountActivityClickListener(this@VcdAccountActivity))
            }))
        VcdAccountActivityBinder(this).invoke()
    }

    /** Shows the account page's state again: the request is made anew. */
    fun showAccountManagement() {
        viewModel.loadAccounts(this)
    }

    /** Shows the loaded account's user id, the status view cleared. */
    fun showAccount(userId: String) {
        findViewById<DmtStatusView>(R.id.vcd_account_StatusView).reset()
        findViewById<TextView>(R.id.vcd_account_name).text = userId
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
