package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.logging.Logger

interface ITemplateManager : IInterface {
    /**
     * source is non-null (the tag may be null), and a non-null session is always returned.
     */
    fun openSession(source: CutSource, tag: String?): ITemplateSession

    fun registerCallback(callback: Logger)

    abstract class ITemplateManagerStub : Binder(), ITemplateManager {
        override fun asBinder(): IBinder {
            return this
        }

        companion object
    }

    companion object
}
