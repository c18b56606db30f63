/*
 * Keeps the beauty levels as private fields and turns them into float values sent to a
 * RecordControl. setBeautyIndex and setMakeupIndex each send one setOffset pair built from
 * eyeValue and shapeValue, scaled by eyeLevel and shapeLevel, while setSelectedTab sends a focus
 * point scaled by smoothMax. reset loads those three factors from feature settings and then
 * re-sends starting levels. A method guarded by PatchProxy skips its own body when the proxy
 * reports isSupported.
 */
package com.ss.android.ugc.aweme.tools.beauty.service.impl

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyItem
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.FeatureSettings
import com.ss.android.ugc.aweme.shortvideo.recordcallback.RecordControl
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyOperations

/**
 * 美颜控制器，控制美颜效果的控制器
 */

class BeautyController(private val videoRecorder: RecordControl)  : BeautyOperations {
    /**
     * Stores the value and pushes a focus point of value/100 times smoothMax, so 30 with
     * smoothMax 1.0 gives 0.3. shapeEnabled is never reassigned here, so the second argument is
     * always 0.35.
     */
    override fun setSelectedTab(selectedTabIndex: Int) {
        if (PatchProxy.proxy(arrayOf(selectedTabIndex), this, quickRedirect, false, 192733).isSupported) {
            return
        }
        this.intensity = selectedTabIndex
        videoRecorder.setFocusPoint(intensity / 100f * this.smoothMax,
            (if (this.shapeEnabled == 0) 0.35f else 0.0f))
    }

    override val isFaceDetected: Boolean
        get() = this.skinEnabled

    override val isMakeupOn: Boolean
        get() = this.beautyEnabled

    override fun setEffectValue(path: String?, nodeTag: String?, resource: Float) {
        if (PatchProxy.proxy(arrayOf(path, nodeTag, resource), this, quickRedirect, false, 192734).isSupported) {
            return
        }
    }

    override fun setEyeEnabled(enabled: Boolean) {
    }

    /**
     * Saves the value as eyeValue, which whitenLevel reads back, and re-sends both offsets. The
     * second part comes from shapeValue through ruddyLevel, so it reflects the last
     * setBeautyIndex. With makeupIndex 10, eyeLevel 0.8, shapeValue 20 and shapeLevel 0.5,
     * setOffset gets (0.08, 0.1).
     */
    override fun setMakeupIndex(makeupIndex: Int) {
        if (PatchProxy.proxy(arrayOf(makeupIndex), this, quickRedirect, false, 192732).isSupported) {
            return
        }
        this.eyeValue = makeupIndex
        var makeupRatio = makeupIndex / 100.0f
        var eyeScale = this.eyeLevel
        var ruddyRatio = ruddyLevel / 100.0f
        var shapeScale = this.shapeLevel

        videoRecorder.setOffset(makeupRatio * eyeScale, ruddyRatio * shapeScale)
    }

    /**
     * Works like setMakeupIndex but saves shapeValue. It sends the same pair, taking its first
     * part from eyeValue through whitenLevel, so either setter refreshes both offsets from the
     * current state.
     */
    override fun setBeautyIndex(beautyIndex: Int) {
        if (PatchProxy.proxy(arrayOf(beautyIndex), this, quickRedirect, false, 192737).isSupported) {
            return
        }
        this.shapeValue = beautyIndex
        var whitenRatio = whitenLevel / 100.0f
        var eyeScale = this.eyeLevel
        var beautyRatio = beautyIndex / 100.0f
        var shapeScale = this.shapeLevel
        videoRecorder.setOffset(whitenRatio * eyeScale, beautyRatio * shapeScale)
    }

    override fun setBeautyEnabled(beautyEnabled: Boolean) {
        this.skinEnabled = beautyEnabled
    }

    override fun setMakeupEnabled(makeupEnabled: Boolean) {
        this.beautyEnabled = makeupEnabled
    }

    override fun setFilterEnabled(filterEnabled: Boolean) {
        this.eyeEnabled = filterEnabled
    }

    /**
     * Only stored for slimLevel to read back; nothing is sent to the recorder.
     */
    override fun setFilterIndex(filterIndex: Int) {
        this.skinValue = filterIndex
    }

    override fun setStickerIndex(stickerIndex: Int) {
        this.lipstickValue = stickerIndex
    }

