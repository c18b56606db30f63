package com.ss.android.ugc.aweme.tools

/** The record page's duration limit changed to [duration] ms. */
class DurationChanged(@JvmField val duration: Long)
