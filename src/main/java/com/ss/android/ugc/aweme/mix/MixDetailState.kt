package com.ss.android.ugc.aweme.mix

import com.bytedance.jedi.arch.ViewState
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.r
import com.ss.android.ugc.aweme.feed.model.Aweme

/** The state of a mix's (a collection's) detail page: the paged list of its videos. */
data class MixDetailState(
    val listState: ListState<Aweme, r> = ListState(MixListPayload())
) : ViewState
