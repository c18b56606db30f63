// Stand-in for the com.bytedance.scene UI framework: options of a push onto a NavigationScene
// (translucent: the scene below stays visible; the animation to use). Built by f.a()...a().
package com.bytedance.scene.b;

import com.bytedance.scene.a.a.b;

public final class f {
    private final boolean translucent;
    private final b animation;

    f(boolean translucent, b animation) {
        this.translucent = translucent;
        this.animation = animation;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    public b getAnimation() {
        return animation;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private boolean translucent;
        private b animation;

        public Builder a(boolean translucent) {
            this.translucent = translucent;
            return this;
        }

        public Builder a(b animation) {
            this.animation = animation;
            return this;
        }

        public f a() {
            return new f(translucent, animation);
        }
    }
}
