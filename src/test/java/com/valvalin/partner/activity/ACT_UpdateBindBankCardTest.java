package com.valvalin.partner.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing the settlement card from My bank cards, checked by SMS (boss1's personal
 * store 1001) or by the amount deposited (chain1's corporate store 2001), as in stubs/seed.json.
 */
public class ACT_UpdateBindBankCardTest extends JobTestBase {

    private static final String PHONE = "13800000001";

    /** The form comes filled from the card; a new number, then the SMS code (resent after the countdown). */
    @Test
    public void changeSettlementCardWithSmsCheck() {
        Activity cards = myBankCards("boss1", "boss1234");
        tap(cards, R.id.trade_card_change_button);
        Activity change = next(cards);
        assertEquals("绑定银行卡", text(change, R.id.title_textView));
        assertEquals("6222020200112233445", text(change, R.id.edit_bank_account));
        assertEquals("工商银行", text(change, R.id.tv_bank_name));
        assertEquals("中国工商银行北京朝阳支行", text(change, R.id.tv_bank_address));
        assertEquals(PHONE, text(change, R.id.edit_bank_phone));

        type(change, R.id.edit_bank_account, "6222020200998877661");
        tap(change, R.id.btn_company_commit);
        Activity check = next(change);
        assertEquals("验证码已发送到您手机" + PHONE, text(check, R.id.tv_details));
        assertFalse(check.findViewById(R.id.get_code_button).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", text(check, R.id.get_code_button));
        tap(check, R.id.get_code_button);
        waitUntil(() -> !check.findViewById(R.id.get_code_button).isEnabled()); // the new serial is kept

        type(check, R.id.edit_price, backend.lastSmsCode(PHONE));
        tap(check, R.id.btn_commit);
        Activity result = next(check);
        assertEquals("验证成功", text(result, R.id.result_textView));
        tap(result, R.id.confirm_button);
        assertTrue(change.isFinishing() && check.isFinishing());
        waitForText(cards, R.id.bank_num_textView, "7661");
        assertEquals("**** **** **** 7661", text(cards, R.id.bank_num_textView));
    }

    /** A bad phone; wrong SMS codes show the tries left, the third closes and bars changes today. */
    @Test
    public void wrongSmsCodesBarChangesToday() {
        Activity cards = myBankCards("boss1", "boss1234");
        tap(cards, R.id.trade_card_change_button);
        Activity change = next(cards);
        type(change, R.id.edit_bank_account, "6222020200998877661");
        type(change, R.id.edit_bank_phone, "1380000");
        tap(change, R.id.btn_company_commit);
        closeHint("手机号不正确");
        assertFalse(change.isFinishing());

        type(change, R.id.edit_bank_phone, PHONE);
        tap(change, R.id.btn_company_commit);
        Activity check = next(change);
        String wrong = "000000".equals(backend.lastSmsCode(PHONE)) ? "111111" : "000000";
        for (int left = 2; left > 0; left--) {
            type(check, R.id.edit_price, "");
            type(check, R.id.edit_price, wrong);
            tap(check, R.id.btn_commit);
            closeWarning("验证码错误，您还有 " + left + " 次短信验证机会，若3次错误后，当日无法进行变更绑定结算卡--请重新获取验证码");
        }
        type(check, R.id.edit_price, "");
        type(check, R.id.edit_price, wrong);
        tap(check, R.id.btn_commit);
        closeWarning("验证码错误次数超限，今日该卡无法进变更，请改日再试");
        assertTrue(check.isFinishing());

        Activity again = myBankCardsAgain();
        tap(again, R.id.trade_card_change_button);
        closeHint("变更错误次数超限，今日无法进行变更");
    }

    /** A corporate change waits for its deposit; "验证" takes the amount and the new account is the card. */
    @Test
    public void reverifyChangedCardByAmount() {
        Activity cards = myBankCards("chain1", "chain1234");
        String account = "110060149018800011223";
        Activity verify = validateScreen(cards, account);
        assertEquals("中金支付已向您" + account + "的银行账户中打入一笔资金（0.01-1元），请输入正确的打款金额，以完成银行账户校验。",
                text(verify, R.id.tv_verify_info));
        assertTrue(text(verify, R.id.tv_time_limit).startsWith("请在" + LocalDate.now().plusDays(2)));

        type(verify, R.id.edit_price, backend.lastDeposit(account));
        tap(verify, R.id.btn_commit);
        Activity result = next(verify);
        assertEquals("验证成功", text(result, R.id.result_textView));
        tap(result, R.id.confirm_button);
        assertTrue(verify.isFinishing());
        waitForText(cards, R.id.trade_card_change_button, "变更");
        assertEquals("**** **** **** 1223", text(cards, R.id.bank_num_textView));
    }

    /** 123456 is refused; wrong amounts show the tries left, the third closes and bars changes today. */
    @Test
    public void wrongAmountsBarChangesToday() {
        Activity verify = validateScreen(myBankCards("chain1", "chain1234"), "110060149018800011223");
        type(verify, R.id.edit_price, "123456");
        tap(verify, R.id.btn_commit);
        closeHint("验证码格式错误");
        for (int left = 2; left > 0; left--) {
            type(verify, R.id.edit_price, "1.00"); // deposits are 0.01 to 0.99
            tap(verify, R.id.btn_commit);
            closeWarning("打款金额不正确, 请重新获取，您还有 " + left + " 次错误机会，若3次错误后，则该卡当日无法进行绑卡");
        }
        type(verify, R.id.edit_price, "1.00");
        tap(verify, R.id.btn_commit);
        closeWarning("验证错误3次，您今日无法继续绑卡，请您明日再试");
        assertTrue(verify.isFinishing());

        Activity again = myBankCardsAgain();
        assertEquals("验证", text(again, R.id.trade_card_change_button));
        tap(again, R.id.trade_card_change_button);
        closeHint("金额验证次数超限，今日无法进行变更");
    }

    // ---------------------------------------------------------------- helpers

    private Activity main;

    /** Logs in and opens My bank cards from the user center, as loaded. */
    private Activity myBankCards(String user, String password) {
        main = login(user, password);
        userCenter(main);
        return myBankCardsAgain();
    }

    private Activity myBankCardsAgain() {
        tap(main, R.id.card_layout);
        Activity cards = next(main);
        waitUntil(() -> ((ViewGroup) cards.findViewById(R.id.trade_card_container)).getChildCount() > 0);
        return cards;
    }

    /** Changes chain1's corporate account to the new number (the change form), then "验证" opens ACT_UpdateValidate. */
    private Activity validateScreen(Activity cards, String account) {
        assertEquals("**** **** **** 9887", text(cards, R.id.bank_num_textView));
        tap(cards, R.id.trade_card_change_button);
        Activity change = next(cards);
        assertEquals("绑定对公银行卡", text(change, R.id.title_textView));
        assertEquals("企业一般结算账户号: ", text(change, R.id.tv_bank_type));
        type(change, R.id.edit_bank_account, account);
        tap(change, R.id.btn_company_commit);
        Activity result = next(change);
        assertEquals("变更成功", text(result, R.id.result_textView));
        assertEquals("中金支付已向您尾号" + account.substring(account.length() - 4) + "的银行账户中打入一笔资金（0.01-1元钱），请3分钟后查询您银行账户的交易信息，并输入正确的打款金额，完成账户校验。",
                text(result, R.id.info_textView));
        tap(result, R.id.confirm_button);
        assertTrue(change.isFinishing());

        waitForText(cards, R.id.trade_card_change_button, "验证");
        tap(cards, R.id.trade_card_change_button);
        return next(cards);
    }

    /** Waits for the hint popup (DIALOG_BindingBankHint) with the text and closes it. */
    private void closeHint(String hint) {
        closePopup(R.id.tv_pop_details, R.id.btn_tied_card_button, hint);
    }

    /** Waits for the DIALOG_Warning popup with the text and confirms it. */
    private void closeWarning(String warning) {
        closePopup(R.id.warning_textView, R.id.confirm_button, warning);
    }
}
