package com.bytedance.als.dsl

import com.bytedance.als.AlsLogicContainer

/**
 * Collects component registrations for a logic container; build() makes and starts them.
 */
class LogicComponentRegistry(val logicContainer: AlsLogicContainer) {
    fun build() {
        logicContainer.attach()
    }
}
