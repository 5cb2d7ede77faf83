/*
 * A ListView with a pull-down refresh header and a load-more footer, both driven by a set of
 * boolean flags. Touch moves at the top of the list resize the header; on release the header
 * either starts a refresh or collapses. The footer starts a load when it is tapped or, with
 * autoLoadMore, when scrolling stops at the end of the list. startRefresh and startLoadMore set
 * their flag and call the IXListViewListener. The caller must answer with stopRefresh or
 * stopLoadMore, and with setLastPageAndNoData to keep the footer right.
 */
package com.valvalin.partner.xlistview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalin.partner.R;

/**
 * 下拉刷新 / 加载更多的 ListView.
 * 自带一个头(下拉刷新), 所以列表项的 position 比数据下标大 1; 尾在 setAdapter 时加上.
 * 加载更多: 点击尾, 或 autoLoadMore 时滑动停在列表末尾.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    // 下拉距离与头高度之比
    private static final float OFFSET_RADIO = 1.8f;

    // 最后一页时尾显示的提示 (全局); 为空则最后一页不显示尾
    private static String lastPageHintForFooter = "";

    /**
     * Static, so it applies to every XListView; a footer already on screen keeps its old text
     * until its next updateFooter call.
     */
    public static void setLastPageHintForFooter(String hint) {
        lastPageHintForFooter = hint;
    }

    private IXListViewListener listViewListener;

    /**
     * headerView is the row whose height changes, while headerContent keeps its own layout height,
     * which is the full height a drag must reach to refresh.
     */
    private final View headerView;
    private final View headerContent;
    private final View headerProgressBar;
    private final TextView headerHintTextView;
    /**
     * Current header height in pixels, never negative; 0 means collapsed.
     */
    private int headerHeight;

    private final View footerView;
    private final View footerContent;
    private final View footerProgressBar;
    private final TextView footerHintTextView;
    /**
     * Keeps a second setAdapter call from adding the footer twice.
     */
    private boolean isFooterAdded;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private boolean isLastPage;
    private boolean isNoData;

    /**
     * -1 means no touch is being tracked; the next event then starts from its own position, so its
     * first delta is 0.
     */
    private float lastY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this list as parent but not attached, so it gets layout params that
        // setHeaderHeight can change.
        headerView = inflater.inflate(R.layout.xlistview_header, this, false);
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        headerProgressBar = headerView.findViewById(R.id.xlistview_header_progressbar);
        headerHintTextView = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
        // Starts collapsed.
        setHeaderHeight(0);
        // 不可选中, 点击头不会触发 OnItemClickListener
        addHeaderView(headerView, null, false);

        footerView = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerProgressBar = footerView.findViewById(R.id.xlistview_footer_progressbar);
        footerHintTextView = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Runs while pullLoadEnable is still false, so the footer content starts hidden.
        updateFooter();

        // The list listens to its own scroll state; a caller's later setOnScrollListener would
        // replace this, and autoLoadMore would then never fire.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 尾放在调用方自己的尾之后
        if (!isFooterAdded) {
            isFooterAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // A refresh that is already running keeps its header until stopRefresh.
        if (!enable && !isRefreshing) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setHeaderAndFooterBGColor(int colorResId) {
        headerView.setBackgroundResource(colorResId);
        footerView.setBackgroundResource(colorResId);
    }

    public void setFooterBGColor(int colorResId) {
        footerView.setBackgroundResource(colorResId);
    }

    /**
     * 最后一页: 不再加载更多, 尾显示最后一页提示; 没有数据: 不显示尾.
     */
    public void setLastPageAndNoData(boolean isLastPage, boolean isNoData) {
        this.isLastPage = isLastPage;
        this.isNoData = isNoData;
        updateFooter();
    }

    /**
     * 不用下拉, 直接进入刷新状态并回调 onRefresh.
     */
    public void forceRefresh() {
        // Scrolls to the header first so the expanded header is in view; unlike a drag, this path
        // does not check pullRefreshEnable.
        setSelection(0);
        startRefresh();
    }

    public void stopRefresh() {
        isRefreshing = false;
        headerProgressBar.setVisibility(GONE);
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        isLoadingMore = false;
        updateFooter();
    }

    private void startRefresh() {
        // A request while a refresh is running is dropped, so onRefresh fires once per refresh.
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        // Snaps the header to exactly its full content height, whatever height the drag reached.
        setHeaderHeight(headerContent.getLayoutParams().height);
        headerProgressBar.setVisibility(VISIBLE);
        headerHintTextView.setText("正在刷新...");
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // A load is refused while a refresh runs, but a refresh can still start during a load;
        // stopLoadMore must be called before the next load can begin.
        if (!pullLoadEnable || isLoadingMore || isRefreshing || isLastPage || isNoData) {
            return;
        }
        isLoadingMore = true;
        updateFooter();
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // Clamping at 0 lets upward drags shrink the header without the height going negative.
        headerHeight = Math.max(0, height);
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        layoutParams.height = headerHeight;
        headerView.setLayoutParams(layoutParams);
    }

    private void updateFooter() {
        // Only the content is hidden; the footer row itself stays in the list. On the last page
        // with a hint, the hint shows without a spinner; otherwise the text is "正在加载..." while
        // loading and "查看更多" when idle.
        if (!pullLoadEnable || isNoData || (isLastPage && TextUtils.isEmpty(lastPageHintForFooter))) {
            footerContent.setVisibility(GONE);
            return;
        }
        footerContent.setVisibility(VISIBLE);
        footerProgressBar.setVisibility(isLoadingMore && !isLastPage ? VISIBLE : GONE);
        footerHintTextView.setText(isLastPage ? lastPageHintForFooter : (isLoadingMore ? "正在加载..." : "查看更多"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose down event never reached this method.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // 在顶部下拉(或把拉出的头推回去)时改变头的高度
                if (pullRefreshEnable && !isRefreshing && getFirstVisiblePosition() == 0
                        && (headerHeight > 0 || deltaY > 0)) {
                    // Each move adds deltaY/1.8 truncated toward zero: a 90px drag adds 50px, a
                    // 10px push up removes 5px, and a move under 1.8px adds nothing.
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
                    if (pullRefreshEnable && headerHeight >= headerContent.getLayoutParams().height) {
                        startRefresh();
                    } else if (headerHeight > 0) {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // Down events and moves that are not pulls still reach ListView for scrolling and clicks.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows: with 10 items the count is 12, so position
        // 11 in view means the footer is reached. The second test requires at least one data row.
        if (autoLoadMore && scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Each onRefresh or onLoadMore call must be answered with stopRefresh or stopLoadMore, or the
     * matching flag blocks any further requests.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
