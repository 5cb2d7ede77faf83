/*
 * Input filter that removes spaces and line feeds; tabs and '\r' pass, since only ' ' and '\n' are
 * rejected.
 */
package com.valvalin.partner.core_module.input_filter;

import android.text.LoginFilter;

/**
 * 去除所有回车换行过虑 和 空格
 */
public class TrimAllEnterAndSpaceFilters extends LoginFilter.UsernameFilterGMail {

    @Override
    public boolean isAllowed(char c) {
        if (' ' != c && '\n' != c) {
            return true;
        } else {
            return false;
        }
    }

}
