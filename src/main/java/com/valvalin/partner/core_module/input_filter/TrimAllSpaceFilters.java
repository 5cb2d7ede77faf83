/*
 * Input filter that strips only the plain space ' '; tabs, line breaks and other whitespace pass
 * through.
 */
package com.valvalin.partner.core_module.input_filter;

import android.text.LoginFilter;

/**
 * 去除所有空格过虑
 */
public class TrimAllSpaceFilters extends LoginFilter.UsernameFilterGMail {

    @Override
    public boolean isAllowed(char c) {
        if (' ' == c) {
            return false;
        } else {
            return true;
        }
    }
}
