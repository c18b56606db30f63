// Stand-in for the com.bytedance.widget library: a part of a screen bound to a view and to the
// lifecycle of the fragment or activity that shows it.
package com.bytedance.widget;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class Widget implements LifecycleEventObserver {
    private View contentView;

    public View getContentView() {
        return contentView;
    }

    /** Called by WidgetBinder when the widget is bound to its view. */
    public void onAttach(View view) {
        contentView = view;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            contentView = null;
        }
    }
}
