/*
 * Builds styled text through chained calls. init gives a fresh instance, each add method appends
 * one styled segment to a list, the set methods add spans to a segment already added by its index,
 * and build joins the segments in order. Keys are matched case-insensitively as literal text
 * through checkKey, and each match gets its own span. Null or empty strings and keys are skipped
 * and take no index. A separate static helper masks the middle digits of a phone number.
 */
package com.valvalin.partner.tools;

import android.support.annotation.NonNull;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>功能描述：采用SpannableStringBuilder的链式调用封装的一系列SpannableString的工具类</p>
 * <p>使用注意：如果你的textview支持html加载,那么就直接使用html,而不要用这个,因为字符串会被颜色span包裹</p>
 */

public class StringSpanUtils {

    /**
     * Every chain method returns this field. build sets it to null, so chain calls made after
     * build return null.
     */
    private StringSpanUtils utils = this;

    /**
     * 缓存SpannableStringBuilder对象，非全局对象
     * 用完记得移除SpannableStringBuilder对象
     */
    private List<SpannableStringBuilder> builderList = new ArrayList<>();

    /**
     * The private constructor means new instances can only come from init().
     */
    private StringSpanUtils() {
    }

    /**
     * 唯一入口
     *
     * @return StringSpanUtils对象实例
     */
    public static StringSpanUtils init() {
        return new StringSpanUtils();
    }

    /**
     * 直接加一个字符串
     *
     * @param string 待添加的字符串
     * @return
     */
    public StringSpanUtils addStr(String string) {
        // A skipped empty string takes no index: after addStr("") and then addStr("a"), the "a"
        // segment is at position 0.
        if (isNotEmpty(string))
            builderList.add(new SpannableStringBuilder(string));
        return utils;
    }

    //  ===================================================================

