package com.ss.android.ugc.gamora.editor.sticker.read

/**
 * The settings value of the text-reading feature (ReadTextConfigs.READ_TEXT_CONFIG).
 */
class ReadTextConfig
