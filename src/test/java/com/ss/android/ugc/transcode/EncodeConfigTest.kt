/*
 * Sets EncodeConfig.settings to a CompressConfig with a chosen profile name and reads
 * getEncodeProfile back. Because the settings are a shared field, restore puts a default config
 * back after each test.
 */
package com.ss.android.ugc.transcode

import com.ss.android.vesdk.VEVideoEncodeSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The compress settings' profile name picks the encoder profile. */
class EncodeConfigTest {

    @After
    fun restore() {
        EncodeConfig.settings = CompressConfig()
    }

    private fun profileOf(name: String): VEVideoEncodeSettings.e {
        EncodeConfig.settings = CompressConfig(profile = name)
        return EncodeConfig.getEncodeProfile()
    }

    @Test
    fun profileNamesMatchExactly() {
        assertEquals(VEVideoEncodeSettings.e.ENCODE_PROFILE_BASELINE, profileOf("base"))
        assertEquals(VEVideoEncodeSettings.e.ENCODE_PROFILE_MAIN, profileOf("main"))
        assertEquals(VEVideoEncodeSettings.e.ENCODE_PROFILE_HIGH, profileOf("high"))
        // The match is exact and case-sensitive, so both "High" and "baseline" fall through to
        // UNKNOWN.
        assertEquals(VEVideoEncodeSettings.e.ENCODE_PROFILE_UNKNOWN, profileOf("High"))
        assertEquals(VEVideoEncodeSettings.e.ENCODE_PROFILE_UNKNOWN, profileOf("baseline"))
    }
}
