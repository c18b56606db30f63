/*
 * Exposes MomentState's compileFail field as a KProperty1 reference value.
 */
package com.ss.android.ugc.aweme.tools.moment

val CompileFailProperty = MomentState::compileFail
