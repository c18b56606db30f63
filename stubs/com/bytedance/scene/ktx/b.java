// Stand-in for the com.bytedance.scene UI framework's helpers on a scene: its activity as a
// FragmentActivity (b: required, a: or null) and running an action on the main thread while the
// scene keeps its view.
package com.bytedance.scene.ktx;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.scene.Scene;

public final class b {
    private b() {
    }

    public static FragmentActivity b(Scene scene) {
        return (FragmentActivity) scene.requireActivity();
    }

    public static FragmentActivity a(Scene scene) {
        return (FragmentActivity) scene.getActivity();
    }

    public static void a(Scene scene, Runnable action) {
        scene.post(action);
    }

    public static void a(Scene scene, Runnable action, long delayMillis) {
        scene.postDelayed(action, delayMillis);
    }
}
