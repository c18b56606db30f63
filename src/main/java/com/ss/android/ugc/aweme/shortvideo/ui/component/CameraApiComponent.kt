package com.ss.android.ugc.aweme.shortvideo.ui.component

import com.bytedance.als.LiveEvent
import com.ss.android.ugc.asve.recorder.view.CameraRecordConfig

/**
 * The camera component as the record screen's bottom tabs and progress bar see it: the camera
 * itself (CameraComponent) and the events it sends them.
 */
interface CameraApiComponent : CameraComponent {
    /** The camera's mode changed (the bottom tab follows it). */
    fun getCameraModeEvent(): LiveEvent<CameraModeEvent>

    /** Show or hide the bottom tabs. */
    fun getTabsVisibilityEvent(): LiveEvent<ShowTabsEvent>

    /** The story bottom tabs' form of getTabsVisibilityEvent. */
    fun showTabsEvents(): LiveEvent<ShowTabsEvent>

    /** The option picker's state, for the story bottom tabs. */
    fun optionPickerEvents(): LiveEvent<OptionPickerParams>

    /** Recording may (true) or may not start again. */
    val enableRecordData: LiveEvent<Boolean?>

    /** An animation for the record layout. */
    val animFlow: LiveEvent<RecordLayoutAnimation>

    /** A visibility for the record layout, unless handled elsewhere. */
    val changeFlow: LiveEvent<RecordLayoutVisibility>

    /** What the camera records with (the green screen's picture). */
    val recordConfig: CameraRecordConfig
}

/** The camera's mode, as the bottom tab shows it. */
class CameraModeEvent(@JvmField val mode: Int)

/** Show or hide the tabs; force shows them even with footage recorded. */
class ShowTabsEvent(@JvmField val show: Boolean, @JvmField val force: Boolean)

/** The option picker's state. */
class OptionPickerParams(@JvmField val state: Int)

/** An animation to start on the record layout, and whether the color scheme is to be updated. */
class RecordLayoutAnimation(@JvmField val animation: android.view.animation.Animation, @JvmField val updateColorScheme: Boolean)

/** A visibility (View.VISIBLE...) for the record layout; handled ones leave it alone. */
class RecordLayoutVisibility(@JvmField val visibility: Int, @JvmField val handled: Boolean)
