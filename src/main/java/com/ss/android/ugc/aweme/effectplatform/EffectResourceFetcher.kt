/*
 * Gathers effect requirement names and asks the internal AV service to fetch the resources they
 * need, relaying the outcome to an optional listener through FetchListenerWrapper.
 * addDefaultRequirements returns this, so it chains before fetchResources, which does nothing when
 * no names were added. Each method first lets the Robust PatchProxy handle the call and skips its
 * own body when the proxy reports support.
 */
package com.ss.android.ugc.aweme.effectplatform

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.out.AVServiceImpl
import com.ss.android.ugc.aweme.property.ShowAutoImproveButtonInEditPage
import com.ss.android.ugc.aweme.services.IFoundationAVService.IFetchResourcesListener
import com.ss.android.ugc.aweme.services.IInternalAVService

class EffectResourceFetcher : EffectRequirements {

    /**
     * Names kept in insertion order and never removed, so calling addDefaultRequirements twice
     * with the setting at 1 leaves four names, each pair repeated.
     */
    private val requirements = mutableListOf<String>()

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    fun addDefaultRequirements(): EffectRequirements {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 93399)
        if (result.isSupported) {
            return result.result as EffectRequirements
        }
        // Only a value of exactly 1 adds names; any other value leaves the list unchanged, and
        // this is still returned.
        if (ShowAutoImproveButtonInEditPage.getValue() == 1) {
            requirements.add("hdrnet")
            requirements.add("HdrColorCard")
        }
        return this
    }

    override fun fetchResources(listener: IFetchResourcesListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 93400).isSupported) {
            return
        }
        // With no names, neither the service nor the listener is called, so a caller waiting on
        // the listener gets no callback.
        if (requirements.isEmpty()) {
            return
        }
        val service = AVServiceImpl.createIInternalAVServicebyMonsterPlugin(false) as IInternalAVService
        // toTypedArray copies the list into a new array, so names added after this call do not
        // change the pending request.
        service.fetchResourcesNeededByRequirements(requirements.toTypedArray(), FetchListenerWrapper(listener))
    }

    // Forwards fetch callbacks to the optional caller listener
    class FetchListenerWrapper(private val listener: IFetchResourcesListener?) : IFetchResourcesListener {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }


        override fun onFailed(e: Exception) {
            if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 93398).isSupported) {
                return
            }
            // A null listener turns both callbacks into no-ops.
            listener?.onFailed(e)
        }

        override fun onSuccess(requirements: Array<out String>) {
            if (PatchProxy.proxy(arrayOf<Any?>(requirements), this, changeQuickRedirect, false, 93397).isSupported) {
                return
            }
            listener?.onSuccess(requirements)
        }

    }
}
