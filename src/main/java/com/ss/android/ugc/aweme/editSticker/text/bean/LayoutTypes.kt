package com.ss.android.ugc.aweme.editSticker.text.bean

/**
 * The layout type stored in a template's config; unknown values lay the texts out linearly.
 */
fun LayoutType.Companion.fromValue(value: Int): LayoutType =
    LayoutType.values().firstOrNull { it.type == value } ?: LayoutType.LINEAR
