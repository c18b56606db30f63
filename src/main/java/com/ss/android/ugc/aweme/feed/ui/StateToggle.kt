/*
 * Lets callers ask whether something is active and switch it off.
 */
package com.ss.android.ugc.aweme.feed.ui

interface StateToggle {
  fun isActive(): Boolean
  fun deactivate()
}
