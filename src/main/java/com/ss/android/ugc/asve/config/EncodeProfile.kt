package com.ss.android.ugc.asve.config

/** The H.264 profile a recording is encoded with (baseline, main or high; unknown for any other code). */
enum class EncodeProfile {
    AS_ENCODE_PROFILE_UNKNOWN,
    AS_ENCODE_PROFILE_BASELINE,
    AS_ENCODE_PROFILE_MAIN,
    AS_ENCODE_PROFILE_HIGH
}
