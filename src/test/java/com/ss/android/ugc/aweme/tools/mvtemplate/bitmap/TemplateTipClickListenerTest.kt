/*
 * With AppServices initialized, clicks the tip listener for effect mv-7 with a null dialog and the
 * positive button. It then checks that the wrapped listener got that button and that
 * MvTemplatePrefs holds the flag for mv-7 but not for mv-8.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.bitmap

import android.content.DialogInterface
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.tools.mvtemplate.EffectSelection
import com.ss.android.ugc.aweme.tools.mvtemplate.MvTemplatePrefs
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The template tip's button marks that MV in the template store, then hands the click on. */
@RunWith(RobolectricTestRunner::class)
class TemplateTipClickListenerTest {

    @Test
    fun clickMarksOnlyThatTemplateAndReachesTheNextListener() {
        AppServices.init(RuntimeEnvironment.getApplication())
        val selection = EffectSelection().apply { effect = Effect().apply { effectId = "mv-7" } }
        // Stays -1 unless the wrapped listener is called; it then holds the button it was given.
        var handedOn = -1
        TemplateTipClickListener(selection, DialogInterface.OnClickListener { _, which -> handedOn = which })
            .onClick(null, DialogInterface.BUTTON_POSITIVE)

        assertEquals(DialogInterface.BUTTON_POSITIVE, handedOn)
        assertTrue(MvTemplatePrefs.readFlag("mv-7"))
        assertFalse(MvTemplatePrefs.readFlag("mv-8"))
    }
}
