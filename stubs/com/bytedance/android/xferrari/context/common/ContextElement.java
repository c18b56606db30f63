// Stand-in for the xferrari context library: an element that a context holds.
package com.bytedance.android.xferrari.context.common;

public interface ContextElement {
}
