/*
 * Makes a ListView act as its own scroll listener and call OnLoadMoreListener.onLoadMore when the
 * last row comes into view. Two guards limit loads. loadingMore stays true until
 * onLoadMoreComplete, and countAtLoad records the row count at the last load, so a load that adds
 * no rows does not fire again at that count. A listener given to setOnScrollListener is stored and
 * gets every event forwarded to it.
 */
package com.zalmevex.mhealth.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that asks its listener for more rows once its last row is on screen, and not again
 * until onLoadMoreComplete() and a change of the row count. A scroll listener set on it still
 * gets every scroll event.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnScrollListener onScrollListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore;
    /**
     * -1 matches no real row count, so the first load can fire; setAdapter resets it for each new
     * list.
     */
    private int countAtLoad = -1;

    public LoadMoreListView(Context context) {
        super(context);
        // Goes through super because this class's own setOnScrollListener only stores an outside
        // listener.
        super.setOnScrollListener(this);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        countAtLoad = -1;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Stores the listener without registering it, so this view stays the registered listener
        // and forwards each event.
        onScrollListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (onLoadMoreListener != null && !loadingMore && visibleItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != countAtLoad) {
            loadingMore = true;
            countAtLoad = totalItemCount;
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Must be called when each load ends, including a failed or empty one, or no further load ever
     * fires.
     */
    public void onLoadMoreComplete() {
        loadingMore = false;
    }
}
