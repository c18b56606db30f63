package com.ss.android.ugc.aweme.account.login.twostep

/** The "data" object of a send-SMS-code answer; nothing reads its fields. */
class SendSmsCodeData
