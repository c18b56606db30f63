package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Uninitialized
import com.bytedance.jedi.arch.ViewState
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchPayload
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The state of the hot-spot detail page: the spot word it was opened with and the spot shown, the
 * item playing and the paged list of the current spot (with the lists of spots visited before, by
 * word, in stateMap), the hot-spot lists loaded (all, to scroll through, recommended), and the
 * page's panel flags.
 */
data class HotSpotMainState(
    val curSpotWord: String? = null,
    val curShowSpot: HotSearchItem? = null,
    val curSpot: HotSearchItem? = null,
    val curAweme: Aweme? = null,
    val curPlaySpotAwemeId: Aweme? = null,
    val hotword: String? = null,
    val curAwemeList: ListState<Aweme, HotSearchPayload> = ListState(HotSearchPayload()),
    val stateMap: Map<String, ListState<Aweme, HotSearchPayload>> = emptyMap(),
    val hotSpotsList: Async<HotSearchListResponse> = Uninitialized,
    val spotItems: List<HotSearchItem>? = null,
    val recommendItems: List<HotSearchItem>? = null,
    val hotSpotsScrollList: List<HotSearchItem>? = null,
    val recommendSpotsList: List<HotSearchItem>? = null,
    /** The aid of the last item seen in each spot, by spot word. */
    val lastIndexMap: MutableMap<String, String> = HashMap(),
    val showSlide: Boolean = false,
    val marqueeNotice: Boolean = false,
    val isHotInfoShow: Boolean = false,
    val isCommentDialogShow: Boolean = false,
    /** Whether the sheet listing the spots shows. */
    val isDialogShowing: Boolean = false,
    val pushChange: Boolean = false,
    val tabShow: Boolean = false,
    val showFlag: Boolean = false,
    val dragReset: Boolean = false,
    val refreshFlag: Boolean = false,
    val valueState: Boolean = false
) : ViewState
