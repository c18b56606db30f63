package com.ss.android.ugc.aweme.filter.module

/**
 * A record screen's filter module, handed out by the story record host. Its filter functions
 * (FilterListObserver's filterFunc) wait on the legacy record fragment that would own it.
 */
open class FilterModule
