/*
 * Declares what filter code needs from its host: hide and release calls plus accessors for two
 * repositories, the text provider, the manager and the effect platform.
 */
package com.ss.android.ugc.aweme.filter.api

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.filter.repository.api.FilterDataSource
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository

interface FilterDependencies {

    fun hide()

    fun release()

    fun getFilterRepository(): FilterRepository

    fun getFilterTextProvider(): FilterTextProvider

    fun getFilterManager(): FilterManager

    fun getEffectProvider(): EffectPlatform

    fun getRepository(): FilterDataSource
}
