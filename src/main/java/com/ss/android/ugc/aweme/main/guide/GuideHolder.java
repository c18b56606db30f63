/*
 * Plain mutable state for a guide: status flags, the guide view and its animation view.
 */
package com.ss.android.ugc.aweme.main.guide;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ui.AnimationImageView;

public final class GuideHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static, so the value is shared by every holder.
     */
    public static boolean guideShown = false;
    public boolean animating;
    public boolean inflated;
    public View guideView;
    public AnimationImageView animationView;
}
