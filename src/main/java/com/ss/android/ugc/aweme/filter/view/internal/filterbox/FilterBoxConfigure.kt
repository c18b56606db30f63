package com.ss.android.ugc.aweme.filter.view.internal.filterbox

/** How the box draws each filter's icon: round, or with corners of [cornerRadius] pixels. */
class FilterBoxConfig(val iconCircle: Boolean, val cornerRadius: Int)

class FilterBoxConfigure(val iconConfig: FilterBoxConfig)
