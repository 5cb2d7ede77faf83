package com.valvalin.partner.tmpres;

import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.MyFragmentTabHost;
import com.valvalin.partner.custom_view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TmpResCheckTest {
    public static class F extends Fragment {}
    @Test
    public void check() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity a = c.create().start().resume().get();
        a.setContentView(R.layout.activity_main);
        MyFragmentTabHost h = (MyFragmentTabHost) a.findViewById(R.id.tabhost);
        h.setup(a, a.getSupportFragmentManager(), R.id.tabcontainer);
        for (int i = 0; i < 3; i++) {
            View ind = LayoutInflater.from(a).inflate(R.layout.view_mainactivity_tabspec_indicator, null);
            ((ImageView) ind.findViewById(R.id.icon)).setImageResource(R.drawable.selector_mainactivity_tabspec_indicator_homepage);
            ((TextView) ind.findViewById(R.id.label)).setText(R.string.homepage);
            TabHost.TabSpec s = h.newTabSpec("t" + i).setIndicator(ind);
            h.addTab(s, F.class, null);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("TW " + h.getTabWidget() + " count=" + h.getTabWidget().getTabCount() + " childCount=" + h.getTabWidget().getChildCount() + " cur=" + h.getCurrentTab());
        View ind0 = h.getTabWidget().getChildTabViewAt(0), ind1 = h.getTabWidget().getChildTabViewAt(1);
        assertTrue(ind0.isSelected()); assertFalse(ind1.isSelected());
        ImageView i0 = (ImageView) ind0.findViewById(R.id.icon), i1 = (ImageView) ind1.findViewById(R.id.icon);
        System.out.println("ICON selected=" + i0.isSelected() + " other=" + i1.isSelected()
            + " cur0=" + i0.getDrawable().getCurrent() + " cur1=" + i1.getDrawable().getCurrent()
            + " text0=" + Integer.toHexString(((TextView) ind0.findViewById(R.id.label)).getCurrentTextColor())
            + " text1=" + Integer.toHexString(((TextView) ind1.findViewById(R.id.label)).getCurrentTextColor()));
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("t0"));
        assertSame(a.findViewById(R.id.tabcontainer), a.getSupportFragmentManager().findFragmentByTag("t0").getView().getParent());

        a.setContentView(R.layout.activity_setting);
        TitleBar tb = (TitleBar) a.findViewById(R.id.titleBar);
        TextView title = (TextView) tb.findViewById(R.id.title_textView);
        TextView left = (TextView) tb.findViewById(R.id.left_button);
        System.out.println("TITLE " + title.getText() + " bold=" + title.getPaint().isFakeBoldText() + " leftIcon=" + left.getCompoundDrawables()[0]);
        assertEquals("设置", title.getText().toString());
        assertNotNull(left.getCompoundDrawables()[0]);
        a.setContentView(R.layout.fragment_homepage_chain);
        tb = (TitleBar) a.findViewById(R.id.titleBar);
        System.out.println("RIGHT " + ((TextView) tb.findViewById(R.id.right_button)).getText());
    }
}
