/*
 * Declares callbacks for changing, selecting and clicking items in a list keyed by strings.
 */
package com.ss.android.ugc.aweme.feed.ui

interface FeedActionCallback {
  fun clearItems()
  fun addItem(item: String)
  fun addItems(items: MutableList<String>)
  fun resetItems()
  fun removeItem(item: String)
  fun selectItem(item: String)
  fun deselectItem(item: String)

  fun onItemClick(item: String)

  fun onItemLongClick(item: String)

}
