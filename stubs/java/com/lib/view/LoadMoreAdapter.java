// Stand-in for the maker's utility library com.lib (not served): an adapter wrapper with a load-more footer row.
package com.lib.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the wrapped adapter's rows and, while load-more is enabled and the list is not empty, one
 * footer row after them. Binding the footer (the user reached the end) asks the listener for the
 * next page once; the request is armed again when the wrapped data changes or load-more is set.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    public interface Enabled {
        void setLoadMoreEnabled(boolean enabled);
    }

    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 7;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    private final int footerLayout;
    private final OnLoadMoreListener listener;
    private boolean loadMoreEnabled = true;
    private boolean loading;

    private final Enabled enabled = new Enabled() {
        @Override
        public void setLoadMoreEnabled(boolean enabled) {
            LoadMoreAdapter.this.setLoadMoreEnabled(enabled);
        }
    };

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            innerChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            innerChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            innerChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            innerChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            innerChanged();
        }
    };

    @SuppressWarnings("rawtypes")
    public LoadMoreAdapter(RecyclerView.Adapter inner, int footerLayout, OnLoadMoreListener listener) {
        this.inner = inner;
        this.footerLayout = footerLayout;
        this.listener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loading = false;
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    private void innerChanged() {
        loading = false;
        notifyDataSetChanged();
    }

    private boolean showFooter() {
        return loadMoreEnabled && inner.getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (showFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= inner.getItemCount()) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        View footer;
        if (footerLayout != -1) {
            footer = LayoutInflater.from(parent.getContext()).inflate(footerLayout, parent, false);
        } else {
            TextView text = new TextView(parent.getContext());
            text.setText("加载中...");
            text.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer = text;
        }
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            inner.onBindViewHolder(holder, position);
            return;
        }
        if (loading || listener == null) {
            return;
        }
        loading = true;
        // Posted so that the listener never changes the data while the list is being laid out.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreEnabled) {
                    listener.onLoadMore(enabled);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        inner.registerAdapterDataObserver(observer);
        inner.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == TYPE_FOOTER) {
                        return grid.getSpanCount();
                    }
                    return lookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        inner.unregisterAdapterDataObserver(observer);
        inner.onDetachedFromRecyclerView(recyclerView);
    }
}
