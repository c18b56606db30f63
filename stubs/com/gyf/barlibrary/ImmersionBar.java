// Stand-in for the com.gyf.barlibrary status-bar library: sets an activity's status bar colour and
// the dark or light look of its icons, through Android's Window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersionBar {
    private final Activity activity;
    private int color = Color.TRANSPARENT;
    private boolean autoDark;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        color = activity.getResources().getColor(colorRes, activity.getTheme());
        return this;
    }

    /** Dark icons on a light bar, light icons on a dark one. */
    public ImmersionBar autoStatusBarDarkModeEnable(boolean enable) {
        autoDark = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (autoDark) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
            flags = luminance > 0.5 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
