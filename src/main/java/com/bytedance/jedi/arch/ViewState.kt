package com.bytedance.jedi.arch

/**
 * The immutable state that a [JediViewModel] holds; a new copy replaces it on each change.
 */
interface ViewState
