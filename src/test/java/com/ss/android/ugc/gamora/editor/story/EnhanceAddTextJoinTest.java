/*
 * Mounts an EditRootScene around an empty EditSession in a plain FragmentActivity and checks the
 * add-text scene it builds. The checks cover where that scene's view is attached, whether it
 * shares the root's gesture service, whether the logic container resolves the contract to the
 * add-text view model, and whether the hint hides on a timer. Only the root scene is set up, yet
 * the add-text scene is found right after setup, with no looper idle.
 */
package com.ss.android.ugc.gamora.editor.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.scene.NavigationSceneUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.gamora.editor.EditRootScene;
import com.ss.android.ugc.gamora.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The editor's add-text layer, made by the root scene and handed to the subtitle component by its contract. */
@RunWith(RobolectricTestRunner.class)
public class EnhanceAddTextJoinTest {

    @Test
    public void rootSceneAddsTheAddTextSceneAndHandsOutItsViewModel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditRootScene scene = new EditRootScene(new EditSession());
        // The factory returns the prebuilt scene for the EditRootScene class name, so the test
        // keeps a reference to the instance the navigation shows.
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);

        EnhanceAddTextScene addText = scene.findSceneByTag("EnhanceAddTextScene");
        assertNotNull(addText);
        // The add-text scene's view sits directly in the root's dedicated container.
        assertSame(scene.findViewById(R.id.enhance_add_text_scene_container_id), addText.getView().getParent());
        // The same gesture service object is given to the add-text scene.
        assertSame(scene.getGestureService(), addText.gestureService);
        // The contract type is looked up in the default container and resolves to an
        // EnhanceAddTextViewModel.
        Object contract = scene.getLogicContainer().getDefaultContainer().get(EnhanceAddTextViewModelContract.class);
        assertTrue(contract instanceof EnhanceAddTextViewModel);
    }

    /** Untouched, the hint hides itself 5 s after the layer is made. */
    @Test
    public void hintHidesItselfAfterFiveSeconds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditRootScene scene = new EditRootScene(new EditSession());
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);

        View hint = scene.<EnhanceAddTextScene>findSceneByTag("EnhanceAddTextScene").getHintView();
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Advancing the shadow main looper by 5 s runs the delayed hide, with no touch in between.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, hint.getVisibility());
    }
}
