// Stand-in for the com.bytedance.scene UI framework: hosts a NavigationScene in an activity's
// content view, its root scene made by the factory given (or by its no-argument constructor), and
// moves it through the activity's lifecycle.
package com.bytedance.scene;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.navigation.NavigationScene;

public final class NavigationSceneUtils {
    private NavigationSceneUtils() {
    }

    public static NavigationScene setupWithActivity(Activity activity, Class<? extends Scene> rootScene, Bundle arguments, j factory) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final NavigationScene navigation = new NavigationScene();
        navigation.dispatchAttachActivity(activity);
        Scene root = factory == null ? null : factory.a(rootScene.getClassLoader(), rootScene.getName(), arguments);
        if (root == null) {
            try {
                root = rootScene.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot make " + rootScene.getName(), e);
            }
        }
        root.setArguments(arguments);
        navigation.push(root);
        if (activity instanceof LifecycleOwner) {
            final Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
                Scene.State target;
                switch (lifecycle.getCurrentState()) {
                    case DESTROYED:
                        target = Scene.State.NONE;
                        break;
                    case RESUMED:
                        target = Scene.State.RESUMED;
                        break;
                    case STARTED:
                        target = Scene.State.STARTED;
                        break;
                    default:
                        target = event == Lifecycle.Event.ON_DESTROY ? Scene.State.NONE : Scene.State.ACTIVITY_CREATED;
                        break;
                }
                navigation.dispatchState(target, content);
            });
        } else {
            navigation.dispatchState(Scene.State.RESUMED, content);
        }
        return navigation;
    }
}
