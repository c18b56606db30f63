package com.ss.android.ugc.aweme.playback.bridge.base

/**
 * The base of the bridges between the tools and the app's playback.
 */
abstract class BasePlaybackBridge
