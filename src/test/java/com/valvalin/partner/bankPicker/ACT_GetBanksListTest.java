package com.valvalin.partner.bankPicker;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_Launcher;
import com.valvalin.partner.activity.ACT_Login;
import com.valvalin.partner.stub.StandInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J38: the corporate bank picker, logged in against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ACT_GetBanksListTest {

    private StandInBackend backend;

    private static <T> T await(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = what.get();
            if (value != null) return value;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    @Before
    public void logIn() throws InterruptedException {
        backend = StandInBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final ShadowActivity launcher = shadowOf(Robolectric.buildActivity(ACT_Launcher.class).setup().get());
        ACT_Login login = Robolectric.buildActivity(ACT_Login.class, await(launcher::getNextStartedActivity)).setup().get();
        ((EditText) login.findViewById(R.id.user_editText)).setText("corp1");
        ((EditText) login.findViewById(R.id.password_editText)).setText("corp1234");
        login.findViewById(R.id.login_button).performClick();
        await(shadowOf(login)::getNextStartedActivity);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the picker with the callers' intent, taps a bank's name in the row at position row, returns the result. */
    private Intent pick(int row, int nameId, String bankName) throws InterruptedException {
        ACT_GetBanksList picker = Robolectric.buildActivity(ACT_GetBanksList.class,
                ACT_GetBanksList.newActivityIntent(RuntimeEnvironment.getApplication())).setup().get();
        final ListView listView = (ListView) picker.findViewById(R.id.listView);
        ListAdapter adapter = await(listView::getAdapter);
        View rowView = adapter.getView(row, null, listView);
        // the row's grid or list of banks: lay it out to reach the bank's name
        rowView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rowView.layout(0, 0, 1080, rowView.getMeasuredHeight());
        TextView name = (TextView) rowView.findViewById(nameId);
        assertNotNull(name);
        assertEquals(bankName, name.getText().toString());
        name.performClick();

        assertTrue(picker.isFinishing());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void tappedBankIsReturnedAsBkIdAndBankName() throws InterruptedException {
        // row 0: the hot banks; the seed's first hot bank
        Intent hot = pick(0, R.id.tv_hot_city_name, "工商银行");
        assertEquals("102", hot.getStringExtra("bkId"));
        assertEquals("工商银行", hot.getStringExtra("bankName"));

        // row 1: the first letter, B
        Intent byLetter = pick(1, R.id.tv_item_city_listview_name, "北京银行");
        assertEquals("313", byLetter.getStringExtra("bkId"));
        assertEquals("北京银行", byLetter.getStringExtra("bankName"));
    }
}
