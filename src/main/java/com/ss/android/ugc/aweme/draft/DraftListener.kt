package com.ss.android.ugc.aweme.draft

/**
 * A listener that is registered with the draft service to hear of draft changes.
 */
interface DraftListener
