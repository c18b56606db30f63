/*
 * Exposes a single integer ordinal and has no other members.
 */
package com.ss.android.ugc.aweme.tools.beauty.manager.provider

interface BeautyValueProvider {
    val ordinal: Int
}
