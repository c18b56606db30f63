/*
 * Builds the screen in code: the list at the bottom and, stacked over it, a spinner that shows at
 * first and an empty-state view that starts hidden. Once the view exists, emptyEvent is observed
 * by an ECTransactionDetailsObserver, which is given this fragment and the view's context.
 */
package com.bytedance.android.livesdk.livecommerce.broadcast.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livecommerce.view.ECEmptyStateView
import com.bytedance.android.livesdk.livecommerce.view.ECHostShowcaseNoPromotionLayoutImpl

/**
 * The broadcaster's transaction details: a list while there are transactions, a loading state
 * while they load, and the empty state when [emptyEvent] fires.
 */
class ECTransactionDetailsFragment : Fragment() {
    /**
     * These stay null until onCreateView runs; they are public vars, so code outside the fragment
     * can read them.
     */
    var emptyStateView: ECEmptyStateView? = null
    var stateContainer: View? = null
    var loadingStateView: View? = null
    var recyclerView: RecyclerView? = null

    /** Posted when the transaction list comes back empty. */
    val emptyEvent = MutableLiveData<Void>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(recyclerView)
        // The state stack is added after the list, so FrameLayout draws it on top of the list.
        val states = FrameLayout(context)
        loadingStateView = ProgressBar(context)
        states.addView(loadingStateView)
        emptyStateView = ECHostShowcaseNoPromotionLayoutImpl(context).apply { visibility = View.GONE }
        states.addView(emptyStateView)
        stateContainer = states
        root.addView(states)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view gets a fresh one.
        emptyEvent.observe(viewLifecycleOwner, ECTransactionDetailsObserver(this, view.context))
    }
}
