// Stand-in for the com.bytedance.scene UI framework: the push animation of a NavigationScene. This
// stand-in shows the pushed scene at once, without animating it.
package com.bytedance.scene.a.a;

public class b {
}
