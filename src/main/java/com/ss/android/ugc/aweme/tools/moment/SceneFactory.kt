/*
 * Overrides a to create a MomentRootScene only for that class's exact name and returns null
 * otherwise; loader and bundle are unused.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.os.Bundle
import android.text.TextUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.j

object SceneFactory : j {
    override fun a(classLoader: ClassLoader, className: String, bundle: Bundle?): Scene? =
        if (TextUtils.equals(MomentRootScene::class.java.name, className)) MomentRootScene() else null
}
