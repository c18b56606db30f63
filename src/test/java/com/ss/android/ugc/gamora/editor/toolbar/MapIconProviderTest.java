/*
 * Checks that MapIconProvider looks a value up by type and level. Types 1 and 9 give a different
 * value for levels 1 and 2, type 3 gives the same value for both, and an unregistered type such as
 * 14 or 0 throws IllegalStateException.
 */
package com.ss.android.ugc.gamora.editor.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The light-camera edit toolbar icons: by type, the level only for music and enhance. */
public class MapIconProviderTest {

    private final IconProvider provider = new MapIconProvider();

    @Test
    public void levelPicksTheIconOnlyForMusicAndEnhance() {
        assertEquals(2130840548, provider.getIconResId(1, 1));
        assertEquals(2130840549, provider.getIconResId(1, 2));
        assertEquals(2130840636, provider.getIconResId(9, 2));
        assertEquals(2130840637, provider.getIconResId(9, 1));
        // For type 3 the level makes no difference to the result.
        assertEquals(provider.getIconResId(3, 1), provider.getIconResId(3, 2));
    }

    @Test
    public void unregisteredTypeIsRefused() {
        // Neither the level nor a default value rescues a type with no entry; the lookup throws.
        assertThrows(IllegalStateException.class, () -> provider.getIconResId(14, 1));
        assertThrows(IllegalStateException.class, () -> provider.getIconResId(0, 2));
    }
}
