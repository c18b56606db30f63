package com.ss.android.ugc.aweme.services.recording

/**
 * A panel that a bottom tab lays over the record page while it records (none by default in the
 * recording context); nothing calls a member of it yet.
 */
interface IRecordingOperationPanel
