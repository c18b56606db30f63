// Stand-in for the com.bytedance.ui_component library: how a component's view is to be shown.
// Each kind is a value compared by its class. The visible ones (Show, UiPropertiesShown, Visible,
// UiPropertiesActive) are VisibleUiState; the others are the hidden or neutral ones under the
// names the callers use, and two styles (UiPropertiesB, UiPropertiesDark).
package com.bytedance.ui_component

import com.bytedance.ui_component.state.VisibleUiState

abstract class UiProperties {
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = javaClass.simpleName

    class UiPropertiesDefault : UiProperties()
    class Default : UiProperties()
    class Initial : UiProperties()
    class Reset : UiProperties()
    class Empty : UiProperties()
    class Dismiss : UiProperties()
    class UiPropertiesB : UiProperties()
    class UiPropertiesDark : UiProperties()
    class Show : UiProperties(), VisibleUiState
    class UiPropertiesShown : UiProperties(), VisibleUiState
    class Visible : UiProperties(), VisibleUiState
    class UiPropertiesActive : UiProperties(), VisibleUiState
}
