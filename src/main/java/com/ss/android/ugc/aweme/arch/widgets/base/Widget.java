package com.ss.android.ugc.aweme.arch.widgets.base;

import android.view.View;

/** A part of a page that a {@link WidgetManager} places in a container view and hands the page's data center. */
public abstract class Widget {
    protected View containerView;
    protected DataCenter dataCenter;

    /** The view the widget was placed in; null before it is added. */
    public View getContainerView() {
        return containerView;
    }

    /** Called when the manager places the widget in its container. */
    protected void onCreate() {
    }
}
