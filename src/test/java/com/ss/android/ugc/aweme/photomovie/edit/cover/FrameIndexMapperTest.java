package com.ss.android.ugc.aweme.photomovie.edit.cover;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Which sampled frame the photo movie cover picker shows for a position of the seek bar. */
public class FrameIndexMapperTest {
    private final FrameIndexMapper mapper = new FrameIndexMapper.FrameIndexCalculator();

    @Test
    public void mapsPositionOntoSampledFrames() {
        assertEquals(0, mapper.computeIndex(30, 0f));
        assertEquals(0, mapper.computeIndex(30, 1f / 30));
        assertEquals(14, mapper.computeIndex(30, 0.5f));
        assertEquals(29, mapper.computeIndex(30, 1f));
    }
}
