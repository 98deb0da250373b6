// Stand-in for the maker's utility library com.lib (not served): builder that puts a LoadMoreAdapter on a RecyclerView.
package com.lib.view;

import android.support.v7.widget.RecyclerView;

public class LoadMoreWrapper {

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    private int footerLayout = -1;
    private LoadMoreAdapter.OnLoadMoreListener listener;
    private boolean loadMoreEnabled = true;
    private LoadMoreAdapter adapter;

    @SuppressWarnings("rawtypes")
    private LoadMoreWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    @SuppressWarnings("rawtypes")
    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    /**
     * A layout resource for the footer row; -1 gives a plain "加载中..." row.
     */
    public LoadMoreWrapper setFooterView(int layoutRes) {
        this.footerLayout = layoutRes;
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadMoreWrapper setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (adapter != null) {
            adapter.setLoadMoreEnabled(enabled);
        }
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        adapter = new LoadMoreAdapter(inner, footerLayout, listener);
        adapter.setLoadMoreEnabled(loadMoreEnabled);
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
