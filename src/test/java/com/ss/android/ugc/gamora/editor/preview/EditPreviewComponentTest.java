/*
 * Hosts an EditRootScene on a 720 by 1280 session and reaches the preview through its
 * EditPreviewView api. The test checks where the surface sits, the preview's aspect ratio, the
 * canvas color and the translation driven by an animator through the preview controller. It ends
 * by reloading the editor and reading the playing state.
 */
package com.ss.android.ugc.gamora.editor.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.als.ApiCenter;
import com.bytedance.scene.NavigationSceneUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.gamora.editor.EditRootScene;
import com.ss.android.ugc.gamora.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's preview, made by the root scene and reached by EditPreviewView. */
@RunWith(RobolectricTestRunner.class)
public class EditPreviewComponentTest {

    @Test
    public void previewFitsTheVideoInItsContainerAndPlaysOnReload() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditSession session = new EditSession();
        // These two sizes set the ratio that the preview's width and height must keep.
        session.mVideoWidth = 720;
        session.mVideoHeight = 1280;
        EditRootScene scene = new EditRootScene(session);
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);

        EditPreviewView preview = ApiCenter.of(activity).get(EditPreviewView.class);
        SurfaceView surface = preview.getSurfaceView().getValue();
        ViewGroup playerRoot = scene.findViewById(R.id.player_root);
        assertSame(playerRoot, surface.getParent());
        // Height must equal width times 1280 over 720 in integer math; for example a width of 540
        // gives 960.
        assertEquals(preview.previewWidth() * 1280 / 720, preview.previewHeight());

        // An opaque ARGB color that must end up as the player root's ColorDrawable background.
        preview.setCanvasColor(0xFF112233);
        assertEquals(0xFF112233, ((ColorDrawable) playerRoot.getBackground()).getColor());

        // A panel's animation moves the preview through its controller.
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, -200f);
        // The listener passes each animated value to the preview controller, which moves the
        // surface.
        animator.addUpdateListener(new PreviewOffsetAnimationListener(((EditPreviewComponent) preview).getPreviewController()));
        // Jumping to fraction 1 fires one update with the end value -200 at once, with no frames
        // to run.
        animator.setCurrentFraction(1f);
        assertEquals(-200f, surface.getTranslationY(), 0f);

        // After this reload the preview's playing state must be true.
        scene.reloadEditor(false, false, false, null, true);
        assertTrue(preview.getPlayingState().getValue());
    }
}
