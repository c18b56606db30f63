package com.ss.android.ugc.aweme.tools.draft.data

/**
 * A new draft's data, as `DraftCreator` makes one per call.
 */
class DraftData
