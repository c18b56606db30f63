/*
 * Pages a street's videos into PoiStreetFeedsState: refresh asks from cursor 0 and replaces the
 * list, and loadMore asks from the stored cursor and appends. Each successful page moves the
 * private cursor to the server's cursor. The listener fields carry that cursor as text, or the
 * pending or failed request.
 */
package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.ss.android.ugc.aweme.poi.api.PoiStreetFeedApi
import com.ss.android.ugc.aweme.poi.api.PoiStreetFeedResponse
import com.ss.android.ugc.aweme.poi.nearby.street.StreetInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads a street's videos into [PoiStreetFeedsState]: refresh starts the list again from the
 * first page, loadMore appends the next page while one follows.
 */
class PoiStreetFeedsViewModel : JediViewModel<PoiStreetFeedsState>() {
    private var cursor = 0L
    /**
     * Keeps a second loadMore from starting while one is in flight; it is set before the request
     * and cleared by its first non-Loading result.
     */
    @Volatile
    private var isLoadingMore = false

    override fun defaultState() = PoiStreetFeedsState()

    fun refresh(streetInfo: StreetInfo) {
        load(streetInfo, 0).execute { state, async ->
            val response = async()
            // Only a Success with a body replaces the list; pageViewCount counts successful
            // refreshes, so the third one sets it to 3.
            if (async is Success && response != null) {
                cursor = response.cursor
                state.copy(awemeList = response.awemeList ?: emptyList(), hasMore = response.hasMore,
                    refreshListener = Success(response.cursor.toString()), pageViewCount = state.pageViewCount + 1)
            } else {
                state.copy(refreshListener = async.asCursor())
            }
        }
    }

    /** Appends the next page, then runs onLoaded; does nothing when no page follows. */
    fun loadMore(streetInfo: StreetInfo, onLoaded: (() -> Unit)? = null) {
        // hasMore is false until a refresh succeeds, so loadMore does nothing before the first
        // page.
        if (!state.hasMore || isLoadingMore) return
        isLoadingMore = true
        load(streetInfo, cursor).execute { state, async ->
            val response = async()
            // A Fail clears the flag too, so the next call can retry from the same cursor.
            if (async !is Loading) isLoadingMore = false
            if (async is Success && response != null) {
                cursor = response.cursor
                onLoaded?.invoke()
                // For example, 20 loaded videos plus a page of 20 give 40; a null list on either
                // side counts as empty.
                state.copy(awemeList = state.awemeList.orEmpty() + response.awemeList.orEmpty(),
                    hasMore = response.hasMore, loadMoreListener = Success(response.cursor.toString()))
            } else {
                state.copy(loadMoreListener = async.asCursor())
            }
        }
    }

    private fun load(streetInfo: StreetInfo, from: Long): Single<PoiStreetFeedResponse> =
        PoiStreetFeedApi.instance.getStreetFeed(streetInfo.streetId, streetInfo.city, from, PAGE_SIZE)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    @Suppress("UNCHECKED_CAST")
    private fun Async<PoiStreetFeedResponse>.asCursor(): Async<String> = this as Async<String>

    companion object {
        const val PAGE_SIZE = 20

        /** The hot-patch hook of this view model, kept in [ViewModelCompanion]. */
        val changeQuickRedirect get() = ViewModelCompanion.changeQuickRedirect
    }
}
