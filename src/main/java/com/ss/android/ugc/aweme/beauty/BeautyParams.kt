package com.ss.android.ugc.aweme.beauty

/**
 * Beauty panel settings handed to the beauty view; the default instance stands for no overrides.
 */
class BeautyParams
