package com.ss.android.ugc.aweme.main.event

import android.content.Intent

/** Posted on the default EventBus to hand an intent to the main screen. */
class MainIntentEvent(val intent: Intent?)
