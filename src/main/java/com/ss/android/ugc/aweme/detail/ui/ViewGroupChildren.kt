package com.ss.android.ugc.aweme.detail.ui

import android.view.View
import android.view.ViewGroup

/** The group's children in order, as a list taken now (later adds and removes do not change it). */
internal fun ViewGroup.childViews(): List<View> = (0 until childCount).map { getChildAt(it) }
