/*
 * CrfExtractor.INSTANCE maps a CompileProbeResult (an Info with a status and code, plus Stats) to
 * a nullable Integer crf. The tests pin which Stats value is returned and each way the result
 * comes back null.
 */
package dmt.av.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ss.android.ugc.aweme.shortvideo.edit.CompileProbeResult;
import org.junit.Test;

/** The crf that export takes from the editor's compile probe. */
public class CrfExtractorTest {
    @Test
    public void successfulProbeGivesItsCrf() {
        CompileProbeResult result = new CompileProbeResult(
                new CompileProbeResult.Info(CompileProbeResult.Status.SUCCESS, 0),
                new CompileProbeResult.Stats(23, 0.9f, 120));
        assertEquals(Integer.valueOf(23), CrfExtractor.INSTANCE.invoke(result));
    }

    @Test
    public void failedMissingOrEmptyProbeGivesNone() {
        assertNull(CrfExtractor.INSTANCE.invoke(null));
        // A failed status gives null even when Stats carries a crf of 23.
        assertNull(CrfExtractor.INSTANCE.invoke(new CompileProbeResult(
                new CompileProbeResult.Info(CompileProbeResult.Status.FAILURE, -1),
                new CompileProbeResult.Stats(23, 0.9f, 120))));
        assertNull(CrfExtractor.INSTANCE.invoke(new CompileProbeResult(
                new CompileProbeResult.Info(CompileProbeResult.Status.SUCCESS, 0), null)));
    }
}
