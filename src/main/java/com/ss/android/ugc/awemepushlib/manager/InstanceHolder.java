/*
 * Holds a single MessageShowHandler, created when this holder class is first initialized.
 */
package com.ss.android.ugc.awemepushlib.manager;

final class InstanceHolder {
    static MessageShowHandler instance = new MessageShowHandler();
}
