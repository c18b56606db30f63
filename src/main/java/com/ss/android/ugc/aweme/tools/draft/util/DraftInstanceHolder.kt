/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.ss.android.ugc.aweme.tools.draft.util

object DraftInstanceHolder
