/*
 * Wraps a MutableLiveData so that an observer added after a value was set is not handed that old
 * value, and so the same observer cannot be registered twice. observers guards against duplicates,
 * while observerPairs records each observer with its owner (null for observeForever) so that
 * rebindObservers can move all of them onto a new MutableLiveData. The live data is created lazily
 * on the first registration and dropped once the last lifecycle-bound observer is destroyed; while
 * it is null, setValue discards values and getValue returns null.
 */
package com.bytedance.als;

import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SafeLiveData<T> {

    MutableLiveData<T> liveData;
    final Set<Observer<T>> observers = new HashSet<>();
    final List<Pair<Observer<T>, LifecycleOwner>> observerPairs = new ArrayList<>();

    // Recreates the live data when it already holds a value, so re-registered observers don't receive the stale value.
    private void rebindObservers() {
        if (liveData != null) {
            // Only when a value is held is the live data swapped; the fresh instance has no value,
            // so neither new nor re-attached observers receive the old one. For example, after
            // observe(A) and setValue(5), a later observe(B) leaves getValue() returning null.
            if (liveData.getValue() != null) {
                for (Pair<Observer<T>, LifecycleOwner> portalOwner : observerPairs) {
                    liveData.removeObserver(portalOwner.first);
                }
                liveData = new MutableLiveData<>();
                for (Pair<Observer<T>, LifecycleOwner> portalOwner : observerPairs) {
                    if (portalOwner.second != null) {
                        // Each observer is re-attached the same way it was first registered, bound
                        // to its owner or forever.
                        liveData.observe(portalOwner.second, portalOwner.first);
                    } else {
                        liveData.observeForever(portalOwner.first);
                    }
                }
            }
        } else {
            liveData = new MutableLiveData<>();
        }
    }

    public T getValue() {
        if (liveData != null) {
            return liveData.getValue();
        }
        return null;
    }

    public void observe(final LifecycleOwner owner, final Observer<T> observer) {
        // An owner already destroyed is ignored rather than registered.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
            // Rebinding comes before the new pair is added, so the new observer is attached
            // exactly once, by the explicit observe call below.
            rebindObservers();
            observerPairs.add(Pair.create(observer, owner));
            liveData.observe(owner, observer);
            owner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    observers.remove(observer);
                    for (Iterator<Pair<Observer<T>, LifecycleOwner>> iterator = observerPairs.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().first == observer) {
                            iterator.remove();
                            break;
                        }
                    }

                    // With no observers left the live data is discarded; a later observe or
                    // observeForever creates a new one.
                    if (liveData != null && !liveData.hasObservers()) {
                        liveData = null;
                    }
                }
            });
        } else {
            throw new IllegalArgumentException("Can't add the same observer twice");
        }
    }

    public void observeForever(Observer<T> observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
            rebindObservers();
            observerPairs.add(Pair.create(observer, (LifecycleOwner) null));
            liveData.observeForever(observer);
        } else {
            throw new IllegalArgumentException("Can't add the same observer twice");
        }
    }

    public void setValue(T value) {
        // Values set before any observer has registered, or after the live data was dropped, are
        // lost.
        if (liveData != null) {
            liveData.setValue(value);
        }
    }
}
