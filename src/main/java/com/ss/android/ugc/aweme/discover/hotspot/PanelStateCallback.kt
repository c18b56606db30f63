package com.ss.android.ugc.aweme.discover.hotspot

/** What a change of the spot list sheet's state reports to: the page. */
internal class PanelStateCallback(val fragment: HotSpotDetailPageFragment)
