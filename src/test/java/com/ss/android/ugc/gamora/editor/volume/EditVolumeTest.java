package com.ss.android.ugc.gamora.editor.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.SeekBar;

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
import org.robolectric.shadows.ShadowLooper;

/** The editor's volume panel, reached through the root scene's components by VolumeService. */
@RunWith(RobolectricTestRunner.class)
public class EditVolumeTest {

    @Test
    public void panelOpensOnTheSessionsVolumesSetsThemAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditSession session = new EditSession();
        session.voiceVolume = 0.5f;
        EditRootScene scene = new EditRootScene(session);
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);
        assertNull(scene.findSceneByTag("EditVolumeScene"));

        ApiCenter.of(activity).get(VolumeService.class).show();
        ShadowLooper.idleMainLooper();
        EditVolumeScene panel = scene.findSceneByTag("EditVolumeScene");
        assertSame(scene.findViewById(R.id.panel_container), panel.getView().getParent());
        SeekBar voice = panel.findViewById(R.id.volume_voice_seekbar);
        assertEquals(50, voice.getProgress());

        SeekBar music = panel.findViewById(R.id.volume_music_seekbar);
        music.setProgress(80);
        // Only the user's moves set a volume; Robolectric reports setProgress as not from the user.
        shadowOf(music).getOnSeekBarChangeListener().onProgressChanged(music, 80, true);
        assertEquals(0.8f, session.musicVolume, 0.001f);

        panel.findViewById(R.id.volume_done).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(scene.isAdded(panel));
    }

    private static org.robolectric.shadows.ShadowSeekBar shadowOf(SeekBar bar) {
        return org.robolectric.Shadows.shadowOf(bar);
    }
}
