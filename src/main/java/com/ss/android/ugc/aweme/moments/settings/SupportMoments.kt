package com.ss.android.ugc.aweme.moments.settings

/**
 * The experiment key class of "support_moments" (read through ABMockManager): how a finished
 * moment goes on (2 opens the publish-edit page directly; any other value, 0 by default, goes
 * through the editor with an edit model).
 */
object SupportMoments
