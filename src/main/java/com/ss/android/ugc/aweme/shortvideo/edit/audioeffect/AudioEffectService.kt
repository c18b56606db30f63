package com.ss.android.ugc.aweme.shortvideo.edit.audioeffect

import com.bytedance.als.ComponentApi

/** The edit page's voice-effect panel as the editor's container hands it out (EditAudioEffectComponent's api). */
interface AudioEffectService : ComponentApi
