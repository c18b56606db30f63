/*
 * Forwards each beauty log call to the component's logger at the same level.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.ss.android.ugc.aweme.dependence.beauty.BeautyDependence

class BeautyLogForwarder(private val component: RecordBeautyLogicComponent) : BeautyDependence.BeautyLogger {
    /**
     * The tag is dropped at every level, so only the message reaches the logger, or only the
     * throwable for errors.
     */
    override fun debug(tag: String?, msg: String?) {
        component.logger.debug(msg)
    }

    override fun warning(tag: String?, msg: String?) {
        component.logger.warning(msg)
    }

    override fun error(tag: String?, throwable: Throwable?) {
        component.logger.error(throwable)
    }

    override fun info(tag: String?, msg: String?) {
        component.logger.info(msg)
    }

    override fun verbose(tag: String?, msg: String?) {
        component.logger.verbose(msg)
    }
}
