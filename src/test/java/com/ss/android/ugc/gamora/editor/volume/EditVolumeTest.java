/*
 * Opens the video edit activity on a two-clip preview, in which each clip has its own audio file,
 * and drives the volume panel. The voice slider must set both the publish model's voice volume and
 * the preview editor's track volume. The music slider must leave the volume of a saved voice-over
 * track unchanged. The panel is opened from the toolbar and must sit in the root scene's panel
 * container, and the done button removes it.
 */
package com.ss.android.ugc.gamora.editor.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.SeekBar;

import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity;
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivityTest;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;
import com.ss.android.ugc.gamora.editor.R;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The editor's volume panel, opened by the toolbar's volume item on a recording of two clips with their own sound. */
@RunWith(RobolectricTestRunner.class)
public class EditVolumeTest {

    @Test
    public void theVoiceSliderSetsTheVideosOwnSoundOnThePreview() throws IOException {
        // Two clips of 3000 and 4000 ms; each segment pairs a video with an audio path made from
        // the video path plus ".wav".
        String a = VEVideoPublishEditActivityTest.video(3000);
        String b = VEVideoPublishEditActivityTest.video(4000);
        Intent intent = new Intent().putExtra("creation_id", "volume-1").putExtra("extra_edit_preview_info", (Parcelable)
                new PreviewInfoBuilder(720, 1280).buildPreviewInfo(Arrays.asList(
                        new EditVideoSegment(a, a + ".wav", new VideoFileInfo(720, 1280, 3000L, 30, 0), null),
                        new EditVideoSegment(b, b + ".wav", new VideoFileInfo(720, 1280, 4000L, 30, 0), null))));
        // visible() attaches the window, so the panel's views can be clicked after it opens.
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        VideoEditor editor = activity.editorData.getValue();
        // Before the panel is touched, the track read with arguments (0, 0) plays at full volume,
        // 1.
        assertEquals(1f, editor.getVeEditor().getTrackVolume(0, 0), 0f);

        // Looks the toolbar item up by that number and clicks it to open the volume panel.
        VEVideoPublishEditActivityTest.toolbarItem(activity, 2131568551).performClick();
        ShadowLooper.idleMainLooper();
        EditVolumeScene panel = activity.editRootScene.findSceneByTag("EditVolumeScene");
        // The panel's view is a direct child of the root scene's panel container.
        assertSame(activity.editRootScene.findViewById(R.id.panel_container), panel.getView().getParent());
        SeekBar voice = panel.findViewById(R.id.volume_voice_seekbar);
        voice.setProgress(30);
        // Only the user's moves set a volume; Robolectric reports setProgress as not from the user.
        Shadows.shadowOf(voice).getOnSeekBarChangeListener().onProgressChanged(voice, 30, true);
        assertEquals(0.3f, activity.publishModel.voiceVolume, 0.001f);
        assertEquals(0.3f, editor.getVeEditor().getTrackVolume(0, 0), 0.001f);

        // The done button removes the panel scene from the root scene rather than hiding it.
        panel.findViewById(R.id.volume_done).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.editRootScene.isAdded(panel));
    }

    @Test
    public void theMusicSliderLeavesASavedVoiceOver() throws IOException {
        String a = VEVideoPublishEditActivityTest.video(3000);
        String b = VEVideoPublishEditActivityTest.video(4000);
        Intent intent = new Intent().putExtra("creation_id", "volume-2").putExtra("extra_edit_preview_info", (Parcelable)
                new PreviewInfoBuilder(720, 1280).buildPreviewInfo(Arrays.asList(
                        new EditVideoSegment(a, a + ".wav", new VideoFileInfo(720, 1280, 3000L, 30, 0), null),
                        new EditVideoSegment(b, b + ".wav", new VideoFileInfo(720, 1280, 4000L, 30, 0), null))));
        VEVideoPublishEditActivity activity = Robolectric.buildActivity(VEVideoPublishEditActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        VideoEditor editor = activity.editorData.getValue();
        // Saves a voice-over on the activity; its recording index then names the track checked
        // below.
        VEVideoPublishEditActivityTest.saveVoiceOver(activity);
        int voiceOver = activity.publishModel.veAudioRecorderParam.getAudioRecordIndex();
        // The voice-over track, read with the second argument set to 1, starts at full volume.
        assertEquals(1f, editor.getVeEditor().getTrackVolume(voiceOver, 1), 0f);

        VEVideoPublishEditActivityTest.toolbarItem(activity, 2131568551).performClick();
        ShadowLooper.idleMainLooper();
        EditVolumeScene panel = activity.editRootScene.findSceneByTag("EditVolumeScene");
        SeekBar music = panel.findViewById(R.id.volume_music_seekbar);
        // Only the listener is called, with fromUser set to true, because a plain setProgress
        // would be reported as not coming from the user.
        Shadows.shadowOf(music).getOnSeekBarChangeListener().onProgressChanged(music, 30, true);
        // Moving music to 30 leaves the voice-over track at 1.
        assertEquals(1f, editor.getVeEditor().getTrackVolume(voiceOver, 1), 0f);
    }
}
