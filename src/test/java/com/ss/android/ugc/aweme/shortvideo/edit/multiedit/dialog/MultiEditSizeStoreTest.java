/*
 * Plain JUnit tests on the MultiEditSizeStore singleton: isValidRect after different
 * setPrimaryRect calls, and hasGrid before any grid is set. The singleton's state lasts for the
 * whole JVM, so each check sets the rect it needs first.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The preview rect the multi-edit player is laid into once the preview has moved. */
public class MultiEditSizeStoreTest {
    @Test
    public void rectIsUsableOnlyWithPositiveOriginAndSize() {
        MultiEditSizeStore.INSTANCE.setPrimaryRect(10, 20, 300, 400);
        assertTrue(MultiEditSizeStore.INSTANCE.isValidRect());
        // A zero in the first value makes the rect unusable even though the size is positive, and
        // a zero in the last value does the same.
        MultiEditSizeStore.INSTANCE.setPrimaryRect(0, 20, 300, 400);
        assertFalse(MultiEditSizeStore.INSTANCE.isValidRect());
        MultiEditSizeStore.INSTANCE.setPrimaryRect(10, 20, 300, 0);
        assertFalse(MultiEditSizeStore.INSTANCE.isValidRect());
    }

    @Test
    public void noGridUntilRowsAndColumnsAreSet() {
        // This holds only while no rows or columns have been set earlier in the same JVM.
        assertFalse(MultiEditSizeStore.INSTANCE.hasGrid());
    }
}
