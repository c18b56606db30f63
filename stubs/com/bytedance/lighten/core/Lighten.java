// Stand-in for the com.bytedance.lighten image loader: loads an image (a URL, a file URI or a
// drawable resource) into an ImageTarget; the loading itself is handed on to Fresco through the
// target's SimpleDraweeView.
package com.bytedance.lighten.core;

import android.net.Uri;

import com.bytedance.lighten.core.listener.ImageDisplayListener;

public final class Lighten {
    private Lighten() {
    }

    public static Request load(String url) {
        return new Request(url == null ? Uri.EMPTY : Uri.parse(url));
    }

    public static Request load(Uri uri) {
        return new Request(uri);
    }

    /** A drawable of this app, as Fresco's res: URI. */
    public static Request load(int resId) {
        return new Request(new Uri.Builder().scheme("res").path(String.valueOf(resId)).build());
    }

    public static final class Request {
        private final Uri uri;
        private ImageTarget target;
        private boolean autoPlayAnimations;
        private ScaleType scaleType;

        Request(Uri uri) {
            this.uri = uri;
        }

        public Request into(ImageTarget target) {
            this.target = target;
            return this;
        }

        /** Whether an animated image starts playing as soon as it is shown. */
        public Request autoPlayAnimations(boolean autoPlay) {
            this.autoPlayAnimations = autoPlay;
            return this;
        }

        public Request scaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public void display() {
            display(null);
        }

        /** Shows the image in the target, telling the listener when it is shown or fails. */
        public void display(ImageDisplayListener listener) {
            if (target != null) {
                target.display(uri, autoPlayAnimations, scaleType, listener);
            }
        }
    }
}
