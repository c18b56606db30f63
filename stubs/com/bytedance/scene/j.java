// Stand-in for the com.bytedance.scene UI framework: makes a scene from its class name (null when
// this factory does not make that class, and the class's own no-argument constructor is used).
package com.bytedance.scene;

import android.os.Bundle;

public interface j {
    Scene a(ClassLoader classLoader, String className, Bundle arguments);
}
