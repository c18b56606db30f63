// Stand-in for the com.bytedance.ies.dmt.ui fonts: the names of the design system's fonts.
package com.bytedance.ies.dmt.ui.widget.util;

public final class FontNames {
    public static final String TEXT = "sans-serif";

    private FontNames() {
    }
}
