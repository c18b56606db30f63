package com.ss.android.ugc.gamora.recorder.commerce

/**
 * What the record page's commerce component offers to the others; the registrar serves it under
 * CommerceApiComponent too (the split shoot tab looks the entry up there).
 */
interface CommerceApi : CommerceApiComponent
