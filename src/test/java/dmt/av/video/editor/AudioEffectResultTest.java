/*
 * Tests the continuations and listeners that finish audio effect preparation on VideoEditorBase.
 * ShowResultContinuation publishes or drops a request's param depending on the boolean task
 * result, and ClearResultContinuation empties the editor's live data. The two data listeners
 * forward engine audio to an AudioEffectHandler. Each test builds its own editor with a silent
 * logger and a single-thread executor.
 */
package dmt.av.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bytedance.creativex.editor.AudioEffectParam;
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectHandler;
import com.ss.android.ugc.tools.utils.ErrorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bolts.Task;
import dmt.av.video.PreprocessRequest;

@RunWith(RobolectricTestRunner.class)
public class AudioEffectResultTest {

    private VideoEditorBase newEditor() {
        VideoEditorBase editor = new VideoEditorBase(new ErrorLogger() {
            @Override
            public void log(String message) {
            }

            @Override
            public void log(Throwable throwable) {
            }
        }, Executors.newSingleThreadScheduledExecutor());
        // The context is assigned directly because the constructor takes only a logger and an
        // executor.
        editor.context = RuntimeEnvironment.getApplication();
        return editor;
    }

    @Test
    public void aPreparedEffectIsPublishedWithoutItsPreparationResult() {
        VideoEditorBase editor = newEditor();
        AudioEffectParam param = new AudioEffectParam();
        param.setPreprocessResult("/cache/effect.wav");
        // A true result puts this very param into liveData and nulls its preprocess result.
        new ShowResultContinuation(editor, new PreprocessRequest(param)).then(Task.forResult(true));
        assertSame(param, editor.liveData.getValue());
        assertNull(param.getPreprocessResult());
        // Clearing ignores the task's value and sets liveData back to null.
        new ClearResultContinuation(editor).then(Task.forResult(null));
        assertNull(editor.liveData.getValue());
    }

    @Test
    public void aFailureShowsATipOnlyWhenTheRequestAsksAndPublishesNothing() {
        VideoEditorBase editor = newEditor();
        AudioEffectParam quiet = new AudioEffectParam();
        // A false result with showErrorToast left at its default shows no toast.
        new ShowResultContinuation(editor, new PreprocessRequest(quiet)).then(Task.forResult(false));
        assertEquals(0, ShadowToast.shownToastCount());

        AudioEffectParam loud = new AudioEffectParam();
        loud.setShowErrorToast(true);
        new ShowResultContinuation(editor, new PreprocessRequest(loud)).then(Task.forResult(false));
        // With showErrorToast set, the same failure shows exactly one toast, carrying the app
        // string of that id, and liveData still stays null.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(2131559486), ShadowToast.getTextOfLatestToast());
        assertNull(editor.liveData.getValue());
    }

    @Test
    public void aFailedRequestWithoutAnEffectShowsNoTip() {
        VideoEditorBase editor = newEditor();
        // prepare refuses a request whose param is null, and the continuation then has no param
        // whose tip flag it could read.
        assertFalse(editor.prepare(new PreprocessRequest(null), null, true, false));
        new ShowResultContinuation(editor, new PreprocessRequest(null)).then(Task.forResult(false));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void engineAudioReachesTheHandlerOnlyForANonNegativeResult() {
        List<String> handled = new ArrayList<>();
        // The handler records the effect id and byte count, so each forwarded call shows up as
        // id:length.
        AudioEffectHandler handler = (id, data) -> handled.add(id + ":" + data.length);
        new AudioEffectDataListener(handler).onAudioData("robot", -1, new byte[4]);
        new AudioEffectDataListener(handler).onAudioData("robot", 0, new byte[4]);
        new AudioEffectCallbackListener(handler).onAudioData("echo", -3, new byte[2]);
        new AudioEffectCallbackListener(handler).onAudioData("echo", 1, new byte[2]);
        // For both listener kinds, results -1 and -3 are dropped while 0 and 1 pass, and the
        // entries follow the call order.
        assertEquals(List.of("robot:4", "echo:2"), handled);
    }
}
