/*
 * Adds per-option selection, subtitle and hint text to VideoPublishSyncModel. Hints show by
 * default, and the other extras start out false or empty.
 */
package com.ss.android.ugc.aweme.share

import com.ss.android.ugc.aweme.shortvideo.model.VideoPublishSyncModel

class SyncOptionModel(type: Int, syncName: String, count: Int,
                      var selected: Boolean = false,
                      var syncSubTitle: String = "",
                      var showHint: Boolean = true,
                      var hintTitle: String = "",
                      var hintDesc: String = ""
) : VideoPublishSyncModel(type, syncName, count) {
}
