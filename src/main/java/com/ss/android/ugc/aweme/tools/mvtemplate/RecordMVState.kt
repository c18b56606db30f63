package com.ss.android.ugc.aweme.tools.mvtemplate

import com.bytedance.jedi.arch.ViewState

/**
 * The record screen's MV tab state; the view model keeps its context and chosen effect in its
 * own fields, so the state holds nothing yet.
 */
class RecordMVState : ViewState
