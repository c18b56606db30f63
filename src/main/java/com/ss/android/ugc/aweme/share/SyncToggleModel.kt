/*
 * A VideoPublishSyncModel with an enabled flag; because every parameter has a default, it can be
 * built with no arguments.
 */
package com.ss.android.ugc.aweme.share

import com.ss.android.ugc.aweme.shortvideo.model.VideoPublishSyncModel

class SyncToggleModel(type: Int = 0, syncName: String = "", count: Int = 0,
                                                var enabled: Boolean = false
) : VideoPublishSyncModel(type, syncName, count)
