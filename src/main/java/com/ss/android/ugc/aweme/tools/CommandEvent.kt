package com.ss.android.ugc.aweme.tools

/**
 * An event that asks the record screen to do something (start recording, ...), as opposed to one
 * that tells it what happened.
 */
interface CommandEvent
