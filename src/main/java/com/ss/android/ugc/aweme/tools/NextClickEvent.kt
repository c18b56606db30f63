package com.ss.android.ugc.aweme.tools

/** The record page's Next was pressed; [enterMethod] says how ("click_next"). */
class NextClickEvent(@JvmField val enterMethod: String)
