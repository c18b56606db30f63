package com.ss.android.ugc.tools.view.style

/**
 * The look a panel hands to the views it builds (the sticker panel's category pages); the default
 * look sets nothing, so the views keep their own.
 */
open class StyleConfig
