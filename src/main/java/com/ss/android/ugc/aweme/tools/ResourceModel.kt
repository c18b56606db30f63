package com.ss.android.ugc.aweme.tools

/**
 * The resource block of a sticker's JSON (StickerData.resource). No caller reads its fields yet,
 * so it holds none.
 */
class ResourceModel
