/*
 * WorkspaceConfigurer.INSTANCE takes an EditSession, a workspace path and an encode settings
 * builder. It sets builder flags from the session's origin and multi-edit state and from the
 * open_omit_secondary_coding setting. Settings are global, so they are cleared after each test.
 */
package dmt.av.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.vesdk.VEVideoEncodeSettings;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;

/** How an export's workspace and encode passes are set from where the video came from. */
public class WorkspaceConfigurerTest {
    @After
    public void clearSettings() {
        SettingsManager.getInstance().clear();
    }

    @Test
    public void aRecordedVideoSkipsTheSecondEncodeOnlyWhenTheSettingAllows() throws Exception {
        EditSession recorded = new EditSession();
        recorded.mOrigin = 1;
        // The workspace is a not-yet-existing child of a fresh temp folder, so whether it exists
        // afterwards shows whether the configurer created it.
        File workspace = new File(Files.createTempDirectory("ws").toFile(), "export");

        VEVideoEncodeSettings.Builder builder = new VEVideoEncodeSettings.Builder(2);
        WorkspaceConfigurer.INSTANCE.invoke(recorded, workspace.getPath(), builder);
        assertFalse(builder.build().omitSecondaryEncode);
        // With the setting off, the second encode stays on and no workspace folder is made.
        assertFalse(workspace.exists());

        SettingsManager.getInstance().setValue("open_omit_secondary_coding", true);
        builder = new VEVideoEncodeSettings.Builder(2);
        WorkspaceConfigurer.INSTANCE.invoke(recorded, workspace.getPath(), builder);
        assertTrue(builder.build().omitSecondaryEncode);
        // Turning the setting on both omits the second encode and creates the workspace as a
        // directory.
        assertTrue(workspace.isDirectory());
    }

    @Test
    public void aMultiClipEditIsNotImportedFast() {
        EditSession multiEdit = new EditSession();
        multiEdit.isUseMultiEdit = true;
        // Fast import starts on, so reading false afterwards shows the configurer turned it off
        // for a multi-edit session. The path argument is passed but never checked.
        VEVideoEncodeSettings.Builder builder = new VEVideoEncodeSettings.Builder(2).setFastImport(true, false);
        WorkspaceConfigurer.INSTANCE.invoke(multiEdit, "unused", builder);
        assertFalse(builder.build().fastImport);
    }
}
