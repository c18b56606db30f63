/*
 * Writes a draft clip into a Parcel, rewinds it and reads it back through CREATOR. It then checks
 * that the copy equals the original and that several fields match, including a null one.
 */
package com.ss.android.ugc.aweme.draft.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A draft's clip handed between pages in a parcel comes back whole. */
@RunWith(RobolectricTestRunner.class)
public class DraftVideoSegmentTest {
    @Test
    public void clipSurvivesTheParcel() {
        DraftVideoSegment clip = new DraftVideoSegment(720, 1280, 500, 4500, 6000, 2f, 90,
                "/draft/clip.mp4", "/draft/clip.wav", "/draft/clip_rev.mp4", null);
        Parcel parcel = Parcel.obtain();
        clip.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it must be rewound or the read
        // would start past everything written.
        parcel.setDataPosition(0);
        DraftVideoSegment back = DraftVideoSegment.CREATOR.createFromParcel(parcel);
        // The parcel can be recycled here because the copy has already been read out of it.
        parcel.recycle();
        assertEquals(clip, back);
        assertEquals("/draft/clip.mp4", back.getVideoPath());
        assertEquals(90, back.getRotate());
        assertEquals(2f, back.getSpeed(), 0f);
        // The null passed to the constructor comes back as null, not as an empty string.
        assertNull(back.getTempVideoPath());
    }
}
