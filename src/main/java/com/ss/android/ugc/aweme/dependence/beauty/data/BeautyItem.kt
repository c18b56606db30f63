package com.ss.android.ugc.aweme.dependence.beauty.data

/**
 * One entry of a beauty panel tab; the beauty service hands lists of them to the panel.
 */
class BeautyItem
