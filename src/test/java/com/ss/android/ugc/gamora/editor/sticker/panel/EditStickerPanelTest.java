/*
 * Tests the info-sticker panel two ways: through the full edit activity backed by the rule's local
 * effect server, and through a bare root scene mounted in a plain FragmentActivity. The first path
 * taps the toolbar item, waits for server entries to show in the panel, taps one and follows it
 * into the edit session and onto the sticker layer. The second path drives the panel's api
 * directly: it registers an effect callback, shows the panel, selects an effect and dismisses. The
 * panel scene is looked up by tag only after it has been shown, and the main looper is idled after
 * each visibility change before it is checked.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.als.ApiCenter;
import com.bytedance.scene.NavigationSceneUtils;
import com.ss.android.ugc.aweme.infoSticker.InfoStickerView;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.editor.EditRootScene;
import com.ss.android.ugc.gamora.editor.R;

import android.content.Intent;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.editSticker.model.InfoSticker;
import com.ss.android.ugc.aweme.effectplatform.EffectServer;
import com.ss.android.ugc.aweme.feed.LocalServer;
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The editor's info-sticker panel, reached through the root scene's components by EditStickerPanelView. */
@RunWith(RobolectricTestRunner.class)
public class EditStickerPanelTest {
    /**
     * The rule's entries, added at the start of a test, are what the panel lists.
     */
    @Rule
    public final EffectServer server = new EffectServer();

    /**
     * Returns the first view under root whose text matches, or null. findViewsWithText matches by
     * case-insensitive substring, so a longer text containing the word would also be found.
     */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The toolbar's sticker item lists the platform's info stickers; a tapped one is downloaded and goes onto the edit's sticker layer. */
    @Test
    public void stickerItemListsThePlatformsInfoStickersAndATapAddsOne() throws Exception {
        // Two entries are served, with ids s1 and s2 and names Sun and Moon; later the test
        // expects s2 to be the sticker stored.
        server.add("infosticker", "all", "s1", "Sun");
        server.add("infosticker", "all", "s2", "Moon");
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class,
                new Intent().putExtra("creation_id", "is-1")).setup().visible().get();
        // Lets posted work from setup run before the toolbar children are searched.
        ShadowLooper.idleMainLooper();
        ViewGroup items = activity.findViewById(R.id.toolbar_items);
        // Every toolbar child whose content description equals that string resource is clicked;
        // the loop does not stop at the first match.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (activity.getString(2131568771).contentEquals(items.getChildAt(i).getContentDescription())) {
                items.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        // The panel scene is looked up only after the click has been processed.
        View panel = activity.editRootScene.<EditStickerPanelScene>findSceneByTag("EditStickerPanelScene").getView();
        // The list fills from the server asynchronously, so the test waits until Moon is shown
        // instead of asserting at once.
        LocalServer.waitFor(() -> shown(panel, "Moon") != null);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Tapping Moon downloads the sticker, and the session gains it only when that is done,
        // hence the second wait.
        shown(panel, "Moon").performClick();
        EditSession session = activity.publishModel;
        LocalServer.waitFor(() -> session.hasInfoStickers());
        InfoSticker sticker = session.infoStickerModel.stickers.get(0);
        assertEquals("s2", sticker.id);
        assertEquals(InfoSticker.TYPE_STICKER, sticker.type);
        // The stored sticker's path is a directory that holds a content.json file.
        assertEquals(true, new File(sticker.path, "content.json").isFile());
        // The sticker layer's view now also carries the name Moon.
        assertEquals(true, shown(activity.editRootScene.getStickerScene().getView(), "Moon") != null);

        // A tap outside the list dismisses the panel, and the toolbar hidden under it comes back.
        View toolbar = activity.findViewById(R.id.toolbar_btn_container);
        // While the panel is open, the toolbar is gone.
        assertEquals(View.GONE, toolbar.getVisibility());
        panel.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    @Test
    public void panelShowsInWebContainerHandsPickedStickerOnAndHides() {
        // This is a plain FragmentActivity with no editor; the root scene is built by hand around
        // an empty EditSession.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditRootScene scene = new EditRootScene(new EditSession());
        // The factory returns this exact instance for the EditRootScene class name and null
        // otherwise, so the test holds the scene that the navigation shows.
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);
        // No panel scene exists under the root before the panel is first shown.
        assertNull(scene.findSceneByTag("EditStickerPanelScene"));

        // The panel's api is reached through the activity's ApiCenter rather than through the
        // scene.
        EditStickerPanelView api = ApiCenter.of(activity).get(EditStickerPanelView.class);
        // A two-slot array lets the anonymous callback record the effect and the value it
        // receives.
        Object[] ready = new Object[2];
        api.onStickerChanged(new InfoStickerView.EffectCallback() {
            @Override public void onEffectReady(Effect effect, String value) { ready[0] = effect; ready[1] = value; }
            @Override public void onFinish() {}
            @Override public void onStart() {}
        });
        // Showing the panel creates its scene; the looper is idled so the scene is attached before
        // the lookup.
        api.setPanelShown(true);
        ShadowLooper.idleMainLooper();
        EditStickerPanelScene panel = scene.findSceneByTag("EditStickerPanelScene");
        // In this setup the panel's view sits directly in the root scene's web container.
        assertSame(scene.findViewById(R.id.web_container), panel.getView().getParent());
        assertEquals(View.VISIBLE, panel.getView().getVisibility());

        Effect effect = new Effect();
        // Selecting an effect hands the same Effect and string to the callback's onEffectReady; no
        // idle is needed before the check.
        api.onEffectSelected(effect, "25");
        assertSame(effect, ready[0]);
        assertEquals("25", ready[1]);

        // Dismissing sets the panel view to GONE once the looper has run.
        api.onPanelDismissed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, panel.getView().getVisibility());
    }
}
