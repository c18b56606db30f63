package com.ss.android.ugc.aweme.filter.view.internal

/** The configuration a filter panel is made with (FilterViewConfigureImpl: its effects and filters). */
interface FilterViewConfigure
