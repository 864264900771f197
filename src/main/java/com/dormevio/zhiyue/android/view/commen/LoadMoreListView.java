/*
 * Wraps a ListView in pull-to-refresh and adds a TextView footer whose text follows two flags,
 * hasMore and loadingMore. Apart from loadMore, only setLoadingData, setMore and setNoMoreData
 * change that state, and each of them clears loadingMore. Scrolling and footer taps both lead into
 * loadMore, which calls the registered OnLoadMoreListener at most once until one of those three
 * setters runs again.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull-to-refresh list with a footer that tells the load state: loading, more (a tap, or
 * scrolling to the end, asks the load-more listener for the next page) or no more data.
 */
public class LoadMoreListView extends PullToRefreshBase<ListView> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface ScrollCallback {
        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    public interface TouchListener {
        boolean onTouchEvent(MotionEvent event);
    }

    final TextView footerView;
    OnLoadMoreListener loadMoreListener;
    ScrollCallback scrollCallback;
    TouchListener touchListener;
    boolean hasMore;
    boolean loadingMore;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new TextView(context);
        footerView.setId(R.id.load_more_footer);
        // This is 16 dp in pixels, truncated: at density 1.5 it is 24 px, and at 2.0 it is 32.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setGravity(android.view.Gravity.CENTER);
        footerView.setOnClickListener(new LoadMoreFooterClickListener(this));
        // The footer is added as not selectable, so a tap on it reaches only its own click
        // listener and not the list's item click listener.
        getRefreshableView().addFooterView(footerView, null, false);
        // This inner listener drives load-more and forwards events to scrollCallback;
        // setOnScrollListener below only stores that callback, so load-more keeps working.
        getRefreshableView().setOnScrollListener(new LoadMoreScrollListener(this));
        // A new list starts in the loading state with hasMore false, so nothing loads more until
        // setMore is called.
        setLoadingData();
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnScrollListener(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setLoadingData() {
        hasMore = false;
        loadingMore = false;
        footerView.setText(R.string.load_more_loading);
    }

    public void setMore(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        hasMore = true;
        loadingMore = false;
        footerView.setText(R.string.load_more_more);
    }

    public void setNoMoreData() {
        hasMore = false;
        loadingMore = false;
        footerView.setText(R.string.load_more_no_more);
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    void loadMore() {
        // Ignored when there is no more data, during a load, or when no listener is set.
        if (!hasMore || loadingMore || loadMoreListener == null) {
            return;
        }
        // Set before the call so scroll events that come before the page arrives do not ask again.
        loadingMore = true;
        footerView.setText(R.string.load_more_loading);
        loadMoreListener.onLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A TouchListener that returns true takes the event before the pull-to-refresh handling
        // sees it.
        if (touchListener != null && touchListener.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
