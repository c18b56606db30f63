package com.ss.android.ugc.aweme.base

/**
 * A config emitted for a toolbar item; the observer puts it on the item and refreshes the toolbar.
 */
open class ItemConfig
