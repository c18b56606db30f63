package dmt.av.video

import android.os.Trace
import android.util.Log

/**
 * Timing traces of the editor's long steps (encoding a cut, extracting frames): a step shows as
 * an async section of the system trace between [beginTrace] and [endTrace] with the same cookie
 * and name, and [logger] notes single events in the log.
 */
object VideoEditorHost {
    private const val TAG = "VideoEditorHost"

    @JvmField
    val logger = TraceLogger()

    @JvmStatic
    fun beginTrace(cookie: Int, name: String, category: String) {
        Trace.beginAsyncSection(name, cookie)
        Log.d(TAG, "begin $category/$name ($cookie)")
    }

    @JvmStatic
    fun endTrace(cookie: Int, name: String) {
        Trace.endAsyncSection(name, cookie)
        Log.d(TAG, "end $name ($cookie)")
    }

    class TraceLogger {
        fun log(cookie: Int, event: String) {
            Log.d(TAG, "$event ($cookie)")
        }
    }
}
