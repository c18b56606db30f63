package com.ss.android.ugc.aweme.transition;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel view that enters and leaves its root container as a transition: entering adds it to
 * the root and slides it up from its height, leaving slides it down and takes it out. The child
 * transitions (the page's parts attached to the panel) run along, and the listeners hear when the
 * panel is about to show, shows, hides, and how the run goes.
 */
public class TransitionView implements TransitionGroup {
    private final ViewGroup root;
    private final View view;
    private final int height;
    private final List<ITransition> children = new ArrayList<>();
    private final List<TransitionListener> listeners = new ArrayList<>();

    /** The panel slides over its own measured height. */
    public TransitionView(ViewGroup root, View view) {
        this(root, view, -1);
    }

    public TransitionView(ViewGroup root, View view, int height) {
        this.root = root;
        this.view = view;
        this.height = height;
    }

    private int slideHeight() {
        return height > 0 ? height : view.getMeasuredHeight();
    }

    @Override
    public void addChild(ITransition child) {
        if (!children.contains(child)) {
            children.add(child);
        }
    }

    @Override
    public void removeChild(ITransition child) {
        children.remove(child);
    }

    @Override
    public void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onEnterStart() {
        for (TransitionListener listener : listeners) {
            listener.onPreShow();
        }
        if (view.getParent() == null) {
            root.addView(view);
        }
        for (TransitionListener listener : listeners) {
            listener.onShow();
            listener.onTransitionStart();
        }
        for (ITransition child : children) {
            child.onEnterStart();
        }
    }

    @Override
    public void onEnterProgress(float fraction, int offsetX, int offsetY) {
        view.setTranslationY(slideHeight() * (1f - fraction));
        for (ITransition child : children) {
            child.onEnterProgress(fraction, offsetX, offsetY);
        }
        for (TransitionListener listener : listeners) {
            listener.onStartProgress(fraction, offsetX, offsetY);
        }
    }

    @Override
    public void onEnterEnd() {
        view.setTranslationY(0f);
        for (ITransition child : children) {
            child.onEnterEnd();
        }
        for (TransitionListener listener : listeners) {
            listener.onTransitionEnd();
            listener.onViewsShown();
        }
    }

    @Override
    public void onExitStart() {
        for (ITransition child : children) {
            child.onExitStart();
        }
        for (TransitionListener listener : listeners) {
            listener.onTransitionStart();
        }
    }

    @Override
    public void onExitProgress(float fraction, int offsetX, int offsetY) {
        view.setTranslationY(slideHeight() * fraction);
        for (ITransition child : children) {
            child.onExitProgress(fraction, offsetX, offsetY);
        }
        for (TransitionListener listener : listeners) {
            listener.onEndProgress(fraction, offsetX, offsetY);
        }
    }

    @Override
    public void onExitEnd() {
        root.removeView(view);
        for (ITransition child : children) {
            child.onExitEnd();
        }
        for (TransitionListener listener : listeners) {
            listener.onHide();
            listener.onTransitionEnd();
            listener.onViewsHidden();
        }
    }
}
