// Stand-in for the com.bytedance.scene UI framework's helpers on a GroupScene: a(group, id, scene,
// tag) adds the scene hidden unless its tag is already there (the callers show it when its turn
// comes: a tab's content once its tab is selected), a(group, tag) shows and b(group, tag) hides
// the child of that tag.
package com.bytedance.scene.ktx;

import com.bytedance.scene.Scene;
import com.bytedance.scene.group.GroupScene;

public final class a {
    private a() {
    }

    public static void a(GroupScene group, int containerId, Scene scene, String tag) {
        if (group.findSceneByTag(tag) == null) {
            group.add(containerId, scene, tag);
            group.hide(scene);
        }
    }

    public static void a(GroupScene group, String tag) {
        Scene scene = group.findSceneByTag(tag);
        if (scene != null) {
            group.show(scene);
        }
    }

    public static void b(GroupScene group, String tag) {
        Scene scene = group.findSceneByTag(tag);
        if (scene != null) {
            group.hide(scene);
        }
    }
}
