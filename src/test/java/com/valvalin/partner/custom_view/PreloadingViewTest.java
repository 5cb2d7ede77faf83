/*
 * Checks the loading view's error-and-retry cycle on a bare activity. A new view starts out
 * loading, and showError keeps it loading but swaps the progress bar for the message. The retry
 * button calls the registered listener once and brings the progress bar back with the error layout
 * hidden. hide then ends loading and hides the whole view.
 */
package com.valvalin.partner.custom_view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valvalin.partner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreloadingViewTest {

    @Test
    public void errorRetryCallsBackAndLoadsAgainUntilHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built from code with an empty attribute set, the same constructor layout
        // inflation would call.
        PreloadingView preloadingView = new PreloadingView(activity, Robolectric.buildAttributeSet().build());
        // A one-element array lets the anonymous listener count clicks.
        final int[] retries = {0};
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries[0]++;
            }
        });
        // presenters show a failure on this view (not as a toast) while it is loading
        assertTrue(preloadingView.isLoading());

        preloadingView.showError("网络连接失败");
        // An error does not end loading: isLoading stays true until hide is called.
        assertTrue(preloadingView.isLoading());
        assertEquals("网络连接失败", ((TextView) preloadingView.findViewById(R.id.preloading_error_textView)).getText().toString());
        assertEquals(View.GONE, preloadingView.findViewById(R.id.preloading_progressBar).getVisibility());

        // performClick runs the listener synchronously, so the count is already 1 on the next
        // line.
        preloadingView.findViewById(R.id.preloading_refresh_button).performClick();
        assertEquals(1, retries[0]);
        assertEquals(View.VISIBLE, preloadingView.findViewById(R.id.preloading_progressBar).getVisibility());
        assertEquals(View.GONE, preloadingView.findViewById(R.id.preloading_error_layout).getVisibility());

        preloadingView.hide();
        assertFalse(preloadingView.isLoading());
        // hide sets the view itself to GONE, not just its inner progress and error parts.
        assertEquals(View.GONE, preloadingView.getVisibility());
    }
}
