package com.ss.android.ugc.aweme.tools.cutsamemv.data

/**
 * The MV part ("mv_data") of a merged template item; the MV clip converter turns it, with the
 * item's url prefixes, into a feed item.
 */
class MvCollectInfo
