// Stand-in for the com.bytedance.scene UI framework: a stack of scenes in one frame. The top scene
// is resumed; a scene pushed as translucent leaves the one below it started and visible, otherwise
// the scenes below are stopped and their views gone. Short names used by the callers:
// a(scene, options) push, f() pop.
package com.bytedance.scene.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.scene.Scene;
import com.bytedance.scene.b.f;

import java.util.ArrayList;
import java.util.List;

/**
 * Going up, each lifecycle step is taken by the navigation first and then by every entry, bottom
 * first. Going down, the entries, top first, step down before it. An entry pushed with null
 * options counts as opaque, and a push applies no animation. pop leaves a lone root in place and
 * returns false, so a back press the top scene does not handle ends there.
 */
public class NavigationScene extends Scene {
    static final class Entry {
        final Scene scene;
        final boolean translucent;

        Entry(Scene scene, boolean translucent) {
            this.scene = scene;
            this.translucent = translucent;
        }
    }

    private final List<Entry> stack = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    private State targetOf(int index) {
        State mine = getState();
        boolean covered = false;
        for (int i = index + 1; i < stack.size(); i++) {
            if (!stack.get(i).translucent) {
                covered = true;
            }
        }
        State cap = index == stack.size() - 1 ? State.RESUMED : covered ? State.ACTIVITY_CREATED : State.STARTED;
        return mine.compareTo(cap) > 0 ? cap : mine;
    }

    private void sync(int index) {
        Scene scene = stack.get(index).scene;
        scene.dispatchState(targetOf(index), (ViewGroup) getView());
        View v = scene.getView();
        if (v != null) {
            v.setVisibility(targetOf(index).compareTo(State.STARTED) >= 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void syncAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            sync(i);
        }
    }

    @Override
    public void dispatchState(State target, ViewGroup container) {
        State[] steps = State.values();
        if (target.compareTo(getState()) > 0) {
            for (int i = getState().ordinal() + 1; i <= target.ordinal(); i++) {
                super.dispatchState(steps[i], container);
                for (int k = 0; k < stack.size(); k++) {
                    sync(k);
                }
            }
        } else {
            for (int i = getState().ordinal() - 1; i >= target.ordinal(); i--) {
                State step = steps[i];
                for (int k = stack.size() - 1; k >= 0; k--) {
                    State t = targetOf(k);
                    stack.get(k).scene.dispatchState(t.compareTo(step) < 0 ? t : step, (ViewGroup) getView());
                }
                super.dispatchState(step, container);
            }
        }
    }

    public void push(Scene scene, f options) {
        stack.add(new Entry(scene, options != null && options.isTranslucent()));
        scene.dispatchAttachScene(this);
        syncAll();
    }

    public void push(Scene scene) {
        push(scene, null);
    }

    public void a(Scene scene, f options) {
        push(scene, options);
    }

    /** Takes the top scene off the stack and destroys it; the root scene stays. */
    public boolean pop() {
        if (stack.size() <= 1) {
            return false;
        }
        Entry top = stack.remove(stack.size() - 1);
        top.scene.dispatchState(State.NONE, (ViewGroup) getView());
        top.scene.dispatchAttachScene(null);
        syncAll();
        return true;
    }

    public void f() {
        pop();
    }

    public List<Scene> getSceneList() {
        List<Scene> list = new ArrayList<>();
        for (Entry e : stack) {
            list.add(e.scene);
        }
        return list;
    }

    /** Whether the scene is in this navigation's stack. */
    public boolean containsScene(Scene scene) {
        for (Entry e : stack) {
            if (e.scene == scene) {
                return true;
            }
        }
        return false;
    }

    public Scene getCurrentScene() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).scene;
    }

    @Override
    public boolean onBackPressed() {
        Scene top = getCurrentScene();
        if (top != null && top.onBackPressed()) {
            return true;
        }
        return pop();
    }
}
