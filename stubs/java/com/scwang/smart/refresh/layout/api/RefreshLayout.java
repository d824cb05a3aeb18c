// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smart): the served AAR needs the old support library.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
