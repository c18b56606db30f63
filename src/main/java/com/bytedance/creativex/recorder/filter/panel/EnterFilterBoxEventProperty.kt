/*
 * Gives code in this module a property reference to the state's enterFilterBoxEvent.
 */
package com.bytedance.creativex.recorder.filter.panel

internal val enterFilterBoxEventProperty = FilterPanelState::enterFilterBoxEvent
