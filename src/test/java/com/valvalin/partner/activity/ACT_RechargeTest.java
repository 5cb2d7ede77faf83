package com.valvalin.partner.activity;

import android.app.Activity;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ACT_RechargeTest extends JobTestBase {

    /** J20: recharge 100 with the first quick-pay card and its SMS code; the balance grows by 100 less the fee. */
    @Test
    public void rechargeWithQuickPayCard() {
        Activity main = login("boss1", "boss1234");
        System.out.println("MAIN " + main);
        android.widget.TabWidget tabs = ((android.widget.TabHost) main.findViewById(R.id.tabhost)).getTabWidget();
        for (int i = 0; i < tabs.getTabCount(); i++) System.out.println("TAB " + tabs.getChildTabViewAt(i).getTag());
        try { userCenter(main); } finally {
        System.out.println("TB " + main.findViewById(R.id.trade_button) + " " + (main.findViewById(R.id.recharge_button) == null ? "" : main.findViewById(R.id.recharge_button).isEnabled()) + " " + com.valvalin.partner.corelib.project_module.LoginManageSingleton.getInstance.getTiedCardVerifyInfo());
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); }
        BigDecimal before = new BigDecimal(text(main, R.id.withdraw_amount_textView));
        click(main, R.id.recharge_button);
        Activity recharge = next(main);
        assertEquals("农业银行（ 7665 ）", waitForText(recharge, R.id.bank_name_textView, "（"));
        assertEquals("单笔50000元，单日100000元", text(recharge, R.id.bank_limit_textView));
        type(recharge, R.id.amount_editText, "100");
        assertEquals("0.20", text(recharge, R.id.poundage_textView));
        click(recharge, R.id.recharge_button);

        Activity code = next(recharge);
        assertEquals("短信验证码已发送至您的手机13800000001", text(code, R.id.phone_textView));
        type(code, R.id.verification_code_editText, backend.lastSmsCode("13800000001"));
        click(code, R.id.confirm_button);
        Activity result = next(code);
        assertEquals("充值成功", text(result, R.id.result_textView));
        click(result, R.id.confirm_button);

        assertTrue(recharge.isFinishing() && code.isFinishing() && result.isFinishing());
        waitForText(main, R.id.withdraw_amount_textView, before.add(new BigDecimal("99.80")).toPlainString());
    }
}
