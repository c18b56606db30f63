package com.bytedance.jedi.arch

/**
 * What a subscriber's block runs on: it can read the current state of any view model.
 */
interface IdentitySubscriber {
    fun <S1 : ViewState, R> withState(viewModel1: JediViewModel<S1>, block: (S1) -> R): R =
        viewModel1.withState(block)
}
