/*
 * An event that carries one edited QAModel, with equality, hashing and text form all taken from
 * that single property. Each override consults PatchProxy first and returns the patch result when
 * it is supported.
 */
package com.ss.android.ugc.aweme.poi.event

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public class QAUpdateEvent(val editedQA: QAModel) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    @Override
    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 149963)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is QAUpdateEvent) return false
        other as QAUpdateEvent

        // Whether two events are equal depends entirely on QAModel.equals.
        if (editedQA != other.editedQA) return false

        return true
    }

    @Override
    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149962)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // The hash is editedQA's own hash, which matches equals. The null fallback can only apply
        // if a null reaches this non-null property from Java.
        return editedQA?.hashCode() ?: 0
    }

    @Override
    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149966)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "QAUpdateEvent(editedQA=$editedQA)"
    }


}
