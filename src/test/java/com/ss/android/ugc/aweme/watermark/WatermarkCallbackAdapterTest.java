/*
 * Feeds a WatermarkCallbackAdapter engine-style callbacks and records, in order, what reaches the
 * wrapped ExportListener. Progress arrives as a fraction and leaves as a whole percent. Success
 * and error both end in onFinish. A null listener turns every callback into a no-op.
 */
package com.ss.android.ugc.aweme.watermark;

import static org.junit.Assert.assertEquals;

import com.ss.android.ugc.aweme.shortvideo.util.ExportListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** How a watermark export's progress and end reach the page that started it. */
public class WatermarkCallbackAdapterTest {
    private final List<String> heard = new ArrayList<>();
    private final ExportListener listener = new ExportListener() {
        @Override
        public void onProgress(int progress) {
            heard.add("progress " + progress);
        }

        @Override
        public void onFinish(int code) {
            heard.add("finish " + code);
        }
    };

    @Test
    public void progressInWholePercentThenEndCode() {
        WatermarkCallbackAdapter adapter = new WatermarkCallbackAdapter(listener);
        adapter.onProgress(0.5f);
        // 0.999 gives 99, not 100, so the scaled fraction is truncated rather than rounded.
        adapter.onProgress(0.999f);
        adapter.onSuccess();
        // Only the error code -3 reaches onFinish; the message and the 7 are not heard.
        adapter.onError(-3, "encoder failed", 7);
        assertEquals(List.of("progress 50", "progress 99", "finish 0", "finish -3"), heard);
    }

    @Test
    public void withoutAListenerNothingIsHeard() {
        WatermarkCallbackAdapter adapter = new WatermarkCallbackAdapter(null);
        adapter.onProgress(0.5f);
        adapter.onSuccess();
        adapter.onError(-3, "encoder failed", 7);
        assertEquals(0, heard.size());
    }
}
