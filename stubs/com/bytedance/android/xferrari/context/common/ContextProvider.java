// Stand-in for the xferrari context library: a provider of context elements.
package com.bytedance.android.xferrari.context.common;

public interface ContextProvider {
}
