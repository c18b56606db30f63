package com.ss.android.ugc.aweme.tools.beauty.core.callback

/**
 * What the beauty panel tells its host page about the panel as a dialog; the record page's beauty
 * scene holds one, and nothing calls a member of it yet.
 */
interface BeautyDialogCallback
