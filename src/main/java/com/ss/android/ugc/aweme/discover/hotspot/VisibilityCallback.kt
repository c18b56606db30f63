package com.ss.android.ugc.aweme.discover.hotspot

/** What a visibility change of the hot-spot page reports to: the page. */
internal class VisibilityCallback(val fragment: HotSpotDetailPageFragment)
