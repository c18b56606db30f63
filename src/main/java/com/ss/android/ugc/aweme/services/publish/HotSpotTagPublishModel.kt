/*
 * Immutable value holding a tag and id, compared field by field.
 */
package com.ss.android.ugc.aweme.services.publish

data class HotSpotTagPublishModel(val tag: String,
                                  val id: String)
