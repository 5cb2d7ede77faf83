/*
 * Exercises XListView with a two-item adapter and a listener that only counts refresh and
 * load-more callbacks. Touches go straight to onTouchEvent, and the footer is taken as the last
 * position of the list's own adapter, which wraps the one given here. The tests check that a
 * refresh or load-more fires once and not again until the matching stop call. They also check that
 * disabling pull-load blocks further loads, and that the last-page and no-data flags show or hide
 * the footer's content and hint.
 */
package com.valvalin.partner.xlistview;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvalin.partner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    private XListView listView;
    /**
     * Written only by the listener set up below. JUnit builds a new test instance for each test
     * method, so both counts start at zero in every test.
     */
    private int refreshes, loadMores;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new XListView(activity, Robolectric.buildAttributeSet().build());
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loadMores++;
            }
        });
    }

    private View footer() {
        // The footer view is fetched again at each use, so each assertion reads it as it is after
        // the preceding calls.
        return listView.getAdapter().getView(listView.getAdapter().getCount() - 1, null, listView);
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and x stays at 10. A run of calls with
        // rising y therefore models a straight downward drag.
        listView.onTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void pullOrForceRefreshCallsOnRefreshOnceUntilStopped() {
        // callers map item position i to data i-1: one header of the view's own
        assertEquals("a", listView.getItemAtPosition(1));

        // Pulling down 400 pixels and releasing at that point yields one onRefresh.
        touch(MotionEvent.ACTION_DOWN, 0);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(1, refreshes);
        // While that refresh is still running, forceRefresh adds no second callback.
        listView.forceRefresh();
        assertEquals(1, refreshes);

        // Only after stopRefresh does forceRefresh call back again, raising the count to 2.
        listView.stopRefresh();
        listView.forceRefresh();
        assertEquals(2, refreshes);
    }

    @Test
    public void footerTapLoadsMoreOnceUntilStopped() {
        // The second tap comes before stopLoadMore, so it adds nothing.
        footer().performClick();
        footer().performClick();
        assertEquals(1, loadMores);

        listView.stopLoadMore();
        footer().performClick();
        assertEquals(2, loadMores);

        // With pull-load disabled, a tap after stopLoadMore no longer loads more, and the count
        // stays at 2.
        listView.setPullLoadEnable(false);
        listView.stopLoadMore();
        footer().performClick();
        assertEquals(2, loadMores);
    }

    @Test
    public void lastPageShowsTheHintAndStopsLoadingMore() {
        // The hint is static, so it is shared by every XListView in the JVM and outlives this test
        // unless it is reset, as it is further down.
        XListView.setLastPageHintForFooter("已经是最后一条数据了.");
        // Last page with data: the footer shows the hint, and tapping it loads nothing.
        listView.setLastPageAndNoData(true, false);
        footer().performClick();
        assertEquals(0, loadMores);
        assertEquals(View.VISIBLE, footer().findViewById(R.id.xlistview_footer_content).getVisibility());
        assertEquals("已经是最后一条数据了.", ((TextView) footer().findViewById(R.id.xlistview_footer_hint_textview)).getText().toString());

        // an empty list has no footer; nor has the last page under the launcher's empty hint
        listView.setLastPageAndNoData(false, true);
        assertEquals(View.GONE, footer().findViewById(R.id.xlistview_footer_content).getVisibility());
        // An empty hint makes the last page hide the footer content as well.
        XListView.setLastPageHintForFooter("");
        listView.setLastPageAndNoData(true, false);
        assertEquals(View.GONE, footer().findViewById(R.id.xlistview_footer_content).getVisibility());
    }
}
