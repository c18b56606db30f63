package com.ss.android.ugc.aweme.filter

/**
 * The editor's name for a filter: the same model as Filter.
 */
typealias FilterBean = Filter
