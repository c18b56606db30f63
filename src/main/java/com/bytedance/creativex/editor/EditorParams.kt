/*
 * Read-only contract for everything an editor session is opened with: media and music paths,
 * volumes and music trim points, the native editor handle with its model, frame rate, trim, speed
 * and rotation arrays, and canvas and preview sizes. The timeline type is written fully qualified
 * because it shares the simple name EditorParams with this interface. Only vals are declared, so
 * nothing holding this interface can change a value through it.
 */
package com.bytedance.creativex.editor

import com.ss.android.ugc.aweme.media.MediaSelectionParams
import com.ss.android.vesdk.EditorModel

interface EditorParams {

    val isFromDraft: Boolean

    /**
     * 入口类型
     */
    val pageType: Int

    /**
     * 工作空间
     */
    val workspace: String

    /**
     * 音频路径
     */
    val audioPaths: Array<String>

    /**
     * 视频路径
     */
    val videoPaths: Array<String>

    /**
     * 原音音量
     */
    val volume: Float

    /**
     * 配乐音量
     */
    val musicVolume: Float

    /**
     * 配乐路径
     */
    val musicPath: String

    /**
     * 配乐裁剪开始位置
     */
    val musicInPoint: Int

    /**
     * 配乐裁剪结束位置
     */
    val musicOutPoint: Int

    /**
     * 时间线管理类
     */
    val timelineParams: com.ss.android.vesdk.EditorParams

    /**
     * 媒体工具链句柄
     */
    val editorHandler: Long

    /**
     * 媒体工具链句柄模型
     */
    val editorModel: EditorModel

    /**
     * 编辑页面透传参数
     */
    val stitchParams: StitchParams

    /**
     * 录制数据
     */
    val recordData: RecordData

    /**
     * 帧率
     */
    val fps: Int

    /**
     * 变帧入点信息
     */
    val vTrimIn: IntArray

    /**
     * 变帧出点信息
     */
    val vTrimOut: IntArray

    /**
     * 录制读取速度数组
     */
    val speedArray: FloatArray

    /**
     * 旋转角数组
     */
    val rotateArray: IntArray

    /**
     * 是否开启特效新引擎编辑
     */
    val enableEffectNewEngineEdit: Boolean

    /**
     * 音频特效
     */
    val veAudioEffectParam: AudioEffectParam

    val mvCreateVideoData: MediaSelectionParams

    /**
     * 背景宽度
     */
    val canvasWidth: Int

    /**
     * 背景高度
     */
    val canvasHeight: Int

    /**
     * 预览宽度
     */
    val previewWidth: Int

    /**
     * 预览高度
     */
    val previewHeight: Int

    /**
     * Declared next to rgbaModeResRatio, the only other RGBA-related value here.
     */
    val useRGBAMode: Boolean


    val rgbaModeResRatio: Int
}
