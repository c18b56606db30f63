/*
 * An effect matcher that also accepts other matchers to register and consult.
 */
package com.ss.android.ugc.aweme.sticker.panel.matcher

interface MatcherRegistry : EffectMatcher {
    fun register(matcher: EffectMatcher)
}
