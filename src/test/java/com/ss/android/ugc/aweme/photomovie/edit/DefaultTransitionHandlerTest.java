/*
 * Checks that DefaultTransitionHandler, given a panel supplier and an in-use predicate, adds its
 * panel to the group on attach only when the predicate answers true, and removes it on detach.
 * Both interfaces are implemented with java.lang.reflect.Proxy handlers that return null for every
 * call. The group's handler logs the name of each method called with the panel as its one
 * argument.
 */
package com.ss.android.ugc.aweme.photomovie.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.transition.ITransition;
import com.ss.android.ugc.aweme.transition.TransitionGroup;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A photo movie editor's panel transition joins the page's transitions only while the editor is in use. */
public class DefaultTransitionHandlerTest {
    private final List<String> calls = new ArrayList<>();
    private final ITransition panel = (ITransition) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ITransition.class}, (proxy, method, args) -> null);
    private final TransitionGroup group = (TransitionGroup) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{TransitionGroup.class}, (proxy, method, args) -> {
                // The test compares by reference, so only calls that pass this exact panel
                // instance alone are logged. A null args array means a call with no arguments, and
                // that call is skipped.
                if (args != null && args.length == 1 && args[0] == panel) {
                    calls.add(method.getName());
                }
                return null;
            });

    @Test
    public void attachesOnlyWhileTheEditorIsInUse() {
        // With the predicate false, attach must leave the log empty and isActive false.
        DefaultTransitionHandler idle = new DefaultTransitionHandler(() -> panel, () -> false);
        idle.attach(() -> group);
        assertFalse(idle.isActive());
        assertEquals(0, calls.size());

        DefaultTransitionHandler inUse = new DefaultTransitionHandler(() -> panel, () -> true);
        inUse.attach(() -> group);
        assertTrue(inUse.isActive());
        inUse.detach(() -> group);
        assertFalse(inUse.isActive());
        // The order is checked as well: addChild from attach, then removeChild from detach. The
        // idle handler adds no entry.
        assertEquals(List.of("addChild", "removeChild"), calls);
    }
}
