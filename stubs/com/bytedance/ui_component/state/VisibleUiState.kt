// Stand-in for the com.bytedance.ui_component library: marks the UI properties under which a
// component's view is shown.
package com.bytedance.ui_component.state

interface VisibleUiState
