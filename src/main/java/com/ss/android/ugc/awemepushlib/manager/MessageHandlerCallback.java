/*
 * Provides a WeakHandler callback whose handleMsg ignores every message it is given.
 */
package com.ss.android.ugc.awemepushlib.manager;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

final class MessageHandlerCallback implements WeakHandler.IHandler {
    @Override
    public final void handleMsg(Message message) {
    }
}
