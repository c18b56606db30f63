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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The editor's info-sticker panel, reached through the root scene's components by EditStickerPanelView. */
@RunWith(RobolectricTestRunner.class)
public class EditStickerPanelTest {

    @Test
    public void panelShowsInWebContainerHandsPickedStickerOnAndHides() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditRootScene scene = new EditRootScene(new EditSession());
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);
        assertNull(scene.findSceneByTag("EditStickerPanelScene"));

        EditStickerPanelView api = ApiCenter.of(activity).get(EditStickerPanelView.class);
        Object[] ready = new Object[2];
        api.onStickerChanged(new InfoStickerView.EffectCallback() {
            @Override public void onEffectReady(Effect effect, String value) { ready[0] = effect; ready[1] = value; }
            @Override public void onFinish() {}
            @Override public void onStart() {}
        });
        api.setPanelShown(true);
        ShadowLooper.idleMainLooper();
        EditStickerPanelScene panel = scene.findSceneByTag("EditStickerPanelScene");
        assertSame(scene.findViewById(R.id.web_container), panel.getView().getParent());
        assertEquals(View.VISIBLE, panel.getView().getVisibility());

        Effect effect = new Effect();
        api.onEffectSelected(effect, "25");
        assertSame(effect, ready[0]);
        assertEquals("25", ready[1]);

        api.onPanelDismissed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, panel.getView().getVisibility());
    }
}
