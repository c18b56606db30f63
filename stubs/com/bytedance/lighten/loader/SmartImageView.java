// Stand-in for the com.bytedance.lighten image loader: its image view, handed on to Fresco's
// SimpleDraweeView.
package com.bytedance.lighten.loader;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.bytedance.lighten.core.ImageTarget;
import com.facebook.drawee.view.SimpleDraweeView;

public class SmartImageView extends SimpleDraweeView implements ImageTarget {
    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void display(Uri uri) {
        setImageURI(uri);
    }
}
