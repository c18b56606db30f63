package com.ss.android.ugc.aweme.utils

/** The app's common helper, handed to the sticker components as their logger (no member read yet). */
object CommonUtils
