package com.ss.android.ugc.aweme.shortvideo.beauty

import android.util.Log
import com.bytedance.als.ComponentApi
import com.bytedance.als.SafeLiveData
import com.bytedance.als.LogicComponent
import com.bytedance.als.Observer
import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.asve.sandbox.face.FaceInfo
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyItem
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.tools.beauty.BeautySequence
import com.ss.android.ugc.aweme.tools.beauty.config.BeautyConfigSource
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager

/**
 * The record page's beauty logic (made by BeautyLogicFactory, in the launcher's logic container).
 * On create it attaches the beauty manager and puts on the beauty set of the detected gender
 * (the default set until a face tells one); picking the first built-in filter brings the camera's
 * beauty level to 0.35 and another built-in filter to 0; each picked filter joins the beauty
 * order; a makeup sticker turns face makeup on; face detection tells whether a face is on the
 * camera and, as the beauty sets depend on it, the gender. It is its own api, the page's
 * [RecordBeautyView]: the beauty panel's switches, levels and items are kept here; the beauty switch
 * is the beauty manager's, and the smoothing level goes on to the camera.
 */
class RecordBeautyLogicComponent(val diContainer: ObjectContainer) : LogicComponent(), RecordBeautyView, FaceDetectionController {
    /** Whether beauty is on, the current beauty key (the gender) and the face score threshold. */
    class Suppliers(
        val enabledSupplier: () -> Boolean,
        val keySupplier: () -> Int,
        val thresholdSupplier: () -> Float?
    )

    /** The beauty log: the platform log under one tag. */
    class Logger {
        fun debug(msg: String?) { Log.d(TAG, msg.toString()) }
        fun warning(msg: String?) { Log.w(TAG, msg.toString()) }
        fun info(msg: String?) { Log.i(TAG, msg.toString()) }
        fun verbose(msg: String?) { Log.v(TAG, msg.toString()) }
        fun error(throwable: Throwable?) { Log.e(TAG, "beauty error", throwable) }
    }

    val logger = Logger()
    val cameraComponent: CameraComponent by LazyComponentDelegate(diContainer.getLazy(CameraComponent::class.java, null))
    private val filterRecorder: FilterRecorder by FilterServiceDelegate(diContainer.getLazy(FilterRecorder::class.java, null))

    /** The beauty sets are kept per gender, so the manager needs the gender face detection reads. */
    val beautyManager = RecordBeautyManager(BeautyLogForwarder(this), true)
    override val beautyConfig = BeautyConfigSource()

    /** The order the beauty, filter and makeup effects are applied in, as the sequences came. */
    val sequences = ArrayList<BeautySequence>()

    /** The gender of the most certain face seen (FaceInfo.GENDER_*). */
    var gender = FaceInfo.GENDER_UNKNOWN
        private set
    override var isFaceDetected = false
        private set
    var isFaceMakeup = false
        private set
    /** Whether the camera's face reports are read: off until the page, laid out with beauty on, turns it on. */
    var faceDetectionEnabled = false
        private set

    override fun setFaceDetectionEnabled(enabled: Boolean) {
        faceDetectionEnabled = enabled
    }

    val suppliers = Suppliers({ BeautyEnabledSupplier.get() }, { gender }, { FACE_THRESHOLD })

    /** The beauty set's key for a gender. */
    val keyMapper: (Int) -> String = {
        when (it) {
            FaceInfo.GENDER_MALE -> "beauty_male"
            FaceInfo.GENDER_FEMALE -> "beauty_female"
            else -> "beauty_default"
        }
    }

    override val isBeautyEnabled: Boolean
        get() = suppliers.enabledSupplier()

    override fun provideApi(): ComponentApi = this

    @Suppress("UNCHECKED_CAST")
    override fun create() {
        super.create()
        StartBeautyAction(this).invoke()
        ApplyDefaultBeautyAction(this).invoke()
        filterRecorder.getFilterActions().observe(this, FilterChangeObserver(this))
        filterRecorder.currentFilter.observe(this, FilterSelectionObserver(this) as Observer<Filter?>)
        // The camera stand-in's effects are ready from the start.
        EffectReadyObserver(this).onChanged(Unit)
    }

    /** Adds a sequence to the order; with [replace], one of the same type gives way to it. */
    fun addSequence(sequence: BeautySequence, replace: Boolean) {
        if (replace) sequences.removeAll { it.type == sequence.type }
        sequences.add(sequence)
        beautySequences.setValue(BeautyEvent(sequence.type))
    }

    override val beautySequences = SafeLiveData<BeautyEvent>()

