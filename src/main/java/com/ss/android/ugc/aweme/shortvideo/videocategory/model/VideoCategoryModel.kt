/*
 * Immutable value holding one category list entry: a type, its position in the list, an optional
 * category and an optional payload, compared and hashed by all four properties together.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.model

import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam

class VideoCategoryModel(val type: Int, val positionInList: Int, val category: VideoCategoryParam?, val payload: Any?) {

    override fun equals(other: Any?): Boolean {
         return if (this === other)
             true
         else if (other is VideoCategoryModel) {
             this.type == other.type && this.positionInList == other.positionInList && (this.category == other.category) && (this.payload == other.payload)
         } else
             false
    }

    /**
     * Mixes the four properties with the usual 31 multiplier, nulls counting as 0, so equal models
     * hash alike; type 1, position 2 and both nulls give ((1*31+2)*31+0)*31+0 = 31713.
     */
    override fun hashCode(): Int {
        var result: Int = type
        result = 31 * result + positionInList
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoCategoryModel(type=$type, positionInList=$positionInList, category=$category, payload=$payload)"
    }

    companion object

}
