package com.ss.android.ugc.aweme.account.login.twostep

/** The "data" object of a fetch-up-SMS-message answer; nothing reads its fields. */
class FetchUpSmsMessageData
