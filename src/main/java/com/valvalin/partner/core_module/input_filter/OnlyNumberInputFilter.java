/*
 * Input filter that keeps only the ASCII digits 0 to 9; LoginFilter drops each character for which
 * isAllowed is false.
 */
package com.valvalin.partner.core_module.input_filter;

import android.text.LoginFilter;

/**
 * 仅能输入数字过虑器
 */
public class OnlyNumberInputFilter extends LoginFilter.UsernameFilterGMail {

    @Override
    public boolean isAllowed(char c) {
        if ('0' <= c && c <= '9') {
            return true;
        } else {
            return false;
        }
    }
}
