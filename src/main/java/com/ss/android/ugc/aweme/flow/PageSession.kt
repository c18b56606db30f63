package com.ss.android.ugc.aweme.flow

/**
 * One page's session within a stage of a creation flow.
 */
interface PageSession
