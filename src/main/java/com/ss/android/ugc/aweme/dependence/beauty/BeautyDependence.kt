package com.ss.android.ugc.aweme.dependence.beauty

/** What the beauty module takes from its host. */
interface BeautyDependence {
    /** Where the beauty module writes its log lines, each with its tag. */
    interface BeautyLogger {
        fun debug(tag: String?, msg: String?)
        fun warning(tag: String?, msg: String?)
        fun error(tag: String?, throwable: Throwable?)
        fun info(tag: String?, msg: String?)
        fun verbose(tag: String?, msg: String?)
    }
}
