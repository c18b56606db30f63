// Stand-in for the com.bytedance.scene UI framework: a scene is a piece of screen with its own view
// and lifecycle, living inside an activity and driven by its parent scene (GroupScene or
// NavigationScene). The short names (a, e, s, C, D, ...) are the names the callers use; each is
// the same hook or accessor as the plain name it hands on to.
package com.bytedance.scene;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.scene.navigation.NavigationScene;

public abstract class Scene implements LifecycleOwner, ViewModelStoreOwner {
    /** Steps of a scene's life, in order. */
    public enum State { NONE, CREATED, VIEW_CREATED, ACTIVITY_CREATED, STARTED, RESUMED }

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The activity (l_3 is the same, under the other name the callers use). */
    public Activity l;
    public Activity l_3;
    /** The parent scene, under the short name the callers use (null while it has none). */
    public Scene n_3;
    private Scene parentScene;
    private View view;
    private boolean viewAdded;
    private Bundle arguments;
    private State state = State.NONE;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final Scope scope = new Scope(this);

    // ---- hooks a scene overrides ----

    public void onCreate(Bundle savedInstanceState) {
    }

    public void d(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        throw new IllegalStateException(getClass().getName() + " makes no view");
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void a(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void e(Bundle savedInstanceState) {
        onActivityCreated(savedInstanceState);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void C() {
        onResume();
    }

    public void onPause() {
    }

    public void D() {
        onPause();
    }

    public void onStop() {
    }

    public void E() {
        onStop();
    }

    public void onDestroyView() {
    }

    public void s() {
        onDestroyView();
    }

    public void onDestroy() {
    }

    /** Back press; true when the scene used it. */
    public boolean onBackPressed() {
        return false;
    }

    // ---- accessors ----

    public final View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException(this + " has no view");
        }
        return view;
    }

    public final View u() {
        return view;
    }

    public final <T extends View> T findViewById(int id) {
        return view == null ? null : view.<T>findViewById(id);
    }

    public final <T extends View> T requireViewById(int id) {
        T found = requireView().findViewById(id);
        if (found == null) {
            throw new IllegalArgumentException("no view " + id + " in " + this);
        }
        return found;
    }

    public final Activity getActivity() {
        return l;
    }

    public final Activity requireActivity() {
        if (l == null) {
            throw new IllegalStateException(this + " is not attached to an activity");
        }
        return l;
    }

    public final Activity b() {
        return requireActivity();
    }

    public final Activity v() {
        return requireActivity();
    }

    public final Context getSceneContext() {
        return l;
    }

    public final Context w() {
        return getSceneContext();
    }

    public final Context requireSceneContext() {
        return requireActivity();
    }

    public final Context y() {
        return requireSceneContext();
    }

    public final Context getApplicationContext() {
        return l == null ? null : l.getApplicationContext();
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final Resources z() {
        return getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireSceneContext());
    }

    public final Scene getParentScene() {
        return parentScene;
    }

    public final NavigationScene getNavigationScene() {
        for (Scene s = parentScene; s != null; s = s.parentScene) {
            if (s instanceof NavigationScene) {
                return (NavigationScene) s;
            }
        }
        return this instanceof NavigationScene ? (NavigationScene) this : null;
    }

    public final NavigationScene requireNavigationScene() {
        NavigationScene n = getNavigationScene();
        if (n == null) {
            throw new IllegalStateException(this + " is not inside a NavigationScene");
        }
        return n;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException(this + " has no arguments");
        }
        return arguments;
    }

    public final void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** Values kept for this scene and the scenes inside it; a lookup climbs to the parents. */
    public final Scope H() {
        return scope;
    }

    public final State getState() {
        return state;
    }

    /** The scene's view is shown and it is at least started. */
    public final boolean isVisible() {
        return state.compareTo(State.STARTED) >= 0 && view != null && view.getVisibility() == View.VISIBLE;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final LifecycleOwner A() {
        return this;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** Runs the action on the main thread while the scene still has its view. */
    public final void post(final Runnable action) {
        postDelayed(action, 0L);
    }

    public final void postDelayed(final Runnable action, long delayMillis) {
        MAIN.postDelayed(() -> {
            if (view != null) {
                action.run();
            }
        }, delayMillis);
    }

    // ---- driven by the parent ----

    public final void dispatchAttachActivity(Activity activity) {
        this.l = activity;
        this.l_3 = activity;
    }

    public final void dispatchAttachScene(Scene parent) {
        this.parentScene = parent;
        this.n_3 = parent;
        if (parent != null) {
            this.l = parent.l;
            this.l_3 = parent.l;
        }
    }

    /** Moves this scene one step at a time to the target state, making its view inside container. */
    public void dispatchState(State target, ViewGroup container) {
        while (state.compareTo(target) < 0) {
            switch (state) {
                case NONE:
                    // Every hook gets a null saved state here, because this stub saves and
                    // restores nothing, whereas the Scene library can hand a recreated scene the
                    // state it saved.
                    d(null);
                    state = State.CREATED;
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    break;
                case CREATED:
                    view = a(LayoutInflater.from(requireSceneContext()), container, null);
                    if (view == null) {
                        throw new IllegalStateException(getClass().getName() + " made a null view");
                    }
                    viewAdded = container != null && view.getParent() == null;
                    if (viewAdded) {
                        container.addView(view);
                    }
                    a(view, null);
                    state = State.VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    e(null);
                    state = State.ACTIVITY_CREATED;
                    break;
                case ACTIVITY_CREATED:
                    onStart();
                    state = State.STARTED;
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    break;
                case STARTED:
                    C();
                    state = State.RESUMED;
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    break;
                default:
                    return;
            }
        }
        while (state.compareTo(target) > 0) {
            switch (state) {
                case RESUMED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    D();
                    state = State.STARTED;
                    break;
                case STARTED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    E();
                    state = State.ACTIVITY_CREATED;
                    break;
                case ACTIVITY_CREATED:
                case VIEW_CREATED:
                    s();
                    if (viewAdded && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    viewAdded = false;
                    view = null;
                    state = State.CREATED;
                    break;
                case CREATED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    viewModelStore.clear();
                    state = State.NONE;
                    break;
                default:
                    return;
            }
        }
    }

    /** Key-value store of a scene, read through the parents' stores when a key is not here. */
    public static final class Scope {
        private final Scene owner;
        private final java.util.HashMap<String, Object> values = new java.util.HashMap<>();

        Scope(Scene owner) {
            this.owner = owner;
        }

        public void a(String key, Object value) {
            values.put(key, value);
        }

        @SuppressWarnings("unchecked")
        public <T> T a(String key) {
            for (Scene s = owner; s != null; s = s.parentScene) {
                if (s.scope.values.containsKey(key)) {
                    return (T) s.scope.values.get(key);
                }
            }
            return null;
        }
    }
}
