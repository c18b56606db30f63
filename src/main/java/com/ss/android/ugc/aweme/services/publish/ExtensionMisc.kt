package com.ss.android.ugc.aweme.services.publish

/** What else a publish page tells its extensions when it creates them. */
class ExtensionMisc
