/*
 * Immutable holder of three nullable strings, compared by value as a data class.
 */
package com.ss.android.ugc.aweme.services.publish

data class MobParam(val enterFrom: String?, val shootWay: String?, val creationId: String?)
