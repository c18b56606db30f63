// Stand-in for the com.bytedance.scene UI framework: a scene holding child scenes, each put into a
// view of its own view (by id) under a tag, shown or hidden there, and moved through its lifecycle
// with its parent (a hidden child stops at ACTIVITY_CREATED and its view is gone). A
// ScenePlaceHolderView in its layout gets the scene it names once its view is created.
// Short names used by the callers: b(inflater, container, state) its onCreateView, a(id, scene, tag) add, a(tag) find by tag, b remove, c hide, d show, e is added,
// f is shown.
package com.bytedance.scene.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.scene.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * Each child is kept as a record of its scene, container id (0 means the group's own root view),
 * tag and hidden flag, and sync takes one child to the state it should have, then sets its view's
 * visibility. Moving up, dispatchState raises the group one state at a time and syncs every child
 * after each step, filling place holders when VIEW_CREATED is reached. Moving down, children step
 * down before the group at each step. add rejects a scene already added or a tag in use, remove
 * takes the child to NONE before detaching it, and back presses go to shown children, newest
 * first.
 */
public abstract class GroupScene extends Scene {
    static final class Record {
        final Scene scene;
        final int containerId;
        final String tag;
        boolean hidden;

        Record(Scene scene, int containerId, String tag) {
            this.scene = scene;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    private final List<Record> records = new ArrayList<>();

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        throw new IllegalStateException(getClass().getName() + " makes no view");
    }

    public ViewGroup b(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return b(inflater, container, savedInstanceState);
    }

    private Record record(Scene scene) {
        for (Record r : records) {
            if (r.scene == scene) {
                return r;
            }
        }
        return null;
    }

    private State targetOf(Record r) {
        State mine = getState();
        if (r.hidden && mine.compareTo(State.ACTIVITY_CREATED) > 0) {
            return State.ACTIVITY_CREATED;
        }
        return mine;
    }

    private ViewGroup containerOf(Record r) {
        View root = getView();
        if (root == null) {
            return null;
        }
        if (r.containerId == 0) {
            return (ViewGroup) root;
        }
        View found = root.findViewById(r.containerId);
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("no container view " + r.containerId + " in " + this);
        }
        return (ViewGroup) found;
    }

    private void sync(Record r) {
        r.scene.dispatchState(targetOf(r), containerOf(r));
        View v = r.scene.getView();
        if (v != null) {
            v.setVisibility(r.hidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void dispatchState(State target, ViewGroup container) {
        State[] steps = State.values();
        if (target.compareTo(getState()) > 0) {
            for (int i = getState().ordinal() + 1; i <= target.ordinal(); i++) {
                super.dispatchState(steps[i], container);
                if (steps[i] == State.VIEW_CREATED) {
                    addPlaceHolderScenes(getView());
                }
                for (Record r : new ArrayList<>(records)) {
                    sync(r);
                }
            }
        } else {
            for (int i = getState().ordinal() - 1; i >= target.ordinal(); i--) {
                State step = steps[i];
                for (Record r : new ArrayList<>(records)) {
                    State t = targetOf(r);
                    r.scene.dispatchState(t.compareTo(step) < 0 ? t : step, containerOf(r));
                }
                super.dispatchState(step, container);
            }
        }
    }

    /** Puts the scene each ScenePlaceHolderView names into a frame in its place. */
    private void addPlaceHolderScenes(View view) {
        if (view instanceof ScenePlaceHolderView) {
            ScenePlaceHolderView holder = (ScenePlaceHolderView) view;
            if (holder.getSceneName() == null || !(holder.getParent() instanceof ViewGroup)) {
                return;
            }
            if (holder.getId() == View.NO_ID) {
                throw new IllegalArgumentException("a ScenePlaceHolderView needs an id: " + holder.getSceneName());
            }
            ViewGroup parent = (ViewGroup) holder.getParent();
            FrameLayout frame = new FrameLayout(holder.getContext());
            frame.setId(holder.getId());
            frame.setVisibility(holder.getVisibility());
            int index = parent.indexOfChild(holder);
            parent.removeViewAt(index);
            parent.addView(frame, index, holder.getLayoutParams());
            Scene scene;
            try {
                scene = (Scene) Class.forName(holder.getSceneName()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make scene " + holder.getSceneName(), e);
            }
            add(frame.getId(), scene, holder.getSceneTag());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                addPlaceHolderScenes(group.getChildAt(i));
            }
        }
    }

    public void add(int containerId, Scene scene, String tag) {
        if (record(scene) != null) {
            throw new IllegalArgumentException(scene + " is already in " + this);
        }
        if (tag != null && findSceneByTag(tag) != null) {
            throw new IllegalArgumentException("tag " + tag + " is already used in " + this);
        }
        Record r = new Record(scene, containerId, tag);
        records.add(r);
        scene.dispatchAttachScene(this);
        sync(r);
    }

    public void a(int containerId, Scene scene, String tag) {
        add(containerId, scene, tag);
    }

    public void remove(Scene scene) {
        Record r = record(scene);
        if (r == null) {
            return;
        }
        r.scene.dispatchState(State.NONE, containerOf(r));
        records.remove(r);
        scene.dispatchAttachScene(null);
    }

    public void b(Scene scene) {
        remove(scene);
    }

    public void show(Scene scene) {
        Record r = record(scene);
        if (r != null && r.hidden) {
            r.hidden = false;
            sync(r);
        }
    }

    public void d(Scene scene) {
        show(scene);
    }

    public void hide(Scene scene) {
        Record r = record(scene);
        if (r != null && !r.hidden) {
            r.hidden = true;
            sync(r);
        }
    }

    public void c(Scene scene) {
        hide(scene);
    }

    public boolean isAdded(Scene scene) {
        return record(scene) != null;
    }

    public boolean e(Scene scene) {
        return isAdded(scene);
    }

    public boolean isShow(Scene scene) {
        Record r = record(scene);
        return r != null && !r.hidden;
    }

    public boolean f(Scene scene) {
        return isShow(scene);
    }

    @SuppressWarnings("unchecked")
    public <T extends Scene> T findSceneByTag(String tag) {
        for (Record r : records) {
            if (tag != null && tag.equals(r.tag)) {
                return (T) r.scene;
            }
        }
        return null;
    }

    public <T extends Scene> T a(String tag) {
        return findSceneByTag(tag);
    }

    public List<Scene> getSceneList() {
        List<Scene> list = new ArrayList<>();
        for (Record r : records) {
            list.add(r.scene);
        }
        return list;
    }

    @Override
    public boolean onBackPressed() {
        for (int i = records.size() - 1; i >= 0; i--) {
            Record r = records.get(i);
            if (!r.hidden && r.scene.onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
