// Stand-in for the com.bytedance.ies.dmt.ui fonts: typefaces by font name, from the system's
// font families (no font files ship here), each made once.
package com.bytedance.ies.dmt.ui.widget.util;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class FontManager {
    private static final FontManager INSTANCE = new FontManager();
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public static FontManager getInstance() {
        return INSTANCE;
    }

    public synchronized Typeface getTypeface(String name) {
        Typeface t = typefaces.get(name);
        if (t == null) {
            t = Typeface.create(name, Typeface.NORMAL);
            typefaces.put(name, t);
        }
        return t;
    }
}
