package com.ss.android.ugc.tools.view.a;

import android.view.KeyEvent;

/**
 * 键盘监听器
 */
public interface KeyEventListener {
    /**
     * 按键回调
     * @param keyCode 键盘按键
     * @param event 键盘事件
     * @return 是否处理成功
     */
    boolean onKey(int keyCode, KeyEvent event);
}
