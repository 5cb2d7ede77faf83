package com.valvalin.partner.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdraw from the user center to the settlement card.
 */
public class ACT_WithdrawTest extends JobTestBase {

    private Activity main;
    private BigDecimal before;

    /** Logs in as the single-store boss and opens the withdraw screen from the user center. */
    private Activity withdraw() {
        main = login("boss1", "boss1234");
        userCenter(main);
        before = new BigDecimal(text(main, R.id.withdraw_amount_textView));
        tap(main, R.id.withdraw_button);
        Activity withdraw = next(main);
        waitForText(withdraw, R.id.withdraw_total_textView, "可提现金额");
        return withdraw;
    }

    /** Confirms the success page and checks that the user center shows the balance less what left. */
    private void confirmSuccess(Activity withdraw, String paidOut) {
        Activity result = next(withdraw);
        assertEquals("提现成功", text(result, R.id.result_textView));
        assertEquals("提现申请成功！资金会T+1日到账", text(result, R.id.info_textView));
        assertEquals(View.VISIBLE, result.findViewById(R.id.info_textView).getVisibility());
        tap(result, R.id.confirm_button);
        assertTrue(withdraw.isFinishing());
        waitForText(main, R.id.withdraw_amount_textView, before.subtract(new BigDecimal(paidOut)).setScale(2).toPlainString());
    }

    /** Withdraw 100 to the settlement card; the fee of 1 comes on top. */
    @Test
    public void withdrawToSettlementCard() {
        Activity withdraw = withdraw();
        assertEquals("工商银行（ 3445 ）", text(withdraw, R.id.bank_name_textView));
        assertEquals("(可提现金额\u00a5" + before.setScale(2).toPlainString() + ")", text(withdraw, R.id.withdraw_total_textView));
        type(withdraw, R.id.amount_editText, "100");
        assertEquals("提现手续费1.00元，将从平台账户中扣除；T+1日到账", text(withdraw, R.id.fee_textView));
        tap(withdraw, R.id.withdraw_button);
        confirmSuccess(withdraw, "101");
    }

    /** An amount under 1 is cleared; one over the balance is capped, and as the fee no longer fits, the warning offers the balance less the fee. */
    @Test
    public void amountChecksAndFeeWarning() {
        Activity withdraw = withdraw();
        type(withdraw, R.id.amount_editText, "0");
        waitForToast("提现金额需大于等于1元");
        assertEquals("", text(withdraw, R.id.amount_editText));

        type(withdraw, R.id.amount_editText, before.add(BigDecimal.ONE).toPlainString());
        assertEquals(before.setScale(2).toPlainString(), text(withdraw, R.id.amount_editText));
        tap(withdraw, R.id.withdraw_button);
        View warning = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String most = before.subtract(BigDecimal.ONE).setScale(2).toPlainString();
        assertEquals("账户金额不足以支付提现手续费1元，当前最大可提现金额为¥" + most + "元\n\n是否要提现？",
                ((TextView) warning.findViewById(R.id.content_textView)).getText().toString());
        warning.findViewById(R.id.withdraw_button).performClick();
        confirmSuccess(withdraw, before.toPlainString());
    }

    /** With less than 1 left (after withdrawing all but 0.50), an amount under 1 is refused on the tap. */
    @Test
    public void amountUnderOneYuan() {
        Activity withdraw = withdraw();
        type(withdraw, R.id.amount_editText, before.subtract(new BigDecimal("1.50")).toPlainString());
        tap(withdraw, R.id.withdraw_button);
        confirmSuccess(withdraw, before.subtract(new BigDecimal("0.50")).toPlainString());

        tap(main, R.id.withdraw_button);
        withdraw = next(main);
        waitForText(withdraw, R.id.withdraw_total_textView, "0.50");
        type(withdraw, R.id.amount_editText, "0.5");
        tap(withdraw, R.id.withdraw_button);
        waitForToast("提现金额不能小于1元");
    }
}
