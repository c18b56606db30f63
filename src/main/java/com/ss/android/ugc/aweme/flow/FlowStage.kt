package com.ss.android.ugc.aweme.flow

/**
 * A stage of a creation flow; its pages run as sessions of type [S].
 */
interface FlowStage<S : PageSession>
