/*
 * Runs PermissionChecker under an Arabic right-to-left configuration and under the default one. In
 * the first, hasPermission and isRtl both answer true. In the second, hasPermission answers false,
 * and it also answers false for a null context.
 */
package com.ss.android.ugc.aweme.br.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The prompts' side follows the layout direction: the check answers true only right to left.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionCheckerTest {
    @Test
    @Config(qualifiers = "ar-ldrtl")
    fun rightToLeft() {
        assertTrue(PermissionChecker.hasPermission(RuntimeEnvironment.getApplication()))
        assertTrue(PermissionChecker.isRtl(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun leftToRightOrNoContext() {
        assertFalse(PermissionChecker.hasPermission(RuntimeEnvironment.getApplication()))
        assertFalse(PermissionChecker.hasPermission(null))
    }
}
