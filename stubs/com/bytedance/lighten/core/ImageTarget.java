// Stand-in for the com.bytedance.lighten image loader: a view an image is loaded into.
package com.bytedance.lighten.core;

import android.net.Uri;

public interface ImageTarget {
    void display(Uri uri);
}
