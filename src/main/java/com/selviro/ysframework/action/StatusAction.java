package com.selviro.ysframework.action;

import com.selviro.ysframework.widget.StatusLayout;

/**
 * 带状态布局（加载中、空数据、错误）的页面
 */
public interface StatusAction {

    StatusLayout getStatusLayout();
}
