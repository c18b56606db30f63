/*
 * Drives the music-cut panel through EditMusicCutActions, taken from the activity's ApiCenter
 * after EditRootScene is hosted. Setting the lengths and the segment does not yet add the panel;
 * setEnterFromLyric does, once queued work runs. The test then checks the shown range, the seek
 * bar's limit, and that the done button removes the panel.
 */
package com.ss.android.ugc.gamora.editor.cutmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.als.ApiCenter;
import com.bytedance.scene.NavigationSceneUtils;
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.gamora.editor.EditRootScene;
import com.ss.android.ugc.gamora.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The editor's music-cut panel, reached through the root scene's components by EditMusicCutActions. */
@RunWith(RobolectricTestRunner.class)
public class EditMusicCutPanelTest {

    @Test
    public void panelShowsTheCutAndKeepsItsStartWhereTheVideoStillFits() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditRootScene scene = new EditRootScene(new EditSession());
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene.class, null,
                (loader, name, args) -> EditRootScene.class.getName().equals(name) ? scene : null);
        EditMusicCutActions actions = ApiCenter.of(activity).get(EditMusicCutActions.class);
        // A 15000 ms video against 60000 of music starting at 0, so the range first reads 00:00 -
        // 00:15.
        actions.setVideoLength(15000);
        actions.setMusicSegment(new AudioWaveData("/music.mp3", new float[0]), 60000, 0);
        assertNull(scene.findSceneByTag("EditMusicCutScene"));

        actions.setEnterFromLyric(false);
        ShadowLooper.idleMainLooper();
        EditMusicCutScene panel = scene.findSceneByTag("EditMusicCutScene");
        TextView range = panel.findViewById(R.id.music_cut_range);
        assertEquals("00:00 - 00:15", range.getText().toString());

        SeekBar bar = panel.findViewById(R.id.music_cut_seekbar);
        // The last start at which the video still fits is 60000 - 15000 = 45000, which is the
        // bar's max.
        assertEquals(45000, bar.getMax());
        // Progress 50000 is past the max, yet the range shows 00:45 - 01:00: the start is held at
        // 45000 and the end at 60000.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50000, true);
        ShadowLooper.idleMainLooper();
        assertEquals("00:45 - 01:00", range.getText().toString());

        panel.findViewById(R.id.music_cut_done).performClick();
        ShadowLooper.idleMainLooper();
        // Done removes the panel from the root scene once queued work runs.
        assertFalse(scene.isAdded(panel));
    }
}
