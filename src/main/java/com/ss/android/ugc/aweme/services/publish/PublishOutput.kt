package com.ss.android.ugc.aweme.services.publish

/** What a publish page hands its extensions when it publishes, saves a draft or goes back. */
class PublishOutput
