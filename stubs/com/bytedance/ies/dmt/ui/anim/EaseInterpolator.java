// Stand-in for the com.bytedance.ies.dmt.ui animations: an ease-in-out curve (slow at both ends).
package com.bytedance.ies.dmt.ui.anim;

import android.view.animation.Interpolator;

public class EaseInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        return (float) (Math.cos((t + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
