/*
 * Tracks the current sensor presenter and keeps its registration in step with changes reported
 * through onSenorPresenterChanged. Register and unregister check isActive first, so a second call
 * does nothing. Both return early when the VE config enables the built-in sensor service.
 */
package com.ss.android.ugc.gamora.recorder.sticker.core

import com.ss.android.ugc.aweme.sticker.presenter.SenorListener
import com.ss.android.ugc.aweme.sticker.senor.presenter.ISenorPresenter
import com.ss.android.vesdk.VEConfigRegistry

class SensorController : SenorListener {

    var sensor: ISenorPresenter? = null

    fun register() {
        if (isBuiltInSensorEnabled()) return
        sensor?.run {
            if (!isActive()) {
                register()
            }
        }
    }

    fun unregister() {
        if (isBuiltInSensorEnabled()) return
        sensor?.run {
            if (isActive()) {
                unRegister()
            }
        }
    }

    override fun onSenorPresenterChanged(newSensor: ISenorPresenter?, force: Boolean) {
        val current = sensor
        // A new presenter of the same class is ignored unless the change is forced. A null current
        // presenter always leads to a swap. A null newSensor unregisters the current presenter and
        // clears it, because null never equals the current class.
        if (force || current == null || newSensor?.javaClass != current.javaClass) {
            unregister()
            sensor = newSensor
            register()
        }
    }

    private fun isBuiltInSensorEnabled(): Boolean {
        // A missing config entry counts as disabled, so the external presenter is used.
        val value = VEConfigRegistry.getInstance().getEntry(KEY_BUILT_IN_SENSOR) ?: return false
        return value.value as Boolean
    }

    companion object {
        private const val KEY_BUILT_IN_SENSOR = "enable_build_in_sensor_service"
    }
}
