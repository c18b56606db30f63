/*
 * Holds the state of a hot-spot page: the spot shown, the lists of spots, the pages of the shown
 * spot's videos and flags for the slide panel, dialogs and tabs. Public methods change that state
 * through setState with small reducer objects that return a copy, or read it through withState
 * with observer objects that then start work. SpotAwemeList fetches a spot's videos from
 * HotSearchApi on the io thread, tags them through SpotResponseMapper and writes each page on the
 * main thread into curAwemeList and stateMap. fetchHotSpotList loads the spots through
 * HotSpotDataRepo, and SpotListReducer flattens them into spotItems and recommendItems. Page
 * callbacks (slide, reports) are plain function fields that do nothing until the page sets them.
 */
package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import android.text.TextUtils
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.r
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchFeedResult
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchPayload
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchRequest
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSpotDataRepo
import com.ss.android.ugc.aweme.discover.api.HotSearchApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.comparisons.compareValues

/**
 * View model over HotSpotMainState; the nested classes are the reducers and observers its methods
 * hand to setState and withState.
 */
class HotSpotMainViewModel(
    initialState: HotSpotMainState
) : BaseViewModel<HotSpotMainState>(initialState) {

    /** Where the list of hot spots comes from. */
    val hotSpotRepository = HotSpotDataRepo()

    /** The pages of the current spot's videos (the state's curAwemeList). */
    val spotList = SpotAwemeList(this)

    /** What the page does as the slide panel of spots shows and hides (nothing until it is set). */
    var onSlideShown: () -> Unit = EmptyCallback
    var onSlideHidden: () -> Unit = EmptyAction

    /**
     * Reports of a click on a spot and of a spot shown (source, word, parent word, from the
     * recommend list); the page that logs them sets them.
     */
    var onClickReport: (String, String?, String?, Boolean) -> Unit = { _, _, _, _ -> }
    var onShowReport: (String, String?, String?, Boolean) -> Unit = { _, _, _, _ -> }

    /**
     * Shows the spot: its list kept in stateMap when it was loaded before, else an empty list whose
     * first page is then loaded.
     */
    fun updateHotSpot(hotword: String, hotSearchItem: HotSearchItem?, source: String, isFromClickSwitch: Boolean) {
        // HotSpotStateLoad is handed spotList.refresh as the action that loads the spot's first
        // page when no list is kept for it.
        withState(HotSpotStateLoad(this, hotword, hotSearchItem, isFromClickSwitch) { spotList.refresh() })
    }

    /** Whether the page was opened from the home page (which logs its own clicks and entries). */
    var isFromHomePage = false

    override fun onCleared() {
        // Disposes the page request still in flight first, so its subscriber cannot set state on a
        // cleared model.
        spotList.clear()
        super.onCleared()
    }

    /** Shows the spot of word (item, when known): the state's spot word and the spot's videos. */
    fun switchSpot(word: String?, item: HotSearchItem?) {
        setState { copy(curSpotWord = word, curSpot = item) }
        // A null word becomes the empty string; the empty source and false mark this as a switch
        // that is not a click.
        updateHotSpot(word ?: "", item, "", false)
    }

    /** Shows the spot picked in a list (source: the list's visible id). */
    fun selectHotSpot(word: String, item: HotSearchItem, source: String) {
        setState { copy(curSpotWord = word, curSpot = item) }
        // Passes true as isFromClickSwitch, which switchSpot does not.
        updateHotSpot(word, item, source, true)
    }

    fun updateCurAweme(aweme: Aweme) {
        // Replaces only curAweme; the other fields are copied unchanged.
        setState { copy(curAweme = aweme) }
    }

    fun setListDialogShowing(showing: Boolean) {
        // Replaces only isDialogShowing.
        setState { copy(isDialogShowing = showing) }
    }

    /** Whether the spots are the nearby ones of a hot word (the list last asked for named one). */
    private var nearby = false

    /**
     * Reflects the last fetchHotSpotList call; false before any call.
     */
    fun isNearby(): Boolean = nearby

    /** A page opened from the home page does not log the clicks on its spots. */
    fun isClickLogSuppressed(): Boolean = isFromHomePage

    /** Loads the page of the shown spot's videos after the last one. */
    fun requestMore() {
        spotList.loadMore()
    }

    /** Loads the list of hot spots (all and recommended) into the state, unless it is loading. */
    fun fetchHotSpotList(request: HotSearchRequest) {
        // Set before the request starts, so it reflects the request even while the list is still
        // loading or if it fails.
        nearby = request.hotword.isNotEmpty()
        // The observer reads the current state first and skips the request when one is already
        // loading.
        withState(SpotRequestObserver(this, request))
    }

    /** Adds a spot to the end of the spots to scroll through, once. */
    fun insertHotSpot(spot: HotSearchItem) {
        setState {
            // A null scroll list counts as empty.
            val spots = hotSpotsScrollList.orEmpty()
            // Membership uses equals; when the spot is already present the same state object is
            // returned, so nothing changes.
            if (spot in spots) this else copy(hotSpotsScrollList = spots + spot)
        }
    }

    /**
     * Shows the spot of the video the page moved to (HotSpotSwitchAction); callback hears the move
     * when it goes to the spot next to the shown one. A null video changes nothing.
     */
    fun withState(aweme: Aweme?, callback: (HotSearchItem, Boolean, Boolean) -> Unit) {
        // A null aweme returns from this method before the state is read.
        withState(HotSpotSwitchAction(this, aweme ?: return, callback))
    }

    /**
     * When aweme is the last of its spot in items and a video of another spot follows, hands that
     * video to callback (for the holder that shows it next).
     */
    fun handleViewHolderIfNeeded(aweme: Aweme?, items: List<Aweme>, callback: (Aweme) -> Unit) {
        // A null aweme returns at once; an aweme missing from items gives index -1.
        val index = items.indexOf(aweme ?: return)
        // Stops when aweme is not in items or is the last item, so callback only ever gets the
        // item right after aweme.
        val next = (if (index < 0) null else items.getOrNull(index + 1)) ?: return
        // Fires when aweme is flagged last in its spot, or when the next video's hotSpot differs;
        // TextUtils.equals counts two null words as equal, so that case does not fire on its own.
        if (aweme.isLastInSpot || !TextUtils.equals(next.hotSpot, aweme.hotSpot)) callback(next)
    }

    /** Opens the slide panel of spots. */
    fun showSlide() {
        setState { copy(showSlide = true) }
        // Runs after setState so the observer reads showSlide as true and calls onSlideShown.
        dispatchSlide()
    }

    /** Whether the slide panel's list of spots is out of sight (the slide not shown). */
    fun isListHidden(): Boolean = !state.showSlide

    /** Runs the slide panel's callback for the state's showSlide. */
    fun dispatchSlide() {
        // ShowSlideObserver calls onSlideShown or onSlideHidden depending on the state's
        // showSlide.
        withState(ShowSlideObserver(this))
    }

    /**
     * The pages of the shown spot's videos: refresh loads its first page into curAwemeList (and
     * keeps the list, by spot word, in stateMap), loadMore the page after the last one.
     */
    class SpotAwemeList(private val model: HotSpotMainViewModel) {
        /**
         * The request in flight; a new load or clear disposes it, so at most one page request
         * writes state.
         */
        private var loading: Disposable? = null

        fun refresh() {
            // A cursor of 0 with an empty list before it makes load a refresh: the new page
            // replaces the list.
            model.withState { state -> load(state, 0, emptyList()) }
        }

        fun clear() {
            // Does not reset the list state; a refresh or Loading flag set by load stays as it
            // was.
            loading?.dispose()
        }

        fun loadMore() {
            model.withState { state ->
                val payload = state.curAwemeList.payload
                // Loads only when the payload's a is true and something is already loaded; the
                // payload's c is the cursor for the next page.
                if (payload.a && state.curAwemeList.list.isNotEmpty()) {
                    load(state, payload.c, state.curAwemeList.list)
                }
            }
        }

        private fun load(state: HotSpotMainState, cursor: Int, before: List<Aweme>) {
            val spot = state.curShowSpot
            // Uses the shown spot's word, else curSpotWord; with neither there is no request and
            // no state change.
            val word = spot?.word ?: state.curSpotWord ?: return
            // Cancels the previous request, so a slow earlier page cannot overwrite the newer one.
            loading?.dispose()
            // Captured before the request so a failure puts the old payload back with the kept
            // list.
            val payload = state.curAwemeList.payload
            // Cursor 0 marks a refresh: only refresh becomes Loading; otherwise only loadMore
            // does, e.g. cursor 10 leaves refresh as it was.
            model.setState { copy(curAwemeList = curAwemeList.copy(
                    refresh = if (cursor == 0) Loading() else curAwemeList.refresh,
                    loadMore = if (cursor == 0) curAwemeList.loadMore else Loading())) }
            // Asks for PAGE_SIZE videos from cursor; the mapper tags them and builds the next
            // payload before the result reaches the main thread.
            loading = HotSearchApi.instance.getSpotFeed(word, cursor, PAGE_SIZE)
                    .map(SpotResponseMapper(word, HotSearchPayload(rank = cursor), spot))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (page, next) ->
                        val list = before + page
                        // Appends the page to the earlier list, e.g. 10 kept plus 10 new gives 20,
                        // and uses the mapper's payload as the next cursor state.
                        val loaded = ListState(next, list,
                                refresh = if (cursor == 0) Success(list) else state.curAwemeList.refresh,
                                loadMore = if (cursor == 0) state.curAwemeList.loadMore else Success(list))
                        // The loaded list also goes into stateMap under stateKey, so coming back
                        // to this spot can show it without reloading.
                        model.setState { copy(curAwemeList = loaded, stateMap = stateMap + (stateKey(word, spot) to loaded)) }
                    }, { error ->
                        model.setState { copy(curAwemeList = ListState(payload, before,
                                refresh = if (cursor == 0) Fail(error) else curAwemeList.refresh,
                                loadMore = if (cursor == 0) curAwemeList.loadMore else Fail(error))) }
                    })
        }

        /** The key that HotSpotStateLoad looks the spot's list up by in stateMap. */
        private fun stateKey(word: String, spot: HotSearchItem?): String {
            var key = word
            // A null or empty parent word leaves the key as the word alone.
            if (!TextUtils.isEmpty(spot?.parentWord?.word)) {
                key = word + ";;;" + spot?.parentWord?.word
            }
            // E.g. word W with parent P from the recommend list gives "W;;;P_recommend"; the same
            // word from the main list gives "W;;;P", so the two keep separate lists.
            return if (spot != null && spot.isFromRecommendList) "${key}_recommend" else key
        }

        companion object {
            /**
             * Number of videos asked for per page.
             */
            private const val PAGE_SIZE = 10
        }
    }

    /**
     * Takes a list response and, through FindSpotItemObserver, sets the shown spot from it when
     * none is shown.
     */
    class SearchResponseObserver(
            private val model: HotSpotMainViewModel
    ) : Lambda<Unit>(1), Function1<HotSearchListResponse, Unit> {

        override fun invoke(response: HotSearchListResponse) {
            // The response is carried into the observer, which reads the state at the time it
            // runs.
            model.withState(FindSpotItemObserver(model, response))
        }

        class FindSpotItemObserver(
                private val model: HotSpotMainViewModel,
                private val response: HotSearchListResponse
        ) : Lambda<Unit>(1), Function1<HotSpotMainState, Unit> {

            override fun invoke(spotMainState: HotSpotMainState) {
                // The match is held in an ObjectRef so the reducer can read it later.
                val hotSearchItemRef = Ref.ObjectRef<HotSearchItem>()
                hotSearchItemRef.element = response.data?.list?.firstOrNull {
                    TextUtils.equals(it.word, spotMainState.curSpotWord)
                }
                // Only fills an empty curShowSpot, and only with a matching item; unlike
                // SpotMatchUpdate, it builds no fallback item.
                if (spotMainState.curShowSpot == null && hotSearchItemRef.element != null) {
                    model.setState(SetHotSearchItemReducer(hotSearchItemRef))
                }
            }

            class SetHotSearchItemReducer(
                    private val hotSearchItemRef: Ref.ObjectRef<HotSearchItem>
            ) : Lambda<HotSpotMainState>(1), Function1<HotSpotMainState, HotSpotMainState> {

                override fun invoke(state: HotSpotMainState): HotSpotMainState {
                    return state.copy(curShowSpot = this.hotSearchItemRef.element)
                }
            }
        }
    }

    /**
     * Starts the hot-spot list request unless one is already loading.
     */
    class SpotRequestObserver(
            private val model: HotSpotMainViewModel,
            private val requestParam: HotSearchRequest
    ) : Lambda<Unit>(1), Function1<HotSpotMainState, Unit> {

        override fun invoke(state: HotSpotMainState) {
            // hotSpotsList holds the Async that SpotListReducer stores, so a Loading value here
            // means a request is still running.
            if (state.hotSpotsList is Loading) return
            // execute hands each Async of the request to SpotListReducer to build the next state.
            with(model) { hotSpotRepository.getHotSpotList(requestParam).execute(SpotListReducer) }
        }

        object SpotListReducer : Lambda<HotSpotMainState>(2), Function2<HotSpotMainState, Async<HotSearchListResponse>, HotSpotMainState> {

            override fun invoke(state: HotSpotMainState, listAsync: Async<HotSearchListResponse>): HotSpotMainState {
                // Yields the response only once there is one; otherwise entity is null and the
                // lists are flattened from null.
                val hotSpotsList = listAsync()
                val entity = hotSpotsList?.data
                // Both lists are flattened by HotSpotListHelper; the recommend list is also marked
                // as coming from the recommend list.
                val list = with(HotSpotListHelper) { (entity?.list as ArrayList<HotSearchItem>?).flattenSpots() }
                val recommendList = with(HotSpotListHelper) { (entity?.recommendList as ArrayList<HotSearchItem>?).flattenSpots() }
                // The Async itself is stored too, which is what the Loading check in invoke reads.
                return state.copy(hotSpotsList = listAsync,
                        spotItems = list,
                        recommendItems = HotSpotListHelper.markFromRecommendList(recommendList)
                )
            }
        }
    }

    /**
     * Turns one feed page into its videos and the payload for the next page of the same spot.
     */
    class SpotResponseMapper(
            private val spotWord: String,
            private val payload: HotSearchPayload,
            private val hotSearchItem: HotSearchItem?
    ) : Function<HotSearchFeedResult, Pair<List<Aweme>, HotSearchPayload>> {

        override fun apply(feedResult: HotSearchFeedResult): Pair<List<Aweme>, HotSearchPayload> {
            // Changes the awemes in place: every video is tagged with the spot word that
            // handleViewHolderIfNeeded and LastIndexUpdate read.
            for (aweme in feedResult.data) {
                aweme.hotSpot = spotWord
            }
            // On the final page the last video is flagged, which makes handleViewHolderIfNeeded
            // hand on the next spot's video.
            if (!feedResult.hasMore) {
                feedResult.data.lastOrNull()?.isLastInSpot = true
            }
            // The first page of a spot marks its first aweme
            if ((payload as r).c == 0) {
                // An empty page sets no flag.
                feedResult.data.firstOrNull()?.isFirstInSpot = true
            }
            // rank holds nextOffset, the cursor for the next page, and visible holds whether more
            // pages exist; the raw feed result goes along as extraModel.
            return Pair(
                    feedResult.data, HotSearchPayload(
                    visible = feedResult.hasMore,
                    rank = feedResult.nextOffset,
                    hotword = spotWord,
                    extra = hotSearchItem?.parentWord?.word,
                    flag = hotSearchItem?.isFromRecommendList,
                    extraModel = feedResult
            )
            )
        }
    }

    /**
     * Runs the page's slide callback that matches showSlide; both do nothing until the page sets
     * them.
     */
    class ShowSlideObserver(
            private val model: HotSpotMainViewModel
    ) : Lambda<Unit>(1), Function1<HotSpotMainState, Unit> {

        override fun invoke(state: HotSpotMainState) {
            if (state.showSlide) {
                model.onSlideShown()
            } else {
                model.onSlideHidden()
            }
        }
    }

    /**
     * Turns marqueeNotice on once.
     */
    class MarqueeNoticeObserver(
            private val model: HotSpotMainViewModel
    ) : Lambda<Unit>(1), Function1<HotSpotMainState, Unit> {

        object MarqueeNoticeReducer : Lambda<HotSpotMainState>(1), Function1<HotSpotMainState, HotSpotMainState> {

            override fun invoke(state: HotSpotMainState): HotSpotMainState {
                return state.copy(marqueeNotice = true)
            }
        }

        override fun invoke(state: HotSpotMainState) {
            // Already on: no setState, so no new state is emitted.
            if (state.marqueeNotice) return
            model.setState(MarqueeNoticeReducer)
        }
    }

    /**
     * Hides the slide panel and leaves the rest of the state as it is.
     */
    object ClearStateReducer : Lambda<HotSpotMainState>(1), Function1<HotSpotMainState, HotSpotMainState> {

        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            return state.copy(showSlide = false)
        }
    }

    /**
     * A four-argument function that does nothing.
     */
    object EmptyFunction4 : Lambda<Unit>(4), Function4<HotSearchPayload?, HotSearchRequest?, HotSearchItem?, Boolean, Unit> {

        override fun invoke(p1: HotSearchPayload?, p2: HotSearchRequest?, p3: HotSearchItem?, p4: Boolean) {
        }
    }

    /**
     * Same as EmptyFunction4 but with an Aweme as its first argument.
     */
    object EmptyFunction4Alt : Lambda<Unit>(4), Function4<Aweme?, HotSearchRequest?, HotSearchItem?, Boolean, Unit> {

        override fun invoke(p1: Aweme?, p2: HotSearchRequest?, p3: HotSearchItem?, p4: Boolean) {
        }
    }

    /**
     * Stores the given aweme in curPlaySpotAwemeId.
     */
    class SetAwemeReducer(
            private val aweme: Aweme
    ) : Lambda<HotSpotMainState>(1), Function1<HotSpotMainState, HotSpotMainState> {

        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            return state.copy(curPlaySpotAwemeId = aweme)
        }
    }


    /**
     * Moves on to the next spot: records it, queues it for scrolling, and reloads the spot's first
     * page.
     */
    class SpotRefreshUpdate constructor(val viewModel: HotSpotMainViewModel) : (HotSpotMainState) -> Unit {
        override fun invoke(state: HotSpotMainState) {
            // When PatchProxy reports the call as supported, the method returns without running
            // the code below.
            if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85780).isSupported) {
                return
            }

            // Read before anything changes; its a decides whether the next spot is queued.
            val listState = (state.curAwemeList.payload as HotSearchPayload).listState
            val spot = HotSpotListHelper.getNextSpot(state)
            // The next spot is added to HotSpotListHelper even when it is null or not queued
            // below.
            HotSpotListHelper.addHotSpot(spot)
            // Only when the list state's a is false does a non-null next spot go to the end of the
            // scroll list, once.
            if (!listState.a) {
                if (spot != null) {
                    viewModel.insertHotSpot(spot)
                }
            }
            // Refresh reads the state again, so it loads from the word that state holds when it
            // runs.
            viewModel.spotList.refresh()
        }

        /**
         * Read by the PatchProxy call in invoke; null unless set from outside.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Records, per spot word, the id of the given video.
     */
    class LastIndexUpdate constructor(val aweme: Aweme?) :(HotSpotMainState) -> Unit {
        override fun invoke(state: HotSpotMainState) {
            if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85782).isSupported) {
                return
            }

            // Writes into the state's map directly; with no spot word the key is "unknown", and
            // with no aweme the id is empty.
            state.lastIndexMap.put(aweme?.hotSpot?:"unknown", aweme?.aid?:"")
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Sets valueState to the given value.
     */
    class ValueStateUpdate constructor(val value: Boolean) : (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85783)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            // Reached only when PatchProxy did not supply the state.
            return state.copy(valueState = value)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * update state, aka associate business with State
     */
    class ShowingStateUpdate constructor(val showing: Boolean) : (HotSpotMainState) -> HotSpotMainState {
        /**
         * Sets tabShow; a supported PatchProxy result is returned instead.
         */
        override fun invoke(state: HotSpotMainState) : HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85784)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            return  state.copy(tabShow = showing)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Flips isHotInfoShow based on the snapshot passed in, not on the state it is applied to.
     */
    class HotInfoToggleUpdate constructor(val snapshot: HotSpotMainState): (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85785)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            // E.g. a snapshot with isHotInfoShow true gives false, whatever the current state
            // holds.
            return  state.copy(isHotInfoShow = !snapshot.isHotInfoShow)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Sets showFlag to the given value.
     */
    class ShowingFlagUpdate constructor(val showing: Boolean) : (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85788)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            return  state.copy(showFlag = showing)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Sets dragReset to true; it never sets it back to false.
     */
    class ResetStateUpdate : (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85778)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            return  state.copy(dragReset = true)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Sets refreshFlag to the given value.
     */
    class FlagStateUpdate constructor(val value: Boolean) : (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85790)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            return  state.copy(refreshFlag = value)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Default for onSlideShown: does nothing.
     */
    object EmptyCallback: () -> Unit{
        override fun invoke() {
        }
    }

    /**
     * Default for onSlideHidden: does nothing.
     */
    object EmptyAction : () -> Unit{
        override fun invoke() {
        }
    }

    /**
     * Takes a list response and, through SpotMatchUpdate, adds the current spot to the head of the
     * helper's items and shows it when none is shown.
     */
    class SearchResponseHandler constructor(val viewModel: HotSpotMainViewModel) :
        (HotSearchListResponse) -> Unit {
        override fun invoke(
            response: HotSearchListResponse
        ) {
            // A supported PatchProxy call skips the state lookup.
            if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 85777).isSupported) {
                return
            }

            // The handler is passed in so the observer can reach the view model.
            viewModel.withState(SpotMatchUpdate(this, response))
        }

        /**
         * Looks up the current spot word in the response and shows it when nothing is shown yet.
         */
        class SpotMatchUpdate constructor(val handler: SearchResponseHandler, val response: HotSearchListResponse) :
            (HotSpotMainState) -> Unit {
            override fun invoke(state: HotSpotMainState) {
                if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85776).isSupported) {
                    return
                }

                // Starts null so a missed lookup falls through to the fallback item.
                var spot: HotSearchItem? = null
                response.data?.list?.find { TextUtils.equals(it.word, state.curSpotWord) }?.let {
                    spot = it
                }
                if (spot == null) {
                    // The fallback carries only the current word (empty when there is none) and is
                    // flagged as history.
                    spot = HotSearchItem()
                    spot?.word = state.curSpotWord?:""
                    spot?.history = true
                }
                // This inserts at the head after the fallback above is built, so a missed lookup
                // inserts the fallback item.
                HotSpotListHelper.getHotSpotItems().add(0, spot)

                // Only fills an empty curShowSpot; an already shown spot is kept even though the
                // item was inserted above.
                if (state.curShowSpot == null) {
                    handler.viewModel.setState(CurShowSpotUpdate(spot))
                }
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        /**
         * Sets curShowSpot to the given item, which may be null.
         */
        class CurShowSpotUpdate constructor(val spot: HotSearchItem?) : (HotSpotMainState) -> HotSpotMainState {
            override fun invoke(state: HotSpotMainState): HotSpotMainState {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85775)
                if (result.isSupported) {
                    return result.result as HotSpotMainState
                }

                return state.copy(curShowSpot = spot)
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    /**
     * Orders HotSearchItems by eventTime, earliest first.
     */
    class EventTimeComparator<T> : Comparator<T>{
        override fun compare(o1: T?, o2: T?): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 85796)
            if (result.isSupported) {
                return result.result as Int
            }

            // Both items are cast to HotSearchItem; compareValues puts a null eventTime before any
            // value.
            return compareValues((o1 as HotSearchItem).eventTime, (o2 as HotSearchItem).eventTime)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