    override fun setSkinEnabled(skinEnabled: Boolean) {
        this.faceEnabled = skinEnabled
    }

    override fun setSlimEnabled(slimEnabled: Boolean) {
    }

    fun getSelectedTab(): Int {
        return this.intensity
    }

    override val whitenLevel: Int
        get() = this.eyeValue

    override val ruddyLevel: Int
        get() = this.shapeValue

    override val slimLevel: Int
        get() = this.skinValue

    override val enlargeLevel: Int
        get() = this.lipstickValue

    /**
     * blushValue keeps its initial 0, since nothing in this class assigns it.
     */
    override val filterLevel: Int
        get() = this.blushValue

    /** The smoothing level: the value last given to setSelectedTab. */
    override val smoothLevel: Int
        get() = this.intensity

    /**
     * The three factors are read first because each setter below multiplies by them.
     * setBeautyIndex runs while eyeValue still holds its old value, so its offset uses that value.
     * setMakeupIndex then sends (0.1 × EyesMax, 0.1 × ShapeMax), and setSelectedTab sends a first
     * focus part of 0.3 × SmoothMax.
     */
    override fun reset() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 192736).isSupported) {
            return
        }
        AppServices.getInstance().featureSettings.run {
            eyeLevel = getFloatValue(FeatureSettings.Property.EyesMax)
            smoothMax = getFloatValue(FeatureSettings.Property.SmoothMax)
            shapeLevel = getFloatValue(FeatureSettings.Property.ShapeMax)
        }
        setBeautyIndex(10)
        setMakeupIndex(10)
        setSelectedTab(30)
    }

    override fun setFilterItems(nodes: MutableList<BeautyItem>?, second: Int) {
        if (PatchProxy.proxy(arrayOf(nodes, second), this, quickRedirect, false, 192741).isSupported) {
            return
        }

    }
    override fun setMakeupItems(nodes: MutableList<BeautyItem>?, second: Int) {
        if (PatchProxy.proxy(arrayOf(nodes, second), this, quickRedirect, false, 192738).isSupported) {
            return
        }

    }

    override fun setItemList(nodes: MutableList<BeautyItem>?, second: Int) {
        if (PatchProxy.proxy(arrayOf(nodes, second), this, quickRedirect, false, 192739).isSupported) {
            return
        }

    }

    override fun mergeItems(oldNodes: MutableList<BeautyItem>?, newNodes: MutableList<BeautyItem>?, second: Int) {
        if (PatchProxy.proxy(arrayOf(oldNodes, newNodes, second), this, quickRedirect, false, 192735).isSupported) {
            return
        }
    }

    /**
     * Returns the proxy's result when it is supported, otherwise a new two-element array of zeros.
     */
    override fun getRgbValues(nodePath: String?, nodeKey: String?): IntArray {
        val resourceValue = PatchProxy.proxy(arrayOf(nodePath, nodeKey), this, quickRedirect, false, 192740)
        if (resourceValue.isSupported) {
            return resourceValue.result as IntArray
        }
        return IntArray(2)
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /** 以下三项系数由配置在 reset() 中读取 */
    private var smoothMax: Float = 1.0f

    /**
     * eyeLevel scales the first setOffset part and shapeLevel the second. At 1.0 the percentage
     * passes through unchanged until reset loads the settings.
     */
    private var shapeLevel =1.0f
    private var eyeLevel = 1.0f

    /**
     * shapeValue backs ruddyLevel, eyeValue backs whitenLevel, and intensity backs smoothLevel and
     * getSelectedTab. Each is written only by its matching setter.
     */
    private var shapeValue = 10
    private var eyeValue = 10
    private var intensity = 30

    private var skinValue: Int = 0
    private var lipstickValue: Int = 0
    private var blushValue: Int = 0

    /**
     * setMakeupEnabled writes beautyEnabled (read by isMakeupOn), setBeautyEnabled writes
     * skinEnabled (read by isFaceDetected), setFilterEnabled writes eyeEnabled and setSkinEnabled
     * writes faceEnabled.
     */
    private var beautyEnabled = true
    private var skinEnabled = true
    private var eyeEnabled = true
    private var faceEnabled = false
    private var shapeEnabled: Int = 0

}
