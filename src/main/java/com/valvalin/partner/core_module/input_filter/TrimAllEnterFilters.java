/*
 * Input filter that strips only line feeds '\n'; a carriage return '\r' and every other character
 * are kept.
 */
package com.valvalin.partner.core_module.input_filter;

import android.text.LoginFilter;

/**
 * 去除所有回车换行过虑
 */
public class TrimAllEnterFilters extends LoginFilter.UsernameFilterGMail {

    @Override
    public boolean isAllowed(char c) {
        if ('\n' == c) {
            return false;
        } else {
            return true;
        }
    }
}
