/*
 * Drives the add-pay-card activity under Robolectric and checks how its card-number field behaves
 * as digits are typed in one at a time. Before building the activity, the test initializes the
 * application singleton and the disk cache and stores a login response parsed from JSON. It then
 * checks three things: the field groups digits into fours, getCardNumber gives the digits without
 * spaces, and the next button is enabled. A digit inserted in the middle must regroup the whole
 * number and leave the cursor just after that digit.
 */
package com.valvalin.partner.presenter.add_pay_card;

import android.widget.EditText;

import com.google.gson.Gson;
import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_AddPayCard;
import com.valvalin.partner.core_module.utils.ApplicationSingleton;
import com.valvalin.partner.corelib.domainbean_model.Login.LoginNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalDataCacheForDiskTools;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddPayCardPresenterTest {

    @Test
    public void cardNumberGroupedInFoursAsTyped() {
        ApplicationSingleton.getInstance.init(RuntimeEnvironment.getApplication());
        GlobalDataCacheForDiskTools.init(RuntimeEnvironment.getApplication(), "Partner", "1.0");
        LoginManageSingleton.getInstance.updateLoginUserInfo(new Gson().fromJson(
                "{\"token\":\"t\",\"storeNum\":1,\"orgId\":\"7\",\"accountInfo\":{\"nm\":\"张三\"}}",
                LoginNetRespondBean.class));

        ACT_AddPayCard activity = Robolectric.buildActivity(ACT_AddPayCard.class).setup().get();
        EditText cardEditText = activity.findViewById(R.id.account_editText);

        // Each digit goes in separately at the current selection end. Any reformatting attached to
        // the field therefore runs on every keystroke, and the cursor it leaves decides where the
        // next digit lands.
        for (char digit : "6222020012345678901".toCharArray()) {
            cardEditText.getText().insert(cardEditText.getSelectionEnd(), String.valueOf(digit));
        }
        // The 19 digits form four groups of four and a trailing group of three, with single spaces
        // between groups.
        assertEquals("6222 0200 1234 5678 901", cardEditText.getText().toString());
        assertEquals("6222020012345678901", activity.getCardNumber());
        assertTrue(activity.findViewById(R.id.next_button).isEnabled());

        // A digit typed in the middle keeps the grouping and the cursor after it.
        cardEditText.setSelection(4);
        // Offset 4 is just before the space that follows 6222, so the new digit starts the second
        // group and pushes every later digit right by one.
        cardEditText.getText().insert(4, "9");
        // There are now 20 digits, so the last group fills to four: 8901.
        assertEquals("6222 9020 0123 4567 8901", cardEditText.getText().toString());
        // The cursor sits after "6222 9", which is offset 6 because the space before the new digit
        // counts.
        assertEquals(6, cardEditText.getSelectionEnd());
    }
}
