package com.ss.android.ugc.aweme.filter.event

import com.ss.android.ugc.aweme.filter.Filter

/** A filter posted to the edit page (VEVideoPublishEditViewModel.getFilterLiveData). */
class FilterEvent(val filter: Filter)
