/*
 * A RecyclerView that wraps the caller's adapter in WrapAdapter to add a pull-down refresh header
 * row and a load-more footer row. A data observer on the caller's adapter forwards every change to
 * the wrapper as a full refresh and updates the footer and the optional empty view. Touch moves at
 * the top resize the header, and a release starts a refresh or collapses it. A load starts when
 * the footer is tapped, or when scrolling stops at the end with a LinearLayoutManager. The
 * LoadingListener gets onRefresh and onLoadMore, and the caller ends them with refreshComplete and
 * loadMoreComplete, plus setNoMore for the last page.
 */
package com.valvalin.partner.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvalin.partner.R;

/**
 * 下拉刷新 / 加载更多的 RecyclerView.
 * setAdapter 的 adapter 被包一层: 位置 0 是下拉刷新的头, 最后是加载更多的尾; 调用方 adapter 的 onBindViewHolder 收到的仍是自己的位置 (holder.getAdapterPosition() 则算上头, 多 1).
 * 加载更多: 滑动停在列表末尾, 或点击尾.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * View types of the two extra rows; the caller's adapter must not use these values, or its
     * rows would be taken for the header or footer.
     */
    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_LOAD_MORE_FOOTER = -10002;
    // 下拉距离与头高度之比
    private static final float OFFSET_RADIO = 1.8f;

    private LoadingListener loadingListener;
    /**
     * The caller's adapter; super only ever holds the WrapAdapter around it.
     */
    private Adapter innerAdapter;
    /**
     * Optional view shown in place of this list when the caller's adapter has no items.
     */
    private View emptyView;

    private final View headerView;
    private final View headerContent;
    private final View headerProgressBar;
    private final TextView headerHintTextView;
    private int headerHeight;

    private final View footerView;
    private final View footerContent;
    private final View footerProgressBar;
    private final TextView footerHintTextView;
    /**
     * Footer texts, replaceable through setFootViewText.
     */
    private String loadingText = "正在加载...";
    private String noMoreText = "没有更多了";

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private boolean isNoMore;

    /**
     * -1 means no touch is being tracked, so the next event's delta is 0.
     */
    private float lastY = -1;

    /**
     * Every kind of change, ranged or not, becomes notifyDataSetChanged on the wrapper. The
     * wrapper's positions are one higher than the caller's and the ranges are not shifted. The
     * footer and the empty view then follow the new item count.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // getAdapter() returns the WrapAdapter that setAdapter handed to super.
            getAdapter().notifyDataSetChanged();
            updateFooter();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so layout params are set here: height 0 keeps the header
        // collapsed and gives setHeaderHeight params to change.
        headerView = inflater.inflate(R.layout.xlistview_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        headerProgressBar = headerView.findViewById(R.id.xlistview_header_progressbar);
        headerHintTextView = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);

        footerView = inflater.inflate(R.layout.xlistview_footer, null);
        // Full width with its own height; only its content is hidden when loading more is off.
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerProgressBar = footerView.findViewById(R.id.xlistview_footer_progressbar);
        footerHintTextView = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops the old adapter's changes from reaching this view.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(dataObserver);
        }
        // A null adapter clears the list with no wrapper. Each non-null call gets a new wrapper
        // around the same header and footer views.
        super.setAdapter(innerAdapter == null ? null : new WrapAdapter());
        updateFooter();
        updateEmptyView();
    }

    /**
     * 列表没有数据时显示 emptyView, 隐藏列表.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // Unlike the ListView version, this leaves a header that is already pulled out as it is.
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        updateFooter();
    }

    public void setFootViewText(String loading, String noMore) {
        loadingText = loading;
        noMoreText = noMore;
        updateFooter();
    }

    public void setFootViewBackGroundColor(int colorResId) {
        footerView.setBackgroundResource(colorResId);
    }

    /**
     * 没有更多: 不再加载更多, 尾显示 noMore 文字.
     */
    public void setNoMore(boolean noMore) {
        isNoMore = noMore;
        updateFooter();
    }

    /**
     * 不用下拉, 直接进入刷新状态并回调 onRefresh.
     */
    public void refresh() {
        // Does not scroll to the top: the header row at position 0 grows wherever the list is
        // scrolled.
        if (pullRefreshEnabled) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        isRefreshing = false;
        headerProgressBar.setVisibility(GONE);
        // Collapses the header; a new pull or refresh() may start the next refresh.
        setHeaderHeight(0);
    }

    public void loadMoreComplete() {
        isLoadingMore = false;
        updateFooter();
    }

    private void startRefresh() {
        // A request while a refresh is running is dropped, so onRefresh fires once per refresh.
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        // Snaps the header to its full content height whatever the drag reached.
        setHeaderHeight(headerContent.getLayoutParams().height);
        headerProgressBar.setVisibility(VISIBLE);
        headerHintTextView.setText("正在刷新...");
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Refused while a load or refresh runs, after setNoMore(true), or while the caller's list
        // is empty; loadMoreComplete must be called before the next load.
        if (!loadingMoreEnabled || isLoadingMore || isRefreshing || isNoMore
                || innerAdapter == null || innerAdapter.getItemCount() == 0) {
            return;
        }
        isLoadingMore = true;
        updateFooter();
        if (loadingListener != null) {
            loadingListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // Clamping at 0 lets upward drags shrink the header without going negative.
        headerHeight = Math.max(0, height);
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        layoutParams.height = headerHeight;
        headerView.setLayoutParams(layoutParams);
    }

    private void updateFooter() {
        // Hidden while the caller's list is empty, so the footer only shows once a first page has
        // arrived. loadingText shows both while loading and while idle, and only the spinner tells
        // them apart; after setNoMore(true) the noMore text shows without a spinner.
        if (!loadingMoreEnabled || innerAdapter == null || innerAdapter.getItemCount() == 0) {
            footerContent.setVisibility(GONE);
            return;
        }
        footerContent.setVisibility(VISIBLE);
        footerProgressBar.setVisibility(isLoadingMore && !isNoMore ? VISIBLE : GONE);
        footerHintTextView.setText(isNoMore ? noMoreText : loadingText);
    }

    private void updateEmptyView() {
        // Nothing to do until both an empty view and an adapter are set.
        if (emptyView == null || innerAdapter == null) {
            return;
        }
        boolean isEmpty = innerAdapter.getItemCount() == 0;
        emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
        // While the list is empty the RecyclerView itself is gone, so it cannot be pulled to
        // refresh until items arrive; refresh() still works.
        setVisibility(isEmpty ? GONE : VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Covers a gesture whose down event never reached this method.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // 在顶部下拉(或把拉出的头推回去)时改变头的高度
                if (pullRefreshEnabled && !isRefreshing && !canScrollVertically(-1)
                        && (headerHeight > 0 || deltaY > 0)) {
                    // Each move adds deltaY/1.8 truncated toward zero: a 90px drag adds 50px, and
                    // a 10px push up removes 5px.
                    setHeaderHeight(headerHeight + (int) (deltaY / OFFSET_RADIO));
                    headerHintTextView.setText(headerHeight >= headerContent.getLayoutParams().height ? "松开刷新数据" : "下拉刷新");
                    // Consuming the move keeps the list from scrolling while the header resizes.
                    return true;
                }
                break;
            // Any other action, including up and cancel, ends tracking; a release at or past full
            // height starts a refresh, and anything shorter collapses the header.
            default:
                lastY = -1;
                if (!isRefreshing) {
                    if (pullRefreshEnabled && headerHeight >= headerContent.getLayoutParams().height) {
                        startRefresh();
                    } else if (headerHeight > 0) {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // Down events and moves that are not pulls still reach RecyclerView for scrolling.
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // getAdapter() is the wrapper, so its last position is the footer: with 5 items the count
        // is 7, and position 6 in view means the footer is reached. Layout managers not derived
        // from LinearLayoutManager never load on scroll.
        if (state == SCROLL_STATE_IDLE && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            startLoadMore();
        }
    }

    /**
     * 头 + 调用方 adapter 的项 + 尾.
     */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Adds 2 for the header at position 0 and the footer at the end: 5 caller items give
            // positions 0 to 6.
            return innerAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            // Shifts by one past the header, so wrapper position 3 asks the caller for the type of
            // its item 2.
            return innerAdapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // The same header and footer views back every holder of these types, so the fields
                // above control what they show; ViewHolder is abstract, hence the empty
                // subclasses.
                return new ViewHolder(headerView) {
                };
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                return new ViewHolder(footerView) {
                };
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position == 0 || position == getItemCount() - 1) {
                // Header and footer have nothing to bind; their content is set through the fields.
                return;
            }
            innerAdapter.onBindViewHolder(holder, position - 1);
        }
    }

    /**
     * Each onRefresh or onLoadMore call must be answered with refreshComplete or loadMoreComplete,
     * or the matching flag blocks any further requests.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
