/*
 * Declares four string accessors and a clear call.
 */
package com.ss.android.ugc.aweme.filter.api

interface FilterTextProvider {

    fun getLabel(): String

    fun getHint(): String

    fun getName(): String

    fun getDescription(): String

    fun clear()
}
