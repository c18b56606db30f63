/*
 * Tests the runnables and callbacks that VideoEditorBase uses. Posted editor states drive preview
 * playback, and the engine event listener and result mapper translate engine codes. Handler
 * initialisation releases a waiting thread and closes the loading dialog. Each editor wraps a
 * VideoEditor on the cache folder, prepared before use, so states can be read back from its
 * VEEditor.
 */
package dmt.av.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.activity.ComponentActivity;
import org.robolectric.RuntimeEnvironment;

import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.ugc.tools.utils.ErrorLogger;
import com.ss.android.vesdk.VEEditor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import dmt.av.video.EditorState;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorBaseTest {

    private VideoEditorBase newEditor() {
        VideoEditorBase editor = new VideoEditorBase(new ErrorLogger() {
            @Override
            public void log(String message) {
            }

            @Override
            public void log(Throwable throwable) {
            }
        }, Executors.newSingleThreadScheduledExecutor());
        editor.veEditor = new VideoEditor(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        editor.veEditor.prepare();
        return editor;
    }

    @Test
    public void postedStatesPlayAndPauseThePreviewThenTheCallbackRuns() {
        VideoEditorBase editor = newEditor();
        // run is called directly on the test thread rather than posted, so the state is applied
        // before the assert.
        new ApplyStateRunnable(editor, EditorState.play()).run();
        assertEquals(VEEditor.j.STARTED, editor.getEditor().getVeEditor().getState());
        boolean[] ran = new boolean[1];
        // ExecuteRunnable applies the given state and also runs the callback, and both effects are
        // visible once run returns.
        new ExecuteRunnable(editor, EditorState.pause(), () -> ran[0] = true).run();
        assertEquals(VEEditor.j.PAUSED, editor.getEditor().getVeEditor().getState());
        assertTrue(ran[0]);
    }

    @Test
    public void onlyCallbackType4116CompletesAndNegativeCodesMapToFailure() {
        VideoEditorBase editor = newEditor();
        int[] completed = new int[1];
        editor.completeCallback = () -> completed[0]++;
        VeEventListener listener = new VeEventListener(editor);
        // Type 4115 does not complete. Type 4116 completes even with a negative code and a
        // message, so the type alone decides.
        listener.onCallback(4115, 0, 0f, null);
        listener.onCallback(4116, -1, 0f, "done");
        assertEquals(1, completed[0]);
        // ResultMapper turns an engine code into success: -1 maps to false and 0 to true.
        assertEquals(Boolean.FALSE, new ResultMapper(editor).invoke(-1));
        assertEquals(Boolean.TRUE, new ResultMapper(editor).invoke(0));
    }

    @Test
    public void handlerInitReleasesTheWaiterAndDismissesTheDialogOnlyForALiveScreen() {
        VideoEditorBase plain = newEditor();
        // With an application context rather than an activity, the latch is still released but
        // handler stays null.
        plain.context = RuntimeEnvironment.getApplication();
        CountDownLatch latch = new CountDownLatch(1);
        new HandlerInitRunnable(plain, latch).run();
        assertEquals(0, latch.getCount());
        assertNull(plain.handler);

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        VideoEditorBase editor = newEditor();
        editor.context = activity;
        editor.dialog = new Dialog(activity);
        editor.dialog.show();
        // With a live activity the runnable creates the handler and the dialog's dismissal, which
        // takes effect only once the main looper idles.
        new HandlerInitRunnable(editor, new CountDownLatch(1)).run();
        assertNotNull(editor.handler);
        ShadowLooper.idleMainLooper();
        assertFalse(editor.dialog.isShowing());

        editor.dialog.show();
        // After finish the activity no longer counts as live, so DismissDialogRunnable leaves the
        // dialog showing.
        activity.finish();
        new DismissDialogRunnable(editor).run();
        assertTrue(editor.dialog.isShowing());
    }
}
