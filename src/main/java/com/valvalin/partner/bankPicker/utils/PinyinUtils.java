/*
 * Maps a string's first character to a section key for an index list.
 */
package com.valvalin.partner.bankPicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils
{

	/**
	 * 获取首字母：英文字母返回大写字母，"1"开头返回热门，其余返回定位
	 */
    public static String getFirstLetter(String string)
    {
        if (TextUtils.isEmpty(string))
        {
            return "定位";
        }

        // Only one character is tested, so "ab" and "a" both give "A". Any first character other
        // than a Latin letter or "1" falls through to the same label as empty input.
        String sortString = string.substring(0, 1);
        if (Pattern.compile("^[A-Za-z]+$").matcher(sortString).matches()) {
			return sortString.toUpperCase();
		} else if ("0".equals(sortString)) {
			return "定位";
		} else if ("1".equals(sortString)) {
			return "热门";
		}
        return "定位";
    }
}
