package com.ss.android.ugc.aweme.account.login.twostep

/** The "data" object of a two-step verification answer; nothing reads its fields. */
class TwoStepApiData
