/*
 * The test feeds presenters to SensorController.onSenorPresenterChanged and checks which presenter
 * the controller holds in sensor and which presenters are registered. A fake presenter records its
 * active flag and counts register calls, and a subclass of it stands for a presenter of another
 * class. Whether a new presenter replaces the current one depends on its class and on the force
 * flag.
 */
package com.ss.android.ugc.gamora.recorder.sticker.core

import com.ss.android.ugc.aweme.sticker.senor.presenter.ISenorPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The record screen's sensor presenter swap: the old presenter goes, the new one listens. */
class SensorControllerTest {

    /**
     * Open so that a subclass exists whose class differs from this one.
     */
    private open class Presenter : ISenorPresenter {
        var active = false
        var registrations = 0
        /**
         * Each register call is counted, so a second registration would show up as 2.
         */
        override fun register() { active = true; registrations++ }
        override fun unRegister() { active = false }
        override fun setListening(active: Boolean) {}
        override fun isActive(): Boolean = active
    }

    /**
     * A presenter of a different class with the same behaviour.
     */
    private class OtherPresenter : Presenter()

    @Test
    fun aPresenterOfAnotherClassReplacesTheOldOneAndAnotherOfTheSameClassOnlyWhenForced() {
        val controller = SensorController()
        val first = Presenter()
        controller.onSenorPresenterChanged(first)
        assertTrue(first.isActive())

        val sameClass = Presenter()
        /**
         * A presenter of the class already held is ignored: the controller keeps the first and
         * never registers the new one.
         */
        controller.onSenorPresenterChanged(sameClass)
        assertSame(first, controller.sensor)
        assertFalse(sameClass.isActive())

        val other = OtherPresenter()
        /**
         * A presenter of another class replaces the current one, which is unregistered while the
         * new one is registered.
         */
        controller.onSenorPresenterChanged(other)
        assertSame(other, controller.sensor)
        assertFalse(first.isActive())
        assertTrue(other.isActive())

        /**
         * Passing true forces the swap even for a class the controller has held before.
         */
        controller.onSenorPresenterChanged(sameClass, true)
        assertSame(sameClass, controller.sensor)
        assertFalse(other.isActive())
        assertTrue(sameClass.isActive())
    }

    @Test
    fun registeringTwiceRegistersThePresenterOnce() {
        val controller = SensorController()
        val presenter = Presenter()
        controller.onSenorPresenterChanged(presenter)
        // The presenter was already registered when it was set, so this further register call must
        // leave the count at 1.
        controller.register()
        assertEquals(1, presenter.registrations)
    }
}
