/*
 * Tells DiffUtil how two lists of MomentWrapper differ: rows are the same item when their moment
 * ids match, and unchanged when id, cover, title, selected, count and checked all match.
 */
package com.ss.android.ugc.aweme.moments.view

import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil

import com.ss.android.ugc.aweme.moments.model.MomentWrapper

/**
 * 用于对Moment列表内的数据进行比对
 */
class MomentDiff(old: List<MomentWrapper>, new: List<MomentWrapper>) : DiffUtil.Callback() {

	private val oldList: List<MomentWrapper> = old
	private val newList: List<MomentWrapper> = new

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		// Positions outside either list are reported as different rather than throwing.
		if (oldItemPosition < 0 || oldItemPosition >= oldList.size || newItemPosition < 0 || newItemPosition >= newList.size) {
			return false
		}

		return TextUtils.equals(oldList[oldItemPosition].moment.id, newList[newItemPosition].moment.id)
	}

	override fun getNewListSize(): Int {
		return newList.size
	}

	override fun getOldListSize(): Int {
		return oldList.size
	}

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		if (oldItemPosition < 0 || oldItemPosition >= oldList.size || newItemPosition < 0 || newItemPosition >= newList.size) {
			return false
		}

		// Joins the six compared fields with dashes into one string per row, so one null-safe
		// comparison covers them all; id 7, cover c, title t, false, 2, true gives
		// 7-c-t-false-2-true.
		val oldContent = "${oldList[oldItemPosition].moment.id}-${oldList[oldItemPosition].moment.cover}-${oldList[oldItemPosition].moment.title}-${oldList[oldItemPosition].selected}-${oldList[oldItemPosition].count}-${oldList[oldItemPosition].checked}"
		val newContent = "${newList[newItemPosition].moment.id}-${newList[newItemPosition].moment.cover}-${newList[newItemPosition].moment.title}-${newList[newItemPosition].selected}-${newList[newItemPosition].count}-${newList[newItemPosition].checked}"
		return TextUtils.equals(oldContent, newContent)
	}

}
