package com.ss.android.ugc.gamora.editor.sticker.text

/**
 * The text sticker component's api: [bind] puts the component's scene into its container once,
 * and the text sticker view of that scene answers the rest; what is set before the scene shows is
 * handed on when it does.
 */
class TextStickerBridgeImpl(private val component: EditTextStickerComponent) : TextStickerBridge {
    private var enabled = true

    override fun bind() {
        val scene = component.sceneLazy.value
        if (!component.parentScene.isAdded(scene)) {
            component.parentScene.add(component.layoutId, scene, "EditTextStickerScene")
        }
        scene.stickerView()?.enabled = enabled
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (component.sceneLazy.isInitialized()) component.sceneLazy.value.stickerView()?.enabled = enabled
    }

    override fun reset() {
        if (component.sceneLazy.isInitialized()) component.sceneLazy.value.stickerView()?.stickers?.forEach { it.showHelpBox = false }
    }

    override fun canSwap(): Boolean = enabled

    override fun showInput(): Boolean {
        bind()
        return component.sceneLazy.value.stickerView()?.showInput() ?: false
    }

    override fun getTemplateText(): String? =
        if (component.sceneLazy.isInitialized()) component.sceneLazy.value.stickerView()?.getTemplateText() else null
}
