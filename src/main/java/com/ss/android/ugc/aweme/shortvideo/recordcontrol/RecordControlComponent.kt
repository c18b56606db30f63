/*
 * Marker interface: a record control component is a RecordControlApi and adds no members.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

interface RecordControlComponent : RecordControlApi
