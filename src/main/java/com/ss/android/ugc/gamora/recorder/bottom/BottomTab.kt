package com.ss.android.ugc.gamora.recorder.bottom

/**
 * One tab of the recorder's bottom tab bar (record, photo, green screen, live...), as the tab
 * providers hand it to the bar's host.
 */
interface BottomTab
