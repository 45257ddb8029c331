// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): marks a View used as the
// load-more footer; SmartRefreshLayout shows it while loading.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
