/*
 * Reformats the watched text after every edit. It strips spaces, cuts to maxLength characters,
 * regroups them in fours, and puts the cursor back after the same count of characters it followed
 * before.
 */
package com.valvalin.partner.core_module.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号输入框的 TextWatcher: 输入时每4位数字之间插入一个空格, 例如 "6222 0200 1234 5".
 * 取卡号时需要去掉空格.
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText editText;
    // 卡号(不含空格)的最大长度
    private final int maxLength;
    // 正在格式化, 防止自己修改文字时重入
    private boolean isFormatting;

    public BankCardTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }

        String text = s.toString();
        int cursor = Selection.getSelectionEnd(s);
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        // 光标前的数字个数, 格式化后光标仍放在这些数字之后
        int digitsBeforeCursor = text.substring(0, cursor).replace(" ", "").length();

        String cardNumber = text.replace(" ", "");
        if (cardNumber.length() > maxLength) {
            cardNumber = cardNumber.substring(0, maxLength);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < cardNumber.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(cardNumber.charAt(i));
        }

        // Returning when nothing changed ends the cycle after a rewrite and leaves text that is
        // already formatted untouched.
        if (formatted.toString().equals(text)) {
            return;
        }

        // s.replace fires afterTextChanged again on this watcher; the flag makes that nested call
        // return at once.
        isFormatting = true;
        s.replace(0, s.length(), formatted);
        isFormatting = false;

        digitsBeforeCursor = Math.min(digitsBeforeCursor, cardNumber.length());
        // Each full group of four before the cursor adds one space: typing "0" after "6222" gives
        // d=5 and position 5+1=6, just after "6222 0".
        int position = digitsBeforeCursor + (digitsBeforeCursor > 0 ? (digitsBeforeCursor - 1) / 4 : 0);
        editText.setSelection(Math.min(position, s.length()));
    }
}
