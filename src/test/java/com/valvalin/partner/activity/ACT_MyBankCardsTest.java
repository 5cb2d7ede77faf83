package com.valvalin.partner.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalin.partner.JobTestBase;
import com.valvalin.partner.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My bank cards (user center → card_layout), adding a quick-pay card in three steps, the
 * supported banks, and deleting a quick-pay card. Cards are store 1001's in stubs/seed.json.
 */
public class ACT_MyBankCardsTest extends JobTestBase {

    private static final String PHONE = "13900000099";

    /** The settlement card on top, the quick-pay cards below, each as bank and masked number. */
    @Test
    public void myBankCardsShowTradeAndPayCards() {
        Activity cards = myBankCards();
        assertEquals(asList("工商银行 **** **** **** 3445"), cards(cards, R.id.trade_card_container));
        assertEquals(asList("农业银行 **** **** **** 7665", "招商银行 **** **** **** 6677"), cards(cards, R.id.pay_card_list_container));
        assertEquals("变更", text(cards, R.id.trade_card_change_button));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.pay_card_edit_button).getVisibility());
    }

    /** Card number, phone, SMS code; the new card then shows in My bank cards. */
    @Test
    public void addQuickPayCardInThreeSteps() {
        Activity cards = myBankCards();
        tap(cards, R.id.add_card_layout);
        Activity step1 = next(cards);
        assertEquals("张建国", text(step1, R.id.name_textView));
        Activity step3 = codeStep(step1, "6222020012345678901", "工商银行");

        type(step3, R.id.verification_code_editText, backend.lastSmsCode(PHONE));
        tap(step3, R.id.confirm_button);
        Activity result = next(step3);
        assertEquals("绑定成功", text(result, R.id.result_textView));
        tap(result, R.id.confirm_button);

        assertTrue(step1.isFinishing() && step3.isFinishing() && result.isFinishing());
        waitUntil(() -> cards(cards, R.id.pay_card_list_container).size() == 3);
        assertEquals("工商银行 **** **** **** 8901", cards(cards, R.id.pay_card_list_container).get(2));
    }

    /** A card without quick pay is refused; wrong SMS codes count down, the third closes the flow and bars the card today. */
    @Test
    public void unsupportedCardAndWrongCodes() {
        Activity cards = myBankCards();
        tap(cards, R.id.add_card_layout);
        Activity step1 = next(cards);
        type(step1, R.id.account_editText, "6228530012345678"); // 北京银行: no quick pay in the seed
        tap(step1, R.id.next_button);
        closeWarning("不支持该银行卡，请绑定支付的银行卡");
        assertEquals("", text(step1, R.id.account_editText));

        String card = "6217000010001234567";
        Activity step3 = codeStep(step1, card, "建设银行");
        String wrong = "000000".equals(backend.lastSmsCode(PHONE)) ? "111111" : "000000";
        for (int left = 2; left > 0; left--) {
            type(step3, R.id.verification_code_editText, wrong);
            tap(step3, R.id.confirm_button);
            closeWarning("验证码错误，您还有 " + left + " 次输入机会，若3次错误后，则当日不可使用该卡进行绑定");
        }
        tap(step3, R.id.confirm_button);
        closeWarning("验证码错误次数超限，今日该卡无法进行绑定，请改日再试");
        assertTrue(step1.isFinishing() && step3.isFinishing());

        tap(cards, R.id.add_card_layout);
        Activity again = next(cards);
        type(again, R.id.account_editText, card);
        tap(again, R.id.next_button);
        closeWarning("该卡当日验证码错误次数已超限，请更换一张银行卡后重试");
    }

    /** The banks that support quick pay, from the add-card screen. */
    @Test
    public void supportedBanks() {
        Activity cards = myBankCards();
        tap(cards, R.id.add_card_layout);
        Activity addCard = next(cards);
        tap(addCard, R.id.support_bank_button);
        Activity banks = next(addCard);
        ListAdapter list = ((HeaderViewListAdapter) ((ListView) banks.findViewById(R.id.listView)).getAdapter()).getWrappedAdapter();
        waitUntil(() -> list.getCount() > 0);
        // the seed's 14 banks less 北京银行, which has no quick pay
        List<String> names = new ArrayList<>();
        for (int row = 0; row < list.getCount(); row++) names.add(rowText(banks, row, R.id.bank_name_textView));
        assertEquals(asList("工商银行", "农业银行", "中国银行", "建设银行", "交通银行", "招商银行", "中信银行",
                "光大银行", "民生银行", "平安银行", "兴业银行", "浦发银行", "邮储银行"), names);
    }

    /** Edit, then the delete icon of a quick-pay card unbinds it; reopening shows it gone. */
    @Test
    public void deletePayCard() {
        Activity cards = myBankCards();
        tap(cards, R.id.pay_card_edit_button);
        ViewGroup deleting = cards.findViewById(R.id.pay_card_delete_container);
        assertEquals(View.VISIBLE, deleting.getVisibility());
        assertEquals(2, deleting.getChildCount());
        deleting.getChildAt(0).findViewById(R.id.delete_button).performClick();

        waitUntil(() -> cards(cards, R.id.pay_card_list_container).size() == 1);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.pay_card_list_container).getVisibility());
        assertEquals(asList("招商银行 **** **** **** 6677"), cards(cards, R.id.pay_card_list_container));
        tap(cards, R.id.pay_card_edit_button); // the next edit tap opens the delete list again
        assertEquals(View.VISIBLE, deleting.getVisibility());
        assertEquals(asList("招商银行 **** **** **** 6677"), cards(myBankCardsAgain(), R.id.pay_card_list_container));
    }

    /** A personal store's settlement card, added as a quick-pay card too, gets no delete icon. */
    @Test
    public void settlementCardKeepsItsPayCard() {
        Activity cards = myBankCards();
        tap(cards, R.id.add_card_layout);
        Activity step3 = codeStep(next(cards), "6222020200112233445", "工商银行");
        type(step3, R.id.verification_code_editText, backend.lastSmsCode(PHONE));
        tap(step3, R.id.confirm_button);
        tap(next(step3), R.id.confirm_button);
        waitUntil(() -> cards(cards, R.id.pay_card_list_container).size() == 3);

        tap(cards, R.id.pay_card_edit_button);
        ViewGroup deleting = cards.findViewById(R.id.pay_card_delete_container);
        assertEquals(View.VISIBLE, deleting.getChildAt(0).findViewById(R.id.delete_button).getVisibility());
        assertEquals(View.INVISIBLE, deleting.getChildAt(2).findViewById(R.id.delete_button).getVisibility());
        assertFalse(deleting.getChildAt(2).findViewById(R.id.delete_button).isEnabled());
    }

    // ---------------------------------------------------------------- helpers

    private Activity main;

    /** Logs in as boss1 and opens My bank cards from the user center, as loaded. */
    private Activity myBankCards() {
        main = login("boss1", "boss1234");
        userCenter(main);
        return myBankCardsAgain();
    }

    private Activity myBankCardsAgain() {
        tap(main, R.id.card_layout);
        Activity cards = next(main);
        waitUntil(() -> ((ViewGroup) cards.findViewById(R.id.trade_card_container)).getChildCount() > 0);
        return cards;
    }

    /** Steps 1 and 2 of adding a card: the number, then the phone; returns step 3 with its code sent. */
    private Activity codeStep(Activity step1, String card, String bankName) {
        assertFalse(step1.findViewById(R.id.next_button).isEnabled());
        assertEquals(View.GONE, step1.findViewById(R.id.delete_button).getVisibility());
        type(step1, R.id.account_editText, card);
        assertEquals(View.VISIBLE, step1.findViewById(R.id.delete_button).getVisibility());
        tap(step1, R.id.next_button);
        Activity step2 = next(step1);
        assertEquals(bankName, text(step2, R.id.bank_name_textView));
        assertFalse(step2.findViewById(R.id.next_button).isEnabled());
        type(step2, R.id.phone_editText, PHONE);
        tap(step2, R.id.next_button);
        Activity step3 = next(step2);
        assertEquals("短信验证码已发送至您的手机" + PHONE, text(step3, R.id.phone_textView));
        assertFalse(step3.findViewById(R.id.get_verification_code_button).isEnabled());
        assertFalse(step3.findViewById(R.id.confirm_button).isEnabled());
        return step3;
    }

    /** "bank masked-number" of each card in the container. */
    private static List<String> cards(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View card = container.getChildAt(i);
            cards.add(((TextView) card.findViewById(R.id.bank_name_textView)).getText() + " "
                    + ((TextView) card.findViewById(R.id.bank_num_textView)).getText());
        }
        return cards;
    }

    /** Waits for the DIALOG_Warning popup with the text and confirms it. */
    private void closeWarning(String warning) {
        closePopup(R.id.warning_textView, R.id.confirm_button, warning);
    }
}
