/*
 * Hosts EditRootScene in a Robolectric FragmentActivity and checks what the hosted scene provides.
 * That covers its layout containers, DI container entries, the activity-scoped EditViewModel and
 * ApiCenter registrations, and its gesture and corner child scenes. It also covers editor reloads
 * and the sticker layer's bounds. Every test builds the scene around an EditSession first and
 * hands that exact instance to NavigationSceneUtils. The last test drives the activity to destroy.
 */
package com.ss.android.ugc.gamora.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.als.ApiCenter;
import com.bytedance.objectcontainer.ContainerApi;
import com.bytedance.objectcontainer.ObjectContainer;
import com.bytedance.scene.NavigationSceneUtils;
import com.bytedance.scene.group.GroupScene;
import com.bytedance.view.factory.GestureService;
import com.ss.android.ugc.gamora.editor.corner.CornerService;
import com.ss.android.ugc.gamora.editor.gesture.EditGestureScene;
import com.ss.android.ugc.gamora.editor.gesture.EditGestureViewModel;
import com.ss.android.ugc.gamora.editor.corner.EditCornerScene;
import com.ss.android.ugc.gamora.editor.corner.EditCornerViewModel;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The editor's root scene hosted in an activity: its containers show, its container resolves and
 * the activity's EditViewModel gets the session.
 */
@RunWith(RobolectricTestRunner.class)
public class EditRootSceneTest {

    @Test
    public void hostedSceneLaysOutContainersAndProvidesItselfAndSession() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        EditSession session = new EditSession();
        EditRootScene scene = new EditRootScene(session);
        // The factory returns the prebuilt scene only when asked for EditRootScene by class name,
        // and null for any other name.
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);

        assertNotNull(activity.findViewById(R.id.player_root));
        assertNotNull(activity.findViewById(R.id.panel_container));
        // A lookup by raw id must also succeed on the scene's own view tree.
        assertNotNull(scene.findViewById(2131170531));
        // The DI container resolves the scene under both its own class and GroupScene, and also
        // resolves the session the scene was built with.
        assertSame(scene, scene.getDiContainer().get(EditRootScene.class));
        assertSame(scene, scene.getDiContainer().get(GroupScene.class));
        assertSame(session, scene.getDiContainer().get(EditSession.class));
        // A ViewModelProvider on the activity returns the activity's shared EditViewModel, so the
        // identity check shows that the scene stored its session there.
        assertSame(session, new ViewModelProvider(activity).get(EditViewModel.class).editSession);
    }

    @Test
    public void containerHandsOutTheGestureLayerOverThePreview() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditRootScene scene = new EditRootScene(new EditSession());
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);

        GestureService service = scene.getDiContainer().get(GestureService.class);
        assertSame(scene.getGestureService(), service);
        // The gesture component shows the service's view through its scene, over the preview.
        EditGestureScene gestures = scene.findSceneByTag("EditGestureScene");
        assertSame(service.getView(), gestures.getView());
        // The service's view sits in gesture_event_layout, which in turn sits in content_gesture.
        assertSame(activity.findViewById(R.id.gesture_event_layout), service.getView().getParent());
        assertSame(activity.findViewById(R.id.content_gesture), ((View) service.getView().getParent()).getParent());
        // Exposes the logic container's default container as a ContainerApi, so GestureProvider
        // resolves its object from it.
        ContainerApi logic = new ContainerApi() {
            @Override
            public ObjectContainer getDiContainer() {
                return scene.getLogicContainer().getDefaultContainer();
            }
        };
        assertTrue(new GestureProvider(logic).invoke() instanceof EditGestureViewModel);
    }

    @Test
    public void rootSceneMakesTheCornerComponentWhichShowsItsLayer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditRootScene scene = new EditRootScene(new EditSession());
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);

        EditCornerScene corner = scene.findSceneByTag("EditCornerScene");
        assertNotNull(corner);
        // The corner scene's view is added directly into tools_scene_components_container.
        assertSame(scene.findViewById(R.id.tools_scene_components_container), corner.getView().getParent());
        // After hosting alone, the corner's view model, found through the activity's ApiCenter,
        // reports enabled.
        assertTrue(com.bytedance.als.ApiCenter.of(activity).get(EditCornerViewModel.class).getState().getEnabled());
        // Other components reach the corner's api through the logic container, by CornerService.
        ContainerApi logic = new ContainerApi() {
            @Override
            public ObjectContainer getDiContainer() {
                return scene.getLogicContainer().getDefaultContainer();
            }
        };
        Object api = new CornerServiceFactory(logic).invoke();
        assertTrue(api instanceof EditCornerViewModel);
    }

    @Test
    public void reloadWithAnIntentStartsTheEditOverOnItsSession() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditSession first = new EditSession();
        EditRootScene scene = new EditRootScene(first);
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);
        EditViewModel viewModel = new ViewModelProvider(activity).get(EditViewModel.class);
        // Sticker editing is switched on first, so the reload can be seen to clear it.
        viewModel.setStickerEditing(true);

        // The intent carries creation id c2. After the reload, the view model's session has that
        // id, and the scene holds a different session from the one it was built with. Sticker
        // editing and preview playback are both off.
        scene.reloadEditorWithIntent(false, true, new android.content.Intent().putExtra("creation_id", "c2"), false);
        assertEquals("c2", viewModel.editSession.creationId);
        assertNotSame(first, scene.getEditSession());
        assertFalse(viewModel.getState().getStickerEditing());
        assertFalse(scene.getPreviewPlaying());

        // Refreshing reads the session again once the main thread's posted work is done, then completes.
        boolean[] done = {false};
        // The view model is pointed back at the first session, so the later identity check passes
        // only if reloadEditor writes the scene's session again.
        viewModel.editSession = first;
        // The callback sets a one-element array, which a Java lambda may change even though the
        // local itself must stay effectively final.
        scene.reloadEditor(false, true, false, () -> done[0] = true, true);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(done[0]);
        assertSame(scene.getEditSession(), viewModel.editSession);
        assertTrue(scene.getPreviewPlaying());
    }

    @Test
    public void stickerLayerKeepsToThePreviewsBounds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditRootScene scene = new EditRootScene(new EditSession());
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);
        View preview = activity.findViewById(R.id.player_root);
        // The preview spans 300 by 400 pixels from top 100 and is shifted down by 20.
        preview.layout(0, 100, 300, 500);
        preview.setTranslationY(20f);
        // The sticker container takes the preview's size, 300 by 400, and its on-screen top, 100 +
        // 20 = 120.
        scene.updateStickerLayout();

        View stickers = activity.findViewById(R.id.edit_sticker_root_container);
        assertEquals(300, stickers.getLayoutParams().width);
        assertEquals(400, stickers.getLayoutParams().height);
        assertEquals(120f, stickers.getY(), 0f);
    }

    @Test
    public void componentsLeaveTheActivitysApisWhenTheEditorCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        EditRootScene scene = new EditRootScene(new EditSession());
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);
        assertNotNull(ApiCenter.of(activity).getOrNull(CornerService.class));

        // Runs the activity through pause, stop and destroy; afterwards ApiCenter no longer
        // returns CornerService for it.
        controller.pause().stop().destroy();
        assertNull(ApiCenter.of(activity).getOrNull(CornerService.class));
    }
}
