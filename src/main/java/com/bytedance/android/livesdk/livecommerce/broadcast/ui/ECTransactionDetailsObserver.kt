/*
 * Whenever the observed LiveData fires, switches the transaction-details fragment to its empty
 * state, whatever the payload. The loading view and the list are hidden, and the empty view and
 * its container are shown. The empty view's message is set from a string resource.
 */
package com.bytedance.android.livesdk.livecommerce.broadcast.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.livecommerce.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ECTransactionDetailsObserver(
    private val fragment: ECTransactionDetailsFragment,
    private val context: Context
) : Observer<Void> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(t: Void?) {
        // If a Robust patch is installed in changeQuickRedirect and claims this method, the
        // original body is skipped.
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 32788).isSupported) {
            return
        }
        fragment.emptyStateView?.visibility = View.VISIBLE
        fragment.stateContainer?.visibility = View.VISIBLE
        fragment.loadingStateView?.visibility = View.GONE
        fragment.recyclerView?.visibility = View.GONE
        fragment.emptyStateView?.setupEmptyInfoDirectly(null, context.resources.getString(R.string.transaction_details_empty_txt), null)
        fragment.emptyStateView?.setEmptyInfoTxtTextAppearance(true)
    }
}
