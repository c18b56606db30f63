// Stand-in for the com.bytedance.widget library: binds widgets to a view and to the lifecycle of
// a fragment or activity.
package com.bytedance.widget.binder;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.widget.Widget;

public final class WidgetBinder {
    private final LifecycleOwner owner;
    private final View view;

    private WidgetBinder(LifecycleOwner owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    public static WidgetBinder of(Object owner, View view) {
        return new WidgetBinder((LifecycleOwner) owner, view);
    }

    public WidgetBinder bind(Widget widget) {
        widget.onAttach(view);
        owner.getLifecycle().addObserver(widget);
        return this;
    }
}
