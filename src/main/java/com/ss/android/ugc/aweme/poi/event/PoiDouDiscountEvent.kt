/*
 * A value-style event holding city code and name, a count, the current index and id, and a page
 * count. All six constructor properties are read-only, and each of them takes part in equals,
 * hashCode and toString. Every override can be replaced through PatchProxy before its own body
 * runs.
 */
package com.ss.android.ugc.aweme.poi.event

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PoiDouDiscountEvent(val cityCode: String, val cityName: String, val awemeCount: Int, val curAwemeIndex: Int,
                          val curAwemeId: String, val pageCount:Int) {

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
	@Override
	override fun equals(other: Any?): Boolean {
		val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 149953)
		if (patchProxyResult.isSupported) {
			return patchProxyResult.result as Boolean
		}
		if (this === other) return true
		if (other !is PoiDouDiscountEvent) return false
		other as PoiDouDiscountEvent

		// Fields are compared in declaration order, and the first mismatch returns false. The
		// Strings are compared by content, not by identity.
		if (cityCode != other.cityCode) return false
		if (cityName != other.cityName) return false
		if (awemeCount != other.awemeCount) return false
		if (curAwemeIndex != other.curAwemeIndex) return false
		if (curAwemeId != other.curAwemeId) return false
		if (pageCount != other.pageCount) return false

		return true
	}

	@Override
	override fun hashCode(): Int {
		val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149952)
		if (patchProxyResult.isSupported) {
			return patchProxyResult.result as Int
		}
		// Each field is folded in with multiplier 31, and Int overflow wraps silently. For
		// example, string hashes 1, 2 and 5 with ints 3, 4 and 6 give 1, 33, 1026, 31810, 986115
		// and finally 30569571.
		var result = cityCode?.hashCode() ?: 0
		result = 31 * result + (cityName?.hashCode() ?: 0)
		result = 31 * result + awemeCount
		result = 31 * result + curAwemeIndex
		result = 31 * result + (curAwemeId?.hashCode() ?: 0)
		result = 31 * result + pageCount
		return result
	}

	@Override
	override fun toString(): String {
		// A patched toString replaces the whole text, including the field order shown below.
		val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149954)
		if (patchProxyResult.isSupported) {
			return patchProxyResult.result as String
		}
		return "PoiDouDiscountEvent(cityCode=$cityCode, cityName=$cityName, awemeCount=$awemeCount, curAwemeIndex=$curAwemeIndex, curAwemeId=$curAwemeId, pageCount=$pageCount)"
	}

}
