/*
 * Runs each submitted task later on the Android main thread by posting it to a Handler bound to
 * the main looper.
 */
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class a implements Executor {
    private final Handler a = new Handler(Looper.getMainLooper());

    a() {
    }

    @Override
    public final void execute(Runnable r) {
        this.a.post(r);
    }
}
