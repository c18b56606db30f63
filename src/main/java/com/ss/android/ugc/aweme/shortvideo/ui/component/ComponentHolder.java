/*
 * Wrapper that keeps a single BaseComponent reference, set once in the constructor and readable
 * within the package.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.ui.component.base.BaseComponent;

public final class ComponentHolder {
    public static ChangeQuickRedirect patchRedirect;
    final BaseComponent component;

    public ComponentHolder(BaseComponent baseComponent) {
        this.component = baseComponent;
    }
}
