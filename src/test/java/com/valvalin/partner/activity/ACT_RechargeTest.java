package com.valvalin.partner.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.corelib.domainbean_model.PaymentList.Payment;
import com.valvalin.partner.corelib.domainbean_model.UserCenter.UserCenterNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.xlistview.XListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recharge from the user center, with a quick-pay card and its SMS code, with WeChat Pay,
 * and the remittance account.
 */
public class ACT_RechargeTest extends JobTestBase {

    private Activity main;

    /** Logs in as the single-store boss with quick-pay cards and WeChat, and opens the recharge screen from the user center. */
    private Activity recharge() {
        main = login("boss1", "boss1234");
        userCenter(main);
        tap(main, R.id.recharge_button);
        Activity recharge = next(main);
        waitForText(recharge, R.id.bank_name_textView, "（");
        assertFalse(recharge.findViewById(R.id.recharge_button).isEnabled()); // until an amount is typed
        return recharge;
    }

    /** Enters the amount, taps recharge and returns the SMS code screen it opens. */
    private Activity codeScreen(Activity recharge, String amount) {
        type(recharge, R.id.amount_editText, amount);
        tap(recharge, R.id.recharge_button);
        Activity code = next(recharge);
        assertFalse(code.findViewById(R.id.confirm_button).isEnabled()); // until a code is typed
        return code;
    }

    /** Enters the code, confirms and returns the result page. */
    private Activity confirm(Activity code, String smsCode) {
        type(code, R.id.verification_code_editText, smsCode);
        tap(code, R.id.confirm_button);
        return next(code);
    }

    /** Opens the payment popup of the recharge screen and returns its list. */
    private ListView paymentList(Activity recharge) {
        tap(recharge, R.id.recharge_select_button);
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
    }

    /** A quick-pay recharge of 100 with the SMS code; after it the user center shows the balance plus 100 less the fee. */
    @Test
    public void rechargeWithQuickPayCard() {
        Activity recharge = recharge();
        BigDecimal before = new BigDecimal(text(main, R.id.withdraw_amount_textView));
        assertEquals("农业银行（ 7665 ）", text(recharge, R.id.bank_name_textView));
        assertEquals("单笔50000元，单日100000元", text(recharge, R.id.bank_limit_textView));

        Activity code = codeScreen(recharge, "100");
        String fee = text(recharge, R.id.poundage_textView);
        assertEquals("0.20", fee);
        assertEquals("短信验证码已发送至您的手机13800000001", text(code, R.id.phone_textView));
        Activity result = confirm(code, backend.lastSmsCode("13800000001"));
        assertEquals("充值成功", text(result, R.id.result_textView));
        tap(result, R.id.confirm_button);

        assertTrue(recharge.isFinishing() && code.isFinishing() && result.isFinishing());
        waitForText(main, R.id.withdraw_amount_textView, before.add(new BigDecimal("100")).subtract(new BigDecimal(fee)).toPlainString());
    }

    /** An amount of 0 is refused; a wrong SMS code fails the recharge, and after the third the right code no longer credits it. */
    @Test
    public void zeroAmountAndWrongCodes() {
        Activity recharge = recharge();
        type(recharge, R.id.amount_editText, "0");
        tap(recharge, R.id.recharge_button);
        waitForToast("金额不能为0");
        assertNull(shadowOf(recharge).peekNextStartedActivity());

        Activity code = codeScreen(recharge, "100");
        String right = backend.lastSmsCode("13800000001");
        String wrong = right.startsWith("9") ? "8" + right.substring(1) : "9" + right.substring(1);
        for (int i = 1; i <= 3; i++) {
            Activity result = confirm(code, wrong);
            assertEquals("充值失败", text(result, R.id.result_textView));
            assertEquals(i < 3 ? "验证码错误" : "验证码错误次数超限", text(result, R.id.info_textView));
            tap(result, R.id.confirm_button);
            assertTrue(result.isFinishing() && !code.isFinishing());
        }
        assertEquals("充值失败", text(confirm(code, right), R.id.result_textView));
    }

    /** WeChat Pay hands the order to the WeChat SDK; with no WeChat app nothing pays it, so the balance stays as it was. */
    @Test
    public void rechargeWithWeChatLeavesBalance() {
        Activity recharge = recharge();
        String before = text(main, R.id.withdraw_amount_textView);
        ListView list = paymentList(recharge);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Payment && "微信".equals(((Payment) item).getBankName())) list.performItemClick(null, i, i);
        }
        assertEquals("微信（ 0001 ）", text(recharge, R.id.bank_name_textView));
        assertEquals("单笔3000元，单日10000元", text(recharge, R.id.bank_limit_textView));
        type(recharge, R.id.amount_editText, "5000");
        assertEquals("3000", text(recharge, R.id.amount_editText));
        assertEquals("19.50", text(recharge, R.id.poundage_textView));
        Dialog earlier = ShadowDialog.getLatestDialog();
        tap(recharge, R.id.recharge_button);
        waitUntil(() -> ShadowDialog.getLatestDialog() != earlier && !ShadowDialog.getLatestDialog().isShowing()); // the request's progress dialog
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recharge).peekNextStartedActivity());

        // back in the user center, pull to refresh: no credit
        tap(recharge, R.id.left_button);
        UserCenterNetRespondBean shown = LoginManageSingleton.getInstance.getUserCenterNetRespondBean();
        ((XListView) main.findViewById(R.id.listView)).forceRefresh();
        waitUntil(() -> LoginManageSingleton.getInstance.getUserCenterNetRespondBean() != shown);
        assertEquals(before, text(main, R.id.withdraw_amount_textView));
    }

    /** The popup's footer opens the remittance account, as the stand-in holds it. */
    @Test
    public void remittanceAccount() {
        Activity recharge = recharge();
        paymentList(recharge).findViewById(R.id.recharge_bank_layout).performClick();
        Activity remit = next(recharge);
        assertEquals("银行户名：样例商城科技有限公司", waitForText(remit, R.id.tv_remit_bank_name, "有限公司"));
        assertEquals("银行账号：110060149018800012345", text(remit, R.id.tv_remit_bank_no));
    }
}
