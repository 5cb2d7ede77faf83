package com.valvalin.partner.activity;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding a settlement card, with the bank and branch pickers, from the account-status prompt (boss2's store
 * 4001: personal, no card; corp1's store 5001: corporate, no card), and verifying the corporate
 * account by the amount deposited. Banks and branches are those of stubs/seed.json.
 */
public class ACT_BindingBankTest extends JobTestBase {

    private static final String CARD = "6222020099887766554", PHONE = "13800000004";
    private static final String ACCOUNT = "110060149018800077665", CORP_PHONE = "13800000005";

    /** A personal card: card, bank, branch (by hot city), phone, SMS code; the card is then the store's. */
    @Test
    public void bindPersonalCardBySms() {
        Activity main = login("boss2", "boss21234");
        Activity binding = fromPrompt(main, "您还未绑定提现的银行卡，请绑定银行卡");
        assertEquals("周平", text(binding, R.id.tv_account_name));
        type(binding, R.id.edit_bank_account, CARD);
        pickPersonalBank(binding);
        pickBranchInBeijing(binding, "中国工商银行北京朝阳支行");
        type(binding, R.id.edit_bank_phone, PHONE);
        tap(binding, R.id.btn_get_code);
        waitUntil(() -> !binding.findViewById(R.id.btn_get_code).isEnabled()); // the 60 s countdown

        type(binding, R.id.edit_verify_code, backend.lastSmsCode(PHONE));
        tap(binding, R.id.btn_company_commit);
        Activity result = next(binding);
        assertEquals("绑定成功", text(result, R.id.result_textView));
        tap(result, R.id.confirm_button);
        assertTrue(binding.isFinishing());

        userCenter(main);
        waitUntil(() -> "1".equals(LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getState()));
        tap(main, R.id.card_layout);
        Activity cards = next(main);
        waitUntil(() -> ((ViewGroup) cards.findViewById(R.id.trade_card_container)).getChildCount() == 1);
        assertEquals("**** **** **** 6554", ((TextView) cards.findViewById(R.id.bank_num_textView)).getText().toString());
        assertEquals("工商银行", ((TextView) cards.findViewById(R.id.bank_name_textView)).getText().toString());
    }

    /** The get-code checks in the presenter's order, the 123456 code, wrong SMS codes and the third, which closes the screen. */
    @Test
    public void personalBindingChecksAndWrongCodes() {
        Activity binding = fromPrompt(login("boss2", "boss21234"), "您还未绑定提现的银行卡，请绑定银行卡");
        type(binding, R.id.edit_bank_account, CARD);
        type(binding, R.id.edit_bank_phone, PHONE);
        tap(binding, R.id.btn_get_code);
        closeHint("请选择开户银行");
        tap(binding, R.id.ll_bank_address);
        closeHint("请先选择开户银行");
        pickPersonalBank(binding);
        tap(binding, R.id.btn_get_code);
        closeHint("请选择银行网点");
        pickBranchInBeijing(binding, "中国工商银行北京朝阳支行");
        type(binding, R.id.edit_bank_phone, "1380000");
        tap(binding, R.id.btn_get_code);
        waitForToast("手机号不正确");
        assertFalse(binding.findViewById(R.id.btn_company_commit).isEnabled());

        type(binding, R.id.edit_bank_phone, PHONE);
        tap(binding, R.id.btn_get_code);
        waitUntil(() -> !binding.findViewById(R.id.btn_get_code).isEnabled());
        type(binding, R.id.edit_verify_code, "123456");
        closeHint("验证码格式错误");

        String wrong = "000000".equals(backend.lastSmsCode(PHONE)) ? "111111" : "000000";
        for (int left = 2; left > 0; left--) {
            type(binding, R.id.edit_verify_code, wrong);
            tap(binding, R.id.btn_company_commit);
            closeWarning("验证码错误，您还有 " + left + " 次短信验证机会，若3次错误后，当日无法进行变更绑定结算卡--请重新获取验证码");
            assertFalse(binding.findViewById(R.id.btn_company_commit).isEnabled());
        }
        type(binding, R.id.edit_verify_code, wrong);
        tap(binding, R.id.btn_company_commit);
        closeWarning("验证失败3次，您今日无法继续绑卡，请您明日再试");
        assertTrue(binding.isFinishing());
    }

    /** A corporate account (a hot bank, then one by its letter): the account is bound and awaits its deposit. */
    @Test
    public void bindCorporateAccount() {
        Activity result = bindCorporateAccount(login("corp1", "corp1234"));
        assertEquals("提交成功", text(result, R.id.result_textView));
        assertEquals("中金支付已向您尾号7665的银行账户中打入一笔资金（0.01-1元钱），请3分钟后查询您银行账户的交易信息，并输入正确的打款金额，完成账户校验。",
                text(result, R.id.info_textView));
        assertEquals("知道了", text(result, R.id.confirm_button));
        assertNotNull(backend.lastDeposit(ACCOUNT));
    }

    /** After binding, the user center asks for the deposit; the right amount verifies the account. */
    @Test
    public void verifyCorporateAccountByAmount() {
        Activity main = login("corp1", "corp1234");
        Activity verify = verifyScreen(main);
        assertEquals("中金支付已向您" + ACCOUNT + "的银行账户中打入一笔资金（0.01-1元），请输入正确的打款金额，以完成银行账户校验。",
                text(verify, R.id.tv_verify_info));
        assertTrue(text(verify, R.id.tv_time_limit).startsWith("请在" + LocalDate.now().plusDays(2)));

        type(verify, R.id.edit_price, backend.lastDeposit(ACCOUNT));
        tap(verify, R.id.btn_commit);
        Activity result = next(verify);
        assertEquals("验证成功", text(result, R.id.result_textView));
        tap(result, R.id.confirm_button);
        assertTrue(verify.isFinishing());

        waitUntil(() -> "1".equals(LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getIsVerification()));
        tap(main, R.id.card_layout);
        Activity cards = next(main);
        waitUntil(() -> ((ViewGroup) cards.findViewById(R.id.trade_card_container)).getChildCount() == 1);
        assertEquals("北京银行", ((TextView) cards.findViewById(R.id.bank_name_textView)).getText().toString());
        assertEquals("**** **** **** 7665", ((TextView) cards.findViewById(R.id.bank_num_textView)).getText().toString());
    }

    /** Wrong amounts show the tries left and clear the field, the third closes; the link reopens the corporate binding prefilled. */
    @Test
    public void wrongAmountsAndTheChangeLink() {
        Activity verify = verifyScreen(login("corp1", "corp1234"));
        // the link opens the corporate binding once the screen has the card's data (a user reads the page first)
        waitUntil(() -> {
            try {
                Field data = ACT_VerifyBankCard.class.getDeclaredField("bankRespondBean");
                data.setAccessible(true);
                return data.get(verify) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        Spanned link = (Spanned) ((TextView) verify.findViewById(R.id.btn_update_bank_info)).getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(verify.findViewById(R.id.btn_update_bank_info));
        Activity company = next(verify);
        assertEquals(ACCOUNT, text(company, R.id.edit_settlement_account));
        assertEquals("北京银行", text(company, R.id.tv_bank_name));
        assertEquals("北京银行北京朝阳支行", text(company, R.id.tv_bank_address));
        assertEquals(CORP_PHONE, text(company, R.id.edit_company_phone));
        assertTrue(company.findViewById(R.id.btn_company_commit).isEnabled());

        for (int left = 2; left > 0; left--) {
            type(verify, R.id.edit_price, "1.00"); // deposits are 0.01 to 0.99
            tap(verify, R.id.btn_commit);
            closeWarning("打款金额不正确，您还有 " + left + " 次输入金额机会，若3次错误后，需要更换银行卡，重新认证");
            assertEquals("", text(verify, R.id.edit_price));
        }
        type(verify, R.id.edit_price, "1.00");
        tap(verify, R.id.btn_commit);
        closeWarning("验证失败3次，您今日无法继续绑卡，请明日再试");
        assertTrue(verify.isFinishing());
    }

    /** A keyword finds the bank's branches by name; one that matches none shows the empty view. */
    @Test
    public void branchSearchByKeyword() {
        Activity binding = fromPrompt(login("boss2", "boss21234"), "您还未绑定提现的银行卡，请绑定银行卡");
        pickPersonalBank(binding);
        tap(binding, R.id.ll_bank_address);
        Activity branches = next(binding);
        ListView results = branches.findViewById(R.id.search_result_grid_view);

        type(branches, R.id.et_search, "上海");
        waitUntil(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("中国工商银行上海浦东支行", rowName(results, 0));
        assertEquals("中国工商银行上海徐汇支行", rowName(results, 1));

        type(branches, R.id.et_search, "拉萨");
        waitUntil(() -> branches.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());

        type(branches, R.id.et_search, "徐汇");
        waitUntil(() -> results.getVisibility() == View.VISIBLE);
        tapItem(results, 0);
        returnResult(binding, branches);
        assertEquals("中国工商银行上海徐汇支行", text(binding, R.id.tv_bank_address));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the button of the account-status prompt that shows the text, and returns the screen it opens (once the account info, asked with it, is in). */
    private Activity fromPrompt(Activity main, String prompt) {
        waitUntil(() -> popupView(R.id.tv_pop_details) != null && ((TextView) popupView(R.id.tv_pop_details)).getText().toString().startsWith(prompt)
                && LoginManageSingleton.getInstance.getAccountInfo() != null);
        View popup = popupView(R.id.tv_pop_details).getRootView();
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(popup.isAttachedToWindow()); // back does not close the prompt
        popup.findViewById(R.id.btn_tied_card_button).performClick();
        return next(main);
    }

    /** The supported banks; taps the first, 工商银行. */
    private void pickPersonalBank(Activity binding) {
        tap(binding, R.id.ll_open_bank);
        Activity banks = next(binding);
        ListView list = banks.findViewById(R.id.listView);
        waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 13);
        assertEquals("工商银行", rowText(banks, 0, R.id.bank_name_textView));
        tapItem(list, 1); // below the list's header
        returnResult(binding, banks);
        assertEquals("工商银行", text(binding, R.id.tv_bank_name));
    }

    /** The hot city 北京 lists the picked bank's branches there; taps the first. */
    private void pickBranchInBeijing(Activity binding, String branch) {
        tap(binding, R.id.ll_bank_address);
        Activity branches = next(binding);
        AdapterView<?> cities = branches.findViewById(R.id.branch_grid_view);
        assertEquals("北京", cities.getAdapter().getItem(0));
        tapItem(cities, 0);
        ListView results = branches.findViewById(R.id.search_result_grid_view);
        waitUntil(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() == 2);
        assertEquals(branch, rowName(results, 0));
        tapItem(results, 0);
        returnResult(binding, branches);
        assertEquals(branch, text(binding, R.id.tv_bank_address));
    }

    /** The corporate binding from corp1's prompt: account, bank, branch, phone; returns the result page. */
    private Activity bindCorporateAccount(Activity main) {
        Activity company = fromPrompt(main, "您还未绑定提现的银行卡，请绑定银行卡");
        assertEquals("北京晨光文具有限公司", text(company, R.id.tv_account_name));
        type(company, R.id.edit_settlement_account, ACCOUNT);

        pickCorporateBank(company, 0, R.id.tv_hot_city_name, "工商银行"); // the seed's first hot bank
        pickBranchInBeijing(company, "中国工商银行北京朝阳支行");
        pickCorporateBank(company, 1, R.id.tv_item_city_listview_name, "北京银行"); // changed for letter B's first
        assertEquals("", text(company, R.id.tv_bank_address)); // the other bank's branch is dropped

        pickBranchInBeijing(company, "北京银行北京朝阳支行");
        type(company, R.id.edit_company_phone, CORP_PHONE);
        tap(company, R.id.btn_company_commit);
        return next(company);
    }

    /** Taps the first bank of the row (0: the hot grid, then one row per letter) and returns it to the screen. */
    private void pickCorporateBank(Activity company, int row, int nameId, String bankName) {
        tap(company, R.id.ll_open_bank);
        Activity banks = next(company);
        ListView list = banks.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        View rowView = list.getAdapter().getView(row, null, list);
        rowView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rowView.layout(0, 0, 1080, rowView.getMeasuredHeight());
        TextView bank = rowView.findViewById(nameId);
        assertEquals(bankName, bank.getText().toString());
        bank.performClick();
        returnResult(company, banks);
        assertEquals(bankName, text(company, R.id.tv_bank_name));
    }

    /** Binds corp1's account, then the user center's account-status prompt opens the verify screen. */
    private Activity verifyScreen(Activity main) {
        Activity result = bindCorporateAccount(main);
        tap(result, R.id.confirm_button);
        userCenter(main);
        return fromPrompt(main, "您还没有验证结算账户，中金支付向您尾号7665银行账户中打入一笔资金（0.01-1元钱），输入正确的打款金额，完成账户校验");
    }

    private static String rowName(ListView results, int row) {
        return ((TextView) results.getAdapter().getView(row, null, results).findViewById(R.id.tv_item_result_listview_name)).getText().toString();
    }

    /** Taps the item at the position, as a finger on that row does. */
    private static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker closed with its result: hands it to the screen that started it for a result, as the system does. */
    private static void returnResult(Activity from, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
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
