/*
 * Exposes MomentState's compileProgress field as a KProperty1 reference value.
 */
package com.ss.android.ugc.aweme.tools.moment

val CompileProgressProperty = MomentState::compileProgress
