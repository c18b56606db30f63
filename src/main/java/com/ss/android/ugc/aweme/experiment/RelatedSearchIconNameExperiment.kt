/*
 * Declares the experiment's single string group, NAME; no value is read here.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("related_search_icon_name")
object RelatedSearchIconNameExperiment {
    @Group
    val NAME = ""
}
