package com.ss.android.ugc.aweme.arch.widgets.base;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Places a page's widgets in their container views, found by id under the page's root view. */
public final class WidgetManager {
    private final View root;
    private DataCenter dataCenter;

    private WidgetManager(View root) {
        this.root = root;
    }

    public static WidgetManager of(Fragment fragment, View root) {
        return new WidgetManager(root);
    }

    /** The data center handed to the widgets added after this call. */
    public WidgetManager setDataCenter(DataCenter dataCenter) {
        this.dataCenter = dataCenter;
        return this;
    }

    /** Places the widget in the view with that id (none when the root holds no such view). */
    public WidgetManager addWidget(int containerId, Widget widget) {
        widget.containerView = root.findViewById(containerId);
        widget.dataCenter = dataCenter;
        widget.onCreate();
        return this;
    }
}
