// Stand-in for the Jedi list extension: what a view runs as a paged list's refresh and its load of
// a further page go (loading, failed, the page loaded), each given the subscriber; and the
// subscription that runs them when a view model's list state changes.
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.ViewState
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

class ListListener<T>(
    private val onRefreshLoading: ((IdentitySubscriber) -> Unit)? = null,
    private val onRefreshError: ((IdentitySubscriber, Throwable) -> Unit)? = null,
    private val onRefreshSuccess: ((IdentitySubscriber, List<T>) -> Unit)? = null,
    private val onLoadMoreLoading: ((IdentitySubscriber) -> Unit)? = null,
    private val onLoadMoreError: ((IdentitySubscriber, Throwable) -> Unit)? = null,
    private val onLoadMoreSuccess: ((IdentitySubscriber, List<T>) -> Unit)? = null
) {
    /** Runs the callbacks of what changed from the last state (null: none seen yet) to this one. */
    fun dispatch(subscriber: IdentitySubscriber, last: ListState<T, *>?, state: ListState<T, *>) {
        if (last?.refresh != state.refresh) {
            run(subscriber, state.refresh, onRefreshLoading, onRefreshError, onRefreshSuccess)
        }
        if (last?.loadMore != state.loadMore) {
            run(subscriber, state.loadMore, onLoadMoreLoading, onLoadMoreError, onLoadMoreSuccess)
        }
    }

    private fun run(
        subscriber: IdentitySubscriber,
        async: Async<List<T>>,
        onLoading: ((IdentitySubscriber) -> Unit)?,
        onError: ((IdentitySubscriber, Throwable) -> Unit)?,
        onSuccess: ((IdentitySubscriber, List<T>) -> Unit)?
    ) {
        when (async) {
            is Loading -> onLoading?.invoke(subscriber)
            is Fail -> onError?.invoke(subscriber, async.error)
            is Success -> onSuccess?.invoke(subscriber, async())
            else -> Unit
        }
    }
}

/** Runs the listener's callbacks as the list state that prop selects changes, while the view lives. */
fun <S : ViewState, T, P : r> JediView.subscribeList(
    viewModel: JediViewModel<S>,
    prop: KProperty1<S, ListState<T, P>>,
    listener: ListListener<T>
): Disposable {
    var last: ListState<T, P>? = null
    return viewModel.selectSubscribe(prop) { state ->
        listener.dispatch(this, last, state)
        last = state
    }
}
