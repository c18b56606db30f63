package com.ss.android.ugc.aweme.settings

/** One entry of the "intent_scheme_intercept_config" setting; nothing reads its fields. */
class IntentSchemeInterceptConfig
