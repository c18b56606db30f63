package com.ss.android.ugc.aweme.sticker.panel.guide

/**
 * An effect's extra JSON as the guide providers get it (Gson fills it); the providers written so
 * far read none of its fields.
 */
class ExtraParams
