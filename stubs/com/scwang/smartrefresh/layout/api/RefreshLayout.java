/* Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: the interface the refresh and
 * load-more listeners receive. SmartRefreshLayout implements it, so listeners may cast it to View. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(boolean success);

    RefreshLayout setLoadmoreFinished(boolean finished);

    boolean isRefreshing();

    boolean isLoading();
}