    /**
     * 对指定key进行颜色更改
     *
     * @param color        待更改颜色(0xRRGGBB)
     * @param string       字符串
     * @param specifiedKey 需要进行颜色更改的指定key
     * @return
     */
    public StringSpanUtils addForegroundColorHighLightWithKey(int color, String string, String specifiedKey) {
        if (isNotEmpty(string) && isNotEmpty(specifiedKey)) {
            //初始化SpannableStringBuilder对象
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            //检查key的合法性并且不分大小写
            String keyCheck = checkKey(specifiedKey);
            //用正则表达式对字符串进行一次key匹配
            Pattern mPattern = Pattern.compile(keyCheck);
            // Matching runs over the plain string, which has the same text and offsets as the new
            // builder, so match positions can be used directly as span bounds.
            Matcher mMatcher = mPattern.matcher(string);
            while (mMatcher.find()) {
                ForegroundColorSpan mColorSpan = new ForegroundColorSpan(color);
                // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either edge of a match is
                // not styled.
                spannableStringBuilder.setSpan(mColorSpan, mMatcher.start(), mMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            builderList.add(spannableStringBuilder);
        }
        return utils;
    }

    /**
     * 对整体的高亮设置
     *
     * @param color  需要进行颜色的更改(0xRRGGBB)
     * @param string 字符串
     * @return
     */
    public StringSpanUtils addForegroundColorHighLight(int color, String string) {
        if (isNotEmpty(string)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            //要让前景色颜色生效，该字符串必须指定一个特殊标志
            ForegroundColorSpan mColorSpan = new ForegroundColorSpan(color);
            // The span covers the whole segment, from 0 to its length.
            spannableStringBuilder.setSpan(mColorSpan, 0, string.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builderList.add(spannableStringBuilder);
        }
        return utils;
    }

    //  ======================================================================

    /**
     * 文本缩放比例，针对某高亮信息
     *
     * @param scale        缩放比例(parameter for scale,greater than 0;less than or equal to 0 as 1.0f)
     * @param string       字符串
     * @param specifiedKey 需要进行缩放的key
     * @return
     */
    public StringSpanUtils addRelativeScaleWithKey(float scale, String string, String specifiedKey) {
        if (isNotEmpty(string) && isNotEmpty(specifiedKey)) {
            // A scale of zero or less becomes 1.0, which leaves the size unchanged; 1.5 would draw
            // the matches at 150 percent.
            if (scale <= 0)
                scale = 1.0f;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            String keyCheck = checkKey(specifiedKey);
            Pattern mPattern = Pattern.compile(keyCheck);
            Matcher mMatcher = mPattern.matcher(string);
            while (mMatcher.find()) {
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(scale);
                spannableStringBuilder.setSpan(relativeSizeSpan, mMatcher.start(), mMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            builderList.add(spannableStringBuilder);
        }
        return utils;
    }

    /**
     * 文本缩放比例
     *
     * @param scale  缩放比例(parameter for scale,greater than 0;less than or equal to 0 as 1.0f)
     * @param string 字符串
     * @return
     */
    public StringSpanUtils addRelativeScale(float scale, String string) {
        if (isNotEmpty(string)) {
            if (scale <= 0)
                scale = 1.0f;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(scale);
            spannableStringBuilder.setSpan(relativeSizeSpan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builderList.add(spannableStringBuilder);
        }
        return utils;
    }

    /****************************************************/

    /**
     * 对指定的字符进行删除线
     *
     * @param specifiedKey 指定字符
     * @param position     在哪个postion上面更改
     * @return
     */
    public StringSpanUtils setDeleteLineWithKeyAndPosition(String specifiedKey, int position) {
        if (isNotEmpty(specifiedKey) && checkBounds(position)) {
            //取出指定position已经生成的SpannableStringBuilder
            SpannableStringBuilder spannableStringBuilder = builderList.get(position);
            String keyCheck = checkKey(specifiedKey);
            Pattern mPattern = Pattern.compile(keyCheck);
            // The matcher runs over the builder itself as a CharSequence, so it sees the segment's
            // current text.
            Matcher mMatcher = mPattern.matcher(spannableStringBuilder);
            while (mMatcher.find()) {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableStringBuilder.setSpan(strikethroughSpan, mMatcher.start(), mMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return utils;
    }


    /**
     * 对文本进行颜色更改
     *
     * @param keyToMatchSecond 指定字符
     * @param position         在哪个position上更改
     * @param color            字符串颜色(0xRRGGBB)
     * @return
     */
    public StringSpanUtils setForeColorWithKeyAndPosition(String keyToMatchSecond, int position, int color) {
        if (isNotEmpty(keyToMatchSecond) && checkBounds(position)) {
            SpannableStringBuilder spannableStringBuilder = builderList.get(position);
            String keyCheck = checkKey(keyToMatchSecond);
            Pattern mPattern = Pattern.compile(keyCheck);
            Matcher mMatcher = mPattern.matcher(spannableStringBuilder);
            // Every match in the segment gets its own color span, in addition to any spans the
            // segment already has.
            while (mMatcher.find()) {
                ForegroundColorSpan mColorSpan = new ForegroundColorSpan(color);
                spannableStringBuilder.setSpan(mColorSpan, mMatcher.start(), mMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return utils;
    }

    /**
     * 对文本大小的缩放进行修改 - 指定缩放key
     *
     * @param keyToMatchSecond 指定key
     * @param position         在哪个postion上更改
     * @param scale            缩放比例(parameter for scale,greater than 0;less than or equal to 0 as 1.0f)
     * @return
     */
    public StringSpanUtils setScaleWithKeyAndPosition(String keyToMatchSecond, int position, float scale) {
        if (isNotEmpty(keyToMatchSecond) && checkBounds(position)) {
            if (scale <= 0)
                scale = 1.0f;
            SpannableStringBuilder spannableStringBuilder
                    = builderList.get(position);
            String keyCheck = checkKey(keyToMatchSecond);
            Pattern mPattern = Pattern.compile(keyCheck);
            Matcher mMatcher = mPattern.matcher(spannableStringBuilder);
            // A scale of 1.0 here adds spans that do not change the size.
            while (mMatcher.find()) {
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(scale);
                spannableStringBuilder.setSpan(relativeSizeSpan, mMatcher.start(), mMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return utils;
    }

    /**
     * 文字的整体点击事件
     *
     * @param position  在哪个postion上设置点击事件
     * @param clickable 点击事件
     * @return
     */
    public StringSpanUtils setClickableWithPosition(int position, @NonNull ClickableSpan clickable) {
        if (checkBounds(position)) {
            SpannableStringBuilder spannableStringBuilder = builderList.get(position);
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of the segment join the
            // clickable span, while text added at the end does not.
            spannableStringBuilder.setSpan(clickable, 0, spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return utils;
    }

    /**
     * 一个格式校验的自定义key方法
     *
     * @param regexKey 模式字符串
     * @return
     */
    private String checkKey(String regexKey) {
        String keyCheck = null;

        if (null == regexKey)
            return null;
        //检查key的合法性并且不分大小写
        StringBuilder regexBuilder;
        // Both branches make the key match as literal text. With *, ( or ), each ASCII character
        // that is not a letter or digit gets a backslash, so "a(b" becomes "a\(b". Any other key
        // is wrapped by Pattern.quote. Characters outside ASCII are kept as they are.
        if (regexKey.contains("*") || regexKey.contains("(") || regexKey.contains(")")) {
            regexBuilder = new StringBuilder();
            char[] chars = regexKey.toCharArray();
            for (char c : chars) {
                if (c < 0x80 && !Character.isLetterOrDigit(c)) {
                    regexBuilder.append("\\").append(c);
                } else {
                    regexBuilder.append(c);
                }
            }
        } else {
            regexBuilder = new StringBuilder(Pattern.quote(regexKey));
        }
        // The leading (?i) flag makes the whole pattern match without regard to case.
        regexBuilder.insert(0, "(?i)");
        keyCheck = regexBuilder.toString();

        return keyCheck;
    }

    /**
     * 检查字符串是否为空
     *
     * @param string 字符串
     * @return
     */
    private boolean isNotEmpty(String string) {
        // Only null and "" count as empty; a string of spaces is still added.
        return (null != string) && !("".equals(string));
    }

    /**
     * 判断当前进度下,文本是否已加载至集合容器中
     * 根据position定位对应文本资源便于on操作
     *
     * @param position
     * @return true-可以定位;false-无法定位
     */
    private boolean checkBounds(int position) {
        if (builderList.size() == 0)
            return false;
        if (position < 0)
            return false;
        // Valid positions run from 0 to size minus 1; an out-of-range position makes the set
        // methods do nothing rather than throw.
        return position < builderList.size();
    }

    /**
     * 链式调用结束方法，返回SpannableStringBuilder对象，用于控件加载使用
     *
     * @return
     */
    public SpannableStringBuilder build() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int length = builderList.size();
        for (int i = 0; i < length; i++) {
            // Appending a Spanned segment carries its spans into the result, so each segment keeps
            // its own styling.
            spannableStringBuilder.append(builderList.get(i));
        }
        //利用工具类，置null
        utils = null;
        //builderList生命周期需要重新管理，重新初始化
        builderList.clear();
        // The returned builder is a new object, so it stays valid after the list has been cleared.
        return spannableStringBuilder;
    }

    /**
     * <p>功能描述：静态方法用来获取隐藏电话号码的字符串</p>
     * <p>使用注意：这个中号码只且是11位的,传入的是原来的正常电话号码</p>
     *
     * @return java.lang.String
     */
    public static String setPhoneHide(String realNumber) {
        // Keeps the first three characters and everything from index 7 onward. For "13812345678"
        // this gives "138****5678". Input shorter than 7 characters throws
        // StringIndexOutOfBoundsException.
        return realNumber.substring(0, 3) + "****" + realNumber.substring(7, realNumber.length());
    }
}
