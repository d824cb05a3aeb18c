/*
 * Callback handing back a check's pass or fail result.
 */
package com.selviro.ysframework.other.listener;

/**
 * 检查结果回调
 */
public interface OnCheckListener {

    void onCheck(boolean ok);
}
