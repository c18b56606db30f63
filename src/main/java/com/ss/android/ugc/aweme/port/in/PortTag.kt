package com.ss.android.ugc.aweme.port.`in`

/**
 * Marker interface.
 */
interface PortTag
