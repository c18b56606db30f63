package com.ss.android.ugc.aweme.account.login.bean

/** The "data" object of an up-SMS verify answer; nothing reads its fields. */
class UpSmsVerifyData
