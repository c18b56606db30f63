/*
 * Checks how DefaultVideoEditor.initEditor opens a VEEditor from EditorParams. The plain path
 * builds it from clip paths with trims, speeds and rotations; the model path uses a handle, an
 * EditorModel and saved timeline params. EditorParams is a dynamic proxy over a map keyed by
 * getter name, and a logger collects the messages the editor writes.
 */
package dmt.av.video.editor;

import static org.junit.Assert.assertEquals;

import com.bytedance.creativex.editor.EditorParams;
import com.ss.android.ugc.tools.utils.ErrorLogger;
import com.ss.android.vesdk.EditorModel;
import com.ss.android.vesdk.VEEditor;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultVideoEditorTest {
    /**
     * Collects the string messages of every editor this test instance creates.
     */
    private final List<String> logged = new ArrayList<>();

    private DefaultVideoEditor newEditor() {
        return new DefaultVideoEditor(new ErrorLogger() {
            @Override
            public void log(String message) {
                logged.add(message);
            }

            @Override
            public void log(Throwable throwable) {
            }
        }, Executors.newSingleThreadScheduledExecutor());
    }

    /** Editor params answering the getters named in values; others answer null, 0 or false. */
    private static EditorParams params(Map<String, Object> values) {
        // Each params gets the app cache folder as its workspace unless the test set one.
        // putIfAbsent writes into the caller's map, so the map keeps that entry afterwards.
        values.putIfAbsent("getWorkspace", RuntimeEnvironment.getApplication().getCacheDir().getPath());
        return (EditorParams) Proxy.newProxyInstance(EditorParams.class.getClassLoader(),
                new Class<?>[]{EditorParams.class}, (proxy, method, args) -> {
                    Object value = values.get(method.getName());
                    // A stored value always wins, and a missing value for an object-returning
                    // getter stays null. Only a missing primitive needs a zero value, since
                    // returning null for a primitive return type would throw on unboxing.
                    if (value != null || !method.getReturnType().isPrimitive()) {
                        return value;
                    }
                    // boolean, long and float each get their own zero, and any other primitive
                    // gets an int 0.
                    return method.getReturnType() == boolean.class ? (Object) false
                            : method.getReturnType() == long.class ? (Object) 0L
                            : method.getReturnType() == float.class ? (Object) 0f : (Object) 0;
                });
    }

    @Test
    public void trimmedClipsOpenWithTheirTrimsAndSpeeds() {
        Map<String, Object> values = new HashMap<>();
        values.put("getVideoPaths", new String[]{"a.mp4", "b.mp4"});
        values.put("getVTrimIn", new int[]{0, 1000});
        values.put("getVTrimOut", new int[]{2000, 4000});
        values.put("getSpeedArray", new float[]{1f, 2f});
        values.put("getRotateArray", new int[]{0, 90});
        DefaultVideoEditor editor = newEditor();
        assertEquals(VEEditor.OK, editor.initEditor(RuntimeEnvironment.getApplication(), params(values), null, null));
        // Durations add up after speed is applied. Clip a trims 0 to 2000 at speed 1, giving 2000
        // ms; clip b trims 1000 to 4000 at speed 2, giving 3000 / 2 = 1500 ms; the total is 3500.
        // Rotations do not enter into it.
        assertEquals(2000 + 1500, editor.getEditor().getDuration());
    }

    @Test
    public void theModelPathNeedsAHandleAndAModelAndOpensTheSavedTimeline() {
        // This is the engine's own EditorParams, separate from the proxied creativex interface.
        // Its end time of 3000 is what the opened timeline should report as duration.
        com.ss.android.vesdk.EditorParams timeline = new com.ss.android.vesdk.EditorParams(new String[]{"a.mp4"});
        timeline.endTimes[0] = 3000;
        Map<String, Object> values = new HashMap<>();
        // A non-zero handle together with a model selects the model path, which opens the timeline
        // params instead of video paths.
        values.put("getEditorHandler", 7L);
        values.put("getEditorModel", new EditorModel());
        values.put("getTimelineParams", timeline);
        DefaultVideoEditor editor = newEditor();
        assertEquals(VEEditor.OK, editor.initEditor(RuntimeEnvironment.getApplication(), params(values), null, null));
        assertEquals(3000, editor.getEditor().getDuration());
        // The model path writes exactly one message, and the plain-path keys are absent here.
        assertEquals(List.of("initVEEditor with editorModel"), logged);

        // Without a handle the model is not used: the plain paths open, and there are none.
        values.put("getEditorHandler", 0L);
        values.put("getVideoPaths", new String[0]);
        // The same map is reused, so the model and timeline are still present. Only the zero
        // handle turns the model path off.
        assertEquals(VEEditor.ERROR_PARAM, newEditor().initEditor(RuntimeEnvironment.getApplication(), params(values), null, null));
    }
}
