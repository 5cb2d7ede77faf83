/*
 * Builds styled text in one SpannableStringBuilder by chaining append calls. Each styled append
 * records the current length as the span start, appends the text, then attaches every span over
 * just that new range.
 */
package com.valvalin.partner.core_module.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 链式拼接带样式的文字.
 */
public class SpannableStringHelperBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * 普通文字
     */
    public SpannableStringHelperBuilder append(String text) {
        builder.append(text);
        return this;
    }

    /**
     * 指定颜色的文字
     */
    public SpannableStringHelperBuilder append(int color, String text) {
        // Exclusive-exclusive keeps the colour from spreading to text added later at either edge.
        return append(text, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new Object[]{new ForegroundColorSpan(color)});
    }

    /**
     * 带若干 span 的文字
     *
     * @param flags Spanned.SPAN_* 标志
     */
    public SpannableStringHelperBuilder append(String text, int flags, Object[] spans) {
        int start = builder.length();
        builder.append(text);
        for (Object span : spans) {
            builder.setSpan(span, start, builder.length(), flags);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        // Returns the live builder rather than a copy, so later appends still change the returned
        // text.
        return builder;
    }
}
