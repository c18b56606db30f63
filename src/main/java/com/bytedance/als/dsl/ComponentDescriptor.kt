package com.bytedance.als.dsl

/**
 * Describes one component registration; each registration block makes its own and hands it to the
 * component's factory.
 */
class ComponentDescriptor
