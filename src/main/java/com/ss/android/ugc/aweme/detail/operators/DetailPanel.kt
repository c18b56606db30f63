package com.ss.android.ugc.aweme.detail.operators

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel

/** The detail page's pager, as the list operators name it. */
typealias DetailPanel = DetailFragmentPanel
