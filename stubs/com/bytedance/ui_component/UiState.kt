// Stand-in for the com.bytedance.ui_component library: the state of a component's view model,
// with how its view is to be shown.
package com.bytedance.ui_component

import com.bytedance.jedi.arch.ViewState

abstract class UiState(open val ui: UiProperties) : ViewState