    override fun resetBeauty() = ApplyDefaultBeautyAction(this).invoke()

    /**
     * The panel's switches (by name), levels (by name, paired with their setters as in
     * BeautyController), tab items (by tab id) and effect values.
     */
    private val switches = HashMap<String, Boolean>()
    private val levels = HashMap<String, Int>()
    private val items = HashMap<Int, MutableList<BeautyItem>>()
    private val effectValues = HashMap<String, Float>()
    var filterId: String? = null
        private set

    /** The panel's beauty switch: what [isBeautyEnabled] reads (BeautyEnabledSupplier). */
    override fun setBeautyEnabled2(enabled: Boolean) = setBeautyEnabled(enabled)
    override fun setBeautyEnabled(enable: Boolean) { BeautyManager.recording = enable }
    override fun setMakeupEnabled2(enabled: Boolean) = setFaceMakeup(enabled)
    override fun setMakeupEnabled(enable: Boolean) = setFaceMakeup(enable)
    override val isMakeupOn: Boolean get() = isFaceMakeup
    override fun setFilterEnabled(enable: Boolean) { switches["filter"] = enable }
    override fun setEyeEnabled(enable: Boolean) { switches["eye"] = enable }
    override fun setSkinEnabled(enable: Boolean) { switches["skin"] = enable }
    override fun setSlimEnabled(enable: Boolean) { switches["slim"] = enable }
    override fun setFilterId(filterId: String) { this.filterId = filterId }
    override fun setFilterIndex(index: Int) { levels["filter"] = index }
    override fun setMakeupIndex(index: Int) { levels["whiten"] = index }
    override fun setBeautyIndex(index: Int) { levels["ruddy"] = index }
    override fun setStickerIndex(index: Int) { levels["enlarge"] = index }
    override fun setSelectedTab(index: Int) { levels["smooth"] = index }
    override val smoothLevel: Int get() = levels["smooth"] ?: 0
    override val whitenLevel: Int get() = levels["whiten"] ?: 0
    override val ruddyLevel: Int get() = levels["ruddy"] ?: 0
    override val slimLevel: Int get() = levels["filter"] ?: 0
    override val enlargeLevel: Int get() = levels["enlarge"] ?: 0
    override val filterLevel: Int get() = levels["filter"] ?: 0
    /** Keeps an item's level; the smoothing level is the camera's beauty level. */
    override fun setEffectValue(categoryName: String?, effectName: String?, value: Float) {
        effectValues["$categoryName/$effectName"] = value
        if (effectName == SMOOTH) cameraComponent.setLevelB(value)
    }
    /** The value the beauty panel last set on an item, null while it set none. */
    fun getEffectValue(categoryName: String?, effectName: String?): Float? = effectValues["$categoryName/$effectName"]
    override fun getRgbValues(categoryName: String?, effectName: String?): IntArray? = null
    override fun setItemList(items: MutableList<BeautyItem>?, tabId: Int) { this.items[tabId] = items ?: ArrayList() }
    override fun setFilterItems(items: MutableList<BeautyItem>?, tabId: Int) = setItemList(items, tabId)
    override fun setMakeupItems(items: MutableList<BeautyItem>?, tabId: Int) = setItemList(items, tabId)
    override fun mergeItems(diffItems: MutableList<BeautyItem>?, select: MutableList<BeautyItem>?, tabId: Int) {
        this.items.getOrPut(tabId) { ArrayList() }.addAll(diffItems.orEmpty())
    }
    override fun reset() {
        switches.clear()
        levels.clear()
        effectValues.clear()
    }

    fun setFaceMakeup(enabled: Boolean) {
        isFaceMakeup = enabled
    }

    fun setFaceState(detected: Boolean) {
        isFaceDetected = detected
    }

    /**
     * Takes the gender of the most certain face; a new gender puts on its beauty set. No face, or
     * one of unknown gender, keeps the set as it is.
     */
    fun classifyGender(infos: Array<FaceInfo?>) {
        val face = infos.filterNotNull().maxByOrNull { it.score } ?: return
        if (face.gender == FaceInfo.GENDER_UNKNOWN || face.gender == gender) return
        gender = face.gender
        if (beautyManager.needGender()) ApplyDefaultBeautyAction(this).invoke()
    }

    companion object {
        private const val TAG = "RecordBeauty"

        /** The beauty item whose level is the camera's beauty level: skin smoothing. */
        const val SMOOTH = "skin"

        /** The detector's score above which a face counts as one. */
        const val FACE_THRESHOLD = 0.5f
    }
}
