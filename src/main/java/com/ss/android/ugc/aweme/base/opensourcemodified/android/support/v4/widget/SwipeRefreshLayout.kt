/*
 * Lets app code receive pull-to-refresh through its own OnRefreshListener, which
 * setOnRefreshListener wraps in a private adapter registered with the androidx layout.
 */
package com.ss.android.ugc.aweme.base.opensourcemodified.android.support.v4.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The app's pull-to-refresh layout, over androidx's SwipeRefreshLayout, with its own refresh
 * listener type.
 */
open class SwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs) {

    interface OnRefreshListener {
        fun onRefresh()
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        // Typed as the adapter, the argument picks the androidx overload instead of this one; null
        // clears the listener.
        setOnRefreshListener(if (listener == null) null else OnRefreshListenerAdapter(listener))
    }

    private class OnRefreshListenerAdapter(private val listener: OnRefreshListener) :
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() = listener.onRefresh()
    }
}
