/*
 * Checks that starting the application has already initialized VESDK and set
 * AsveEnvironment.params. A listener added to VesdkInitCallbacks afterwards must be called exactly
 * once, counted through a captured local variable, even after a further ensureInitialized call.
 */
package com.ss.android.ugc.aweme.port.`in`

import com.ss.android.ugc.asve.context.AsveEnvironment
import com.ss.android.vesdk.VESDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VesdkLoaderTest {
    @Test
    fun applicationStartSetsTheEngineUpOnce() {
        assertTrue(VESDK.isInitialized())
        assertNotNull(AsveEnvironment.params)
        var initializations = 0
        VesdkInitCallbacks.addListener { initializations++ }
        // The count must still be 1 after this call.
        AppServices.getInstance().getVesdkLoader().ensureInitialized()
        // a listener added after the start hears at once, and only once
        assertEquals(1, initializations)
    }
}
