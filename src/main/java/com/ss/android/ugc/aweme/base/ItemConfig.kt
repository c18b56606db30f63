package com.ss.android.ugc.aweme.base

/**
 * A setting pushed to one record toolbar item (its [com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem.config]);
 * its users read no member of it yet.
 */
open class ItemConfig
