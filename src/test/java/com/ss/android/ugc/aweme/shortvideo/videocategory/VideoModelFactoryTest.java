/*
 * Checks VideoModelFactory.createModel, which turns a VideoCategoryParam, two ints and a payload
 * into a row model for the category list.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam;
import com.ss.android.ugc.aweme.shortvideo.videocategory.model.VideoCategoryModel;
import com.ss.android.ugc.aweme.shortvideo.videocategory.model.VideoModelFactory;

import org.junit.Test;

/** Rows of the video category list built from the categories. */
public class VideoModelFactoryTest {

    @Test
    public void rowsKeepTheirCategoryButNotThePayload() {
        VideoCategoryParam film = new VideoCategoryParam("Film", 0);
        // Equality with a model built from 2, 5, the category and null shows that the ints are
        // kept and the payload string is not carried into the row.
        VideoCategoryModel row = VideoModelFactory.createModel(film, 2, 5, "payload");
        assertEquals(new VideoCategoryModel(2, 5, film, null), row);

        // A null category gives type 0, position 0 and no category, whatever ints are passed.
        VideoCategoryModel empty = VideoModelFactory.createModel(null, 2, 5, null);
        assertEquals(0, empty.getType());
        assertEquals(0, empty.getPositionInList());
        assertNull(empty.getCategory());
    }
}
