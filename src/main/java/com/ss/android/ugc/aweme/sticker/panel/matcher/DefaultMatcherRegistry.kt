/*
 * Combines registered matchers into one auto-apply decision. Built-in "none" effects and effects
 * that are still pending are rejected first. Any remaining effect is then offered to each matcher
 * in registration order. The first positive answer turns the registry off, so every later call
 * returns false.
 */
package com.ss.android.ugc.aweme.sticker.panel.matcher

import com.ss.android.ugc.aweme.sticker.storage.isBuiltInNoneEffect
import com.ss.android.ugc.aweme.sticker.storage.isPendingDown
import com.ss.android.ugc.effectmanager.effect.model.Effect

class DefaultMatcherRegistry : MatcherRegistry {

    private val matchers: MutableMap<Class<out EffectMatcher>, EffectMatcher> = LinkedHashMap()

    // Auto-apply happens at most once per registry
    private var autoApplyEnabled: Boolean = true

    override fun register(matcher: EffectMatcher) {
        // Keyed by class, so registering a second matcher of the same class replaces the first one
        // but keeps its place in the insertion order.
        matchers[matcher.javaClass] = matcher
    }

    override fun matches(effect: Effect, curType: Int, curIndex: Int): Boolean {
        if (!autoApplyEnabled) {
            return false
        }
        if (effect.isBuiltInNoneEffect) {
            return false
        }
        if (effect.isPendingDown) {
            return false
        }
        // any stops at the first match, so later matchers, including ones with side effects such
        // as saving a time, are not consulted.
        val shouldAutoUse = matchers.any {
            it.value.matches(effect, curType, curIndex)
        }
        if (shouldAutoUse) {
            autoApplyEnabled = false
        }
        return shouldAutoUse
    }
}
