package com.ss.android.ugc.aweme.tools.beauty.manager.callback

/**
 * What the beauty panel's host hands BeautyManager to hear of its dialogs; nothing in the first
 * commit calls it yet.
 */
interface DialogCallback
