// Stand-in for com.bytedance.common.utility: a Handler that passes messages to a receiver it holds
// weakly, so a pending message does not keep the receiver alive.
package com.bytedance.common.utility.collection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public interface IHandler {
        void handleMsg(Message message);
    }

    private final WeakReference<IHandler> receiver;

    public WeakHandler(IHandler receiver) {
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), receiver);
    }

    public WeakHandler(Looper looper, IHandler receiver) {
        super(looper);
        this.receiver = new WeakReference<>(receiver);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler h = receiver.get();
        if (h != null) {
            h.handleMsg(msg);
        }
    }
}
